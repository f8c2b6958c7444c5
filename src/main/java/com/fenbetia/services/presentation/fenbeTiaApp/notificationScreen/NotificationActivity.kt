/*
 * Shows the signed-in user's notifications as a paged list and opens a related screen when one is
 * tapped. Swipe-to-refresh and the endless scroll listener both fill currentPage and call
 * sendGetNotificationListListRequest, and the view model's LiveData reports the outcome back to
 * the observer. That observer toggles the progress bars and error text, and appends each
 * successful page to notificationsArrayList. The adapter shares that same list, so changes to it
 * must be followed by a notify call.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen

import android.content.Intent
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.EndlessRecyclerViewScrollListener
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityNotificationBinding
import com.fenbetia.services.domain.models.pies.notificationResponse.NotificationDetails
import com.fenbetia.services.domain.models.pies.notificationResponse.NotificationResp
import com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.adapter.NotificationAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.viewModel.NotificationViewModel
import com.fenbetia.services.presentation.fenbeTiaApp.requestDetails.RequestDetailsActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen.RequesterUsersListActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.TrackRequestActivity
import dagger.hilt.android.AndroidEntryPoint
import android.view.View

@AndroidEntryPoint
class NotificationActivity : Hilt_NotificationActivity(),
    SwipeRefreshLayout.OnRefreshListener,
    NotificationAdapter.SetOnNotificationSelect {

    override fun setLoginTheme(): Boolean {
        return false
    }

    override fun setViewBinding(): View {
        viewBinding = ActivityNotificationBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    /**
     * This order is required. onRefresh reads notificationsArrayList, notificationAdapter and
     * endlessRecyclerViewScrollListener, which are lateinit and are assigned only in
     * setupRecyclerView. Calling it first would throw. onRefresh here also triggers the first page
     * request.
     */
    override fun initialization() {
        setupSomeViews()
        setActionListeners()
        setUpNotificationObserver()
        onRefresh()
    }
    private lateinit var viewBinding: ActivityNotificationBinding

    private lateinit var notificationsArrayList: ArrayList<NotificationDetails>
    private lateinit var notificationAdapter: NotificationAdapter
    private lateinit var notificationsLayoutManger: LinearLayoutManager
    lateinit var endlessRecyclerViewScrollListener: EndlessRecyclerViewScrollListener
    /**
     * Page index sent with each request. It is 0 after a refresh and otherwise takes whatever page
     * number the scroll listener passes to onLoadMore.
     */
    private var currentPage = 0
    private val notificationViewModel: NotificationViewModel by viewModels()

    private fun setupSomeViews(){
        viewBinding.swipeToRefresh.setOnRefreshListener(this)
        // In Arabic the back arrow is mirrored horizontally by flipping scaleX, and any other
        // language keeps the normal orientation.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }
        setupRecyclerView()
    }

    private fun setActionListeners() {
        viewBinding.ivBack.setOnClickListener { onBackPressed() }
    }


    private fun setupRecyclerView() {
        notificationsArrayList = ArrayList()
        // The adapter gets this exact list instance, so later clear and addAll calls change what
        // it displays once notifyDataSetChanged runs.
        notificationAdapter = NotificationAdapter(notificationsArrayList, this)
        notificationsLayoutManger = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        viewBinding.recycler.apply {
            layoutManager = notificationsLayoutManger
            adapter = notificationAdapter
        }
        endlessRecyclerViewScrollListener =
            object : EndlessRecyclerViewScrollListener(notificationsLayoutManger) {
                // Fires when scrolling nears the end of the loaded items. The page number is
                // stored before the request because sendGetNotificationListListRequest reads
                // currentPage rather than taking a parameter.
                override fun onLoadMore(page: Int, totalItemsCount: Int, view: RecyclerView) {
                    currentPage = page
                    sendGetNotificationListListRequest()
                }
            }
        viewBinding.recycler.addOnScrollListener(endlessRecyclerViewScrollListener)
    }

    private fun sendGetNotificationListListRequest() {
        // With no stored user data no request is made, so the list stays empty and no error or
        // progress indicator is shown.
        globalPreferences.userData?.let { user ->
            notificationViewModel.getNotification(user.userID, langApiID, currentPage)
        }
    }

    override fun onRefresh() {
        // The swipe spinner is stopped at once. Loading progress is shown through progressBar when
        // the view model posts status 0.
        viewBinding.swipeToRefresh.isRefreshing = false
        hideError()
        notificationsArrayList.clear()
        notificationAdapter.notifyDataSetChanged()
        // Resetting the listener restarts its page counting and loading state together with
        // currentPage, so the next scroll after a refresh asks for the page after 0 and not a
        // stale one.
        endlessRecyclerViewScrollListener.resetState()
        currentPage = 0
        sendGetNotificationListListRequest()

    }

    private fun setUpNotificationObserver() {
        notificationViewModel.notificationObserver.observe(this) { res ->
            res?.let { result ->
                // 0 = loading, 1 = success, 2 = failure, 4 = loading more
                when (result.status) {
                    1 -> {
                        gone(viewBinding.progressBar)
                        gone(viewBinding.progressLoadingMore)
                        result.data?.let { notificationResp ->
                            handelNotificationsViewModelResponse(notificationResp)
                        }
                    }
                    2 -> {
                        gone(viewBinding.progressBar)
                        gone(viewBinding.progressLoadingMore)
                        // requestCode 0 shows the server's own message. -9 means the session is
                        // not authorized, so a toast is shown and the user is signed out. Any
                        // other code shows the generic connection message.
                        if (result.requestCode == 0) {
                            showError(result.message.toString())
                        } else {
                            if (result.requestCode == -9) {
                               toastShort(this.getString(R.string.notAuthorizedMessage),this)
                                signOut()
                            } else {
                                showError(this.getString(R.string.network_check_connection))
                            }
                        }

                    }
                    0 -> {
                        visible(viewBinding.progressBar)
                    }
                    4 -> {
                        visible(viewBinding.progressLoadingMore)
                    }
                }
            }
        }
    }

    private fun handelNotificationsViewModelResponse(notificationResp: NotificationResp) {
        // Status 1 appends the page to what is already loaded. Status 0 shows its message only
        // when nothing is loaded. For example, if a later page returns 0 while 20 items are shown,
        // the list stays and no error appears.
        when (notificationResp.status) {
            1 -> {
                notificationsArrayList.addAll(notificationResp.notificationList)
                notificationAdapter.notifyDataSetChanged()
            }
            0 -> {
                if (notificationsArrayList.isEmpty()) showError(notificationResp.message)
            }
        }
    }


   /**
    * The message may be null, in which case the error view is shown with empty text.
    */
   private fun showError(message: String?) {
        visible(viewBinding.tvError)
        viewBinding.tvError.text = message
    }

    private fun hideError() {
        gone(viewBinding.tvError)
    }

    /**
     * The position indexes notificationsArrayList directly, which is the list the adapter renders.
     * Nothing happens without user data or for a type not listed below.
     */
    override fun onNotificationSelected(position: Int) {
        val userData = globalPreferences.userData
        if (userData != null) {
            when (notificationsArrayList[position].notificationType) {
                // Type 3 opens the users list, but only when userType is 3 and roleID is 1.
                // Otherwise the tap is ignored.
                3 -> {
                    if (userData.userType == 3 && userData.roleID == 1){
                        val intent = Intent(this, RequesterUsersListActivity::class.java)
                        startActivity(intent)
                        loadTransitionAnimation()
                    }
                }
                // Types 4 to 11 pass destID as the request id under REQUEST_ID_KEY. A userType 5
                // user gets the request details screen, and every other user type gets the
                // tracking screen.
                4,5,6,7,8,9,10,11 ->{
                    val requestId = notificationsArrayList[position].destID
                    if (userData.userType == 5){
                        val intent = Intent(this, RequestDetailsActivity::class.java)
                        intent.putExtra("REQUEST_ID_KEY", requestId)
                        startActivity(intent)
                        loadTransitionAnimation()
                    }else{
                        val intent = Intent(this, TrackRequestActivity::class.java)
                        intent.putExtra(
                            "REQUEST_ID_KEY",
                            notificationsArrayList[position].destID
                        )
                        startActivity(intent)
                        loadTransitionAnimation()
                    }
                }
                // Type 13 opens request details only for userType 5, and other user types see no
                // response to the tap.
                13 ->{
                    val requestId = notificationsArrayList[position].destID
                    if (userData.userType == 5){
                        val intent = Intent(this, RequestDetailsActivity::class.java)
                        intent.putExtra("REQUEST_ID_KEY", requestId)
                        startActivity(intent)
                        loadTransitionAnimation()
                    }
                }
            }

        }

    }
}
