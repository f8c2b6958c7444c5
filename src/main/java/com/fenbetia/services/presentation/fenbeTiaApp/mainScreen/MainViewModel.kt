/*
 * Runs four server requests through the use cases on the IO dispatcher and hands the results back
 * on the main thread. Every request follows the same path: store the result in a field, and if its
 * status is 3, call getAuthorization. If that returns 1, the request is retried once; otherwise
 * the result is replaced with an error built from -9 or -1. Three methods post loading and then
 * the final result to mainObserver. sendNotificationToken posts nothing and only updates a
 * preference flag.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.mainScreen

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.BaseResponse
import com.fenbetia.services.domain.models.DeleteUserDataResp
import com.fenbetia.services.domain.models.UpdateLangResponse
import com.fenbetia.services.domain.useCases.TahweelaUseCases

import javax.inject.Inject

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class MainViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    val globalPreferences: GlobalPreferences
) :
    BaseViewModel() {

    /**
     * Each field holds the latest result of its own request. It is written inside the IO coroutine
     * and read again after the switch to Main, and overlapping calls of the same method write the
     * same field.
     */
    lateinit var baseResponseApiResult: ApiResult<BaseResponse>
    lateinit var updateLangApiResult: ApiResult<UpdateLangResponse>
    lateinit var deleteUserAccountApiResult: ApiResult<DeleteUserDataResp>
    /**
     * Shared by disableNotification, updateLang and deleteUserAccount, so observers see loading
     * and then whichever result arrives. The value type is Any, so telling the requests apart
     * rests on the data type inside each result.
     */
    var mainObserver = MutableLiveData<ApiResult<Any>>()

    /**
     * The only visible effect is on globalPreferences. No loading or result reaches mainObserver,
     * so a failure here is silent to observers.
     */
    fun sendNotificationToken(data: HashMap<String, Any>) {
        viewModelScope.launch(Dispatchers.IO) {
            baseResponseApiResult = tahweelaUseCases.sendNotificationToken(data)
            // Status 3: re-authorize, then retry the request once
            if (baseResponseApiResult.status == 3) {
                // This mapping is the same in all four methods: 1 means retry, -9 becomes an error
                // built with -9, and any other value becomes an error built with -1. For example,
                // a return of 0 yields ApiResult.error("", -1, null).
                val resultTask = getAuthorization(tahweelaUseCases, globalPreferences)
                when (resultTask) {
                    1 -> {
                        // Only one retry is made. If the retried call returns status 3 again, that
                        // result is kept as is and no further authorization is attempted.
                        baseResponseApiResult = tahweelaUseCases.sendNotificationToken(data)
                    }
                    -9 -> {
                        baseResponseApiResult =
                            ApiResult.error(
                                "",
                                -9,
                                null
                            )
                    }
                    else -> {
                        baseResponseApiResult =
                            ApiResult.error(
                                "",
                                -1,
                                null
                            )
                    }
                }
            }

            withContext(Dispatchers.Main) {
                // Two checks must both pass: the outer ApiResult status must be 1 and the inner
                // BaseResponse status must be 1. A null body fails the safe call, so nothing is
                // changed.
                if (baseResponseApiResult.status == 1) {
                    val response = baseResponseApiResult.data as BaseResponse?
                    if (response?.status == 1) {
                        // Only reached on a confirmed success. On any failure,
                        // isFireBaseTokenUpdate is not called and the stored flag is left
                        // unchanged.
                        globalPreferences.isFireBaseTokenUpdate(false)
                    }

                }
            }
        }
    }

    fun disableNotification(data: HashMap<String, Any>) {
        // Setting value directly requires the main thread, so this method must be called from
        // Main. Loading is posted before the coroutine starts, so observers see it first.
        mainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            baseResponseApiResult = tahweelaUseCases.allowNotificationOrNot(data)
            if (baseResponseApiResult.status == 3) {
                val resultTask = getAuthorization(tahweelaUseCases, globalPreferences)
                when (resultTask) {
                    1 -> {
                        baseResponseApiResult = tahweelaUseCases.allowNotificationOrNot(data)
                    }
                    -9 -> {
                        baseResponseApiResult =
                            ApiResult.error(
                                "",
                                -9,
                                null
                            )
                    }
                    else -> {
                        baseResponseApiResult =
                            ApiResult.error(
                                "",
                                -1,
                                null
                            )
                    }
                }
            }

            // The switch to Main is required because LiveData's value setter throws off the main
            // thread.
            withContext(Dispatchers.Main) { mainObserver.value = baseResponseApiResult }
        }
    }

    fun updateLang(data: HashMap<String, Any>) {
        mainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            updateLangApiResult = tahweelaUseCases.updateLang(data)
            if (updateLangApiResult.status == 3) {
                val resultTask = getAuthorization(tahweelaUseCases, globalPreferences)
                when (resultTask) {
                    1 -> {
                        updateLangApiResult = tahweelaUseCases.updateLang(data)
                    }
                    -9 -> {
                        updateLangApiResult =
                            ApiResult.error(
                                "",
                                -9,
                                null
                            )
                    }
                    else -> {
                        updateLangApiResult =
                            ApiResult.error(
                                "",
                                -1,
                                null
                            )
                    }
                }
            }

            withContext(Dispatchers.Main) { mainObserver.value = updateLangApiResult }
        }
    }

    /**
     * Uses the same re-authorize and retry flow, but with its own result field of type
     * DeleteUserDataResp.
     */
    fun deleteUserAccount(data: HashMap<String, Any>) {
        mainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            deleteUserAccountApiResult = tahweelaUseCases.deleteUserAccount(data)
            if (deleteUserAccountApiResult.status == 3) {
                val resultTask = getAuthorization(tahweelaUseCases, globalPreferences)
                when (resultTask) {
                    1 -> {
                        deleteUserAccountApiResult = tahweelaUseCases.deleteUserAccount(data)
                    }
                    -9 -> {
                        deleteUserAccountApiResult =
                            ApiResult.error(
                                "",
                                -9,
                                null
                            )
                    }
                    else -> {
                        deleteUserAccountApiResult =
                            ApiResult.error(
                                "",
                                -1,
                                null
                            )
                    }
                }
            }

            withContext(Dispatchers.Main) { mainObserver.value = deleteUserAccountApiResult }
        }
    }

}
