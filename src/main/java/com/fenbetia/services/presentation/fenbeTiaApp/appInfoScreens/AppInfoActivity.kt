/*
 * Fetches one general page through AppInfoViewModel and renders its HTML into tvContent.
 * initialization() reads the page id, sets the title and back arrow, attaches the observer, and
 * only then requests the page. Failures are handled at two levels. The observer's status 2 branch
 * reacts to request codes, while handelAppInfoData checks the status inside a delivered response.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens

import android.view.View
import androidx.activity.viewModels
import androidx.core.text.HtmlCompat
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.databinding.ActivityAppInfoBinding
import com.fenbetia.services.domain.models.ABOUT_US_ID
import com.fenbetia.services.domain.models.PRIVACY_POLICY
import com.fenbetia.services.domain.models.TERMS_OF_US_ID
import com.fenbetia.services.domain.models.pies.appInfoResponse.AppInfoResp
import com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens.viewModel.AppInfoViewModel
import dagger.hilt.android.AndroidEntryPoint

/**
 * Shows one of the general pages, chosen by the Int extra INFO_PAGE_KEY: 1 about us, 2 terms and
 * conditions, 3 privacy policy.
 */
@AndroidEntryPoint
class AppInfoActivity : Hilt_AppInfoActivity() {

    private lateinit var viewBinding: ActivityAppInfoBinding
    private val appInfoViewModel: AppInfoViewModel by viewModels()
    /**
     * Defaults to ABOUT_US_ID, so a missing intent extra shows the about page.
     */
    private var pageId = ABOUT_US_ID

    override fun setViewBinding(): View {
        viewBinding = ActivityAppInfoBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        // An unknown id is not rejected: setupViews() titles it as about us, yet getAppInfo still
        // receives the raw value.
        pageId = intent.getIntExtra("INFO_PAGE_KEY", ABOUT_US_ID)
        setupViews()
        setUpAppInfoObserver()
        // Called after setUpAppInfoObserver(), so the observer is already registered when the view
        // model publishes states.
        appInfoViewModel.getAppInfo(pageId, langApiID)
    }

    private fun setupViews() {
        viewBinding.tvTitle.text = when (pageId) {
            TERMS_OF_US_ID -> getString(R.string.btn_terms)
            PRIVACY_POLICY -> getString(R.string.btn_privacy_policy)
            else -> getString(R.string.btn_about_us)
        }
        // mirror the back arrow for right-to-left layouts
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }
        // onBackPressed() finishes the activity unless a registered back callback intercepts it.
        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }
    }

    private fun setUpAppInfoObserver() {
        appInfoViewModel.appInfoObserver.observe(this) {
            // status: 0 = loading, 1 = success, 2 = error
            when (it?.status) {
                0 -> {
                    loadingDialog.show()
                }

                // A success carrying null data only closes the loading dialog and leaves the
                // content empty.
                1 -> {
                    loadingDialog.dismiss()
                    it.data?.let { data -> handelAppInfoData(data) }
                }

                2 -> {
                    loadingDialog.dismiss()
                    when (it.requestCode) {
                        0 -> {
                            toastShort(it.message.toString(), this)
                        }

                        -9 -> {
                            // Request code -9 means the session is no longer authorised.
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
    }

    private fun handelAppInfoData(response: AppInfoResp) {
        // Status 1 renders page.content, with a null page or null content giving empty text; -14
        // shows the message and signs out; any other value only shows the message.
        if (response.status == 1) {
            // FROM_HTML_MODE_LEGACY separates block-level elements with blank lines.
            viewBinding.tvContent.text = HtmlCompat.fromHtml(
                response.page?.content ?: "", HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        } else if (response.status == -14) {
            toastShort(response.message, this)
            signOut()
        } else {
            toastShort(response.message, this)
        }
    }

    override fun setLoginTheme(): Boolean {
        return false
    }
}
