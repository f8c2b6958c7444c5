/*
 * Shows a live camera preview and scans it for QR codes, returning the first decoded barcode to
 * the caller as an activity result. initialization mirrors the back arrow for Arabic and then
 * builds the scanner. The detector is wrapped by a camera source, which starts when the preview
 * surface is created and stops when it is destroyed. The detector's processor receives the
 * detections from each frame and finishes the activity once any are found, putting the Barcode
 * under the "barcode" extra with RESULT_OK.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.scanQrCodeScreen

import android.content.Intent
import android.content.pm.PackageManager
import android.view.SurfaceHolder
import android.view.View

import androidx.core.content.ContextCompat

import com.google.android.gms.vision.CameraSource
import com.google.android.gms.vision.Detector
import com.google.android.gms.vision.barcode.Barcode
import com.google.android.gms.vision.barcode.BarcodeDetector
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.databinding.ActivityScanQrCodeBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ScanQrCodeActivity : Hilt_ScanQrCodeActivity() {

    private lateinit var viewBinding: ActivityScanQrCodeBinding
    lateinit var holder: SurfaceHolder
    lateinit var cameraSource: CameraSource
    lateinit var barcode: BarcodeDetector

    /**
     * Stores the binding so that initialization and the scanner callbacks can reach its views.
     */
    override fun setViewBinding(): View {
        viewBinding = ActivityScanQrCodeBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean = false

    override fun initialization() {
        // A scaleX of -1 mirrors the back arrow for the right-to-left Arabic layout, and any other
        // language value keeps it unflipped.
        if (globalPreferences.lang == "ar"){
            viewBinding.ivBack.scaleX = -1f
        }else{
            viewBinding.ivBack.scaleX = 1f
        }

        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        initScanView()
    }

    private fun initScanView() {
        // Puts the camera surface in the media-overlay layer, which sits above a plain SurfaceView
        // but still beneath the window's own views.
        viewBinding.cameraView.setZOrderMediaOverlay(true)
        holder = viewBinding.cameraView.holder

        // Because the detector is limited to QR_CODE, other barcode formats are never reported.
        barcode = BarcodeDetector.Builder(this)
            .setBarcodeFormats(Barcode.QR_CODE)
            .build()

        // When the detector cannot run on this device, the user is told and the activity is
        // finished.
        if (!barcode.isOperational) {
            toastShort(getString(R.string.canNotSetUpdetector), this)
            finish()
        }
        // The camera source feeds preview frames to barcode. The 24 fps rate and the 1920x1024
        // preview size are requests, and the camera may use the closest values it supports.
        cameraSource = CameraSource.Builder(this, barcode)
            .setFacing(0)
            .setRequestedFps(24.0f)
            .setAutoFocusEnabled(true)
            .setRequestedPreviewSize(1920, 1024)
            .build()

        viewBinding.cameraView.holder.addCallback(object : SurfaceHolder.Callback {
            override fun surfaceCreated(holderview: SurfaceHolder) {
                try {
                    // Camera permission is only checked here, never requested. Without it the
                    // preview stays blank and nothing is scanned, and any failure to start is
                    // swallowed.
                    if (ContextCompat.checkSelfPermission(this@ScanQrCodeActivity, android.Manifest.permission.CAMERA) == PackageManager.PERMISSION_GRANTED) {
                        cameraSource.start(viewBinding.cameraView.holder)
                    }
                } catch (exception: Exception) {

                }
            }

            override fun surfaceChanged(holder: SurfaceHolder, format: Int, width: Int, height: Int) {}
            // Stopping releases the camera while the surface is gone, and surfaceCreated starts it
            // again when the surface returns.
            override fun surfaceDestroyed(holder: SurfaceHolder) {
                cameraSource.stop()
            }
        })

        barcode.setProcessor(object : Detector.Processor<Barcode> {
            override fun release() {

            }

            // valueAt(0) takes the first entry of the SparseArray, so when several codes are in
            // view only one of them is returned.
            override fun receiveDetections(detections: Detector.Detections<Barcode>) {
                val barcodes = detections.detectedItems
                if (barcodes.size() > 0) {
                    val intent = Intent()
                    intent.putExtra("barcode", barcodes.valueAt(0))
                    setResult(RESULT_OK, intent)
                    finish()
                }
            }
        })
    }

}
