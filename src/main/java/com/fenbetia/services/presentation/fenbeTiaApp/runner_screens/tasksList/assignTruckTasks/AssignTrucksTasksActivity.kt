/*
 * Shows the tasks of one request, whose id arrives as an intent extra, and lets the user reserve
 * or update a task, assign trucks, assign a runner, accept or reject help from a sub-runner, and
 * remove an assigned truck. Every request goes through TasksViewModel, and all results come back
 * on its single tasksMainObserver; success data is routed by its runtime type to a handler. Each
 * click handler records the target row in lastUpdatedTaskId before it sends a request, and the
 * response handlers use that id to patch the row in place in the list the adapter shares. The
 * getTaskList flag tells the observer whether the request in flight is the list fetch (inline
 * progress and error text) or a row action (loading dialog and toast). initialization must build
 * the list and adapter before onRefresh runs, because onRefresh clears them.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.assignTruckTasks

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityAssignTrucksTasksBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.DriverTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.AcceptHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.RejectHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignDriverResp.AssignDriversResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignRunnerResp.AssignRunnerResp
import com.fenbetia.services.domain.models.pies.tasksResponse.deleteDriverAssignResp.DeleteDriverAssignResp
import com.fenbetia.services.domain.models.pies.tasksResponse.reserveTask.ReserveTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.updateTask.UpdateTaskResp
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.assignTruckTasks.adapter.AssignTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Activity that also acts as the click listener for AssignTrucksAdapter and as the result callback
 * for AssignDriversDialog and AssignRunnerDialog, so every user action on a row and every dialog
 * result ends up in this class and turns into a TasksViewModel call.
 */
