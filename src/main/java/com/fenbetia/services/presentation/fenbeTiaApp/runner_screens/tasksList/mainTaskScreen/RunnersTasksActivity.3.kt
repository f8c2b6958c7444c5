package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerPicturesTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.DriverTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.ExportStatementTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.ReleaseLetterTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.AcceptHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp.RejectHelpTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.deleteDriverAssignResp.DeleteDriverAssignResp
import com.fenbetia.services.domain.models.pies.tasksResponse.updateTask.UpdateTaskResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import dagger.hilt.android.AndroidEntryPoint

// Handlers that apply accept, reject, delete-assign and update task responses to the main task model.
@AndroidEntryPoint
class RunnersTasksActivity : BaseActivity<ActivityRunnerTasksListBinding>(),
    PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener,
    AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected,
    AssignRunnerDialog.SetOnAssignRunner,
    AssignedTrucksAdapter.SetOnDeleteTruck {

    /**
     * Null until a task has been loaded; every handler goes through ?. so a response arriving
     * before then changes nothing and shows no toast.
     */
    private var mainTasksMainModel: TaskMainModel? = null
    /**
     * Selects which sub-model of mainTasksMainModel a response is applied to: 1 release letter, 2
     * assign drivers, 3 container pictures, 4 export statement. Any other value makes the handlers
     * with a when do nothing.
     */
    private var taskType = 0

    /**
     * Pending release-letter file chosen by the user; cleared only after the server returns the
     * updated task.
     */
    private var releaseLetterFileBase64 = ""
    private var releaseLetterFileExtension = ""
    /**
     * Pending export-statement file; same lifecycle as the release-letter pair above.
     */
    private var exportStatementFileBase64 = ""
    private var exportStatementFileExtension = ""


    /**
     * Only task types 2 and 3 react to an accepted help request; for 1 and 4 the response is
     * dropped, including its error message.
     */
    private fun handelAcceptRunnerHelp(acceptHelpTaskResp: AcceptHelpTaskResp) {
        when (taskType) {
            1 -> {}
            2 -> {
                if (acceptHelpTaskResp.status == 1) {
                    mainTasksMainModel?.assignDriverTaskModel?.apply {
                        // A success status with a null task leaves the model and screen untouched
                        // and shows no message.
                        acceptHelpTaskResp.task?.let {
                            this.status = it.status
                            this.statusText = it.statusText
                            this.driversList = it.driversList
                            this.supportRunnersList = it.supportRunnersList
                            this.waitReply = it.waitReply
                            this.subRunner = it.isSubRunner
                            // Redraws from the model just patched, so the screen reflects the
                            // server's lists rather than local edits.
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
                            this.subRunner = it.isSubRunner
                            setUpContainerImagesTaskData(this)
                        }

                    }
                } else toastShort(acceptHelpTaskResp.message, this)
            }
            4 -> {}
        }
    }

    /**
     * A successful rejection reloads the whole task instead of patching fields, since the response
     * is not read beyond status and message.
     */
    private fun handelRejectRunnerHelp(rejectHelpTaskResp: RejectHelpTaskResp) {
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
     * Not keyed on taskType; it always patches the assign-drivers model, which is null-safe if
     * that model is absent.
     */
    private fun handelDeleteDriverAssign(deleteDriverAssignResp: DeleteDriverAssignResp) {
        // Unlike the accept and update paths, waitReply and subRunner are left as they were.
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

    /**
     * On success the message is shown as well as on failure, so the toast appears in both
     * branches.
     */
    private fun handelUpdateTask(updateTaskResp: UpdateTaskResp) {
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
                            // Cleared inside let, so a success with a null task keeps the pending
                            // file for a retry.
                            releaseLetterFileBase64 = ""
                            releaseLetterFileExtension = ""
                        }

                    }
                    // Shown even when the task is null and the screen was not redrawn.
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
                            this.subRunner = it.isSubRunner
                            // Only the type-2 path copies notes alongside the driver and runner
                            // lists; type 3 below does not.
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
                            this.containersPicturesList = it.containersPicturesList
                            this.supportRunnersList = it.supportRunnersList
                            this.waitReply = it.waitReply
                            this.subRunner = it.isSubRunner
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
                            // Same rule as the release letter: the pending file survives when the
                            // response carries no task.
                            exportStatementFileBase64 = ""
                            exportStatementFileExtension = ""
                        }
                    }
                    toastShort(updateTaskResp.message, this)
                } else toastShort(updateTaskResp.message, this)
            }
        }
    }
}
