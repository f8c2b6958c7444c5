/*
 * Binds one row per DriverTaskModel for truck-assignment tasks, and sets each row's controls from
 * the task's status, from whether the current user assigned it, and from whether they are a
 * sub-runner. onBindViewHolder builds a status spinner, two nested lists (assigned trucks and
 * support runners), the note field and the button handlers for every row. The spinner and note
 * watcher write the user's choices into the task's tempStatus and tempNote in
 * assignTrucksTaskList, where the listener can read them when a button is clicked. Clicks and
 * nested truck deletions are passed to AssignTrucksClickListeners as positions in that list. The
 * context field is set in onCreateViewHolder and must be set before any bind.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.assignTruckTasks.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView

import androidx.recyclerview.widget.RecyclerView

import com.fenbetia.services.R
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.getViewFormatForDate
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ItemAssignTruckBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.DriverTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignRunnerAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.TaskStatusSpinnerAdapter

/**
 * Holds the task list and passes its row positions to the click listener; it is also the delete
 * callback for every nested AssignedTrucksAdapter.
 */
class AssignTrucksAdapter(
    var assignTrucksClickListeners: AssignTrucksClickListeners,
    var assignTrucksTaskList: ArrayList<DriverTaskModel>,
    var globalPreferences: GlobalPreferences
) : RecyclerView.Adapter<AssignTrucksAdapter.AssignTrucksViewHolder>(),
    AssignedTrucksAdapter.SetOnDeleteTruck {

    class AssignTrucksViewHolder(
        var viewBinding: ItemAssignTruckBinding
    ) : RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Taken from the parent in onCreateViewHolder and used by all string and color lookups;
     * reading it before the first view holder is created throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context
    /**
     * These four fields are replaced on every bind, so each one refers only to the adapter or list
     * built for the row bound last.
     */
    private lateinit var assignTrucksStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    private lateinit var assignTrucksStatusList: ArrayList<String>
    private lateinit var assignedTrucksAdapter: AssignedTrucksAdapter
    private lateinit var assignedRunnersForDriversTaskAdapter: AssignRunnerAdapter

    /**
     * Each callback gets the row's index in assignTrucksTaskList; onDeleteTruckFromAssignedList
     * gets that task index first, then the truck's index in the nested list.
     */
    interface AssignTrucksClickListeners {
        fun onAssignRunnerForAssignTruckTask(position: Int)
        fun onDeleteTruckFromAssignedList(mainListPosition: Int, driverPosition: Int)
        fun onAssignTrucksForTask(position: Int)
        fun onActionAssignTrucks(position: Int)
        fun onAcceptHelpFromSubRunner(position: Int)
        fun onRejectHelpFromSubRunner(position: Int)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AssignTrucksViewHolder {
        context = parent.context
        val viewBinding = ItemAssignTruckBinding.inflate(LayoutInflater.from(context), parent, false)
        return AssignTrucksViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: AssignTrucksViewHolder, position: Int) {
        // A recycled row still carries the note watcher of the task it showed before
        (holder.viewBinding.etAssignDriversNote.tag as? TextWatcher)?.let {
            holder.viewBinding.etAssignDriversNote.removeTextChangedListener(it)
        }
        // Rebuilds the spinner's adapter and selection listener for this row before the status
        // branches set its selection.
        setupAssignDriversStatusSpinner(holder, position)
        // For executionCount 3 this shows the numberOfTrucksTitle string followed by " 3".
        holder.viewBinding.tvNumOfTrucks.text =
            "${context.getString(R.string.numberOfTrucksTitle)} ${assignTrucksTaskList[position].executionCount}"
        // Any exception from getViewFormatForDate is ignored, and the date view keeps whatever
        // text it already had.
        try {
            holder.viewBinding.tvExecutionDate.text =
                getViewFormatForDate(assignTrucksTaskList[position].executionDate)
        } catch (ex: Exception) {
        }
        // Status 1 is read-only with a "reserve" button, 2 and 3 are editable with a "save"
        // button, and 4 and 5 are read-only with no action button; any other value matches no
        // branch, so the views in these branches are not set.
        when (assignTrucksTaskList[position].status) {
            1 -> {
                // When statusText is null, the label's text and color are left as they are.
                assignTrucksTaskList[position].statusText?.let {
                    holder.viewBinding.tvAssignDriversStatus.text = it
                    holder.viewBinding.tvAssignDriversStatus.setTextColor(
                        context.getColorCompat(R.color.green)
                    )
                }
                holder.viewBinding.tvAssignDriversStatus.visible()
                holder.viewBinding.spinnerAssignDriversStatus.gone()

                // Status 1 disables the three editing controls, but the action button stays
                // visible, labelled reserve.
                holder.viewBinding.btnAssignDrivers.isEnabled = false
                holder.viewBinding.btnAssignRunnerForDrivers.isEnabled = false
                holder.viewBinding.etAssignDriversNote.isEnabled = false
                holder.viewBinding.btnActionAssignDrivers.text = context.getString(R.string.reserve)
                holder.viewBinding.btnActionAssignDrivers.visible()

                // A null trucksList binds an empty nested list, so a recycled view does not keep
                // the previous task's trucks. The same applies to supportRunnersList below.
                assignTrucksTaskList[position].trucksList.orEmpty().let {
                    setupAssignedTrucksRecyclerView(holder, position, it, 1)
                }
                assignTrucksTaskList[position].supportRunnersList.orEmpty().let {
                    setupAssignedRunnersFOrDriversTaskRecyclerView(holder, position, it)
                }
                // Notes are loaded before the new watcher is added further down, so this setText
                // does not write tempNote.
                if (assignTrucksTaskList[position].notes == null) {
                    holder.viewBinding.etAssignDriversNote.setText(null)
                } else {
                    assignTrucksTaskList[position].notes?.let {
                        holder.viewBinding.etAssignDriversNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }
            }
            2 -> {
                assignTrucksTaskList[position].statusText?.let {
                    holder.viewBinding.tvAssignDriversStatus.text = it
                    holder.viewBinding.tvAssignDriversStatus.setTextColor(
                        context.getColorCompat(R.color.green)
                    )
                }
                // Unlike status 1, this branch does not change tvAssignDriversStatus visibility;
                // it only sets its text and color.
                holder.viewBinding.spinnerAssignDriversStatus.visible()
                holder.viewBinding.spinnerAssignDriversStatus.isEnabled = true
                holder.viewBinding.etAssignDriversNote.isEnabled = true
                holder.viewBinding.btnAssignDrivers.isEnabled = true
                // Row 0 is the taskStatus title row, which the selection listener ignores, so this
                // does not change tempStatus.
                holder.viewBinding.spinnerAssignDriversStatus.setSelection(0)
                holder.viewBinding.btnAssignRunnerForDrivers.isEnabled = true
                holder.viewBinding.recyclerAssignedRunnerForDriverTask.visible()
                holder.viewBinding.recyclerAssignedDrivers.visible()

                holder.viewBinding.btnActionAssignDrivers.text =
                    context.getString(R.string.save)
                holder.viewBinding.btnActionAssignDrivers.visible()

                assignTrucksTaskList[position].trucksList.orEmpty().let {
                    setupAssignedTrucksRecyclerView(holder, position, it, 2)
                }

                assignTrucksTaskList[position].supportRunnersList.orEmpty().let {
                    setupAssignedRunnersFOrDriversTaskRecyclerView(holder, position, it)
                }

                if (assignTrucksTaskList[position].notes == null) {
                    holder.viewBinding.etAssignDriversNote.setText(null)
                } else {
                    assignTrucksTaskList[position].notes?.let {
                        holder.viewBinding.etAssignDriversNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }
                // This runs after the enables above; when assignedByMe is false it disables them
                // again and hides the action button.
                havePermissionToEdit(assignTrucksTaskList[position].assignedByMe, holder)
            }
            // Status 3 is in progress, shown in blue, with the spinner preselected on the matching
            // row.
            3 -> {
                assignTrucksTaskList[position].statusText?.let {
                    holder.viewBinding.tvAssignDriversStatus.text = it
                    holder.viewBinding.tvAssignDriversStatus.setTextColor(
                        context.getColorCompat(R.color.appBlue)
                    )
                }
                holder.viewBinding.spinnerAssignDriversStatus.visible()
                holder.viewBinding.spinnerAssignDriversStatus.isEnabled = true
                // For status 3 the spinner shows row 1 ("in progress"). If the selection listener
                // fires for it, tempStatus becomes 3, the same as the current status. A task whose
                // tempStatus is already 4 keeps row 2 (done).
                holder.viewBinding.spinnerAssignDriversStatus.setSelection(
                    if (assignTrucksTaskList[position].tempStatus == 4) 2 else 1)
                holder.viewBinding.etAssignDriversNote.isEnabled = true
                holder.viewBinding.btnAssignDrivers.isEnabled = true
                holder.viewBinding.btnAssignRunnerForDrivers.isEnabled = true
                holder.viewBinding.recyclerAssignedRunnerForDriverTask.visible()
                holder.viewBinding.recyclerAssignedDrivers.visible()
                holder.viewBinding.btnActionAssignDrivers.text =
                    context.getString(R.string.save)
                holder.viewBinding.btnActionAssignDrivers.visible()

                if (assignTrucksTaskList[position].notes == null) {
                    holder.viewBinding.etAssignDriversNote.setText(null)
                } else {
                    assignTrucksTaskList[position].notes?.let {
                        holder.viewBinding.etAssignDriversNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }

                assignTrucksTaskList[position].trucksList.orEmpty().let {
                    setupAssignedTrucksRecyclerView(holder, position, it, 3)
                }

                assignTrucksTaskList[position].supportRunnersList.orEmpty().let {
                    setupAssignedRunnersFOrDriversTaskRecyclerView(holder, position, it)
                }
                havePermissionToEdit(assignTrucksTaskList[position].assignedByMe, holder)
            }
            // Finished statuses hide the help accept/reject container and turn every editing
            // control off.
            4, 5 -> {
                holder.viewBinding.containerAcceptanceDriverTaskHelp.gone()
                assignTrucksTaskList[position].statusText?.let {
                    holder.viewBinding.tvAssignDriversStatus.text = it
                    holder.viewBinding.tvAssignDriversStatus.setTextColor(
                        context.getColorCompat(R.color.green)
                    )
                }
                holder.viewBinding.tvAssignDriversStatus.visible()
                holder.viewBinding.spinnerAssignDriversStatus.gone()

                holder.viewBinding.spinnerAssignDriversStatus.isEnabled = false
                holder.viewBinding.btnAssignDrivers.isEnabled = false
                holder.viewBinding.btnAssignRunnerForDrivers.isEnabled = false
                holder.viewBinding.btnActionAssignDrivers.gone()
                holder.viewBinding.etAssignDriversNote.isEnabled = false

                if (assignTrucksTaskList[position].notes == null) {
                    holder.viewBinding.etAssignDriversNote.setText(null)
                } else {
                    assignTrucksTaskList[position].notes?.let {
                        holder.viewBinding.etAssignDriversNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }
                assignTrucksTaskList[position].trucksList.orEmpty().let {
                    setupAssignedTrucksRecyclerView(holder, position, it, 4)
                }

                assignTrucksTaskList[position].supportRunnersList.orEmpty().let {
                    setupAssignedRunnersFOrDriversTaskRecyclerView(holder, position, it)
                }
            }
        }

        // Hidden by default and shown only when the loop below finds the current user among the
        // support runners.
        holder.viewBinding.tvNumberOfAssign.gone()
        // This runs after the status branches and havePermissionToEdit, so for a sub-runner it
        // overrides whatever those enabled. Statuses 4 and 5 are excluded and keep their own
        // read-only setup from the 4, 5 branch.
        if (assignTrucksTaskList[position].isSubRunner &&
            assignTrucksTaskList[position].status != 4 &&
            assignTrucksTaskList[position].status != 5
        ) {
            holder.viewBinding.btnActionAssignDrivers.gone()
            holder.viewBinding.btnAssignRunnerForDrivers.isEnabled = false
            holder.viewBinding.etAssignDriversNote.isEnabled = false
            holder.viewBinding.spinnerAssignDriversStatus.isEnabled = false
            // A sub-runner can still assign trucks, but not while waitReply is set; in that case
            // the accept/reject container is shown instead.
            holder.viewBinding.btnAssignDrivers.isEnabled =
                !assignTrucksTaskList[position].waitReply
            if (assignTrucksTaskList[position].waitReply)
                holder.viewBinding.containerAcceptanceDriverTaskHelp.visible()
            else
                holder.viewBinding.containerAcceptanceDriverTaskHelp.gone()
            // Here supportRunnersList and globalPreferences.userData must be non-null, or the !!
            // throws NullPointerException. The first runner whose id matches the user's ID wins;
            // with assignedNumber 2 the text reads needToAssign, then 2, then needTrucks.
            for (runner in assignTrucksTaskList[position].supportRunnersList!!) {
                if (runner.id == globalPreferences.userData!!.userID) {
                    holder.viewBinding.tvNumberOfAssign.visible()
                    holder.viewBinding.tvNumberOfAssign.text =
                        "${context.getString(R.string.needToAssign)} " +
                                "${runner.assignedNumber} ${context.getString(R.string.needTrucks)}"
                    break
                }
            }
        } else {
            // Rows that are not sub-runner tasks, and sub-runner rows with status 4 or 5, always
            // hide the help container here.
            holder.viewBinding.containerAcceptanceDriverTaskHelp.gone()
        }

        // Captures this bind's position and writes the trimmed note into tempNote on every edit,
        // so tempNote only changes when the text changes after binding.
        val noteWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            override fun afterTextChanged(s: Editable?) {
                assignTrucksTaskList[position].tempNote =
                    holder.viewBinding.etAssignDriversNote.text.toString().trim()
            }
        }
        holder.viewBinding.etAssignDriversNote.addTextChangedListener(noteWatcher)
        // Storing the watcher in the tag lets the next bind of this view remove it before another
        // is added, so only one watcher is on the field at a time.
        holder.viewBinding.etAssignDriversNote.tag = noteWatcher
        // The error view follows the showTaskStatusError flag; choosing spinner row 1 or 2 hides
        // the view but does not clear the flag.
        if (assignTrucksTaskList[position].showTaskStatusError) {
            holder.viewBinding.tvStatusAssignDriversError.visible()
        } else {
            holder.viewBinding.tvStatusAssignDriversError.gone()
        }
        // Handlers are set again on every bind, so they replace the handlers from the view's
        // previous row and report this position.
        setClickListeners(holder, position)
    }

    /**
     * Called only from the status 2 and 3 branches. True turns the five controls on but does not
     * make the action button visible again; false turns them off and hides the action button.
     */
    private fun havePermissionToEdit(assignedByMe: Boolean, holder: AssignTrucksViewHolder) {
        if (assignedByMe) {
            holder.viewBinding.spinnerAssignDriversStatus.isEnabled = true
            holder.viewBinding.btnActionAssignDrivers.isEnabled = true
            holder.viewBinding.btnAssignDrivers.isEnabled = true
            holder.viewBinding.btnAssignRunnerForDrivers.isEnabled = true
            holder.viewBinding.etAssignDriversNote.isEnabled = true
        } else {
            holder.viewBinding.spinnerAssignDriversStatus.isEnabled = false
            holder.viewBinding.btnActionAssignDrivers.isEnabled = false
            holder.viewBinding.btnActionAssignDrivers.gone()
            holder.viewBinding.btnAssignDrivers.isEnabled = false
            holder.viewBinding.btnAssignRunnerForDrivers.isEnabled = false
            holder.viewBinding.etAssignDriversNote.isEnabled = false
        }
    }

    override fun getItemCount(): Int {
        return assignTrucksTaskList.size
    }

    /**
     * Builds a three-row list on every bind: title, in progress and done. The listener captures
     * this row's task index and holder, so a selection writes to this task.
     */
    private fun setupAssignDriversStatusSpinner(holder: AssignTrucksViewHolder, mainPositionOfTask: Int) {
        assignTrucksStatusList = ArrayList()
        assignTrucksStatusList.add(context.getString(R.string.taskStatus))
        assignTrucksStatusList.add(context.getString(R.string.inProgressStatus))
        assignTrucksStatusList.add(context.getString(R.string.doneStatus))

        assignTrucksStatusSpinnerAdapter = TaskStatusSpinnerAdapter(context, assignTrucksStatusList)
        holder.viewBinding.spinnerAssignDriversStatus.adapter = assignTrucksStatusSpinnerAdapter
        holder.viewBinding.spinnerAssignDriversStatus.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    adapterView: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    l: Long
                ) {
                    // Spinner row 1 is "in progress" (status 3), row 2 is "done" (status 4)
                    when (position) {
                        // Row 1 (in progress) sets tempStatus 3, row 2 (done) sets tempStatus 4,
                        // and either one hides the status error text.
                        1 -> {
                            assignTrucksTaskList[mainPositionOfTask].tempStatus = 3
                            holder.viewBinding.tvStatusAssignDriversError.gone()
                        }
                        2 -> {
                            assignTrucksTaskList[mainPositionOfTask].tempStatus = 4
                            holder.viewBinding.tvStatusAssignDriversError.gone()
                        }
                    }
                }

                // No selection leaves tempStatus unchanged.
                override fun onNothingSelected(adapterView: AdapterView<*>?) {
                }
            }
    }

    /**
     * Gives the nested truck list the task's index, its assignedByMe flag, this adapter as the
     * delete callback and the status, so the nested rows can match the outer row's edit rules.
     */
    private fun setupAssignedTrucksRecyclerView(
        holder: AssignTrucksViewHolder,
        mainTruckListPosition: Int,
        trucksList: List<TruckDetailsInTasks>,
        taskStatus: Int
    ) {
        // A new nested adapter is made on every bind, so the truck list always shows the list
        // passed in, which is empty when trucksList is null.
        assignedTrucksAdapter =
            AssignedTrucksAdapter(trucksList, mainTruckListPosition,
                assignTrucksTaskList[mainTruckListPosition].assignedByMe,this, taskStatus)
        holder.viewBinding.recyclerAssignedDrivers.apply {
            layoutManager =
                linearLayoutManager(RecyclerView.VERTICAL)
            adapter = assignedTrucksAdapter
            isNestedScrollingEnabled = true
        }
    }

    /**
     * The nested adapter passes the truck's index first and the task's index second; this swaps
     * them into the order the outer listener declares.
     */
    override fun onDeleteTruckFromAssignTrucksTask(position: Int, mainTruckListPosition: Int) {
        assignTrucksClickListeners.onDeleteTruckFromAssignedList(mainTruckListPosition, position)
    }

    /**
     * Puts the task's support runners into their own nested list; an empty list gives an empty
     * section.
     */
    private fun setupAssignedRunnersFOrDriversTaskRecyclerView(
        holder: AssignTrucksViewHolder,
        position: Int,
        runnersListForDrivers: List<Runner>
    ) {
        assignedRunnersForDriversTaskAdapter = AssignRunnerAdapter(runnersListForDrivers)

        holder.viewBinding.recyclerAssignedRunnerForDriverTask.apply {
            layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
            adapter = assignedRunnersForDriversTaskAdapter
            isNestedScrollingEnabled = true
        }
    }

    /**
     * All five buttons pass the same bind-time position, which the listener uses to find the task
     * in assignTrucksTaskList.
     */
    private fun setClickListeners(holder: AssignTrucksViewHolder, position: Int) {
        holder.viewBinding.btnActionAssignDrivers.setOnClickListener {
            assignTrucksClickListeners.onActionAssignTrucks(position)
        }

        holder.viewBinding.btnAssignDrivers.setOnClickListener {
            assignTrucksClickListeners.onAssignTrucksForTask(position)
        }

        holder.viewBinding.btnAssignRunnerForDrivers.setOnClickListener {
            assignTrucksClickListeners.onAssignRunnerForAssignTruckTask(position)
        }

        // Accept and reject live in containerAcceptanceDriverTaskHelp, which is visible only for
        // sub-runner rows with waitReply set, so they can only be tapped there.
        holder.viewBinding.btnAcceptHelpAssignDriversTask.setOnClickListener {
            assignTrucksClickListeners.onAcceptHelpFromSubRunner(position)
        }

        holder.viewBinding.btnRejectHelpAssignDriversTask.setOnClickListener {
            assignTrucksClickListeners.onRejectHelpFromSubRunner(position)
        }

    }

}
