/*
 * Shows a requester's users in a searchable, pull-to-refresh list and lets the requester add,
 * edit, activate, deactivate and delete them. Every network result arrives through one view-model
 * observer, whose status 0, 1 or 2 drives the spinner and error text. On success the payload is
 * routed by its runtime type to a handler that updates the lists in place. Two lists are kept:
 * mainUsersList holds the full server result, and usersList is the instance bound to the adapter
 * and holds what is shown. Row callbacks pass adapter positions, which index usersList.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen

import android.app.Activity
import android.content.Intent
import android.text.Editable
import android.text.TextWatcher
import android.view.View
import androidx.activity.viewModels
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.linearLayoutManager
import com.fenbetia.services.data.utlits.toastLong
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityRequesterUsersListBinding
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.ActivateUserRequesterResp
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.DeactivateUserRequesterResp
import com.fenbetia.services.domain.models.pies.activateRequesterUserResponse.DeleteUserRequesterResp
import com.fenbetia.services.domain.models.pies.loginResponse.UserDataObject
import com.fenbetia.services.domain.models.pies.usersListResponse.UsersListResp
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.addUserScreen.AddUserActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen.adapter.UserListAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersViewModel.UsersViewModel
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

@AndroidEntryPoint
class RequesterUsersListActivity : Hilt_RequesterUsersListActivity(),
    UserListAdapter.SetOnUserSelectListeners, SwipeRefreshLayout.OnRefreshListener,
    DialogConfirmDelete.SetonDeleteListeners {
    private val usersViewModel by viewModels<UsersViewModel>()
    private lateinit var viewBinding: ActivityRequesterUsersListBinding
    /**
     * This exact list object is handed to UserListAdapter, so it is only changed in place with
     * clear, addAll and removeAt and then notifyDataSetChanged; assigning a new list would leave
     * the adapter showing the old one.
     */
    private lateinit var usersList: ArrayList<UserDataObject>
    /**
     * Unfiltered copy that the search filter reads from and restores when the search field is
     * cleared.
     */
    private lateinit var mainUsersList: ArrayList<UserDataObject>
    private lateinit var userListAdapter: UserListAdapter
    /**
     * Keeps the chosen user's ID between tapping delete and confirming in the dialog, because
     * onSelectDelete receives no position.
     */
    private var lastSelectedDeleteUserID = 0
    private var usersListResp: UsersListResp? = null
    private lateinit var dialogConfirmDelete: DialogConfirmDelete

    override fun setViewBinding(): View {
        viewBinding = ActivityRequesterUsersListBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        // Order matters: setUpSomeViews creates the lists and adapter that the observers and
        // onRefresh touch, so calling them first would hit uninitialized lateinit fields.
        setUpSomeViews()
        setActionListeners()
        setUpUserObservers()
        onRefresh()

        viewBinding.etSearchText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
                // A field holding only spaces counts as empty and restores the full list; when
                // mainUsersList is empty nothing is redrawn.
                if (viewBinding.etSearchText.text.toString().trim() == "") {
                    if (mainUsersList.isNotEmpty()) updateList(mainUsersList)
                } else {
                    if (s != null) {
                        filter(s)
                    }
                }
            }

            override fun afterTextChanged(s: Editable?) {}
        })
    }

    private fun setUpSomeViews() {
        mainUsersList = arrayListOf()
        usersList = arrayListOf()
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // Flips the back icon horizontally for Arabic so it points the right way in a
        // right-to-left layout.
        if (globalPreferences.lang == "ar")
            viewBinding.ivBack.scaleX = -1f
        else viewBinding.ivBack.scaleX = 1f

        setupRecyclerView()
    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
        viewBinding.btnAddNewUser.setOnClickListener {
            val intent = Intent(this, AddUserActivity::class.java)
            // The list is reloaded only when the add screen returns RESULT_OK; a cancelled add
            // leaves it as is.
            activityLauncher.launch(intent) {
                if (it.resultCode == Activity.RESULT_OK) {
                    onRefresh()
                }
            }
            loadTransitionAnimation()
        }
    }


    /**
     * Case-insensitive substring match on userName using the default locale, so typing "al" keeps
     * both "Sally" and "Alan"; users with a null userName never match, and no matches give an
     * empty list.
     */
    fun filter(text: CharSequence) {
        //new array list that will hold the filtered data
        val filteredNames: ArrayList<UserDataObject> = ArrayList()
        //looping through existing elements
        for (s2 in mainUsersList) {
            //if the existing elements contains the search input
            if (s2.userName?.lowercase(Locale.getDefault())
                    ?.contains(text.toString().lowercase(Locale.getDefault())) == true
            ) {
                //adding the element to filtered list
                filteredNames.add(s2)
            }
        }
        updateList(filteredNames)
    }

    private fun updateList(temp: List<UserDataObject>) {
        usersList.clear()
        usersList.addAll(temp)
        userListAdapter.notifyDataSetChanged()
    }


    override fun onRefresh() {
        // Stops the swipe spinner at once, since the progress bar driven by the observer shows the
        // loading state instead.
        viewBinding.swipeToRefresh.isRefreshing = false
        gone(viewBinding.tvError)
        // Both lists are emptied before the request, so the screen stays blank until a success
        // arrives; with no stored userData no request is sent and it stays blank.
        usersList.clear()
        mainUsersList.clear()
        userListAdapter.notifyDataSetChanged()
        globalPreferences.userData?.let {
            usersViewModel.getUsersListForRequester(it.userID, langApiID)
        }
    }



    private fun setUpUserObservers() {
        usersViewModel.usersMainObserver.observe(this) { response ->
            response?.let {
                when (response.status) {
                    // loading
                    0 -> {
                        visible(viewBinding.progressBar)
                    }
                    // success
                    1 -> {
                        gone(viewBinding.progressBar)
                        response.data?.let { handelUserModelResponse(it) }
                    }
                    // error
                    2 -> {
                        gone(viewBinding.progressBar)
                        // requestCode 0 shows the server's message, -9 shows a not-authorized
                        // toast and signs out, and any other code shows the connection message.
                        if (response.requestCode == 0)
                            showErrorMessage(response.message.toString())
                        else if (response.requestCode == -9) {
                            toastShort(getString(R.string.notAuthorizedMessage), this)
                            signOut()
                        } else showErrorMessage(getString(R.string.network_check_connection))
                    }
                }
            }
        }
    }

    /**
     * One observer carries four response types, so the payload is dispatched by type; any other
     * type is ignored.
     */
    private fun handelUserModelResponse(apiResult: Any) {
        when (apiResult) {
            is UsersListResp -> {
                handelUserList(apiResult)
            }
            is DeactivateUserRequesterResp -> {
                handelDeactivateUserResponse(apiResult)
            }
            is ActivateUserRequesterResp -> {
                handelActivateUserResponse(apiResult)
            }
            is DeleteUserRequesterResp -> {
                handelDeleteUserResponse(apiResult)
            }
        }
    }


    //UserList
    /**
     * status -->
     * -14 not Authorized
     */

    private fun handelUserList(usersListResp: UsersListResp) {
        // Status -14 signs the user out, 1 replaces the list contents, and any other status shows
        // the server message in tvError.
        when (usersListResp.status) {
            -14 -> {
                toastLong(usersListResp.message, this)
                signOut()
            }
            1 -> {
                this.usersListResp = usersListResp
                usersList.clear()
                mainUsersList.clear()
                // Both lists receive the same element objects, so a field change made through
                // usersList is also seen in mainUsersList.
                usersList.addAll(usersListResp.usersList)
                mainUsersList.addAll(usersListResp.usersList)
                userListAdapter.notifyDataSetChanged()
            }
            else -> showErrorMessage(usersListResp.message)
        }
    }


    //Activate User response
    private fun handelActivateUserResponse(apiResult: ActivateUserRequesterResp) {
        when (apiResult.status) {
            1 -> {
                // Only the first user with a matching userID in the currently shown list is
                // updated; because elements are shared, the change also reaches mainUsersList.
                for (user in usersList) {
                    if (user.userID == apiResult.userID) {
                        // Writes 1 here and -1 on deactivation, which is the userAdminStatus value
                        // the adapter reads for the row.
                        usersList[usersList.indexOf(user)].userAdminStatus = 1
                        userListAdapter.notifyDataSetChanged()
                        break
                    }
                }
                // The toast is shown whether or not a matching row was found.
                toastShort(apiResult.message, this)
            }
            else -> {
                toastShort(apiResult.message, this)
            }
        }
    }

    //Deactivate User response
    private fun handelDeactivateUserResponse(apiResult: DeactivateUserRequesterResp) {
        when (apiResult.status) {
            1 -> {
                for (user in usersList) {
                    if (user.userID == apiResult.userID) {
                        usersList[usersList.indexOf(user)].userAdminStatus = -1
                        userListAdapter.notifyDataSetChanged()
                        break
                    }
                }
                toastShort(apiResult.message, this)
            }
            else -> {
                toastShort(apiResult.message, this)
            }
        }
    }

    //Delete User response
    private fun handelDeleteUserResponse(apiResult: DeleteUserRequesterResp) {
        when (apiResult.status) {
            1 -> {
                for (user in usersList) {
                    if (user.userID == apiResult.userID) {
                        // Removes the user from both lists; the break right after is required,
                        // because continuing a for-each loop after removeAt would throw
                        // ConcurrentModificationException.
                        usersList.removeAt(usersList.indexOf(user))
                        mainUsersList.remove(user)
                        userListAdapter.notifyDataSetChanged()
                        break
                    }
                }
                // When the last shown user is deleted, the noDate text appears in tvError.
                if (usersList.isEmpty())
                    showErrorMessage(getString(R.string.noDate))
                toastShort(apiResult.message, this)
            }
            else -> {
                toastShort(apiResult.message, this)
            }
        }
    }

    private fun setupRecyclerView() {
        userListAdapter = UserListAdapter(this, usersList)
        viewBinding.recycler.apply {
            // Inside apply, this is the RecyclerView, not the activity.
            layoutManager = linearLayoutManager(this, 1)
            adapter = userListAdapter
        }
    }

    override fun onUserEditListeners(position: Int) {
        val intent = Intent(this, AddUserActivity::class.java)
        // Sends the whole UserDataObject from the shown, possibly filtered, list together with an
        // edit flag; a RESULT_OK return reloads everything.
        intent.putExtra("USERID_KEY", usersList[position])
        intent.putExtra("USER_EDIT_KEY", true)
        activityLauncher.launch(intent) {
            if (it.resultCode == Activity.RESULT_OK) {
                onRefresh()
            }
        }
        loadTransitionAnimation()
    }

    override fun onUserDeleteListeners(position: Int) {
        // Position indexes usersList, so the ID is taken from the filtered list and stays correct
        // while a search is active.
        lastSelectedDeleteUserID = usersList[position].userID
        dialogConfirmDelete =
            DialogConfirmDelete(this, getString(R.string.deleteUser), this)
        dialogConfirmDelete.show()
    }

    override fun onUserActivatedListeners(position: Int) {
        // The outcome comes back through usersMainObserver as an ActivateUserRequesterResp and is
        // handled by handelActivateUserResponse.
        usersViewModel.activateUserForRequester(usersList[position].userID, langApiID)
    }

    override fun onUserDeactivatedListeners(position: Int) {
        usersViewModel.deactivateUserForRequester(usersList[position].userID, langApiID)
    }


    private fun showErrorMessage(message: String) {
        visible(viewBinding.tvError)
        viewBinding.tvError.text = message
    }

    override fun setLoginTheme(): Boolean {
        return false
    }

    /**
     * Closes the dialog and then sends the delete for the ID saved in onUserDeleteListeners; the
     * response then removes the row through handelDeleteUserResponse.
     */
    override fun onSelectDelete() {
        dialogConfirmDelete.dismiss()
        usersViewModel.deleteUserForRequester(lastSelectedDeleteUserID, langApiID)
    }
}
