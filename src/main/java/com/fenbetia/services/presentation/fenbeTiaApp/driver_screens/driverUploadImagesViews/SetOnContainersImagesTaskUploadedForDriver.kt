/*
 * Callbacks the container image dialog uses: one asks the host to pick an image, and the other
 * delivers the validated save payload.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews

interface SetOnContainersImagesTaskUploadedForDriver {
    fun onContainersImagesTaskUploaded()

    fun onContainerImageTaskSave(
        imageBase64: String,
        imageException: String,
        imageNote: String,
        picId: Int,
        containerId: Int,
        assignedTruckID: Int
        )
}
