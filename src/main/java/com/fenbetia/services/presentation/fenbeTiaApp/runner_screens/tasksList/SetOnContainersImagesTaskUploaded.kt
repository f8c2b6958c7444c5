/*
 * A callback contract for container image tasks: one call says uploads are finished, and the other
 * hands over one image to save.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList

interface  SetOnContainersImagesTaskUploaded {

    fun onContainersImagesTaskUploaded()

    fun onContainerImageTaskSave(imageBase64:String, imageException:String, imageNote:String, picId:Int,containerNumber:String,assignedTruckID:Int)

}
