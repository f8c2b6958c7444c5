/*
 * Shows a searchable list of drivers in a dialog and reports the one the user taps. On setup, the
 * full list is copied into filteredDriverList, and that same instance is passed to the adapter.
 * Each change to the search text refills filteredDriverList in place and notifies the adapter. A
 * tap arrives as a position in the filtered rows, and the matching id and name go to the
 * SetOnDriverSelected callback.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd

import android.content.Context
import android.text.Editable
import android.text.TextWatcher

import androidx.recyclerview.widget.RecyclerView

import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.databinding.DialogTrucksDriversBinding
import com.fenbetia.services.domain.models.pies.truckList.DriverItem
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.adapter.TrucksDriversAdapter

class TrucksDriversDialog(
    context: Context,  var mainDriverList: List<DriverItem>?,
    var selectedDriverID: Int,  var setOnDriverSelected: SetOnDriverSelected,)  : BaseDialog(context),
TrucksDriversAdapter.SetonDriverSelect {
    lateinit var viewBindings: DialogTrucksDriversBinding
    /**
     * Cleared and refilled rather than reassigned, so the instance handed to the adapter in
     * setupRecyclerView stays the one being updated.
     */
    lateinit var filteredDriverList: ArrayList<DriverItem>
    lateinit var trucksDriversAdapter: TrucksDriversAdapter
    override fun setViewBinding() {
        viewBindings= DialogTrucksDriversBinding.inflate(layoutInflater)
        setContentView(viewBindings.root)
    }

    override fun initialization() {
        // Must exist before setupRecyclerView passes it to the adapter; a null mainDriverList
        // leaves it empty.
        filteredDriverList = ArrayList()
        mainDriverList?.let { filteredDriverList.addAll(it) }
        setClickListeners()
        setupRecyclerView()
        viewBindings.etSearch.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // Blank or whitespace-only input restores the full list. The check trims the field
                // text, but filter receives the untrimmed s.
                if (viewBindings.etSearch.text.toString().trim().equals("")) mainDriverList?.let { updateList(it) }
                else s?.let { filter(it) }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }
    private fun setupRecyclerView() {
        trucksDriversAdapter = TrucksDriversAdapter(filteredDriverList, this)
        viewBindings.recycler.apply {
            layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
            adapter = trucksDriversAdapter
        }
    }
    private fun setClickListeners() {
        viewBindings.apply {
            btnClose.setOnClickListener { dismiss() }
        }
    }

    // Matches drivers by name or mobile number; drivers without a name are skipped.
    fun filter(text: CharSequence) {
        val temp: MutableList<DriverItem> = ArrayList()
        // Name matching ignores case, while the mobile check is a case-sensitive substring test on
        // the raw text. For example, "ali" matches "ALI Khan", and "055" matches mobile "0551234"
        // only if that driver also has a name.
        mainDriverList?.forEach { driver ->
            driver.name?.let { name ->
                if (name.lowercase().contains(text.toString().lowercase()) || driver.mobile?.contains(text) == true
                ) {
                    temp.add(driver)
                }
            }}
        // No matches, or a null mainDriverList, leaves the displayed list empty.
        updateList(temp)
    }
    private fun updateList(temp: List<DriverItem>) {
        filteredDriverList.clear()
        filteredDriverList.addAll(temp)
        // Redraws every row, since any part of the list may have changed.
        trucksDriversAdapter.notifyDataSetChanged()
    }
    override fun onDriverSelect(position: Int) {
        // The position indexes filteredDriverList, so after a search it refers to the filtered
        // rows, not mainDriverList; this method does not dismiss the dialog.
        setOnDriverSelected.onDriverSelected(filteredDriverList[position].id, filteredDriverList[position].name)
    }

    /**
     * Implemented by the caller to receive the chosen driver's id and possibly null name.
     */
    interface SetOnDriverSelected {
        fun onDriverSelected(driverId: Int, driverName: String?)
    }
    override fun isCancelable(): Boolean = true
    override fun isFullScreen(): Boolean = false
    override fun isLoadingDialog(): Boolean = false
}
