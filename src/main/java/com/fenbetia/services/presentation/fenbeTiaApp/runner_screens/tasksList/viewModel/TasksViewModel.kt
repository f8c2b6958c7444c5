/*
 * Drives the runner's task screens by sending each task operation to TahweelaUseCases off the main
 * thread and publishing the outcome through the single tasksMainObserver LiveData. Every public
 * method follows the same sequence: it sets a loading result on the caller's thread, runs the call
 * on Dispatchers.IO, and, if the result has status 3, asks getAuthorization from BaseViewModel for
 * a code and retries the call once when that code is 1. On the main thread the final result is
 * then written to both the mainData field and the observer. All operations share one observer and
 * one field, so a result carries no mark of which method produced it, and overlapping calls are
 * delivered in the order they complete.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel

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

class TasksViewModel @Inject constructor(
    private val tahweelaUseCases: TahweelaUseCases,
    private val globalPreferences: GlobalPreferences
) : BaseViewModel() {
    /**
     * Holds the last result posted by any method and is assigned only on the main thread inside
     * withContext. As a lateinit property it throws UninitializedPropertyAccessException if it is
     * read before the first call has finished.
     */
    lateinit var mainData: ApiResult<Any>

    /**
     * Shared by every operation in this class: each call pushes one loading result and then
     * exactly one final result. With two calls in flight, an observer can see two loading states
     * before either outcome arrives.
     */
    var tasksMainObserver: MutableLiveData<ApiResult<Any>> = MutableLiveData()


    /**
     * Loads the tasks of one request, passing all four IDs positionally to the use case rather
     * than through a map.
     */
    fun getTasksForRequest(userId: Int, userType: Int, requestId: Int, langID: Int) {
        // Assigned through value, which LiveData allows only on the main thread, so this method
        // must be called from the UI thread; the loading state is therefore visible before the
        // coroutine starts.
        tasksMainObserver.value = ApiResult.loading()
        // viewModelScope cancels this coroutine when the ViewModel is cleared, and in that case no
        // result follows the loading state.
        viewModelScope.launch(Dispatchers.IO) {
            // Each call keeps its own local mainData, so overlapping calls cannot overwrite each
            // other's result before it is posted below.
            var mainData: ApiResult<Any> = tahweelaUseCases.getTasksForRequest(userId, userType, requestId, langID)
            // Only status 3 gets special handling; any other status, success or failure, falls
            // through unchanged and is posted below.
            when (mainData.status) {
                // status 3: re-authorize, then retry the request once
                3 -> {
                    // getAuthorization returns a code: -9 and 1 are handled explicitly, and every
                    // other value becomes a generic error. Example: the first call returns status
                    // 3, getAuthorization returns 1, and the retry returns some result R. R is
                    // then posted as is, even if it again has status 3, because the retry's status
                    // is not checked.
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            // Keeps the -9 code from authorization so the screen can tell it apart
                            // from the generic -1 failure built in the else branch.
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.getTasksForRequest(userId, userType, requestId, langID)

                        }

                        else -> {
                            // Any authorization code other than -9 or 1, for example 0, ends here
                            // with a -1 error and no retry, and the first result is discarded.
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }


            // Switching back to Main is required because both the field and setValue must be
            // touched on the UI thread. The field is set first, so an observer that reads mainData
            // inside its callback sees the same value it was handed.
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData

            }
        }

    }
    /**
     * Same flow as getTasksForRequest with taskType added to narrow the use case call; the retry
     * after re-authorization passes the same five arguments.
     */
    fun getTasksForRequestByTaskType(userId: Int, userType: Int, requestId: Int, langID: Int,taskType:Int) {
        println("hhhh ${userId} ${userType} ${requestId} ${taskType}")
        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.getTasksForRequestByTaskType(userId, userType, requestId, langID,taskType)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.getTasksForRequestByTaskType(
                                    userId,
                                    userType,
                                    requestId,
                                    langID,
                                    taskType
                                )

                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {

                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }

    }


    /**
     * Reserves a task for a runner. The request map is built once on the caller's thread, and the
     * same instance is handed to both the first call and the retry.
     */
    fun reserveTask(runnerId: Int, taskId: Int,langApiID:Int) {
        // Keys are the field names the use case receives. Values cannot be null because the map is
        // typed HashMap<String, Any>, so optional values must be left out rather than stored as
        // null.
        val data = HashMap<String, Any>()
        data["RunnerID"] = runnerId
        data["TaskID"] = taskId
        data["Lang"] = langApiID


        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.reserveTask(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        // On authorization code 1 the same map is sent again, and the retry's
                        // result, whatever its status, replaces the first one.
                        1 -> {
                            mainData =
                                tahweelaUseCases.reserveTask(
                                    data
                                )

                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }

    }

    /**
     * Reports a task's new status with notes and an optional file. The two nullable file arguments
     * are checked independently, so passing only one of them sends only that key.
     */
    fun updateTask(userID: Int, taskId: Int, taskType: Int, fileBase64: String?,fileExtension:String?, taskStatus: Int, langApiID: Int, note: String) {
        val data = HashMap<String, Any>()
        data["RunnerID"] = userID
        data["TaskID"] = taskId
        data["TaskType"] = taskType
        // A null fileBase64 leaves the AttachFile key out entirely, whereas an empty string is
        // still sent.
        fileBase64?.let {
            data["AttachFile"] = it
        }
        fileExtension?.let {
            data["AttachFileExtension"] = it
        }


        // Status, Lang and Notes are always present, and Notes is sent even when note is empty.
        data["Status"] = taskStatus
        data["Lang"] = langApiID
        data["Notes"] = note


        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.updateTask(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.updateTask(
                                    data
                                )

                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }

    }


    /**
     * Sends the whole driver ID list under DriversIDs in one request; this method does not check
     * the list, so an empty list is sent as is.
     */
    fun assignDriver(userId: Int, taskID: Int, driverIdList: List<Int>, lang: Int) {

        val data = HashMap<String, Any>()
        data["RunnerID"] = userId
        data["TaskID"] = taskID
        data["Lang"] = lang
        data["DriversIDs"] = driverIdList
        println("hhhh $data")
        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.assignDrivers(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.assignDrivers(
                                    data
                                )

                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }

    }
    /**
     * Mirrors assignDriver for trucks, putting the list under TrucksIDs.
     */
    fun assignTrucks(userId: Int, taskID: Int, trucksIdList: List<Int>, lang: Int) {

        val data = HashMap<String, Any>()
        data["RunnerID"] = userId
        data["TaskID"] = taskID
        data["Lang"] = lang
        data["TrucksIDs"] = trucksIdList

        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.assignTrucks(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.assignTrucks(
                                    data
                                )

                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }

    }

    /**
     * Unlike most methods here, RunnerID carries assignedRunnerID while the caller's userId goes
     * under CurrentUser, and numberOfHelp is sent as Number. Example: userId 7 assigning runner 12
     * to task 30 sends CurrentUser 7, RunnerID 12 and TaskID 30.
     */
    fun assignRunner(userId: Int, taskID: Int, assignedRunnerID:Int, numberOfHelp: Int, lang: Int) {

        val data = HashMap<String, Any>()
        data["CurrentUser"] = userId
        data["RunnerID"] = assignedRunnerID
        data["TaskID"] = taskID
        data["Number"] = numberOfHelp
        data["Lang"] = lang

        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.assignRunner(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.assignRunner(
                                    data
                                )
                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }

    }
    /**
     * Accepting and rejecting help build identical maps with RunnerID, TaskID and Lang, and differ
     * only in the use case they call.
     */
    fun acceptRunnerHelp(userId: Int, taskID: Int, lang: Int){
        val data = HashMap<String, Any>()
        data["RunnerID"] = userId
        data["TaskID"] = taskID
        data["Lang"] = lang

        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.acceptHelpForRunner(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.acceptHelpForRunner(
                                    data
                                )
                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }
    }
    /**
     * Same payload as acceptRunnerHelp, routed to rejectHelpForRunner instead.
     */
    fun rejectRunnerHelp(userId: Int, taskID: Int, lang: Int){
        val data = HashMap<String, Any>()
        data["RunnerID"] = userId
        data["TaskID"] = taskID
        data["Lang"] = lang

        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.rejectHelpForRunner(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.rejectHelpForRunner(
                                    data
                                )
                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }
    }
    /**
     * Identifies the caller as CurrentUser and the driver to remove as DriverID; no RunnerID key
     * is sent.
     */
    fun deleteAssignDriver(userId: Int, taskID: Int,driverId:Int, lang: Int) {

        val data = HashMap<String, Any>()
        data["CurrentUser"] = userId
        data["TaskID"] = taskID
        data["Lang"] = lang
        data["DriverID"] = driverId

        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deleteDriverFromAssign(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.deleteDriverFromAssign(
                                    data
                                )

                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }

    }
    /**
     * Same shape as deleteAssignDriver but removes one truck, sent as TruckID.
     */
    fun deleteTruckDriver(userId: Int, taskID: Int,truckId:Int, lang: Int) {

        val data = HashMap<String, Any>()
        data["CurrentUser"] = userId
        data["TaskID"] = taskID
        data["Lang"] = lang
        data["TruckID"] = truckId

        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.deleteTruckFromAssign(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.deleteTruckFromAssign(
                                    data
                                )

                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }

    }
    /**
     * Sends a container image entry for a task. ContainerNumber, AssignedTruckID, Notes and Lang
     * are always included, and the attachment and PicID are added only under the conditions below.
     */
    fun addContainerImage(userId: Int, taskId: Int, imageBase64: String,imageException:String, note: String, lang: Int,picID:Int?,containerNumber:String,assignedTruckID:Int) {

        val data = HashMap<String, Any>()
        data["RunnerID"] = userId
        data["TaskID"] = taskId
        // The attachment is added only when imageBase64 is non-empty, and imageException is sent
        // as AttachFileExtension only in that case. An empty image therefore drops both keys even
        // if an extension was passed, unlike updateTask, which checks for null instead.
        if(imageBase64!=""){
            data["AttachFile"] = imageBase64
            data["AttachFileExtension"] = imageException
        }
        data["Notes"] = note
        data["Lang"] = lang
        data["ContainerNumber"] = containerNumber
        data["AssignedTruckID"] = assignedTruckID
        // A null picID leaves PicID out of the request instead of sending a placeholder value.
        picID?.let {
            data["PicID"] = it
        }


        tasksMainObserver.value = ApiResult.loading()
        viewModelScope.launch(Dispatchers.IO) {
            var mainData: ApiResult<Any> = tahweelaUseCases.addContainerImageTask(data)

            when (mainData.status) {
                3 -> {
                    when (getAuthorization(tahweelaUseCases, globalPreferences)) {
                        -9 -> {
                            mainData = ApiResult.error("", -9, null)

                        }

                        1 -> {
                            mainData =
                                tahweelaUseCases.addContainerImageTask(
                                    data
                                )

                        }

                        else -> {
                            mainData = ApiResult.error("", -1, null)
                        }
                    }
                }
            }
            withContext(Dispatchers.Main) {
                this@TasksViewModel.mainData = mainData
                tasksMainObserver.value = mainData
            }
        }

    }
}
