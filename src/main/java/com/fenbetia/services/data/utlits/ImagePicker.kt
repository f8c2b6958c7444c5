/*
 * The camera path keeps the output Uri it creates in cameraUri until the result comes back. When
 * the camera permission is missing, choosePicture only requests it, through the fragment if one is
 * given. handelPermissionsResult then calls choosePicture(CAMERA) again once the permission is
 * granted.
 */
package com.fenbetia.services.data.utlits

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.provider.MediaStore
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.fragment.app.Fragment
import java.io.File

/**
 * Takes a picture with the camera (mode 1) or picks one from the gallery (mode 2). The caller
 * launches the intent it is handed through [SetOnImagePickedListeners.launchImageActivityResult]
 * and passes the result back to [handleActivityResult]; the picked image's Uri then reaches
 * [SetOnImagePickedListeners.onImagePicked].
 */
class ImagePicker(
    private val activity: Activity,
    private val fragment: Fragment?,
    private val listener: SetOnImagePickedListeners
) {
    /**
     * Set only by the camera path; used when the capture result carries no data Uri.
     */
    private var cameraUri: Uri? = null

    fun choosePicture(mode: Int) {
        if (mode == CAMERA && ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
            != PackageManager.PERMISSION_GRANTED
        ) {
            if (fragment != null) fragment.requestPermissions(arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION)
            else ActivityCompat.requestPermissions(activity, arrayOf(Manifest.permission.CAMERA), CAMERA_PERMISSION)
            return
        }
        // Any mode other than CAMERA, not just GALLERY, opens the gallery picker.
        if (mode == CAMERA) {
            // The millisecond timestamp gives each capture its own file. getUriForFile throws
            // IllegalArgumentException unless a FileProvider whose authority is the package name
            // exposes cacheDir.
            val file = File(activity.cacheDir, "camera_${System.currentTimeMillis()}.jpg")
            cameraUri = FileProvider.getUriForFile(activity, activity.packageName, file)
            val intent = Intent(MediaStore.ACTION_IMAGE_CAPTURE)
                .putExtra(MediaStore.EXTRA_OUTPUT, cameraUri)
                .addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            listener.launchImageActivityResult(intent, CAMERA)
        } else {
            val intent = Intent(Intent.ACTION_GET_CONTENT).setType("image/*")
            listener.launchImageActivityResult(intent, GALLERY)
        }
    }

    fun handleActivityResult(resultCode: Int, requestCode: Int, data: Intent?) {
        if (resultCode != Activity.RESULT_OK) return
        // For CAMERA the result's own data Uri wins and cameraUri is the fallback. For GALLERY, a
        // result without data delivers nothing.
        val uri = if (requestCode == CAMERA) data?.data ?: cameraUri else data?.data
        uri?.let { listener.onImagePicked(it) }
    }

    /**
     * Takes requestCode first, as Activity.onActivityResult does, and swaps it into
     * handleActivityResult's order.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) =
        handleActivityResult(resultCode, requestCode, data)

    fun handelPermissionsResult(requestCode: Int, grantResults: IntArray) {
        // Only the first grant result is read. 1501 keeps this request apart from the activity
        // request codes 1 and 2.
        if (requestCode == CAMERA_PERMISSION && grantResults.isNotEmpty()
            && grantResults[0] == PackageManager.PERMISSION_GRANTED
        ) {
            choosePicture(CAMERA)
        }
    }

    companion object {
        const val CAMERA = 1
        const val GALLERY = 2
        const val CAMERA_PERMISSION = 1501
    }
}
