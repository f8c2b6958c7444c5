/*
 * Base for app dialogs that fixes the order of setup in onCreate. The title bar is removed and the
 * subclass supplies its content. The window is then sized, centered and given a transparent
 * background, and dimming and cancel behaviour follow the subclass's flags. Only then does
 * initialization run, so subclass code sees a fully configured dialog.
 */
package com.fenbetia.services.core

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window

abstract class BaseDialog(context: Context) : Dialog(context) {

    val ar = "ar"
    val en = "en"

    abstract fun initialization()

    abstract fun setViewBinding()

    abstract fun isFullScreen():Boolean

    abstract fun isCancelable():Boolean

    abstract fun isLoadingDialog():Boolean

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must come before setViewBinding, since window features cannot be requested once content
        // has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        setViewBinding()
        if(isFullScreen()){
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT)
        }else{
            window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT)
        }

        window?.setGravity(Gravity.CENTER)
        window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

        /* loading dialogs don't dim the background */
        if(isLoadingDialog()) {
            window?.setDimAmount(0f)
        }
        if(isCancelable()) {
            setCancelable(true)
            setCanceledOnTouchOutside(true)
        }else{
            setCancelable(false)
            setCanceledOnTouchOutside(false)
        }

        initialization()
    }

}
