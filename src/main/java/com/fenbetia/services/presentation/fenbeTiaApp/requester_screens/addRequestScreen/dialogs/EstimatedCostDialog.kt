/*
 * Shows an estimated cost rounded to two decimals in US number format, and passes the request data
 * and the unrounded cost back through SetOnAcceptAddRequest when the continue button is pressed.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.addRequestScreen.dialogs

import android.content.Context
import com.fenbetia.services.R
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.databinding.DialogdEstimatedCostBinding
import java.text.NumberFormat
import java.util.Locale
import kotlin.math.roundToInt

class EstimatedCostDialog(
    context: Context,
    var estimatedCost: Float,
    var data: HashMap<String, Any>,
    var editable: Boolean,
    var setOnAcceptAddRequest: SetOnAcceptAddRequest
) : BaseDialog(context) {

    lateinit var viewBindings: DialogdEstimatedCostBinding

    /**
     * The caller receives the same data map and cost that the dialog was built with, unchanged.
     */
    interface SetOnAcceptAddRequest {
        fun onAcceptAddRequest(data: HashMap<String, Any>, estimatedCost: Float)
    }

    override fun setViewBinding() {
        viewBindings = DialogdEstimatedCostBinding.inflate(layoutInflater)
        setContentView(viewBindings.root)
    }

    override fun initialization() {
        // editable only relabels the continue button; the click still goes to the same callback.
        if (editable)
            viewBindings.btnContinue.text = context.getString(R.string.edit)
        // Example: 1234.567f becomes 123456.7, rounds to 123457, then 1234.57, shown as
        // "1,234.57"; 12.5 shows as "12.5" because trailing zeros are dropped.
        viewBindings.tvEstimatedCoast.text = NumberFormat.getNumberInstance(Locale.US)
            .format((100 * estimatedCost).roundToInt() / 100.0)
        // The continue button does not dismiss the dialog here; only the close button or a cancel
        // does.
        viewBindings.btnContinue.setOnClickListener {
            setOnAcceptAddRequest.onAcceptAddRequest(data, estimatedCost)
        }
        viewBindings.btnClose.setOnClickListener {
            dismiss()
        }
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }

}