@AndroidEntryPoint
class AssignTrucksTasksActivity
    : Hilt_AssignTrucksTasksActivity(), SwipeRefreshLayout.OnRefreshListener,
    AssignTrucksAdapter.AssignTrucksClickListeners,
    AssignDriversDialog.SetOnDriversListSelected, AssignRunnerDialog.SetOnAssignRunner {

    //declare views
    private lateinit var viewBinding: ActivityAssignTrucksTasksBinding

    //declare viewModels
    private val tasksViewModel: TasksViewModel by viewModels()

    //declare variables
    private var taskType = 0
    // Request id read from the "REQUEST_ID_KEY" extra, defaulting to 0 when the extra is absent;
    // it is sent with every task-list fetch.
    private var requestId: Int = 0
    private lateinit var assignTrucksTaskAdaper: AssignTrucksAdapter
    // The adapter holds this same list instance, so the list is only cleared and refilled or
    // changed in place, then followed by a notify call; assigning a new list here would leave the
    // adapter showing the old one.
    private lateinit var assignTrucksTaskList: ArrayList<DriverTaskModel>
    // Main model from the last TasksResp, null until the first one arrives; it supplies the full
    // trucks list and runner list that the dialogs need and the isCompanyMersic flag.
    private var mainTasksMainModel: TaskMainModel? = null

    // Id of the task row that the latest action targeted; the click handlers set it before their
    // request and the response handlers scan the list for it to find the row to patch.
    private var lastUpdatedTaskId = 0

    // Kept so the assign-trucks success handler can dismiss the dialog once the server accepts the
    // selection.
    private var assignDriversDialog: AssignDriversDialog? = null
    // Kept so the assign-runner success handler can dismiss the dialog after a successful
    // response.
    private var assignRunnerDialog: AssignRunnerDialog? = null
    // Copied from the main model when it has a value and passed into AssignDriversDialog.
    private var isCompanyMersic = false
    // Task type reported back by AssignRunnerDialog; handleAssignRunner patches the row only when
    // it is 1, which is the value this screen opens the dialog with.
    private var taskTypeOfAssignRunner: Int = 0


    // Inflates the layout and keeps the binding that all later view access reads, then returns the
    // root view to the base activity.
    override fun setViewBinding(): View {
        viewBinding = ActivityAssignTrucksTasksBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean = false
    // True only while the list fetch started by onRefresh is pending. The observer resets it after
    // every emitted result, the loading one included, so only the first emission after onRefresh
    // sees it as true.
    private var getTaskList = false
    // The order matters: setupSomeViews creates the list and adapter that onRefresh clears, and
    // the observer is attached before the first fetch so its results are received.
    override fun initialization() {
        requestId = intent.getIntExtra("REQUEST_ID_KEY", 0)
        // The title string and the id are joined with no separator, so a title "Request ID: " and
        // id 57 give "Request ID: 57".
        val requestIdText = "${getString(R.string.requestIDTitle)}$requestId"
        viewBinding.tvRequestId.text = requestIdText

        setupSomeViews()

        setupClickEventListeners()

        setupTasksViewModel()

        // The first load takes the same path as a swipe refresh.
        onRefresh()
    }

    private fun setupSomeViews() {

        // For Arabic the back arrow is mirrored horizontally so it points the right way in a
        // right-to-left layout.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }

        viewBinding.swipeToRefresh.setOnRefreshListener(this)

        setupReleaseRecyclerView()
    }

    // Creates the empty list and an adapter that wraps that same instance, so later changes to the
    // list show up after a notify call.
    private fun setupReleaseRecyclerView() {

        assignTrucksTaskList = ArrayList()

        val globalPre = globalPreferences

        assignTrucksTaskAdaper =
            AssignTrucksAdapter(
                this,
                assignTrucksTaskList,
                globalPre
            )

        viewBinding.rvAssignTrucks.apply {
            layoutManager =
                linearLayoutManager(viewBinding.rvAssignTrucks, RecyclerView.VERTICAL)
            adapter = assignTrucksTaskAdaper
        }
    }

    // Clears the rows at once so stale data disappears, and fetches the request's tasks with task
    // type 2. When no user data is stored, no request is sent and the list stays empty with no
    // error shown.
    override fun onRefresh() {
        // The swipe spinner is stopped right away, because the observer shows the inline progress
        // bar for the list fetch instead.
        viewBinding.swipeToRefresh.isRefreshing = false

        // Marks the next observer result as belonging to the list fetch.
        getTaskList = true
        assignTrucksTaskList.clear()
        assignTrucksTaskAdaper.notifyDataSetChanged()
        hideError()

        //get user data
        globalPreferences.userData?.let { userData ->

            tasksViewModel.getTasksForRequestByTaskType(
                userData.userID,
                userData.userType,
                requestId,
                langApiID,
                2
            )

        }
    }

    // Puts the message in the inline error text and shows it; used for list-level failures and the
    // empty-list case.
    private fun showError(errorMessage: String?) {
        viewBinding.tvError.text = errorMessage
        viewBinding.tvError.visible()
    }

    private fun hideError() {
        viewBinding.tvError.gone()
    }

    private fun setupClickEventListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
    }

    // Status 0 means loading, 1 success and 2 error. For errors, requestCode 0 carries a server
    // message, -9 means the session is not authorised, and any other code is treated as a network
    // failure.
    private fun setupTasksViewModel() {
        tasksViewModel.tasksMainObserver.observe(this) { result ->

            result?.let { res ->
                when (res.status) {

                    //loading response
                    0 -> {
                        // The list fetch shows the inline progress bar, while row actions block
                        // the screen with the loading dialog.
                        if (getTaskList) {
                            viewBinding.progressBar.visible()
                        } else {
                            loadingDialog.show()
                        }
                    }

                    //success response
                    1 -> {
                        //dismiss dialog
                        if (loadingDialog.isShowing) {
                            // Both loading indicators are cleared on success because the observer
                            // cannot tell which of them the finished request showed.
                            loadingDialog.dismiss()
                        }

                        //hide progressbar
                        viewBinding.progressBar.gone()

                        //handle data of response
                        res.data?.let { response -> handleTasksViewModelResponse(response) }

                    }

                    //error response
                    2 -> {
                        //dismiss dialog
                        if (loadingDialog.isShowing) {
                            loadingDialog.dismiss()
                        }

                        //hide progressbar
                        viewBinding.progressBar.gone()

                        // The error path is chosen by requestCode: 0 shows the server's own
                        // message, -9 signs the user out, and all other codes show the connection
                        // message.
                        when (res.requestCode) {

                            0 -> {
                                if (getTaskList) {
                                    // The list fetch shows its error inline so the empty screen
                                    // explains itself, while a failed row action only raises a
                                    // toast and leaves the list as it is.
                                    showError(res.message.toString())
                                } else {
                                    toastShort(res.message.toString(), this)
                                }
                            }

                            -9 -> {
                                // The message is shown before signOut so the user sees why they
                                // were logged out.
                                toastShort(getString(R.string.notAuthorizedMessage), this)
                                signOut()
                            }

                            //network Error response
                            else -> {
                                if (getTaskList) {
                                    showError(getString(R.string.network_check_connection))
                                } else {
                                    toastShort(getString(R.string.network_check_connection), this)
                                }
                            }
                        }
                    }
                }

                // Runs after every result, so any later result is treated as a row action until
                // onRefresh sets the flag again.
                getTaskList = false
            }

        }
    }

    // Hides any earlier error first, so a successful response of any kind clears the message. A
    // data type not listed here is ignored.
    private fun handleTasksViewModelResponse(data: Any) {
        hideError()
        when (data) {
            is TasksResp -> handleAssignDriverTasksList(data)
            is ReserveTaskResp -> handleReserveTask(data)
            is UpdateTaskResp -> handleUpdateTask(data)
            is AssignDriversResp -> handleAssignDriversList(data)
            is AssignRunnerResp -> handleAssignRunner(data)
            is RejectHelpTaskResp -> handleRejectRunnerHelp(data)
            is AcceptHelpTaskResp -> handleAcceptRunnerHelp(data)
            is DeleteDriverAssignResp -> handleDeleteDriverAssign(data)
        }
    }

    // On success, copies the server's updated fields into the row whose id matches
    // lastUpdatedTaskId and notifies the adapter, then reloads the whole list; a failure only
    // shows the server message.
    private fun handleDeleteDriverAssign(deleteDriverAssignResp: DeleteDriverAssignResp) {
        if (deleteDriverAssignResp.status == 1) {
            deleteDriverAssignResp.task?.let { updatedDriverTaskModelFromResp ->

                for (assignTrucksDriverTask in assignTrucksTaskList) {
                    if (assignTrucksDriverTask.id == lastUpdatedTaskId) {

                        assignTrucksDriverTask.status = updatedDriverTaskModelFromResp.status

                        assignTrucksDriverTask.statusText =
                            updatedDriverTaskModelFromResp.statusText

                        // A null truck list from the server becomes an empty list, so the row ends
                        // with no trucks rather than a null list.
                        if (updatedDriverTaskModelFromResp.trucksList == null) {
                            assignTrucksDriverTask.trucksList = ArrayList()
                        } else {
                            assignTrucksDriverTask.trucksList =
                                updatedDriverTaskModelFromResp.trucksList
                        }

                        assignTrucksDriverTask.supportRunnersList =
                            updatedDriverTaskModelFromResp.supportRunnersList

                        assignTrucksDriverTask.assignedByMe =
                            updatedDriverTaskModelFromResp.assignedByMe

                        assignTrucksDriverTask.isSubRunner =
                            updatedDriverTaskModelFromResp.isSubRunner

                        assignTrucksDriverTask.tempStatus = updatedDriverTaskModelFromResp.status
                        assignTrucksDriverTask.waitReply = updatedDriverTaskModelFromResp.waitReply
                        assignTrucksDriverTask.notes = updatedDriverTaskModelFromResp.notes

                        break
                    }
                }
                assignTrucksTaskAdaper.notifyDataSetChanged()
            }

            // The reload clears the list, so the local patch above is visible only until the fresh
            // list arrives.
            onRefresh()
            toastShort(deleteDriverAssignResp.message, this)
        } else {
            toastShort(deleteDriverAssignResp.message, this)
        }
    }

    // Handled only when taskType is 2 or 3; in this class every action sets it to 2, and it starts
    // at 0, so responses that arrive before any row action are skipped.
    private fun handleAcceptRunnerHelp(acceptHelpTaskResp: AcceptHelpTaskResp) {
        if (taskType == 2 || taskType == 3) {

            if (acceptHelpTaskResp.status == 1) {
                // With status 1 but no task in the body, no row is changed and only the message is
                // shown.
                acceptHelpTaskResp.task?.let { updatedDriverTaskModelFromResp ->
                    for (assignTrucksDriverTask in assignTrucksTaskList) {
                        if (assignTrucksDriverTask.id == lastUpdatedTaskId) {
                            assignTrucksDriverTask.status = updatedDriverTaskModelFromResp.status
                            assignTrucksDriverTask.statusText =
                                updatedDriverTaskModelFromResp.statusText
                            assignTrucksDriverTask.trucksList =
                                updatedDriverTaskModelFromResp.trucksList
                            assignTrucksDriverTask.supportRunnersList =
                                updatedDriverTaskModelFromResp.supportRunnersList
                            assignTrucksDriverTask.assignedByMe =
                                updatedDriverTaskModelFromResp.assignedByMe
                            assignTrucksDriverTask.isSubRunner =
                                updatedDriverTaskModelFromResp.isSubRunner

                            assignTrucksDriverTask.tempStatus = updatedDriverTaskModelFromResp.status
                            assignTrucksDriverTask.waitReply = updatedDriverTaskModelFromResp.waitReply
                            assignTrucksDriverTask.notes = updatedDriverTaskModelFromResp.notes
                            break
                        }
                    }
                    assignTrucksTaskAdaper.notifyDataSetChanged()
                }
                toastShort(acceptHelpTaskResp.message, this)
            } else {
                toastShort(acceptHelpTaskResp.message, this)
            }

        }
    }

    // Same flow as accepting help: the server's copy of the task replaces the matching row's
    // status, trucks, runners and flags, and the message is shown whether the call succeeded or
    // failed.
    private fun handleRejectRunnerHelp(rejectHelpTaskResp: RejectHelpTaskResp) {
        if (taskType == 2 || taskType == 3) {

            if (rejectHelpTaskResp.status == 1) {
                rejectHelpTaskResp.task?.let { updatedDriverTaskModelFromResp ->
                    for (assignTrucksDriverTask in assignTrucksTaskList) {
                        if (assignTrucksDriverTask.id == lastUpdatedTaskId) {
                            assignTrucksDriverTask.status = updatedDriverTaskModelFromResp.status
                            assignTrucksDriverTask.statusText =
                                updatedDriverTaskModelFromResp.statusText
                            assignTrucksDriverTask.trucksList =
                                updatedDriverTaskModelFromResp.trucksList
                            assignTrucksDriverTask.supportRunnersList =
                                updatedDriverTaskModelFromResp.supportRunnersList
                            assignTrucksDriverTask.assignedByMe =
                                updatedDriverTaskModelFromResp.assignedByMe
                            assignTrucksDriverTask.isSubRunner =
                                updatedDriverTaskModelFromResp.isSubRunner

                            assignTrucksDriverTask.tempStatus = updatedDriverTaskModelFromResp.status
                            assignTrucksDriverTask.waitReply = updatedDriverTaskModelFromResp.waitReply
                            assignTrucksDriverTask.notes = updatedDriverTaskModelFromResp.notes

                            break
                        }
                    }
                    assignTrucksTaskAdaper.notifyDataSetChanged()
                }
                toastShort(rejectHelpTaskResp.message, this)
            } else {
                toastShort(rejectHelpTaskResp.message, this)
            }

        }
    }

    // On success, dismisses the runner dialog and, for task type 1, patches the matching row; the
    // success toast sits inside the task check, so a success with no task shows nothing. On
    // failure the dialog stays open and only the message is shown.
    private fun handleAssignRunner(assignRunnerResp: AssignRunnerResp) {

        if (assignRunnerResp.status == 1) {

            assignRunnerDialog?.dismiss()

            assignRunnerResp.task?.let { updatedDriverTaskModelFromResp ->

                if (taskTypeOfAssignRunner == 1) {

                    for (assignTrucksDriverTask in assignTrucksTaskList) {
                        if (assignTrucksDriverTask.id == lastUpdatedTaskId) {
                            assignTrucksDriverTask.status = updatedDriverTaskModelFromResp.status
                            assignTrucksDriverTask.statusText =
                                updatedDriverTaskModelFromResp.statusText
                            assignTrucksDriverTask.trucksList =
                                updatedDriverTaskModelFromResp.trucksList
                            assignTrucksDriverTask.supportRunnersList =
                                updatedDriverTaskModelFromResp.supportRunnersList
                            assignTrucksDriverTask.assignedByMe =
                                updatedDriverTaskModelFromResp.assignedByMe
                            assignTrucksDriverTask.isSubRunner =
                                updatedDriverTaskModelFromResp.isSubRunner

                            assignTrucksDriverTask.tempStatus = updatedDriverTaskModelFromResp.status
                            assignTrucksDriverTask.waitReply = updatedDriverTaskModelFromResp.waitReply
                            assignTrucksDriverTask.notes = updatedDriverTaskModelFromResp.notes

                            break
                        }
                    }

                    assignTrucksTaskAdaper.notifyDataSetChanged()
                }

                toastShort(assignRunnerResp.message, this)
            }

        } else {
            toastShort(assignRunnerResp.message, this)
        }

    }

    // On success, closes the trucks dialog and patches the matching row with the server's task,
    // with no toast; on failure the dialog stays open so the user can change the selection, and
    // the message is shown.
    private fun handleAssignDriversList(assignDriverResp: AssignDriversResp) {
        if (assignDriverResp.status == 1) {

            assignDriversDialog?.dismiss()

            assignDriverResp.task?.let { updatedDriverTaskModelFromResp ->
                for (assignTrucksDriverTask in assignTrucksTaskList) {
                    if (assignTrucksDriverTask.id == lastUpdatedTaskId) {
                        assignTrucksDriverTask.status = updatedDriverTaskModelFromResp.status
                        assignTrucksDriverTask.statusText =
                            updatedDriverTaskModelFromResp.statusText
                        assignTrucksDriverTask.trucksList =
                            updatedDriverTaskModelFromResp.trucksList
                        assignTrucksDriverTask.supportRunnersList =
                            updatedDriverTaskModelFromResp.supportRunnersList
                        assignTrucksDriverTask.assignedByMe =
                            updatedDriverTaskModelFromResp.assignedByMe
                        assignTrucksDriverTask.isSubRunner =
                            updatedDriverTaskModelFromResp.isSubRunner

                        assignTrucksDriverTask.tempStatus = updatedDriverTaskModelFromResp.status
                        assignTrucksDriverTask.waitReply = updatedDriverTaskModelFromResp.waitReply
                        assignTrucksDriverTask.notes = updatedDriverTaskModelFromResp.notes

                        break
                    }
                }
                assignTrucksTaskAdaper.notifyDataSetChanged()
            }
        } else {
            toastShort(assignDriverResp.message, this)
        }
    }

    // Applies only when taskType is 2. tempStatus is reset to the new server status, so later
    // edits start from the saved value.
    private fun handleUpdateTask(updateTaskResp: UpdateTaskResp) {

        if (taskType == 2) {
            if (updateTaskResp.status == 1) {
                updateTaskResp.task?.let { updatedDriverTaskModelFromResp ->
                    for (assignTrucksDriverTask in assignTrucksTaskList) {
                        if (assignTrucksDriverTask.id == lastUpdatedTaskId) {
                            assignTrucksDriverTask.status = updatedDriverTaskModelFromResp.status
                            assignTrucksDriverTask.tempStatus = updatedDriverTaskModelFromResp.status

                            assignTrucksDriverTask.statusText =
                                updatedDriverTaskModelFromResp.statusText
                            assignTrucksDriverTask.trucksList =
                                updatedDriverTaskModelFromResp.trucksList
                            assignTrucksDriverTask.supportRunnersList =
                                updatedDriverTaskModelFromResp.supportRunnersList
                            assignTrucksDriverTask.waitReply =
                                updatedDriverTaskModelFromResp.waitReply

                            assignTrucksDriverTask.assignedByMe =
                                updatedDriverTaskModelFromResp.assignedByMe
                            assignTrucksDriverTask.isSubRunner =
                                updatedDriverTaskModelFromResp.isSubRunner

                            assignTrucksDriverTask.notes = updatedDriverTaskModelFromResp.notes

                            break
                        }
                    }
                    assignTrucksTaskAdaper.notifyDataSetChanged()
                }

                toastShort(updateTaskResp.message, this)
            } else {
                toastShort(updateTaskResp.message, this)
            }
        }
    }

    // Like handleUpdateTask but for a reservation, and it also clears tempNote so a note typed
    // before reserving is dropped once the server accepts.
    private fun handleReserveTask(reserveTaskResp: ReserveTaskResp) {

        if (taskType == 2) {
            if (reserveTaskResp.status == 1) {
                reserveTaskResp.task?.let { updatedDriverTaskModelFromResp ->
                    for (assignTrucksDriverTask in assignTrucksTaskList) {
                        if (assignTrucksDriverTask.id == lastUpdatedTaskId) {
                            assignTrucksDriverTask.status = updatedDriverTaskModelFromResp.status
                            assignTrucksDriverTask.tempStatus = updatedDriverTaskModelFromResp.status

                            assignTrucksDriverTask.statusText =
                                updatedDriverTaskModelFromResp.statusText
                            assignTrucksDriverTask.trucksList =
                                updatedDriverTaskModelFromResp.trucksList
                            assignTrucksDriverTask.supportRunnersList =
                                updatedDriverTaskModelFromResp.supportRunnersList
                            assignTrucksDriverTask.waitReply =
                                updatedDriverTaskModelFromResp.waitReply

                            assignTrucksDriverTask.isSubRunner =
                                updatedDriverTaskModelFromResp.isSubRunner
                            assignTrucksDriverTask.assignedByMe =
                                updatedDriverTaskModelFromResp.assignedByMe

                            assignTrucksDriverTask.notes = updatedDriverTaskModelFromResp.notes
                            assignTrucksDriverTask.tempNote = ""

                            break
                        }
                    }
                    assignTrucksTaskAdaper.notifyDataSetChanged()
                }

                toastShort(reserveTaskResp.message, this)
            } else {
                toastShort(reserveTaskResp.message, this)
            }
        }
    }

    // Stores the main model even when the status is not 1. On success it refills the shared list,
    // resets each row's editable copies and shows "no tasks" when the list comes back empty;
    // status -35 starts a new fetch, and any other status shows the message inline.
    private fun handleAssignDriverTasksList(assignDriverTasksResp: TasksResp) {

        mainTasksMainModel = assignDriverTasksResp.taskMainModel

        if (assignDriverTasksResp.status == 1) {
            mainTasksMainModel?.let { assignDriverTasksMainModel ->

                assignDriverTasksMainModel.assignTrucksTaskList?.let { newAssignDriverTaskList ->

                    assignTrucksTaskList.run {
                        // Clearing and refilling keeps the list instance that the adapter holds.
                        clear()
                        addAll(newAssignDriverTaskList)
                    }

                    // Each row starts with tempStatus equal to its server status and an empty
                    // tempNote, so edits made in the adapter begin from the saved state.
                    assignTrucksTaskList.forEach { assignDriverTask ->
                        assignDriverTask.tempStatus = assignDriverTask.status
                        assignDriverTask.tempNote = ""

                        // A null runner list becomes empty so later code can iterate it without a
                        // null check.
                        if (assignDriverTask.supportRunnersList == null) {
                            assignDriverTask.supportRunnersList = ArrayList()
                        }
                    }


                    assignTrucksTaskAdaper.notifyDataSetChanged()

                    if (assignTrucksTaskList.isEmpty()) {
                        showError(getString(R.string.noTasks))
                    }


                }

                // Left unchanged when the server omits the flag, so a missing value keeps the
                // previous one.
                assignDriverTasksMainModel.isCompanyMersic?.let {
                    isCompanyMersic = it
                }
            }
        } else if (assignDriverTasksResp.status == -35) {
            // A -35 status starts a fresh fetch and still shows the server message.
            onRefresh()
            toastShort(assignDriverTasksResp.message, this)
        } else {
            showError(assignDriverTasksResp.message)
        }
    }

    // Chooses the action from the row's saved status: 1 reserves the task, while 2 and 3 send the
    // edited status through updateAssignDriversTask. Any other status does nothing.
    override fun onActionAssignTrucks(position: Int) {

        when (assignTrucksTaskList[position].status) {

            //free
            1 -> {
                //get user data
                globalPreferences.userData?.let { userData ->
                    taskType = 2
                    // Set before the request so the response handler can find this row.
                    lastUpdatedTaskId = assignTrucksTaskList[position].id
                    tasksViewModel.reserveTask(
                        userData.userID,
                        lastUpdatedTaskId,
                        langApiID
                    )

                }

            }

            //reserved
            2 -> {
                taskType = 2
                lastUpdatedTaskId = assignTrucksTaskList[position].id
                updateAssignDriversTask(position)

            }

            //loading
            3 -> {
                taskType = 2
                lastUpdatedTaskId = assignTrucksTaskList[position].id
                updateAssignDriversTask(position)
            }
        }
    }

    // Reset to true on every call and cleared only by the status check below, so it never carries
    // over from an earlier click.
    private var readyToProceed = true
    // Sends the row's edited tempStatus and tempNote to the server unless tempStatus is still 0, 1
    // or 2. In that case it sets the row's showTaskStatusError flag and redraws instead. For
    // example, tempStatus 3 is sent, while tempStatus 2 only flags the row.
    private fun updateAssignDriversTask(position: Int) {

        readyToProceed = true

        if (assignTrucksTaskList[position].tempStatus == 1
            || assignTrucksTaskList[position].tempStatus == 2
            || assignTrucksTaskList[position].tempStatus == 0
        ) {

            readyToProceed = false
            assignTrucksTaskList[position].showTaskStatusError = true
            assignTrucksTaskAdaper.notifyDataSetChanged()
        }

        if (readyToProceed) {
            // The 2 and the two nulls are passed as fixed values, and only the row's edited status
            // and note vary.
            globalPreferences.userData?.let { userData ->

                tasksViewModel.updateTask(
                    userData.userID,
                    lastUpdatedTaskId,
                    2,
                    null,
                    null,
                    assignTrucksTaskList[position].tempStatus,
                    langApiID,
                    assignTrucksTaskList[position].tempNote
                )

            }
        }
    }


    // Opens the trucks dialog with the request's full trucks list and a separate copy of the row's
    // current trucks, so ticking in the dialog does not change the row itself. Nothing opens if
    // the main model or its trucks list is missing.
    override fun onAssignTrucksForTask(position: Int) {
        taskType = 2
        lastUpdatedTaskId = assignTrucksTaskList[position].id

        mainTasksMainModel?.let { assignDriverTasksMainModel ->

            assignDriverTasksMainModel.trucksList?.let { mainTrucksList ->
                if (assignTrucksTaskList[position].trucksList == null) {
                    assignDriversDialog = AssignDriversDialog(
                        this,
                        mainTrucksList,
                        ArrayList(),
                        this,
                        isCompanyMersic
                    )
                } else {
                    val truckListInAssightTruckTask: ArrayList<TruckDetailsInTasks> = ArrayList()
                    truckListInAssightTruckTask.clear()
                    assignTrucksTaskList[position].trucksList?.let { truckListInAssightTruckTask.addAll(it) }

                    assignDriversDialog = AssignDriversDialog(
                        this,
                        mainTrucksList,
                        truckListInAssightTruckTask,
                        this,
                        isCompanyMersic
                    )

                }

                // For a sub-runner, the dialog gets the number of trucks assigned to the current
                // user, taken from that user's entry in supportRunnersList; for anyone else it
                // gets -1. When the runner list is null, setNumberOfAssign is not called.
                if (assignTrucksTaskList[position].supportRunnersList != null) {
                    assignTrucksTaskList[position].supportRunnersList?.let { supportRunnersList ->
                        if (assignTrucksTaskList[position].isSubRunner) {
                            for (runner in supportRunnersList) {
                                if (runner.id == globalPreferences.userData!!.userID) {
                                    assignDriversDialog?.setNumberOfAssign(runner.assignedNumber)
                                }
                            }
                        } else {
                            assignDriversDialog?.setNumberOfAssign(-1)
                        }

                    }
                }


                // Shown only after setNumberOfAssign has run, so the dialog opens with its assign
                // number already set.
                assignDriversDialog?.show()
            }

        }
    }

    // Called by the trucks dialog with the chosen ids; the request targets lastUpdatedTaskId,
    // which was set when the dialog was opened.
    override fun onTrucksListSelected(trucksIdsList: List<Int>) {

        globalPreferences.userData?.let { userData ->

            tasksViewModel.assignTrucks(
                userData.userID,
                lastUpdatedTaskId,
                trucksIdsList,
                langApiID
            )

        }

    }

    // Opens the runner dialog with the request's runner list, task type 1 and the row's NoOfTrucks
    // as the help count. Nothing opens when the main model or its runner list is missing.
    override fun onAssignRunnerForAssignTruckTask(position: Int) {
        taskType = 2
        lastUpdatedTaskId = assignTrucksTaskList[position].id
        mainTasksMainModel?.let { mainModelList ->
            mainModelList.runnerList?.let { runnerList ->

                val noOfHelp = assignTrucksTaskList[position].NoOfTrucks
                assignRunnerDialog = AssignRunnerDialog(
                    this,
                    runnerList,
                    1,
                    this,
                    noOfHelp
                ).apply { show() }
            }
        }
    }

    // Accepts a sub-runner's help on this row; the response goes to handleAcceptRunnerHelp.
    override fun onAcceptHelpFromSubRunner(position: Int) {
        taskType = 2

        lastUpdatedTaskId = assignTrucksTaskList[position].id

        globalPreferences.userData?.let { userData ->

            tasksViewModel.acceptRunnerHelp(
                userData.userID,
                lastUpdatedTaskId,
                langApiID
            )

        }
    }

    // Rejects a sub-runner's help on this row; the response goes to handleRejectRunnerHelp.
    override fun onRejectHelpFromSubRunner(position: Int) {
        taskType = 2
        lastUpdatedTaskId = assignTrucksTaskList[position].id

        globalPreferences.userData?.let { userData ->

            tasksViewModel.rejectRunnerHelp(
                userData.userID,
                lastUpdatedTaskId,
                langApiID
            )

        }
    }

    // Removes one assigned truck from a task, but only when the task status is not 4 and the row
    // was assigned by the current user. A sub-runner may also remove it only while waitReply is
    // false. For example, assignedByMe true, isSubRunner true and waitReply true sends no request.
    override fun onDeleteTruckFromAssignedList(mainListPosition: Int, truckPosition: Int) {

        if (assignTrucksTaskList[mainListPosition].status != 4) {
            taskType = 2
            lastUpdatedTaskId = assignTrucksTaskList[mainListPosition].id

            if (assignTrucksTaskList[mainListPosition].assignedByMe) {
                if (assignTrucksTaskList[mainListPosition].isSubRunner) {

                    if (!assignTrucksTaskList[mainListPosition].waitReply) {
                        globalPreferences.userData?.let { userData ->
                            assignTrucksTaskList[mainListPosition].trucksList?.let { trucksList ->
                                tasksViewModel.deleteTruckDriver(
                                    userData.userID,
                                    lastUpdatedTaskId,
                                    trucksList[truckPosition].id,
                                    langApiID
                                )
                            }

                        }
                    }

                } else {
                    globalPreferences.userData?.let { userData ->
                        assignTrucksTaskList[mainListPosition].trucksList?.let { trucksList ->

                            tasksViewModel.deleteTruckDriver(
                                userData.userID,
                                lastUpdatedTaskId,
                                trucksList[truckPosition].id,
                                langApiID
                            )

                        }
                    }

                }
            }

        }
    }

    // Called by the runner dialog; it stores the reported task type for handleAssignRunner and
    // sends the assignment for lastUpdatedTaskId with the chosen runner and help count.
    override fun onAssignRunner(runnerId: Int, taskTypeOfAssignRunner: Int, numberOfHelp: Int) {

        this.taskTypeOfAssignRunner = taskTypeOfAssignRunner

        globalPreferences.userData?.let { userData ->

            tasksViewModel.assignRunner(
                userData.userID,
                lastUpdatedTaskId,
                runnerId,
                numberOfHelp,
                langApiID
            )

        }
    }
}
