/*
 * Shows ImageContainerDriver items as a RecyclerView of images, using the same
 * ItemTrackAttachedFilesBinding row as AttachedFileAdapter. Unlike that adapter, it has no
 * file-type check: every item's attachFile goes straight to loadGlideImage. The context saved in
 * onCreateViewHolder is what binding uses. A tap reports the row position to
 * SetOnAttachedFileByDriverViewSelected.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.databinding.ItemTrackAttachedFilesBinding
import com.fenbetia.services.domain.models.pies.uploadDriverImageContainerResp.ImageContainerDriver

class AttachedFileByDriverAdapter(
    var attachedFilesList: ArrayList<ImageContainerDriver>,
    var setOnAttachedFileViewSelected: SetOnAttachedFileByDriverViewSelected
) : RecyclerView.Adapter<AttachedFileByDriverAdapter.AttachedFileViewHolder>() {

    /**
     * Assigned from the parent view in onCreateViewHolder, before any bind reads it.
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
                // There is no extension branch here, so every attachment, whatever its type, goes
                // through loadGlideImage.
                loadGlideImage(
                    context, holder.viewBinding.ivAttachedFile,
                    attachedFilesList[position].attachFile
                )

            // The position is fixed when the row is bound and indexes attachedFilesList for the
            // receiver.
            holder.viewBinding.ivAttachedFile.setOnClickListener {
                setOnAttachedFileViewSelected.onAttachedFileByDriverViewSelected(position)
            }
        } catch (ex: Exception) {
        }
    }

    override fun getItemCount(): Int = attachedFilesList.size

    interface SetOnAttachedFileByDriverViewSelected {
        fun onAttachedFileByDriverViewSelected(position: Int)
    }
}
