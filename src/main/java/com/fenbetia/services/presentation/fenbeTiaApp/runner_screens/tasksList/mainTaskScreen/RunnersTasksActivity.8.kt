package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.net.Uri
import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.domain.models.pies.tasksResponse.Drivers
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignRunnerAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.TaskStatusSpinnerAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.io.File

@AndroidEntryPoint
class RunnersTasksActivity : Hilt_RunnersTasksActivity(),
    PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener,
    AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected,
    AssignRunnerDialog.SetOnAssignRunner, AssignedTrucksAdapter.SetOnDeleteTruck {

    private var requestId : Int = 0
    private var getTaskList = false


    private lateinit var releaseLetterStatusList: ArrayList<String>
    private lateinit var exportStatementStatusList: ArrayList<String>
    private lateinit var exportStatementStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    private lateinit var releaseLetterStatusSpinnerAdapter: TaskStatusSpinnerAdapter

    private var assignDriversTaskStatus: Int = 0

    private lateinit var runnersListForDrivers: ArrayList<Runner>

    private lateinit var assignedRunnersForDriversTaskAdapter:AssignRunnerAdapter
    private var releaseLetterTaskStatus: Int = 0
    private var exportStatementTaskStatus: Int = 0
    private lateinit var assignDriversStatusList: ArrayList<String>
    private lateinit var assignDriversStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    private var mainTasksMainModel: TaskMainModel? = null

    private var releaseLetterFileBase64 = ""
    private var releaseLetterImageUri: Uri? = null
    private var releaseLetterFileExtension: String? = ""
    private var releaseLetterFilePDF: File? = null
    private var releaseLetterFileType: String? = ""
    private var exportStatementFileBase64 = ""
    private var exportStatementImageUri: Uri? = null
    private var exportStatementFileExtension: String? = ""
    private var exportStatementFilePDF: File? = null
    private var exportStatementFileType: String? = ""
    private var driversList:ArrayList<Drivers>? = null
    /**
     * Pull-to-refresh discards every pending attachment and status choice for all three tasks, so
     * a file picked before the refresh must be picked again before it can be submitted.
     */
    override fun onRefresh() {

        releaseLetterFileBase64 = ""
        releaseLetterImageUri = null
        releaseLetterFileExtension = ""
        releaseLetterFilePDF = null
        releaseLetterFileType = ""
        // 0 means no status was chosen, because the spinner listeners only ever assign 3 or 4.
        releaseLetterTaskStatus = 0

        exportStatementFileBase64 = ""
        exportStatementImageUri = null
        exportStatementFileExtension = ""
        exportStatementFilePDF = null
        exportStatementFileType = ""
        exportStatementTaskStatus = 0

        assignDriversTaskStatus = 0



        // The spinner is stopped straight away, and the task container stays hidden until the
        // reload answers.
        viewBinding.swipeToRefresh.isRefreshing = false
        gone(viewBinding.containerMainTasks)
        gone(viewBinding.tvError)
        // getTaskList marks that the next task-list response comes from this reload.
        getTaskList = true
        // With no stored user data the reload is skipped silently, and the container and error
        // text both stay hidden.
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
     * Hiding the container together with the error keeps stale task data from showing beside the
     * message.
     */
    private fun showError(message:String) {
        gone(viewBinding.containerMainTasks)
        viewBinding.tvError.text = message
        visible(viewBinding.tvError)
    }
    /**
     * This only hides the error; showing the container again is left to the caller.
     */
    private fun hideError() {
        gone(viewBinding.tvError)
    }
    /**
     * The list order fixes the status codes: position 0 is a hint row, 1 maps to 3 and 2 maps to
     * 4. Adding or reordering rows changes what is sent.
     */
    private fun setupReleaseLetterStatusSpinner() {

        releaseLetterStatusList = ArrayList()
        releaseLetterStatusList.add(getString(R.string.taskStatus))
        releaseLetterStatusList.add(getString(R.string.inProgressStatus))
        releaseLetterStatusList.add(getString(R.string.doneStatus))


        releaseLetterStatusSpinnerAdapter =
            TaskStatusSpinnerAdapter(this,releaseLetterStatusList)
        viewBinding.spinnerReleaseLetterStatus.adapter = releaseLetterStatusSpinnerAdapter
        viewBinding.spinnerReleaseLetterStatus.onItemSelectedListener = object :
            AdapterView.OnItemSelectedListener {
            override fun onItemSelected(
                adapterView: AdapterView<*>?,
                view: View,
                position: Int,
                l: Long
            ) {

                // status ids sent to the server: 3 = in progress, 4 = done
                when (position) {
                    1 -> { releaseLetterTaskStatus = 3}
                    2 -> {releaseLetterTaskStatus = 4}
                }
                // Any selection, the first automatic one included, hides the status error shown
                // for this task.
                gone(viewBinding.tvStatusReleaseLetterError)
            }


            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }
    /**
     * This spinner uses the same 0/3/4 mapping as the release-letter spinner, but row 0 reads as a
     * reserved status rather than a generic hint. Choosing it still leaves
     * exportStatementTaskStatus unchanged.
     */
    private fun setupExportStatementStatusSpinner() {

        exportStatementStatusList = ArrayList()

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
                view: View,
                position: Int,
                l: Long
            ) {

                when (position) {
                    1 -> { exportStatementTaskStatus = 3}
                    2 -> {exportStatementTaskStatus = 4}
                }
                gone(viewBinding.tvStatusExportStatementError)
            }


            override fun onNothingSelected(adapterView: AdapterView<*>?) {}
        }
    }
    /**
     * This follows the same layout and mapping as the export-statement spinner, so a change to one
     * usually needs the matching change in the others.
     */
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
                view: View,
                position: Int,
                l: Long
            ) {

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
        // Deleting a truck is allowed only when waitReply is exactly false; a null task model or a
        // null waitReply also blocks the request, so nothing is sent before the task data has
        // loaded.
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

    /**
     * The adapter wraps runnersListForDrivers. Later updates must change this same list and notify
     * the adapter, because swapping in a new list would leave the adapter on the old one.
     */
    private fun setupAssignedRunnersFOrDriversTaskRecyclerView() {
        runnersListForDrivers = ArrayList()

        assignedRunnersForDriversTaskAdapter = AssignRunnerAdapter(runnersListForDrivers)

        assignedRunnersForDriversTaskAdapter.let { adapter ->
            viewBinding.recyclerAssignedRunnerForDriverTask.apply {
                this.layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
                this.adapter = adapter
                // Nested scrolling is left on so the list can scroll inside its parent.
                this.isNestedScrollingEnabled = true
            }
        }
    }

}
