/*
 * Binds ContainerItem entries to rows that each show a container-number label and an image. The
 * label falls back to empty text when containerNumber is null. The image comes from attachFile
 * through loadGlideImage, using the context saved in onCreateViewHolder. Clicks reach
 * SetOnAttachedFileViewSelected only for items that have an attachFile.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.databinding.ItemContainerImagesBinding
import com.fenbetia.services.domain.models.pies.trackRequestResponse.ContainerItem

class ContainerImagesAdapter(
    var containerImages: ArrayList<ContainerItem>,
    var setOnAttachedFileViewSelected: SetOnAttachedFileViewSelected
) : RecyclerView.Adapter<ContainerImagesAdapter.AttachedFileViewHolder>() {

    /**
     * Captured from the parent in onCreateViewHolder; loadGlideImage uses it during binding.
     */
    lateinit var context: Context

    class AttachedFileViewHolder(var viewBinding: ItemContainerImagesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachedFileViewHolder {
        context = parent.context
        return AttachedFileViewHolder(
            ItemContainerImagesBinding.inflate(
                LayoutInflater.from(parent.context), parent, false
            )
        )
    }

    override fun onBindViewHolder(holder: AttachedFileViewHolder, position: Int) {
        // Holders are recycled, so setting empty text when the number is null clears any number
        // left from the row's previous item.
        if (containerImages[position].containerNumber != null) {
            holder.viewBinding.containerNumber.text = containerImages[position].containerNumber
        } else {
            holder.viewBinding.containerNumber.text = ""
        }
            loadGlideImage(
                context, holder.viewBinding.ivAttachedFile,
                containerImages[position].attachFile
            )
            holder.viewBinding.ivAttachedFile.setOnClickListener {
                // This null check runs when the row is tapped, reading the list at the bind-time
                // position; an item without an attachFile produces no callback.
                if (containerImages[position].attachFile != null)
                    setOnAttachedFileViewSelected.onAttachedFileSelected(position)
            }

    }

    override fun getItemCount() = containerImages.size

    interface SetOnAttachedFileViewSelected {
        fun onAttachedFileSelected(position: Int)
    }
}
