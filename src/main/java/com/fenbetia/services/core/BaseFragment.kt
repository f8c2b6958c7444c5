/*
 * Base for fragments that keeps the saved state, lets the subclass build its view, then runs the
 * subclass's initialization and creates a loading dialog. It reapplies the saved language on every
 * resume. It also offers language-aware transitions, a language id for API calls and a sign-out
 * that returns to the welcome screen.
 */
package com.fenbetia.services.core

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.fenbetia.services.R
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.utlits.LocaleHelper
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.LoadingDialog
import com.fenbetia.services.presentation.fenbeTiaApp.welcomeScreen.PiesWelcomeActivity
import javax.inject.Inject

abstract class BaseFragment : Fragment() {

    @Inject
    lateinit var globalPreferences: GlobalPreferences
    lateinit var loadingDialog: LoadingDialog
    var savedInstanceState: Bundle? = null

    abstract fun initialization(view:View)

    abstract fun setViewBinding(container: ViewGroup?): View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        this.savedInstanceState = savedInstanceState
        return setViewBinding(container)
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialization(view)
        // The dialog is created after initialization, so subclass initialization code must not
        // touch loadingDialog yet, or the lateinit access throws.
        loadingDialog = LoadingDialog(requireActivity())
    }

    /**
     * Registered as a field initializer so the result launcher exists before the fragment starts,
     * which the activity result API requires.
     */
    protected val activityLauncher = BetterActivityResult.registerActivityForResult(this)

    open fun loadTransitionAnimation(context: Context) {
        val activity = context as Activity
        if (globalPreferences.lang.equals("ar")) {
            activity.overridePendingTransition(R.anim.enter_from_right, R.anim.exit_out_left)
        } else {
            activity.overridePendingTransition(R.anim.enter_from_left, R.anim.exit_out_right)
        }
    }
    override fun onResume() {
        if (activity != null) {
            globalPreferences.lang?.let {
                // Skipped when the fragment has no activity; a null saved language leaves
                // resources unchanged.
                LocaleHelper.updateResources(requireActivity(), it)
            }
        }
        super.onResume()
    }


    val langApiID: Int get() {
        // Returns 1 only when the saved language equals "ar"; any other value, including null,
        // gives 2.
        var langId = 2
        if(globalPreferences.lang.equals("ar"))
            langId = 1
        return langId
    }

    fun signOut() {
        globalPreferences.clearData()
        val intent : Intent = Intent(requireActivity(), PiesWelcomeActivity::class.java)
        // CLEAR_TASK together with NEW_TASK drops the back stack so the user cannot navigate back
        // into signed-in screens.
        intent.flags =  Intent.FLAG_ACTIVITY_CLEAR_TOP.or(Intent.FLAG_ACTIVITY_CLEAR_TASK).or(Intent.FLAG_ACTIVITY_NEW_TASK)
        startActivity(intent)
        loadTransitionAnimation(requireActivity())
        requireActivity().finish()
    }

}
