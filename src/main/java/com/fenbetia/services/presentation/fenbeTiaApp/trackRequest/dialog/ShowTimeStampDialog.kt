/*
 * Lists a request's status entries in a vertical RecyclerView inside a cancelable dialog, or shows
 * an error text when the list is empty. setViewBinding inflates the layout first, then
 * initialization picks the list or the error and wires the close icon.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.dialog

import android.content.Context
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.DailogShowTimeStampBinding
import com.fenbetia.services.domain.models.pies.trackRequestResponse.StatusDetails
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter.TimeStampAdapter

class ShowTimeStampDialog(
    context: Context,
    var statusListObj: List<StatusDetails>
) :
    BaseDialog(context) {

    lateinit var timeStampAdapter: TimeStampAdapter
    lateinit var viewBinding: DailogShowTimeStampBinding


    override fun setViewBinding() {
        viewBinding = DailogShowTimeStampBinding.inflate(layoutInflater)
        setContentView(viewBinding.root)
    }

    override fun initialization() {
        // On an empty list the adapter is never created, so timeStampAdapter stays uninitialized
        // and reading it would throw UninitializedPropertyAccessException.
        if (statusListObj.isNotEmpty()) {
            setTimeStampRecyclerView()
        } else {
            viewBinding.tvError.visible()
        }
        // The close icon dismisses in both the list and the error case.
        viewBinding.ivClose.setOnClickListener {
            dismiss()
        }
    }

    private fun setTimeStampRecyclerView() {
        timeStampAdapter = TimeStampAdapter(statusListObj)
        viewBinding.recycler.apply {
            // Rows stack vertically through the project's linearLayoutManager helper.
            layoutManager = linearLayoutManager(RecyclerView.VERTICAL)
            adapter = timeStampAdapter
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
