package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.GridLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityRunnersTasksBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerImageDetails
import com.fenbetia.services.domain.models.pies.tasksResponse.Drivers
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp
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
import javax.inject.Inject

/**
 * Screen that shows the tasks of one request. It is split into release letter, export statement,
 * assign drivers and containers images sections, and it routes every TasksViewModel result through
 * one observer.
 */
@AndroidEntryPoint
class RunnersTasksActivity : Hilt_RunnersTasksActivity(), PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener, AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected, AssignRunnerDialog.SetOnAssignRunner,
    AssignedTrucksAdapter.SetOnDeleteTruck {
    lateinit var viewBinding: ActivityRunnersTasksBinding
    private val tasksViewModel: TasksViewModel by viewModels()

    // tasks
    private var mainTasksMainModel: TaskMainModel? = null
    /**
     * This selects how view model errors are shown. When true, errors go to the error view through
     * showError. Otherwise they appear as a toast.
     */
    private var getTaskList = false
    private var taskType = 0
    private var taskTypeOfAssignRunner = 0
    /**
     * This comes from the REQUEST_ID_KEY extra and defaults to 0 when the extra is absent.
     */
    private var requestId: Int = 0

    // release letter task
    private var releaseLetterFileBase64 = ""
    private var releaseLetterFileExtension = ""
    private var releaseLetterFileType = ""
    private var releaseLetterStatusList: ArrayList<String>? = null
    private var releaseLetterStatusSpinnerAdapter: TaskStatusSpinnerAdapter? = null
    private var releaseLetterTaskStatus = 0
    private var releaseLetterFilePDF: File? = null
    private var releaseLetterImageUri: Uri? = null

    // export statement task
    private var exportStatementFileBase64 = ""
    private var exportStatementFileExtension = ""
    private var exportStatementFileType = ""
    private var exportStatementStatusList: ArrayList<String>? = null
    private var exportStatementStatusSpinnerAdapter: TaskStatusSpinnerAdapter? = null
    private var exportStatementTaskStatus = 0
    private var exportStatementFilePDF: File? = null
    private var exportStatementImageUri: Uri? = null

    // assign drivers task
    private var assignDriversStatusList: ArrayList<String>? = null
    private var assignDriversStatusSpinnerAdapter: TaskStatusSpinnerAdapter? = null
    private var assignDriversTaskStatus = 0
    private var driversList: ArrayList<Drivers>? = null
    private var assignDriversDialog: AssignDriversDialog? = null
    private var runnersListForDrivers: ArrayList<Runner>? = null
    private var assignRunnerDialog: AssignRunnerDialog? = null
    private var assignedRunnersForDriversTaskAdapter: AssignRunnerAdapter? = null
    private var assignedTrucksAdapter: AssignedTrucksAdapter? = null

    // containers images task

    private var runnersListForContainersImages: ArrayList<Runner>? = null
    private var containersStatusList: ArrayList<String>? = null
    private var containersStatusSpinnerAdapter: TaskStatusSpinnerAdapter? = null
    private var containerImagesTaskList: ArrayList<ContainerImageDetails>? = null
    private var containersImagesManager: GridLayoutManager? = null
    private var assignedRunnersForContainersTaskAdapter: AssignRunnerAdapter? = null
    private var containersImagesAdapter: ContainersImagesAdapter? = null
    private var containerImageTaskStatus = 0

    @Inject
    lateinit var imagePicker: ImagePicker

    // dialogs
    private var attachedFilesDialog: AttachedFilesDialog? = null
    private var containerImageDialog: ContainerImageDialog? = null
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null
    private var zoomImageDialog: ZoomImageDialog? = null

    /**
     * This is the request code for the read storage permission prompt.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 1000
    /**
     * This defaults to true, so work proceeds unless something clears it.
     */
    private var readyToProceed: Boolean = true

    override fun setViewBinding(): View {
        viewBinding = ActivityRunnersTasksBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        // If the extra is missing, requestId stays 0 and the title shows 0.
        requestId = intent.getIntExtra("REQUEST_ID_KEY", 0)
        viewBinding.tvRequestId.text = getString(R.string.requestIDTitle) + requestId
        // Order matters here. Views and spinners must exist before the observer is registered,
        // because a result can update them.
        setupSomeViews()
        setupClickEventListeners()
        setupTasksViewModel()
        // setupSomeViews hides containerMainTasks, so it must be shown again only after that call.
        viewBinding.containerMainTasks.visible()

    }

    private fun setupSomeViews() {
        attachedFilesDialog = AttachedFilesDialog(this, this)
        // For Arabic the back arrow is mirrored with a negative scaleX so it points the right way
        // in a right-to-left layout. Every other language keeps scaleX at 1.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // All task sections and error labels start hidden. A section appears only when its task
        // data arrives.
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
        // Status, note and attach controls start disabled. They are enabled only once the task
        // state permits editing.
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
        // The upload button is hidden, and assigning a runner is disabled, until the containers
        // images task is loaded.
        viewBinding.btnUploadContainerImage.gone()
        viewBinding.btnAssignRunnerForContainer.isEnabled = false
        viewBinding.containerAcceptanceContainersImagesTaskHelp.gone()


    }

    /**
     * There is one observer for every request type. The loading state shows the shared loading
     * dialog and both other states dismiss it, so each request must end in success or error or the
     * dialog stays up.
     */
    private fun setupTasksViewModel() {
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
                        val apiResult: Any? = result.data
                        // A success with null data is dropped silently. The loading dialog is
                        // already dismissed and no handler runs.
                        if (apiResult != null) {
                            handelTasksViewModelResponse(apiResult)
                        }
                    }
                    // error
                    2 -> {
                        loadingDialog.dismiss()
                        // 0: error message from the backend, -9: access denied
                        if (result.requestCode == 0) {
                            if (getTaskList) {
                                showError("${result.message}")
                            } else {
                                "${result.message}".toastShort(this)
                            }

                        } else if (result.requestCode == -9) {
                            getString(R.string.notAuthorizedMessage).toastShort(this)
                            signOut()

                        } else {
                            if (getTaskList) {
                                showError(getString(R.string.network_check_connection))
                            } else {
                                getString(R.string.network_check_connection).toastShort(this)
                            }
                        }
                    }
                }
            }
        }

    }

    /**
     * Dispatch depends on the runtime type of the response. A type not listed here is ignored
     * after the error view has been hidden.
     */
    private fun handelTasksViewModelResponse(apiResult: Any) {
        // Any successful response clears a previously shown error, including a response that
        // matches no branch below.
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

}
