/*
 * Lists drivers in a vertical RecyclerView backed by DriversAdapter, with pull-to-refresh, a back
 * arrow and a button to add a driver. Setup runs through the base activity hooks. setViewBinding
 * inflates the layout, and initialization wires the views first and then the click listeners, so
 * the binding must already exist when initialization runs. The activity serves as both the refresh
 * listener and the adapter's listener, receiving detail, delete and edit callbacks by position.
 * Adding a driver opens ChangeDriversActivity through activityLauncher and then plays the
 * transition animation.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driversList

import android.content.Intent
import android.view.View

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.databinding.ActivityDriversListBinding
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driversList.adapter.DriversAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksAndDriversAdd.ChangeDriversActivity

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class DriversListActivity : Hilt_DriversListActivity(), SwipeRefreshLayout.OnRefreshListener, DriversAdapter.SetOnDriverSelectListeners {

    private lateinit var driversAdapter: DriversAdapter
    lateinit var viewBinding: ActivityDriversListBinding

    override fun setViewBinding(): View {
        viewBinding = ActivityDriversListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun initialization() {
        setupSomeViews()
        setClickEventListeners()
    }

    private fun setupSomeViews() {
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // For Arabic the back arrow is mirrored horizontally so it points the right way in a
        // right-to-left layout, and other languages keep it unflipped.
        if (globalPreferences.lang == "ar")
            viewBinding.ivBack.scaleX= -1f
        else
            viewBinding.ivBack.scaleX=1f
        setupDriversRecyclerView()
    }

    private fun setupDriversRecyclerView() {
        // The activity passes itself as the receiver of the adapter's driver callbacks.
        driversAdapter = DriversAdapter(this)
        with(viewBinding.recycler) {
            layoutManager = this.linearLayoutManager(RecyclerView.VERTICAL)
            adapter = driversAdapter
        }
    }

    private fun setClickEventListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
        viewBinding.btnAddNewDriver.setOnClickListener {
            val intent = Intent(this, ChangeDriversActivity::class.java)
            activityLauncher.launch(intent) { result ->
                when (result.resultCode) {
                }
            }
            loadTransitionAnimation()
        }
    }

    override fun onRefresh() {
        // Clears the refresh indicator as soon as the swipe fires.
        viewBinding.swipeToRefresh.isRefreshing = false
    }

    override fun onDriverDetailsSelectedListeners(position: Int) {

    }

    override fun onDriverDeleteListeners(position: Int) {

    }

    override fun onDriverEditListeners(position: Int) {

    }
}
