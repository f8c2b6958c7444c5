/*
 * Shared view-model helper that refreshes the auth token through the use cases. A new token from a
 * successful refresh is written into the saved user data, and the outcome is reduced to a small
 * integer code for callers.
 */
package com.fenbetia.services.core

import androidx.lifecycle.ViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases

open class BaseViewModel : ViewModel() {

    suspend fun getAuthorization(tahweelaUseCases: TahweelaUseCases, globalPreferences: GlobalPreferences): Int {
        var returnStatus: Int = 3
        val result = tahweelaUseCases.refreshToken()
        if (result.status == 1) {
            val data: LoginResp? = result.data as LoginResp?
            if (data != null && data.status == 1) {
                updateUserToken(globalPreferences, (result.data as LoginResp).userObject.token)
                returnStatus = 1
            } else {
                // Example: result.status 1 with LoginResp.status -1 returns -9, while
                // LoginResp.status 0 or a null body returns 3; when result.status is not 1 this
                // branch is skipped and 3 is returned.
                returnStatus = if (((result.data as LoginResp?)?.status == -9 || (result.data as LoginResp?)?.status == -1)) -9 else 3
            }
        }
        return returnStatus
    }


    private fun updateUserToken(globalPreferences: GlobalPreferences, userNewToken: String) {
        // If no user data is saved, the new token is not stored anywhere.
        globalPreferences.userData?.let { userModel ->
            userModel.token = userNewToken
            globalPreferences.saveUserData(userModel)
        }
    }

}
