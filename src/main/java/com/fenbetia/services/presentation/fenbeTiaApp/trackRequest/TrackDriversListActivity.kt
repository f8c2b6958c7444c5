/*
 * Lists the drivers from the "driversList" intent extra and handles two per-row actions from the
 * adapter. One opens the truck's coordinates in a maps app. The other starts
 * ContainerImagesActivity with that driver's container pictures under the "containerImage" key,
 * which that activity reads. driversList is shared by the adapter and both callbacks, so adapter
 * positions index into it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest

import android.content.Intent
import android.net.Uri
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.databinding.ActivityTrackDriversListBinding
import com.fenbetia.services.domain.models.pies.trackRequestResponse.DriversTrackDetails
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter.TrackDriversAdapter
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TrackDriversListActivity : Hilt_TrackDriversListActivity(), TrackDriversAdapter.SetOnSelectLocationForTruck {
    private lateinit var viewBindings: ActivityTrackDriversListBinding
    private lateinit var trackDriversAdapter: TrackDriversAdapter

    /**
     * Becomes null when the intent has no "driversList" extra; no adapter is attached then.
     */
    private var driversList : List<DriversTrackDetails>? = listOf()

    override fun setViewBinding(): View {
        viewBindings = ActivityTrackDriversListBinding.inflate(layoutInflater)
        return viewBindings.root
    }

    override fun setLoginTheme(): Boolean = false

    override fun initialization() {
        driversList = intent.getParcelableArrayListExtra("driversList")
        if (globalPreferences.lang.equals("ar")) {
            viewBindings.ivBack.scaleX = -1f
        } else {
            viewBindings.ivBack.scaleX = 1f
        }

        viewBindings.ivBack.setOnClickListener {
            onBackPressed()
        }

        setupRecyclerView()

    }


    private fun setupRecyclerView(){
        if(driversList != null) {
            trackDriversAdapter = TrackDriversAdapter(driversList!!,this)

            viewBindings.recycler.apply {
                layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
                adapter = trackDriversAdapter
            }
        }
    }

    override fun onSelectLocationForTruck(position: Int) {
        if(driversList != null){
            // Both coordinates are needed; if either is null the tap does nothing.
            if((driversList!![position].lat != null) && (driversList!![position].longitude != null)){
                openLocationInMap(driversList!![position].lat!!,driversList!![position].longitude!!)
            }
        }
    }

    override fun onSelectDetailsForTruck(position: Int) {
        val intent = Intent(this, ContainerImagesActivity::class.java)
        // The pictures are copied into an ArrayList because the extra needs one. A null driver or
        // picture list passes null, and the next screen then shows its empty message.
        intent.putParcelableArrayListExtra("containerImage",driversList?.get(position)?.ContainersPictures?.let { ArrayList(it) })
        startActivity(intent)
    }

    private fun openLocationInMap(lat: Double, langtiude: Double){
        // The coordinates go into daddr, so lat 24.7 and longitude 46.6 give daddr=24.7,46.6,
        // while saddr is left blank.
        val gmmIntentUri = Uri.parse("http://maps.google.com/maps?saddr=&daddr=$lat,$langtiude&dirflg=d")
        val mapIntent = Intent(Intent.ACTION_VIEW, gmmIntentUri)
        // Only the Google Maps app package may handle this intent.
        mapIntent.setPackage("com.google.android.apps.maps")
        startActivity(mapIntent)
    }
}
