/*
 * Offers an Arabic and an English button and passes ar or en to SetOnLangUpdate.onUpdateLang on
 * each click. The dialog stays open, so applying the language and dismissing are up to the
 * listener.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.dialogs

import android.content.Context
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogChangeLangBinding

class ChangeLangDialog(
    context: Context,
    var setOnLangUpdate: SetOnLangUpdate
) : BaseDialog(context) {


    lateinit var viewBindings: DialogChangeLangBinding


    override fun setViewBinding() {
        viewBindings = DialogChangeLangBinding.inflate(layoutInflater)
        setContentView(viewBindings.root)
    }

    override fun initialization() {


        // Each click calls the listener again, and repeated clicks are not filtered here.
        viewBindings.btnArabic.setOnClickListener {
            setOnLangUpdate.onUpdateLang(ar)
        }
        viewBindings.btnEnglish.setOnClickListener {
            setOnLangUpdate.onUpdateLang(en)
        }
    }

    interface SetOnLangUpdate {
        fun onUpdateLang(newLang: String)
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }
}
