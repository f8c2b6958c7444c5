package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.net.Uri
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.showLocalUploadedFile
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.ContainerImageDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

/**
 * Each task section on this screen is told apart by taskType. The shared dialogs and view model
 * callbacks rely on it being set before they are opened or called.
 */
@AndroidEntryPoint
class RunnersTasksActivity : BaseRunnerTasksActivity(),
    PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnContainersImagesTaskUploaded, SwipeRefreshLayout.OnRefreshListener,
    AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected,
    AssignRunnerDialog.SetOnAssignRunner,
    AssignedTrucksAdapter.SetOnDeleteTruck {


    /**
     * One picker serves both the release letter and the export statement. taskType, set just
     * before show(), decides which section receives the picked file.
     */
    private lateinit var attachedFilesDialog: AttachedFilesDialog


    /**
     * A locally picked image takes precedence over the server attachment when the preview is
     * tapped.
     */
    private var exportStatementImageUri: Uri? = null
    private var releaseLetterImageUri: Uri? = null

    /**
     * The local file and its type are used together. A file with an empty type opens nothing and
     * does not fall back to the server copy.
     */
    private var releaseLetterFilePDF: File? = null
    private var exportStatementFilePDF: File? = null

    private var releaseLetterFileType: String? = ""
    private var exportStatementFileType: String? = ""
    // 1 release letter, 2 assign drivers, 3 container images, 4 export statement
    private var taskType: Int = 0
    private var containerImageDialog: ContainerImageDialog? = null
    private var assignRunnerDialog: AssignRunnerDialog? = null
    private var mainTasksMainModel: TaskMainModel? = null


    /**
     * Every action below first sets taskType to its section's number (1, 2, 3 or 4) and then calls
     * the dialog or view model, so the result is applied to the matching section.
     */
    private fun setupClickEventListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.containerAttachedReleaseLetterListener.setOnClickListener {
            viewBinding.tvAttachReleaseLetterError.gone()
            // This must be set before show(), because the picker callback uses taskType to route
            // the chosen file to the release letter fields.
            taskType = 1
            attachedFilesDialog.show()
        }

        viewBinding.btnActionReleaseLetter.setOnClickListener {

            // Status 2 and status 3 take the same update path. Any other status, including a null
            // task model, does nothing.
            mainTasksMainModel?.let {
                // status 1 reserves the task, 2 and 3 open its update
                when (it.releaseLetterTaskModel?.status) {
                    1 -> {

                        // If no user is stored, the tap is ignored and no reservation request is
                        // sent.
                        val userData = globalPreferences.userData
                        userData?.let { userData ->
                            taskType = 1
                            tasksViewModel.reserveTask(
                                userId = userData.userID,
                                taskId = it.releaseLetterTaskModel!!.id,
                                lang = langApiID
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

        viewBinding.ivAttachReleaseLetterPlaceHolder.setOnClickListener {
            // A freshly picked image is shown from its Uri with an empty URL. Otherwise the server
            // attachFile is opened as a URL, and if there is neither, nothing happens.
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

            // A local PDF is preferred. The server attachFile is only opened when no local file or
            // type is held.
            if (releaseLetterFilePDF != null && releaseLetterFileType != null) {
                // An empty type means no local file type was recorded, so the tap does nothing
                // here.
                if (releaseLetterFileType != "") {
                    releaseLetterFilePDF!!.showLocalUploadedFile(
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

        viewBinding.btnActionExportStatement.setOnClickListener {

            mainTasksMainModel?.let {
                // This mirrors the release letter button, but uses taskType 4 so that results
                // update the export statement section.
                when (it.exportStatementTaskModel?.status) {
                    1 -> {
                        val userData = globalPreferences.userData
                        userData?.let { userData ->
                            taskType = 4
                            tasksViewModel.reserveTask(
                                userId = userData.userID,
                                taskId = it.exportStatementTaskModel!!.id,
                                lang = langApiID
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

        viewBinding.containerAttachedExportStatementListener.setOnClickListener {
            viewBinding.tvAttachExportStatemnetError.gone()
            // This is set to 4 before the shared picker opens, so the picked file lands in the
            // export statement fields rather than the release letter ones.
            taskType = 4
            attachedFilesDialog.show()
        }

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


        viewBinding.tvAttachedExportStatementFile.setOnClickListener {

            if (exportStatementFilePDF != null && exportStatementFileType != null) {
                if (exportStatementFileType != "") {
                    exportStatementFilePDF!!.showLocalUploadedFile(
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

            mainTasksMainModel?.let {
                // Status 1 reserves the assign-drivers task. Status 2 and status 3 open its
                // update.
                when (it.assignDriverTaskModel?.status) {
                    1 -> {
                        val userData = globalPreferences.userData
                        userData?.let { userData ->
                            taskType = 2
                            tasksViewModel.reserveTask(
                                userId = userData.userID,
                                taskId = it.assignDriverTaskModel!!.id,
                                lang = langApiID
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


        viewBinding.btnAssignDrivers.setOnClickListener {


        }

        viewBinding.btnAssignRunnerForDrivers.setOnClickListener {
            // Mode 1 selects runners for the drivers task, and the task's noOfTrucks caps the
            // assignment. A null assignDriverTaskModel is not checked here.
            if (mainTasksMainModel?.runnerList != null) {
                assignRunnerDialog = AssignRunnerDialog(
                    this,
                    mainTasksMainModel!!.runnerList!!,
                    1,
                    setOnAssignRunner = this,
                    mainTasksMainModel!!.assignDriverTaskModel!!.noOfTrucks
                )
                assignRunnerDialog!!.show()
            }
        }


        viewBinding.btnAcceptHelpAssignDriversTask.setOnClickListener {
            val userData = globalPreferences.userData
            userData?.let { userModel ->
                taskType = 2
                if (mainTasksMainModel != null) {
                    tasksViewModel.acceptRunnerHelp(
                        userId = userModel.userID,
                        taskId = mainTasksMainModel!!.assignDriverTaskModel!!.id,
                        lang = langApiID
                    )
                }
            }
        }

        viewBinding.btnRejectHelpAssignDriversTask.setOnClickListener {
            val userData = globalPreferences.userData
            userData?.let { userModel ->
                taskType = 2
                if (mainTasksMainModel != null) {
                    tasksViewModel.rejectRunnerHelp(
                        userId = userModel.userID,
                        taskId = mainTasksMainModel!!.assignDriverTaskModel!!.id,
                        lang = langApiID
                    )
                }
            }
        }


        viewBinding.btnActionContainerImage.setOnClickListener {

            mainTasksMainModel?.let {
                // Status 1 reserves the container-pictures task. Status 2 and status 3 open its
                // update.
                when (it.containerPicturesTaskModel?.status) {
                    1 -> {

                        val userData = globalPreferences.userData
                        userData?.let { userData ->
                            taskType = 3
                            tasksViewModel.reserveTask(
                                userId = userData.userID,
                                taskId = it.containerPicturesTaskModel!!.id,
                                lang = langApiID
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


        viewBinding.btnAssignRunnerForContainer.setOnClickListener {
            if (mainTasksMainModel?.runnerList != null) {
                // Mode 2 selects runners for the container-pictures task, and noOfContainers is
                // passed as the limit.
                assignRunnerDialog = AssignRunnerDialog(
                    this, mainTasksMainModel!!.runnerList!!, 2,
                    setOnAssignRunner = this,
                    mainTasksMainModel!!.containerPicturesTaskModel!!.noOfContainers
                )
                assignRunnerDialog!!.show()
            }
        }

        viewBinding.btnUploadContainerImage.setOnClickListener {
            taskType = 3
            // If the task has no assigned trucks list, the dialog gets an empty list with no
            // placeholder row.
            val assignedTrucksList = ArrayList<TruckDetailsInTasks>()
            if (mainTasksMainModel?.containerPicturesTaskModel?.assignedTrucksList != null) {
                assignedTrucksList.clear()
                // Index 0 is always a placeholder entry with id 0 labelled with the assignTruck
                // string. Real trucks therefore start at index 1, so positions in the dialog are
                // offset by one from the server list.
                assignedTrucksList.add(
                    TruckDetailsInTasks(
                        id = 0, truckNumber = getString(R.string.assignTruck),
                        assignmentStatus = 0, assignedNumber = 0, isDeleted = false
                    )
                )
                assignedTrucksList.addAll(mainTasksMainModel!!.containerPicturesTaskModel!!.assignedTrucksList!!)
            }
            // A new dialog is built on each tap, so it always reflects the current
            // mainTasksMainModel and truck list.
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


            // A sub runner is limited to the number assigned to them in supportRunnersList,
            // matched by the logged-in user id. The loop stops at the first match, and if no
            // runner matches, no number is set. A main runner gets -1.
            if (mainTasksMainModel!!.containerPicturesTaskModel!!.isSubRunner) {
                for (runner in mainTasksMainModel!!.containerPicturesTaskModel!!.supportRunnersList!!) {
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
            val userData = globalPreferences.userData
            userData?.let { userModel ->
                taskType = 3
                if (mainTasksMainModel != null) {
                    tasksViewModel.rejectRunnerHelp(
                        userId = userModel.userID,
                        taskId = mainTasksMainModel!!.containerPicturesTaskModel!!.id,
                        lang = langApiID
                    )
                }
            }
        }

        viewBinding.btnAcceptHelpContainersImagesTask.setOnClickListener {
            val userData = globalPreferences.userData
            userData?.let { userModel ->
                taskType = 3
                if (mainTasksMainModel != null) {
                    tasksViewModel.acceptRunnerHelp(
                        userId = userModel.userID,
                        taskId = mainTasksMainModel!!.containerPicturesTaskModel!!.id,
                        lang = langApiID
                    )
                }
            }
        }


    }

}
