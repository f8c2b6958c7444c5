/*
 * Displays a QR code that encodes the driver phone and password received as intent extras, with a
 * back button that closes the screen. initialization reads the extras before setupSomeViews
 * encodes them, then attaches the click listener.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.qrCodeGenerateActivirty

import android.graphics.Bitmap
import android.view.View

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.google.zxing.common.BitMatrix
import com.journeyapps.barcodescanner.BarcodeEncoder
import com.fenbetia.services.data.utlits.loadGlideImageAsBitmap
import com.fenbetia.services.databinding.ActivityQrCodeGenerateBinding

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class QrCodeGenerateActivity : Hilt_QrCodeGenerateActivity() {
    private lateinit var viewBinding : ActivityQrCodeGenerateBinding
    private var driverPhone : String? = null
    private var driverPassword : String? = null
    override fun setViewBinding(): View {
        viewBinding = ActivityQrCodeGenerateBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun initialization() {
        // A missing extra leaves the field null, which the string template later renders as the
        // text null.
        driverPhone = intent.getStringExtra("driverPhone")
        driverPassword = intent.getStringExtra("password")
        setupSomeViews()
        setClickEventListeners()
    }

    private fun setupSomeViews() {
        // Flips the back icon horizontally for Arabic so it points the other way in the
        // right-to-left layout.
        if (globalPreferences.lang == "ar"){
            viewBinding.ivBack.scaleX = -1f
        }else{
            viewBinding.ivBack.scaleX = 1f
        }
        // The payload is phone, a comma, then password; for example, phone 0555 and password abc
        // give 0555,abc. A null bitmap leaves the image view untouched.
        val bitmap = codeToImage("${driverPhone},${driverPassword}")
        bitmap?.let {
            loadGlideImageAsBitmap(this, viewBinding.ivQRCode, bitmap)
        }
        viewBinding.ivQRCode
    }

    /**
     * Encodes the text as a 400 by 400 QR bitmap. Any exception from encoding or bitmap creation
     * is swallowed, and null is returned.
     */
    fun codeToImage(textCode: String): Bitmap? {
        val matrix = MultiFormatWriter()
        var bitmap: Bitmap? = null
        try {
            val barcode: BitMatrix = matrix.encode(textCode, BarcodeFormat.QR_CODE, 400, 400)
            val encoder = BarcodeEncoder()
            bitmap = encoder.createBitmap(barcode)
            return bitmap
        } catch (e: Exception) {
            // encoding failed; null is returned
        }
        return bitmap
    }

    private fun setClickEventListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }


}
