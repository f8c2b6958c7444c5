/*
 * Shows a searchable list of trucks, marks as selected those whose id is in the assigned list, and
 * hands the ids of all selected trucks to a callback when Assign is tapped. The shown list
 * allTrucksArrayList holds the same objects as comingAllTrucksList, so toggles made through the
 * adapter set isSelected on the caller's items and survive any search filter. Search text replaces
 * the shown list's contents with the matches, or with the full list, and the adapter is refreshed
 * each time. setNumberOfAssign must be called before initialization for the required count to
 * appear.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs

import android.annotation.SuppressLint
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
import com.fenbetia.services.databinding.DialogAssignDriversBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.TruckDetailsInTasks
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AllDriversAdapter

@SuppressLint("NotifyDataSetChanged")
class AssignDriversDialog(
    context: Context,
    private val comingAllTrucksList: List<TruckDetailsInTasks>,
    private val assignedTrucksList: List<TruckDetailsInTasks>,
    var setOnDriversListSelected: SetOnDriversListSelected,
    var isCompanyMersic: Boolean,
) : BaseDialog(context), AllDriversAdapter.SetOnDriverSelect {

    lateinit var viewBinding: DialogAssignDriversBinding
    private lateinit var trucksIdsList: ArrayList<Int>
    private lateinit var allTrucksArrayList: ArrayList<TruckDetailsInTasks>
    private lateinit var allTrucksAdapter: AllDriversAdapter
    /**
     * -1 means no required count is shown. Any other value is written into the count text during
     * initialization.
     */
    private var numberOfAssign = -1

    override fun setViewBinding() {
        viewBinding = DialogAssignDriversBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        trucksIdsList = ArrayList()
        // Clears every selection left on the shared items from an earlier showing.
        // setupRecyclerView then marks only the assigned trucks.
        comingAllTrucksList.forEach {
            it.isSelected = false
        }
        if (numberOfAssign == -1) {
            viewBinding.tvNumberOfAssign.gone()

        } else {
            viewBinding.tvNumberOfAssign.visible()
            viewBinding.tvNumberOfAssign.text =
                context.getString(R.string.needToAssign) + " " + numberOfAssign.toString() + " " + context.getString(
                    R.string.needTrucks
                )
        }
        setupRecyclerView()
        setClickListeners()

        viewBinding.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(
                s: CharSequence?,
                start: Int,
                count: Int,
                after: Int
            ) {
            }

            // Blank or whitespace-only text restores the full list. Otherwise the untrimmed text
            // is matched, so "a " only matches values containing "a" followed by a space.
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                if (viewBinding.etSearch.text.toString().trim() == ""){
                    updateList(comingAllTrucksList)

                }else{

                    if (s != null) {
                        filter(s)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}

        })

    }

    private fun setClickListeners() {
        viewBinding.btnCancel.setOnClickListener { dismiss() }
        viewBinding.btnClose.setOnClickListener { dismiss() }
        viewBinding.btnAssign.setOnClickListener {
            // Reads comingAllTrucksList rather than the shown list, so trucks picked before a
            // search narrowed the list still count. Each tap starts from an empty list.
            trucksIdsList.clear()
            comingAllTrucksList.forEach {
                if (it.isSelected) {
                    trucksIdsList.add(it.id)
                }
            }
            // With nothing selected, a toast is shown and the dialog stays open. After calling
            // back, the dialog does not dismiss itself.
            if (!trucksIdsList.isNullOrEmpty()) {
                setOnDriversListSelected.onTrucksListSelected(trucksIdsList)
            } else {
                val message = context.getString(R.string.pleaseSelectTruck)
                toastShort(message, context)
            }
        }
    }


    private fun setupRecyclerView() {
        allTrucksArrayList = ArrayList<TruckDetailsInTasks>()
        allTrucksArrayList.addAll(comingAllTrucksList)
        // With trucks of ids 1, 2 and 3 and assigned ids of only 3, just the third truck is
        // marked. The break stops at the first id match.
        for (i in allTrucksArrayList.indices) {
            allTrucksArrayList[i].isSelected = false
            for (j in assignedTrucksList.indices) {
                if (allTrucksArrayList[i].id == assignedTrucksList[j].id) {
                    allTrucksArrayList[i].isSelected = true
                    break
                }
            }
        }
        allTrucksAdapter = AllDriversAdapter(allTrucksArrayList, this,isCompanyMersic)
        viewBinding.recycler.layoutManager = viewBinding.recycler.linearLayoutManager(RecyclerView.VERTICAL)
        viewBinding.recycler.adapter = allTrucksAdapter

    }

    /**
     * position indexes allTrucksArrayList as currently shown, so after a search it refers to the
     * filtered rows. The flip lands on the shared object, so it also changes the item in
     * comingAllTrucksList.
     */
    override fun onDriverSelected(position: Int) {
        allTrucksArrayList[position].isSelected = !allTrucksArrayList[position].isSelected
        allTrucksAdapter.notifyDataSetChanged()
    }

    fun setNumberOfAssign(numberOfAssign: Int) {
        this.numberOfAssign = numberOfAssign
    }

    /**
     * Refills the adapter's own list in place, because the adapter was built on that list. An
     * empty result shows the error text.
     */
    private fun updateList(temp: List<TruckDetailsInTasks>) {
        allTrucksArrayList.clear()
        allTrucksArrayList.addAll(temp)
        if (temp.isEmpty()){
            viewBinding.tvError.visible()
        }else{
            viewBinding.tvError.gone()
        }
        allTrucksAdapter.notifyDataSetChanged()
    }


    /**
     * Matches case-insensitively as a substring of the truck number or the driver name. Typing
     * "ab" keeps a truck numbered "AB12" and any truck whose driver name contains "ab" in any
     * case.
     */
    fun filter(text: CharSequence) {
        val temp: MutableList<TruckDetailsInTasks> = ArrayList()
        for (task: TruckDetailsInTasks in comingAllTrucksList) {

            // Trucks without a number are never listed in search results
            if (task.truckNumber != null && (task.truckNumber?.lowercase()
                    ?.contains(text.toString().lowercase()) == true ||
                task.driverName?.lowercase()
                    ?.contains(text.toString().lowercase()) == true)
            ) {
                task.let {
                    temp.add(it)
                }
            }
        }
        updateList(temp)

    }

    /**
     * Receives the ids of every selected truck, in the order of comingAllTrucksList. It is called
     * only when at least one truck is selected.
     */
    interface SetOnDriversListSelected {
        fun onTrucksListSelected(trucksIdsList: List<Int>)
    }

    override fun isCancelable(): Boolean = true
    override fun isLoadingDialog(): Boolean = false

    override fun isFullScreen(): Boolean = false


}
