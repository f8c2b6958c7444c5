/*
 * Splash screen that slides the logo in with a language-dependent animation and then routes by the
 * saved login state. initialization loads the animation, registers this activity as its listener
 * and starts it. When the animation ends, onAnimationEnd waits 1.5 seconds and opens the main
 * screen for logged-in users or the welcome screen otherwise. It then finishes the splash.
 */
package com.fenbetia.services.presentation.splashScreen

import android.content.Intent
import android.view.View
import android.view.animation.Animation
import android.view.animation.Animation.AnimationListener
import android.view.animation.AnimationUtils

import androidx.lifecycle.lifecycleScope

import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivitySplashBinding
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen.PiesWelcomeActivity

import dagger.hilt.android.AndroidEntryPoint

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

@AndroidEntryPoint
class SplashActivity : Hilt_SplashActivity(), AnimationListener {

    var animMove: Animation? = null
    private lateinit var binding: ActivitySplashBinding
    override fun setViewBinding(): View {
        binding = ActivitySplashBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun setLoginTheme() = false
    override fun initialization() {
        setLogoAnimation()
    }

    private fun setLogoAnimation() {
        // Only the language value "ar" picks move_ar; every other value uses move_en.
        animMove = if (globalPreferences.lang == "ar") AnimationUtils.loadAnimation(
            this, R.anim.move_ar
        ) else AnimationUtils.loadAnimation(this, R.anim.move_en)
        // The listener must be set before startAnimation, because onAnimationEnd is the only place
        // that navigates away from the splash.
        animMove?.setAnimationListener(this)
        binding.logoSplash.visible()
        binding.logoSplash.startAnimation(animMove)


    }

    private fun goToWelcomeScreen() {
        val intent = Intent(this, PiesWelcomeActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        loadTransitionAnimation()
        // Finishing removes the splash from the back stack, so Back cannot return to it.
        finish()
    }

    private fun goToMainActivity() {
        val intent = Intent(this, PiesaMainActivity::class.java)
        intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK
        startActivity(intent)
        loadTransitionAnimation()
        finish()
    }

    override fun onAnimationRepeat(animation: Animation?) {
    }

    override fun onAnimationStart(animation: Animation?) {

    }

    override fun onAnimationEnd(animation: Animation?) {
        // lifecycleScope cancels this coroutine if the activity is destroyed during the 1500 ms
        // wait, so no navigation happens then.
        lifecycleScope.launch(Dispatchers.IO) {
            delay(1500L)
            if (globalPreferences.loginStatus) {
                goToMainActivity()
            } else {
                goToWelcomeScreen()
            }
        }
    }
}
