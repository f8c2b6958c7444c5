/*
 * Shows a cancelable, non-fullscreen dialog where the user picks one runner from a searchable list
 * and enters a count, then passes the runner id, task type and count to SetOnAssignRunner.
 * setupRecyclerView copies allRunnerList into allRunnerArrayList, the working list the adapter
 * shows. Search rebuilds that working list from the untouched original through filter and
 * updateList. Selection lives in each Runner's isSelected flag, and both lists hold the same
 * objects. The assign button reads that flag back and checks the count against maxCount.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.DialogAssignRunnerBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.Runner
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AllRunnersAdapter
import java.util.Locale

/**
 * allRunnerList is the unfiltered source for every search, and maxCount is the highest count the
 * assign button accepts.
 */
class AssignRunnerDialog(
    context: Context,
    var allRunnerList: List<Runner>,
    var taskTypeOfAssignRunner: Int,
    var setOnAssignRunner: SetOnAssignRunner,
    var maxCount: Int

) : BaseDialog(context), AllRunnersAdapter.SetOnRunnerSelect {
    lateinit var viewBinding: DialogAssignRunnerBinding
    override fun setViewBinding() {
        viewBinding = DialogAssignRunnerBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }

    /**
     * Holds the rows the adapter currently displays; search replaces its contents in place.
     */
    lateinit var allRunnerArrayList: ArrayList<Runner>
    lateinit var allRunnersAdapter: AllRunnersAdapter

    override fun initialization() {
        // Must run before the search listener can fire, because filter and updateList use the
        // lateinit list and adapter created here.
        setupRecyclerView()

        setClickListeners()

        // 1 = trucks, 2 = containers
        when (taskTypeOfAssignRunner) {
            // Type 1 gets truck labels and type 2 container labels; any other value keeps the
            // layout's own text.
            1 -> {
                viewBinding.tvNumberOfTasksTitle.text = context.getString(R.string.numberOfTrucks)
                viewBinding.etNumberOfTasks.hint = context.getString(R.string.numberOfTrucks)
            }
            2 -> {
                viewBinding.tvNumberOfTasksTitle.text = context.getString(R.string.containersNumber)
                viewBinding.etNumberOfTasks.hint = context.getString(R.string.containersNumber)
            }
        }
        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A blank or whitespace-only query such as "  " trims to empty and restores the
                // full list.
                if (viewBinding.etSearch.text.toString().trim() == "") {
                    updateList(allRunnerList)
                } else if (s != null) {
                    filter(s)
                }
            }

            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
            }

            override fun afterTextChanged(s: Editable?) {

            }


        })


    }

    private fun setClickListeners() {
        viewBinding.btnCancel.setOnClickListener {
            this.dismiss()
        }
        viewBinding.btnClose.setOnClickListener {
            this.dismiss()
        }
        viewBinding.btnAssign.setOnClickListener {
            // An id of 0 stands for "no runner selected".
            var selectedRunnerId = 0
            // Only the visible, possibly filtered rows are scanned, so a runner selected and then
            // hidden by a search is not found.
            for (runner in allRunnerArrayList) {
                if (runner.isSelected) {
                    selectedRunnerId = runner.id
                    break
                }
            }
            // Checks run in order: selection, then a blank count, then a count above maxCount;
            // with maxCount 3, "4" sets an error and "3" passes.
            if (selectedRunnerId != 0) {
                if (viewBinding.etNumberOfTasks.text.toString().trim() == "") {
                    if (taskTypeOfAssignRunner == 1) {
                        viewBinding.etNumberOfTasks.error = context.getString(R.string.enterDriversCount)
                    }else{
                        viewBinding.etNumberOfTasks.error = context.getString(R.string.enterContainerCount)
                    }
                } else if (viewBinding.etNumberOfTasks.text.toString().trim()
                        .toInt() > maxCount
                ) {
                    if (taskTypeOfAssignRunner == 1) {
                        viewBinding.etNumberOfTasks.error =
                            context.getString(R.string.maxAssignedDrivers)
                    }else{
                        viewBinding.etNumberOfTasks.error =
                            context.getString(R.string.maxAssignedCOntainer)
                    }
                } else {
                    // The dialog is not dismissed here.
                    setOnAssignRunner.onAssignRunner(
                        selectedRunnerId, taskTypeOfAssignRunner, viewBinding.etNumberOfTasks.text.toString().trim()
                            .toInt()
                    )
                }
            } else {
                toastShort(context.getString(R.string.selectRunner), context)
            }
        }
    }


    private fun setupRecyclerView() {
        // Copying keeps allRunnerList intact when search clears the working list, and resetting
        // the flags starts each dialog with nothing selected.
        allRunnerArrayList = ArrayList()
        allRunnerArrayList.addAll(allRunnerList)
        allRunnerArrayList.forEach {
            it.isSelected = false
        }
        allRunnersAdapter = AllRunnersAdapter(allRunnerArrayList, this)
        viewBinding.recycler.apply {
            layoutManager = linearLayoutManager(this, RecyclerView.VERTICAL)
            adapter = allRunnersAdapter
        }

    }

    /**
     * Flags are cleared over the full list, including runners hidden by search, so at most one
     * runner is selected; position indexes the working list as currently shown.
     */
    override fun onRunnerSelected(position: Int) {
        allRunnerList.forEach {
            it.isSelected = false
        }
        allRunnerArrayList[position].isSelected = true
        allRunnersAdapter.notifyDataSetChanged()
    }


    /**
     * Receives the selected runner id, the task type passed in, and the validated count.
     */
    interface SetOnAssignRunner {
        fun onAssignRunner(runnerId: Int, taskTypeOfAssignRunner: Int,numberOfHelp:Int)
    }

    /**
     * Clears and refills the same list object the adapter holds, and shows tvError when nothing
     * matches.
     */
    private fun updateList(temp: List<Runner>) {
        allRunnerArrayList.clear()
        allRunnerArrayList.addAll(temp)
        if (temp.isEmpty()) {
            viewBinding.tvError.visible()
        } else {
            viewBinding.tvError.gone()
        }
        allRunnersAdapter.notifyDataSetChanged()

    }

    /**
     * Does a case-insensitive substring match on name with Locale.ROOT; "al" matches "Alice", and
     * a null name never matches.
     */
    fun filter(text: CharSequence) {
        val temp = ArrayList<Runner>()

        allRunnerList.forEach {
            if (it.name?.lowercase(Locale.ROOT)
                    ?.contains(text.toString().lowercase(Locale.ROOT)) == true
            ) {
                temp.add(it)
            }

        }
        updateList(temp)

    }
}
