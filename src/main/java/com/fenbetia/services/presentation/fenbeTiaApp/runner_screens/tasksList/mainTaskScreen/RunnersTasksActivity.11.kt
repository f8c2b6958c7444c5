package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import androidx.core.app.ActivityCompat
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.bumptech.glide.Glide
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.data.utlits.getStringBase64Image
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityRunnersTasksBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.ContainerImageDialog
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

// Excerpt: this file shows part of RunnersTasksActivity. It covers the task
// update helpers, the image and file pickers, and the handling of their results.
// Members used here but declared elsewhere in the class:
//   val viewBinding: ActivityRunnersTasksBinding
//   private val tasksViewModel: TasksViewModel
//   private fun prepareReleaseLetterFilePDf(uri: Uri)
//   private fun prepareExportStatementFilePDf(uri: Uri)
//   private fun resetReleaseLetterFilePlaceHolder(isImage: Boolean)
//   private fun resetExportStatementFilePlaceHolder(isImage: Boolean)
@AndroidEntryPoint
class RunnersTasksActivity : BaseDependencyActivity<ActivityRunnersTasksBinding>(ActivityRunnersTasksBinding::inflate),
    PickImageMethodsDialog.OnAttachedImageMethodSelected, SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener, AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected, AssignRunnerDialog.SetOnAssignRunner,
    AssignedTrucksAdapter.SetOnDeleteTruck {

    private var assignDriversTaskStatus: Int = 0
    private lateinit var attachedFilesDialog: AttachedFilesDialog

    private var containerImageDialog: ContainerImageDialog? = null
    private var containerImageTaskStatus: Int = 0

    private var exportStatementImageUri: Uri? = null
    private var exportStatementTaskStatus: Int = 0

    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null
    private var imagePicker: ImagePicker? = null

    private var mainTasksMainModel: TaskMainModel? = null

    private var releaseLetterImageUri: Uri? = null
    private var releaseLetterTaskStatus: Int = 0

    private var taskType: Int = 0

    private var zoomImageDialog: ZoomImageDialog? = null

    private var releaseLetterFileBase64: String = ""
    private var releaseLetterFileExtension: String = ""

    private var exportStatementFileBase64: String = ""
    private var exportStatementFileExtension: String = ""

    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 0
    private var readyToProceed: Boolean = false

    /**
     * Status 0, 1 and 2 all block the update, so it is sent only for other status values. A
     * missing attachment also blocks it, unless the task already holds a file on the server.
     */
    private fun updateReleaseLetterTask(task: TaskMainModel) {

        readyToProceed = true

        // An empty base64 means nothing new was picked this session. The stored attachFile on the
        // task is then accepted instead, and a new pick is never required when one exists.
        if (releaseLetterFileBase64 == "")
            if (task.releaseLetterTaskModel?.attachFile == null) {
                readyToProceed = false

                with(viewBinding.tvAttachReleaseLetterError) {
                    visible()
                }
            }

        // Both checks run even when the first has already failed. This way the attachment error
        // and the status error can show together.
        if (releaseLetterTaskStatus == 1 ||
            releaseLetterTaskStatus == 2 ||
            releaseLetterTaskStatus == 0
        ) {
            readyToProceed = false
            viewBinding.tvStatusReleaseLetterError.visible()
        }

        if (readyToProceed)

            // If no user data is stored, nothing is sent and no error is shown.
            globalPreferences.userData?.apply {
                // The picked file goes up only when one was chosen this session. Otherwise taskImg
                // and its extension are null, and the server copy stays as it is.
                tasksViewModel.updateTask(
                    userID = userID,
                    mainTaskID = task.releaseLetterTaskModel!!.id,
                    // step id of the release letter task
                    taskID = 1,
                    taskImg = releaseLetterFileBase64.takeIf { releaseLetterFileBase64 != "" },
                    taskImgExtension = releaseLetterFileExtension.takeIf { releaseLetterFileBase64 != "" },
                    taskStatus = releaseLetterTaskStatus,
                    lang = langApiID,

                    viewBinding.etReleaseLetterNote.text.toString().trim()
                )
            }
    }

    /**
     * Same rules as the release letter update, applied to the export statement fields and step id
     * 4.
     */
    private fun updateExportStatementTask(task: TaskMainModel) {

        readyToProceed = true

        if (exportStatementFileBase64.isEmpty())
            if (task.exportStatementTaskModel?.attachFile == null) {
                readyToProceed = false

                with(viewBinding.tvAttachExportStatemnetError) {
                    visible()
                }
            }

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
                    mainTaskID = task.exportStatementTaskModel!!.id,
                    // step id of the export statement task
                    taskID = 4,
                    taskImg = exportStatementFileBase64.takeIf { exportStatementFileBase64.isNotEmpty() },
                    taskImgExtension = exportStatementFileExtension.takeIf { exportStatementFileBase64.isNotEmpty() },
                    taskStatus = exportStatementTaskStatus,
                    lang = langApiID,

                    viewBinding.etExportStatementNote.text.toString().trim()
                )
            }
    }

    /**
     * This update has no attachment check; only the status gates it.
     */
    private fun updateAssignDriversTask(task: TaskMainModel) {

        readyToProceed = true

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
                    mainTaskID = task.assignDriverTaskModel!!.id,
                    // step id of the assign drivers task
                    taskID = 2,
                    taskImg = null,
                    taskImgExtension = null,
                    taskStatus = assignDriversTaskStatus,
                    lang = langApiID,

                    viewBinding.etAssignDriversNote.text.toString().trim()
                )
            }
    }

    /**
     * The container images step sends no note and no file here. The images themselves are uploaded
     * one by one through onContainerImageTaskSave.
     */
    private fun updateAssignContainersImageTask(task: TaskMainModel) {

        readyToProceed = true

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
                    mainTaskID = task.containerPicturesTaskModel!!.id,
                    // step id of the containers images task
                    taskID = 3,
                    taskImg = null,
                    taskImgExtension = null,
                    taskStatus = containerImageTaskStatus,
                    lang = langApiID,

                    ""
                )
            }
    }

    /**
     * Method 0 opens the camera/gallery chooser for an image, and 1 goes through the storage
     * permission check to the PDF picker. Other values only close the dialog.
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

    private fun openImageZoomDialog(imageUrl: String, imageUri: Uri) {
        zoomImageDialog = ZoomImageDialog(this, imageUri, imageUrl).apply { show() }
    }

    override fun onContainersImagesTaskUploaded() {
        openCameraChooser()
    }

    /**
     * A picId of 0 marks a new image and is sent with a null containerImageId. Any other picId is
     * passed as the id of an existing container image.
     */
    override fun onContainerImageTaskSave(
        imageBase64: String,
        imageException: String,
        imageNote: String,
        picId: Int,
        containerNumber: String,
        assignTruckId: Int
    ) {

        // This throws if mainTasksMainModel or its container pictures task is null when a save
        // arrives.
        if (picId == 0)
            globalPreferences.userData?.also {
                tasksViewModel.addContainerImage(
                    userId = it.userID,
                    taskId = mainTasksMainModel!!.containerPicturesTaskModel!!.id,
                    image = imageBase64,
                    imageExtension = imageException,
                    note = imageNote,
                    lang = langApiID,
                    containerImageId = null,
                    containerNumber,
                    assignedTruckId = assignTruckId
                )
            }
        else
            globalPreferences.userData?.also {
                tasksViewModel.addContainerImage(
                    userId = it.userID,
                    taskId = mainTasksMainModel!!.containerPicturesTaskModel!!.id,
                    image = imageBase64,
                    imageExtension = imageException,
                    note = imageNote,
                    lang = langApiID,
                    containerImageId = picId,
                    containerNumber,
                    assignedTruckId = assignTruckId
                )
            }
    }

    private fun openCameraChooser() {
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
            .apply { show() }
    }

    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {

        // A new picker is built on every selection. The result callback reads imagePicker at
        // launch time, so a picker created later would receive the result instead.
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

        // Choice 0 maps to picker mode 1 and any other value to mode 2.
        if (attachedMethod == 0)
            imagePicker!!.choosePicture(1)
        else
            imagePicker!!.choosePicture(2)
    }

    /**
     * The picked image is routed by taskType, which decides which step receives it. Types other
     * than 1, 3 and 4 decode and scale the image but keep nothing.
     */
    private fun setImage(imagUri: Uri) {
        try {

            // Any failure here shows the "pick right image" toast. That covers an unreadable URI
            // or a stream that doesn't decode, where decodeStream returns null and the following
            // use throws.
            val pictureStream = contentResolver.openInputStream(imagUri)
            val bitmap = BitmapFactory.decodeStream(pictureStream)
            // Scaling to 40% cuts the base64 payload to about 16% of the pixels. For example,
            // 4000x3000 becomes 1600x1200. A side of 1 pixel rounds to 0, which makes
            // createScaledBitmap throw, and the catch below handles it.
            val finalBitmap = Bitmap.createScaledBitmap(
                bitmap,
                (bitmap.width * .4f).roundToInt(),
                (bitmap.height * .4f).roundToInt(),
                true
            )

            when (taskType) {

                1 -> {
                    releaseLetterImageUri = imagUri
                    releaseLetterFileBase64 = finalBitmap.getStringBase64Image()
                    // Always "jpg", whatever the source format was. This assumes
                    // getStringBase64Image encodes the scaled bitmap as JPEG.
                    releaseLetterFileExtension = "jpg"

                    // The preview loads from the original URI, not from the scaled bitmap that
                    // gets uploaded.
                    Glide.with(this).asBitmap()
                        .load(releaseLetterImageUri)
                        .into(viewBinding.ivAttachReleaseLetterPlaceHolder)

                    resetReleaseLetterFilePlaceHolder(true)
                }

                // Container images pass only the URI to the open dialog, and the dialog does its
                // own encoding. Nothing happens if no dialog is set.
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
        // When the permission is missing, only a request is made here. The picker opens now only
        // if the permission was already granted; after granting, the user has to choose again
        // unless the result callback handles it.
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
        // The type and EXTRA_MIME_TYPES together limit the picker to PDF files.
        val intent = Intent(Intent.ACTION_GET_CONTENT).apply { type = "application/pdf" }
        val mimetypes = arrayOf("application/pdf")

        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimetypes)

        // A cancelled or failed pick is ignored with no message.
        activityLauncher.launch(intent) { result ->
            if (result.resultCode == Activity.RESULT_OK)
                prepareUploadedFile(result.data?.data)
        }
    }

    /**
     * A null URI does nothing. Only task types 1 and 4 accept PDFs, and any exception from
     * preparing the file shows a generic error toast.
     */
    private fun prepareUploadedFile(filePath: Uri?) {
        try {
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
}
