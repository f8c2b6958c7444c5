/*
 * Lets a component launch an image-pick intent and receive the picked Uri.
 */
package com.fenbetia.services.data.utlits

import android.content.Intent
import android.net.Uri

interface SetOnImagePickedListeners {
    fun onImagePicked( imageUri:Uri)
    fun launchImageActivityResult(imageIntent:Intent,requestCode:Int)
}
