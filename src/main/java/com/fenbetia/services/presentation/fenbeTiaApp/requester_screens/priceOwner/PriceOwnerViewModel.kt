/*
 * Drives a screen's list, add, edit, activate, deactivate and delete actions for price owners,
 * shipper-and-consignee entries and billing parties by calling the matching use case off the main
 * thread and publishing the outcome through one LiveData. Every public method follows the same
 * path: post a loading result, run the request on Dispatchers.IO, and if the result's status is 3
 * call getAuthorization once, then either repeat the same request or replace the result with an
 * error. The final result is switched back to the main thread before it is written to
 * priceOwnerMainObserver. Because all methods share that observer, overlapping requests feed one
 * stream and whichever finishes last sets its final value.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner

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

// Each request is retried once after re-authorization when its result comes back with status 3.
class PriceOwnerViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences) : BaseViewModel() {
    /**
     * Each call keeps its result in a local of the same name, so two overlapping calls cannot
     * post each other's result.
     */
    lateinit var mainData:ApiResult<Any>
    /**
     * Single output for every method in this class; an observer sees a loading value when a call
     * starts and later that call's result, unless the coroutine is cancelled first.
     */
    var priceOwnerMainObserver: MutableLiveData<ApiResult<Any>> = MutableLiveData()

    /**
     * Loads price owners for requestId in language langID; it must be called on the main thread,
     * because LiveData allows setValue only there.
     */
    fun getPriceOwnersListForRequester(requestId:Int,langID:Int) {
        // Loading is posted synchronously before the coroutine is launched, so observers receive
        // it before any result of this call.
        priceOwnerMainObserver.setValue(ApiResult.loading())
        // viewModelScope cancels this job when the ViewModel is cleared, and in that case no
        // result is posted.
        viewModelScope.launch(Dispatchers.IO) {
            // This local shadows the lateinit property of the same name, so the method leaves that
            // property unassigned.
            var mainData: ApiResult<Any> = tahweelaUseCases.getPriceOwnerList(requestId, langID)
            // Only status 3 leads to re-authorization; any other status is posted exactly as the
            // use case returned it.
            if (mainData.status == 3) {
                // Worked cases: getAuthorization returns 1, so the request is repeated and its
                // result is posted whatever its status, meaning a second status 3 is not retried;
                // it returns -9, so an error carrying -9 is posted; it returns 0, 2 or any other
                // value, so an error carrying -1 is posted.
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    // The retry reuses the same arguments as the first attempt.
                    1 -> mainData = tahweelaUseCases.getPriceOwnerList(requestId, langID)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            // Assigning LiveData.value off the main thread throws, so the result is written only
            // after switching to Dispatchers.Main.
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Adds a price owner from a map the caller builds; the same map instance goes to both the
     * first attempt and the retry, so edits the caller makes to it before the retry reach the
     * retry.
     */
    fun addPriceOwner(data:HashMap<String,Any>) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.addPriceOwner(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.addPriceOwner(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Sends UserID, ID and Lang, with ID holding priceOwnerId, to the deactivate use case and
     * posts the outcome with the shared retry rule.
     */
    fun deactivatePriceOwnerForRequester(userId:Int,priceOwnerId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        // The body is built on the calling thread before launch and is only read afterwards by the
        // coroutine.
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["ID"] = priceOwnerId
        data["Lang"] = langID
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deActivatePriceOwner(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.deActivatePriceOwner(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Same body layout as deactivation, with ID holding priceOwnerId, but sent to the activate use
     * case; the result goes to the same observer, so the screen tells the two apart only by which
     * call it made.
     */
    fun activatePriceOwnerForRequester(userId:Int,priceOwnerId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["ID"] = priceOwnerId
        data["Lang"] = langID
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.activatePriceOwner(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.activatePriceOwner(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Deletes a price owner using the UserID, ID and Lang body; if re-authorization succeeds the
     * delete is sent a second time with the identical body.
     */
    fun deletePriceOwnerForRequester(userId:Int,priceOwnerId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["ID"] = priceOwnerId
        data["Lang"] = langID
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deletePriceOwner(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.deletePriceOwner(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Edits a price owner from a caller-built map, passed unchanged to both attempts.
     */
    fun editPriceOwner(data: HashMap<String,Any>) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.editPriceOwner(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.editPriceOwner(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Loads shipper and consignee entries for a price owner rather than for a request, using
     * priceOwnerId and langID as the two arguments to the use case.
     */
    fun getShipperAndConsigneeListForRequester(priceOwnerId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.getShipperAndConsigneeList(priceOwnerId, langID)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.getShipperAndConsigneeList(priceOwnerId, langID)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Deactivates a shipper-and-consignee entry; ID here holds shipperId, while UserID and Lang
     * keep the same meaning as in the price owner calls.
     */
    fun deactivateShipperAndConsigneeForRequester(userId:Int,shipperId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["ID"] = shipperId
        data["Lang"] = langID
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deActivateShipperAndConsignee(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.deActivateShipperAndConsignee(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Activates a shipper-and-consignee entry with the UserID, ID and Lang body, where ID is
     * shipperId.
     */
    fun activateShipperAndConsigneeForRequester(userId:Int,shipperId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["ID"] = shipperId
        data["Lang"] = langID
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.activateShipperAndConsignee(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.activateShipperAndConsignee(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Deletes a shipper-and-consignee entry with the UserID, ID and Lang body, where ID is
     * shipperId; a status of 3 followed by an authorization result of 1 sends the delete twice.
     */
    fun deleteShipperAndConsigneeForRequester(userId:Int,shipperId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["ID"] = shipperId
        data["Lang"] = langID
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deleteShipperAndConsignee(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.deleteShipperAndConsignee(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Edits a shipper-and-consignee entry from a caller-built map, reused unchanged for the retry.
     */
    fun editShipperAndConsignee(data: HashMap<String,Any>) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.editShipperAndConsignee(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.editShipperAndConsignee(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Adds a shipper-and-consignee entry from a caller-built map, reused unchanged for the retry.
     */
    fun addShipperAndConsignee(data:HashMap<String,Any>) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.addShipperAndConsignee(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.addShipperAndConsignee(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Loads billing parties for requestId in language langID through the getBillingParty use case.
     */
    fun getBillingPartyListForRequester(requestId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.getBillingParty(requestId, langID)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.getBillingParty(requestId, langID)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Adds a billing party from a caller-built map, reused unchanged for the retry.
     */
    fun addBillingParty(data:HashMap<String,Any>) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.addBillingParty(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.addBillingParty(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Deactivates a billing party; ID holds billingPartyId, alongside UserID and Lang.
     */
    fun deactivateBillingPartyForRequester(userId:Int,billingPartyId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["ID"] = billingPartyId
        data["Lang"] = langID
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deActivateBillingParty(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.deActivateBillingParty(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Activates a billing party with the UserID, ID and Lang body, where ID is billingPartyId.
     */
    fun activateBillingPartyForRequester(userId:Int,billingPartyId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["ID"] = billingPartyId
        data["Lang"] = langID
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.activateBillingParty(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.activateBillingParty(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Deletes a billing party with the UserID, ID and Lang body, where ID is billingPartyId.
     */
    fun deleteBillingPartyForRequester(userId:Int,billingPartyId:Int,langID:Int) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        val data = HashMap<String, Any>()
        data["UserID"] = userId
        data["ID"] = billingPartyId
        data["Lang"] = langID
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deleteBillingParty(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.deleteBillingParty(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
    /**
     * Edits a billing party from a caller-built map, passed unchanged to both attempts; as with
     * every method here, the result reaches the screen only through priceOwnerMainObserver.
     */
    fun editBillingParty(data: HashMap<String,Any>) {
        priceOwnerMainObserver.setValue(ApiResult.loading())
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.editBillingParty(data)
            if (mainData.status == 3) {
                when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                    1 -> mainData = tahweelaUseCases.editBillingParty(data)
                    -9 -> mainData = ApiResult.error("", -9, null)
                    else -> mainData = ApiResult.error("", -1, null)
                }
            }
            withContext(Dispatchers.Main) {
                priceOwnerMainObserver.value = mainData
            }
        }
    }
}
