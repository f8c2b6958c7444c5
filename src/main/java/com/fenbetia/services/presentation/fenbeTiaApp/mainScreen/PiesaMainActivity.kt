/*
 * Hosts the main screen: one fragment container switched by two bottom-bar buttons (requests list,
 * settings) and a floating button that opens a dashboard or a driver-status screen depending on
 * the user's type and role. Initialization builds the dialogs and a high-accuracy location
 * request, opens the requests list, and for logged-in users fetches the Firebase token and sends
 * it through MainViewModel. For users of type 5, each resume runs a chain: check device location
 * settings, let the system resolve them, check location permissions behind an alert dialog, then
 * start BackgroundLocationService. Declining that alert finishes the activity.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.mainScreen

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.IntentSender
import android.content.pm.PackageManager
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.google.android.gms.common.api.ResolvableApiException
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationServices
import com.google.android.gms.location.LocationSettingsRequest
import com.google.android.gms.tasks.OnCompleteListener
import com.google.firebase.messaging.FirebaseMessaging
import com.fenbetia.services.R
import com.fenbetia.services.data.services.BackgroundLocationService
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.getDrawableCompat
import com.fenbetia.services.data.utlits.hasPermissions
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.databinding.ActivityMainContentBinding
import com.fenbetia.services.databinding.ActivityMainPiesBinding
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LocationAlertDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LocationPermissionDialog
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.changeDriverStates.ChangeDriverStatesFragment
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requestDashboardFragment.RequestDashboardFragment
import com.fenbetia.services.presentation.fenbeTiaApp.requestsFragment.PiesRequestsFragment
import com.fenbetia.services.presentation.fenbeTiaApp.settings.PiesSettingsFragment
import dagger.hilt.android.AndroidEntryPoint

/**
 * Implements SetLocationAlertResponse so LocationAlertDialog can report accept or cancel back
 * through onLocationAlertAccepted and onLocationAlertCanceled.
 */
@AndroidEntryPoint
class PiesaMainActivity : Hilt_PiesaMainActivity(), LocationAlertDialog.SetLocationAlertResponse {

    override fun setLoginTheme(): Boolean = false

    private lateinit var viewBinding: ActivityMainPiesBinding
    /**
     * Not inflated separately: it is bound to the container view already inside viewBinding, so it
     * is only valid after setViewBinding has run.
     */
    private lateinit var mainContainerBinding: ActivityMainContentBinding

    private val mainViewModel by viewModels<MainViewModel>()

    private lateinit var locationRequest: LocationRequest
    private var locationAlertDialog: LocationAlertDialog? = null
    private var locationPermissionDialog: LocationPermissionDialog? = null

    //requests list fragment
    private lateinit var piesRequestsFragment: PiesRequestsFragment

    //settings fragment
    private lateinit var piesSettingsFragment: PiesSettingsFragment

    //requester dashboard fragment
    private lateinit var requestDashboardFragment: RequestDashboardFragment

    //driver states fragment
    private lateinit var changeDriverStatesFragment: ChangeDriverStatesFragment

