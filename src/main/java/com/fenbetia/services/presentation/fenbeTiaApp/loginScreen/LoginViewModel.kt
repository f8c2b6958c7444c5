/*
 * Sends a login request through the injected use cases on an IO coroutine tied to the view model's
 * lifetime, and exposes loading and then the returned result on one LiveData.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.loginScreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.loginResponse.LoginResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class LoginViewModel@Inject constructor(private val tahweelaUseCases: TahweelaUseCases):ViewModel() {
    var loginUserObserver:MutableLiveData<ApiResult<LoginResp>> = MutableLiveData()
    fun loginUser(data:HashMap<String,Any>){
        // Set synchronously, so loginUser must be called on the main thread, and observers see
        // loading before the request starts.
        loginUserObserver.value=ApiResult.loading()
        viewModelScope.launch (Dispatchers.IO){
            val response =tahweelaUseCases.loginUser(data)
            withContext(Dispatchers.Main){
                loginUserObserver.value=response
            }
        }

    }

}
