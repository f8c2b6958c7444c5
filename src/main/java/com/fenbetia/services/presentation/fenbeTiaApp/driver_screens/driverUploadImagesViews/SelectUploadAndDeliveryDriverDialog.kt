/*
 * Callbacks for a driver dialog that chooses between uploading images and starting delivery, plus
 * saving one container image with its note and ids.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews

interface SelectUploadAndDeliveryDriverDialog {
    fun onUploadImageSelected()

    fun onStartDeliverySelected()

    fun onContainerImageSave(
        imageBase64: String,
        imageException: String,
        imageNote: String,
        picId: Int,
        containerId: Int,
        requestId: Int
    )
}
