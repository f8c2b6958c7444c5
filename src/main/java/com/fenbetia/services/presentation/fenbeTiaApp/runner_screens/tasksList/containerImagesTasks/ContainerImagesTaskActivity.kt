/*
 * Shows the container-picture tasks of one request, fetched with task type 3, and lets the runner
 * act on each task. Every action (reserve, status update, runner assignment, accepting or
 * rejecting help, adding or editing a container image) first records the task id in
 * lastUpdatedTaskId and sets taskType to 3, then calls TasksViewModel. One observer on
 * tasksMainObserver receives every response, sends it by its class to a handler, and that handler
 * patches the matching list entry in place before redrawing the adapter. getTaskList separates
 * list loading, shown with the progress bar and an inline error, from action loading, shown with
 * the loading dialog and toasts. Images flow from ContainerImageDialog through
 * PickImageMethodsDialog and ImagePicker. Container-number shots go through cropping and text
 * recognition; other images pass straight back to the dialog, and saving the dialog ends in
 * addContainerImage.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.containerImagesTasks

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.provider.MediaStore
import android.util.SparseArray
import android.view.View
import android.widget.Toast
import androidx.activity.viewModels
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.canhub.cropper.CropImageContract
import com.canhub.cropper.CropImageContractOptions
import com.canhub.cropper.CropImageOptions
import com.google.android.gms.vision.Frame
import com.google.android.gms.vision.text.TextBlock
import com.google.android.gms.vision.text.TextRecognizer
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityContainerImagesTaskBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerPicturesTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.AcceptHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.RejectHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.addContainerImageResp.AddContainerImageResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignRunnerResp.AssignRunnerResp
import com.fenbetia.services.domain.models.pies.tasksResponse.reserveTask.ReserveTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.updateTask.UpdateTaskResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.containerImagesTasks.adapter.ContainerImagesTaskAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.ContainerImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

/**
 * Hilt injects this activity. The listener interfaces let the adapter, the image-method dialog,
 * the runner dialog and the container image dialog call back into it.
 */
