/*
 * Shows a task's container images as a list of thumbnails, loading each attachFile URL into its
 * image view with loadGlideImage. A tap on a thumbnail reports its position and URL through
 * SetOnAttachedFileViewSelected, which leaves any preview or download to the receiver.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.databinding.ItemTrackAttachedFilesBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ContainerImageDetails

class ContainersImagesAdapter(var setOnAttachedFileViewSelected: SetOnAttachedFileViewSelected,
                              var containerImagesTaskList: List<ContainerImageDetails>) :
    RecyclerView.Adapter<ContainersImagesAdapter.AttachedFileViewHolder>() {
    class AttachedFileViewHolder(var viewBinding: ItemTrackAttachedFilesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    interface SetOnAttachedFileViewSelected {
        fun onAttachedFileSelected(
            position: Int, url: String
        )
    }
    /**
     * Captured from the parent in onCreateViewHolder, which runs before any bind, and used for
     * loading images.
     */
    lateinit var  context: Context


    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AttachedFileViewHolder {
        context = parent.context
        val inflater = LayoutInflater.from(parent.context)
        val binding = ItemTrackAttachedFilesBinding.inflate(inflater, parent, false)
        return AttachedFileViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AttachedFileViewHolder, position: Int) {

        // A null attachFile loads nothing into the view.
        containerImagesTaskList[position].attachFile?.let {
            loadGlideImage(context, holder.viewBinding.ivAttachedFile, it)
        }

        holder.viewBinding.ivAttachedFile.setOnClickListener {
            // A null attachFile is reported as an empty string, so the callback always gets a
            // non-null URL.
            setOnAttachedFileViewSelected.onAttachedFileSelected(
                position, containerImagesTaskList[position].attachFile ?: ""
            )

        }
    }

    override fun getItemCount(): Int {
        return containerImagesTaskList.size
    }

}