    private val requesterOrdersFragmentTag = "requesterOrdersFragmentTag"
    private val settingsFragmentTag = "settingsFragmentTag"
    private val requestDashboardFragmentTag = "requestDashboardFragmentTag"
    private val changeDriverStatesFragmentTag = "changeDriverStatesFragmentTag"
    /**
     * On API 29 and above this also holds background location, so hasPermissions needs all three
     * grants there; older devices need only fine and coarse. The same array is passed to
     * requestPermissions with code 2000.
     */
    var PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_BACKGROUND_LOCATION
    ) else arrayOf(
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.ACCESS_COARSE_LOCATION
    )

    /**
     * Registered while the activity is being constructed, which the Activity Result API requires.
     * RESULT_OK moves on to the permission check. RESULT_CANCELED runs the settings check again,
     * which shows the system prompt again whenever the settings are still unmet.
     */
    private val resolutionForResult =
        registerForActivityResult(ActivityResultContracts.StartIntentSenderForResult()) { activityResult ->
            if (activityResult.resultCode == Activity.RESULT_OK) {
                checkLocationPermission()
            } else if (activityResult.resultCode == Activity.RESULT_CANCELED) {
                checkLocationSetting()
            }
        }

    /**
     * Inflates the layout and returns its root to the base class. The content binding is taken
     * from the included container, so both bindings share one view tree.
     */
    override fun setViewBinding(): View {
        viewBinding = ActivityMainPiesBinding.inflate(layoutInflater)
        mainContainerBinding = ActivityMainContentBinding.bind(viewBinding.mainContainer.mainContainer)
        return viewBinding.root
    }

    override fun initialization() {
        locationAlertDialog = LocationAlertDialog(this, this)
        locationPermissionDialog = LocationPermissionDialog(this)

        // Only used to tell the settings client what the device must support: high accuracy at a
        // 1000 ms interval.
        locationRequest = LocationRequest.create()
        locationRequest.priority = LocationRequest.PRIORITY_HIGH_ACCURACY
        locationRequest.interval = 1000

        // These first instances are replaced, because every open method below builds a fresh
        // fragment before each transaction.
        piesRequestsFragment = PiesRequestsFragment()
        piesSettingsFragment = PiesSettingsFragment()
        requestDashboardFragment = RequestDashboardFragment()
        changeDriverStatesFragment = ChangeDriverStatesFragment()

        setActionListeners()
        // The requests list is the starting screen, with its icon red and the settings icon black.
        openRequesterOrdersFragment()

        // The token is fetched only when the user is logged in and the fireBaseTokenUpdated flag
        // is true. A failed task returns without retrying. A non-null token is saved locally
        // first, then sent to the server.
        if (globalPreferences.loginStatus) {
            if (globalPreferences.fireBaseTokenUpdated) {
                FirebaseMessaging.getInstance().token.addOnCompleteListener(
                    OnCompleteListener { task ->
                        if (!task.isSuccessful) {
                            return@OnCompleteListener
                        }
                        val newToken = task.result
                        if (newToken != null) {
                            globalPreferences.saveFireBaseToken(newToken)
                            sendNotificationToken(newToken)
                        }
                    })
            }
        }

        // For user type 4 the floating button is disabled and hidden and the centre slot is
        // removed. Home and settings each get width 0 with weight 50, so they split the bar in
        // half. The disabled state also makes the tab listeners skip tinting the floating button.
        if (globalPreferences.userData?.userType == 4) {
            viewBinding.fab.isEnabled = false
            viewBinding.fab.gone()
            viewBinding.containerCenter.gone()
            val vl = LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 50.0f)
            viewBinding.containerHome.layoutParams = vl
            viewBinding.containerSetting.layoutParams = vl
        }
        println("hhhh ${globalPreferences.userData?.userType} " + "${globalPreferences.userData?.userID}")
    }

    /**
     * Does nothing when no user data is stored. Otherwise it builds the request body with keys
     * UserID, Token, DeviceType (fixed at 1) and Lang from langApiID, and hands it to the view
     * model.
     */
    private fun sendNotificationToken(newToken: String) {
        globalPreferences.userData?.let {
            val params = HashMap<String, Any>()
            params["UserID"] = it.userID
            params["Token"] = newToken
            params["DeviceType"] = 1
            params["Lang"] = langApiID

            mainViewModel.sendNotificationToken(params)
        }
    }

    private fun setActionListeners() {
        viewBinding.btnRequestsList.setOnClickListener {
            // Switching to a tab resets the floating button's tint to black, undoing the highlight
            // set by the dashboard or driver screens. mutate() keeps the tint from reaching other
            // users of the same drawable.
            if (viewBinding.fab.isEnabled)
                viewBinding.fab.background.mutate()
                    .setTint(getColorCompat(this, R.color.black))
            openRequesterOrdersFragment()
        }
        viewBinding.btnRequestsSettings.setOnClickListener {
            if (viewBinding.fab.isEnabled)
                viewBinding.fab.background.mutate()
                    .setTint(getColorCompat(this, R.color.black))
            openSettingsFragment()
        }
        // userType 3 with roleID 1 opens the dashboard, and roleID 2 shows a no-permission toast.
        // userType 5 opens the driver-status screen. Any other type or role, or missing user data,
        // does nothing.
        viewBinding.fab.setOnClickListener {
            globalPreferences.userData?.apply {
                when (userType) {
                    3 -> {
                        if (roleID == 1)
                            openDashBoardFragment()
                        else if (roleID == 2) {
                            val msg: String = getString(R.string.notHaveDashboardPermission)
                            toastShort(msg, this@PiesaMainActivity)
                        }
                    }
                    5 -> {
                        openDriverStatusFragment()
                    }
                }
            }
        }
    }

    private fun openRequesterOrdersFragment() {
        viewBinding.btnRequestsSettings.setImageDrawable(
            getDrawableCompat(
                R.drawable.setting_bottom_nav_icon_black
            )
        )
        viewBinding.btnRequestsList.setImageDrawable(
            getDrawableCompat(
                R.drawable.requests_bottom_nav_icon_red
            )
        )

        // Each call builds a new fragment and replaces whatever is in the container under its tag.
        // The commit runs asynchronously.
        supportFragmentManager.beginTransaction().apply {
            piesRequestsFragment = PiesRequestsFragment()
            replace(R.id.fragmentContainers, piesRequestsFragment, requesterOrdersFragmentTag)
            commit()
        }
    }

    private fun openSettingsFragment() {
        viewBinding.btnRequestsSettings.setImageDrawable(
            getDrawableCompat(
                R.drawable.setting_bottom_nav_icon_red
            )
        )
        viewBinding.btnRequestsList.setImageDrawable(
            getDrawableCompat(
                R.drawable.requests_bottom_nav_icon_black
            )
        )

        supportFragmentManager.beginTransaction().apply {
            piesSettingsFragment = PiesSettingsFragment()
            replace(R.id.fragmentContainers, piesSettingsFragment, settingsFragmentTag)
            commit()
        }
    }

    /**
     * Only the floating button is highlighted. Both tab icons keep whatever colours the last tab
     * set.
     */
    private fun openDashBoardFragment() {
        viewBinding.fab.background.mutate()
            .setTint(getColorCompat(this, R.color.appDarkRead))

        supportFragmentManager.beginTransaction().apply {
            requestDashboardFragment = RequestDashboardFragment()
            replace(R.id.fragmentContainers, requestDashboardFragment, requestDashboardFragmentTag)
            commit()
        }
    }

    /**
     * Unlike the dashboard, this turns both tab icons black so that only the floating button
     * appears selected.
     */
    private fun openDriverStatusFragment() {
        viewBinding.btnRequestsSettings.setImageDrawable(
            getDrawableCompat(
                R.drawable.setting_bottom_nav_icon_black
            )
        )
        viewBinding.btnRequestsList.setImageDrawable(
            getDrawableCompat(
                R.drawable.requests_bottom_nav_icon_black
            )
        )

        viewBinding.fab.background.mutate()
            .setTint(getColorCompat(this, R.color.appDarkRead))

        supportFragmentManager.beginTransaction().apply {
            changeDriverStatesFragment = ChangeDriverStatesFragment()
            replace(
                R.id.fragmentContainers,
                changeDriverStatesFragment,
                changeDriverStatesFragmentTag
            )
            commit()
        }
    }

    /**
     * Asks the Play Services settings client whether the device settings meet locationRequest. On
     * success it goes straight to the permission check. A resolvable failure launches the system
     * dialog through resolutionForResult. Any other failure, or a failed send, ends the chain
     * silently. Listeners are tied to this activity, so they are removed when it stops.
     */
    private fun checkLocationSetting() {
        LocationServices.getSettingsClient(this)
            .checkLocationSettings((LocationSettingsRequest.Builder().addLocationRequest(locationRequest)).build())
            .addOnSuccessListener(this) { checkLocationPermission() }
            .addOnFailureListener(this) { e ->
                if (e is ResolvableApiException) {
                    try {
                        val request =
                            IntentSenderRequest.Builder(e.getResolution()).build()

                        resolutionForResult.launch(request)
                    } catch (ignored: IntentSender.SendIntentException) {
                    }
                }
            }
    }

    /**
     * All entries of PERMISSIONS must be granted to start the service. Otherwise the alert is
     * shown, and accepting it leads to onLocationAlertAccepted.
     */
    private fun checkLocationPermission() {
        if (hasPermissions(this, *PERMISSIONS))
            startService()
        else
            locationAlertDialog?.show()
    }

    /**
     * Only code 2000 from onLocationAlertAccepted is handled, and empty results (an interrupted
     * request) are ignored. Only the first result is checked here; full coverage is rechecked with
     * hasPermissions. Example: on API 29, fine granted but background denied gives grantResults[0]
     * GRANTED, yet hasPermissions is false, so the permission dialog shows. A denial, with or
     * without a rationale, also shows that dialog, but never a second copy while one is showing.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int, permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode == 2000) {
            if (grantResults.isNotEmpty()) {
                when {
                    grantResults[0] == PackageManager.PERMISSION_GRANTED -> {
                        if (hasPermissions(this, *PERMISSIONS)) {
                            checkLocationPermission()
                        } else
                            if (locationPermissionDialog?.isShowing == false) locationPermissionDialog?.show()

                    }
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !shouldShowRequestPermissionRationale(permissions[0]) -> if (locationPermissionDialog?.isShowing == false) locationPermissionDialog?.show() else {
                    }
                    grantResults[0] == PackageManager.PERMISSION_DENIED -> if (locationPermissionDialog?.isShowing == false) locationPermissionDialog?.show() else {
                    }
                }
            }
        }
    }

    /**
     * The service's static isServiceStarted flag prevents a second start request while it is
     * already running. A foreground start is used because the service runs without this activity
     * on screen.
     */
    private fun startService() {
        if (!BackgroundLocationService.isServiceStarted) {
            ContextCompat.startForegroundService(
                this,
                Intent(this, BackgroundLocationService::class.java)
            )
        }
    }

    /**
     * Only user type 5 runs the location chain, and it is skipped while the permission dialog is
     * showing. Each resume, including a return from the settings or permission screens, checks
     * again from the start.
     */
    override fun onResume() {
        super.onResume()
        globalPreferences.userData?.apply {
            if (userType == 5) {
                if (locationPermissionDialog?.isShowing != true)
                    checkLocationSetting()
            }
        }
    }

    override fun onLocationAlertAccepted() {
        // Code 2000 must match the check in onRequestPermissionsResult, or the result is ignored.
        ActivityCompat.requestPermissions(this, PERMISSIONS, 2000)
    }

    override fun onLocationAlertCanceled() {
        // Refusing the location alert closes the main screen, so a user of this type cannot stay
        // on it without granting location.
        finish()
        loadTransitionAnimation()
    }
}
