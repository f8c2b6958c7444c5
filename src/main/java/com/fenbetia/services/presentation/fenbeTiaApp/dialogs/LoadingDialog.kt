/*
 * Shows the inflated loading layout in a non-cancelable, non-full-screen dialog with no
 * interaction; of the dialogs in this package, it is the only one whose isLoadingDialog returns
 * true.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import com.airbnb.lottie.LottieAnimationView
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogLoadingBinding

class LoadingDialog(context: Context) : BaseDialog(context) {

    lateinit var viewBinding: DialogLoadingBinding
    lateinit var animationView: LottieAnimationView


    override fun setViewBinding() {
        viewBinding = DialogLoadingBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    /**
     * Nothing to fill or wire; the layout is shown exactly as inflated.
     */
    override fun initialization() {
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun isLoadingDialog(): Boolean {
        return true
    }
}
