/*
 * Runs truck operations (add, delete, edit, paged list, and two kinds of driver change) through
 * TahweelaUseCases on the IO dispatcher and reports each on one shared LiveData. Every method
 * first posts a loading state from the calling thread, then fetches, and on status 3 calls
 * getAuthorization and retries once. It then switches to Main to post the final ApiResult. Because
 * all operations share truckResponseMainObserver, an observer sees whichever result lands last.
 * Only the list request is tracked by a Job, so it alone can be cancelled.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.viewModel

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

 /**
  * Dependencies come in through constructor injection; globalPreferences is only handed to
  * getAuthorization for the re-authorization step.
  */
 class TruckViewModel @Inject constructor(
     private val tahweelaUseCases: TahweelaUseCases,
     private val globalPreferences: GlobalPreferences
 ) : BaseViewModel() {
     /**
      * Each call keeps its result in a local of the same name, so two overlapping calls cannot
      * post each other's result.
      */
     lateinit var mainData: ApiResult<Any>
     /**
      * The single output for every method here; a screen observing it cannot tell which operation
      * a given result came from.
      */
     var truckResponseMainObserver: MutableLiveData<ApiResult<Any>> = MutableLiveData()

     //*******************************************************
    // -----------------------
    //  T   R   U   C   K   S
    //  -----------------------
    //*******************************************************
     // Status 3 means the token was rejected: re-authorize, then retry once
     // (-9 from authorization is passed through, any other failure becomes -1).
     fun addNewTruck(data: HashMap<String, Any>) {
         // Assigning value is LiveData.setValue, so this method must be called on the main thread;
         // loading is shown before the request starts.
         truckResponseMainObserver.value = ApiResult.loading()

         viewModelScope.launch(Dispatchers.IO) {
             // Each operation keeps its result in its own local mainData, so two requests in
             // flight cannot overwrite each other's result before it is posted.
             var mainData: ApiResult<Any> = tahweelaUseCases.addNewTruck(data)
             // Only one retry happens: if the repeated call again returns status 3, that result is
             // posted unchanged.
             if (mainData.status == 3) {
                 val response = getAuthorization(tahweelaUseCases, globalPreferences)
                 mainData = when (response) {
                     1 -> tahweelaUseCases.addNewTruck(data)
                     -9 -> ApiResult.error("", -9, null)
                     else -> ApiResult.error("", -1, null)
                 }
             }
             // The hop to Main is needed because setValue throws off the main thread.
             withContext(Dispatchers.Main) {
                 truckResponseMainObserver.value = mainData
             }
         }
     }

     /**
      * Same loading, call, re-authorize and retry-once flow as addNewTruck, using the delete use
      * case.
      */
     fun deleteTruck(data: HashMap<String, Any>) {
         truckResponseMainObserver.value = ApiResult.loading()

         viewModelScope.launch(Dispatchers.IO) {
             var mainData: ApiResult<Any> = tahweelaUseCases.deleteTruck(data)
             if (mainData.status == 3) {
                 val response = getAuthorization(tahweelaUseCases, globalPreferences)
                 mainData = when (response) {
                     1 -> tahweelaUseCases.deleteTruck(data)
                     -9 -> ApiResult.error("", -9, null)
                     else -> ApiResult.error("", -1, null)
                 }
             }
             withContext(Dispatchers.Main) {
                 truckResponseMainObserver.value = mainData
             }
         }
     }

     /**
      * Holds the latest list coroutine; add, edit, delete and driver changes are not kept here and
      * run to completion.
      */
     private var listJob: kotlinx.coroutines.Job? = null

     fun getAllTrucksList(currentUserID: Int, userType: Int, lang: Int, page: Int, truckNumber: String) {
         // Example: page 0 posts loading(), while page 2 posts loadingMore(), letting the screen
         // keep the rows it already shows while the next page loads.
         if (page == 0) truckResponseMainObserver.value = ApiResult.loading()
         else truckResponseMainObserver.value = ApiResult.loadingMore()

         // A new first page (refresh or search) drops the answer of any earlier list request, so a
         // late page of an old search cannot land on the new one; the result is kept local for the same reason.
         if (page == 0) listJob?.cancel()
         // For pages above 0 the earlier job is kept, so two quick page requests can both post, in
         // whatever order they finish.
         listJob = viewModelScope.launch(Dispatchers.IO) {
             var result: ApiResult<Any> = tahweelaUseCases.getAllTruck(currentUserID, userType, lang, page, truckNumber)
             if (result.status == 3) {
                 val response = getAuthorization(tahweelaUseCases, globalPreferences)
                 result = when (response) {
                     // The retry repeats the same page and truckNumber filter, so it asks for
                     // exactly the request that was rejected.
                     1 -> tahweelaUseCases.getAllTruck(
                         currentUserID,
                         userType,
                         lang,
                         page, truckNumber
                     )
                     -9 -> ApiResult.error("", -9, null)
                     else -> ApiResult.error("", -1, null)
                 }

             }
             withContext(Dispatchers.Main) {
                 truckResponseMainObserver.value = result
             }
         }
     }

     /**
      * Edits go through the same status-3 re-authorize and single-retry path as the other write
      * operations.
      */
     fun editTruck(data: HashMap<String, Any>) {
         truckResponseMainObserver.value = ApiResult.loading()

         viewModelScope.launch(Dispatchers.IO) {
             var mainData: ApiResult<Any> = tahweelaUseCases.editTruck(data)
             if (mainData.status == 3) {
                 val response = getAuthorization(tahweelaUseCases, globalPreferences)
                 mainData = when (response) {
                     1 -> tahweelaUseCases.editTruck(data)
                     -9 -> ApiResult.error("", -9, null)
                     else -> ApiResult.error("", -1, null)
                 }


             }
             withContext(Dispatchers.Main) {
                 truckResponseMainObserver.value = mainData
             }
         }
     }

     /**
      * Calls changeTruckDriverWithNewOne, both first and on retry; data is passed through
      * unchanged.
      */
     fun changeTruckDriverNewOne(data: HashMap<String, Any>) {
         truckResponseMainObserver.value = ApiResult.loading()

         viewModelScope.launch(Dispatchers.IO) {
             var mainData: ApiResult<Any> = tahweelaUseCases.changeTruckDriverWithNewOne(data)
             if (mainData.status == 3) {
                 val response = getAuthorization(tahweelaUseCases, globalPreferences)
                 mainData = when (response) {
                     1 -> tahweelaUseCases.changeTruckDriverWithNewOne(data)
                     -9 -> ApiResult.error("", -9, null)
                     else -> ApiResult.error("", -1, null)
                 }


             }
             withContext(Dispatchers.Main) {
                 truckResponseMainObserver.value = mainData
             }
         }
     }

     /**
      * Calls changeTruckDriverWithExistingOne, so it differs from changeTruckDriverNewOne only in
      * which use case receives data.
      */
     fun changeTruckDriverOldOne(data: HashMap<String, Any>) {
         truckResponseMainObserver.value = ApiResult.loading()

         viewModelScope.launch(Dispatchers.IO) {
             var mainData: ApiResult<Any> = tahweelaUseCases.changeTruckDriverWithExistingOne(data)
             if (mainData.status == 3) {
                 val response = getAuthorization(tahweelaUseCases, globalPreferences)
                 mainData = when (response) {
                     1 -> tahweelaUseCases.changeTruckDriverWithExistingOne(data)
                     -9 -> ApiResult.error("", -9, null)
                     else -> ApiResult.error("", -1, null)
                 }


             }
             withContext(Dispatchers.Main) {
                 truckResponseMainObserver.value = mainData
             }
         }
     }
}
