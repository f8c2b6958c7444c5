/*
 * Shows a list of billing parties, each row with the party's name, a colored status label and an
 * active switch, and sends edit, delete, activate and deactivate taps to a listener by row
 * position. The adapter only displays the data: it never changes the list itself. The listener
 * must update the data and refresh the adapter for a change to show.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.billingParty.billingPartyList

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

class BillingPartyListAdapter(
    var billingPartyList: List<PriceOwnerDetails>,
    var globalPreferences: GlobalPreferences,
    var setBillingPartySelectListeners: SetBillingPartySelectListeners
):RecyclerView.Adapter<BillingPartyListAdapter.BillingPartyViewModel>(){
    /**
     * Set from the parent in onCreateViewHolder and read in onBindViewHolder for strings and
     * colors, so binding depends on a holder having been created first.
     */
    private lateinit var context: Context
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BillingPartyViewModel {
        context=parent.context
        val viewBinding= ItemPriceOwnerBinding.inflate(LayoutInflater.from(context),parent,false)
        return BillingPartyViewModel(viewBinding)
    }

    override fun onBindViewHolder(holder: BillingPartyViewModel, position: Int) {

        // The row layout is shared with other screens, so the shipper button and owner container
        // are hidden on every bind.
        holder.viewBinding.btnGoToShipper.gone()
        holder.viewBinding.containerISOwner.gone()
        holder.viewBinding.tvPriceOwnerName.text =
            context.getString(R.string.name)+": "+billingPartyList[position].name
        // A status of 1 means active and shows in green; any other value, including 0, shows as
        // not active in dark red.
        if (billingPartyList[position].status == 1) {
            holder.viewBinding.tvPriceOwnerStatus.setTextColor(
                context.getColorCompat(R.color.green)
            )
            holder.viewBinding.tvPriceOwnerStatus.text =
                context.getString(R.string.active)
        } else {
            holder.viewBinding.tvPriceOwnerStatus.setTextColor(
                context.getColorCompat(R.color.appDarkRead)
            )
            holder.viewBinding.tvPriceOwnerStatus.text =
                context.getString(R.string.notActive)
        }

        holder.viewBinding.switchActiveUser.isChecked = billingPartyList[position].status == 1
        // Any change listener left on a recycled row is cleared, so setting the state here reports
        // nothing; taps are handled only by the click listener below.
        holder.viewBinding.switchActiveUser.setOnCheckedChangeListener(null)
        holder.viewBinding.switchActiveUser.setOnClickListener {
            // Restore the previous state before notifying the listener
            holder.viewBinding.switchActiveUser.isChecked =
                !holder.viewBinding.switchActiveUser.isChecked
            // After the revert, isChecked is the state before the tap. A tap on a checked (active)
            // switch asks for deactivation, and a tap on an unchecked one asks for activation.
            if (holder.viewBinding.switchActiveUser.isChecked) {
                setBillingPartySelectListeners.onBillingPartyDeactivatedListeners(position)
            } else {
                setBillingPartySelectListeners.onBillingPartyActivatedListeners(position)
            }
        }

        holder.viewBinding.ivDeleteUser.setOnClickListener {
            // Passes the position captured when the row was bound.
            setBillingPartySelectListeners.onBillingPartyDeleteListeners(position)
        }

        holder.viewBinding.ivEditUser.setOnClickListener {
            setBillingPartySelectListeners.onBillingPartyEditListeners(position)
        }
    }

    override fun getItemCount(): Int {
        return billingPartyList.size
    }

    class  BillingPartyViewModel(var viewBinding: ItemPriceOwnerBinding): RecyclerView.ViewHolder(viewBinding.root)
    interface SetBillingPartySelectListeners{
        fun onBillingPartyEditListeners(position: Int)

        fun onBillingPartyDeleteListeners(position: Int)

        fun onBillingPartyActivatedListeners(position: Int)

        fun onBillingPartyDeactivatedListeners(position: Int)
    }
}
