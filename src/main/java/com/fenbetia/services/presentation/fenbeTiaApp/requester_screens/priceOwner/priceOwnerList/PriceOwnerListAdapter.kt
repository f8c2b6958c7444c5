/*
 * Shows one row per price owner in a RecyclerView, with the name, an active status in text and as
 * a switch, an owner flag, and edit, delete and shipper buttons. Rows never change the list
 * themselves. Each tap hands the row's position to the SetPriceOwnerSelectListeners callback,
 * which must update priceOwnerList and rebind for the row to change. The context is captured in
 * onCreateViewHolder and read during binding. Whether the owner flag is shown depends on the user
 * data stored in globalPreferences.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.priceOwnerList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ItemPriceOwnerBinding
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerDetails

class PriceOwnerListAdapter(
    var priceOwnerList: List<PriceOwnerDetails>,
    var globalPreferences: GlobalPreferences,
    var setPriceOwnerSelectListeners: SetPriceOwnerSelectListeners,
) : RecyclerView.Adapter<PriceOwnerListAdapter.PriceOwnerViewModel>() {
    /**
     * Set on each onCreateViewHolder from the parent. RecyclerView creates a holder before binding
     * it, so it is set by the time onBindViewHolder reads it.
     */
    private lateinit var context: Context

    inner class PriceOwnerViewModel(var viewBinding: ItemPriceOwnerBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PriceOwnerViewModel {
        this.context = parent.context
        return PriceOwnerViewModel(
            ItemPriceOwnerBinding.inflate(
                LayoutInflater.from(context),
                parent,
                false
            )
        )
    }

    override fun onBindViewHolder(holder: PriceOwnerViewModel, position: Int) {

        holder.viewBinding.tvPriceOwnerName.text =
            context.getString(R.string.name) + ": " + priceOwnerList[position].name
        // Only status 1 counts as active. Any other value, such as 0 or 2, falls to the not-active
        // text in appDarkRead.
        if (priceOwnerList[position].status == 1) {
            holder.viewBinding.tvPriceOwnerStatus.setTextColor(
                context.getColorCompat(
                    R.color.green
                )
            )
            holder.viewBinding.tvPriceOwnerStatus.text = context.getString(R.string.active)
        } else {
            holder.viewBinding.tvPriceOwnerStatus.setTextColor(
                context.getColorCompat(R.color.appDarkRead)
            )
            holder.viewBinding.tvPriceOwnerStatus.text = context.getString(R.string.notActive)
        }
        // The switch mirrors the same status == 1 test. For example, status 3 leaves it unchecked.
        holder.viewBinding.switchActiveUser.isChecked = (priceOwnerList[position].status == 1)


        // Active user
        holder.viewBinding.switchActiveUser.setOnCheckedChangeListener(null)
        // The listener attached in an earlier bind of this recycled holder is replaced here. The
        // captured position is the one this row was bound at.
        holder.viewBinding.switchActiveUser.setOnClickListener {
            // Undo the click's toggle; the listener decides the new state
            holder.viewBinding.switchActiveUser.isChecked =
                !holder.viewBinding.switchActiveUser.isChecked
            // After the undo, isChecked is the state before the tap again. A checked switch means
            // the owner is active, so the tap asks for deactivation. For example, with status 1
            // the tap unchecks the switch, the undo rechecks it, and then
            // onPriceOwnerDeactivatedListeners(position) is called. The switch itself stays on
            // until the list is updated.
            if (holder.viewBinding.switchActiveUser.isChecked) {
                setPriceOwnerSelectListeners.onPriceOwnerDeactivatedListeners(position)
            } else {
                setPriceOwnerSelectListeners.onPriceOwnerActivatedListeners(position)
            }
        }

        holder.viewBinding.ivDeleteUser.setOnClickListener {
            setPriceOwnerSelectListeners.onPriceOwnerDeleteListeners(position)
        }
        holder.viewBinding.ivEditUser.setOnClickListener {
            setPriceOwnerSelectListeners.onPriceOwnerEditListeners(position)
        }

        // With no stored user data this block is skipped, and containerISOwner is left as it is.
        val userData = globalPreferences.userData
        if (userData != null) {
            // For an isCompanyMersic user the owner row is hidden. Otherwise it shows "yes" in
            // green or "no" in appDarkRead from the owner's isOwner.
            if (userData.isCompanyMersic) {
                holder.viewBinding.containerISOwner.gone()
            } else {
                holder.viewBinding.containerISOwner.visible()
                if (priceOwnerList[position].isOwner) {
                    holder.viewBinding.tvIsOwner.setTextColor(context.getColorCompat(R.color.green))
                    holder.viewBinding.tvIsOwner.text = context.getString(R.string.yes)
                } else {
                    holder.viewBinding.tvIsOwner.setTextColor(context.getColorCompat(R.color.appDarkRead))
                    holder.viewBinding.tvIsOwner.text = context.getString(R.string.no)
                }
            }
        }

        holder.viewBinding.btnGoToShipper.setOnClickListener {
            setPriceOwnerSelectListeners.openShipperAndConsignee(position)
        }


    }

    override fun getItemCount(): Int {
        return priceOwnerList.size
    }

    /**
     * Each callback receives the adapter position, which is the index into priceOwnerList of the
     * row that was tapped.
     */
    interface SetPriceOwnerSelectListeners {
        fun onPriceOwnerActivatedListeners(position: Int)
        fun onPriceOwnerDeactivatedListeners(position: Int)
        fun onPriceOwnerEditListeners(position: Int)
        fun onPriceOwnerDeleteListeners(position: Int)
        fun openShipperAndConsignee(position: Int)
    }

}
