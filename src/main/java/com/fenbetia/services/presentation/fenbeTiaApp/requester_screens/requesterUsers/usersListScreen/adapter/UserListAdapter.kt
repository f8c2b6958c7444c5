/*
 * Binds a list of UserDataObject entries to rows that show a labelled name, email and mobile
 * number, an active switch, and delete and edit icons. Each row action is reported to
 * SetOnUserSelectListeners with the adapter position captured at bind time, so the listener looks
 * the user up in usersList itself. A click leaves the switch's state unchanged and only asks the
 * listener to activate or deactivate the user. The shown state follows userAdminStatus on the next
 * bind.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen.adapter

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.databinding.ItemUserRequesterBinding
import com.fenbetia.services.domain.models.pies.loginResponse.UserDataObject

class UserListAdapter(
    var setOnUserSelectListeners: SetOnUserSelectListeners, var usersList: ArrayList<UserDataObject>
) : RecyclerView.Adapter<UserListAdapter.UserListViewHolder>() {
    /**
     * Set from the parent in onCreateViewHolder, which RecyclerView calls before any
     * onBindViewHolder, so the string lookups during binding find it initialized.
     */
    private lateinit var context: Context

    class UserListViewHolder(var viewBinding: ItemUserRequesterBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): UserListViewHolder {
        context = parent.context
        val binding: ItemUserRequesterBinding =
            ItemUserRequesterBinding.inflate(LayoutInflater.from(context), parent, false)
        return UserListViewHolder(binding)
    }

    override fun getItemCount(): Int {
        return usersList.size
    }

    @SuppressLint("SetTextI18n")
    override fun onBindViewHolder(holder: UserListViewHolder, position: Int) {
        holder.viewBinding.tvUserName.text =
            context.getString(R.string.name) + ": " + usersList[position].userName
        holder.viewBinding.tvUserEmail.text =
            context.getString(R.string.email) + ": " + usersList[position].email
        holder.viewBinding.tvUserEmail.text =
            context.getString(R.string.email) + ": " + usersList[position].email
        holder.viewBinding.tvUserPhone.text =
            context.getString(R.string.mobileNumber) + ": " + usersList[position].mobile

        // A userAdminStatus of 1 shows the switch on; any other value, such as 0, shows it off.
        holder.viewBinding.switchActiveUser.isChecked = usersList[position].userAdminStatus == 1
        holder.viewBinding.switchActiveUser.setOnCheckedChangeListener(null)

        // Undo the switch's own toggle; the listener decides whether the state really changes
        holder.viewBinding.switchActiveUser.setOnClickListener {
            holder.viewBinding.switchActiveUser.isChecked =
                !holder.viewBinding.switchActiveUser.isChecked
            // After the revert, isChecked holds the state from before the click: a user shown as
            // active (checked) gets a deactivate request, and an inactive one gets an activate
            // request.
            if (holder.viewBinding.switchActiveUser.isChecked) {
                setOnUserSelectListeners.onUserDeactivatedListeners(position)
            } else {
                setOnUserSelectListeners.onUserActivatedListeners(position)
            }
        }
        holder.viewBinding.ivDeleteUser.setOnClickListener {
            setOnUserSelectListeners.onUserDeleteListeners(position)
        }
        holder.viewBinding.ivEditUser.setOnClickListener {
            setOnUserSelectListeners.onUserEditListeners(position)
        }
    }

    interface SetOnUserSelectListeners {
        fun onUserActivatedListeners(position: Int)
        fun onUserDeactivatedListeners(position: Int)
        fun onUserDeleteListeners(position: Int)
        fun onUserEditListeners(position: Int)
    }
}
