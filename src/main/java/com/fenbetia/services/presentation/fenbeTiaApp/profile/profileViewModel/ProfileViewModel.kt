/*
 * Loads, updates and checks a user's profile through TahweelaUseCases and reports each outcome on
 * one LiveData. Every public method follows one path: post a loading state, run the use case on
 * the IO dispatcher, and on status 3 call getAuthorization before retrying once. The final result
 * is posted back on the main thread.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.profile.profileViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@HiltViewModel
class ProfileViewModel @Inject constructor(
        private val tahweelaUseCases: TahweelaUseCases,
        private val globalPreferences: GlobalPreferences
): BaseViewModel() {
    /**
     * Shared by all three methods, so an observer sees their loading and final results in the
     * order they are posted, with the last one winning.
     */
    var profileMainObserver: MutableLiveData<ApiResult<Any>> = MutableLiveData()
    /**
     * Each call keeps its result in a local of the same name, so two overlapping calls cannot
     * post each other's result.
     */
    lateinit var mainData : ApiResult<Any>


    fun getProfileData(userId : Int,
                       userType : Int,
                       lang : Int)
    {
        // LiveData.setValue throws off the main thread, so these methods must be called from the
        // UI thread.
        profileMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
                var mainData: ApiResult<Any> = tahweelaUseCases.getUserProfileData(userId, userType,lang)
                // On status 3, refresh the authorization and retry once
                if (mainData.status == 3) {
                    // Only a return of 1 triggers the retry, and that retry's result is posted
                    // even if it is status 3 again. A return of -9 becomes an error with code -9,
                    // and any other value becomes code -1.
                    mainData = when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> ApiResult.error("", -9, null)
                        1 -> tahweelaUseCases.getUserProfileData(userId, userType,lang)
                        else -> ApiResult.error("", -1, null)
                    }
                }

                // Switching to Main is needed because setValue cannot be called from an IO thread.
                withContext(Dispatchers.Main)
                {
                    profileMainObserver.value = mainData
                }

        }
    }
    /**
     * Uses the same flow as getProfileData, passing the given map to the update use case.
     */
    fun updateProfileData(data: HashMap<String, Any>) {
        profileMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
                var mainData: ApiResult<Any> = tahweelaUseCases.updateProfileData(data)
                if (mainData.status == 3) {
                    mainData = when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> ApiResult.error("", -9, null)
                        1 -> tahweelaUseCases.updateProfileData(data)
                        else -> ApiResult.error("", -1, null)
                    }
                }

                withContext(Dispatchers.Main)
                {
                    profileMainObserver.value = mainData
                }
        }
    }
    /**
     * Uses the same flow with checkUserMobile. Its result replaces any profile result still held
     * by profileMainObserver.
     */
    fun checkUserMobile(data: HashMap<String, Any>) {
        profileMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
                var mainData: ApiResult<Any> = tahweelaUseCases.checkUserMobile(data)
                if (mainData.status == 3) {
                    mainData = when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> ApiResult.error("", -9, null)
                        1 -> tahweelaUseCases.checkUserMobile(data)
                        else -> ApiResult.error("", -1, null)
                    }
                }

                withContext(Dispatchers.Main)
                {
                    profileMainObserver.value = mainData
                }

        }
    }
}
