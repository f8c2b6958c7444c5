/*
 * Runs user registration for the register screen and exposes its progress through
 * registerObserver. Observers first see a loading value, then the ApiResult from the use case.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.registerScreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.registerResponse.RegisterResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class RegisterViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases
) : ViewModel() {

    var registerObserver = MutableLiveData<ApiResult<RegisterResp?>>()
    fun registerUser(data: HashMap<String, Any>) {
        // Set synchronously before launching, so observers see loading at once. Assigning value
        // requires the main thread, so registerUser must be called from it.
        registerObserver.value = ApiResult.loading()
        // The use case runs on the IO dispatcher. The job is tied to viewModelScope, so it is
        // cancelled when this ViewModel is cleared.
        viewModelScope.launch(Dispatchers.IO) {
            val result = tahweelaUseCases.registerUser(data)
            // Switches back to the main thread because LiveData.value may only be assigned there.
            withContext(Dispatchers.Main) {
                registerObserver.value = result
            }
        }
    }

}
