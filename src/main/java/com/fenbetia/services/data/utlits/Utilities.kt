/*
 * Stateless top-level helpers for permission and email checks, toasts, Base64 encoding of bitmaps
 * and files, turning server timestamps into display strings, Glide image loading, opening remote
 * or local files in another app, and small View, ViewGroup, RecyclerView and Context extensions.
 * No function holds shared state: each call builds its own formatters, intents and requests, so
 * callers need keep no call order. Failures in image loading and file opening are caught in place,
 * so image loading leaves the view as it was and file opening shows a short toast. The last
 * section repeats several extensions as plain functions with their own JVM names, so callers can
 * use either form.
 */
package com.fenbetia.services.data.utlits

import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.net.Uri
import android.util.Base64
import android.util.Patterns
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.ImageView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.fenbetia.services.R

import java.io.ByteArrayOutputStream
import java.io.File
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Returns true only if every listed permission is granted; with no permissions passed, all() on
 * the empty array returns true.
 */
fun hasPermissions(context: Context, vararg permissions: String): Boolean =
    permissions.all {
        ActivityCompat.checkSelfPermission(
            context,
            it
        ) == PackageManager.PERMISSION_GRANTED
    }

fun checkEmailValidation(email: String): Boolean {
    // matches() requires the whole string to fit the platform email pattern, so leading spaces or
    // extra text make it false.
    return Patterns.EMAIL_ADDRESS.matcher(email).matches()
}

fun toastLong(message: String, context: Context) {
    Toast.makeText(context, message, Toast.LENGTH_LONG).show()
}

fun toastShort(message: String, context: Context) {
    Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
}

/* transfer Image To BASE 64 */

fun getStringBase64Image(bmp: Bitmap): String {
    val baos = ByteArrayOutputStream()
    // JPEG at quality 70 drops any alpha channel, and the Base64 DEFAULT flag wraps the output
    // text with line breaks.
    bmp.compress(Bitmap.CompressFormat.JPEG, 70, baos)
    val imageBytes = baos.toByteArray()
    val encodedImage = Base64.encodeToString(imageBytes, Base64.DEFAULT)
    return encodedImage
}

/**
 * A null file encodes no bytes and returns an empty string.
 */
fun convertFileToBase64(attachment: File?): String {
    // readBytes loads the whole file into memory and throws if it can't be read; the output uses
    // the same wrapping DEFAULT flag as the bitmap encoder.
    val encoded = Base64.encodeToString(attachment?.readBytes() ?: ByteArray(0), Base64.DEFAULT)
    return encoded
}

//Date
fun getAcceptedDate(): Date {
    // Returns the current moment as a Date.
    val calendar: Calendar = Calendar.getInstance()
    calendar.add(Calendar.DATE, 0)
    return calendar.time
}

//get view format for date
fun getViewFormatForDate(dateStr: String?): String {
    /*
     * Server dates are parsed in this format
     * 2018-07-31T14:00:00
     * */

    val viewFormatter = SimpleDateFormat("yyyy-MM-dd ", Locale.ENGLISH)
    // Parsing uses this fixed zone while formatting uses the device's default zone, so the shown
    // date can move a day when the two differ; for 2018-07-31T14:00:00 with matching offsets the
    // result is 2018-07-31 followed by the pattern's trailing space.
    val timeZone = TimeZone.getTimeZone("Africa/Cairo")
    val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    serverFormat.timeZone = timeZone
    try {
        // A malformed or null string returns an empty string.
        val date = serverFormat.parse(dateStr ?: return "")
        return viewFormatter.format(date)
    } catch (e: ParseException) {
        return ""
    }
}


//get view format for Track Details
fun getViewFormatForDateTrack(dateStr: String?): String {
    /*
     * Server dates are parsed in this format
     * 2018-07-31T14:00:00
     * */

    val viewFormatter = SimpleDateFormat("EEEE, d MMMM", Locale.getDefault())
    // Parses the same way as getViewFormatForDate, but weekday and month names follow the device
    // locale; 2018-07-31T14:00:00 shows as Tuesday, 31 July in English.
    val timeZone = TimeZone.getTimeZone("Africa/Cairo")
    val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    serverFormat.timeZone = timeZone
    try {
        val date = serverFormat.parse(dateStr ?: return "")
        return viewFormatter.format(date)
    } catch (e: ParseException) {
        return ""
    }
}

//get view format for Notification
fun getViewFormatForNotification(dateStr: String?): String {
    // Shows the date and a 12-hour time with an AM/PM marker in the device locale and zone; a null
    // or unparseable string gives an empty string.
    val viewFormatter = SimpleDateFormat("dd/MM/yyy, hh:mm a", Locale.getDefault())
    val timeZone = TimeZone.getTimeZone("Africa/Cairo")
    val serverFormat = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.ENGLISH)
    serverFormat.timeZone = timeZone
    try {
        val date = serverFormat.parse(dateStr ?: return "")
        return viewFormatter.format(date)
    } catch (e: ParseException) {
        return ""
    }
}

fun loadGlideImage(context: Context, iv: ImageView, url: String?) {
    try {
        // One placeholder drawable serves both while loading and on failure; an exception thrown
        // while starting the request is swallowed, leaving the view as it was.
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.attach_image_place_holder)
                    .error(R.drawable.attach_image_place_holder)
            ).into(iv)

    } catch (e: Exception) {
    }
}


