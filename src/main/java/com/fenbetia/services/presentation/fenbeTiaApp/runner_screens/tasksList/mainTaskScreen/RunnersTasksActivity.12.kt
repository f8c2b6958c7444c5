package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.content.pm.PackageManager
import android.net.Uri
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.FileUtil
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.convertFileToBase64
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityRunnersTasksBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Locale

@AndroidEntryPoint
class RunnersTasksActivity : CheckToken(), SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener, AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected, AssignRunnerDialog.SetOnAssignRunner,
    PickImageMethodsDialog.OnAttachedImageMethodSelected, AssignedTrucksAdapter.SetOnDeleteTruck {

    lateinit var viewBinding: ActivityRunnersTasksBinding
    private val tasksViewModel: TasksViewModel by viewModels()
    lateinit var imagePicker: ImagePicker
    private var taskTypeOfAssignRunner = 0
    private var mainTasksMainModel: TaskMainModel? = null
    private var releaseLetterFilePDF: File? = null
    private var exportStatementFilePDF: File? = null
    private var releaseLetterImageUri: Uri? = null
    private var exportStatementImageUri: Uri? = null
    private var releaseLetterFileType = ""
    private var releaseLetterFileBase64 = ""
    private var releaseLetterFileExtension = ""
    private var exportStatementFileType = ""
    private var exportStatementFileBase64 = ""
    private var exportStatementFileExtension = ""
    /**
     * Request code used to tell the storage permission result apart from the image picker's
     * requests.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 321

    /**
     * Copies the picked content into a File, then accepts it only if its extension is "pdf",
     * compared case-insensitively so "REPORT.PDF" passes. On acceptance the Base64 body, the MIME
     * type from the content resolver and the extension are stored together, and any earlier image
     * for this slot is dropped.
     */
    @Throws(IOException::class)
    private fun prepareReleaseLetterFilePDf(imageUri: Uri) {
        releaseLetterFilePDF = FileUtil.from(this, imageUri)
        if (releaseLetterFilePDF != null) {
            if (releaseLetterFilePDF!!.extension.lowercase(Locale.getDefault()) == "pdf") {
                releaseLetterFileExtension = "pdf"
                releaseLetterFileBase64 = convertFileToBase64(releaseLetterFilePDF)
                releaseLetterFileType = contentResolver.getType(imageUri).toString()
                resetReleaseLetterFilePlaceHolder(false)
            } else {
                // A non-PDF copy is discarded so a later upload never sends a file with the wrong
                // extension.
                releaseLetterFilePDF = null
                toastShort(getString(R.string.notsupportedExtension), this)
            }
        } else toastShort(getString(R.string.notsupportedExtension), this)
    }

    /**
     * Mirrors the release-letter preparation for the export-statement slot. The same PDF-only rule
     * applies, and so does the drop of any earlier image.
     */
    @Throws(IOException::class)
    private fun prepareExportStatementFilePDf(imageUri: Uri) {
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

    /**
     * Switches the release-letter slot between an image and a PDF. Only one kind is kept, so
     * choosing one clears the other's reference. The document placeholder container is shown
     * either way.
     */
    private fun resetReleaseLetterFilePlaceHolder(isImage: Boolean) {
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

    /**
     * Same rule as the release letter: an image clears the PDF file and its MIME type, and a PDF
     * clears the image Uri, so only one attachment per slot remains.
     */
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
        // This request code belongs only to the storage-read request made before opening the file
        // chooser. Every other code is passed on to the image picker.
        if (requestCode == REQUEST_CHECK_PERMISSION_READ_STORAGE) {
            // If request is cancelled, the result arrays are empty.
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                // The chooser opens only when the first result is a grant. A denial or a cancelled
                // request, which gives an empty array, does nothing.
                openFileChooser()
            }
            // Returns so the image picker never sees this request code.
            return
        } else {
            // The ImagePicker will handle cases of permission checking.
            imagePicker.handelPermissionsResult(requestCode, grantResults)
        }
    }

    private fun openPdfUrl(attachFile: String?) {
        attachFile?.let { showUploadedFile(it, this) }
    }

    /**
     * The selected truck ids are sent against the assign-driver task of the loaded model, which
     * must already be set. Nothing is sent when no user data is stored.
     */
    override fun onTrucksListSelected(trucksIdsList: List<Int>) {
        globalPreferences.userData?.let {
            tasksViewModel.assignDriver(
                it.userID,
                mainTasksMainModel?.assignDriverTaskModel!!.id,
                trucksIdsList,
                langApiID
            )
        }
    }

    override fun onAssignRunner(runnerId: Int, taskTypeOfAssignRunner: Int, numberOfHelp: Int) {
        // Kept so later handling knows which task kind the runner was assigned to.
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
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun onDeleteTruck(position: Int) {
    }
}
