/*
 * Reads a request id from the launching intent, asks TasksViewModel for that request's tasks and
 * draws up to four sections from the returned TaskMainModel: release letter, assign drivers,
 * container pictures and export statement. Clicks set taskType and then call a view model action.
 * Each result returns through the single tasksMainObserver, where it is dispatched by its runtime
 * class, copied into the cached model and redrawn by the matching setUp*Data method. Picked images
 * and chosen PDFs land in per-section Base64, extension and URI fields that the update methods
 * send. Responses and picked files do not say which section they belong to, so taskType has to be
 * set before the request or dialog that produces them.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.text.Editable
import android.view.View
import android.widget.AdapterView
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.FileUtil
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.data.utlits.convertFileToBase64
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.getStringBase64Image
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.showLocalUploadedFile
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityRunnersTasksBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerImageDetails
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerPicturesTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.DriverTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.Drivers
import com.fenbetia.services.domain.models.pies.tasksResponse.ExportStatementTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.ReleaseLetterTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.AcceptHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.RejectHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.addContainerImageResp.AddContainerImageResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignDriverResp.AssignDriversResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignRunnerResp.AssignRunnerResp
import com.fenbetia.services.domain.models.pies.tasksResponse.deleteDriverAssignResp.DeleteDriverAssignResp
import com.fenbetia.services.domain.models.pies.tasksResponse.reserveTask.ReserveTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.updateTask.UpdateTaskResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignRunnerAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.ContainersImagesAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.TaskStatusSpinnerAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.ContainerImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Screen that shows the tasks of one request. It is split into release letter, export statement,
 * assign drivers and containers images sections, and it routes every TasksViewModel result through
 * one observer.
 *
 * Screen listing a runner's four task kinds. It keeps the last loaded TaskMainModel and patches it
 * in place from each action response, then re-renders only the affected section, so the list is
 * not reloaded after each action.
 *
 * Receives results from the image-picker, attachment, driver and runner dialogs and from the
 * trucks adapter, so each of those callbacks is handled here.
 *
 * Each task section on this screen is told apart by taskType. The shared dialogs and view model
 * callbacks rely on it being set before they are opened or called.
 */
