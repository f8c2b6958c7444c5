/*
 * Shows the export-statement tasks of one request and lets the user reserve or update each task,
 * attaching an image or PDF before an update is sent. initialization reads the request id, wires
 * the views and the observer, then calls onRefresh, which clears the list and asks TasksViewModel
 * for tasks of type 4. Every result (task list, reservation or update) arrives through the single
 * tasksMainObserver and is routed by its runtime type. Row actions set lastUpdatedTaskId and
 * taskType before starting any async step. The pickers, the file chooser and the response handlers
 * later find the target row by that id, so both fields must be set first.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.exportStatementTasks

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.FileUtil
import com.fenbetia.services.data.utlits.ImagePicker
import com.fenbetia.services.data.utlits.SetOnImagePickedListeners
import com.fenbetia.services.data.utlits.convertFileToBase64
import com.fenbetia.services.data.utlits.getStringBase64Image
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.showLocalUploadedFile
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityExportStatementTasksBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ExportStatementTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp
import com.fenbetia.services.domain.models.pies.tasksResponse.reserveTask.ReserveTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.updateTask.UpdateTaskResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.exportStatementTasks.adapter.ExportStatementTasksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import java.io.IOException
import java.util.Locale
import kotlin.math.roundToInt

/**
 * Implements the adapter's row callbacks and both dialogs' selection callbacks itself, so the
 * adapter and the dialogs call straight back into this activity.
 */
