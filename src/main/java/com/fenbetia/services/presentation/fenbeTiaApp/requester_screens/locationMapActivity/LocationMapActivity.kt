/*
 * Lets the user pick a point on a map, either by tapping it or by fetching one GPS fix, and
 * returns it to the caller as a "lat,lng" string. A tap on the location button runs a chain of
 * steps. It checks the location settings, then offers the system dialog to turn them on, then
 * checks permissions, and finally requests updates. The first update places the marker and stops
 * further updates. Map taps and GPS fixes both write latLngLocation, which the save button sends
 * back.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.locationMapActivity

import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.ActivityCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.maps.CameraUpdateFactory
import com.google.android.gms.maps.GoogleMap
import com.google.android.gms.maps.OnMapReadyCallback
import com.google.android.gms.maps.SupportMapFragment
import com.google.android.gms.maps.model.LatLng
import com.google.android.gms.maps.model.MarkerOptions
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.hasPermissions
import com.fenbetia.services.databinding.ActivityLocationMapBinding
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LocationPermissionDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class LocationMapActivity : Hilt_LocationMapActivity(), OnMapReadyCallback {
    override fun setLoginTheme(): Boolean =false
    private lateinit var viewBinding: ActivityLocationMapBinding
    private lateinit var mapFragment: SupportMapFragment
    private lateinit var mMap : GoogleMap
    private var locationPermissionDialog: LocationPermissionDialog? = null

    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var mLocationCallback: LocationCallback
    private lateinit var locationRequest: LocationRequest
    /**
     * The last chosen point, from either a GPS fix or a map tap; while it is null, the save button
     * does nothing.
     */
    private var latLngLocation : LatLng? = null

    override fun setViewBinding(): View {
        viewBinding= ActivityLocationMapBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        // Mirrors the back arrow horizontally when the language is "ar".
        if (globalPreferences.lang == "ar")
            viewBinding.ivBack.scaleX = -1f
        else viewBinding.ivBack.scaleX = 1f

        mapFragment = supportFragmentManager
            .findFragmentById(R.id.map) as SupportMapFragment
        // onMapReady runs later and stores the map that loadLocation draws on.
        mapFragment.getMapAsync(this)

        locationPermissionDialog= LocationPermissionDialog(this)

        // Must run before the location button is used, because checkLocationSetting and
        // getCurrentLocation read locationRequest and the callback created here.
        setupCuurentLocation()

        viewBinding.fbGetCurrentLocation.setOnClickListener {
            checkLocationSetting()
        }

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.btnSaveLoacteion.setOnClickListener {
            latLngLocation?.let {
                val data = Intent()
                // For example, latitude 30.5 and longitude 31.2 give "30.5,31.2" under the
                // "location" extra.
                val location = it.latitude.toString() + "," + it.longitude.toString()
                data.putExtra("location", location)
                setResult(Activity.RESULT_OK, data)
                finish()
            }
        }

    }

    private fun setupCuurentLocation() {
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)
        locationRequest = LocationRequest.create()
        locationRequest.priority =
            LocationRequest.PRIORITY_HIGH_ACCURACY
        // Asks for updates every 5000 ms, but the callback removes itself after the first result,
        // so each button tap gets only one fix.
        locationRequest.interval = 5000

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)
                if (locationResult != null) {
                    latLngLocation = LatLng(
                        locationResult.lastLocation.latitude,
                        locationResult.lastLocation.longitude
                    )
                    loadLocation(latLngLocation!!)
                    // Stops updates after one fix, so later moves don't pull the marker away from
                    // a point the user tapped.
                    mFusedLocationClient.removeLocationUpdates(mLocationCallback)
                }
            }
        }
    }

    override fun onMapReady(p0: GoogleMap) {
        mMap = p0
        mMap.uiSettings.isMapToolbarEnabled = false

        // A tap replaces any earlier choice, including a GPS fix.
        mMap.setOnMapClickListener { latLng ->
            val latLngLocationClicked = LatLng(latLng.latitude, latLng.longitude)
            latLngLocation = latLngLocationClicked
            loadLocation(latLngLocationClicked)
        }
    }

    private fun loadLocation(latLngLocation: LatLng) {
        // Clears the map first, so at most one marker shows at a time.
        mMap.clear()
        val zoomLevel = 16f
        val update = CameraUpdateFactory.newLatLngZoom(latLngLocation, zoomLevel)
        mMap.animateCamera(update)
        val mark = MarkerOptions().position(latLngLocation)
        mMap.addMarker(mark)
    }


    /**
     * Asks the settings client whether the device settings satisfy locationRequest. On success it
     * goes to the permission check. A resolvable failure opens the system dialog through
     * resolutionForResult. Any other failure ends the flow with no message.
     */
    private fun checkLocationSetting() {
        val builder = LocationSettingsRequest.Builder()
            .addLocationRequest(locationRequest)
        val task = LocationServices.getSettingsClient(this)
            .checkLocationSettings(builder.build())
        task.addOnSuccessListener(this) {
            checkLocationPermission()
        }
            .addOnFailureListener(this) { e ->
                if (e is ResolvableApiException) {
                    try {
                        // Cast to a resolvable exception.
                        val resolvable = e as ResolvableApiException
                        // Show the dialog and check the result in resolutionForResult.
                        val intentSenderRequest =
                            IntentSenderRequest.Builder(resolvable.resolution)
                                .build()
                        resolutionForResult.launch(intentSenderRequest)
                    } catch (sendEx: IntentSender.SendIntentException) {
                    }
                }
            }
    }

    /**
     * Registered in a property initializer, so registration happens at construction, as the
     * Activity Result API requires before the activity starts.
     */
    private val resolutionForResult: ActivityResultLauncher<IntentSenderRequest> = registerForActivityResult(
        ActivityResultContracts.StartIntentSenderForResult()
    ) { result ->
        if (result.resultCode ===  Activity.RESULT_OK) {
            // The user turned location on in the dialog, so the flow continues to the permission
            // check.
            checkLocationPermission()
        }
        else if (result.resultCode === Activity.RESULT_CANCELED) {
            // When the user cancels the settings dialog, the flow ends with the settings still
            // off; the location button starts it again.
        }
    }

    /**
     * Fine and coarse location are requested together under request code 2000, which
     * onRequestPermissionsResult matches.
     */
    var PERMISSIONS = arrayOf(
        ACCESS_FINE_LOCATION,
        ACCESS_COARSE_LOCATION
    )
    private fun checkLocationPermission() {
        if (!hasPermissions(this, *PERMISSIONS))
            ActivityCompat.requestPermissions(this, PERMISSIONS, 2000)
        else
            getCurrentLocation()

    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<String?>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only the first grant result, for fine location, decides the outcome.
        if (requestCode == 2000) {
            if (grantResults.isNotEmpty()) {
                when (grantResults[0]) {
                    PackageManager.PERMISSION_GRANTED -> {
                        getCurrentLocation()
                    }
                    PackageManager.PERMISSION_DENIED -> {
                        // On denial, the explanation dialog is shown unless it is already on
                        // screen.
                        if (locationPermissionDialog != null && !locationPermissionDialog!!.isShowing)
                            locationPermissionDialog!!.show()
                    }
                    else -> {
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M &&
                            !shouldShowRequestPermissionRationale(permissions[0]!!)
                        ) {
                            if (locationPermissionDialog != null && !locationPermissionDialog!!.isShowing)
                                locationPermissionDialog!!.show()
                        }
                    }
                }
            }
        }
    }

    private fun getCurrentLocation() {
        // Only reached once the permissions are held. A null looper delivers callbacks on the
        // calling thread's looper, here the main thread.
        mFusedLocationClient.requestLocationUpdates(locationRequest, mLocationCallback, null)
    }

}
