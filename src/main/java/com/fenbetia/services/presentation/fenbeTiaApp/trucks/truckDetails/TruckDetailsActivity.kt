/*
 * Shows a driver's and truck's details taken from the launching intent, with a preview of each
 * licence file. The layout is inflated in setViewBinding and stored in the lateinit viewBinding,
 * so that must happen before initialization reads it. initialization then hides both licence
 * views, reads the parcelable, mirrors the back arrow for Arabic, wires the click listeners and
 * fills the fields. Each licence file appears either as a text link for PDFs or as a Glide image.
 * Tapping the link opens the file, and tapping the image opens it in a zoom dialog.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trucks.truckDetails

import android.view.View
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.showUploadedFile
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityTruckDetailsBinding
import com.fenbetia.services.domain.models.pies.truckList.TruckDetails
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class TruckDetailsActivity : Hilt_TruckDetailsActivity() {

    /**
     * Assigned only in setViewBinding; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var viewBinding: ActivityTruckDetailsBinding

    private var zoomImageDialog: ZoomImageDialog? = null
    /**
     * Stays null when the intent lacks the extra, and every click handler below then does nothing.
     */
    private var truckDetails: TruckDetails? = null

    override fun setViewBinding(): View {
        viewBinding = ActivityTruckDetailsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        // Both licence views start hidden, so a file with a null extension shows neither view.
        gone(viewBinding.tvDriverLicenceFile)
        gone(viewBinding.ivDriverLicence)

        gone(viewBinding.tvTruckLicenceFile)
        gone(viewBinding.ivTruckLicence)

        // The key is case-sensitive, so the sender must use this exact spelling.
        truckDetails = intent.getParcelableExtra("TRUCk_DETAILS")

        setupSomeViews()
        setClickEventListeners()

        truckDetails?.let { setTruckData(it) }
    }

    private fun setupSomeViews() {
        // Arabic is read right to left, so scaleX = -1 flips the back arrow horizontally; the else
        // branch resets it to the normal orientation.
        val isLangAr = globalPreferences.lang == "ar"

        if (isLangAr)
            viewBinding.ivBack.scaleX = -1f
        else
            viewBinding.ivBack.scaleX = 1f
    }

    private fun setClickEventListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.tvDriverLicenceFile.setOnClickListener {
            truckDetails?.driverLicenseFile?.let { showUploadedFile(it, context = this) }
        }

        viewBinding.ivDriverLicence.setOnClickListener {
            // Each tap builds a new dialog and replaces the field, so it holds only the latest
            // one.
            truckDetails?.driverLicenseFile?.let { it1 ->
                zoomImageDialog = ZoomImageDialog(
                    context = this,
                    imageUri = null,
                    imageUrl = it1)

                zoomImageDialog?.show()
            }
        }

        viewBinding.tvTruckLicenceFile.setOnClickListener {
            truckDetails?.licenseFile?.let { showUploadedFile(it, context = this) }
        }

        viewBinding.ivTruckLicence.setOnClickListener {
            truckDetails?.licenseFile?.let { it1 ->
                zoomImageDialog = ZoomImageDialog(
                    context = this,
                    imageUri = null,
                    imageUrl = it1)

                zoomImageDialog?.show()
            }
        }
    }

    private fun setTruckData(truck: TruckDetails) {
        // Each text is set only when the value is non-null; a null leaves the layout's existing
        // text.
        truck.userName?.let {
            viewBinding.tvDriverName.text = it
        }

        truck.mobile?.let {
            viewBinding.tvMobileNumber.text = it
        }

        truck.email?.let {
            viewBinding.tvEmail.text = it
        }

        truck.address?.let {
            viewBinding.tvAddress.text = it
        }

        truck.nationalID?.let {
            viewBinding.tvNationalID.text = it
        }

        truck.model?.let {
            viewBinding.tvTruckModel.text = it
        }

        truck.truckNumber?.let {
            viewBinding.tvTruckNumber.text = it
        }

        truck.driverLicenseFileExtension?.let {
            // The extension is lowercased first, so "PDF" also selects the text link, while any
            // other value, such as "jpg", is treated as an image and loaded into the preview.
            if (it.lowercase() == "pdf") {
                visible(viewBinding.tvDriverLicenceFile)
                gone(viewBinding.ivDriverLicence)
            }
            else {
                visible(viewBinding.ivDriverLicence)
                gone(viewBinding.tvDriverLicenceFile)
                loadGlideImage(this, viewBinding.ivDriverLicence, truck.driverLicenseFile)
            }
        }

        truck.licenseFileExtension?.let {
            if (it.lowercase() == "pdf") {
                visible(viewBinding.tvTruckLicenceFile)
                gone(viewBinding.ivTruckLicence)
            }
            else {
                visible(viewBinding.ivTruckLicence)
                gone(viewBinding.tvTruckLicenceFile)
                loadGlideImage(this, viewBinding.ivTruckLicence, truck.licenseFile)
            }
        }
    }

    override fun setLoginTheme(): Boolean {
        return false
    }
}
