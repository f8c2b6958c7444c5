/*
 * Host callbacks that start picking a driver bill image and receive the saved image.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestDetails

interface SetOnDriverBillUploaded {
    fun onDriverBillUploaded()
    fun onDriverBillImageSave(imageBase64:String,imageExtension:String,imageNote :String,picId:Int)
}