@AndroidEntryPoint
class ExportStatementTasksActivity : Hilt_ExportStatementTasksActivity(), SwipeRefreshLayout.OnRefreshListener,
    ExportStatementTasksAdapter.ActionExportStatementTaskClickListeners,
    AttachedFilesDialog.OnAttachedMethodSelected,
    PickImageMethodsDialog.OnAttachedImageMethodSelected {
    /**
     * Assigned in setViewBinding; every other method reads views through it.
     */
    private lateinit var viewBinding: ActivityExportStatementTasksBinding
    private val tasksViewModel: TasksViewModel by viewModels()

    /**
     * The adapter is built over the same list instance held in exportStatementsTasksList. Changes
     * are therefore made in place (clear, addAll, field writes) and followed by
     * notifyDataSetChanged; assigning a new list to the field would leave the adapter showing the
     * old one.
     */
    private lateinit var exportStatementTasksAdapter: ExportStatementTasksAdapter
    private lateinit var exportStatementsTasksList: ArrayList<ExportStatementTaskModel>
    /**
     * Overwritten by every task-list response, even one whose status is not 1.
     */
    private var mainTasksMainModel: TaskMainModel? = null

    /**
     * Request whose tasks are listed; it stays 0 when the intent has no REQUEST_ID_KEY extra.
     */
    private var requestId: Int = 0
    /**
     * Id of the row targeted by the latest action. Handlers and pickers search the list for this
     * id rather than keeping a position, because the result arrives asynchronously.
     */
    private var lastUpdatedTaskId: Int = 0
    /**
     * Set by onRefresh and cleared after the observer handles any emission. It makes the first
     * state after a refresh show inline (progress bar, tvError) instead of through the loading
     * dialog and toasts.
     */
    private var getTaskList = false

    private var zoomImageDialog: ZoomImageDialog? = null

    override fun setViewBinding(): View {
        viewBinding = ActivityExportStatementTasksBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun initialization() {
        requestId = intent.getIntExtra("REQUEST_ID_KEY", 0)
        // The label is the localized title with the number appended, so request 57 shows the title
        // followed by 57.
        viewBinding.tvRequestId.text = getString(R.string.requestIDTitle) + requestId
        attachedFilesDialog = AttachedFilesDialog(this, this)
        setupSomeViews()
        setupClickEventListeners()
        setupTasksViewModel()
        onRefresh()
    }

    private fun setupSomeViews() {
        // Flips the back arrow horizontally when the stored language is Arabic, which is laid out
        // right to left.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        setupReleaseRecyclerView()
    }

    private fun setupReleaseRecyclerView() {
        exportStatementsTasksList = ArrayList()
        exportStatementTasksAdapter = ExportStatementTasksAdapter(
            this, exportStatementsTasksList
        )
        viewBinding.rvExportStatement.apply {
            layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
            adapter = exportStatementTasksAdapter
        }
    }

    private fun setupClickEventListeners() {
        // The back icon runs the same back handling as the system back action.
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * Also the swipe-to-refresh callback. It stops the swipe spinner at once, because list loading
     * is shown with progressBar, and empties the list before fetching. If no user is stored,
     * nothing is requested and the list stays empty with no message.
     */
    override fun onRefresh() {
        viewBinding.swipeToRefresh.isRefreshing = false
        getTaskList = true
        exportStatementsTasksList.clear()
        exportStatementTasksAdapter.notifyDataSetChanged()
        hideError()
        val currentUser = globalPreferences.userData
        if (currentUser != null) {
            // The final argument 4 is the task type this screen handles; the same value is passed
            // to updateTask and stored in taskType by row actions.
            tasksViewModel.getTasksForRequestByTaskType(
                currentUser.userID,
                currentUser.userType,
                requestId,
                langApiID,
                4
            )
        }
    }

    private fun showError(message: String?) {
        viewBinding.tvError.text = message
        visible(viewBinding.tvError)
    }

    private fun hideError() {
        gone(viewBinding.tvError)
    }

    /**
     * One LiveData carries results of the list, reserve and update calls, so loading and error
     * handling below rely on getTaskList to tell a list fetch from a row action.
     */
    private fun setupTasksViewModel() {
        tasksViewModel.tasksMainObserver.observe(this) { userStatus ->
            if (userStatus != null) {
                // 0: loading, 1: success, 2: error
                when (userStatus.status) {
                    0 -> {
                        if (getTaskList) {
                            visible(viewBinding.progressBar)
                        } else {
                            loadingDialog.show()
                        }
                    }
                    1 -> {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        gone(viewBinding.progressBar)
                        // A success state with null data does nothing more than hide the loaders.
                        userStatus.data?.let { handleTasksViewModelResponse(it) }
                    }
                    2 -> {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        gone(viewBinding.progressBar)
                        // requestCode 0 shows the server message, -9 shows the not-authorized text
                        // and signs the user out, and any other code shows the connection message.
                        if (userStatus.requestCode == 0) {
                            if (getTaskList) {
                                showError(userStatus.message.toString())
                            } else {
                                toastShort(userStatus.message.toString(), this)
                            }
                        } else if (userStatus.requestCode == -9) {
                            toastShort(getString(R.string.notAuthorizedMessage), this)
                            signOut()
                        } else {
                            if (getTaskList) {
                                showError(getString(R.string.network_check_connection))
                            } else {
                                toastShort(getString(R.string.network_check_connection), this)
                            }
                        }
                    }
                }
                // Cleared after every state, loading included, so only the first emission after
                // onRefresh takes the list-fetch branches.
                getTaskList = false
            }
        }
    }

    /**
     * Dispatches by the payload's runtime type; a payload of any other type is dropped after the
     * error text is hidden.
     */
    private fun handleTasksViewModelResponse(apiResult: Any) {
        hideError()
        if (apiResult is TasksResp) {
            handleReleaseLetterTasksList(apiResult)
        } else if (apiResult is ReserveTaskResp) {
            handleReserveTask(apiResult)
        } else if (apiResult is UpdateTaskResp) {
            handleUpdateTask(apiResult)
        }
    }

    /**
     * Replaces the list contents and resets per-row edit state: tempStatus starts equal to the
     * server status, the note is blanked and the attach-file error is hidden.
     */
    private fun handleReleaseLetterTasksList(apiResult: TasksResp) {
        mainTasksMainModel = apiResult.taskMainModel
        if (apiResult.status == 1) {
            if (mainTasksMainModel != null) {
                mainTasksMainModel?.let { mainTaskModel ->
                    mainTaskModel.exportStatementTasksList?.let {
                        exportStatementsTasksList.clear()
                        exportStatementsTasksList.addAll(it)
                        exportStatementsTasksList.forEach { exportStatement ->
                            exportStatement.tempStatus = exportStatement.status
                            exportStatement.showAttachFileError = false
                            exportStatement.showAttachFileError = false
                            exportStatement.tempNote = ""
                        }
                        exportStatementTasksAdapter.notifyDataSetChanged()
                        // A non-null but empty list shows noTasks. A null list leaves the rows
                        // cleared by onRefresh with no message.
                        if (exportStatementsTasksList.isEmpty()) {
                            showError(getString(R.string.noTasks))
                        }
                    }
                }
            }
        } else {
            // A non-1 status shows the response message inline, whatever the state of getTaskList.
            showError(apiResult.message)
        }
    }

    /**
     * Applies a reservation result only while taskType is 4, which only the row actions in this
     * class set.
     */
    private fun handleReserveTask(reserveTaskResp: ReserveTaskResp) {
        if (taskType == 4) {
            if (reserveTaskResp.status == 1) {
                reserveTaskResp.task?.let {
                    // Copies the server fields into the existing row object rather than replacing
                    // it, so the row keeps its temp fields and its list position.
                    for (exportStatementsTask in exportStatementsTasksList) {
                        if (lastUpdatedTaskId == exportStatementsTask.id) {
                            exportStatementsTask.status = it.status
                            exportStatementsTask.statusText = it.statusText
                            exportStatementsTask.attachFile = it.attachFile
                            exportStatementsTask.attachFileExtension = it.attachFileExtension
                            exportStatementsTask.notes = it.notes
                            exportStatementsTask.assignedByMe = it.assignedByMe
                            break
                        }
                    }
                    exportStatementTasksAdapter.notifyDataSetChanged()
                }
                toastShort(reserveTaskResp.message, this)
            } else if (reserveTaskResp.status == -35) {
                onRefresh()
                toastShort(reserveTaskResp.message, this)
            } else {
                toastShort(reserveTaskResp.message, this)
            }
        }
    }

    /**
     * On success, copies the server fields onto the matching row and clears its local attachment
     * and note. The row then shows the saved server file, and a later update passes validation
     * through attachFile unless a new file is picked.
     */
    private fun handleUpdateTask(updateTaskResp: UpdateTaskResp) {
        if (taskType == 4) {
            if (updateTaskResp.status == 1) {
                updateTaskResp.task?.let {
                    for (exportStatementsTask in exportStatementsTasksList) {
                        if (lastUpdatedTaskId == exportStatementsTask.id) {
                            exportStatementsTask.status = it.status
                            exportStatementsTask.statusText = it.statusText
                            exportStatementsTask.attachFile = it.attachFile
                            exportStatementsTask.attachFileExtension = it.attachFileExtension
                            exportStatementsTask.notes = it.notes
                            exportStatementsTask.tempReleaseLetterImageUri = null
                            exportStatementsTask.tempReleaseLetterFilePDF = null
                            exportStatementsTask.tempReleaseLetterFileBase64 = null
                            exportStatementsTask.tempNote = ""
                            break
                        }
                    }
                    exportStatementTasksAdapter.notifyDataSetChanged()
                }
                toastShort(updateTaskResp.message, this)
            } else {
                toastShort(updateTaskResp.message, this)
            }

        }
    }

    /**
     * Routes by the row's server status: 1 reserves the task, while 2 and 3 both go through
     * validation and update. Any other status does nothing.
     */
    override fun onSelectActionExportStatements(position: Int) {
        val exportStatementsTask = exportStatementsTasksList[position].status
        if (exportStatementsTask == 1) {
            // In the reserve branch, taskType and lastUpdatedTaskId are set only when a user is
            // stored; the update branches set them unconditionally.
            val currentUser = globalPreferences.userData
            if (currentUser != null) {
                taskType = 4
                lastUpdatedTaskId = exportStatementsTasksList[position].id
                tasksViewModel.reserveTask(currentUser.userID, lastUpdatedTaskId, langApiID)
            }
        } else if (exportStatementsTask == 2) {
            taskType = 4
            lastUpdatedTaskId = exportStatementsTasksList[position].id
            updateReleaseLetterTask(position)
        } else if (exportStatementsTask == 3) {
            taskType = 4
            lastUpdatedTaskId = exportStatementsTasksList[position].id
            updateReleaseLetterTask(position)
        }
    }

    /**
     * Outcome of the latest validation pass in updateReleaseLetterTask, reset to true at its
     * start.
     */
    private var readyToProceed = true

    /**
     * Runs two checks and lets both mark their errors in the same pass. First, the row needs
     * either a locally picked file (tempReleaseLetterFileBase64) or a server attachFile. Second,
     * its tempStatus must not be 0, 1 or 2. Example: no attachment with tempStatus 3 sets only the
     * attach-file error, and a picked PDF with tempStatus 2 sets only the status error; neither
     * request is sent.
     */
    private fun updateReleaseLetterTask(position: Int) {
        readyToProceed = true
        when (exportStatementsTasksList[position].tempReleaseLetterFileBase64) {
            null -> {
                when (exportStatementsTasksList[position].attachFile) {
                    null -> {
                        readyToProceed = false
                        exportStatementsTasksList[position].showAttachFileError = true
                        exportStatementTasksAdapter.notifyDataSetChanged()
                    }
                    else -> {
                        // Api task have file attached continue
                    }
                }
            }
            else -> {
                // Task has a locally picked attachment continue
            }
        }
        // tempStatus is seeded from the server status, so a status-2 row is rejected here unless
        // its tempStatus was changed to another value.
        val taskStatus = exportStatementsTasksList[position].tempStatus
        if (taskStatus == 1 || taskStatus == 2 || taskStatus == 0) {
            readyToProceed = false
            exportStatementsTasksList[position].showTaskStatusError = true
            exportStatementTasksAdapter.notifyDataSetChanged()
        }
        if (readyToProceed) {
            val currentUser = globalPreferences.userData
            if (currentUser != null) {
                // The Base64 content and its extension are sent only when a local file exists.
                // Otherwise both are null, which is the case that passed validation through the
                // server attachFile.
                tasksViewModel.updateTask(
                    currentUser.userID,
                    exportStatementsTasksList[position].id,
                    4,
                    exportStatementsTasksList[position].tempReleaseLetterFileBase64,
                    when (exportStatementsTasksList[position].tempReleaseLetterFileBase64) {
                        null -> null
                        else -> exportStatementsTasksList[position].tempReleaseLetterFileExtension
                    },
                    exportStatementsTasksList[position].tempStatus, langApiID,
                    exportStatementsTasksList[position].tempNote
                )
            }
        }
    }

    /**
     * Remembers the row and clears its attach-file flag before showing the chooser, whose
     * selection returns through setOnAttachedMethodSelected.
     */
    override fun onSelectAttachNewExportStatements(position: Int) {
        lastUpdatedTaskId = exportStatementsTasksList[position].id
        taskType = 4
        exportStatementsTasksList[position].showAttachFileError = false
        attachedFilesDialog.show()
    }

    /**
     * Opens the zoom dialog with either the server URL or the local image uri. A local uri wins
     * unless tempReleaseLetterFileBase64 equals the empty string, in which case attachFile is
     * used. With neither a local uri nor attachFile, nothing opens.
     */
    override fun onSelectAttachExportStatementsImagePlaceHolder(position: Int) {
        lastUpdatedTaskId = exportStatementsTasksList[position].id
        when (exportStatementsTasksList[position].tempReleaseLetterImageUri) {
            null -> {
                when (exportStatementsTasksList[position].attachFile) {
                    null -> {
                        // Task image attachment is null or one pdf
                    }
                    else -> {
                        // Task image attachment is not null should open it with image viewer with api url
                        exportStatementsTasksList[position].attachFile?.let {
                            openImageZoomDialog(it, null)
                        }
                    }
                }
            }
            else -> {
                when (exportStatementsTasksList[position].tempReleaseLetterFileBase64) {
                    "" -> {
                        // Task temp attachment is empty, fall back to the api url
                        exportStatementsTasksList[position].attachFile?.let {
                            openImageZoomDialog(it, null)
                        }
                    }
                    else -> {
                        // Task temp attachment is not pdf and should open it with image viewer with local uri
                        openImageZoomDialog(
                            "", exportStatementsTasksList[position].tempReleaseLetterImageUri
                        )
                    }
                }
            }
        }
    }


    /**
     * Mirrors the image handler for PDFs. A local file is opened through showLocalUploadedFile
     * with its stored MIME type and the app id string; otherwise the server attachFile is opened
     * through showUploadedFile.
     */
    override fun onSelectAttachExportStatementsPDfFiles(position: Int) {
        when (exportStatementsTasksList[position].tempReleaseLetterFilePDF) {
            null -> {
                when (exportStatementsTasksList[position].attachFile) {
                    null -> {
                        // Task pdf attachment is null or one image
                    }
                    else -> {
                        exportStatementsTasksList[position].attachFile?.let {
                            showUploadedFile(
                                it, this
                            )
                        }
                    }
                }
            }
            else -> {
                when (exportStatementsTasksList[position].tempReleaseLetterFileBase64) {
                    "" -> {
                        // Task temp attachment is empty, fall back to the api url
                        exportStatementsTasksList[position].attachFile?.let {
                            showUploadedFile(
                                it, this
                            )
                        }
                    }
                    else -> {
                        exportStatementsTasksList[position].tempReleaseLetterFilePDF?.let {
                            showLocalUploadedFile(
                                it,
                                exportStatementsTasksList[position].tempReleaseLetterFileType,
                                "com.fenbetia.services",
                                this
                            )
                        }
                    }
                }
            }
        }
    }

    /**
     * Created in initialization; as a lateinit it must exist before any attach action or
     * setOnAttachedMethodSelected runs.
     */
    private lateinit var attachedFilesDialog: AttachedFilesDialog
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null

    /**
     * Creates a new picker dialog on every call, replacing the previous reference.
     */
    private fun openImageChooser() {
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
        imageMethodsPickerDialog?.show()
    }

    /**
     * Set to 4 by every row action. The response handlers, setImage and prepareUploadedFile act
     * only when it equals 4.
     */
    private var taskType: Int = 0

    /**
     * Builds a fresh ImagePicker each time. Its callbacks send a picked image to setImage and
     * launch picker intents through activityLauncher, handing only RESULT_OK results back to the
     * picker with the original request code. Method 0 calls choosePicture(1), and any other value
     * calls choosePicture(2).
     */
    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        val mSetOnImagePickedListeners: SetOnImagePickedListeners =
            object : SetOnImagePickedListeners {
                override fun onImagePicked(imageUri: Uri) = setImage(imageUri)

                override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) =
                    activityLauncher.launch(imageIntent) { result ->
                        if (result.resultCode == AppCompatActivity.RESULT_OK) {
                            imagePicker.handleActivityResult(
                                result.resultCode, requestCode, result.data
                            )
                        }
                    }
            }
        // The launch callback reads the imagePicker field when the result arrives, so the field
        // must be assigned here before choosePicture starts anything.
        imagePicker = ImagePicker(this, null, mSetOnImagePickedListeners)
        when (attachedMethod) {
            0 -> {
                imagePicker.choosePicture(1)
            }
            else -> {
                imagePicker.choosePicture(2)
            }
        }
    }

    private lateinit var imagePicker: ImagePicker

    /**
     * Decodes the picked image, scales it to 40% on each side and stores it Base64-encoded on the
     * row matching lastUpdatedTaskId. Picking an image also clears any picked PDF, so a row holds
     * at most one local attachment. Any failure, including an image that cannot be decoded, ends
     * in the pickRightImage toast.
     */
    private fun setImage(imageUri: Uri) {
        try {
            val bitmap = BitmapFactory.decodeStream(
                contentResolver.openInputStream(imageUri)
            )
            // Each side is multiplied by 0.4 and rounded: 2000x1500 becomes 800x600, and a width
            // of 1001 becomes 400.
            val compressBitmap = Bitmap.createScaledBitmap(
                bitmap, (bitmap.width * 0.4f).roundToInt(), (bitmap.height * 0.4f).roundToInt(), true
            )
            if (taskType == 4) {
                for (exportStatementsTask in exportStatementsTasksList) {
                    if (lastUpdatedTaskId == exportStatementsTask.id) {
                        exportStatementsTask.tempReleaseLetterImageUri = imageUri
                        exportStatementsTask.tempReleaseLetterFileBase64 =
                            compressBitmap.getStringBase64Image()
                        // The extension is fixed to jpg whatever the source format was.
                        exportStatementsTask.tempReleaseLetterFileExtension = "jpg"
                        exportStatementsTask.tempReleaseLetterFilePDF = null
                        exportStatementsTask.tempReleaseLetterFileType = ""
                        break
                    }
                }
                // The adapter is refreshed even when no row matches lastUpdatedTaskId.
                exportStatementTasksAdapter.notifyDataSetChanged()
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.pickRightImage), this)
        }
    }

    /**
     * Keeps the latest dialog in zoomImageDialog, replacing any earlier one.
     */
    private fun openImageZoomDialog(networkUrl: String, uri: Uri?) {
        zoomImageDialog = ZoomImageDialog(this, uri, networkUrl)
        zoomImageDialog?.show()
    }

    /**
     * Dismisses the chooser first. Then 0 opens the image picker, 1 goes to the storage-permission
     * check before the PDF chooser, and any other value only dismisses.
     */
    override fun setOnAttachedMethodSelected(attachedMethod: Int) {
        attachedFilesDialog.dismiss()
        when (attachedMethod) {
            0 -> openImageChooser()
            1 -> checkStoragePermissions()
        }
    }

    /**
     * When read permission is missing, this method only requests it with code
     * REQUEST_CHECK_PERMISSION_READ_STORAGE. The chooser opens from here only when permission is
     * already granted.
     */
    private fun checkStoragePermissions() {
        if (ActivityCompat.checkSelfPermission(
                this, Manifest.permission.READ_EXTERNAL_STORAGE
            ) != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this,
                arrayOf(Manifest.permission.READ_EXTERNAL_STORAGE),
                REQUEST_CHECK_PERMISSION_READ_STORAGE
            )
        } else {
            openFileChooser()
        }
    }

    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 1000

    /**
     * Limits the system picker to PDFs through both the intent type and EXTRA_MIME_TYPES; a
     * cancelled pick does nothing.
     */
    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        val mimeTypes = arrayOf("application/pdf")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        activityLauncher.launch(intent) { result ->
            if (result.resultCode == AppCompatActivity.RESULT_OK) {
                prepareUploadedFile(result.data?.data)
            }
        }
    }

    /**
     * Any exception, including an IOException from copying the file, becomes the error_happened
     * toast. A null uri, or a taskType other than 4, does nothing.
     */
    private fun prepareUploadedFile(uri: Uri?) {
        try {
            uri?.let {
                if (taskType == 4) {
                    prepareReleaseLetterFilePDf(uri)
                }
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.error_happened), this)
        }
    }

    /**
     * Copies the content uri into a File through FileUtil.from and accepts it only if the file's
     * extension is pdf in any case, so Report.PDF passes and scan.png is refused with
     * notsupportedExtension. On acceptance it stores the Base64 content and the resolver's MIME
     * type, and clears any picked image. A null MIME type is stored as the text null, because
     * toString is called on it.
     */
    @Throws(IOException::class)
    private fun prepareReleaseLetterFilePDf(uri: Uri) {
        val file: File? = FileUtil.from(this, uri)
        if (file != null) {
            val fileExt = file.extension
            if (fileExt.lowercase(Locale.ROOT) == "pdf") {
                for (exportStatementsTask in exportStatementsTasksList) {
                    if (exportStatementsTask.id == lastUpdatedTaskId) {
                        exportStatementsTask.tempReleaseLetterFilePDF = file
                        exportStatementsTask.tempReleaseLetterFileBase64 =
                            convertFileToBase64(file)
                        exportStatementsTask.tempReleaseLetterFileExtension = "pdf"
                        exportStatementsTask.tempReleaseLetterFileType =
                            this.contentResolver.getType(uri).toString()
                        exportStatementsTask.tempReleaseLetterImageUri = null
                        break
                    }
                }
                exportStatementTasksAdapter.notifyDataSetChanged()
            } else {
                toastShort(getString(R.string.notsupportedExtension), this)
            }
        } else {
            toastShort(getString(R.string.notsupportedExtension), this)
        }
    }
}
