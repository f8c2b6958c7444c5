/*
 * Shows the driver's uploaded container images in a RecyclerView and reports taps back to the
 * owner by adapter position. Each row binds one ImageContainerDriver and loads its attachFile into
 * ivAttachedFile through loadGlideImage. A click on that image calls SelectImageContainer with the
 * row's position. The context used for loading is taken from the parent in onCreateViewHolder, so
 * it is set before any onBindViewHolder call.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.databinding.ItemContianerImagesForDriverBinding
import com.fenbetia.services.domain.models.pies.uploadDriverImageContainerResp.ImageContainerDriver

class UploadedContainerImagesForDriverAdapter(
    var containerPicturesUplodedByDriver: List<ImageContainerDriver>,
    var selectImageContainer: SelectImageContainer
) : RecyclerView.Adapter<UploadedContainerImagesForDriverAdapter.UploadedContainerImagesForDriverViewHolder>() {

    /**
     * Assigned in onCreateViewHolder, so reading it before the first view holder is created throws
     * UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    interface SelectImageContainer {
        fun onSelectImageContainer(position: Int)
    }

    class UploadedContainerImagesForDriverViewHolder(
        var viewBinding: ItemContianerImagesForDriverBinding,
    ) : RecyclerView.ViewHolder(viewBinding.root)


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UploadedContainerImagesForDriverViewHolder {
        context = parent.context
        val itemBinding = ItemContianerImagesForDriverBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return UploadedContainerImagesForDriverViewHolder(itemBinding)
    }

    override fun onBindViewHolder(holder: UploadedContainerImagesForDriverViewHolder, position: Int) {
        // Any exception from loading is caught and dropped, so a failed load leaves the image view
        // as it was and binding still goes on to set the click listener.
        try {
            loadGlideImage(context, holder.viewBinding.ivAttachedFile, containerPicturesUplodedByDriver[position].attachFile)
        }catch (e: Exception){}
        holder.viewBinding.ivAttachedFile.setOnClickListener {
            selectImageContainer.onSelectImageContainer(position)
        }
    }

    override fun getItemCount(): Int {
        return containerPicturesUplodedByDriver.size
    }
}
