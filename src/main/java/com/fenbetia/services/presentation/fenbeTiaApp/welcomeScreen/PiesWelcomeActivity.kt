/*
 * Shows three role buttons that slide in from opposite sides depending on the saved language. It
 * lets the user toggle between Arabic and English, or pick a role and open the login screen with
 * that role's number. The binding must be set in setViewBinding before initialization runs,
 * because both helpers read it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.AnimationUtils
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.LocaleHelper
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityWelcomePiesBinding
import com.fenbetia.services.presentation.fenbeTiaApp.loginScreen.PiesLoginActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class PiesWelcomeActivity : Hilt_PiesWelcomeActivity() {

    /**
     * Any access before setViewBinding assigns this throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityWelcomePiesBinding
    override fun setLoginTheme(): Boolean = true
    override fun setViewBinding(): View {
        binding = ActivityWelcomePiesBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initialization() {
        setAnimationForView()
        setActionListeners()
    }

    /**
     * Both animations are reloaded on each setAnimationForView call.
     */
    var animMoveArRight: Animation? = null
    var animMoveEnLeft: Animation? = null

    private fun setAnimationForView() {
        // The buttons are hidden first and each is made visible just before its animation starts.
        binding.btnRequester.gone()
        binding.btnRunner.gone()
        binding.btnDriver.gone()

        animMoveArRight = AnimationUtils.loadAnimation(this, R.anim.move_ar)
        animMoveEnLeft = AnimationUtils.loadAnimation(this, R.anim.move_en)

        // In Arabic the requester and driver buttons use move_ar and the runner uses move_en.
        // Otherwise these are swapped, so the middle button always moves opposite to the other
        // two.
        if (globalPreferences.lang == "ar") {

            binding.btnRequester.visible()
            binding.btnRequester.startAnimation(animMoveArRight)
            binding.btnRunner.visible()
            binding.btnRunner.startAnimation(animMoveEnLeft)
            binding.btnDriver.visible()
            binding.btnDriver.startAnimation(animMoveArRight)
        } else {

            binding.btnRequester.visible()
            binding.btnRequester.startAnimation(animMoveEnLeft)
            binding.btnRunner.visible()
            binding.btnRunner.startAnimation(animMoveArRight)
            binding.btnDriver.visible()
            binding.btnDriver.startAnimation(animMoveEnLeft)
        }
    }

    private fun setActionListeners() {
        binding.tvChangeLang.setOnClickListener {
            // "ar" switches to "en", and any other value, including an empty one, switches to
            // "ar".
            LocaleHelper.updateResources(this, if (globalPreferences.lang == "ar") "en" else "ar")
            restartActivity()
        }
        binding.btnRequester.setOnClickListener {
            // The mapping is requester 3, runner 4 and driver 5.
            goToNext(3)
        }
        binding.btnRunner.setOnClickListener {
            goToNext(4)
        }
        binding.btnDriver.setOnClickListener {
            goToNext(5)
        }
    }

    private fun goToNext(userType: Int) {
        val intent =
            Intent(this, PiesLoginActivity::class.java)
        // The role number is sent as an Int extra under the key "USER_TYPE".
        intent.putExtra("USER_TYPE", userType)
        startActivity(intent)
        this.loadTransitionAnimation()
    }

    private fun restartActivity() {
        val intent = Intent(this, PiesWelcomeActivity::class.java)
        // NEW_TASK with CLEAR_TASK clears the current task, so this screen is rebuilt from scratch
        // as the task's root.
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
    }
}
