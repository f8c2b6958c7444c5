/*
 * Shows each PriceOwnerDetails as a RecyclerView row with its name and an active or not-active
 * status, and passes row actions (delete, edit, activate, deactivate) to the listener by position.
 * onCreateViewHolder stores the parent's Context, and onBindViewHolder later uses it for strings
 * and colors. The list is kept by reference, and the adapter itself sends no change notifications,
 * so callers must notify it after changing data.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.shipperAndConsignee.shipperAndConsigeeList

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.databinding.ItemPriceOwnerBinding
import com.fenbetia.services.domain.models.pies.priceOwnerListResp.PriceOwnerDetails

class  ShipperAndConsigneeAdapter(
    var shipperAndConsigneeList: List<PriceOwnerDetails>,
    var globalPreferences: GlobalPreferences,
    var setShipperAndConsigneeSelectListeners: SetShipperAndConsigneeSelectListeners
) :
        RecyclerView.Adapter<ShipperAndConsigneeAdapter.ShipperAndConsigneeViewModel>() {
    /**
     * Each callback gets the adapter position that was captured when the row was bound.
     */
    interface SetShipperAndConsigneeSelectListeners {

        fun onShipperAndConsigneeDeleteListeners(position: Int)

        fun onShipperAndConsigneeEditListeners(position: Int)

        fun onShipperAndConsigneeActivatedListeners(position: Int)

        fun onShipperAndConsigneeDeactivatedListeners(position: Int)
    }


    /**
     * Set in onCreateViewHolder. Reading it before any holder exists throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var context: Context

    inner class ShipperAndConsigneeViewModel(var viewBinding: ItemPriceOwnerBinding) :
            RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ShipperAndConsigneeViewModel {
        context = parent.context
        val binding = ItemPriceOwnerBinding.inflate(LayoutInflater.from(context), parent, false)
        return ShipperAndConsigneeViewModel(binding)
    }

    override fun onBindViewHolder(holder: ShipperAndConsigneeViewModel, position: Int) {


        // Both views are hidden on every bind, so rows never show them.
        holder.viewBinding.btnGoToShipper.gone()
        holder.viewBinding.containerISOwner.gone()

        holder.viewBinding.tvPriceOwnerName.text =
                context.getString(R.string.name) + ": " + shipperAndConsigneeList[position].name


        // A status of 1 shows as active in green. Any other value, including 0, shows as not
        // active in appDarkRead.
        if (shipperAndConsigneeList[position].status == 1) {
            holder.viewBinding.tvPriceOwnerStatus.setTextColor(context.getColorCompat(R.color.green))
            holder.viewBinding.tvPriceOwnerStatus.text = context.getString(R.string.active)
        } else {
            holder.viewBinding.tvPriceOwnerStatus.setTextColor(context.getColorCompat(R.color.appDarkRead))
            holder.viewBinding.tvPriceOwnerStatus.text = context.getString(R.string.notActive)
        }
        holder.viewBinding.switchActiveUser.isChecked = shipperAndConsigneeList[position].status == 1
        // Any checked-change listener is removed, so toggling goes only through the click listener
        // below.
        holder.viewBinding.switchActiveUser.setOnCheckedChangeListener(null)

        // The switch toggles itself before this click handler runs, and the handler flips it back,
        // so the switch keeps its bound state. For example, an active row (status 1) is clicked,
        // the switch turns off, the handler restores it to on, and the deactivate callback fires.
        holder.viewBinding.switchActiveUser.setOnClickListener {
            holder.viewBinding.switchActiveUser.isChecked =
                    !holder.viewBinding.switchActiveUser.isChecked

            if (holder.viewBinding.switchActiveUser.isChecked) {
                setShipperAndConsigneeSelectListeners.onShipperAndConsigneeDeactivatedListeners(position)
            } else {
                setShipperAndConsigneeSelectListeners.onShipperAndConsigneeActivatedListeners(position)
            }

        }


        holder.viewBinding.ivDeleteUser.setOnClickListener {
            setShipperAndConsigneeSelectListeners.onShipperAndConsigneeDeleteListeners(position)
        }

        holder.viewBinding.ivEditUser.setOnClickListener {
            setShipperAndConsigneeSelectListeners.onShipperAndConsigneeEditListeners(position)
        }

    }

    /**
     * The count always follows the current size of the list.
     */
    override fun getItemCount(): Int {
        return shipperAndConsigneeList.size
    }

}
