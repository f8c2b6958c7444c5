package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.text.Editable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.domain.models.pies.tasksResponse.DriverTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.addContainerImageResp.AddContainerImageResp
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignRunnerAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.ContainerImageDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RunnersTasksActivity : BaseActivity(),
    PickImageMethodsDialog.OnAttachedImageMethodSelected, SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener,
    AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected, AssignRunnerDialog.SetOnAssignRunner ,
AssignedTrucksAdapter.SetOnDeleteTruck{


    private var mainTasksMainModel: TaskMainModel? = null
    private var containerImageDialog: ContainerImageDialog? = null


    /**
     * Only status 1 counts as success; on success the image dialog closes and the returned task's
     * status, text, pictures and support runners are copied onto the cached container-pictures
     * model before the section is redrawn. If either the cached model or the returned task is
     * null, the dialog still closes but nothing is redrawn.
     */
    private fun handelAddContainerImageTask(addContainerImageResp: AddContainerImageResp) {
        if (addContainerImageResp.status == 1) {
            containerImageDialog?.dismiss()
            mainTasksMainModel?.let {
                addContainerImageResp.task?.let { task ->
                    it.containerPicturesTaskModel?.status = task.status
                    it.containerPicturesTaskModel?.statusText = task.statusText
                    it.containerPicturesTaskModel?.containersPicturesList =
                        task.containersPicturesList
                    it.containerPicturesTaskModel?.supportRunnersList = task.supportRunnersList
                    // Redraw runs after all fields are copied so the section reflects the full
                    // update at once.
                    it.containerPicturesTaskModel?.let { pictureTaskModel ->
                        setUpContainerImagesTaskData(pictureTaskModel)
                    }
                }
            }

        } else {
            // Any status other than 1 only shows the server message; the dialog stays open so the
            // user can retry.
            addContainerImageResp.message.toastShort(this)
        }

    }


    /**========================================================================Assign Drivers Task Data========================================*/

    private var assignDriversTaskStatus = 0
    private lateinit var runnersListForDrivers: ArrayList<Runner>
    private lateinit var assignedRunnersForDriversTaskAdapter: AssignRunnerAdapter

    /**
     * Maps the driver task status to the section's controls: 1 shows a read-only active label with
     * a reserve action, 2 and 3 show the editable status spinner with a save action, 4 shows a
     * read-only done label with no action. Any other status changes no control in the branch, yet
     * the section is still made visible at the end.
     */
    private fun setUpAssignDriversTaskData(driverTaskModel: DriverTaskModel) {

        when (driverTaskModel.status) {
            1 -> {
                // Kept so other handlers can tell which state the section was last drawn for;
                // statuses outside 1 to 3 leave the previous value, so after status 4 it still
                // holds the earlier one.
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
                // Spinner position 0 corresponds to status 2 and position 1 to status 3, so the
                // selection mirrors the server status.
                viewBinding.spinnerAssignDriversStatus.setSelection(0)

                viewBinding.btnAssignRunnerForDrivers.isEnabled =
                    true

                viewBinding.recyclerAssignedRunnerForDriverTask.visible()

                viewBinding.recyclerAssignedDrivers.visible()


                viewBinding.btnActionAssignDrivers.text = getString(R.string.save)
                viewBinding.btnActionAssignDrivers.visible()
                setUpDriversRecyclerViewList(driverTaskModel, 2)
               setupRunnersForDriverRecyclerViewList(driverTaskModel,2)
            }
            3 -> {
                assignDriversTaskStatus = 3
                viewBinding.tvAssignDriversStatus.gone()
                viewBinding.spinnerAssignDriversStatus.visible()
                viewBinding.spinnerAssignDriversStatus.isEnabled =
                    true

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
                // Notes are only written when present; a null note leaves whatever text the field
                // already had from an earlier call.
                if (driverTaskModel.notes != null) {
                    viewBinding.etAssignDriversNote.setText(
                        Editable.Factory.getInstance()
                            .newEditable(driverTaskModel.notes)
                    )
                }
            }

            // Status 4 also hides the acceptance help container, but for a sub-runner the block
            // below does not show it again.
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



        // Sub-runner override runs after the status branch and wins over it: while the task is not
        // done, the runner assignment controls, the action button and note editing are taken away
        // whatever the status set. With status 4 only the runner button and list are hidden, so
        // the done state stays as set above.
        if (driverTaskModel.isSubRunner && driverTaskModel.status != 4) {
            viewBinding.btnAssignRunnerForDrivers.gone()
            viewBinding.recyclerAssignedRunnerForDriverTask.gone()
            viewBinding.btnActionAssignDrivers.gone()
            viewBinding.containerAcceptanceDriverTaskHelp.visible()
            viewBinding.etAssignDriversNote.isEnabled = false

            viewBinding.spinnerAssignDriversStatus.isEnabled =
                false
            // For a sub-runner the assign-drivers button is enabled only when no reply is pending,
            // even in statuses 2 and 3 where the branch above enabled it.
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

        // Shown last so the section becomes visible only after its controls are configured.
        viewBinding.containerMainAssignDriver.visible()

    }



    /**
     * Requires runnersListForDrivers and its adapter to be initialised before the first call,
     * otherwise the lateinit access throws. The same list instance is refilled in place so the
     * adapter keeps its reference; a null runners list leaves the previous contents shown.
     * taskStatus is not read here.
     */
    private fun setupRunnersForDriverRecyclerViewList(driverTaskModel: DriverTaskModel, taskStatus: Int){
        val runnersForDriverList = driverTaskModel.supportRunnersList
        runnersForDriverList?.let {
            runnersListForDrivers.clear()
            runnersListForDrivers.addAll(it)
            assignedRunnersForDriversTaskAdapter.notifyDataSetChanged()

        }
    }

}
