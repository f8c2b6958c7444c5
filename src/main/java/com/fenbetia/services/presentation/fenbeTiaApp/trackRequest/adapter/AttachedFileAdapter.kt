/*
 * Displays a list of AttachedFile items in a RecyclerView, with one image view per row.
 * onCreateViewHolder inflates the row and saves the parent's context. onBindViewHolder then uses
 * that context either to set a fixed placeholder drawable for PDF files or to pass the file's
 * attachFile value to loadGlideImage. A tap on the image reports the row position, which indexes
 * attachedFilesList, to the SetOnAttachedFileViewSelected callback.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getDrawableCompat
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.databinding.ItemTrackAttachedFilesBinding
import com.fenbetia.services.domain.models.pies.trackRequestResponse.AttachedFile
import java.util.Locale

class AttachedFileAdapter(
    var attachedFilesList: ArrayList<AttachedFile>,
    var setOnAttachedFileViewSelected: SetOnAttachedFileViewSelected
) : RecyclerView.Adapter<AttachedFileAdapter.AttachedFileViewHolder>() {

    /**
     * Set in onCreateViewHolder; RecyclerView creates a holder before it binds one, so
     * onBindViewHolder finds this already initialized.
     */
    lateinit var context: Context

    class AttachedFileViewHolder(var viewBinding: ItemTrackAttachedFilesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachedFileViewHolder {
        context = parent.context
        return AttachedFileViewHolder(
            ItemTrackAttachedFilesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AttachedFileViewHolder, position: Int) {
        try {
            // The extension is lowercased with the default locale, so both "PDF" and "pdf" take
            // the placeholder branch.
            if (attachedFilesList[position].attachFileExtension.lowercase(Locale.getDefault()) == "pdf")
                holder.viewBinding.ivAttachedFile.setImageDrawable(
                    context.getDrawableCompat(R.drawable.file_attached_place_holder)
                )
            else {
                loadGlideImage(
                    context, holder.viewBinding.ivAttachedFile,
                    attachedFilesList[position].attachFile
                )
            }

            // The listener keeps the position it was bound with and passes it unchanged to the
            // callback; the position is not read again at click time.
            holder.viewBinding.ivAttachedFile.setOnClickListener {
                setOnAttachedFileViewSelected.onAttachedFileSelected(position)
            }
        } catch (ex: Exception) {
        }
    }

    /**
     * The count is read straight from attachedFilesList; after changing the list, the owner must
     * notify the adapter before rows refresh.
     */
    override fun getItemCount(): Int = attachedFilesList.size

    interface SetOnAttachedFileViewSelected {
        fun onAttachedFileSelected(position: Int)
    }
}