@AndroidEntryPoint
class RunnersTasksActivity : Hilt_RunnersTasksActivity(), PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener, AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected, AssignRunnerDialog.SetOnAssignRunner,
    AssignedTrucksAdapter.SetOnDeleteTruck {
    /**
     * Assigned in setViewBinding and read by every setup, render and click method here. Any access
     * before setViewBinding has run throws UninitializedPropertyAccessException.
     */
    lateinit var viewBinding: ActivityRunnersTasksBinding
    /**
     * Created lazily by the activity-ktx viewModels() delegate and scoped to this activity, so it
     * outlives configuration changes. Hilt's entry point supplies its dependencies, and
     * tasksMainObserver is the only stream this screen reads from it.
     */
    private val tasksViewModel: TasksViewModel by viewModels()

    // tasks
    /**
     * Every later handler patches this model. While it is null, action responses only toast or
     * dismiss their dialog and never redraw a section.
     *
     * Null until a task has been loaded; every handler goes through ?. so a response arriving
     * before then changes nothing and shows no toast.
     */
    private var mainTasksMainModel: TaskMainModel? = null
    /**
     * This selects how view model errors are shown. When true, errors go to the error view through
     * showError. Otherwise they appear as a toast.
     *
     * Cleared as soon as a task list response arrives, whatever its status.
     */
    private var getTaskList = false
    /**
     * Selects which sub-model of mainTasksMainModel a response is applied to: 1 release letter, 2
     * assign drivers, 3 container pictures, 4 export statement. Any other value, including the
     * initial 0, makes the handlers with a when do nothing, and no toast is shown.
     */
    private var taskType = 0
    /**
     * Read by handelAssignRunner. 1 sends the result to the assign-driver section, and every other
     * value, including the initial 0, sends it to the container pictures section.
     */
    private var taskTypeOfAssignRunner = 0
    /**
     * Read from the "REQUEST_ID_KEY" intent extra in initialization, and 0 when the extra is
     * absent. It is sent again with every getTasksForRequest call made by onRefresh and is shown
     * after the requestIDTitle text.
     */
    private var requestId: Int = 0

    // release letter task
    private var releaseLetterFileBase64 = ""
    /**
     * Set to "jpg" by setImage or to "pdf" by prepareReleaseLetterFilePDf. The update call sends
     * it only while releaseLetterFileBase64 is non-empty. A successful update or a refresh sets it
     * back to "".
     */
    private var releaseLetterFileExtension = ""
    /**
     * MIME type reported by the content resolver for the chosen PDF. The PDF label uses it to open
     * the local copy, and an empty value makes that label do nothing for the local file.
     */
    private var releaseLetterFileType = ""
    /**
     * Spinner items: a taskStatus placeholder at index 0, then in progress and done. The listener
     * turns index 1 and 2 into the server ids for those states.
     */
    private lateinit var releaseLetterStatusList: ArrayList<String>
    private lateinit var releaseLetterStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    /**
     * Status that updateReleaseLetterTask will send. It is set from the model in
     * setUpReleaseLetterData and overwritten by the spinner listener. Values 0, 1 and 2 block the
     * update, so the user has to reach 3 or 4 before saving.
     */
    private var releaseLetterTaskStatus = 0
    /**
     * Local copy of the chosen PDF made by FileUtil.from. While non-null, a tap on the PDF label
     * opens this copy instead of the server attachFile. Picking an image sets it back to null.
     */
    private var releaseLetterFilePDF: File? = null
    /**
     * URI of the picked image for the release letter. While set, a tap on the image placeholder
     * zooms this local image instead of the server attachFile. Choosing a PDF clears it.
     */
    private var releaseLetterImageUri: Uri? = null

    // export statement task
    private var exportStatementFileBase64 = ""
    /**
     * These export statement fields play the same roles as the release letter fields above. They
     * are written by setImage, prepareExportStatementFilePDf and updateExportStatementTask, and
     * cleared by onRefresh.
     */
    private var exportStatementFileExtension = ""
    private var exportStatementFileType = ""
    /**
     * Items: reserved, in progress and done. Index 1 and 2 map to 3 and 4 in the spinner listener,
     * and index 0 leaves exportStatementTaskStatus unchanged.
     */
    private lateinit var exportStatementStatusList: ArrayList<String>
    private lateinit var exportStatementStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    //1=>Active task /// 2=>Reserved task /// 3=>Editable task /// 4=>Done task
    private var exportStatementTaskStatus = 0
    /**
     * Local copy of the chosen export statement PDF. While non-null it takes precedence over the
     * server file when tvAttachedExportStatementFile is tapped.
     */
    private var exportStatementFilePDF: File? = null
    /**
     * URI of the picked export statement image. While set, a tap on the placeholder zooms this
     * image and not the server attachFile.
     */
    private var exportStatementImageUri: Uri? = null

    // assign drivers task
    private lateinit var assignDriversStatusList: ArrayList<String>
    private lateinit var assignDriversStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    /**
     * Status sent by updateAssignDriversTask. It is set from the model for statuses 1 to 3,
     * changed by the spinner, and reset to 0 on refresh. Values 0 to 2 block the update.
     */
    private var assignDriversTaskStatus = 0
    /**
     * Backing list for the assigned drivers rows. The rows view built in
     * setupAssignedDriversRecyclerView reads it on each access, so it is cleared and refilled in
     * place and never replaced.
     */
    private lateinit var driversList: ArrayList<Drivers>
    /**
     * Kept so that a successful AssignDriversResp can dismiss the dialog that started the request.
     */
    private var assignDriversDialog: AssignDriversDialog? = null
    /**
     * Backing list handed to assignedRunnersForDriversTaskAdapter. It is refilled in place so the
     * adapter keeps seeing the same instance.
     */
    private lateinit var runnersListForDrivers: ArrayList<Runner>
    /**
     * Shared by the assign-driver and container-pictures runner buttons. Each click replaces it,
     * and handelAssignRunner dismisses whichever dialog was opened last.
     */
    private var assignRunnerDialog: AssignRunnerDialog? = null
    private lateinit var assignedRunnersForDriversTaskAdapter: AssignRunnerAdapter
    /**
     * Draws the assigned drivers with their trucks. It reports deletions back through
     * onDeleteTruckFromAssignTrucksTask.
     */
    private lateinit var assignedTrucksAdapter: AssignedTrucksAdapter

    // containers images task

    private lateinit var runnersListForContainersImages: ArrayList<Runner>
    private lateinit var containersStatusList: ArrayList<String>
    private lateinit var containersStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    /**
     * Backing list of containersImagesAdapter. An adapter position is also used as an index into
     * the model's containersPicturesList when an image is edited.
     */
    private lateinit var containerImagesTaskList: ArrayList<ContainerImageDetails>
    /**
     * Grid of four columns for the container picture thumbnails.
     */
    private lateinit var containersImagesManager: GridLayoutManager
    private lateinit var assignedRunnersForContainersTaskAdapter: AssignRunnerAdapter
    private lateinit var containersImagesAdapter: ContainersImagesAdapter
    /**
     * Status sent by updateAssignContainersImageTask. It is set from the model for statuses 1 to 3
     * and changed to 3 or 4 by the spinner. Values 0 to 2 block the update.
     */
    private var containerImageTaskStatus = 0

    /**
     * Rebuilt in setOnAttachedImageMethodSelected for each image pick. onRequestPermissionsResult
     * checks isInitialized before forwarding, because no picker exists until the first pick.
     */
    lateinit var imagePicker: ImagePicker

    // dialogs
    private lateinit var attachedFilesDialog: AttachedFilesDialog
    /**
     * The container picture dialog currently open, for adding or for editing. When taskType is 3,
     * setImage forwards the picked URI to it, and a successful AddContainerImageResp dismisses it.
     */
    private var containerImageDialog: ContainerImageDialog? = null
    /**
     * Dialog that offers the image sources. Its choice arrives in
     * setOnAttachedImageMethodSelected.
     */
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null
    private var zoomImageDialog: ZoomImageDialog? = null

    /**
     * This is the request code for the read storage permission prompt. It tells the storage
     * permission result apart from the image picker's requests.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 1000
    /**
     * Each update method resets it to true, then runs every check and clears it on each failure.
     * Because the checks do not stop early, all failing error labels appear together.
     */
    private var readyToProceed: Boolean = true

    /**
     * Inflates the layout once and returns its root view. The binding stays in viewBinding for
     * every later view access.
     */
    override fun setViewBinding(): View {
        viewBinding = ActivityRunnersTasksBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        // A missing extra yields 0, and that value is still sent to the server on refresh.
        requestId = intent.getIntExtra("REQUEST_ID_KEY", 0)
        viewBinding.tvRequestId.text = getString(R.string.requestIDTitle) + requestId
        // Lists and adapters are created here before the observer is registered, because the
        // response handlers refill those lists.
        setupSomeViews()
        setupClickEventListeners()
        // Registered before onRefresh starts the first load, so the loading, success and error
        // states of that load reach the handlers.
        setupTasksViewModel()
        // onRefresh hides containerMainTasks again right away, so the container appears only once
        // handelTasksList finds at least one task.
        viewBinding.containerMainTasks.visible()
        onRefresh()
    }

    private fun setupSomeViews() {
        attachedFilesDialog = AttachedFilesDialog(this, this)
        // A horizontal scale of -1 mirrors the back arrow when the stored language is Arabic. Any
        // other language keeps it unmirrored.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }
        // The activity itself implements OnRefreshListener, so a swipe runs the same onRefresh as
        // the first load.
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // Every section and error label starts hidden. Each setUp*Data method makes its own
        // section visible when data for it arrives.
        viewBinding.containerMainTasks.gone()
        viewBinding.containerMainExportStatement.gone()
        viewBinding.containerMainImageContainer.gone()
        viewBinding.containerMainAssignDriver.gone()
        viewBinding.containerMainReleaseLetter.gone()
        viewBinding.tvAttachReleaseLetterError.gone()
        viewBinding.tvStatusReleaseLetterError.gone()
        viewBinding.tvAttachExportStatemnetError.gone()
        viewBinding.tvStatusExportStatementError.gone()
        viewBinding.tvStatusAssignDriversError.gone()
        viewBinding.tvStatusContainersImagesError.gone()

        // release letter
        setupReleaseLetterStatusSpinner()
        viewBinding.containerReleaseLetterDocumentPlaceHolder.gone()
        // Status, note and attach controls stay disabled until setUpReleaseLetterData sees status
        // 2 or 3.
        viewBinding.spinnerReleaseLetterStatus.isEnabled = false
        viewBinding.etReleaseLetterNote.isEnabled = false
        viewBinding.containerAttachedReleaseLetterListener.isEnabled = false

        // export statement
        setupExportStatementStatusSpinner()
        viewBinding.containerExportStatementDocumentPlaceHolder.gone()
        viewBinding.spinnerExportStatementStatus.isEnabled = false
        viewBinding.etExportStatementNote.isEnabled = false
        viewBinding.containerAttachedExportStatementListener.isEnabled = false

        // assign drivers
        setupAssignDriversStatusSpinner()
        // Both recycler views and their backing lists must exist before a response calls
        // setUpAssignDriversTaskData.
        setupAssignedDriversRecyclerView()
        setupAssignedRunnersFOrDriversTaskRecyclerView()
        viewBinding.spinnerAssignDriversStatus.isEnabled = false
        viewBinding.etAssignDriversNote.isEnabled = false
        viewBinding.containerAcceptanceDriverTaskHelp.gone()

        // containers images
        setupContainersStatusSpinner()
        setupAssignRunnersForContainersImagesTask()
        setupContainerImagesRecyclerView()
        viewBinding.spinnerContainersImagesStatus.isEnabled = false
        // Upload stays hidden until the container pictures task is reserved or editable.
        viewBinding.btnUploadContainerImage.gone()
        viewBinding.btnAssignRunnerForContainer.isEnabled = false
        viewBinding.containerAcceptanceContainersImagesTaskHelp.gone()


    }

    private fun setupTasksViewModel() {
        // Results carry status 0 for loading, 1 for success and 2 for error. A null result is
        // ignored.
        tasksViewModel.tasksMainObserver.observe(this) { result ->
            if (result != null) {
                when (result.status) {
                    // loading
                    0 -> {
                        loadingDialog.show()
                    }
                    // success
                    1 -> {
                        loadingDialog.dismiss()
                        // data is typed Any, and handelTasksViewModelResponse picks the handler by
                        // its runtime class. A null payload with status 1 only dismisses the
                        // loading dialog.
                        val apiResult: Any? = result.data
                        if (apiResult != null) {
                            handelTasksViewModelResponse(apiResult)
                        }
                    }
                    // error
                    2 -> {
                        loadingDialog.dismiss()
                        // 0: error message from the backend, -9: access denied
                        if (result.requestCode == 0) {
                            // While a task list load is pending, errors replace the content with
                            // the error view. For action errors the current sections stay on
                            // screen and a toast is shown.
                            if (getTaskList) {
                                showError("${result.message}")
                            } else {
                                toastShort("${result.message}", this)
                            }

                        } else if (result.requestCode == -9) {
                            toastShort(getString(R.string.notAuthorizedMessage), this)
                            // Access denied ends the session in addition to the toast.
                            signOut()

                        } else {
                            // Any request code other than 0 and -9 is reported as a connection
                            // problem.
                            if (getTaskList) {
                                showError(getString(R.string.network_check_connection))
                            } else {
                                toastShort(getString(R.string.network_check_connection), this)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * hideError runs before dispatch, so any successful payload clears a previous error label,
     * including a payload type that matches none of the branches below.
     */
    private fun handelTasksViewModelResponse(apiResult: Any) {
        hideError()
        when (apiResult) {
            is TasksResp -> {
                handelTasksList(apiResult)
            }
            is ReserveTaskResp -> {
                handelReserveTask(apiResult)
            }
            is UpdateTaskResp -> {
                handelUpdateTask(apiResult)
            }
            is AssignDriversResp -> {
                handelAssignDriversList(apiResult)
            }
            is AssignRunnerResp -> {
                handelAssignRunner(apiResult)
            }
            is RejectHelpTaskResp -> {
                handelRejectRunnerHelp(apiResult)
            }
            is AcceptHelpTaskResp -> {
                handelAcceptRunnerHelp(apiResult)
            }
            is DeleteDriverAssignResp -> {
                handelDeleteDriverAssign(apiResult)
            }
            is AddContainerImageResp -> {
                handelAddContainerImageTask(apiResult)
            }
        }
    }

    private fun handelTasksList(apiResult: TasksResp) {
        // Cleared before the status check, so a later action error goes to a toast even if this
        // load failed.
        getTaskList = false
        if (apiResult.status == 1) {
            val taskMainModel = apiResult.taskMainModel
            if (taskMainModel != null) {
                // Stored before the sections are drawn. The assigned drivers rows read trucksList
                // from this field when the adapter asks for them, so the order matters.
                mainTasksMainModel = taskMainModel

                // The sections are decided independently: a null sub-model hides its container,
                // and a non-null one is drawn and made visible by its setUp method.
                if (taskMainModel.releaseLetterTaskModel != null) {
                    taskMainModel.releaseLetterTaskModel?.let {
                        setUpReleaseLetterData(it)
                    }

                } else {
                    viewBinding.containerMainReleaseLetter.gone()
                }

                if (taskMainModel.exportStatementTaskModel != null) {
                    taskMainModel.exportStatementTaskModel?.let {
                        setUpExportStatementData(it)
                    }

                } else {
                    viewBinding.containerMainExportStatement.gone()
                }

                if (taskMainModel.assignDriverTaskModel != null) {
                    taskMainModel.assignDriverTaskModel?.let {
                        setUpAssignDriversTaskData(it)
                    }

                } else {
                    viewBinding.containerMainAssignDriver.gone()
                }

                if (taskMainModel.containerPicturesTaskModel != null) {
                    taskMainModel.containerPicturesTaskModel?.let {
                        setUpContainerImagesTaskData(it)
                    }

                } else {
                    viewBinding.containerMainImageContainer.gone()
                }

                // When all four sub-models are null, the noTasks message replaces the content.
                // When the model itself is null, nothing is redrawn and containerMainTasks stays
                // hidden from onRefresh.
                if (taskMainModel.releaseLetterTaskModel == null &&
                    taskMainModel.exportStatementTaskModel == null &&
                    taskMainModel.assignDriverTaskModel == null &&
                    taskMainModel.containerPicturesTaskModel == null
                ) {
                    showError(getString(R.string.noTasks))

                } else {
                    viewBinding.containerMainTasks.visible()
                }
            }
        } else {
            // A non-1 status shows the server message in the error view, because
            // getTaskList-driven errors never reach a toast here.
            showError(apiResult.message)
        }
    }

    private fun handelReserveTask(reserveTaskResp: ReserveTaskResp) {
        // Applies a reserve response to the sub-model chosen by taskType and redraws it. For
        // example, after a reserve the release letter status usually moves from 1 to 2, and the
        // redraw enables the spinner, notes and attach controls and turns the action button into
        // save. The message is toasted on both success and failure.
        when (taskType) {

            1 -> {
                //Release Letter
                if (reserveTaskResp.status == 1) {
                    if (mainTasksMainModel != null) {
                        val task = reserveTaskResp.task
                        if (task != null) {
                            // Only the fields that a reserve can change are copied. The rest of
                            // the cached sub-model, such as its id, is kept.
                            mainTasksMainModel!!.releaseLetterTaskModel?.status = task.status
                            mainTasksMainModel!!.releaseLetterTaskModel?.statusText =
                                task.statusText
                            mainTasksMainModel!!.releaseLetterTaskModel?.attachFile =
                                task.attachFile
                            mainTasksMainModel!!.releaseLetterTaskModel?.attachFileExtension =
                                task.attachFileExtension
                            mainTasksMainModel!!.releaseLetterTaskModel?.notes = task.notes

                            mainTasksMainModel?.releaseLetterTaskModel?.let {
                                setUpReleaseLetterData(it)
                            }
                        }
                    }
                    toastShort(reserveTaskResp.message, this@RunnersTasksActivity)

                } else {
                    toastShort(reserveTaskResp.message, this@RunnersTasksActivity)
                }
            }

            2 -> {
                //Assign Driver
                if (reserveTaskResp.status == 1) {
                    if (mainTasksMainModel != null) {
                        val task = reserveTaskResp.task
                        if (task != null) {
                            // The assign-driver reserve also copies both lists and the waitReply
                            // and isSubRunner flags, which drive the sub-runner branch of
                            // setUpAssignDriversTaskData.
                            mainTasksMainModel!!.assignDriverTaskModel?.status = task.status
                            mainTasksMainModel!!.assignDriverTaskModel?.statusText =
                                task.statusText
                            mainTasksMainModel!!.assignDriverTaskModel?.driversList =
                                task.driversList
                            mainTasksMainModel!!.assignDriverTaskModel?.supportRunnersList =
                                task.supportRunnersList
                            mainTasksMainModel!!.assignDriverTaskModel?.waitReply =
                                task.waitReply
                            mainTasksMainModel!!.assignDriverTaskModel?.isSubRunner =
                                task.isSubRunner
                            mainTasksMainModel!!.assignDriverTaskModel?.notes = task.notes
                            mainTasksMainModel!!.assignDriverTaskModel?.let {
                                setUpAssignDriversTaskData(it)
                            }
                        }
                    }
                    toastShort(reserveTaskResp.message, this@RunnersTasksActivity)

                } else {
                    toastShort(reserveTaskResp.message, this@RunnersTasksActivity)
                }
            }

            3 -> {
                //Containers Images
                if (reserveTaskResp.status == 1) {
                    if (mainTasksMainModel != null) {
                        val task = reserveTaskResp.task
                        if (task != null) {
                            // No notes are copied for container pictures, because that section has
                            // no note field.
                            mainTasksMainModel!!.containerPicturesTaskModel?.status = task.status
                            mainTasksMainModel!!.containerPicturesTaskModel?.statusText =
                                task.statusText
                            mainTasksMainModel!!.containerPicturesTaskModel?.supportRunnersList =
                                task.supportRunnersList
                            mainTasksMainModel!!.containerPicturesTaskModel?.waitReply =
                                task.waitReply
                            mainTasksMainModel!!.containerPicturesTaskModel?.isSubRunner =
                                task.isSubRunner
                            mainTasksMainModel!!.containerPicturesTaskModel?.containersPicturesList =
                                task.containersPicturesList

                            mainTasksMainModel!!.containerPicturesTaskModel?.let {
                                setUpContainerImagesTaskData(it)
                            }
                        }
                    }
                    toastShort(reserveTaskResp.message, this@RunnersTasksActivity)

                } else {
                    toastShort(reserveTaskResp.message, this@RunnersTasksActivity)
                }
            }

            4 -> {
                //Export Statement
                if (reserveTaskResp.status == 1) {
                    if (mainTasksMainModel != null) {
                        val task = reserveTaskResp.task
                        if (task != null) {
                            // The export statement patch mirrors the release letter branch field
                            // for field.
                            mainTasksMainModel!!.exportStatementTaskModel?.status = task.status
                            mainTasksMainModel!!.exportStatementTaskModel?.statusText =
                                task.statusText
                            mainTasksMainModel!!.exportStatementTaskModel?.attachFile =
                                task.attachFile
                            mainTasksMainModel!!.exportStatementTaskModel?.attachFileExtension =
                                task.attachFileExtension
                            mainTasksMainModel!!.exportStatementTaskModel?.notes = task.notes

                            mainTasksMainModel?.exportStatementTaskModel?.let {
                                setUpExportStatementData(it)
                            }
                        }
                    }
                    toastShort(reserveTaskResp.message, this@RunnersTasksActivity)

                } else {
                    toastShort(reserveTaskResp.message, this@RunnersTasksActivity)
                }
            }
        }
    }

    private fun handelAssignDriversList(assignDriversResp: AssignDriversResp) {
        // The dialog is dismissed before the model is patched. On success nothing is toasted; only
        // a failure shows the message, and the dialog then stays open.
        if (assignDriversResp.status == 1) {
            if (assignDriversDialog != null) {
                assignDriversDialog!!.dismiss()
            }

            if (mainTasksMainModel != null) {
                val task = assignDriversResp.task
                if (task != null) {

                    // Only status, statusText and the two lists are replaced. waitReply,
                    // isSubRunner and notes keep their cached values.
                    mainTasksMainModel!!.assignDriverTaskModel?.status = task.status
                    mainTasksMainModel!!.assignDriverTaskModel?.statusText = task.statusText
                    mainTasksMainModel!!.assignDriverTaskModel?.driversList = task.driversList
                    mainTasksMainModel!!.assignDriverTaskModel?.supportRunnersList =
                        task.supportRunnersList

                    mainTasksMainModel!!.assignDriverTaskModel?.let {
                        setUpAssignDriversTaskData(it)
                    }
                }
            }
        } else {
            toastShort(assignDriversResp.message, this)
        }
    }

    private fun handelAssignRunner(assignRunnerResp: AssignRunnerResp) {
        // The branch follows taskTypeOfAssignRunner, which onAssignRunner stored from the dialog
        // callback, and not taskType. The drivers button opens its dialog with type 1 and the
        // containers button with 2.
        if (assignRunnerResp.status == 1) {
            if (assignRunnerDialog != null) {
                assignRunnerDialog!!.dismiss()
            }
            if (mainTasksMainModel != null) {
                val task = assignRunnerResp.task
                if (task != null) {
                    // 1 targets the assign-driver task, anything else the container pictures task
                    if (taskTypeOfAssignRunner == 1) {
                        mainTasksMainModel!!.assignDriverTaskModel?.status = task.status
                        mainTasksMainModel!!.assignDriverTaskModel?.statusText = task.statusText
                        mainTasksMainModel!!.assignDriverTaskModel?.driversList = task.driversList
                        mainTasksMainModel!!.assignDriverTaskModel?.supportRunnersList =
                            task.supportRunnersList

                        mainTasksMainModel!!.assignDriverTaskModel?.let {
                            setUpAssignDriversTaskData(it)
                        }
                    } else {
                        // The container branch also replaces the pictures list, so the images grid
                        // is refilled along with the runners list.
                        mainTasksMainModel!!.containerPicturesTaskModel?.status = task.status
                        mainTasksMainModel!!.containerPicturesTaskModel?.statusText = task.statusText
                        mainTasksMainModel!!.containerPicturesTaskModel?.containersPicturesList = task.containersPicturesList
                        mainTasksMainModel!!.containerPicturesTaskModel?.supportRunnersList = task.supportRunnersList

                        mainTasksMainModel!!.containerPicturesTaskModel?.let {
                            setUpContainerImagesTaskData(it)
                        }
                    }
                }
            }
        } else {
            toastShort(assignRunnerResp.message, this)
        }
    }

    // Handlers that apply accept, reject, delete-assign and update task responses to the main task model.
    private fun handelAcceptRunnerHelp(acceptHelpTaskResp: AcceptHelpTaskResp) {
        // Accept results patch the sub-model that taskType names, which the two accept buttons set
        // to 2 or 3. If the returned task has waitReply false, the sub-runner branch of the redraw
        // enables btnAssignDrivers or btnUploadContainerImage and hides the accept/reject panel.
        when (taskType) {
            1 -> {}
            2 -> {
                if (acceptHelpTaskResp.status == 1) {
                    mainTasksMainModel?.assignDriverTaskModel?.apply {
                        acceptHelpTaskResp.task?.let {
                            this.status = it.status
                            this.statusText = it.statusText
                            this.driversList = it.driversList
                            this.supportRunnersList = it.supportRunnersList
                            this.waitReply = it.waitReply
                            this.isSubRunner = it.isSubRunner
                            setUpAssignDriversTaskData(this)
                        }

                    }
                } else toastShort(acceptHelpTaskResp.message, this)
            }
            3 -> {
                if (acceptHelpTaskResp.status == 1) {
                    mainTasksMainModel?.containerPicturesTaskModel?.apply {
                        acceptHelpTaskResp.task?.let {
                            this.status = it.status
                            this.statusText = it.statusText
                            this.containersPicturesList = it.containersPicturesList
                            this.supportRunnersList = it.supportRunnersList
                            this.waitReply = it.waitReply
                            this.isSubRunner = it.isSubRunner
                            setUpContainerImagesTaskData(this)
                        }

                    }
                } else toastShort(acceptHelpTaskResp.message, this)
            }
            4 -> {}
        }
    }

    private fun handelRejectRunnerHelp(rejectHelpTaskResp: RejectHelpTaskResp) {
        // A rejected help request is not patched locally. onRefresh reloads the whole request
        // instead, and that also discards pending attachments and chosen statuses.
        when (taskType) {
            1 -> {}
            2 -> {
                if (rejectHelpTaskResp.status == 1) {
                    onRefresh()
                } else toastShort(rejectHelpTaskResp.message, this)
            }
            3 -> {
                if (rejectHelpTaskResp.status == 1) {
                    onRefresh()
                } else toastShort(rejectHelpTaskResp.message, this)
            }
            4 -> {}
        }
    }

    /**
     * The response is not routed by taskType. It always patches the assign-driver sub-model,
     * because deletions only start from the assigned trucks list.
     */
    private fun handelDeleteDriverAssign(deleteDriverAssignResp: DeleteDriverAssignResp) {
        // Unlike the accept and update paths, waitReply and isSubRunner are left as they were.
        if (deleteDriverAssignResp.status == 1) {
            mainTasksMainModel?.assignDriverTaskModel?.apply {
                deleteDriverAssignResp.task?.let {
                    this.status = it.status
                    this.statusText = it.statusText
                    this.driversList = it.driversList
                    this.supportRunnersList = it.supportRunnersList
                    setUpAssignDriversTaskData(this)
                }

            }
        } else toastShort(deleteDriverAssignResp.message, this)
    }

    private fun handelUpdateTask(updateTaskResp: UpdateTaskResp) {
        // A success toasts the server message and redraws only the section named by taskType. A
        // null task in a success still toasts but leaves the section as it was.
        when (taskType) {
            1 -> {
                if (updateTaskResp.status == 1) {
                    mainTasksMainModel?.releaseLetterTaskModel?.apply {
                        updateTaskResp.task?.let {
                            this.status = it.status
                            this.statusText = it.statusText
                            this.attachFile = it.attachFile
                            this.attachFileExtension = it.attachFileExtension
                            this.notes = it.notes
                            setUpReleaseLetterData(this)
                            // Once saved, the pending file is dropped, so the next save sends null
                            // file fields and relies on the attachFile the model now holds.
                            releaseLetterFileBase64 = ""
                            releaseLetterFileExtension = ""
                        }

                    }
                    toastShort(updateTaskResp.message, this)
                } else toastShort(updateTaskResp.message, this)
            }
            2 -> {
                if (updateTaskResp.status == 1) {
                    mainTasksMainModel?.assignDriverTaskModel?.apply {
                        updateTaskResp.task?.let {
                            this.status = it.status
                            this.statusText = it.statusText
                            this.driversList = it.driversList
                            this.supportRunnersList = it.supportRunnersList
                            this.waitReply = it.waitReply
                            this.isSubRunner = it.isSubRunner
                            this.notes = it.notes
                            setUpAssignDriversTaskData(this)
                        }
                    }
                    toastShort(updateTaskResp.message, this)
                } else toastShort(updateTaskResp.message, this)
            }
            3 -> {
                if (updateTaskResp.status == 1) {
                    mainTasksMainModel?.containerPicturesTaskModel?.apply {
                        updateTaskResp.task?.let {
                            this.status = it.status
                            this.statusText = it.statusText
                            // The container pictures patch takes the new pictures list but not
                            // notes.
                            this.containersPicturesList = it.containersPicturesList
                            this.supportRunnersList = it.supportRunnersList
                            this.waitReply = it.waitReply
                            this.isSubRunner = it.isSubRunner
                            setUpContainerImagesTaskData(this)
                        }

                    }
                    toastShort(updateTaskResp.message, this)
                } else toastShort(updateTaskResp.message, this)
            }
            4 -> {
                if (updateTaskResp.status == 1) {
                    mainTasksMainModel?.exportStatementTaskModel?.apply {
                        updateTaskResp.task?.let {
                            this.status = it.status
                            this.statusText = it.statusText
                            this.attachFile = it.attachFile
                            this.attachFileExtension = it.attachFileExtension
                            this.notes = it.notes
                            setUpExportStatementData(this)
                            // Same reset as for the release letter: a later save does not resend
                            // the file that was just stored.
                            exportStatementFileBase64 = ""
                            exportStatementFileExtension = ""
                        }
                    }
                    toastShort(updateTaskResp.message, this)
                } else toastShort(updateTaskResp.message, this)
            }
        }
    }

    private fun handelAddContainerImageTask(addContainerImageResp: AddContainerImageResp) {
        // On success the dialog closes before the model is patched. A failure keeps the dialog
        // open and only toasts.
        if (addContainerImageResp.status == 1) {
            containerImageDialog?.dismiss()
            mainTasksMainModel?.let {
                addContainerImageResp.task?.let { task ->
                    it.containerPicturesTaskModel?.status = task.status
                    it.containerPicturesTaskModel?.statusText = task.statusText
                    it.containerPicturesTaskModel?.containersPicturesList =
                        task.containersPicturesList
                    it.containerPicturesTaskModel?.supportRunnersList = task.supportRunnersList
                    it.containerPicturesTaskModel?.let { pictureTaskModel ->
                        setUpContainerImagesTaskData(pictureTaskModel)
                    }
                }
            }

        } else {
            toastShort(addContainerImageResp.message, this)
        }

    }


    /**========================================================================Assign Drivers Task Data========================================*/

    private fun setUpAssignDriversTaskData(driverTaskModel: DriverTaskModel) {

        // Statuses map to: 1 active, with a reserve button and hidden lists; 2 reserved, spinner
        // at index 0; 3 editable, spinner at index 1 with notes filled in; 4 done, read only. With
        // status 2 the spinner stays on index 0, so assignDriversTaskStatus stays 2 and save is
        // refused until in progress or done is picked.
        when (driverTaskModel.status) {
            1 -> {
                assignDriversTaskStatus = 1
                viewBinding.tvAssignDriversStatus.text = getString(R.string.activeStatus)
                viewBinding.tvAssignDriversStatus.setTextColor(this.getColorCompat(R.color.green))
                viewBinding.tvAssignDriversStatus.visible()
                viewBinding.spinnerAssignDriversStatus.gone()
                viewBinding.btnAssignDrivers.isEnabled =
                    false

                viewBinding.btnAssignRunnerForDrivers.isEnabled =
                    false

                viewBinding.etAssignDriversNote.isEnabled =
                    false



                viewBinding.recyclerAssignedRunnerForDriverTask.gone()

                viewBinding.recyclerAssignedDrivers.gone()
                // In the active state the only action is reserving, which the click handler does
                // when the cached status is 1.
                viewBinding.btnActionAssignDrivers.text = getString(R.string.reserve)
                viewBinding.btnActionAssignDrivers.visible()
            }
            2 -> {
                assignDriversTaskStatus = 2
                viewBinding.tvAssignDriversStatus.gone()
                viewBinding.spinnerAssignDriversStatus.visible()
                viewBinding.spinnerAssignDriversStatus.isEnabled =
                    true
                viewBinding.etAssignDriversNote.isEnabled = true

                viewBinding.btnAssignDrivers.isEnabled =
                    true
                // Index 0 is reserved, and the listener ignores it. The chosen status then keeps
                // the 2 set above.
                viewBinding.spinnerAssignDriversStatus.setSelection(0)

                viewBinding.btnAssignRunnerForDrivers.isEnabled =
                    true

                viewBinding.recyclerAssignedRunnerForDriverTask.visible()

                viewBinding.recyclerAssignedDrivers.visible()


                viewBinding.btnActionAssignDrivers.text = getString(R.string.save)
                viewBinding.btnActionAssignDrivers.visible()
                // The status number goes to the trucks adapter through setTakStatus, so the rows
                // can react to reserved, editable or done states.
                setUpDriversRecyclerViewList(driverTaskModel, 2)
               setupRunnersForDriverRecyclerViewList(driverTaskModel,2)
            }
            3 -> {
                assignDriversTaskStatus = 3
                viewBinding.tvAssignDriversStatus.gone()
                viewBinding.spinnerAssignDriversStatus.visible()
                viewBinding.spinnerAssignDriversStatus.isEnabled =
                    true

                // Index 1 is in progress. Once the spinner reports it, the listener sets
                // assignDriversTaskStatus to 3 again.
                viewBinding.spinnerAssignDriversStatus.setSelection(1)
                viewBinding.etAssignDriversNote.isEnabled = true

                viewBinding.btnAssignDrivers.isEnabled =
                    true

                viewBinding.btnAssignRunnerForDrivers.isEnabled =
                    true


                viewBinding.recyclerAssignedRunnerForDriverTask.visible()

                viewBinding.recyclerAssignedDrivers.visible()

                viewBinding.btnActionAssignDrivers.text = getString(R.string.save)
                viewBinding.btnActionAssignDrivers.visible()
                setUpDriversRecyclerViewList(driverTaskModel, 3)
                setupRunnersForDriverRecyclerViewList(driverTaskModel,3)
                // A null note leaves whatever text the field already holds.
                if (driverTaskModel.notes != null) {
                    viewBinding.etAssignDriversNote.setText(
                        Editable.Factory.getInstance()
                            .newEditable(driverTaskModel.notes)
                    )
                }
            }

            // The done state does not set assignDriversTaskStatus. The save button is hidden, so
            // no update is sent from this state.
            4 -> {//Done
                viewBinding.containerAcceptanceDriverTaskHelp.gone()
                viewBinding.tvAssignDriversStatus.text = getString(R.string.doneStatus)
                viewBinding.tvAssignDriversStatus.setTextColor(this.getColorCompat(R.color.green))
                viewBinding.tvAssignDriversStatus.visible()
                viewBinding.spinnerAssignDriversStatus.gone()
                viewBinding.spinnerAssignDriversStatus.isEnabled =
                    false
                viewBinding.btnAssignDrivers.isEnabled =
                    false
                viewBinding.btnAssignRunnerForDrivers.isEnabled =
                    false

                viewBinding.btnActionAssignDrivers.gone()
                if (driverTaskModel.notes != null) {
                    viewBinding.etAssignDriversNote.setText(
                        Editable.Factory.getInstance()
                            .newEditable(driverTaskModel.notes)
                    )
                }
                viewBinding.etAssignDriversNote.isEnabled =
                    false
                setUpDriversRecyclerViewList(driverTaskModel, 4)
                setupRunnersForDriverRecyclerViewList(driverTaskModel,4)

            }
        }



        // A support runner who is not done cannot assign runners or save the task; only assigning
        // drivers is left. For example, with isSubRunner true, status 2 and waitReply true, the
        // accept/reject panel shows and btnAssignDrivers is disabled. With waitReply false the
        // panel hides and the button is enabled.
        if (driverTaskModel.isSubRunner && driverTaskModel.status != 4) {
            viewBinding.btnAssignRunnerForDrivers.gone()
            viewBinding.recyclerAssignedRunnerForDriverTask.gone()
            viewBinding.btnActionAssignDrivers.gone()
            viewBinding.containerAcceptanceDriverTaskHelp.visible()
            viewBinding.etAssignDriversNote.isEnabled = false

            viewBinding.spinnerAssignDriversStatus.isEnabled =
                false
            viewBinding.btnAssignDrivers.isEnabled =
                !driverTaskModel.waitReply

            if (driverTaskModel.waitReply) {
                viewBinding.containerAcceptanceDriverTaskHelp.visible()


            } else {
                viewBinding.containerAcceptanceDriverTaskHelp.gone()


            }
        }
        else if (driverTaskModel.isSubRunner && driverTaskModel.status == 4) {
            viewBinding.btnAssignRunnerForDrivers.gone()
            viewBinding.recyclerAssignedRunnerForDriverTask.gone()
        }

        // The section is shown even for a status outside 1 to 4. Widgets then keep the state they
        // were last given.
        viewBinding.containerMainAssignDriver.visible()

    }

    private fun setupRunnersForDriverRecyclerViewList(driverTaskModel: DriverTaskModel, taskStatus: Int){
        // A null supportRunnersList leaves the previous rows in place. Otherwise the shared list
        // is refilled and the whole adapter is told to redraw.
        val runnersForDriverList = driverTaskModel.supportRunnersList
        runnersForDriverList?.let {
            runnersListForDrivers.clear()
            runnersListForDrivers.addAll(it)
            assignedRunnersForDriversTaskAdapter.notifyDataSetChanged()

        }
    }

    private fun setUpDriversRecyclerViewList(
        driverTaskModel: DriverTaskModel,
        taskStatus: Int
    ) {
        // Filling driversList is enough to change the rows, because the adapter's rows view reads
        // driversList on each access. A null driversList keeps the previous rows and status.
        driverTaskModel.driversList?.let {
            driversList.clear()
            driversList.addAll(it)
            assignedTrucksAdapter.setTakStatus(taskStatus)
            assignedTrucksAdapter.notifyDataSetChanged()
        }
    }

    // Configures the release letter section according to the task status.
    private fun setUpReleaseLetterData(releaseLetterTaskModel: ReleaseLetterTaskModel) {
        // Statuses map to: 1 active, with a reserve button and all inputs off; 2 reserved, with
        // inputs on; 3 editable, spinner at in progress, with a preview of the stored attachment
        // and its notes; 4 done, with the preview and notes read only. The preview depends on the
        // extension.
        when (releaseLetterTaskModel.status) {
            1 -> {
                releaseLetterTaskStatus = 1
                viewBinding.tvReleaseLetterStatus.text =
                    getString(R.string.activeStatus)

                viewBinding.tvReleaseLetterStatus.setTextColor(
                    getColorCompat(
                        this,
                        R.color.green
                    )
                )
                viewBinding.spinnerReleaseLetterStatus.gone()
                viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_gray_color)
                viewBinding.containerAttachedReleaseLetterListener.isEnabled = false
                viewBinding.etReleaseLetterNote.isEnabled = false
                viewBinding.spinnerReleaseLetterStatus.isEnabled =
                    false
                viewBinding.btnActionReleaseLetter.text =
                    getString(R.string.reserve)
                viewBinding.btnActionReleaseLetter.visible()
            }

            2 -> {
                releaseLetterTaskStatus = 2
                viewBinding.tvReleaseLetterStatus.text =
                    getString(R.string.reserve)
                viewBinding.tvReleaseLetterStatus.setTextColor(
                    getColorCompat(this, R.color.green)
                )
                // Attach is enabled from status 2 on. A tap sets taskType to 1 and opens the
                // attach dialog.
                viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_file_icon)
                viewBinding.spinnerReleaseLetterStatus.visible()
                viewBinding.containerAttachedReleaseLetterListener.isEnabled = true
                viewBinding.etReleaseLetterNote.isEnabled = true
                viewBinding.spinnerReleaseLetterStatus.isEnabled =
                    true
                viewBinding.btnActionReleaseLetter.text =
                    getString(R.string.save)
                viewBinding.btnActionReleaseLetter.visible()
            }

            3 -> {
                releaseLetterTaskStatus = 3
                viewBinding.tvReleaseLetterStatus.gone()
                viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_file_icon)
                viewBinding.containerAttachedReleaseLetterListener.isEnabled = true
                viewBinding.etReleaseLetterNote.isEnabled = true
                viewBinding.spinnerReleaseLetterStatus.visible()
                viewBinding.spinnerReleaseLetterStatus.isEnabled =
                    true
                // Index 1 makes the listener set releaseLetterTaskStatus to 3, so saving an
                // editable task works without touching the spinner.
                viewBinding.spinnerReleaseLetterStatus.setSelection(1)
                viewBinding.btnActionReleaseLetter.text =
                    getString(R.string.save)
                viewBinding.btnActionReleaseLetter.visible()
                viewBinding.containerReleaseLetterDocumentPlaceHolder.visible()
                // The extension is compared in lower case, so "PDF" also selects the text label. A
                // null extension makes the expression null, which is not true, so the image branch
                // loads attachFile with Glide.
                if (releaseLetterTaskModel.attachFileExtension?.lowercase(Locale.getDefault())?.equals("pdf") == true) {
                    viewBinding.tvAttachReleaseLetterFile.visible()
                    viewBinding.ivAttachReleaseLetterPlaceHolder.gone()
                } else {
                    viewBinding.ivAttachReleaseLetterPlaceHolder.visible()
                    viewBinding.tvAttachReleaseLetterFile.gone()
                    loadGlideImage(
                        context = this,
                        iv = viewBinding.ivAttachReleaseLetterPlaceHolder,
                        url = releaseLetterTaskModel.attachFile
                    )
                }
                // Notes are written only when present, so a null leaves the field's current text.
                releaseLetterTaskModel.notes?.let {
                    viewBinding.etReleaseLetterNote.text = Editable.Factory.getInstance().newEditable(it)
                }
            }

            4 -> {
                releaseLetterTaskStatus = 4
                viewBinding.tvReleaseLetterStatus.text =
                    getString(R.string.doneStatus)
                viewBinding.tvReleaseLetterStatus.setTextColor(
                    getColorCompat(this, R.color.green)
                )
                viewBinding.tvReleaseLetterStatus.visible()
                viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_gray_color)
                viewBinding.containerReleaseLetterDocumentPlaceHolder.visible()
                if (releaseLetterTaskModel.attachFileExtension?.lowercase(Locale.getDefault())?.equals("pdf") == true) {
                    viewBinding.tvAttachReleaseLetterFile.visible()
                    viewBinding.ivAttackFileReleaseLetter.gone()
                } else {
                    viewBinding.tvAttachReleaseLetterFile.gone()
                    viewBinding.ivAttackFileReleaseLetter.visible()
                    loadGlideImage(
                        context = this,
                        iv = viewBinding.ivAttachReleaseLetterPlaceHolder,
                        url = releaseLetterTaskModel.attachFile
                    )
                }
                releaseLetterTaskModel.notes?.let {
                    viewBinding.etReleaseLetterNote.text = Editable.Factory.getInstance().newEditable(it)
                }
                // In the done state all inputs are off and the action button is hidden, which
                // leaves the tap-to-view listeners as the only interaction.
                viewBinding.containerAttachedReleaseLetterListener.isEnabled = false
                viewBinding.etReleaseLetterNote.isEnabled = false
                viewBinding.spinnerReleaseLetterStatus.isEnabled =
                    false
                viewBinding.spinnerReleaseLetterStatus.gone()
                viewBinding.btnActionReleaseLetter.gone()

            }
        }
        // Shown for any status, after the branch has arranged its widgets.
        viewBinding.containerMainReleaseLetter.visible()
    }

    private fun setUpExportStatementData(exportStatementTaskModel: ExportStatementTaskModel) {


        // Same status scheme as the release letter, with the branches written from done down to
        // active. Status 3 presets the spinner to in progress, and status 2 leaves the spinner
        // selection as it was.
        when (exportStatementTaskModel.status) {
            4 -> {
                //export statement is done
                exportStatementTaskStatus = 4
                viewBinding.tvExportStatementStatus.text =
                    getString(R.string.doneStatus)
                viewBinding.tvExportStatementStatus.setTextColor(getColorCompat(R.color.green))
                viewBinding.tvExportStatementStatus.visible()
                viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_gray_color)

                viewBinding.containerExportStatementDocumentPlaceHolder.visible()
                // The equality check with a null extension is false, so a missing extension is
                // treated as an image and loaded with Glide.
                if (exportStatementTaskModel.attachFileExtension?.lowercase(Locale.getDefault()) == "pdf") {
                    viewBinding.tvAttachedExportStatementFile.visible()
                    viewBinding.ivAttachedExportStatementPlaceholder.gone()

                } else {
                    viewBinding.tvAttachedExportStatementFile.gone()
                    viewBinding.ivAttachedExportStatementPlaceholder.visible()
                    loadGlideImage(
                        this,
                        viewBinding.ivAttachedExportStatementPlaceholder,
                        exportStatementTaskModel.attachFile
                    )
                }

                exportStatementTaskModel.notes?.let {
                    viewBinding.etExportStatementNote.text =
                        Editable.Factory.getInstance().newEditable(it)
                }
                viewBinding.containerAttachedExportStatementListener.isEnabled = false
                viewBinding.etExportStatementNote.isEnabled = false
                viewBinding.spinnerExportStatementStatus.isEnabled = false
                viewBinding.spinnerExportStatementStatus.gone()
                viewBinding.btnActionExportStatement.gone()


            }
            3 -> {
                exportStatementTaskStatus = 3
                viewBinding.tvExportStatementStatus.gone()
                viewBinding.containerAttachedExportStatementListener.isEnabled = true
                viewBinding.etExportStatementNote.isEnabled = true
                viewBinding.spinnerExportStatementStatus.isEnabled = true
                viewBinding.spinnerExportStatementStatus.visible()
                viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_file_icon)

                viewBinding.btnActionExportStatement.text = getString(R.string.save)
                viewBinding.btnActionExportStatement.visible()
                // Index 1 makes the listener set exportStatementTaskStatus to 3.
                viewBinding.spinnerExportStatementStatus.setSelection(1)
                viewBinding.containerExportStatementDocumentPlaceHolder.visible()
                if (exportStatementTaskModel.attachFileExtension?.lowercase(Locale.getDefault()) == "pdf") {
                    viewBinding.tvAttachedExportStatementFile.visible()
                    viewBinding.ivAttachedExportStatementPlaceholder.gone()

                } else {
                    viewBinding.tvAttachedExportStatementFile.gone()
                    viewBinding.ivAttachedExportStatementPlaceholder.visible()
                    loadGlideImage(
                        this,
                        viewBinding.ivAttachedExportStatementPlaceholder,
                        exportStatementTaskModel.attachFile
                    )
                }
                exportStatementTaskModel.notes?.let {
                    viewBinding.etExportStatementNote.text =
                        Editable.Factory.getInstance().newEditable(it)
                }

            }
            2 -> {
                //export statement is reserved task
                exportStatementTaskStatus = 2
                viewBinding.tvExportStatementStatus.text = getString(R.string.reserve)
                // This branch sets the status text and colour but does not call visible on
                // tvExportStatementStatus.
                viewBinding.tvExportStatementStatus.setTextColor(getColorCompat(R.color.green))
                viewBinding.containerAttachedExportStatementListener.isEnabled = true
                viewBinding.etExportStatementNote.isEnabled = true
                viewBinding.spinnerExportStatementStatus.isEnabled = true
                viewBinding.spinnerExportStatementStatus.visible()
                viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_file_icon)
                viewBinding.btnActionExportStatement.text = getString(R.string.save)
                viewBinding.btnActionExportStatement.visible()
            }
            1 -> {
                //export statement is active task
                exportStatementTaskStatus = 1
                viewBinding.tvExportStatementStatus.text = getString(R.string.activeStatus)
                viewBinding.tvExportStatementStatus.setTextColor(getColorCompat(R.color.green))
                viewBinding.spinnerExportStatementStatus.gone()
                viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_gray_color)
                viewBinding.containerAttachedExportStatementListener.isEnabled = false
                viewBinding.etExportStatementNote.isEnabled = false
                viewBinding.spinnerExportStatementStatus.isEnabled = false
                viewBinding.btnActionExportStatement.text = getString(R.string.reserve)
                viewBinding.btnActionExportStatement.visible()
            }
        }

        viewBinding.containerMainExportStatement.visible()

    }

    // Arranges the container images task section by the task's status and whether the user is a support runner.
    private fun setUpContainerImagesTaskData(containerPicturesTaskModel: ContainerPicturesTaskModel) {

        // Statuses map to: 1 active, reserve only; 2 reserved, spinner at index 0; 3 editable,
        // spinner at index 1; 4 done, with the lists shown and the actions hidden. From status 2
        // on, the images grid and runners list are refilled from the model.
        when (containerPicturesTaskModel.status) {
            1 -> {
                containerImageTaskStatus = 1
                viewBinding.tvAssignContainersImagesTaskStatus.text = getString(R.string.activeStatus)
                viewBinding.tvAssignContainersImagesTaskStatus.setTextColor(getColorCompat(
                    this@RunnersTasksActivity,
                    R.color.green
                ))
                viewBinding.tvAssignContainersImagesTaskStatus.visible()
                viewBinding.spinnerContainersImagesStatus.gone()

                viewBinding.btnAssignRunnerForContainer.isEnabled = false
                viewBinding.recyclerAssignedRunnerForContainerTask.gone()
                viewBinding.recyclerContainerImage.gone()
                viewBinding.btnActionContainerImage.text = getString(R.string.reserve)
                viewBinding.btnActionContainerImage.visible()
                viewBinding.btnUploadContainerImage.gone()
            }
            2 -> {
                containerImageTaskStatus = 2
                viewBinding.tvAssignContainersImagesTaskStatus.gone()
                viewBinding.spinnerContainersImagesStatus.visible()
                viewBinding.spinnerContainersImagesStatus.isEnabled = true
                // Index 0 is ignored by the listener, so containerImageTaskStatus stays 2 and a
                // save is refused until in progress or done is picked.
                viewBinding.spinnerContainersImagesStatus.setSelection(0)
                viewBinding.btnAssignRunnerForContainer.isEnabled = true
                viewBinding.recyclerAssignedRunnerForContainerTask.visible()
                viewBinding.recyclerContainerImage.visible()
                updateRecyclerContainersImagesTask(containerPicturesTaskModel, 2)
                updateRecyclerAssignedRunnerForContainerTask(containerPicturesTaskModel)
                viewBinding.btnActionContainerImage.text = getString(R.string.save)
                viewBinding.btnActionContainerImage.visible()
                viewBinding.btnUploadContainerImage.visible()
            }
            3 -> {
                containerImageTaskStatus = 3
                viewBinding.tvAssignContainersImagesTaskStatus.gone()
                viewBinding.spinnerContainersImagesStatus.visible()
                viewBinding.spinnerContainersImagesStatus.isEnabled = true
                // Index 1 makes the listener set containerImageTaskStatus to 3.
                viewBinding.spinnerContainersImagesStatus.setSelection(1)
                viewBinding.btnAssignRunnerForContainer.isEnabled = true
                viewBinding.recyclerAssignedRunnerForContainerTask.visible()
                viewBinding.recyclerContainerImage.visible()
                updateRecyclerContainersImagesTask(containerPicturesTaskModel, 2)
                updateRecyclerAssignedRunnerForContainerTask(containerPicturesTaskModel)
                viewBinding.btnActionContainerImage.text = getString(R.string.save)
                viewBinding.btnActionContainerImage.visible()
                viewBinding.btnUploadContainerImage.visible()
            }
            4 -> {
                // The done state hides the acceptance help of the container images task.
                viewBinding.containerAcceptanceContainersImagesTaskHelp.gone()
                viewBinding.tvAssignContainersImagesTaskStatus.text = getString(R.string.doneStatus)
                viewBinding.tvAssignContainersImagesTaskStatus.setTextColor(getColorCompat(
                    this@RunnersTasksActivity,
                    R.color.green
                ))
                viewBinding.tvAssignContainersImagesTaskStatus.visible()
                viewBinding.spinnerContainersImagesStatus.gone()
                viewBinding.spinnerContainersImagesStatus.isEnabled = false
                viewBinding.btnActionContainerImage.gone()
                viewBinding.btnUploadContainerImage.gone()
                // Done tasks keep both lists visible. A tap on an image then opens the zoom view
                // instead of the editor, through the check in setupContainerImagesRecyclerView.
                viewBinding.recyclerAssignedRunnerForContainerTask.visible()
                viewBinding.recyclerContainerImage.visible()
                updateRecyclerContainersImagesTask(containerPicturesTaskModel, 2)
                updateRecyclerAssignedRunnerForContainerTask(containerPicturesTaskModel)
            }
        }

        // Hidden first so that it appears only when the loop below finds the current user among
        // the support runners.
        viewBinding.tvNumberOfAssign.gone()
        // A support runner on an open task cannot assign runners or save. Uploading depends on
        // waitReply: with waitReply true the upload button is hidden and the accept/reject panel
        // shows; with false the upload button shows and the panel hides.
        if (containerPicturesTaskModel.isSubRunner){
            if (containerPicturesTaskModel.status != 4) {
                viewBinding.btnAssignRunnerForContainer.gone()
                viewBinding.recyclerAssignedRunnerForContainerTask.gone()
                viewBinding.btnActionContainerImage.gone()
                viewBinding.containerAcceptanceContainersImagesTaskHelp.visible()
                viewBinding.spinnerContainersImagesStatus.isEnabled = false
                viewBinding.btnUploadContainerImage.isEnabled = !containerPicturesTaskModel.waitReply
                viewBinding.recyclerAssignedRunnerForContainerTask.gone()
                if (containerPicturesTaskModel.waitReply) {
                    viewBinding.btnUploadContainerImage.gone()
                    viewBinding.containerAcceptanceContainersImagesTaskHelp.visible()
                } else {
                    viewBinding.btnUploadContainerImage.visible()
                    viewBinding.containerAcceptanceContainersImagesTaskHelp.gone()
                }
                // A null supportRunnersList counts as empty. The userData!! call below throws
                // when no user is stored. If no entry matches the current user,
                // tvNumberOfAssign stays hidden.
                for (runner in containerPicturesTaskModel.supportRunnersList.orEmpty()){
                    if (runner.id == globalPreferences.userData!!.userID){
                        viewBinding.tvNumberOfAssign.visible()
                        // For example, an assignedNumber of 3 produces the needToAssign text, " 3
                        // ", then the containerImage text.
                        viewBinding.tvNumberOfAssign.text = getString(R.string.needToAssign) + " ${runner.assignedNumber} " + getString(
                            R.string.containerImage)
                        break
                    }
                }
            }else{
                // A support runner on a done task only loses the runner assignment controls.
                viewBinding.btnAssignRunnerForContainer.gone()
                viewBinding.recyclerAssignedRunnerForContainerTask.gone()
            }
        }

        viewBinding.containerMainImageContainer.visible()
    }

    override fun onRefresh() {

        // Pending attachments and chosen statuses are dropped first, so a reload never sends a
        // file or status picked before it.
        releaseLetterFileBase64 = ""
        releaseLetterImageUri = null
        releaseLetterFileExtension = ""
        releaseLetterFilePDF = null
        releaseLetterFileType = ""
        releaseLetterTaskStatus = 0

        exportStatementFileBase64 = ""
        exportStatementImageUri = null
        exportStatementFileExtension = ""
        exportStatementFilePDF = null
        exportStatementFileType = ""
        exportStatementTaskStatus = 0

        assignDriversTaskStatus = 0



        // The swipe indicator stops as soon as the request starts, not when the response arrives.
        viewBinding.swipeToRefresh.isRefreshing = false
        gone(viewBinding.containerMainTasks)
        gone(viewBinding.tvError)
        // Set before the request, so an error from this load is shown in tvError rather than as a
        // toast.
        getTaskList = true
        // Without stored user data no request is made, and the screen stays with the tasks
        // container and error view hidden.
        globalPreferences.userData?.let { user ->

            tasksViewModel.getTasksForRequest(
                user.userID,
                user.userType,
                requestId,
                langApiID
            )
        }
    }

    /**
     * The error text replaces the task sections. The next successful response hides it again
     * through hideError.
     */
    private fun showError(message:String) {
        gone(viewBinding.containerMainTasks)
        viewBinding.tvError.text = message
        visible(viewBinding.tvError)
    }

    private fun hideError() {
        gone(viewBinding.tvError)
    }

    /**
     * Index 0 holds a taskStatus placeholder and cannot be saved. Only index 1 and 2 change
     * releaseLetterTaskStatus.
     */
    private fun setupReleaseLetterStatusSpinner() {

        releaseLetterStatusList = ArrayList()
        releaseLetterStatusList.add(getString(R.string.taskStatus))
        releaseLetterStatusList.add(getString(R.string.inProgressStatus))
        releaseLetterStatusList.add(getString(R.string.doneStatus))


        releaseLetterStatusSpinnerAdapter =
            TaskStatusSpinnerAdapter(this,releaseLetterStatusList)
        viewBinding.spinnerReleaseLetterStatus.adapter = releaseLetterStatusSpinnerAdapter
        // The listener can also run for programmatic selections, such as the setSelection calls in
        // setUpReleaseLetterData and the initial index 0. Index 0 only hides the status error.
        viewBinding.spinnerReleaseLetterStatus.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {

                // status ids sent to the server: 3 = in progress, 4 = done
                when (position) {
                    1 -> { releaseLetterTaskStatus = 3}
                    2 -> {releaseLetterTaskStatus = 4}
                }
                // Any selection clears the error label that a refused save showed.
                gone(viewBinding.tvStatusReleaseLetterError)
            }


            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun setupExportStatementStatusSpinner() {

        exportStatementStatusList = ArrayList()

        // This list starts with a reserved item instead of the taskStatus placeholder of the
        // release letter list. Its index 0 still leaves the status unchanged.
        exportStatementStatusList.add(getString(R.string.reservedStatus))
        exportStatementStatusList.add(getString(R.string.inProgressStatus))
        exportStatementStatusList.add(getString(R.string.doneStatus))


        exportStatementStatusSpinnerAdapter =
            TaskStatusSpinnerAdapter(this,exportStatementStatusList)
        viewBinding.spinnerExportStatementStatus.adapter = exportStatementStatusSpinnerAdapter
        viewBinding.spinnerExportStatementStatus.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {

                // With index 0 the value from setUpExportStatementData stays, and for a reserved
                // task that value is 2, which blocks the save.
                when (position) {
                    1 -> { exportStatementTaskStatus = 3}
                    2 -> {exportStatementTaskStatus = 4}
                }
                gone(viewBinding.tvStatusExportStatementError)
            }


            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    private fun setupAssignDriversStatusSpinner() {

        assignDriversStatusList = ArrayList()
        assignDriversStatusList.add(getString(R.string.reservedStatus))
        assignDriversStatusList.add(getString(R.string.inProgressStatus))
        assignDriversStatusList.add(getString(R.string.doneStatus))


        assignDriversStatusSpinnerAdapter =
            TaskStatusSpinnerAdapter(this, assignDriversStatusList)
        viewBinding.spinnerAssignDriversStatus.adapter = assignDriversStatusSpinnerAdapter
        viewBinding.spinnerAssignDriversStatus.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View?,
                position: Int,
                l: Long
            ) {

                // Selecting index 0 keeps the previous value, for example the 2 set for a reserved
                // task.
                when (position) {
                    1 -> {
                        assignDriversTaskStatus = 3
                    }
                    2 -> {
                        assignDriversTaskStatus = 4
                    }
                }
                gone(viewBinding.tvStatusAssignDriversError)
            }


            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }

    override fun onDeleteTruckFromAssignTrucksTask(position: Int, mainTruckListPosition: Int) {
        // The request is sent only when waitReply is exactly false; a null model or a null
        // waitReply stops it. position is used as an index into the model's driversList, which the
        // adapter rows were copied from at the last redraw.
        if (mainTasksMainModel?.assignDriverTaskModel?.waitReply == false){
            globalPreferences.userData?.let { user ->
                mainTasksMainModel?.assignDriverTaskModel?.let {
                    tasksViewModel.deleteAssignDriver(
                        user.userID,
                        it.id,
                        it.driversList!![position].id,
                        langApiID
                    )
                }
            }
        }

    }

    private fun setupAssignedRunnersFOrDriversTaskRecyclerView() {
        runnersListForDrivers = ArrayList()

        // The adapter keeps runnersListForDrivers, which later redraws clear and refill instead of
        // replacing.
        assignedRunnersForDriversTaskAdapter = AssignRunnerAdapter(runnersListForDrivers)

        assignedRunnersForDriversTaskAdapter.let { adapter ->
            viewBinding.recyclerAssignedRunnerForDriverTask.apply {
                this.layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
                this.adapter = adapter
                // Nested scrolling stays on for both runner lists and the images grid.
                this.isNestedScrollingEnabled = true
            }
        }
    }

    private fun setupContainersStatusSpinner() {
        containersStatusList = ArrayList()
        containersStatusList.add(getString(R.string.reservedStatus))
        containersStatusList.add(getString(R.string.inProgressStatus))
        containersStatusList.add(getString(R.string.doneStatus))

        // Index 1 and 2 map to 3 and 4 in the listener below; index 0 is not handled.
        containersStatusSpinnerAdapter = TaskStatusSpinnerAdapter(this, containersStatusList)
        viewBinding.spinnerContainersImagesStatus.adapter = containersStatusSpinnerAdapter

        viewBinding.spinnerContainersImagesStatus.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // status codes: 3 = in progress, 4 = done
                    when (position) {
                        1 -> {
                            containerImageTaskStatus = 3
                        }
                        2 -> {
                            containerImageTaskStatus = 4
                        }
                    }
                    gone(viewBinding.tvStatusContainersImagesError)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }

            }
    }

    private fun setupAssignRunnersForContainersImagesTask() {
        runnersListForContainersImages = ArrayList()
        // The adapter gets the list that updateRecyclerAssignedRunnerForContainerTask refills.
        assignedRunnersForContainersTaskAdapter = AssignRunnerAdapter(runnersListForContainersImages)
        viewBinding.recyclerAssignedRunnerForContainerTask.apply {
            layoutManager = linearLayoutManager(this, RecyclerView.VERTICAL)
            adapter = assignedRunnersForContainersTaskAdapter
            isNestedScrollingEnabled = true
        }
    }

    //########################################## Containers Images Task ###########################//
    private fun setupContainerImagesRecyclerView() {
        containerImagesTaskList = ArrayList()
        containersImagesAdapter = ContainersImagesAdapter(object :
            ContainersImagesAdapter.SetOnAttachedFileViewSelected {
            // url is the image the adapter reports for the tapped row. position goes on to
            // onEditContainerImage as an index into the model's pictures list.
            override fun onAttachedFileSelected(position: Int, url: String) {
                // a finished task (status 4) only shows the image, otherwise it can be edited
                val itemForOpenOnlyImage =
                    mainTasksMainModel?.containerPicturesTaskModel != null && mainTasksMainModel?.containerPicturesTaskModel!!.status == 4
                        if (itemForOpenOnlyImage) {
                            openImageZoomDialog(url, null)
                        } else {
                            onEditContainerImage(position, url)
                        }
            }

        }, containerImagesTaskList)
        containersImagesManager = GridLayoutManager(this, 4)

        viewBinding.recyclerContainerImage.apply {
            layoutManager = containersImagesManager
            adapter = containersImagesAdapter
            isNestedScrollingEnabled = true
        }

    }

    private fun onEditContainerImage(position: Int, itemUrl : String) {
        // Set first, so an image picked from inside the dialog goes back to this dialog through
        // setImage.
        taskType = 3
        val trucksList = ArrayList<TruckDetailsInTasks>()
        // A placeholder truck with id 0 and the assignTruck label is put first when trucks exist.
        // When assignedTrucksList is null the dialog gets an empty list.
        mainTasksMainModel?.containerPicturesTaskModel?.assignedTrucksList?.let { trucks ->
            trucksList.clear()
            trucksList.add(TruckDetailsInTasks(0, getString(R.string.assignTruck), 0, null, 0, false))
            trucksList.addAll(trucks)
        }


        // The dialog opens with the picture's id and notes, taken with !! from
        // containersPicturesList at position, so the list must be non-null and contain that
        // position.
        containerImageDialog = ContainerImageDialog(
            this,
            this,
            mainTasksMainModel?.containerPicturesTaskModel?.containersPicturesList!![position].id,
            itemUrl,
            mainTasksMainModel?.containerPicturesTaskModel?.containersPicturesList!![position].notes,
            "",
            null,
            trucksList
        )
        // A support runner's dialog gets the number of pictures assigned to them, found by
        // matching the stored user id. Other users get -1. A support runner missing from the list
        // leaves the dialog's value unset.
        if (mainTasksMainModel!!.containerPicturesTaskModel!!.isSubRunner) {
            for (subRunner in mainTasksMainModel!!.containerPicturesTaskModel!!.supportRunnersList.orEmpty()) {
                if (subRunner.id == globalPreferences.userData!!.userID) {
                    containerImageDialog?.setNumberOfAssign(subRunner.assignedNumber)
                    break
                }
            }
        }else{containerImageDialog?.setNumberOfAssign(-1)}

        containerImageDialog?.show()

    }

    private fun updateRecyclerAssignedRunnerForContainerTask(containerPicturesTaskModel: ContainerPicturesTaskModel) {
        // A null supportRunnersList leaves the previous rows in place.
        containerPicturesTaskModel.supportRunnersList?.let { supportRunnerList ->
            runnersListForContainersImages.clear()
            runnersListForContainersImages.addAll(supportRunnerList)
            assignedRunnersForContainersTaskAdapter.notifyDataSetChanged()
        }
    }

    private fun updateRecyclerContainersImagesTask(
        containerPicturesTaskModel: ContainerPicturesTaskModel,
        taskStatus: Int
    ) {
        // A null pictures list keeps the old thumbnails. Otherwise the shared list is refilled and
        // the whole grid redraws.
        containerPicturesTaskModel.containersPicturesList?.let { images ->
            containerImagesTaskList.clear()
            containerImagesTaskList.addAll(images)
            containersImagesAdapter.notifyDataSetChanged()
        }
    }

    private fun setupClickEventListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // taskType is set before the dialog opens, so the picked image or PDF is stored as the
        // release letter attachment.
        viewBinding.containerAttachedReleaseLetterListener.setOnClickListener {
            viewBinding.tvAttachReleaseLetterError.gone()
            taskType = 1
            attachedFilesDialog.show()
        }

        // The action depends on the cached status: 1 reserves, and 2 or 3 run the checks in
        // updateReleaseLetterTask. A null status or 4 does nothing, and a reserve without stored
        // user data sends nothing.
        viewBinding.btnActionReleaseLetter.setOnClickListener {

            mainTasksMainModel?.let {
                // status 1 reserves the task, 2 and 3 open its update
                when (it.releaseLetterTaskModel?.status) {
                    1 -> {

                        val userData = globalPreferences.userData
                        userData?.let { userData ->
                            taskType = 1
                            tasksViewModel.reserveTask(
                                runnerId = userData.userID,
                                taskId = it.releaseLetterTaskModel!!.id,
                                langApiID = langApiID
                            )
                        }
                    }
                    2 -> {
                        taskType = 1
                        updateReleaseLetterTask(it)
                    }
                    3 -> {
                        taskType = 1
                        updateReleaseLetterTask(it)
                    }
                    else -> {}
                }

            }

        }

        // A locally picked image takes precedence over the server attachFile. When neither exists
        // the tap does nothing.
        viewBinding.ivAttachReleaseLetterPlaceHolder.setOnClickListener {
            if (releaseLetterImageUri != null) {
                openImageZoomDialog("", releaseLetterImageUri)
            } else {
                if (mainTasksMainModel?.releaseLetterTaskModel?.attachFile != null) {
                    mainTasksMainModel?.releaseLetterTaskModel?.attachFile?.let { attachFile ->
                        openImageZoomDialog(attachFile, null)
                    }
                }
            }
        }

        viewBinding.tvAttachReleaseLetterFile.setOnClickListener {

            // A local PDF with a known MIME type is opened from the device. Without a local PDF
            // the server attachFile is opened through openPdfUrl.
            if (releaseLetterFilePDF != null && releaseLetterFileType != null) {
                if (releaseLetterFileType != "") {
                    showLocalUploadedFile(
                        releaseLetterFilePDF!!,
                        releaseLetterFileType,
                        "com.fenbetia.services",
                        this
                    )
                }
            } else {
                if (mainTasksMainModel?.releaseLetterTaskModel?.attachFile != null) {
                    openPdfUrl(mainTasksMainModel?.releaseLetterTaskModel?.attachFile)
                }
            }
        }

        // Same routing as the release letter button, with taskType 4 so that the response patches
        // the export statement.
        viewBinding.btnActionExportStatement.setOnClickListener {

            mainTasksMainModel?.let {
                when (it.exportStatementTaskModel?.status) {
                    1 -> {
                        val userData = globalPreferences.userData
                        userData?.let { userData ->
                            taskType = 4
                            tasksViewModel.reserveTask(
                                runnerId = userData.userID,
                                taskId = it.exportStatementTaskModel!!.id,
                                langApiID = langApiID
                            )
                        }
                    }
                    2 -> {
                        taskType = 4
                        updateExportStatementTask(it)
                    }
                    3 -> {
                        taskType = 4
                        updateExportStatementTask(it)
                    }
                    else -> {}
                }

            }
        }

        // taskType 4 sends the picked file into the export statement fields.
        viewBinding.containerAttachedExportStatementListener.setOnClickListener {
            viewBinding.tvAttachExportStatemnetError.gone()
            taskType = 4
            attachedFilesDialog.show()
        }

        // The local image comes before the server file, as for the release letter placeholder.
        viewBinding.ivAttachedExportStatementPlaceholder.setOnClickListener {
            if (exportStatementImageUri != null) {
                openImageZoomDialog("", exportStatementImageUri)
            } else {
                if (mainTasksMainModel?.exportStatementTaskModel?.attachFile != null)
                    mainTasksMainModel?.exportStatementTaskModel?.attachFile?.let { attachFile ->
                        openImageZoomDialog(attachFile, null)
                    }
            }
        }


        // A local PDF is preferred. Otherwise the server attachFile opens.
        viewBinding.tvAttachedExportStatementFile.setOnClickListener {

            if (exportStatementFilePDF != null && exportStatementFileType != null) {
                if (exportStatementFileType != "") {
                    showLocalUploadedFile(
                        exportStatementFilePDF!!,
                        exportStatementFileType,
                        "com.fenbetia.services",
                        this
                    )
                }
            } else {
                if (mainTasksMainModel?.exportStatementTaskModel?.attachFile != null) {
                    openPdfUrl(mainTasksMainModel?.exportStatementTaskModel?.attachFile)
                }
            }
        }

        //assign driver
        viewBinding.btnActionAssignDrivers.setOnClickListener {

            // Reserve for status 1, update for 2 and 3, with taskType 2 so that the response
            // patches the assign-driver sub-model.
            mainTasksMainModel?.let {
                when (it.assignDriverTaskModel?.status) {
                    1 -> {
                        val userData = globalPreferences.userData
                        userData?.let { userData ->
                            taskType = 2
                            tasksViewModel.reserveTask(
                                runnerId = userData.userID,
                                taskId = it.assignDriverTaskModel!!.id,
                                langApiID = langApiID
                            )
                        }
                    }
                    2 -> {
                        taskType = 2
                        updateAssignDriversTask(it)
                    }
                    3 -> {
                        taskType = 2
                        updateAssignDriversTask(it)
                    }
                    else -> {}
                }

            }
        }


        // For example, if trucks 11 and 12 have driverIDs 5 and 7 and driversList holds driver 7,
        // truck 12 starts selected. Without a trucksList no dialog opens. The isCompanyMersic flag
        // passes false when it is null.
        viewBinding.btnAssignDrivers.setOnClickListener {
            // the trucks of the drivers already assigned start selected
            mainTasksMainModel?.trucksList?.let { trucks ->
                assignDriversDialog = AssignDriversDialog(this, trucks, trucks.filter { t -> driversList.any { it.id == t.driverID } },
                    this, mainTasksMainModel?.isCompanyMersic == true).apply { show() }
            }
        }

        // The dialog is built with type 1 and the task's NoOfTrucks. Both assignDriverTaskModel
        // and runnerList must be non-null here.
        viewBinding.btnAssignRunnerForDrivers.setOnClickListener {
            if (mainTasksMainModel?.runnerList != null) {
                assignRunnerDialog = AssignRunnerDialog(
                    this,
                    mainTasksMainModel!!.runnerList!!,
                    1,
                    setOnAssignRunner = this,
                    mainTasksMainModel!!.assignDriverTaskModel!!.NoOfTrucks
                )
                assignRunnerDialog!!.show()
            }
        }


        // taskType 2 makes handelAcceptRunnerHelp patch the assign-driver sub-model.
        viewBinding.btnAcceptHelpAssignDriversTask.setOnClickListener {
            val userData = globalPreferences.userData
            userData?.let { userModel ->
                taskType = 2
                if (mainTasksMainModel != null) {
                    tasksViewModel.acceptRunnerHelp(
                        userId = userModel.userID,
                        taskID = mainTasksMainModel!!.assignDriverTaskModel!!.id,
                        lang = langApiID
                    )
                }
            }
        }

        // taskType 2 makes handelRejectRunnerHelp reload the request after a success.
        viewBinding.btnRejectHelpAssignDriversTask.setOnClickListener {
            val userData = globalPreferences.userData
            userData?.let { userModel ->
                taskType = 2
                if (mainTasksMainModel != null) {
                    tasksViewModel.rejectRunnerHelp(
                        userId = userModel.userID,
                        taskID = mainTasksMainModel!!.assignDriverTaskModel!!.id,
                        lang = langApiID
                    )
                }
            }
        }


        // Reserve for status 1, update for 2 and 3. taskType 3 routes the response to the
        // container pictures sub-model.
        viewBinding.btnActionContainerImage.setOnClickListener {

            mainTasksMainModel?.let {
                when (it.containerPicturesTaskModel?.status) {
                    1 -> {

                        val userData = globalPreferences.userData
                        userData?.let { userData ->
                            taskType = 3
                            tasksViewModel.reserveTask(
                                runnerId = userData.userID,
                                taskId = it.containerPicturesTaskModel!!.id,
                                langApiID = langApiID
                            )
                        }
                    }
                    2 -> {
                        taskType = 3
                        updateAssignContainersImageTask(it)
                    }
                    3 -> {
                        taskType = 3
                        updateAssignContainersImageTask(it)
                    }
                    else -> {}
                }

            }
        }


        // Type 2 makes onAssignRunner target the container pictures task, and noOfContainers is
        // passed as the dialog's limit.
        viewBinding.btnAssignRunnerForContainer.setOnClickListener {
            if (mainTasksMainModel?.runnerList != null) {
                assignRunnerDialog = AssignRunnerDialog(
                    this, mainTasksMainModel!!.runnerList!!, 2,
                    setOnAssignRunner = this,
                    mainTasksMainModel!!.containerPicturesTaskModel!!.noOfContainers
                )
                assignRunnerDialog!!.show()
            }
        }

        // Opens the picture dialog for a new image: picId 0 and no URL or notes.
        // onContainerImageTaskSave turns id 0 into a null picID when it adds the image.
        viewBinding.btnUploadContainerImage.setOnClickListener {
            taskType = 3
            val assignedTrucksList = ArrayList<TruckDetailsInTasks>()
            if (mainTasksMainModel?.containerPicturesTaskModel?.assignedTrucksList != null) {
                assignedTrucksList.clear()
                assignedTrucksList.add(
                    TruckDetailsInTasks(
                        id = 0, truckNumber = getString(R.string.assignTruck),
                        driverID = 0, truckType = 0, isSelected = false
                    )
                )
                assignedTrucksList.addAll(mainTasksMainModel!!.containerPicturesTaskModel!!.assignedTrucksList!!)
            }
            containerImageDialog = ContainerImageDialog(
                this,
                this,
                0,
                null,
                null,
                "",
                null,
                assignedTrucksList
            )


            // As in onEditContainerImage, a support runner's dialog gets their assigned count, and
            // other users get -1.
            if (mainTasksMainModel!!.containerPicturesTaskModel!!.isSubRunner) {
                for (runner in mainTasksMainModel!!.containerPicturesTaskModel!!.supportRunnersList.orEmpty()) {
                    if (runner.id == globalPreferences.userData!!.userID) {
                        containerImageDialog?.setNumberOfAssign(runner.assignedNumber)
                        break
                    }
                }
            } else {
                containerImageDialog?.setNumberOfAssign(-1)
            }

            containerImageDialog?.show()
        }

        //container images
        viewBinding.btnRejectHelpContainersImagesTask.setOnClickListener {
            // taskType 3 makes a successful reject reload the request.
            val userData = globalPreferences.userData
            userData?.let { userModel ->
                taskType = 3
                if (mainTasksMainModel != null) {
                    tasksViewModel.rejectRunnerHelp(
                        userId = userModel.userID,
                        taskID = mainTasksMainModel!!.containerPicturesTaskModel!!.id,
                        lang = langApiID
                    )
                }
            }
        }

        // taskType 3 makes the accept response patch the container pictures sub-model.
        viewBinding.btnAcceptHelpContainersImagesTask.setOnClickListener {
            val userData = globalPreferences.userData
            userData?.let { userModel ->
                taskType = 3
                if (mainTasksMainModel != null) {
                    tasksViewModel.acceptRunnerHelp(
                        userId = userModel.userID,
                        taskID = mainTasksMainModel!!.containerPicturesTaskModel!!.id,
                        lang = langApiID
                    )
                }
            }
        }


    }

    private fun updateReleaseLetterTask(task: TaskMainModel) {

        // Two checks run: some file must exist, either a pending Base64 or an attachFile on the
        // model, and the chosen status must be 3 or 4. For example, with no pending file, a stored
        // attachFile and status 3, the request sends null file fields, status 3 and the trimmed
        // note.
        readyToProceed = true

        // The inner if is the whole body of this if, so the attach error shows only when both the
        // pending file and the stored file are missing.
        if (releaseLetterFileBase64 == "")
            if (task.releaseLetterTaskModel?.attachFile == null) {
                readyToProceed = false

                with(viewBinding.tvAttachReleaseLetterError) {
                    visible()
                }
            }

        if (releaseLetterTaskStatus == 1 ||
            releaseLetterTaskStatus == 2 ||
            releaseLetterTaskStatus == 0
        ) {
            readyToProceed = false
            viewBinding.tvStatusReleaseLetterError.visible()
        }

        if (readyToProceed)

            globalPreferences.userData?.apply {
                tasksViewModel.updateTask(
                    userID = userID,
                    taskId = task.releaseLetterTaskModel!!.id,
                    // step id of the release letter task
                    taskType = 1,
                    fileBase64 = releaseLetterFileBase64.takeIf { releaseLetterFileBase64 != "" },
                    fileExtension = releaseLetterFileExtension.takeIf { releaseLetterFileBase64 != "" },
                    taskStatus = releaseLetterTaskStatus,
                    langApiID = langApiID,

                    viewBinding.etReleaseLetterNote.text.toString().trim()
                )
            }
    }

    private fun updateExportStatementTask(task: TaskMainModel) {

        readyToProceed = true

        // Same file check as the release letter, written with isEmpty.
        if (exportStatementFileBase64.isEmpty())
            if (task.exportStatementTaskModel?.attachFile == null) {
                readyToProceed = false

                with(viewBinding.tvAttachExportStatemnetError) {
                    visible()
                }
            }

        // Status values 0 to 2 show the status error and block the request.
        if (exportStatementTaskStatus == 1 ||
            exportStatementTaskStatus == 2 ||
            exportStatementTaskStatus == 0
        ) {
            readyToProceed = false
            viewBinding.tvStatusExportStatementError.visible()
        }

        if (readyToProceed)

            globalPreferences.userData?.apply {
                tasksViewModel.updateTask(
                    userID = userID,
                    taskId = task.exportStatementTaskModel!!.id,
                    // step id of the export statement task
                    taskType = 4,
                    fileBase64 = exportStatementFileBase64.takeIf { exportStatementFileBase64.isNotEmpty() },
                    fileExtension = exportStatementFileExtension.takeIf { exportStatementFileBase64.isNotEmpty() },
                    taskStatus = exportStatementTaskStatus,
                    langApiID = langApiID,

                    viewBinding.etExportStatementNote.text.toString().trim()
                )
            }
    }

    private fun updateAssignDriversTask(task: TaskMainModel) {

        readyToProceed = true

        // The assign drivers task has no attachment, so only the status gate applies and both file
        // fields are sent as null.
        if (assignDriversTaskStatus == 1 ||
            assignDriversTaskStatus == 2 ||
            assignDriversTaskStatus == 0
        ) {
            readyToProceed = false
            viewBinding.tvStatusAssignDriversError.visible()
        }

        if (readyToProceed)

            globalPreferences.userData?.apply {
                tasksViewModel.updateTask(
                    userID = userID,
                    taskId = task.assignDriverTaskModel!!.id,
                    // step id of the assign drivers task
                    taskType = 2,
                    fileBase64 = null,
                    fileExtension = null,
                    taskStatus = assignDriversTaskStatus,
                    langApiID = langApiID,

                    viewBinding.etAssignDriversNote.text.toString().trim()
                )
            }
    }

    private fun updateAssignContainersImageTask(task: TaskMainModel) {

        readyToProceed = true

        // Container pictures are saved through addContainerImage. This update sends only the
        // status, with null file fields and an empty note.
        if (containerImageTaskStatus == 1 ||
            containerImageTaskStatus == 2 ||
            containerImageTaskStatus == 0
        ) {
            readyToProceed = false
            viewBinding.tvStatusContainersImagesError.visible()
        }

        if (readyToProceed)

            globalPreferences.userData?.apply {
                tasksViewModel.updateTask(
                    userID = userID,
                    taskId = task.containerPicturesTaskModel!!.id,
                    // step id of the containers images task
                    taskType = 3,
                    fileBase64 = null,
                    fileExtension = null,
                    taskStatus = containerImageTaskStatus,
                    langApiID = langApiID,

                    ""
                )
            }
    }

    /**
     * 0 opens the image source dialog. 1 goes through the storage permission check to the PDF
     * chooser. Other values only close the attach dialog.
     */
    override fun setOnAttachedMethodSelected(attachedMethod: Int) {
        attachedFilesDialog.dismiss()

        when (attachedMethod) {
            0 -> {
                openCameraChooser()
            }
            1 -> {
                checkStoragePermissions()
            }
        }
    }

    private fun openImageZoomDialog(imageUrl: String, imageUri: Uri?) {
        // Takes either a local URI with an empty URL, or a URL with a null URI, depending on the
        // caller.
        zoomImageDialog = ZoomImageDialog(this, imageUri, imageUrl).apply { show() }
    }

    /**
     * Called back from ContainerImageDialog. It opens the image source dialog, and taskType 3, set
     * when the dialog opened, routes the result back to that dialog.
     */
    override fun onContainersImagesTaskUploaded() {
        openCameraChooser()
    }

    override fun onContainerImageTaskSave(
        imageBase64: String,
        imageException: String,
        imageNote: String,
        picId: Int,
        containerNumber: String,
        assignTruckId: Int
    ) {

        // picId 0 adds a new picture with a null picID. Any other id updates that picture. The
        // container pictures sub-model must be non-null in both branches.
        if (picId == 0)
            globalPreferences.userData?.also {
                tasksViewModel.addContainerImage(
                    userId = it.userID,
                    taskId = mainTasksMainModel!!.containerPicturesTaskModel!!.id,
                    imageBase64 = imageBase64,
                    imageException = imageException,
                    note = imageNote,
                    lang = langApiID,
                    picID = null,
                    containerNumber,
                    assignedTruckID = assignTruckId
                )
            }
        else
            globalPreferences.userData?.also {
                tasksViewModel.addContainerImage(
                    userId = it.userID,
                    taskId = mainTasksMainModel!!.containerPicturesTaskModel!!.id,
                    imageBase64 = imageBase64,
                    imageException = imageException,
                    note = imageNote,
                    lang = langApiID,
                    picID = picId,
                    containerNumber,
                    assignedTruckID = assignTruckId
                )
            }
    }

    private fun openCameraChooser() {
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
            .apply { show() }
    }

    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {

        // A new picker is built for each selection. Its activity result goes through
        // activityLauncher back into the picker, which reports a URI to setImage.
        imagePicker = ImagePicker(this, null,
            object : SetOnImagePickedListeners {

                override fun onImagePicked(imageUri: Uri) {
                    setImage(imageUri)
                }

                override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                    activityLauncher.launch(imageIntent) { result ->
                        imagePicker?.onActivityResult(requestCode, result.resultCode, result.data)
                    }
                }
            })

        // Selection 0 asks the picker for mode 1, and any other value asks for mode 2.
        if (attachedMethod == 0)
            imagePicker!!.choosePicture(1)
        else
            imagePicker!!.choosePicture(2)
    }

    private fun setImage(imagUri: Uri) {
        try {

            // A stream or decode failure, including a null bitmap reaching bitmap.width, lands in
            // the catch and shows pickRightImage.
            val pictureStream = contentResolver.openInputStream(imagUri)
            val bitmap = BitmapFactory.decodeStream(pictureStream)
            // Each side is scaled to 40% and rounded: a 4000×3000 photo becomes 1600×1200 before
            // Base64 encoding.
            val finalBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * .4f).roundToInt(),
                (bitmap.height * .4f).roundToInt(),
                true
            )

            // Only sections 1 and 4 store the scaled Base64. Section 3 passes the raw URI to the
            // open container dialog, and other taskType values drop the image.
            when (taskType) {

                1 -> {
                    releaseLetterImageUri = imagUri
                    // The Base64 is taken from the scaled bitmap, while Glide shows the original
                    // URI.
                    releaseLetterFileBase64 = finalBitmap.getStringBase64Image()
                    releaseLetterFileExtension = "jpg"

                    Glide.with(this).asBitmap()
                        .load(releaseLetterImageUri)
                        .into(viewBinding.ivAttachReleaseLetterPlaceHolder)

                    // The image replaces any pending PDF: the PDF file and its MIME type are
                    // cleared and the image placeholder is shown.
                    resetReleaseLetterFilePlaceHolder(true)
                }

                3 -> {
                    containerImageDialog?.onGetImage(imagUri)
                }

                4 -> {
                    exportStatementImageUri = imagUri
                    exportStatementFileBase64 = finalBitmap.getStringBase64Image()
                    exportStatementFileExtension = "jpg"

                    Glide.with(this).asBitmap()
                        .load(exportStatementImageUri)
                        .into(viewBinding.ivAttachedExportStatementPlaceholder)

                    resetExportStatementFilePlaceHolder(true)
                }
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.pickRightImage), this)
        }
    }

    private fun checkStoragePermissions() {
        // With the permission already granted the chooser opens at once. Otherwise the request
        // uses REQUEST_CHECK_PERMISSION_READ_STORAGE, and onRequestPermissionsResult opens the
        // chooser if the user grants it.
        if (ActivityCompat.checkSelfPermission(
                this,
                Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        )
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CHECK_PERMISSION_READ_STORAGE
            )
        else
            openFileChooser()
    }

    private fun openFileChooser() {
        // Both the intent type and EXTRA_MIME_TYPES limit the picker to PDF, and
        // prepareReleaseLetterFilePDf and prepareExportStatementFilePDf check the extension again.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/pdf" }
        val mimetypes = arrayOf("application/pdf")

        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)

        // A cancelled pick is ignored. On success the returned URI, possibly null, goes to
        // prepareUploadedFile.
        activityLauncher.launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK)
                prepareUploadedFile(result.data?.data)
        }
    }

    private fun prepareUploadedFile(filePath: Uri?) {
        try {
            // A null URI does nothing. taskType values other than 1 and 4 ignore the file, and any
            // exception from copying or encoding becomes the error_happened toast.
            filePath?.also {
                when (taskType) {

                    1 -> {

                        prepareReleaseLetterFilePDf(filePath)
                    }

                    4 -> {
                        prepareExportStatementFilePDf(filePath)
                    }
                }
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.error_happened), this)
        }
    }

    @Throws(IOException::class)
    private fun prepareReleaseLetterFilePDf(imageUri: Uri) {
        // The URI is copied to a local File first, because the extension check, the Base64
        // encoding and the later local viewing all work on that file.
        releaseLetterFilePDF = FileUtil.from(this, imageUri)
        if (releaseLetterFilePDF != null) {
            // The comparison is case-insensitive, so "scan.PDF" is accepted. A rejected file is
            // cleared, but an earlier pending Base64 keeps its value.
            if (releaseLetterFilePDF!!.extension.lowercase(Locale.getDefault()) == "pdf") {
                releaseLetterFileExtension = "pdf"
                releaseLetterFileBase64 = convertFileToBase64(releaseLetterFilePDF)
                // toString turns a null MIME type into the text "null", which is not empty, so the
                // PDF label still tries to open the local file.
                releaseLetterFileType = contentResolver.getType(imageUri).toString()
                // The PDF replaces any pending image URI, and the text label takes the place of
                // the image placeholder.
                resetReleaseLetterFilePlaceHolder(false)
            } else {
                releaseLetterFilePDF = null
                toastShort(getString(R.string.notsupportedExtension), this)
            }
        } else toastShort(getString(R.string.notsupportedExtension), this)
    }

    @Throws(IOException::class)
    private fun prepareExportStatementFilePDf(imageUri: Uri) {
        // Same flow as the release letter PDF, storing into the export statement fields.
        exportStatementFilePDF = FileUtil.from(this, imageUri)
        if (exportStatementFilePDF != null) {
            if (exportStatementFilePDF!!.extension.lowercase(Locale.getDefault()) == "pdf") {
                exportStatementFileExtension = "pdf"
                exportStatementFileBase64 = convertFileToBase64(exportStatementFilePDF)
                exportStatementFileType = contentResolver.getType(imageUri).toString()
                resetExportStatementFilePlaceHolder(false)
            } else {
                exportStatementFilePDF = null
                toastShort(getString(R.string.notsupportedExtension), this)
            }
        } else toastShort(getString(R.string.notsupportedExtension), this)
    }

    private fun resetReleaseLetterFilePlaceHolder(isImage: Boolean) {
        // The image and the PDF are kept mutually exclusive: showing one clears the pending state
        // of the other, so a tap on the preview opens the attachment that will be sent.
        if (isImage) {
            viewBinding.tvAttachReleaseLetterFile.gone()
            viewBinding.ivAttachReleaseLetterPlaceHolder.visible()
            releaseLetterFilePDF = null
            releaseLetterFileType = ""
        } else {
            viewBinding.tvAttachReleaseLetterFile.visible()
            viewBinding.ivAttachReleaseLetterPlaceHolder.gone()
            releaseLetterImageUri = null
        }

        viewBinding.containerReleaseLetterDocumentPlaceHolder.visible()
    }

    private fun resetExportStatementFilePlaceHolder(isImage: Boolean) {
        if (isImage) {
            viewBinding.tvAttachedExportStatementFile.gone()
            viewBinding.ivAttachedExportStatementPlaceholder.visible()
            exportStatementFilePDF = null
            exportStatementFileType = ""
        } else {
            viewBinding.tvAttachedExportStatementFile.visible()
            viewBinding.ivAttachedExportStatementPlaceholder.gone()
            exportStatementImageUri = null
        }

        viewBinding.containerExportStatementDocumentPlaceHolder.visible()
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the storage request is handled here; an empty grantResults counts as a refusal.
        // Other request codes go to the image picker once it exists.
        if (requestCode == REQUEST_CHECK_PERMISSION_READ_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                openFileChooser()
            }
            return
        } else {
            // The ImagePicker will handle cases of permission checking.
            if (::imagePicker.isInitialized)
                imagePicker.handelPermissionsResult(requestCode, grantResults)
        }
    }

    private fun openPdfUrl(attachFile: String?) {
        // A null attachment does nothing.
        attachFile?.let { showUploadedFile(it, this) }
    }

    override fun onTrucksListSelected(trucksIdsList: List<Int>) {
        globalPreferences.userData?.let {
            // Selected truck ids are turned into driver ids before sending. For example, trucks
            // [3, 9] with driverIDs 5 and 7 send [5, 7]. first throws when an id is missing from
            // trucksList.
            tasksViewModel.assignDriver(
                it.userID,
                mainTasksMainModel?.assignDriverTaskModel!!.id,
                trucksIdsList.map { id -> mainTasksMainModel!!.trucksList!!.first { it.id == id }.driverID },
                langApiID
            )
        }
    }

    override fun onAssignRunner(runnerId: Int, taskTypeOfAssignRunner: Int, numberOfHelp: Int) {
        // Stored so that handelAssignRunner, which receives the response later, knows which
        // sub-model to patch.
        this.taskTypeOfAssignRunner = taskTypeOfAssignRunner
        globalPreferences.userData?.let {
            tasksViewModel.assignRunner(
                it.userID,
                if (taskTypeOfAssignRunner == 1) {
                    mainTasksMainModel!!.assignDriverTaskModel!!.id
                } else {
                    mainTasksMainModel!!.containerPicturesTaskModel!!.id
                },
                runnerId,
                numberOfHelp,
                langApiID
            )

        }
    }

    private fun setupAssignedDriversRecyclerView() {
        driversList = ArrayList()
        // one row per assigned driver, with that driver's truck from the trucks list
        val rows = object : AbstractList<TruckDetailsInTasks>() {
            override val size: Int get() = driversList.size
            override fun get(index: Int) = driversList[index].let { d ->
                TruckDetailsInTasks(d.id, mainTasksMainModel?.trucksList?.firstOrNull { it.driverID == d.id }?.truckNumber, d.id, d.name, 0, false)
            }
        }
        assignedTrucksAdapter = AssignedTrucksAdapter(rows, 0, true, this, 0)
        viewBinding.recyclerAssignedDrivers.apply {
            layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
            adapter = assignedTrucksAdapter
        }
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    fun onDeleteTruck(position: Int) {
    }

}