fun loadGlideImageForUser(context: Context, iv: ImageView, url: String?) {
    try {
        // Same as loadGlideImage, but the user placeholder is shown while loading and on failure.
        Glide.with(context)
            .load(url)
            .apply(
                RequestOptions()
                    .placeholder(R.drawable.user_image_placholder)
                    .error(R.drawable.user_image_placholder)
            ).into(iv)

    } catch (e: Exception) {
    }
}

fun loadGlideImageAsBitmap(context: Context, iv: ImageView, imageUri: Uri?) {
    try {
        // asBitmap decodes the Uri to a Bitmap, with no placeholder or error drawable set.
        Glide.with(context)
            .asBitmap()
            .load(imageUri)
            .into(iv)
    } catch (e: Exception) {
    }
}

fun loadGlideImageAsBitmap(context: Context, iv: ImageView, imageUri: Bitmap?) {
    try {
        // Overload for an in-memory Bitmap, loaded through the same bitmap path as the Uri
        // version.
        Glide.with(context)
            .asBitmap()
            .load(imageUri)
            .into(iv)
    } catch (e: Exception) {
    }
}

fun showUploadedFile(url: String, context: Context) {
    try {
        // Any exception from parsing or starting the activity, including no app that handles the
        // URL, ends in the noApp toast.
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url))
        context.startActivity(intent)
    } catch (e: Exception) {
        //NO App in your phone to show this file
        toastShort(context.getString(R.string.noApp), context)
    }
}

fun showLocalUploadedFile(file: File, fileType: String, packageName: String, context: Context) {
    try {
        val intent = Intent()
        // The read grant lets the receiving app open the content URI, and the new-task flag allows
        // starting from a non-activity context.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)

        intent.action = Intent.ACTION_VIEW
        // packageName serves as the FileProvider authority; if no provider matches it or the file
        // lies outside the provider's paths, getUriForFile throws and the toast is shown.
        intent.setDataAndType(
            FileProvider.getUriForFile(
                context,
                packageName,
                file
            ), fileType
        )
        Intent.createChooser(intent, "")
        context.startActivity(intent)
    } catch (e: Exception) {
        //NO App in your phone to show this file
        toastShort(context.getString(R.string.noApp), context)
    }
}

fun View.visible() {
    this.visibility = View.VISIBLE
}

fun View.invisible() {
    this.visibility = View.INVISIBLE
}

fun View.gone() {
    // Only a VISIBLE view becomes GONE; an INVISIBLE view keeps its state.
    if (this.visibility == View.VISIBLE)
        this.visibility = View.GONE
}

/**
 * ViewGroup layout Inflater as Extention function
 */

fun ViewGroup.inflateCustomeLayout(@LayoutRes layout: Int) =
    LayoutInflater.from(this.context).inflate(layout, this, false)

/**
 * RecyclerView LayoutManager as Extention function
 */

fun RecyclerView.linearLayoutManager(orientation: Int = RecyclerView.VERTICAL): RecyclerView.LayoutManager? {
    // Replaces any existing layout manager with a non-reversed LinearLayoutManager and returns it.
    this.layoutManager = LinearLayoutManager(this.context, orientation, false)
    return this.layoutManager
}


/**
 * Context get color as Extention function
 */

fun Context.getColorCompat(@ColorRes colorId: Int) = ContextCompat.getColor(this, colorId)

/**
 * Context getDrawable as Extention function
 */

fun Context.getDrawableCompat(@DrawableRes drawableId: Int) = ContextCompat.getDrawable(this, drawableId)

/**
 * Context hideKeyboard
 */

fun Context.hideKeyboard(view: View?) = view?.let {
    // A null view skips the body and returns null; otherwise the keyboard is hidden only while the
    // input method is active.
    val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
    if (imm.isActive)
        imm.hideSoftInputFromWindow(view.windowToken, 0)
}

/**
 * Call forms that screens use beside the extension forms above.
 */

@JvmName("visibleOf")
fun visible(view: View) = view.visible()

/**
 * These plain forms need their own JVM names because a top-level extension and a same-named
 * function taking the receiver as its first argument compile to the same static signature.
 */
@JvmName("invisibleOf")
fun invisible(view: View) = view.invisible()

@JvmName("goneOf")
fun gone(view: View) = view.gone()

@JvmName("getColorCompatOf")
fun getColorCompat(context: Context, @ColorRes colorId: Int) = context.getColorCompat(colorId)

@JvmName("hideKeyboardOf")
fun hideKeyboard(context: Context, view: View?) = context.hideKeyboard(view)

@JvmName("linearLayoutManagerOf")
fun linearLayoutManager(recyclerView: RecyclerView, orientation: Int) = recyclerView.linearLayoutManager(orientation)

/**
 * Inside this extension the call resolves to the one-argument function above, not to itself, since
 * the extension takes no arguments.
 */
@JvmName("base64Of")
fun Bitmap.getStringBase64Image(): String = getStringBase64Image(this)

/**
 * Each read calls getAcceptedDate afresh, so the value is the time of that read; the getter's JVM
 * name avoids a clash with getAcceptedDate().
 */
val acceptedDate: Date
    @JvmName("acceptedDateValue") get() = getAcceptedDate()