@AndroidEntryPoint
class ContainerImagesTaskActivity : Hilt_ContainerImagesTaskActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    ContainerImagesTaskAdapter.ContainerImagesTaskClickListeners,
    SetOnContainersImagesTaskUploaded,
    PickImageMethodsDialog.OnAttachedImageMethodSelected, AssignRunnerDialog.SetOnAssignRunner {
    /**
     * The view model is scoped to this activity, so its observer and pending requests belong to
     * this screen.
     */
    private val tasksViewModel by viewModels<TasksViewModel>()
    private lateinit var viewBinding: ActivityContainerImagesTaskBinding
    /**
     * The adapter receives this same list object, so the code only clears and refills it; it never
     * reassigns it.
     */
    private lateinit var containerImagesTasksList: ArrayList<ContainerPicturesTaskModel>
    private lateinit var containerImagesTaskAdapter: ContainerImagesTaskAdapter
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null
    private var containerImageDialog: ContainerImageDialog? = null
    private var zoomImageDialog: ZoomImageDialog? = null
    /**
     * Holds the request whose tasks are listed. It is 0 when the starting intent carries no
     * "REQUEST_ID_KEY" extra.
     */
    private var requestId: Int = 0
    private var mainTasksMainModel: TaskMainModel? = null
    /**
     * Set to true by onRefresh. The observer sets it back to false after handling each emitted
     * response, whatever its status.
     */
    private var getTaskList: Boolean = false
    /**
     * Id of the task the last action was sent for. Every response handler finds the list entry by
     * this id, so an answer that arrives after another action has changed it patches that other
     * entry instead, or nothing if no entry matches.
     */
    private var lastUpdatedTaskId: Int = 0
    /**
     * Every action in this class sets this to 3. The reserve, update and accept handlers ignore
     * responses unless it is 3, so responses that arrive before any action (while it is still 0)
     * are dropped.
     */
    private var taskType: Int = 0
    lateinit var imagePicker: ImagePicker
    /**
     * Gate recomputed on every call of updateAssignContainersImageTask; false means the task's
     * current tempStatus blocks the update request.
     */
    private var readyToProceed = true
    private var taskTypeOfAssignRunner: Int = 0

    /**
     * Inflates the layout binding and keeps it in viewBinding, so later methods reach views
     * through it.
     */
    override fun setViewBinding(): View {
        viewBinding = ActivityContainerImagesTaskBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * Order matters: setupSomeViews creates the list and adapter that onRefresh clears, and the
     * observer is registered before the first request is sent. The title is the string resource
     * followed directly by the id, so request 57 shows the title text with "57" appended.
     */
    override fun initialization() {
        requestId = intent.getIntExtra("REQUEST_ID_KEY", 0)
        viewBinding.tvRequestId.text = getString(R.string.requestIDTitle) + requestId
        setupSomeViews()
        setupClickEventListeners()
        setupTasksViewModel()
        onRefresh()
    }

    private fun setupSomeViews() {
        // Mirrors the back arrow horizontally when the stored language is "ar", and keeps it
        // unmirrored otherwise.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }

        viewBinding.swipeToRefresh.setOnRefreshListener(this)

        setupReleaseRecyclerView()
    }

    /**
     * Creates the empty backing list and gives that same instance to the adapter in a vertical
     * linear layout.
     */
    private fun setupReleaseRecyclerView() {
        containerImagesTasksList = arrayListOf()
        containerImagesTaskAdapter = ContainerImagesTaskAdapter(
            this,
            containerImagesTasksList,
            globalPreferences
        )
        viewBinding.rvContainerImagesTask.also {
            it.layoutManager = it.linearLayoutManager(RecyclerView.VERTICAL)
            it.adapter = containerImagesTaskAdapter
        }
    }

    /**
     * The swipe spinner is stopped at once because the progress bar shows loading instead. The
     * list is emptied before the new request is sent. With no stored user data no request is sent,
     * so the list stays empty and no message appears.
     */
    override fun onRefresh() {
        viewBinding.swipeToRefresh.isRefreshing = false
        getTaskList = true
        containerImagesTasksList.clear()
        containerImagesTaskAdapter.notifyDataSetChanged()
        hideError()
        globalPreferences.userData?.let {
            tasksViewModel.getTasksForRequestByTaskType(
                userId = it.userID,
                userType = it.userType,
                requestId = requestId,
                langID = langApiID,
                taskType = 3
            )
        }
    }

    private fun showError(msg: String) {
        viewBinding.tvError.text = msg
        viewBinding.tvError.visible()
    }

    private fun hideError() {
        viewBinding.tvError.gone()
    }

    private fun setupClickEventListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    /**
     * One observer serves every request this screen makes. It toggles loading UI on status 0,
     * sends data to handleTasksViewModelResponse on status 1, and reports errors on status 2.
     */
    private fun setupTasksViewModel() {
        tasksViewModel.tasksMainObserver
            .observe(this) { response ->
                response?.let {
                    // 0 loading, 1 success, 2 error
                    when (it.status) {
                        0 -> {
                            // While the list itself is loading, the inline progress bar is shown.
                            // Action requests show the modal loading dialog instead.
                            if (getTaskList) {// loading the task list
                                viewBinding.progressBar.visible()
                            } else {
                                loadingDialog.show()
                            }
                        }

                        1 -> {
                            // Both loading indicators are cleared on success because the caller
                            // does not track which of them was shown.
                            if (loadingDialog.isShowing) loadingDialog.dismiss()
                            viewBinding.progressBar.gone()
                            it.data?.let { tasksData -> //success response
                                handleTasksViewModelResponse(tasksData)
                            }
                        }
                        2 -> {//error response
                            if (loadingDialog.isShowing) loadingDialog.dismiss()
                            viewBinding.progressBar.gone()
                            // requestCode 0 shows the server's own message. -9 shows the
                            // not-authorized text and signs the user out. Any other code falls
                            // back to the connection-check text.
                            when {//check if no internet or other error
                                it.requestCode == 0 -> {
                                    if (getTaskList) {
                                        showError(it.message.toString())
                                    } else {
                                        toastShort(it.message.toString(), this)
                                    }
                                }
                                it.requestCode == -9 -> {
                                    val msg = getString(R.string.notAuthorizedMessage)
                                    toastShort(msg, this)
                                    signOut()
                                }
                                else -> {
                                    if (getTaskList) {
                                        val msg = getString(R.string.network_check_connection)
                                        showError(msg)
                                    } else {
                                        val msg = getString(R.string.network_check_connection)
                                        toastShort(msg, this)
                                    }
                                }
                            }
                        }
                    }
                    // Runs after every status, including the loading event, so each later response
                    // for the same request is handled with getTaskList already false.
                    getTaskList = false
                }
            }
    }

    /**
     * Picks the handler by the runtime class of the response. A class not listed here is ignored,
     * apart from hiding any previous inline error.
     */
    private fun handleTasksViewModelResponse(it: Any) {
        hideError()
        when (it) {
            is TasksResp -> {
                handleContainersImagesTasksList(it)
            }
            is ReserveTaskResp -> {
                handleReserveTask(it)
            }
            is AddContainerImageResp -> {
                handleAddContainerImageTask(it)
            }
            is UpdateTaskResp -> {
                handleUpdateTask(it)
            }
            is AssignRunnerResp -> {
                handleAssignRunner(it)
            }
            is RejectHelpTaskResp -> {
                handleRejectRunnerHelp(it)
            }
            is AcceptHelpTaskResp -> {
                handleAcceptRunnerHelp(it)
            }
        }
    }

    /**
     * On status 1, copies the server's updated fields onto the task matching lastUpdatedTaskId and
     * resets tempStatus to the new status. The whole adapter is then redrawn. The server message
     * is shown as a toast whether the call succeeds or fails.
     */
    private fun handleAcceptRunnerHelp(it: AcceptHelpTaskResp) {
        if (taskType == 3) {
            if (it.status == 1) {
                it.task?.let { updatedTask ->
                    containerImagesTasksList.find { task ->
                        task.id == lastUpdatedTaskId
                    }?.also { task ->
                        task.status = updatedTask.status
                        task.statusText = updatedTask.statusText
                        task.containersPicturesList = updatedTask.containersPicturesList
                        task.supportRunnersList = updatedTask.supportRunnersList
                        task.waitReply = updatedTask.waitReply
                        task.isSubRunner = updatedTask.isSubRunner
                        task.tempStatus = updatedTask.status
                        task.waitReply = updatedTask.waitReply
                    }
                    containerImagesTaskAdapter.notifyDataSetChanged()
                }
                toastShort(it.message, this)
            } else {
                toastShort(it.message, this)
            }
        }
    }

    /**
     * Accepts taskType 2 or 3, unlike the other action handlers. The patch also copies
     * assignedByMe, so the row's edit permission follows the server after a rejection.
     */
    private fun handleRejectRunnerHelp(it: RejectHelpTaskResp) {
        if (taskType == 2 || taskType == 3) {
            if (it.status == 1) {
                it.task?.let { updatedTask ->
                    containerImagesTasksList.find { task ->
                        task.id == lastUpdatedTaskId
                    }?.also { task ->
                        task.status = updatedTask.status
                        task.statusText = updatedTask.statusText
                        task.containersPicturesList = updatedTask.containersPicturesList
                        task.supportRunnersList = updatedTask.supportRunnersList
                        task.assignedByMe = updatedTask.assignedByMe
                        task.isSubRunner = updatedTask.isSubRunner
                        task.tempStatus = updatedTask.status
                        task.waitReply = updatedTask.waitReply
                    }
                    containerImagesTaskAdapter.notifyDataSetChanged()
                }
                toastShort(it.message, this)
            } else {
                toastShort(it.message, this)
            }
        }
    }

    /**
     * There is no taskType check here. The runner dialog is dismissed only on success, so after a
     * failure it stays open with its selection for another try. tempStatus is not touched by this
     * patch.
     */
    private fun handleAssignRunner(it: AssignRunnerResp) {
        if (it.status == 1) {
                assignRunnerDialog?.dismiss()
            it.task?.let { updatedTask ->
                containerImagesTasksList.find { task ->
                    task.id == lastUpdatedTaskId
                }?.also { task: ContainerPicturesTaskModel ->
                    task.status = updatedTask.status
                    task.statusText = updatedTask.statusText
                    task.containersPicturesList = updatedTask.containersPicturesList
                    task.supportRunnersList = updatedTask.supportRunnersList
                    task.assignedByMe = updatedTask.assignedByMe
                }
                containerImagesTaskAdapter.notifyDataSetChanged()
            }
            toastShort(it.message, this)
        } else {
            toastShort(it.message, this)
        }
    }

    /**
     * After a successful status update, tempStatus is set back to the confirmed status. A later
     * update therefore starts from what the server holds.
     */
    private fun handleUpdateTask(it: UpdateTaskResp) {
        if (taskType == 3) {
            if (it.status == 1) {
                it.task?.let { updatedTask ->
                    containerImagesTasksList.find { task ->
                        task.id == lastUpdatedTaskId
                    }?.also { task ->
                        task.status = updatedTask.status
                        task.tempStatus = updatedTask.status
                        task.statusText = updatedTask.statusText
                        task.containersPicturesList = updatedTask.containersPicturesList
                        task.supportRunnersList = updatedTask.supportRunnersList
                        task.waitReply = updatedTask.waitReply
                        task.isSubRunner = updatedTask.isSubRunner
                    }
                    containerImagesTaskAdapter.notifyDataSetChanged()
                }
                toastShort(it.message, this)
            } else {
                toastShort(it.message, this)
            }
        }
    }

    /**
     * The image dialog is dismissed only on success. On failure it stays open, so the entered
     * image, notes and container number are kept. The patch refreshes the picture list shown under
     * the task.
     */
    private fun handleAddContainerImageTask(it: AddContainerImageResp) {
        println("hhhh ${it.status}")
        if (it.status == 1) {
            containerImageDialog?.dismiss()
            it.task?.let { updatedTask ->
                containerImagesTasksList.find { task ->
                    task.id == lastUpdatedTaskId
                }?.also { task ->
                    task.status = updatedTask.status
                    task.tempStatus = updatedTask.status
                    task.statusText = updatedTask.statusText
                    task.containersPicturesList = updatedTask.containersPicturesList
                    task.supportRunnersList = updatedTask.supportRunnersList
                }
                containerImagesTaskAdapter.notifyDataSetChanged()
            }
            toastShort(it.message, this)
        } else {
            toastShort(it.message, this)
        }
    }

    /**
     * On success the toast is shown only when the response carries a task. Status -35 reloads the
     * whole list through onRefresh and then shows the server message. Any other status only shows
     * the message.
     */
    private fun handleReserveTask(it: ReserveTaskResp) {
        if (taskType == 3) {
            if (it.status == 1) {
                it.task?.let { updatedTask ->
                    containerImagesTasksList.find { task ->
                        task.id == lastUpdatedTaskId
                    }?.also { task: ContainerPicturesTaskModel ->
                        task.status = updatedTask.status
                        task.statusText = updatedTask.statusText
                        task.supportRunnersList = updatedTask.supportRunnersList
                        task.waitReply = updatedTask.waitReply
                        task.isSubRunner = updatedTask.isSubRunner
                        task.containersPicturesList = updatedTask.containersPicturesList
                        task.tempStatus = updatedTask.status
                        task.assignedByMe = updatedTask.assignedByMe
                    }
                    containerImagesTaskAdapter.notifyDataSetChanged()
                    toastShort(it.message, this)
                }
            } else if (it.status == -35) {
                onRefresh()
                toastShort(it.message, this)
            } else {
                toastShort(it.message, this)
            }
        }
    }

    /**
     * mainTasksMainModel is kept even when the status is not 1. Its runnerList is what
     * onAssignRunnerForContainerTask later reads. If the task list inside it is null, the screen
     * keeps its current empty state and no "no tasks" text appears.
     */
    private fun handleContainersImagesTasksList(it: TasksResp) {
        mainTasksMainModel = it.taskMainModel
        if (it.status == 1) {
            mainTasksMainModel?.containerPicturesTasksList?.let { list ->
                containerImagesTasksList.clear()
                containerImagesTasksList.addAll(list)
                // tempStatus starts equal to the server status and is the value later sent by
                // updateTask. A null runner list becomes empty, so the runner lookup in
                // onUploadContainerImage simply finds no entry.
                containerImagesTasksList.forEach { task ->
                    task.tempStatus = task.status
                    if (task.supportRunnersList == null) {
                        task.supportRunnersList = ArrayList()
                    }
                }
                containerImagesTaskAdapter.notifyDataSetChanged()

                // Reached only when the server sent an empty list, not a null one.
                if (containerImagesTasksList.isEmpty())
                    showError(getString(R.string.noTasks))
            }
        } else {//fail
            showError(it.message)
        }
    }


    /**
     * Picks the action from the task's server status. Status 1 reserves the task; 2 and 3 go
     * through updateAssignContainersImageTask; any other status does nothing. For example, a task
     * with status 1 and id 40 sets lastUpdatedTaskId to 40 and calls reserveTask.
     */
    override fun onActionContainerImage(position: Int) {//reserve task (Book) , assign task
        when (containerImagesTasksList[position].status) {
            1 -> {
                globalPreferences.userData?.let {
                    taskType = 3
                    lastUpdatedTaskId = containerImagesTasksList[position].id
                    tasksViewModel.reserveTask(it.userID, lastUpdatedTaskId, langApiID)
                }
            }
            2 -> {
                taskType = 3
                lastUpdatedTaskId = containerImagesTasksList[position].id
                updateAssignContainersImageTask(position)
            }
            3 -> {
                taskType = 3
                lastUpdatedTaskId = containerImagesTasksList[position].id
                updateAssignContainersImageTask(position)
            }
        }
    }

    /**
     * Sends tempStatus as the new task status unless it is 0, 1 or 2. For example, tempStatus 2
     * sets showTaskStatusError on that row, redraws the list and sends nothing. tempStatus 3 sends
     * updateTask with taskStatus 3 and an empty note.
     */
    private fun updateAssignContainersImageTask(position: Int) {
        readyToProceed = true
        when (containerImagesTasksList[position].tempStatus) {
            1, 2, 0 -> {
                readyToProceed = false
                containerImagesTasksList[position].showTaskStatusError = true
                containerImagesTaskAdapter.notifyDataSetChanged()
            }
        }

        if (readyToProceed) {
            globalPreferences.userData?.let {
                tasksViewModel.updateTask(
                    userID = it.userID,
                    taskId = lastUpdatedTaskId,
                    taskType = 3,
                    fileBase64 = null,
                    fileExtension = null,
                    taskStatus = containerImagesTasksList[position].tempStatus,
                    langApiID = langApiID,
                    note = ""
                )
            }
        }
    }

    /**
     * The dialog opens only if the last list response carried a runnerList; otherwise the tap does
     * nothing. The literal 2 and the task's noOfContainers are passed to the dialog as they stand.
     */
    override fun onAssignRunnerForContainerTask(position: Int) {
        taskType = 3
        lastUpdatedTaskId = containerImagesTasksList[position].id
        mainTasksMainModel?.runnerList?.let {
            AssignRunnerDialog(
                this, it,
                2,
                this, containerImagesTasksList[position].noOfContainers
            ).also {
                assignRunnerDialog = it
                it.show()
            }
        }
    }

    /**
     * Kept so handleAssignRunner can close the dialog once the server confirms the assignment.
     */
    private var assignRunnerDialog: AssignRunnerDialog?=null

    /**
     * Called by AssignRunnerDialog. The task id comes from lastUpdatedTaskId, set when the dialog
     * was opened, so it must not change between opening the dialog and confirming it.
     */
    override fun onAssignRunner(runnerId: Int, taskTypeOfAssignRunner: Int, numberOfHelp: Int) {
        this.taskTypeOfAssignRunner = taskTypeOfAssignRunner
        globalPreferences.userData?.let {
            tasksViewModel.assignRunner(
                userId = it.userID,
                taskID = lastUpdatedTaskId,
                assignedRunnerID = runnerId,
                numberOfHelp = numberOfHelp,
                lang = langApiID
            )
        }
    }

    /**
     * Builds the truck choices with a leading entry labelled by the assignTruck string and zero
     * ids, followed by the task's assigned trucks. Two assigned trucks give three entries. If
     * assignedTrucksList is null the list stays empty, with no leading entry.
     */
    override fun onUploadContainerImage(position: Int) {
        taskType = 3
        lastUpdatedTaskId = containerImagesTasksList[position].id
        var trucks = ArrayList<TruckDetailsInTasks>()
        containerImagesTasksList[position].assignedTrucksList?.let {
            trucks.clear()
            trucks.add(
                TruckDetailsInTasks(
                    0,
                    getString(R.string.assignTruck),
                    0,
                    null,
                    0,
                    false
                )
            )
            trucks.addAll(it)
        }
        // picId 0 with no image, notes or number opens the dialog for a new picture.
        // onContainerImageTaskSave turns picId 0 into a null picID.
        containerImageDialog = ContainerImageDialog(
            context = this,
            setOnContainersImagesTaskUploaded = this,
            picId = 0,
            picImage = null,
            notes = null,
            containerNumb = null,
            trucksList = trucks,
            trackId = null
        )

        // A sub-runner gets the assignedNumber of its own entry in supportRunnersList. If its user
        // id is not in that list, setNumberOfAssign is not called at all. A main runner always
        // gets -1.
        if (containerImagesTasksList[position].isSubRunner) { // is sub runner number of assigned
            containerImagesTasksList[position].supportRunnersList?.find {
                it.id == globalPreferences.userData!!.userID
            }?.let {
                containerImageDialog?.setNumberOfAssign(it.assignedNumber)
            }
        } else {
            containerImageDialog?.setNumberOfAssign(-1)
        }

        containerImageDialog?.show()
    }

    override fun onZoomUploadedContainerImage(url: String) {
        openImageZoomDialog(url, null)
    }

    /**
     * Editing is open only for tasks assignedByMe. Such a task whose user is a sub-runner still
     * waiting for a reply, and any task not assigned by the user, only open the zoom view. Nothing
     * happens when the task has no picture list.
     */
    override fun onEditUploadedContainerImage(
        mainListPosition: Int,
        picListPosition: Int,
        url: String
    ) {
        taskType = 3
        lastUpdatedTaskId = containerImagesTasksList[mainListPosition].id
        containerImagesTasksList[mainListPosition].containersPicturesList?.let { containersList ->
            if (containerImagesTasksList[mainListPosition].assignedByMe) {
                if (containerImagesTasksList[mainListPosition].isSubRunner) {
                    if (containerImagesTasksList[mainListPosition].waitReply) {
                        openImageZoomDialog(url, null)
                        return
                    }
                }

                // Same truck list as in onUploadContainerImage, with the leading assignTruck entry
                // only when assigned trucks exist.
                var trucks = ArrayList<TruckDetailsInTasks>()
                containerImagesTasksList[mainListPosition].assignedTrucksList?.let {
                    trucks.clear()
                    trucks.add(
                        TruckDetailsInTasks(
                            0,
                            getString(R.string.assignTruck),
                            0,
                            null,
                            0,
                            false
                        )
                    )
                    trucks.addAll(it)
                }


                // Prefilling the dialog with the picture's id, notes, container number and truck
                // makes the later save carry that non-zero picId, so the server updates the
                // picture instead of adding one.
                containerImageDialog = ContainerImageDialog(
                    context = this,
                    setOnContainersImagesTaskUploaded = this,
                    picId = containersList[picListPosition].id,
                    picImage = url,
                    notes = containersList[picListPosition].notes,
                    containerNumb = containersList[picListPosition].containerNumber,
                    trucksList = trucks,
                    trackId = containersList[picListPosition].truckID
                )

                if (containerImagesTasksList[mainListPosition].isSubRunner) {
                    containerImagesTasksList[mainListPosition].supportRunnersList?.find {
                        it.id == globalPreferences.userData!!.userID
                    }?.let {
                        containerImageDialog?.setNumberOfAssign(it.assignedNumber)
                    }
                } else {
                    containerImageDialog?.setNumberOfAssign(-1)
                }

                containerImageDialog?.show()

            } else {
                openImageZoomDialog(url, null)
            }
        }
    }

    /**
     * Records the task before the request so handleAcceptRunnerHelp can find the row to patch. No
     * request is sent without stored user data.
     */
    override fun onAcceptHelpFromSubRunner(position: Int) {
        globalPreferences.userData?.let {
            taskType = 3
            lastUpdatedTaskId = containerImagesTasksList[position].id
            tasksViewModel.acceptRunnerHelp(
                userId = it.userID,
                taskID = lastUpdatedTaskId,
                lang = langApiID
            )
        }
    }

    /**
     * Mirrors onAcceptHelpFromSubRunner, routing the reply to handleRejectRunnerHelp.
     */
    override fun onRejectHelpFromSubRunner(position: Int) {
        globalPreferences.userData?.let {
            taskType = 3
            lastUpdatedTaskId = containerImagesTasksList[position].id
            tasksViewModel.rejectRunnerHelp(
                userId = it.userID,
                taskID = lastUpdatedTaskId,
                lang = langApiID
            )
        }
    }

    /**
     * Called by ContainerImageDialog when it needs an image; it opens the picker-method dialog.
     */
    override fun onContainersImagesTaskUploaded() {
        openImageChooser()
    }

    private fun openImageChooser() {
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
        imageMethodsPickerDialog?.show()
    }

    /**
     * A new ImagePicker is built for each selected method. Method 0 calls choosePicture(1) and any
     * other value calls choosePicture(2). A picked image is used only while containerImageDialog
     * is showing. When that dialog wants a container-number image, the image goes to the cropper;
     * otherwise it goes to setImage.
     */
    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        imagePicker = ImagePicker(
            this, null,
            object : SetOnImagePickedListeners {
                override fun onImagePicked(imageUri: Uri) {
                    if (containerImageDialog != null && containerImageDialog!!.isShowing) {
                        if (containerImageDialog != null && containerImageDialog!!.getContainerNumberImage) { // if get container number image
                            // Strips the cropper title and label and turns off rotation and
                            // flipping, so the crop screen only frames the area to read.
                            val options = CropImageOptions().apply {
                                activityTitle = ""
                                cropperLabelText = ""
                                allowRotation = false
                                allowFlipping = false
                                allowCounterRotation = false
                            }

                            cropImage.launch(
                                CropImageContractOptions(
                                    imageUri,
                                    options
                                )
                            )
                        } else {
                            setImage(imageUri)
                        }
                    }
                }

                // Only a RESULT_OK result is handed back to imagePicker. A cancelled camera or
                // gallery screen is dropped without any message.
                override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                    activityLauncher.launch(imageIntent) { result ->
                        if (result.resultCode == Activity.RESULT_OK) {
                            imagePicker.handleActivityResult(
                                result.resultCode,
                                requestCode,
                                result.data
                            )
                        }
                    }
                }
            }

        )

        when (attachedMethod) {
            0 -> imagePicker.choosePicture(1)
            else -> imagePicker.choosePicture(2)
        }
    }

    /**
     * Registered as a property initializer, so it exists before the activity starts;
     * registerForActivityResult must be called before the STARTED state.
     */
    private val cropImage = // launch crop image activity
        registerForActivityResult(CropImageContract()) { result ->
            if (result.isSuccessful) {
                // Use the returned uri.
                val uriContent = result.uriContent
                val uriFilePath = result.getUriFilePath(this)

                val bitmap = MediaStore.Images.Media.getBitmap(this.contentResolver, uriContent)

                // The Play services vision TextRecognizer can be non-operational, for example
                // while its detector is unavailable. In that case the detected number is cleared
                // and a short toast is shown.
                val textRecognizer = TextRecognizer.Builder(this).build()
                if (!textRecognizer.isOperational) {
                    containerImageDialog?.setDetectedContainerNumber("")
                    Toast.makeText(this, "error", Toast.LENGTH_SHORT).show()
                } else {
                    val frame = Frame.Builder().setBitmap(bitmap).build()
                    val textBlockSparseArray: SparseArray<TextBlock> =
                        textRecognizer.detect(frame)

                    val stringBuilder = java.lang.StringBuilder()

                    // Joins every detected text block, each followed by a newline. The next step
                    // turns newlines into spaces, so blocks "AB" and "12" become "AB 12 " with the
                    // trailing space kept.
                    for (i in 0 until textBlockSparseArray.size()) { // add the detected text to one string
                        stringBuilder.append(textBlockSparseArray.valueAt(i).value)
                        stringBuilder.append("\n")
                    }
                    val text = stringBuilder.toString()
                    val containerNumber = text.replace("\n", " ")
                    // The dialog may have closed while recognition ran, so the number is set only
                    // if it is still showing.
                    if (containerImageDialog?.isShowing == true) {
                        containerImageDialog?.setDetectedContainerNumber(containerNumber)
                    }
                }

            } else {
                // A failed or cancelled crop clears the number field, leaving no value from an
                // earlier image.
                containerImageDialog?.setDetectedContainerNumber("")
            }
        }

    /**
     * Decoding the stream and scaling to 40 percent, for example 1000x800 to 400x320, fails with
     * an exception on an unreadable image. The catch turns that into the pickRightImage toast. A
     * readable image is handed to the dialog by its original uri when taskType is 3.
     */
    private fun setImage(imageUri: Uri) {
        try {
            val picture = BitmapFactory.decodeStream(
                this@ContainerImagesTaskActivity.contentResolver
                    .openInputStream(imageUri)
            )
            val scaledPicture = Bitmap.createScaledBitmap(
                picture,
                (picture.width * 0.4f).roundToInt(),
                (picture.height * 0.4f).roundToInt(),
                true
            )
            if (taskType == 3) {
                containerImageDialog?.onGetImage(imageUri)
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.pickRightImage), this)
        }
    }

    /**
     * The zoom dialog receives both sources; every call in this class passes a URL and a null uri.
     */
    private fun openImageZoomDialog(
        imageUrl: String,
        imageUri: Uri?
    ) {
        zoomImageDialog = ZoomImageDialog(this, imageUri, imageUrl)
        zoomImageDialog!!.show()
    }

    /**
     * Called when the image dialog is saved. picId 0 adds a new picture, sent with a null picID;
     * any other value edits that picture. Both use lastUpdatedTaskId, so the result reaches
     * handleAddContainerImageTask and patches that task.
     */
    override fun onContainerImageTaskSave(
        imageBase64: String,
        imageException: String,
        imageNote: String,
        picId: Int,
        containerNumber: String,
        assignedTruckID: Int
    ) {
        if (picId == 0) {
            globalPreferences.userData?.let {
                tasksViewModel.addContainerImage(
                    userId = it.userID,
                    taskId = lastUpdatedTaskId,
                    imageBase64 = imageBase64,
                    imageException = imageException,
                    note = imageNote,
                    lang = langApiID,
                    picID = null,
                    containerNumber = containerNumber,
                    assignedTruckID = assignedTruckID
                )
            }
        } else {
            globalPreferences.userData?.let {
                tasksViewModel.addContainerImage(
                    userId = it.userID,
                    taskId = lastUpdatedTaskId,
                    imageBase64 = imageBase64,
                    imageException = imageException,
                    note = imageNote,
                    lang = langApiID,
                    picID = picId,
                    containerNumber = containerNumber,
                    assignedTruckID = assignedTruckID
                )
            }
        }
    }

    /**
     * Returns false to the base class's setLoginTheme hook.
     */
    override fun setLoginTheme(): Boolean {
        return false
    }
}
