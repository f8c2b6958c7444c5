/*
 * Runs a settings screen that wires buttons either to other activities or to requests sent through
 * MainViewModel, and reacts to that view model's single mainObserver stream. Three requests report
 * through that stream: disabling notifications before sign-out, updating the language, and
 * deleting the account. Its status drives the loading dialog, and the runtime type of its payload
 * picks the handler. A chosen language waits in newLang until the server confirms it; then it is
 * saved and the main activity restarts. onResume shows or hides the user-specific buttons from the
 * stored user data.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.settings

import android.app.Dialog
import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.fragment.app.viewModels
import com.google.android.material.button.MaterialButton
import com.fenbetia.services.R
import com.fenbetia.services.data.services.BackgroundLocationService
import com.fenbetia.services.data.utlits.LocaleHelper
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.toastShort
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.FragmentSettingsPiesBinding
import com.fenbetia.services.domain.models.BaseResponse
import com.fenbetia.services.domain.models.DeleteUserDataResp
import com.fenbetia.services.domain.models.UpdateLangResponse
import com.fenbetia.services.presentation.fenbeTiaApp.appInfoScreens.AppInfoActivity
import com.fenbetia.services.presentation.fenbeTiaApp.changePassword.ChangePasswordActivity
import com.fenbetia.services.presentation.fenbeTiaApp.contactUs.ContactUsActivity
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ChangeLangDialog
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driversList.DriversListActivity
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.MainViewModel
import com.fenbetia.services.presentation.fenbeTiaApp.mainScreen.PiesaMainActivity
import com.fenbetia.services.presentation.fenbeTiaApp.notificationScreen.NotificationActivity
import com.fenbetia.services.presentation.fenbeTiaApp.profile.showProfile.ProfileActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.billingParty.billingPartyList.BillingPartyListActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.priceOwner.priceOwnerList.PriceOwnerListActivity
import com.fenbetia.services.presentation.fenbeTiaApp.requester_screens.requesterUsers.usersListScreen.RequesterUsersListActivity
import com.fenbetia.services.presentation.fenbeTiaApp.trucks.trucksListScreen.DriverTrucksActivity
import dagger.hilt.android.AndroidEntryPoint

/**
 * Also acts as the language dialog's callback, so onUpdateLang receives the user's choice from the
 * ChangeLangDialog created in initialization.
 */
