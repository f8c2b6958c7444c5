package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerPicturesTaskModel
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RunnersTasksActivity : Hilt_RunnersTasksActivity(),
    PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener,
    AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected,
    AssignRunnerDialog.SetOnAssignRunner,
    AssignedTrucksAdapter.SetOnDeleteTruck {

    /**
     * Holds the last status of 1, 2 or 3 applied to the container images section. It stays at 0
     * until one of those arrives, and a status of 4 leaves the previous value untouched.
     */
    private var containerImageTaskStatus: Int = 0

    // Arranges the container images task section by the task's status and whether the user is a support runner.
    private fun setUpContainerImagesTaskData(containerPicturesTaskModel: ContainerPicturesTaskModel) {

        when (containerPicturesTaskModel.status) {
            1 -> {
                containerImageTaskStatus = 1
                viewBinding.tvAssignContainersImagesTaskStatus.text = getString(R.string.activeStatus)
                viewBinding.tvAssignContainersImagesTaskStatus.setTextColor(getColorCompat(
                    this@RunnersTasksActivity,
                    R.color.green
                ))
                viewBinding.tvAssignContainersImagesTaskStatus.visible()
                viewBinding.spinnerContainersImagesStatus.gone()

                // A status 1 task has not been reserved yet, so assigning runners is disabled and
                // both lists stay hidden until the reserve action is used.
                viewBinding.btnAssignRunnerForContainer.isEnabled = false
                viewBinding.recyclerAssignedRunnerForContainerTask.gone()
                viewBinding.recyclerContainerImage.gone()
                viewBinding.btnActionContainerImage.text = getString(R.string.reserve)
                viewBinding.btnActionContainerImage.visible()
                viewBinding.btnUploadContainerImage.gone()
            }
            2 -> {
                containerImageTaskStatus = 2
                viewBinding.tvAssignContainersImagesTaskStatus.gone()
                viewBinding.spinnerContainersImagesStatus.visible()
                viewBinding.spinnerContainersImagesStatus.isEnabled = true
                // Status 2 selects the first spinner entry and status 3 selects the second, so the
                // spinner order must match those two statuses.
                viewBinding.spinnerContainersImagesStatus.setSelection(0)
                viewBinding.btnAssignRunnerForContainer.isEnabled = true
                viewBinding.recyclerAssignedRunnerForContainerTask.visible()
                viewBinding.recyclerContainerImage.visible()
                updateRecyclerContainersImagesTask(containerPicturesTaskModel, 2)
                updateRecyclerAssignedRunnerForContainerTask(containerPicturesTaskModel)
                viewBinding.btnActionContainerImage.text = getString(R.string.save)
                viewBinding.btnActionContainerImage.visible()
                viewBinding.btnUploadContainerImage.visible()
            }
            3 -> {
                containerImageTaskStatus = 3
                viewBinding.tvAssignContainersImagesTaskStatus.gone()
                viewBinding.spinnerContainersImagesStatus.visible()
                viewBinding.spinnerContainersImagesStatus.isEnabled = true
                viewBinding.spinnerContainersImagesStatus.setSelection(1)
                viewBinding.btnAssignRunnerForContainer.isEnabled = true
                viewBinding.recyclerAssignedRunnerForContainerTask.visible()
                viewBinding.recyclerContainerImage.visible()
                // Both active statuses pass 2 as the mode here, the same value used for status 2
                // and status 4.
                updateRecyclerContainersImagesTask(containerPicturesTaskModel, 2)
                updateRecyclerAssignedRunnerForContainerTask(containerPicturesTaskModel)
                viewBinding.btnActionContainerImage.text = getString(R.string.save)
                viewBinding.btnActionContainerImage.visible()
                viewBinding.btnUploadContainerImage.visible()
            }
            4 -> {
                // The done state hides the acceptance help of the driver task, not the container
                // images one.
                viewBinding.containerAcceptanceDriverTaskHelp.gone()
                viewBinding.tvAssignContainersImagesTaskStatus.text = getString(R.string.doneStatus)
                viewBinding.tvAssignContainersImagesTaskStatus.setTextColor(getColorCompat(
                    this@RunnersTasksActivity,
                    R.color.green
                ))
                viewBinding.tvAssignContainersImagesTaskStatus.visible()
                viewBinding.spinnerContainersImagesStatus.gone()
                // Disabling the spinner here goes with hiding it, so the status can't be changed
                // once the task is done.
                viewBinding.spinnerContainersImagesStatus.isEnabled = false
                viewBinding.btnActionContainerImage.gone()
                viewBinding.btnUploadContainerImage.gone()
                viewBinding.recyclerAssignedRunnerForContainerTask.visible()
                viewBinding.recyclerContainerImage.visible()
                updateRecyclerContainersImagesTask(containerPicturesTaskModel, 2)
                updateRecyclerAssignedRunnerForContainerTask(containerPicturesTaskModel)
            }
        }

        // tvNumberOfAssign is hidden first so a count from an earlier call doesn't linger. Only
        // the matching support runner entry below shows it again.
        viewBinding.tvNumberOfAssign.gone()
        // Support runners get a narrower view than the main runner, so this block runs after the
        // status switch and overrides what it set. When status is 4 only the assign button and the
        // runner list are hidden, and the completed images stay visible.
        if (containerPicturesTaskModel.isSubRunner){
            if (containerPicturesTaskModel.status != 4) {
                viewBinding.btnAssignRunnerForContainer.gone()
                viewBinding.recyclerAssignedRunnerForContainerTask.gone()
                viewBinding.btnActionContainerImage.gone()
                viewBinding.containerAcceptanceContainersImagesTaskHelp.visible()
                viewBinding.spinnerContainersImagesStatus.isEnabled = false
                // This enabled state matters only when the button is shown. When waitReply is
                // true, the button is hidden right after, so the user cannot upload again while a
                // reply is pending.
                viewBinding.btnUploadContainerImage.isEnabled = !containerPicturesTaskModel.waitReply
                viewBinding.recyclerAssignedRunnerForContainerTask.gone()
                if (containerPicturesTaskModel.waitReply) {
                    viewBinding.btnUploadContainerImage.gone()
                    viewBinding.containerAcceptanceContainersImagesTaskHelp.visible()
                } else {
                    viewBinding.btnUploadContainerImage.visible()
                    viewBinding.containerAcceptanceContainersImagesTaskHelp.gone()
                }
                // The list is force-unwrapped, so a support runner whose model has a null
                // supportRunnersList throws here. The userData!! call below throws the same
                // way when no user is stored. If no entry matches the current user,
                // tvNumberOfAssign stays hidden.
                for (runner in containerPicturesTaskModel.supportRunnersList!!){
                    if (runner.id == globalPreferences.userData!!.userID){
                        viewBinding.tvNumberOfAssign.visible()
                        viewBinding.tvNumberOfAssign.text = getString(R.string.needToAssign) + " ${runner.assignedNumber} " + getString(
                            R.string.containerImage)
                        break
                    }
                }
            }else{
                viewBinding.btnAssignRunnerForContainer.gone()
                viewBinding.recyclerAssignedRunnerForContainerTask.gone()
            }
        }

        // The whole section is shown after every child view is set, whatever the status. A status
        // outside 1 to 4 still shows it with the children left as they were before.
        viewBinding.containerMainImageContainer.visible()
    }
}
