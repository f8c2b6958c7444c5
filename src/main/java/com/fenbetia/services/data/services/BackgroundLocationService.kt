/*
 * Keeps a foreground service that gets one high-accuracy location fix at a time and posts it, with
 * the driver ID and a language code, through the update-location use case. onStartCommand shows
 * the notification, then builds the location client, the request and the callback, then sets up a
 * repeating 30-minute timer, and only then asks for updates. The callback stores the first fix,
 * stops updates and sends it. Each send runs on the IO dispatcher and its result is handled on
 * Main, where failure statuses resend the stored fix; both resend paths share one counter.
 * onDestroy stops the timer and the latest pending send.
 */
package com.fenbetia.services.data.services

import android.Manifest
import android.app.PendingIntent
import android.app.Service
import android.content.Intent
import android.content.pm.PackageManager
import android.os.Build
import android.os.CountDownTimer
import android.os.IBinder
import android.os.Looper
import androidx.core.app.ActivityCompat
import androidx.core.app.NotificationCompat
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.location.LocationCallback
import com.google.android.gms.location.LocationRequest
import com.google.android.gms.location.LocationResult
import com.google.android.gms.location.LocationServices
import com.google.android.gms.maps.model.LatLng
import com.fenbetia.services.R
import com.fenbetia.services.data.application.App
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.pies.driverReportProblem.DriverReportProblemResp
import com.fenbetia.services.domain.useCases.TahweelaUseCases
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import dagger.hilt.android.AndroidEntryPoint
import java.util.HashMap
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@AndroidEntryPoint
class BackgroundLocationService : Hilt_BackgroundLocationService() {

    companion object {
        /**
         * Shared by every instance through the companion object; it is set true in onCreate and
         * false in onDestroy.
         */
        var isServiceStarted = false
    }

    private var countDownTimer: CountDownTimer? = null

    /**
     * startLocationUpdates needs every entry granted. From Android Q on, a missing
     * background-location permission therefore stops all requests.
     */
    var PERMISSIONS: Array<String>
    private lateinit var mFusedLocationClient: FusedLocationProviderClient
    private lateinit var locationRequest: LocationRequest
    private lateinit var mLocationCallback: LocationCallback

    @Inject
    lateinit var tahweelaUseCases: TahweelaUseCases

    @Inject
    lateinit var globalPreferences: GlobalPreferences

    /**
     * This holds the newest fix and each callback overwrites it. Resends read this field, not
     * their argument, so they always post the latest stored position.
     */
    var latLngLocation: LatLng? = null

    /** Resends of the latest fix after a failed send; each new fix starts again from zero. */
    private var resendCount = 0

    init {
        PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION,
            Manifest.permission.ACCESS_BACKGROUND_LOCATION
        ) else arrayOf(
            Manifest.permission.ACCESS_FINE_LOCATION,
            Manifest.permission.ACCESS_COARSE_LOCATION
        )
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onCreate() {
        super.onCreate()
        isServiceStarted = true
    }

    override fun onStartCommand(intent: Intent, flags: Int, startId: Int): Int {
        /* Run as a foreground service */
        showLocationNotification()

        /* Get an instance of the FusedLocationProviderClient */
        mFusedLocationClient = LocationServices.getFusedLocationProviderClient(this)

        // The 5000 ms interval only matters until the first result, because the callback removes
        // updates after one fix.
        locationRequest = LocationRequest.create().apply {
            priority = LocationRequest.PRIORITY_HIGH_ACCURACY
            interval = 5000
        }
        /* Get a instance of the LocationCallback */

        mLocationCallback = object : LocationCallback() {
            override fun onLocationResult(locationResult: LocationResult?) {
                super.onLocationResult(locationResult)

                if (locationResult != null) {
                    latLngLocation = LatLng(
                        locationResult.lastLocation.latitude,
                        locationResult.lastLocation.longitude
                    )
                    // Removing updates here turns each request into a single fix. Only the timer's
                    // onFinish or another start command asks for the next one.
                    mFusedLocationClient.removeLocationUpdates(this)

                    latLngLocation?.apply {
                        resendCount = 0
                        sendDriverLocation(this)
                    }

                }

            }
        }

        // The old timer is cancelled before timer() replaces the reference. Without this, a
        // repeated start command would leave a timer that can no longer be reached, still firing.
        countDownTimer?.cancel()
        timer()

        getLocationUpdateAndStartTimer()

        /* The service is not recreated automatically if it is killed */
        return START_NOT_STICKY
    }

