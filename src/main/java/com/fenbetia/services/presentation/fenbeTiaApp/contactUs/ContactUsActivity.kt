/*
 * Shows the support contact details that ContactUsViewModel loads, and lets the user phone, email,
 * open the listed links or send a message. initialization sets up the views and registers one
 * LiveData observer, whose setup ends by calling onRefresh to start the first load; every later
 * swipe loads again. The observer shows the loading dialog and passes each successful
 * ContactUsResp to handelContactUsData. That method either clears the message box after a send or
 * fills the page. The page it stores in contactUsInfo is the state that the call, email and link
 * handlers read, so taps before the first load do nothing.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.contactUs

import android.Manifest
import android.content.Intent
import android.content.pm.PackageManager
import android.net.Uri
import android.view.View
import androidx.core.app.ActivityCompat
import androidx.activity.viewModels
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityContactUsBinding
import com.fenbetia.services.domain.models.pies.contactUsResponse.ContactUsResp
import com.fenbetia.services.domain.models.pies.contactUsResponse.Page
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContactUsActivity : Hilt_ContactUsActivity(), SwipeRefreshLayout.OnRefreshListener {
    /**
     * Request code passed to requestPermissions when asking for CALL_PHONE.
     */
    private var permsRequestCode = 200

    private lateinit var viewBinding: ActivityContactUsBinding
    /**
     * Last page shown by setContactUsPageData; it stays null until a load succeeds, and the tap
     * handlers skip their work while it is null.
     */
    private var contactUsInfo: Page? = null
    private val contactUsViewModel: ContactUsViewModel by viewModels()


    override fun setViewBinding(): View {
        viewBinding = ActivityContactUsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * The observer is registered here, and its setup ends with onRefresh, so the first request
     * goes out only after something is listening for its result.
     */
    override fun initialization() {
        setupViews()
        setUpContactUsObserver()
        setClickActionListeners()
    }


    private fun setupViews() {
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // mirror the back arrow for right-to-left layouts
        if (globalPreferences.lang == "ar") {

            viewBinding.ivBack.scaleX = -1f


        } else {

            // Setting 1f explicitly keeps the arrow unflipped for any language value other than
            // "ar".
            viewBinding.ivBack.scaleX = 1f


        }
    }

    private fun setClickActionListeners() {
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        viewBinding.tvPhone.setOnClickListener {
            makeCall()
        }

        viewBinding.tvEmail.setOnClickListener {
            sendEmail()
        }

        viewBinding.tvWebsite.setOnClickListener {
            openWebSite()
        }

        viewBinding.tvInstegram.setOnClickListener {
            openInstagram()
        }


        viewBinding.tvFacbook.setOnClickListener {
            openFaceBook()
        }

        viewBinding.tvYoutube.setOnClickListener {
            openYouTube()
        }


        viewBinding.tvTwitter.setOnClickListener {
            openTwitter()
        }

        viewBinding.btnSend.setOnClickListener {
            sendMessage()
        }
    }

    private fun setUpContactUsObserver() {
        contactUsViewModel.contactUsMainObserver.observe(this) {
            // status: 0 = loading, 1 = success, 2 = error
            when (it?.status) {
                0 -> {
                    loadingDialog.show()

                }

                1 -> {
                    loadingDialog.dismiss()
                    // A success whose data is not a ContactUsResp fails the safe cast and is
                    // ignored without any message.
                    val response = it.data as? ContactUsResp
                    response?.let { data -> handelContactUsData(data) }

                }

                2 -> {
                    loadingDialog.dismiss()
                    // On error, requestCode picks the reaction: 0 shows the server's own message,
                    // -9 shows the not-authorized text and signs out, and any other code falls
                    // back to the connection warning.
                    when (it.requestCode) {

                        0 -> {
                            toastShort(it.message.toString(), this)
                        }

                        -9 -> {

                            toastShort(getString(R.string.notAuthorizedMessage), this)
                            signOut()
                        }


                        else -> {
                            toastShort(getString(R.string.network_check_connection), this)
                        }
                    }

                }

                else -> {}
            }

        }
        // Starts the first fetch once the observer is attached; the result comes back through the
        // status branches above.
        onRefresh()
    }

    /**
     * The same response type answers both the page load and sendMessage, and addMessage tells them
     * apart. For example, status 1 with addMessage true clears the input and toasts, status -14
     * toasts and signs out, and every other status only toasts the message.
     */
    private fun handelContactUsData(response: ContactUsResp) {
        if (response.status == 1) {
            if (response.addMessage) {
                // Clearing the field after a confirmed send means the same text is not sent again
                // by a second tap.
                viewBinding.etMessage.text = null
                toastShort(response.message, this)
            } else {
                response.page?.let { setContactUsPageData(it) }

            }

        } else {

            if (response.status == -14) {
                toastShort(response.message, this)
                signOut()
            } else if (response.addMessage) {
                toastShort(response.message, this)

            } else {
                toastShort(response.message, this)
            }
        }
    }

    /**
     * Each null field hides its view. An empty string is not null, so it still shows. Only phone,
     * email and website get their text set, while the social links are only made visible and open
     * the stored URL when tapped.
     */
    private fun setContactUsPageData(data: Page) {
        contactUsInfo = data

        if (data.mobile == null) {
            gone(viewBinding.tvPhone)
        } else {
            visible(viewBinding.tvPhone)
            viewBinding.tvPhone.text = data.mobile
        }
        if (data.email == null) {
            gone(viewBinding.tvEmail)
        } else {
            visible(viewBinding.tvEmail)

            viewBinding.tvEmail.text = data.email
        }
        if (data.websiteUrl == null) {
            gone(viewBinding.tvWebsite)
        } else {
            visible(viewBinding.tvWebsite)
            viewBinding.tvWebsite.text = data.websiteUrl

        }

        if (data.instegramUrl == null) {
            gone(viewBinding.tvInstegram)
        } else {
            visible(viewBinding.tvInstegram)

        }

        if (data.twitterUrl == null) {
            gone(viewBinding.tvTwitter)
        } else {
            visible(viewBinding.tvTwitter)

        }
        if (data.facebookUrl == null) {
            gone(viewBinding.tvFacbook)
        } else {
            visible(viewBinding.tvFacbook)

        }
        if (data.youtubeUrl == null) {
            gone(viewBinding.tvYoutube)
        } else {
            visible(viewBinding.tvYoutube)

        }


        // Telegram is hidden on every load, whatever the response holds.
        gone(viewBinding.tvTelegram)
    }

    override fun onRefresh() {
        // Stops the swipe spinner at once, because the loading dialog shows progress while the
        // request runs.
        viewBinding.swipeToRefresh.isRefreshing = false

        contactUsViewModel.getContactUsInfo(langApiID)

    }

    /**
     * If CALL_PHONE is not granted, this only asks for it and returns. After the user grants it,
     * onRequestPermissionsResult calls makeCall again. On that second pass the check passes, so
     * startActivity dials the stored mobile number.
     */
    private fun makeCall() {
        contactUsInfo?.let {
            val intent = Intent(Intent.ACTION_CALL)
            intent.data = Uri.parse("tel:" + it.mobile)
            if (ActivityCompat.checkSelfPermission(
                    this,
                    Manifest.permission.CALL_PHONE
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                ActivityCompat.requestPermissions(
                    this,
                    arrayOf(Manifest.permission.CALL_PHONE),
                    permsRequestCode
                )
            } else startActivity(intent)
        }
    }


    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray,
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Retries the call only when the result array is non-empty and its first entry is GRANTED,
        // so a denial or a cancelled dialog leaves nothing to do.
        if (permsRequestCode == 200) if (grantResults.isNotEmpty()) if (grantResults[0] == PackageManager.PERMISSION_GRANTED)
            makeCall()
    }

    fun sendEmail() {
        // Any exception from building or starting the mailto intent, such as having no mail app
        // installed, is caught, so the tap just does nothing.
        try {
            contactUsInfo?.email?.let {
                val intent = Intent(Intent.ACTION_SENDTO)
                intent.data = Uri.parse("mailto:$it")
                startActivity(intent)

            }
        } catch (e: Exception) {
        }
    }

    fun openFaceBook() {
        try {
            // The stored URL is parsed exactly as the server sent it, and a failed startActivity
            // is caught the same way as in sendEmail.
            contactUsInfo?.facebookUrl?.let {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(it)
                )
                startActivity(browserIntent)

            }
        } catch (e: Exception) {
        }
    }

    fun openSnapChat() {}

    private fun openWebSite() {
        try {
            contactUsInfo?.websiteUrl?.let {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(it)
                )
                startActivity(browserIntent)

            }
        } catch (e: Exception) {
        }
    }

    fun openTwitter() {
        try {
            contactUsInfo?.twitterUrl?.let {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(it)
                )
                startActivity(browserIntent)

            }
        } catch (e: Exception) {
        }
    }


    private fun openYouTube() {
        try {

            contactUsInfo?.youtubeUrl?.let {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(it)
                )
                startActivity(browserIntent)

            }

        } catch (e: Exception) {
        }
    }

    fun openInstagram() {
        try {

            contactUsInfo?.instegramUrl?.let {
                val browserIntent = Intent(
                    Intent.ACTION_VIEW, Uri.parse(it)
                )
                startActivity(browserIntent)

            }

        } catch (e: Exception) {
        }
    }

    private fun sendMessage() {


        // Blank or whitespace-only input sets an error on the field and sends nothing.
        if (viewBinding.etMessage.text.toString().trim() == "") {
            viewBinding.etMessage.error = getString(R.string.enterMessageText)
        } else {
            // Without stored user data nothing is sent. Otherwise the trimmed text goes out, and
            // the reply comes back through the observer with addMessage set.
            globalPreferences.userData?.let { user ->
                contactUsViewModel.sendContactMessage(
                    user.userID, viewBinding.etMessage.text.toString().trim(), langApiID
                )
            }
        }
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

}
