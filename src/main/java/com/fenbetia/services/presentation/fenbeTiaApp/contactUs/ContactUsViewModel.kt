/*
 * Loads contact info and sends contact messages through the use cases, publishing a loading state
 * and then the final result on one shared LiveData. Each request runs on the IO dispatcher, goes
 * through the same re-authorize-and-retry step, and switches to Main before posting. The
 * addMessage flag on the result data marks which of the two calls produced it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.contactUs

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.contactUsResponse.ContactUsResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class ContactUsViewModel @Inject constructor(private val tahweelaUseCases: TahweelaUseCases, private val globalPreferences: GlobalPreferences) : BaseViewModel() {
    /**
     * Shared by both methods, so a later call's loading state replaces an earlier one and results
     * arrive in completion order.
     */
    var contactUsMainObserver: MutableLiveData<ApiResult<ContactUsResp>> = MutableLiveData()
    /**
     * Holds the current request's result across the optional retry until it is posted on Main.
     */
    private lateinit var mainDataApiResult: ApiResult<ContactUsResp>

    fun getContactUsInfo(langID: Int) {
        contactUsMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            mainDataApiResult = tahweelaUseCases.getContactInfo(langID)
            // Status 3: re-authorize, then retry the request if authorization succeeded
            if (mainDataApiResult.status == 3) {
                // An authorization result of -9 is kept as error code -9, and anything other than
                // 1 becomes -1. A retry that again returns status 3 is posted as-is, with no
                // second retry.
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> mainDataApiResult = ApiResult.error("", -9, null)
                    1 -> {
                        mainDataApiResult = tahweelaUseCases.getContactInfo(langID)
                    }
                    else -> mainDataApiResult = ApiResult.error("", -1, null)
                }
            }

            withContext(Dispatchers.Main) {
                // Data is null on errors, so the safe call skips the flag; false marks an info
                // load.
                mainDataApiResult.data?.addMessage = false
                contactUsMainObserver.value = mainDataApiResult
            }
        }
    }

    fun sendContactMessage(userID: Int, message: String, langID: Int) {


        // The same map is reused unchanged if the request is retried.
        val model: HashMap<String, Any> = HashMap()
        model["UserID"] = userID
        model["MsBody"] = message
        model["Lang"] = langID
        // Assigning value directly means the method must be called on the main thread.
        contactUsMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            mainDataApiResult = tahweelaUseCases.sendContactMessage(model)
            // Status 3: re-authorize, then retry the request if authorization succeeded
            if (mainDataApiResult.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> mainDataApiResult = ApiResult.error("", -9, null)
                    1 -> {
                        mainDataApiResult = tahweelaUseCases.sendContactMessage(model)
                    }
                    else -> mainDataApiResult = ApiResult.error("", -1, null)
                }
            }

            withContext(Dispatchers.Main) {
                // True marks this result as coming from a sent message rather than an info load.
                mainDataApiResult.data?.addMessage = true
                contactUsMainObserver.value = mainDataApiResult
            }
        }
    }
}
