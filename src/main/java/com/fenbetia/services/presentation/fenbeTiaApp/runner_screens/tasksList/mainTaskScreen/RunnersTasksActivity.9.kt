package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.view.View
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerImageDetails
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerPicturesTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner
import com.fenbetia.services.domain.models.pies.tasksResponse.TaskMainModel
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignRunnerAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.ContainersImagesAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.TaskStatusSpinnerAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.ContainerImageDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RunnersTasksActivity : BaseActivity(), PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnContainersImagesTaskUploaded, SwipeRefreshLayout.OnRefreshListener,
    AttachedFilesDialog.OnAttachedMethodSelected, AssignDriversDialog.SetOnDriversListSelected,
    AssignRunnerDialog.SetOnAssignRunner, AssignedTrucksAdapter.SetOnDeleteTruck {

    //###################################### Initialize Variables ###########################//
    private lateinit var containersStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    private lateinit var containersStatusList : ArrayList<String>
    private var containerImageTaskStatus: Int = 0

    private var containerImageDialog : ContainerImageDialog? = null


    private lateinit var containerImagesTaskList: ArrayList<ContainerImageDetails>
    private lateinit var containersImagesAdapter: ContainersImagesAdapter

    private var taskType : Int = 0

    private var mainTasksMainModel : TaskMainModel? = null
    private lateinit var runnersListForContainersImages: ArrayList<Runner>
    private lateinit var assignedRunnersForContainersTaskAdapter: AssignRunnerAdapter


    private lateinit var containersImagesManager: GridLayoutManager


    /**
     * Entries are added in reserved, in progress, done order. The listener's positions depend on
     * this order.
     */
    private fun setupContainersStatusSpinner() {
        containersStatusList = ArrayList()
        containersStatusList.add(getString(R.string.reservedStatus))
        containersStatusList.add(getString(R.string.inProgressStatus))
        containersStatusList.add(getString(R.string.doneStatus))

        containersStatusSpinnerAdapter = TaskStatusSpinnerAdapter(this, containersStatusList)
        viewBinding.spinnerContainersImagesStatus.adapter = containersStatusSpinnerAdapter

        viewBinding.spinnerContainersImagesStatus.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // status codes: 3 = in progress, 4 = done
                    when (position) {
                        1 -> {
                            // Position 1 (in progress) maps to status 3 and position 2 (done) to
                            // status 4. Position 0 (reserved) leaves the previous value untouched,
                            // so reselecting it after another choice does not reset the status.
                            containerImageTaskStatus = 3
                        }
                        2 -> {
                            containerImageTaskStatus = 4
                        }
                    }
                    // Any selection, including position 0, clears the status error shown for this
                    // task.
                    gone(viewBinding.tvStatusContainersImagesError)
                }

                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }

            }
    }
    /**
     * The adapter holds runnersListForContainersImages, so updates must change this list in place.
     */
    private fun setupAssignRunnersForContainersImagesTask() {
        runnersListForContainersImages = ArrayList()
        assignedRunnersForContainersTaskAdapter = AssignRunnerAdapter(runnersListForContainersImages)
        viewBinding.recyclerAssignedRunnerForContainerTask.apply {
            layoutManager = linearLayoutManager(this, RecyclerView.VERTICAL)
            adapter = assignedRunnersForContainersTaskAdapter
            isNestedScrollingEnabled = true
        }
    }
    //########################################## Containers Images Task ###########################//

    private fun setupContainerImagesRecyclerView() {
        containerImagesTaskList = ArrayList()
        containersImagesAdapter = ContainersImagesAdapter(object :
            ContainersImagesAdapter.SetOnAttachedFileViewSelected {
            override fun onAttachedFileSelected(position: Int, url: String) {
                // a finished task (status 4) only shows the image, otherwise it can be edited
                val itemForOpenOnlyImage =
                    mainTasksMainModel?.containerPicturesTaskModel != null && mainTasksMainModel?.containerPicturesTaskModel!!.status == 4
                        if (itemForOpenOnlyImage) {
                            openImageZoomDialog(url, null)
                        } else {
                            onEditContainerImage(position, url)
                        }
            }

        }, containerImagesTaskList)
        // The grid shows four images per row.
        containersImagesManager = GridLayoutManager(this, 4)

        viewBinding.recyclerContainerImage.apply {
            layoutManager = containersImagesManager
            adapter = containersImagesAdapter
            isNestedScrollingEnabled = true
        }

    }

    private fun onEditContainerImage(position: Int, itemUrl : String) {
        // Type 3 marks the containers images task as the one being worked on, before the edit
        // dialog opens.
        taskType = 3
        val trucksList = ArrayList<TruckDetailsInTasks>()
        // The list gains a leading placeholder entry with id 0 and the assign-truck label, but
        // only when the task has an assigned trucks list. With a null list the dialog gets an
        // empty list and no placeholder.
        mainTasksMainModel?.containerPicturesTaskModel?.assignedTrucksList?.let { trucks ->
            trucksList.clear()
            trucksList.add(TruckDetailsInTasks(0, getString(R.string.assignTruck), 0, null, 0, false))
            trucksList.addAll(trucks)
        }


        // Position indexes the model's pictures list directly, so it must stay in step with the
        // adapter's list. That list is refreshed from the same model in
        // updateRecyclerContainersImagesTask.
        containerImageDialog = ContainerImageDialog(
            this,
            this,
            mainTasksMainModel?.containerPicturesTaskModel?.containersPicturesList!![position].id,
            itemUrl,
            mainTasksMainModel?.containerPicturesTaskModel?.containersPicturesList!![position].notes,
            "",
            null,
            trucksList
        )
        // A sub-runner gets the assigned number of the support-runner entry whose id matches the
        // logged-in user. If no entry matches, no number is set. Non-sub-runners always get -1.
        if (mainTasksMainModel!!.containerPicturesTaskModel!!.isSubRunner) {
            for (subRunner in mainTasksMainModel!!.containerPicturesTaskModel!!.supportRunnersList!!) {
                if (subRunner.id == globalPreferences.userData!!.userID) {
                    containerImageDialog?.setNumberOfAssign(subRunner.assignedNumber)
                    break
                }
            }
        }else{containerImageDialog?.setNumberOfAssign(-1)}

        containerImageDialog?.show()

    }

    private fun updateRecyclerAssignedRunnerForContainerTask(containerPicturesTaskModel: ContainerPicturesTaskModel) {
        // A null support runners list keeps the previous runners on screen rather than clearing
        // them.
        containerPicturesTaskModel.supportRunnersList?.let { supportRunnerList ->
            runnersListForContainersImages.clear()
            runnersListForContainersImages.addAll(supportRunnerList)
            assignedRunnersForContainersTaskAdapter.notifyDataSetChanged()
        }
    }

    private fun updateRecyclerContainersImagesTask(
        containerPicturesTaskModel: ContainerPicturesTaskModel,
        taskStatus: Int
    ) {
        // A null pictures list keeps the previous images on screen, and taskStatus is not used
        // here.
        containerPicturesTaskModel.containersPicturesList?.let { images ->
            containerImagesTaskList.clear()
            containerImagesTaskList.addAll(images)
            containersImagesAdapter.notifyDataSetChanged()
        }
    }
}
