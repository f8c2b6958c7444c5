package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignDriverResp.AssignDriversResp
import com.fenbetia.services.domain.models.pies.tasksResponse.assignRunnerResp.AssignRunnerResp
import com.fenbetia.services.domain.models.pies.tasksResponse.reserveTask.ReserveTaskResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import dagger.hilt.android.AndroidEntryPoint

/**
 * Screen listing a runner's four task kinds. It keeps the last loaded TaskMainModel and patches it
 * in place from each action response, then re-renders only the affected section, so the list is
 * not reloaded after each action.
 */
@AndroidEntryPoint
class RunnersTasksActivity : AppCompatActivity(),
    PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnContainersImagesTaskUploaded, SwipeRefreshLayout.OnRefreshListener,
    AttachedFilesDialog.OnAttachedMethodSelected, AssignDriversDialog.SetOnDriversListSelected,
    AssignRunnerDialog.SetOnAssignRunner, AssignedTrucksAdapter.SetOnDeleteTruck {
    /**
     * Selects which task section a reserve response updates. 1 is release letter, 2 is assign
     * driver, 3 is container pictures and 4 is export statement. Any other value, including the
     * initial -1, makes handelReserveTask do nothing, and no toast is shown.
     */
    private var taskType = -1
    /**
     * Read by handelAssignRunner. 1 sends the result to the assign-driver section, and every other
     * value, including -1, sends it to the container pictures section.
     */
    private var taskTypeOfAssignRunner = -1
    /**
     * Cleared as soon as a task list response arrives, whatever its status.
     */
    private var getTaskList = false


    private var assignDriversDialog: AssignDriversDialog? = null
    private var assignRunnerDialog: AssignRunnerDialog? = null

    /**
     * Every later handler patches this model. While it is null, action responses only toast or
     * dismiss their dialog and never redraw a section.
     */
    private var mainTasksMainModel: TaskMainModel? = null

    /**
     * Renders each of the four sections that is present and hides each one that is null. The
     * no-tasks error shows only when all four are null. With status 1 but a null taskMainModel,
     * nothing is shown or hidden and the previous model stays.
     */
    private fun handelTasksList(apiResult: TasksResp) {
        getTaskList = false
        if (apiResult.status == 1) {
            val taskMainModel = apiResult.taskMainModel
            if (taskMainModel != null) {
                // Stored before rendering so that later reserve or assign responses have a model
                // to patch.
                mainTasksMainModel = taskMainModel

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

                // Sections were already hidden one by one above. This check only decides between
                // the error and revealing the tasks container.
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
            showError(apiResult.message)
        }
    }

    /**
     * The same response type serves all four sections, so taskType must be set to the section
     * being reserved before the response arrives. Otherwise the fields are copied into the wrong
     * section.
     */
    private fun handelReserveTask(reserveTaskResp: ReserveTaskResp) {
        when (taskType) {

            1 -> {
                //Release Letter
                if (reserveTaskResp.status == 1) {
                    if (mainTasksMainModel != null) {
                        val task = reserveTaskResp.task
                        if (task != null) {
                            // Only these five fields are copied for a release letter. Other fields
                            // keep their earlier values. If the section itself is null, the safe
                            // calls skip every assignment.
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
                            // This section also takes the driver and support runner lists,
                            // waitReply and isSubRunner from the response. A null list in the
                            // response overwrites the stored list.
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
                            // No notes are copied for container pictures, unlike the other three
                            // sections.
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

    /**
     * On success the dialog is dismissed before the model is patched, and no toast is shown. On
     * failure the dialog stays open and only the message is toasted.
     */
    private fun handelAssignDriversList(assignDriversResp: AssignDriversResp) {
        if (assignDriversResp.status == 1) {
            if (assignDriversDialog != null) {
                assignDriversDialog!!.dismiss()
            }

            if (mainTasksMainModel != null) {
                val task = assignDriversResp.task
                if (task != null) {

                    // Only status, status text and the two lists are updated. waitReply,
                    // isSubRunner and notes keep the values from the last load or reserve.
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

    /**
     * Same success and failure pattern as handelAssignDriversList: dismiss on success, toast only
     * on failure.
     */
    private fun handelAssignRunner(assignRunnerResp: AssignRunnerResp) {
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
                        // Unlike the branch above, this one writes the container pictures list
                        // instead of the drivers list.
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
}
