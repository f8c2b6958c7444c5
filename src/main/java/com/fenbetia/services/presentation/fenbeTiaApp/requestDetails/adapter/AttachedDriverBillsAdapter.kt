/*
 * Binds a list of driver bill receipts into RecyclerView rows. Each attachment that is not a PDF
 * is loaded into its thumbnail with Glide, and a tap on a thumbnail is reported back by row
 * position. The context used for image loading is captured in onCreateViewHolder, so binding
 * depends on a holder having been created first.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.adapter

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.databinding.ItemTrackAttachedFilesBinding
import com.fenbetia.services.domain.models.pies.driverAddBillResponse.Receipt
import java.util.Locale

class AttachedDriverBillsAdapter(
    var setOnAttachedDriverBillsViewSelected: SetOnAttachedDriverBillsViewSelected,
    var driversBillsList: List<Receipt>
    ) :
    RecyclerView.Adapter<AttachedDriverBillsAdapter.AttachedFDriverBillsViewHolder>() {
    lateinit var context: Context
    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): AttachedFDriverBillsViewHolder {
        context = parent.context
        val viewBinding =
            ItemTrackAttachedFilesBinding.inflate(LayoutInflater.from(parent.context), parent, false)
        return AttachedFDriverBillsViewHolder(viewBinding)
    }

    override fun onBindViewHolder(holder: AttachedFDriverBillsViewHolder, position: Int) {
        try {
        // PDF attachments have no image preview
        if (!driversBillsList[position].attachFileExtension?.lowercase (Locale.getDefault()).equals("pdf")) {
            loadGlideImage(context,holder.viewBinding.ivAttachedFile, driversBillsList[position].attachFile)

        }





        holder.viewBinding.ivAttachedFile.setOnClickListener {

            // The position passed is the one captured when this row was bound.
            setOnAttachedDriverBillsViewSelected.onAttachedDriverBillsSelected(position)

        }
        }catch (e:Exception){

        }
    }

    override fun getItemCount() = driversBillsList.size


    class AttachedFDriverBillsViewHolder(var viewBinding: ItemTrackAttachedFilesBinding) :
        RecyclerView.ViewHolder(viewBinding.root)


    interface SetOnAttachedDriverBillsViewSelected {

        fun onAttachedDriverBillsSelected(position: Int)

    }
}
