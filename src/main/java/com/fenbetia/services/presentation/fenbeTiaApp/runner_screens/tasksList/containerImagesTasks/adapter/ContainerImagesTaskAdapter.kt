/*
 * Renders each ContainerPicturesTaskModel in containerImagesTasksList as a card, and the task's
 * status code (1, 2, 3, 4 or 5) decides which buttons, the status spinner and the nested picture
 * and runner lists are shown or enabled. onCreateViewHolder stores the parent's context, which
 * every later bind step reads, so binding relies on a holder having been created first. Each bind
 * builds the spinner, applies the status branch, then the sub-runner overrides, then the error
 * flag, and finally the click listeners, so later steps win over earlier ones for the same view.
 * User choices flow back two ways: the spinner writes tempStatus into the shared model list, and
 * buttons and picture taps go out through ContainerImagesTaskClickListeners with the row's
 * position.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.containerImagesTasks.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.getViewFormatForDate
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ItemContainersImagesTasksBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerImageDetails
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerPicturesTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignRunnerAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.ContainersImagesAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.TaskStatusSpinnerAdapter

/**
 * Holds the task list by reference, so tempStatus edits made by the spinner land in the same
 * objects the caller passed in; globalPreferences supplies the signed-in user's id for the
 * sub-runner match.
 */
