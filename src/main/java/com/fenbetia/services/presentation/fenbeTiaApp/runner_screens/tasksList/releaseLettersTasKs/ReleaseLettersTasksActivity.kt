/*
 * Shows the release-letter tasks of one request and lets the user reserve a task, attach an image
 * or a PDF to it, and submit a final status. onRefresh asks TasksViewModel for the list, and the
 * single observer in setupTasksViewModel sends each result by its runtime type to the list,
 * reserve or update handler. Before any request or picker launch, the code sets lastUpdatedTaskId
 * and taskType. Responses and picked files are then written onto the row whose id matches
 * lastUpdatedTaskId, and updateReleaseLetterTask later reads that row's temp fields. The
 * getTaskList flag decides whether loading and errors appear inline or as a dialog and toast.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.releaseLettersTasKs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.view.View
import androidx.activity.result.ActivityResult
import androidx.activity.viewModels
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
import com.fenbetia.services.databinding.ActivityReleaseLettersTasksBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ReleaseLetterTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TasksResp
import com.fenbetia.services.domain.models.pies.tasksResponse.reserveTask.ReserveTaskResp
import com.fenbetia.services.domain.models.pies.tasksResponse.updateTask.UpdateTaskResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.releaseLettersTasKs.adapter.ReleaseLetterAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.viewModel.TasksViewModel
import dagger.hilt.android.AndroidEntryPoint
import kotlin.math.roundToInt

@AndroidEntryPoint
class ReleaseLettersTasksActivity : Hilt_ReleaseLettersTasksActivity(), SwipeRefreshLayout.OnRefreshListener, ReleaseLetterAdapter.ReleaseLetterClickListeners, AttachedFilesDialog.OnAttachedMethodSelected, PickImageMethodsDialog.OnAttachedImageMethodSelected {

    /**
     * Assigned in setViewBinding. initialization reads it at once, so setViewBinding has to have
     * run first or the lateinit access throws.
     */
    private lateinit var viewBinding: ActivityReleaseLettersTasksBinding
    /**
     * The request whose tasks are listed. It defaults to 0 when the intent has no "REQUEST_ID_KEY"
     * extra, and it is sent with every list request.
     */
    private var requestId = 0
    /**
     * Set only by onRefresh and cleared after every observed emission. While true, loading shows
     * the inline progress bar and errors go to tvError instead of the loading dialog and toasts.
     */
    private var getTaskList = false
    private lateinit var releaseLetterAdapter: ReleaseLetterAdapter
    /**
     * The same list object is held by the adapter, so it must only be mutated (clear/addAll),
     * never reassigned. Each mutation needs notifyDataSetChanged for the rows to update.
     */
    private lateinit var releaseLettersTasksList: ArrayList<ReleaseLetterTaskModel>
    private lateinit var attachedFilesDialog: AttachedFilesDialog
    private var imageMethodsPickerDialog: PickImageMethodsDialog? = null
    private var zoomImageDialog: ZoomImageDialog? = null
    /**
     * Stored from every list response, even when its status is not 1.
     */
    private var mainTasksMainModel: TaskMainModel? = null
    /**
     * Only ever set to 1. The reserve, update, image and PDF handlers act only when it is 1, so
     * results arriving before any row action are ignored.
     */
    private var taskType = 0
    lateinit var imagePicker: ImagePicker
    /**
     * Id of the row the current action targets. Results are matched by id rather than position. If
     * no row has this id, the loops change nothing and only the adapter is refreshed.
     */
    private var lastUpdatedTaskId = 0
    private val tasksViewModel by viewModels<TasksViewModel>()
    /**
     * Request code passed to requestPermissions when storage read access is missing.
     */
    private val REQUEST_CHECK_PERMISSION_READ_STORAGE = 1000
    /**
     * Reset to true at the start of each submit attempt and cleared by any failed validation
     * check.
     */
    private var readyToProceed = true

    override fun setViewBinding(): View {
        viewBinding = ActivityReleaseLettersTasksBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The order matters: setupSomeViews creates the list and adapter that onRefresh clears, and
     * the observer is registered before onRefresh issues the first request.
     */
    override fun initialization() {
        requestId = intent.getIntExtra("REQUEST_ID_KEY", 0)
        // Appends the id to the localized title, e.g. title text followed by 42.
        viewBinding.tvRequestId.text = getString(R.string.requestIDTitle) + requestId
        attachedFilesDialog = AttachedFilesDialog(this, this)

        setupSomeViews()
        setupClickEventListeners()
        setupTasksViewModel()
        onRefresh()

    }

    private fun setupSomeViews() {
        // Mirrors the back arrow horizontally when the saved language is Arabic, so it points the
        // right way in a right-to-left layout.
        val isArabic = globalPreferences.lang == "ar"
        if (isArabic) viewBinding.ivBack.scaleX = -1f
        else viewBinding.ivBack.scaleX = 1f


        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        setupReleaseRecyclerView()
    }

    private fun setupReleaseRecyclerView() {
        releaseLettersTasksList = ArrayList()
        releaseLetterAdapter = ReleaseLetterAdapter(this, releaseLettersTasksList)
        with(viewBinding.rvReleaseLetter) {
            layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
            adapter = releaseLetterAdapter
        }
    }

    private fun setupClickEventListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
    }

    /**
     * The swipe spinner is stopped at once because the observer drives progressBar instead.
     * getTaskList is set before the request so its emissions are treated as a list load. When
     * userData is null, no request is sent and the list stays empty with no error text.
     */
    override fun onRefresh() {
        viewBinding.swipeToRefresh.isRefreshing = false
        getTaskList = true
        releaseLettersTasksList.clear()
        releaseLetterAdapter.notifyDataSetChanged()
        hideError()
        globalPreferences.userData?.let {
            tasksViewModel.getTasksForRequestByTaskType(
                    it.userID,
                    it.userType,
                    requestId,
                    langApiID,
                    1
            )
        }
    }

    private fun showError(error: String?) {
        viewBinding.tvError.text = error
        viewBinding.tvError.visible()
    }

    private fun hideError() {
        viewBinding.tvError.gone()
    }

    private fun setupTasksViewModel() {
        // Status 0 is loading, 1 is success and 2 is error. Only success carries data to
        // handleTasksViewModelResponse.
        tasksViewModel.tasksMainObserver.observe(this@ReleaseLettersTasksActivity) {
            it?.apply {
                when (status) {
                    // loading
                    0 -> {
                        if (getTaskList) viewBinding.progressBar.visible()
                        else loadingDialog.show()
                    }
                    // success
                    1 -> {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        viewBinding.progressBar.gone()

                        data?.let { result ->
                            handleTasksViewModelResponse(result)
                        }
                    }
                    // error
                    2 -> {
                        if (loadingDialog.isShowing) loadingDialog.dismiss()
                        viewBinding.progressBar.gone()
                        // requestCode 0 shows the server message, -9 shows the not-authorized
                        // message and signs out, and any other code shows the connection message.
                        // For example, requestCode 5 during a list load puts the connection text
                        // in tvError, but after a reserve tap it becomes a toast.
                        if (requestCode == 0) {
                            if (getTaskList) this@ReleaseLettersTasksActivity.showError(message.toString())
                            else toastShort(message.toString(), this@ReleaseLettersTasksActivity)
                        } else if (requestCode == -9) {
                            toastShort(getString(R.string.notAuthorizedMessage), this@ReleaseLettersTasksActivity)
                            signOut()
                        } else {

                            if (getTaskList) showError(getString(R.string.network_check_connection))
                            else toastShort(getString(R.string.network_check_connection), this@ReleaseLettersTasksActivity)

                        }
                    }
                }
                // Runs after emissions of every status, loading included. So getTaskList only
                // influences the first emission after onRefresh.
                getTaskList = false
            }
        }
    }

    /**
     * Clears any inline error first, then dispatches on the concrete response type. Data of any
     * other type is ignored.
     */
    private fun handleTasksViewModelResponse(apiRs: Any) {
        hideError()
        if (apiRs is TasksResp) {
            handleReleaseLetterTasksList(apiRs)

        } else if (apiRs is ReserveTaskResp) {
            handleReserveTask(apiRs)
        } else if (apiRs is UpdateTaskResp) {
            handleUpdateTask(apiRs)
        }
    }

    /**
     * On status 1 with a non-null list, the rows are replaced and their working copies reset:
     * tempStatus mirrors the server status and tempNote is emptied. An empty result shows the
     * no-tasks text. Status 1 with a null list leaves the already-cleared list silently empty, and
     * any other status shows the server message.
     */
    private fun handleReleaseLetterTasksList(apiRs: TasksResp) {
        mainTasksMainModel = apiRs.taskMainModel
        if (apiRs.status == 1) {
            mainTasksMainModel?.releaseLettersTasksList?.let {
                releaseLettersTasksList.clear()
                releaseLettersTasksList.addAll(it)
                releaseLettersTasksList.forEach { item ->
                    item.tempStatus = item.status
                    item.showAttachFileError = false
                    item.showAttachFileError = false
                    item.tempNote = ""
                }
                releaseLetterAdapter.notifyDataSetChanged()
                if (releaseLettersTasksList.isEmpty()) showError(getString(R.string.noTasks))
            }
        } else showError(apiRs.message)
    }

    /**
     * Status 1 copies the server's task onto the targeted row, including tempStatus, so the row's
     * pending status equals the new real one. Status -35 reloads the whole list through onRefresh
     * before toasting, and any other status only toasts.
     */
    private fun handleReserveTask(reserveTaskResp: ReserveTaskResp) {
        when (taskType) {
            1 -> {
                if (reserveTaskResp.status == 1) {
                    reserveTaskResp.task?.let { item ->
                        for (it in releaseLettersTasksList) {
                            if (lastUpdatedTaskId == it.id) {
                                it.status = item.status
                                it.tempStatus = item.status
                                it.statusText = item.statusText
                                it.attachFile = item.attachFile
                                it.attachFileExtension = item.attachFileExtension
                                it.notes = item.notes
                                it.assignedByMe = item.assignedByMe
                                it.tempNote = ""
                                break
                            }
                        }
                        releaseLetterAdapter.notifyDataSetChanged()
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
    }


    /**
     * On status 1, the row takes the server values. Its pending image, PDF and base64 are cleared,
     * so a later submit cannot resend them and must rely on the server's attachFile. Any other
     * status only shows the message.
     */
    private fun handleUpdateTask(updateTaskResp: UpdateTaskResp) {
        when (taskType) {
            1 -> {
                if (updateTaskResp.status == 1) {
                    updateTaskResp.task?.let { item ->
                        for (it in releaseLettersTasksList) {
                            if (it.id == lastUpdatedTaskId) {
                                it.status = item.status
                                it.tempStatus = item.status
                                it.statusText = item.statusText
                                it.attachFile = item.attachFile
                                it.attachFileExtension = item.attachFileExtension
                                it.notes = item.notes
                                it.tempReleaseLetterImageUri = null
                                it.tempReleaseLetterFilePDF = null
                                it.tempReleaseLetterFileBase64 = null
                                it.tempNote = ""
                                break
                            }
                        }
                        releaseLetterAdapter.notifyDataSetChanged()
                    }

                    toastShort(updateTaskResp.message, this)
                } else {
                    toastShort(updateTaskResp.message, this)
                }
            }
        }
    }


    /**
     * Status 1 reserves the task, statuses 2 and 3 go to validation and submit, and other statuses
     * do nothing. taskType and lastUpdatedTaskId are set before the request so the response
     * handler finds the row. For status 1 with no userData, neither is set.
     */
    override fun onSelectActionReleaseLetter(position: Int) {
        val taskStatus = releaseLettersTasksList[position].status
        if (taskStatus == 1) {
            globalPreferences.userData?.let {
                taskType = 1
                lastUpdatedTaskId = releaseLettersTasksList[position].id
                tasksViewModel.reserveTask(it.userID, lastUpdatedTaskId, langApiID)


            }
        } else if (taskStatus == 2) {
            taskType = 1
            lastUpdatedTaskId = releaseLettersTasksList[position].id
            updateReleaseLetterTask(position)
        } else if (taskStatus == 3) {
            taskType = 1
            lastUpdatedTaskId = releaseLettersTasksList[position].id
            updateReleaseLetterTask(position)
        }

    }

    /**
     * Both checks always run, so both error flags can show together. Example: tempStatus 2 with no
     * picked file and a null attachFile sets both flags and sends nothing. The extension is sent
     * only alongside a newly picked file; with only the server attachment, the file and extension
     * go as null.
     */
    private fun updateReleaseLetterTask(position1: Int) {
        readyToProceed = true
        if (releaseLettersTasksList[position1].tempReleaseLetterFileBase64 == null) {
            if (releaseLettersTasksList[position1].attachFile == null) {
                readyToProceed = false
                releaseLettersTasksList[position1].showAttachFileError = true
                releaseLetterAdapter.notifyDataSetChanged()
            }
        }
        val newStatus = releaseLettersTasksList[position1].tempStatus
        // the chosen status must be a final one, not 1, 2 or 0
        if ((newStatus == 1 ||
                newStatus == 2 ||
                newStatus == 0)
        ) {
            readyToProceed = false
            releaseLettersTasksList[position1].showTaskStatusError = true
            releaseLetterAdapter.notifyDataSetChanged()
        }
        if (readyToProceed) {
            globalPreferences.userData?.let {
                tasksViewModel.updateTask(it.userID, lastUpdatedTaskId, 1,
                    releaseLettersTasksList[position1].tempReleaseLetterFileBase64,
                    if (releaseLettersTasksList[position1].tempReleaseLetterFileBase64 == null) null else releaseLettersTasksList[position1].tempReleaseLetterFileExtension,
                    newStatus, langApiID, releaseLettersTasksList[position1].tempNote)

            }
        }
    }

    /**
     * Clears the row's attach-file error before picking. The adapter is not notified here, so the
     * flag change appears on the next refresh, such as after a file is chosen.
     */
    override fun onSelectAttachNewReleaseLetter(position: Int) {
        lastUpdatedTaskId = releaseLettersTasksList[position].id
        taskType = 1
        releaseLettersTasksList[position].showAttachFileError = false
        attachedFilesDialog.show()
    }

    /**
     * Method 0 goes to the image-source dialog, and 1 goes through the storage permission check to
     * the PDF chooser. Other values only close the dialog.
     */
    override fun setOnAttachedMethodSelected(attachedMethod: Int) {
        attachedFilesDialog.dismiss()
        if (attachedMethod == 0) {
            openImageChooser()
        } else if (attachedMethod == 1) {
            checkStoragePermissions()
        }
    }

    private fun openImageChooser() {
        imageMethodsPickerDialog = PickImageMethodsDialog(this, this)
        imageMethodsPickerDialog?.show()
    }

    /**
     * A new picker is built on every choice, so the launcher callback refers to the current one.
     * Only RESULT_OK results are forwarded to it, and a picked Uri goes to setImage. Method 0 maps
     * to choosePicture(1) and any other value maps to choosePicture(2).
     */
    override fun setOnAttachedImageMethodSelected(attachedMethod: Int) {
        imagePicker = ImagePicker(
                this, null,
                object : SetOnImagePickedListeners {
                    override fun onImagePicked(imageUri: Uri) {
                        setImage(imageUri)
                    }

                    override fun launchImageActivityResult(imageIntent: Intent, requestCode: Int) {
                        activityLauncher.launch(imageIntent) { activityResult: ActivityResult ->
                            if (activityResult.resultCode == RESULT_OK) {
                                imagePicker.handleActivityResult(activityResult.resultCode, requestCode, activityResult.data)
                            }
                        }
                    }
                }
        )
        if (attachedMethod == 0) {
            imagePicker.choosePicture(1)
        } else {
            imagePicker.choosePicture(2)
        }
    }

    /**
     * Decodes the image and shrinks it to 40% per side, e.g. 4000x3000 becomes 1600x1200, then
     * stores it as base64 jpg on the targeted row. Clearing the PDF fields leaves one pending
     * attachment per row. If decodeStream returns null for an unreadable image, reading width
     * throws, which the catch turns into the pick-right-image toast.
     */
    private fun setImage(imageUri: Uri) {
        try {
            val selectedImageBitmap = BitmapFactory.decodeStream(contentResolver.openInputStream(imageUri))
            val purchaseImageScaledBitmap = Bitmap.createScaledBitmap(
                    selectedImageBitmap,
                    (selectedImageBitmap.width * 0.4f).roundToInt(),
                    (selectedImageBitmap.height * 0.4f).roundToInt(),
                    true
            )
            if (taskType == 1) {
                for (it in releaseLettersTasksList) {
                    if (lastUpdatedTaskId == it.id) {
                        it.tempReleaseLetterImageUri = imageUri
                        it.tempReleaseLetterFileBase64 = purchaseImageScaledBitmap.getStringBase64Image()
                        it.tempReleaseLetterFileExtension = "jpg"
                        it.tempReleaseLetterFilePDF = null
                        it.tempReleaseLetterFileType = ""
                        break
                    }
                }
                releaseLetterAdapter.notifyDataSetChanged()
            }

        } catch (e: Exception) {
            toastShort(getString(R.string.pickRightImage), this)
        }
    }

    /**
     * Shows either a local Uri or a remote URL. Callers pass an empty URL when they supply a Uri,
     * and a null Uri when they supply a URL.
     */
    private fun openImageZoomDialog(imageUrl: String, imageUri: Uri?) {
        zoomImageDialog = ZoomImageDialog(
                this,
                imageUri,
                imageUrl
        )
        zoomImageDialog?.show()
    }

    override fun setLoginTheme() = false

    /**
     * When read access is missing, the permission is requested and the chooser is not opened in
     * this call. When access is granted, the chooser opens immediately.
     */
    private fun checkStoragePermissions() {
        if (ActivityCompat.checkSelfPermission(
                        this,
                        Manifest.permission.READ_EXTERNAL_STORAGE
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

    /**
     * Restricts the system picker to PDF documents and passes the returned Uri on only when the
     * result is RESULT_OK. The inner intent variable shadows the outer one.
     */
    private fun openFileChooser() {
        val intent = Intent(Intent.ACTION_GET_CONTENT)
        intent.type = "application/pdf"
        val mimeTypes: Array<String> = arrayOf("application/pdf")
        intent.addCategory(Intent.CATEGORY_DEFAULT)
        intent.putExtra(Intent.EXTRA_MIME_TYPES, mimeTypes)
        activityLauncher.launch(intent) { result ->
            if (result.resultCode == RESULT_OK) {
                val intent = result.data
                prepareUploadedFile(intent?.data)
            }
        }
    }

    /**
     * A null Uri is ignored. Exceptions from copying or encoding the file become a generic error
     * toast.
     */
    private fun prepareUploadedFile(uri: Uri?) {
        try {
            if (uri != null) {
                if (taskType == 1) {
                    prepareReleaseLetterFilePDf(uri)
                }
            }
        } catch (e: Exception) {
            toastShort(getString(R.string.error_happened), this)
        }
    }

    /**
     * The extension check runs on the copied file and is lowercased, so "Report.PDF" passes. A
     * null copy or any other extension gives the unsupported-extension toast. Clearing the image
     * Uri keeps one pending attachment per row. getType(uri).toString() stores the text "null"
     * when the type is unknown.
     */
    private fun prepareReleaseLetterFilePDf(uri: Uri) {
        FileUtil.from(this, uri)?.let { file ->
            val fileExtension = file.extension.lowercase()
            if (fileExtension == "pdf") {
                for (it in releaseLettersTasksList) {
                    if (it.id == lastUpdatedTaskId) {
                        it.tempReleaseLetterFilePDF = file
                        it.tempReleaseLetterFileBase64 = convertFileToBase64(file)
                        it.tempReleaseLetterFileExtension = "pdf"
                        it.tempReleaseLetterFileType = contentResolver.getType(uri).toString()
                        it.tempReleaseLetterImageUri = null
                        break
                    }
                }
                releaseLetterAdapter.notifyDataSetChanged()
            } else {
                toastShort(getString(R.string.notsupportedExtension), this)
            }
        } ?: run {
            toastShort(getString(R.string.notsupportedExtension), this)

        }
    }

    /**
     * A newly picked image takes precedence over the server attachment. With neither, the tap does
     * nothing. Only lastUpdatedTaskId changes here; taskType is left as it was.
     */
    override fun onSelectAttachReleaseLetterImagePlaceHolder(position: Int) {
        lastUpdatedTaskId = releaseLettersTasksList[position].id

        if ((releaseLettersTasksList[position].tempReleaseLetterImageUri != null &&
            releaseLettersTasksList[position].tempReleaseLetterFileBase64 != "")) {
            openImageZoomDialog("", releaseLettersTasksList[position].tempReleaseLetterImageUri)

        } else if (releaseLettersTasksList[position].attachFile != null) {
            releaseLettersTasksList[position].attachFile?.let {
                openImageZoomDialog(it, null)
            }
        }


    }

    /**
     * A locally picked PDF opens from its file with its stored MIME type. Otherwise the server
     * attachment URL is opened, and with neither, nothing happens.
     */
    override fun onSelectAttachReleaseLetterPDfFiles(position: Int) {
        if ((releaseLettersTasksList[position].tempReleaseLetterFilePDF != null &&
            releaseLettersTasksList[position].tempReleaseLetterFileBase64 != "")) {

            showLocalUploadedFile(releaseLettersTasksList[position].tempReleaseLetterFilePDF!!, releaseLettersTasksList[position].tempReleaseLetterFileType, "com.fenbetia.services", this)

        } else if (releaseLettersTasksList[position].attachFile != null) {
            releaseLettersTasksList[position].attachFile?.let {
                showUploadedFile(it, this)
            }
        }
    }
}
