/*
 * Lets a requester manage the users attached to a request, by adding, listing, activating,
 * deactivating, deleting and editing them through the injected use cases. Each public method sets
 * a loading value on the caller's thread, then makes the use case call on the IO dispatcher. When
 * the result has status 3, it runs getAuthorization and retries the call at most once. The final
 * result is set back on the main thread. All six operations write to the same observer, so it
 * holds whichever result finished last.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersViewModel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import com.fenbetia.services.core.BaseViewModel
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class UsersViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences
) : BaseViewModel(){
    /**
     * Assigning to value rather than calling postValue requires the main thread. So every public
     * method must be called from the main thread, and each background result is handed back
     * through withContext(Dispatchers.Main).
     */
    var usersMainObserver = MutableLiveData<ApiResult<Any>>()
    /**
     * Each call keeps its result in a local of the same name, so two overlapping calls cannot
     * post each other's result.
     */
    lateinit var mainData: ApiResult<Any>


    /**
     * The caller builds the request map, and the same map is sent again on retry.
     */
    fun addUserForRequester(data: HashMap<String,Any>) {
        usersMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            // Status 3 triggers the authorization branch. If getAuthorization returns 1, the same
            // call is repeated once and its result is used even if that result again has status 3.
            // A return of -9 becomes an error with code -9. Any other value becomes an error with
            // code -1.
            var mainData: ApiResult<Any> = tahweelaUseCases.addUserForRequest(data)
            //Authorization
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> mainData = ApiResult.error("", -9, null)
                    1 -> mainData = tahweelaUseCases.addUserForRequest(data)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            // Switching back before setting the value keeps the LiveData update on the main
            // thread, as setValue requires.
            withContext(Dispatchers.Main) {
                usersMainObserver.value = mainData
            }
        }
    }

    /**
     * Passes requestId and langID straight to the list use case, both on the first call and on the
     * retry.
     */
    fun getUsersListForRequester(requestId : Int , langID : Int) {
        usersMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.getListUsersForRequest(requestId,langID)
            //Authorization
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> mainData = ApiResult.error("", -9, null)
                    1 -> mainData = tahweelaUseCases.getListUsersForRequest(requestId,langID)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                usersMainObserver.value = mainData
            }
        }
    }

    /**
     * Wraps userId and langID in a map under the keys "UserID" and "Lang". The same map is used
     * for both the first call and the retry.
     */
    fun deactivateUserForRequester(userId: Int , langID : Int){
        usersMainObserver.value = ApiResult.loading()
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["Lang"] = langID

        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deactivateUserForRequester(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> mainData = ApiResult.error("", -9, null)
                    1 -> mainData = tahweelaUseCases.deactivateUserForRequester(data)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                usersMainObserver.value = mainData
            }
        }
    }

    /**
     * Uses the same map layout and single retry as deactivation, but calls the activate use case.
     */
    fun activateUserForRequester(userId: Int , langID: Int){
        usersMainObserver.value = ApiResult.loading()
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["Lang"] = langID

        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.activateUserForRequester(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> mainData = ApiResult.error("", -9, null)
                    1 -> mainData = tahweelaUseCases.activateUserForRequester(data)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                usersMainObserver.value = mainData
            }
        }
    }

    /**
     * Deletion follows the same "UserID"/"Lang" map layout and single-retry path as activation and
     * deactivation.
     */
    fun deleteUserForRequester(userId: Int , langID: Int){
        usersMainObserver.value = ApiResult.loading()
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["Lang"] = langID

        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deleteUserForRequester(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> mainData = ApiResult.error("", -9, null)
                    1 -> mainData = tahweelaUseCases.deleteUserForRequester(data)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                usersMainObserver.value = mainData
            }
        }
    }

    /**
     * As with adding, the caller supplies the whole map, which is sent unchanged on both attempts.
     */
    fun editUserForRequester(
        data: HashMap<String, Any>
    ){
        usersMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.editUserForRequester(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    -9 -> mainData = ApiResult.error("", -9, null)
                    1 -> mainData = tahweelaUseCases.editUserForRequester(data)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                usersMainObserver.value = mainData
            }
        }
    }
}