    /**
     * countDownTimer must already exist here, which onStartCommand ensures by calling timer()
     * first. Cancel then start restarts the full 30-minute countdown.
     */
    fun getLocationUpdateAndStartTimer() {
        startLocationUpdates(*PERMISSIONS)
        countDownTimer?.cancel()
        countDownTimer?.start()
    }

    private fun showLocationNotification() {
        val notificationIntent = Intent(this, PiesaMainActivity::class.java)
        val pendingIntent = PendingIntent.getActivity(this, 0, notificationIntent, 0)

        // Create notification builder.
        val builder: NotificationCompat.Builder =
            NotificationCompat.Builder(this, App.CHANNEL_ID)

        builder.setContentTitle(getString(R.string.app_name))
        builder.setContentText(getString(R.string.updateDriverLocation))
        builder.setSmallIcon(R.drawable.notification_icon)
        builder.setContentIntent(pendingIntent)
        val notification = builder.build()

        // Tapping the notification opens PiesaMainActivity through the pending intent.
        startForeground(1, notification)

    }

    private fun startLocationUpdates(vararg permissions: String) {
        /* Check if we have all permissions granted. */
        val granted = permissions.all {
            ActivityCompat.checkSelfPermission(
                this@BackgroundLocationService,
                it
            ) == PackageManager.PERMISSION_GRANTED
        }
        // If any permission is missing, nothing is requested and nothing is reported. The timer
        // keeps running and tries again each cycle.
        if (granted) {
            // you should call checkSelfPermission before calling this method
            mFusedLocationClient.requestLocationUpdates(
                locationRequest, mLocationCallback,
                Looper.getMainLooper()
            )
        }
    }

    private fun timer() {
        // Both the length and the tick are 1,800,000 ms (30 minutes), so onTick does no work.
        // onFinish asks for a fix and restarts this same timer, which makes it repeat.
        countDownTimer = object : CountDownTimer(1800000, 1800000) {
            override fun onTick(millisUntilFinished: Long) {

            }

            override fun onFinish() {
                startLocationUpdates(*PERMISSIONS)
                countDownTimer?.start()
            }
        }

    }

    override fun onDestroy() {
        isServiceStarted = false
        countDownTimer?.cancel()
        // Only the most recent send is tracked because locationJob is overwritten on each send.
        // Earlier GlobalScope jobs are not cancelled.
        if (locationJob?.isActive == true) {
            locationJob?.cancel()
        }
        super.onDestroy()
    }

    override fun onTaskRemoved(rootIntent: Intent?) {
        /* Stop the service when the app task is removed */
        stopSelf()
    }


    private var locationJob: Job? = null

    /**
     * If userData is null, params stays empty and the request is still sent.
     */
    fun sendDriverLocation(latLng: LatLng) {
        var params = HashMap<String, Any>()
        globalPreferences.userData?.apply {
            params["DriverID"] = this.userID
            params["Lang"] = langApiID
            params["Latitude"] =  latLng.latitude
            params["Longitude"] =  latLng.longitude
        }
        // The lateinit local is assigned inside the coroutine before it is read on Main.
        lateinit var baseResponseApiResult: ApiResult<Any?>
        locationJob = GlobalScope.launch(Dispatchers.IO) {
            baseResponseApiResult = tahweelaUseCases.updateDriverLocation(params)
            withContext(Dispatchers.Main) {
                // Status 1 passes the data, cast to DriverReportProblemResp, to
                // checkUpdateLocationRespon. Any status other than 1 or 2 is ignored.
                when (baseResponseApiResult.status) {
                    1 -> {
                        baseResponseApiResult.data?.let {
                            checkUpdateLocationRespon(it as DriverReportProblemResp)
                        }
                    }
                    2 -> {
                        // Status 2 resends the latest stored position, at most three times per fix;
                        // the next half-hour cycle sends again.
                        if (resendCount++ < 3) latLngLocation?.let { sendDriverLocation(it) }
                    }
                }
            }
        }

    }

    /**
     * Example: with resendCount at 0, a response status of 3 compares 0 < 3, sets the count to 1
     * and resends. Once the count reaches 3 the check fails, but the count still goes up. Statuses
     * 0 and 1 never resend.
     */
    fun checkUpdateLocationRespon(data: DriverReportProblemResp) {
        // Any response status other than 0 or 1 triggers another send of the latest stored
        // position, within the same three resends per fix.
        if (data.status != 1 && data.status != 0 && resendCount++ < 3) {
            latLngLocation?.let { sendDriverLocation(it) }
        }
    }


    /**
     * The stored language "ar" maps to 1. Any other value, null included, maps to 2.
     */
    private val langApiID: Int get() {
        return if (globalPreferences.lang == "ar") {
            1
        } else 2
    }


}
