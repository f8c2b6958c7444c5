/*
 * Runs each use-case request on the IO dispatcher inside viewModelScope, after first publishing a
 * loading state, then returns the ApiResult to one shared LiveData on the main thread.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.verificationCodeScreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers.IO
import kotlinx.coroutines.Dispatchers.Main
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class VerificationCodeViewModel @Inject constructor(private val tahweelaUseCases: TahweelaUseCases) :
    ViewModel() {
    /**
     * All three requests share this LiveData, so observers can't tell which call a value came
     * from, and overlapping calls interleave in completion order.
     */
    var verificationCodeMainObserver = MutableLiveData<ApiResult<Any>>()
    fun resendActivationCode(data: HashMap<String, Any>) {
        // Setting value directly requires calling this on the main thread, and it shows loading
        // before the request starts.
        verificationCodeMainObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            val result = tahweelaUseCases.resentVerificationCode(data)
            // LiveData.value may only be set on the main thread, hence the switch back to Main.
            withContext(Main) { verificationCodeMainObserver.value = result }
        }
    }

    fun verifyUser(data: HashMap<String, Any>) {

        verificationCodeMainObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            val result = tahweelaUseCases.verifyUser(data)
            withContext(Main) { verificationCodeMainObserver.value = result }
        }
    }

    fun changeUserMobile(data: HashMap<String, Any>) {

        verificationCodeMainObserver.value = ApiResult.loading()
        viewModelScope.launch(IO) {
            val result = tahweelaUseCases.changeUserMobile(data)
            withContext(Main) { verificationCodeMainObserver.value = result }
        }
    }
}