class ContainerImagesTaskAdapter(
    var containerImagesTaskClickListeners: ContainerImagesTaskClickListeners,
    var containerImagesTasksList: ArrayList<ContainerPicturesTaskModel>,
    var globalPreferences: GlobalPreferences
) : RecyclerView.Adapter<ContainerImagesTaskAdapter.ContainerImagesTaskViewHolder>() {


    /**
     * Assigned in onCreateViewHolder from the parent view and read by every string, color and
     * layout lookup in the bind helpers.
     */
    private lateinit var context: Context
    /**
     * This field and the two adapter fields below get fresh instances on every bind, so they only
     * ever point at the objects built for the most recently bound row.
     */
    private lateinit var containersImagesManager: GridLayoutManager
    private lateinit var assignedRunnersForContainersTaskAdapter: AssignRunnerAdapter
    private lateinit var containersStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    private lateinit var containersImagesAdapter: ContainersImagesAdapter

    /**
     * Rebuilt with the same three entries each time setupContainersStatusSpinner runs.
     */
    private lateinit var containersStatusList: ArrayList<String>

    private var containerImagesTaskList: ArrayList<ContainerImageDetails>? = null
    private var runnersListForContainersImages: ArrayList<Runner>? = null

    /**
     * RecyclerView calls this before any bind, which is what makes the lateinit context ready for
     * onBindViewHolder.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ContainerImagesTaskViewHolder {
        context = parent.context
        val binding =
            ItemContainersImagesTasksBinding.inflate(LayoutInflater.from(context),
                parent,
                false)
        return ContainerImagesTaskViewHolder(binding)
    }

    /**
     * Sets visibility and enabled state again for each view a status branch touches, since holders
     * are recycled between rows with different statuses.
     */
    override fun onBindViewHolder(holder: ContainerImagesTaskViewHolder, position: Int) {
        // Runs before the when block, so the new selection listener, bound to this position, is in
        // place when the branches call setSelection.
        setupContainersStatusSpinner(holder, position)
        // For example, an executionCount of 2 yields the title string, a space, then 2.
        holder.viewBinding.tvNumOfTrucks.text =
            StringBuilder().append(context.getString(R.string.numberOfTrucksTitle))
                .append(' ').append(containerImagesTasksList[position].executionCount)
                .toString()
        // If date formatting throws, the exception is ignored and the date view keeps its previous
        // text.
        try {
            holder.viewBinding.tvExecutionDate.text =
                getViewFormatForDate(containerImagesTasksList[position].executionDate)
        } catch (e: Exception) {
        }
        // A status outside 1 to 5 matches no branch, so only the steps after this block apply.
        when (containerImagesTasksList[position].status) {
            // Status 3 shows the status text in blue and keeps the spinner, pictures, runners, and
            // save and upload buttons active for editing.
            3 -> {
                containerImagesTasksList[position].statusText?.let {
                    holder.viewBinding.tvAssignContainersImagesTaskStatus.text = it
                    holder.viewBinding.tvAssignContainersImagesTaskStatus.setTextColor(getColorCompat(
                        context,
                        R.color.appBlue))
                }
                holder.viewBinding.spinnerContainersImagesStatus.visible()
                holder.viewBinding.spinnerContainersImagesStatus.isEnabled = true
                // Spinner index 1 is the in-progress entry, which the selection listener maps back
                // to tempStatus 3. A task whose tempStatus is already 4 keeps index 2 (done).
                holder.viewBinding.spinnerContainersImagesStatus.setSelection(
                    if (containerImagesTasksList[position].tempStatus == 4) 2 else 1)
                holder.viewBinding.btnAssignRunnerForContainer.isEnabled = true
                holder.viewBinding.recyclerAssignedRunnerForContainerTask.visible()
                holder.viewBinding.recyclerContainerImage.visible()
                // A nested list is only set up when its source list is non-null; a null list
                // leaves whatever adapter the recycled view already had.
                containerImagesTasksList[position].containersPicturesList?.let {
                    setupContainerImagesRecyclerView(holder, position, it)
                }
                containerImagesTasksList[position].supportRunnersList?.let {
                    setupAssignRunnersForContainersImagesTask(holder, position, it)
                }
                holder.viewBinding.btnActionContainerImage.text = context.getString(R.string.save)
                holder.viewBinding.btnActionContainerImage.visible()
                holder.viewBinding.btnUploadContainerImage.visible()

                // Called last in the branch, so its result overrides the visibility and enabled
                // state set just above for the action, upload and spinner views.
                havePermissionToEdit(containerImagesTasksList[position].assignedByMe, holder)
            }
            // Status 1 offers only the reserve action: spinner, pictures, runner list and upload
            // are hidden and the assign button is disabled.
            1 -> {
                containerImagesTasksList[position].statusText?.let {
                    holder.viewBinding.tvAssignContainersImagesTaskStatus.text = it
                    holder.viewBinding.tvAssignContainersImagesTaskStatus.setTextColor(getColorCompat(
                        context,
                        R.color.green))
                }
                holder.viewBinding.tvAssignContainersImagesTaskStatus.visible()
                holder.viewBinding.spinnerContainersImagesStatus.gone()

                holder.viewBinding.btnAssignRunnerForContainer.isEnabled = false
                holder.viewBinding.recyclerAssignedRunnerForContainerTask.gone()
                holder.viewBinding.recyclerContainerImage.gone()

                // The same action button reads reserve here and save in statuses 2 and 3;
                // onActionContainerImage receives only the position in both cases.
                holder.viewBinding.btnActionContainerImage.text = context.getString(R.string.reserve)
                holder.viewBinding.btnActionContainerImage.visible()
                holder.viewBinding.btnUploadContainerImage.gone()
            }
            // Statuses 4 and 5 are read-only: the lists stay visible for viewing while every
            // editing control is hidden or disabled, and picture taps go to zoom instead of edit.
            4, 5 -> {


                containerImagesTasksList[position].statusText?.let {
                    holder.viewBinding.tvAssignContainersImagesTaskStatus.text = it
                    holder.viewBinding.tvAssignContainersImagesTaskStatus.setTextColor(getColorCompat(
                        context,
                        R.color.green))
                }
                // Hidden here because sub-runners on status 4 skip the help panel handling in the
                // block after this when.
                holder.viewBinding.containerAcceptanceContainersImagesTaskHelp.gone()
                holder.viewBinding.tvAssignContainersImagesTaskStatus.visible()
                holder.viewBinding.spinnerContainersImagesStatus.gone()
                holder.viewBinding.spinnerContainersImagesStatus.isEnabled = false
                holder.viewBinding.btnActionContainerImage.gone()
                holder.viewBinding.btnUploadContainerImage.gone()
                holder.viewBinding.recyclerAssignedRunnerForContainerTask.visible()
                holder.viewBinding.recyclerContainerImage.visible()
                holder.viewBinding.btnAssignRunnerForContainer.isEnabled = false
                containerImagesTasksList[position].containersPicturesList?.let {
                    setupContainerImagesRecyclerView(holder, position, it)
                }
                containerImagesTasksList[position].supportRunnersList?.let {
                    setupAssignRunnersForContainersImagesTask(holder, position, it)
                }
            }
            // Status 2 matches status 3 except for the green status text and spinner index 0, the
            // placeholder entry, which the listener ignores, so this selection does not change
            // tempStatus.
            2 -> {
                containerImagesTasksList[position].statusText?.let {
                    holder.viewBinding.tvAssignContainersImagesTaskStatus.text = it
                    holder.viewBinding.tvAssignContainersImagesTaskStatus.setTextColor(getColorCompat(
                        context,
                        R.color.green))
                }
                holder.viewBinding.spinnerContainersImagesStatus.visible()
                holder.viewBinding.spinnerContainersImagesStatus.isEnabled = true
                holder.viewBinding.spinnerContainersImagesStatus.setSelection(0)
                holder.viewBinding.btnAssignRunnerForContainer.isEnabled = true
                holder.viewBinding.recyclerAssignedRunnerForContainerTask.visible()
                holder.viewBinding.recyclerContainerImage.visible()
                containerImagesTasksList[position].containersPicturesList?.let {
                    setupContainerImagesRecyclerView(holder, position, it)
                }
                containerImagesTasksList[position].supportRunnersList?.let {
                    setupAssignRunnersForContainersImagesTask(holder, position, it)
                }
                holder.viewBinding.btnActionContainerImage.text = context.getString(R.string.save)
                holder.viewBinding.btnActionContainerImage.visible()
                holder.viewBinding.btnUploadContainerImage.visible()

                havePermissionToEdit(containerImagesTasksList[position].assignedByMe, holder)
            }
        }

        // Hidden up front so it only appears when the loop below finds the current user among the
        // support runners.
        holder.viewBinding.tvNumberOfAssign.gone()
        // Sub-runner overrides run after the status branch and take precedence; status 5 also
        // enters this first case, since only status 4 is excluded.
        if (containerImagesTasksList[position].isSubRunner &&
            containerImagesTasksList[position].status != 4
        ) {
            holder.viewBinding.btnAssignRunnerForContainer.isEnabled = false
            holder.viewBinding.btnActionContainerImage.gone()

            holder.viewBinding.spinnerContainersImagesStatus.isEnabled = false
            // While waitReply is true, the upload button is both disabled and hidden, and the help
            // acceptance panel is shown in its place.
            holder.viewBinding.btnUploadContainerImage.isEnabled =
                !containerImagesTasksList[position].waitReply
            if (containerImagesTasksList[position].waitReply) {
                holder.viewBinding.btnUploadContainerImage.gone()
                holder.viewBinding.containerAcceptanceContainersImagesTaskHelp.visible()
            } else {
                holder.viewBinding.btnUploadContainerImage.visible()
                holder.viewBinding.containerAcceptanceContainersImagesTaskHelp.gone()
            }
            // A null supportRunnersList counts as empty; userData must be non-null for sub-runner
            // tasks on any status other than 4, otherwise it throws. Only the first runner whose
            // id matches the current user is used. For example, with assignedNumber 3 the text
            // reads "<needToAssign> 3 <containerImage>".
            for (runner in containerImagesTasksList[position].supportRunnersList.orEmpty()) {
                if (runner.id == globalPreferences.userData!!.userID) {
                    holder.viewBinding.tvNumberOfAssign.visible()
                    holder.viewBinding.tvNumberOfAssign.text =
                        StringBuilder().append(context.getString(R.string.needToAssign))
                            .append(' ').append(runner.assignedNumber).append(' ')
                            .append(context.getString(R.string.containerImage)).toString()
                    break
                }
            }
        } else if (containerImagesTasksList[position].isSubRunner && containerImagesTasksList[position].status == 4) {
            holder.viewBinding.btnAssignRunnerForContainer.isEnabled = false
        } else {
            // Rows that are not sub-runner tasks never show the help acceptance panel.
            holder.viewBinding.containerAcceptanceContainersImagesTaskHelp.gone()
        }

        // The flag is read only here; the spinner listener hides the error view directly on a pick
        // of 1 or 2 but leaves the flag as it is, so a later bind follows the flag.
        if (containerImagesTasksList[position].showTaskStatusError){
            holder.viewBinding.tvStatusContainersImagesError.visible()
        }
        else{
            holder.viewBinding.tvStatusContainersImagesError.gone()
        }

        // Attached last, so the lambdas capture the position of this bind.
        setClickListeners(holder, position)
    }

    /**
     * Grants or removes the editing controls depending on assignedByMe; when false, the spinner is
     * disabled but its visibility stays as the caller set it.
     */
    private fun havePermissionToEdit(assignedByMe: Boolean, holder: ContainerImagesTaskViewHolder) {
        if (assignedByMe) {
            holder.viewBinding.btnActionContainerImage.visible()
            holder.viewBinding.btnActionContainerImage.isEnabled = true
            holder.viewBinding.btnUploadContainerImage.visible()
            holder.viewBinding.btnUploadContainerImage.isEnabled = true
            holder.viewBinding.spinnerContainersImagesStatus.isEnabled = true
            holder.viewBinding.spinnerContainersImagesStatus.visible()
        } else {
            holder.viewBinding.btnActionContainerImage.gone()
            holder.viewBinding.btnUploadContainerImage.gone()
            holder.viewBinding.spinnerContainersImagesStatus.isEnabled = false
        }
    }

    override fun getItemCount(): Int {
        return containerImagesTasksList.size
    }


    /**
     * Keeps the inflated item binding so the bind code reaches every child view through it.
     */
    class ContainerImagesTaskViewHolder(var viewBinding: ItemContainersImagesTasksBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    /**
     * Builds a three-entry spinner: index 0 is the placeholder title, 1 is in progress, 2 is done.
     * A new adapter and listener are installed on each bind, replacing those left by the row that
     * last used this holder.
     */
    private fun setupContainersStatusSpinner(holder: ContainerImagesTaskViewHolder, positionMainList: Int) {
        containersStatusList = ArrayList<String>()
        containersStatusList.add(context.getString(R.string.taskStatus))
        containersStatusList.add(context.getString(R.string.inProgressStatus))
        containersStatusList.add(context.getString(R.string.doneStatus))
        containersStatusSpinnerAdapter = TaskStatusSpinnerAdapter(context, containersStatusList)
        holder.viewBinding.spinnerContainersImagesStatus.adapter = containersStatusSpinnerAdapter
        holder.viewBinding.spinnerContainersImagesStatus.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long,
                ) {
                    // Only indices 1 and 2 write tempStatus, as 3 and 4; index 0 changes nothing,
                    // and the status field itself is never modified here.
                    when (position) {
                        1 -> {
                            containerImagesTasksList[positionMainList].tempStatus = 3
                            holder.viewBinding.tvStatusContainersImagesError.gone()
                        }

                        2 -> {
                            containerImagesTasksList[positionMainList].tempStatus = 4
                            holder.viewBinding.tvStatusContainersImagesError.gone()
                        }
                    }
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {

                }
            }
    }

    /**
     * Shows the task's pictures in a four-column grid; for example, six pictures lay out as one
     * full row of four and a second row of two.
     */
    private fun setupContainerImagesRecyclerView(
        holder: ContainerImagesTaskViewHolder,
        mainItemPosition: Int,
        containersPicturesList: List<ContainerImageDetails>,
    ) {
        containersImagesAdapter =
            ContainersImagesAdapter(object : ContainersImagesAdapter.SetOnAttachedFileViewSelected {
                override fun onAttachedFileSelected(position: Int, url: String) {
                    // Taps on a task in status 4 or 5 open the picture for viewing; any other
                    // status passes both the task position and the picture position so the host
                    // can act on that picture.
                    if (containerImagesTasksList[mainItemPosition].status != 4 &&
                        containerImagesTasksList[mainItemPosition].status != 5
                    ) {
                        containerImagesTaskClickListeners.onEditUploadedContainerImage(
                            mainItemPosition,
                            position,
                            url)
                    } else {
                        containerImagesTaskClickListeners.onZoomUploadedContainerImage(url)
                    }
                }
            },
                containersPicturesList)
        containersImagesManager = GridLayoutManager(context, 4)
        holder.viewBinding.recyclerContainerImage.apply {
            layoutManager = containersImagesManager
            adapter = containersImagesAdapter
            isNestedScrollingEnabled = true
        }
    }

    /**
     * Lists the task's support runners vertically through AssignRunnerAdapter, with a new adapter
     * on each call.
     */
    private fun setupAssignRunnersForContainersImagesTask(
        holder: ContainerImagesTaskViewHolder,
        position: Int,
        supportRunnersList: List<Runner>,
    ) {
        assignedRunnersForContainersTaskAdapter =
            AssignRunnerAdapter(supportRunnersList)
        holder.viewBinding.recyclerAssignedRunnerForContainerTask.apply {
            layoutManager = linearLayoutManager(this, RecyclerView.VERTICAL)
            adapter = assignedRunnersForContainersTaskAdapter
            isNestedScrollingEnabled = true
        }
    }

    /**
     * Each listener forwards the bound row position to the host; disabled or hidden buttons
     * receive no clicks, so the status and sub-runner rules above also decide which of these calls
     * can happen.
     */
    private fun setClickListeners(holder: ContainerImagesTaskViewHolder, position: Int) {

        holder.viewBinding.btnAssignRunnerForContainer.setOnClickListener {
            // Checked again at click time, so even an enabled assign button does nothing for tasks
            // the current user did not assign.
            if (containerImagesTasksList[position].assignedByMe) {
                containerImagesTaskClickListeners.onAssignRunnerForContainerTask(position)
            }
        }
        holder.viewBinding.btnActionContainerImage.setOnClickListener {
            containerImagesTaskClickListeners.onActionContainerImage(position)
        }
        holder.viewBinding.btnUploadContainerImage.setOnClickListener {
            containerImagesTaskClickListeners.onUploadContainerImage(position)
        }

        holder.viewBinding.btnAcceptHelpContainersImagesTask.setOnClickListener {
            containerImagesTaskClickListeners.onAcceptHelpFromSubRunner(position)
        }
        holder.viewBinding.btnRejectHelpContainersImagesTask.setOnClickListener {
            containerImagesTaskClickListeners.onRejectHelpFromSubRunner(position)
        }
    }

    /**
     * Implemented by the host screen; each position argument is an index into
     * containerImagesTasksList, and picListPosition is the position reported by the nested picture
     * adapter.
     */
    interface ContainerImagesTaskClickListeners {
        fun onAssignRunnerForContainerTask(position: Int)
        fun onActionContainerImage(position: Int)
        fun onUploadContainerImage(position: Int)
        fun onEditUploadedContainerImage(mainListPosition: Int, picListPosition: Int, url: String)
        fun onZoomUploadedContainerImage(url: String)
        fun onAcceptHelpFromSubRunner(position: Int)
        fun onRejectHelpFromSubRunner(position: Int)
    }
}