@AndroidEntryPoint
class PiesSettingsFragment : Hilt_PiesSettingsFragment(),
    ChangeLangDialog.SetOnLangUpdate {

    /**
     * Set in setViewBinding; the listeners, the observer and onResume all read it, so they must
     * not run before the view is inflated.
     */
    private lateinit var viewBinding: FragmentSettingsPiesBinding
    /**
     * Scoped to this fragment rather than the activity, so mainObserver carries the results of
     * requests made through this instance.
     */
    private val mainViewModel by viewModels<MainViewModel>()
    private lateinit var langDialog: ChangeLangDialog
    /**
     * The pending language: it starts as the stored one and is replaced by onUpdateLang.
     * handelUpdateLang saves it only after a successful reply.
     */
    private var newLang: String = "en"
    override fun setViewBinding(container: ViewGroup?): View {
        viewBinding = FragmentSettingsPiesBinding.inflate(layoutInflater, container, false)
        return viewBinding.root
    }

    /**
     * The dialog, listeners and observer are set up here, after the binding exists, because each
     * of them touches viewBinding.
     */
    override fun initialization(view: View) {
        // If no language is stored, newLang keeps its default "en".
        this.globalPreferences.lang?.let { newLang = it }
        langDialog = ChangeLangDialog(requireActivity(), this)
        setClickActionsListeners()
        setUpMainObserver()
    }

    private fun setUpMainObserver() {

        // Bound to viewLifecycleOwner, so the observer is removed when the fragment's view is
        // destroyed.
        mainViewModel.mainObserver.observe(viewLifecycleOwner) {
            // A null value does nothing, so the loading dialog stays as it is.
            if (it != null) {
                // status: 0 loading, 1 success, 2 error
                when (it.status) {
                    // Status values other than 0, 1 and 2 fall through every branch and are
                    // ignored.
                    0 -> {
                        loadingDialog.show()
                    }
                    1 -> {
                        loadingDialog.dismiss()
                        // A success with null data only dismisses the loading dialog.
                        it.data?.let { response ->
                            handelResponse(response)
                        }
                    }
                    2 -> {
                        loadingDialog.dismiss()
                        // The error branch uses requestCode: 0 toasts the server's message, -9
                        // signs out, and any other code, for example -1, shows the generic
                        // connection message.
                        if (it.requestCode == 0) {
                            toastShort(it.message.toString(), requireActivity())
                        } else if (it.requestCode == -9) {
                            signOut()
                        } else {
                            val message = getString(R.string.network_check_connection)
                            toastShort(message, requireActivity())
                        }
                    }
                }

            }
        }

    }

    /**
     * The first matching branch wins, so a payload matching more than one type goes to the earlier
     * branch. A payload of any other type is dropped silently.
     */
    private fun handelResponse(response: Any) {
        when (response) {
            is BaseResponse -> {
                handelResponseForNotification(response)
            }
            is UpdateLangResponse -> {
                handelUpdateLang(response)
            }
            is DeleteUserDataResp -> {
                handelDeleteUserAccount(response)
            }
        }
    }

    /**
     * The server's message is shown whatever the outcome, and only status 1 goes on to sign out.
     */
    private fun handelDeleteUserAccount(response: DeleteUserDataResp) {
        val message = response.message
        toastShort(message, requireActivity())
        if (response.status == 1) {
            signOut()
        }
    }

    /**
     * On status 1 the language is saved and applied only if it differs from the stored one. If it
     * is already stored, the reply changes nothing.
     */
    private fun handelUpdateLang(response: UpdateLangResponse) {
        response.let {
            if (it.status == 1) {
                if (this.globalPreferences.lang != newLang) {
                    this.globalPreferences.saveLang(newLang)
                    // Reads back the value just saved rather than newLang, so the locale applied
                    // matches what preferences hold.
                    this.globalPreferences.lang?.let { lang ->
                        LocaleHelper.updateResources(
                            requireActivity(),
                            lang
                        )
                    }
                    val intent = Intent(
                        requireActivity(),
                        PiesaMainActivity::class.java
                    )
                    // These flags clear the existing task, so every activity is rebuilt from
                    // scratch with the updated resources instead of keeping the old ones.
                    intent.flags =
                        Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK
                    startActivity(intent)
                    loadTransitionAnimation(requireActivity())
                }
            } else if (it.status == -14) {
                toastShort(response.message, requireActivity())
                signOut()
            } else {
                toastShort(response.message, requireActivity())
            }
        }
    }

    /**
     * Handles the reply to the sign-out button's disableNotification request. Only status 1
     * continues the sign-out; otherwise the user stays signed in and sees the message.
     */
    private fun handelResponseForNotification(response: BaseResponse) {
        response.let {
            if (it.status == 1) {
                // The background location service is stopped only when its static flag says it is
                // running, and this happens before signOut.
                if (BackgroundLocationService.isServiceStarted) {
                    requireContext().stopService(
                        Intent(
                            requireContext(),
                            BackgroundLocationService::class.java
                        )
                    )
                }
                signOut()
            } else {
                toastShort(it.message, requireActivity())
            }
        }
    }


    private fun setClickActionsListeners() {
        // Sign-out does not happen here. The click only asks the server to turn notifications off,
        // and handelResponseForNotification signs out after the reply. With no stored userData the
        // click does nothing.
        viewBinding.btnSignOut.setOnClickListener {
            this.globalPreferences.userData?.let {
                val map = HashMap<String, Any>()
                map["UserID"] = it.userID
                map["AlowOrNot"] = false
                // This request sends langApiID under "Lang". The language and delete requests
                // instead build "LangID" from the language string.
                map["Lang"] = langApiID
                mainViewModel.disableNotification(map)
            }
        }
        viewBinding.btnChangePassword.setOnClickListener {
            goToChangePasswordScreen()
        }

        viewBinding.btnChangeLang.setOnClickListener {
            langDialog.show()
        }

        viewBinding.btnAboutUS.setOnClickListener {
            val intent = Intent(requireActivity(), AppInfoActivity::class.java)
            // The three info buttons open the same activity and differ only in this extra: 1 for
            // about us, 2 for terms, 3 for privacy policy.
            intent.putExtra("INFO_PAGE_KEY", 1)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }

        viewBinding.btnPrivacyPolicy.setOnClickListener {
            val intent = Intent(requireActivity(), AppInfoActivity::class.java)
            intent.putExtra("INFO_PAGE_KEY", 3)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())

        }

        viewBinding.btnTerms.setOnClickListener {
            val intent = Intent(requireActivity(), AppInfoActivity::class.java)
            intent.putExtra("INFO_PAGE_KEY", 2)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())

        }
        viewBinding.btnContactUs.setOnClickListener {
            val intent =
                Intent(requireActivity(), ContactUsActivity::class.java)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }

        viewBinding.btnProfile.setOnClickListener {
            val intent =
                Intent(requireActivity(), ProfileActivity::class.java)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }

        viewBinding.btnUsers.setOnClickListener {
            val intent =
                Intent(requireActivity(), RequesterUsersListActivity::class.java)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }

        viewBinding.btnNotifications.setOnClickListener {
            val intent =
                Intent(requireActivity(), NotificationActivity::class.java)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }

        viewBinding.btnTrucks.setOnClickListener {
            val intent =
                Intent(requireActivity(), DriverTrucksActivity::class.java)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }
        viewBinding.btnDrivers.setOnClickListener {
            val intent =
                Intent(requireActivity(), DriversListActivity::class.java)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }

        viewBinding.btnPriceOwner.setOnClickListener {
            val intent =
                Intent(requireActivity(), PriceOwnerListActivity::class.java)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }

        viewBinding.btnBillingParty.setOnClickListener {
            val intent =
                Intent(requireActivity(), BillingPartyListActivity::class.java)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }
        // Opens the image picking and cropping screen with the same transition as the other
        // buttons.
        viewBinding.cropImageView.setOnClickListener {
            val intent =
                Intent(requireActivity(), PickCropImageActivity::class.java)
            startActivity(intent)
            loadTransitionAnimation(requireActivity())
        }

        // Deletion first asks for confirmation in a dialog; the request is sent only from its
        // delete button.
        viewBinding.btnDeleteAccount.setOnClickListener { deleteAccount() }
    }

    private fun goToChangePasswordScreen() {
        val intent = Intent(requireActivity(), ChangePasswordActivity::class.java)
        startActivity(intent)
        loadTransitionAnimation(requireActivity())
    }

    /**
     * The dialog is always dismissed, but a request goes out only when the chosen language differs
     * from the stored one. Example: choosing "ar" while "en" is stored sets newLang to "ar" and
     * sends LangID 2; any other code sends 1.
     */
    override fun onUpdateLang(newLang: String) {
        langDialog.dismiss()
        if (this.globalPreferences.lang != newLang) {
            this.newLang = newLang
            val map = HashMap<String, Any>()
            // Without userData the map has no "ID" key, yet the request is still sent.
            this.globalPreferences.userData?.let {
                map["ID"] = it.userID
            }
            map["LangID"] = if (newLang == "ar") 2 else 1
            mainViewModel.updateLang(map)
        }
    }


    /**
     * Runs on every resume, so button visibility follows the stored user data each time the screen
     * returns. Unknown userType values leave the layout's defaults.
     */
    override fun onResume() {
        super.onResume()
        this.globalPreferences.userData?.let { userData ->
            when (userData.userType) {
                // Type 3 always hides trucks. roleID 1 shows users, price owner and billing party;
                // roleID 2 hides them; any other roleID leaves them as they were.
                3 -> {
                    gone(viewBinding.btnTrucks)
                    if (userData.roleID == 1) {
                        visible(viewBinding.btnUsers)
                        visible(viewBinding.btnPriceOwner)
                        visible(viewBinding.btnBillingParty)
                    } else if (userData.roleID == 2) {
                        gone(viewBinding.btnUsers)
                        gone(viewBinding.btnPriceOwner)
                        gone(viewBinding.btnBillingParty)
                    }

                }
                // Types 4 and 5 hide the same three buttons and leave trucks as the layout sets
                // it.
                4 -> {
                    gone(viewBinding.btnUsers)
                    gone(viewBinding.btnPriceOwner)
                    gone(viewBinding.btnBillingParty)
                }
                5 -> {
                    gone(viewBinding.btnUsers)
                    gone(viewBinding.btnPriceOwner)
                    gone(viewBinding.btnBillingParty)
                }
            }
        }
    }

    /**
     * A new dialog is built on every click, so its listeners always capture the current
     * preferences.
     */
    private fun deleteAccount() {
        val deleteAccountDialog = Dialog(requireActivity())
        deleteAccountDialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        deleteAccountDialog.setContentView(R.layout.dialog_delete_account)
        val btnDelete = deleteAccountDialog.findViewById<MaterialButton>(R.id.btnDelete)
        // The dialog closes before the request is sent; the loading dialog then follows the
        // observer's status.
        btnDelete.setOnClickListener {
            deleteAccountDialog.dismiss()
            val map = HashMap<String, Any>()
            this.globalPreferences.userData?.let {
                map["UserID"] = it.userID
            }
            // LangID comes from the stored language, not from a pending newLang.
            map["LangID"] = if (this.globalPreferences.lang == "ar") 2 else 1
            mainViewModel.deleteUserAccount(map)
        }
        val btnCancel = deleteAccountDialog.findViewById<MaterialButton>(R.id.btnCancel)
        btnCancel.setOnClickListener { deleteAccountDialog.dismiss() }

        // The window's current attributes are copied first so that only width and height change:
        // full width, height fitted to the content.
        val lp: WindowManager.LayoutParams = WindowManager.LayoutParams()
        lp.copyFrom(deleteAccountDialog.window?.attributes)
        lp.width = WindowManager.LayoutParams.MATCH_PARENT
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT
        deleteAccountDialog.window?.attributes = lp

        // Drops the default window background so only the dialog layout's own drawing shows.
        deleteAccountDialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

        // Returning true for the back key consumes it, so back cannot close the dialog; other keys
        // return false and keep their default handling.
        deleteAccountDialog.setOnKeyListener { _, keyCode, _ ->

            // if back button nothing happen
            keyCode == KeyEvent.KEYCODE_BACK
        }

        deleteAccountDialog.show()

    }
}
