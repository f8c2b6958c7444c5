/*
 * Base for activities that settles the app language before any layout is inflated and can apply a
 * login background with a transparent status bar. It then sets the subclass's view, creates a
 * loading dialog and calls initialization. It also provides language-aware transitions, a language
 * id for API calls, and a sign-out that clears saved data and restarts at the welcome screen.
 */
package com.fenbetia.services.core

import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.WindowManager
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.fenbetia.services.R
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.utlits.LocaleHelper
import com.fenbetia.services.data.utlits.getDrawableCompat
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LoadingDialog
import com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen.PiesWelcomeActivity
import java.util.Locale
import javax.inject.Inject

abstract class ParentActivity : AppCompatActivity() {

    @Inject lateinit var globalPreferences: GlobalPreferences
    lateinit var loadingDialog: LoadingDialog
    val unauthorized = 401

    abstract fun setViewBinding(): View?

    abstract fun setLoginTheme(): Boolean

    protected val activityLauncher = BetterActivityResult.registerActivityForResult(this)

    abstract fun initialization()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // First launch: with no saved language, "ar" is saved when the default locale's display
        // language equals the fixed string below, otherwise "en", so lang is non-null from here
        // on.
        if (globalPreferences.lang == null) {
            val systemlocale: String = Locale.getDefault().displayLanguage
            if (systemlocale == "العربية") {
                globalPreferences.saveLang("ar")
            } else {
                globalPreferences.saveLang("en")
            }
        }
        globalPreferences.lang?.let {
            // Applied before setContentView so the inflated layout picks up the chosen language's
            // resources.
            LocaleHelper.updateResources(this, it)
        }
        // statusBarColor needs API 21, so on older devices the login theme is skipped.
        if (Build.VERSION.SDK_INT >= 21) {
            if (setLoginTheme()) {
                window.setBackgroundDrawable(getDrawableCompat(R.drawable.login_background))
                window.statusBarColor =  ContextCompat.getColor(this, android.R.color.transparent)
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
            }
        }
        setContentView(setViewBinding())
        loadingDialog = LoadingDialog(this)
        // loadingDialog is assigned before initialization, so subclasses may use it there.
        initialization()
    }

    open fun loadTransitionAnimation() {
        if (globalPreferences.lang.equals("ar")) {
            overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left)
        } else {
            overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right)
        }
    }

    val langApiID: Int get() {
        // "ar" gives 1; anything else, including null, gives 2.
        var langId = 2
        if(globalPreferences.lang.equals("ar"))
            langId = 1
        return langId
    }

    fun signOut() {
        globalPreferences.clearData()
        val intent = Intent(this, PiesWelcomeActivity::class.java)
        // CLEAR_TASK, which only takes effect together with NEW_TASK, drops the back stack so back
        // navigation cannot return to signed-in screens.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_CLEAR_TASK).or(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        loadTransitionAnimation()
        finish()
    }
}
