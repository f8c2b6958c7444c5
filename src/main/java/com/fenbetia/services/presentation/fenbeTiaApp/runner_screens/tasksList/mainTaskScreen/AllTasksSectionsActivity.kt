/*
 * Shows the task sections available for one request and opens the matching task list screen when a
 * section is tapped. initialization reads the request id and type from the launching intent and
 * picks the visible section containers from the runner specialisation in globalPreferences. It
 * then labels the request, mirrors the arrows for right-to-left and attaches click handlers that
 * read the requestId it stored.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.content.Intent
import android.view.View
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityAllTasksSectionsBinding
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.assignTruckTasks.AssignTrucksTasksActivity
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.containerImagesTasks.ContainerImagesTaskActivity
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.exportStatementTasks.ExportStatementTasksActivity
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.releaseLettersTasKs.ReleaseLettersTasksActivity
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class AllTasksSectionsActivity : Hilt_AllTasksSectionsActivity() {

    /**
     * Defaults to 0 when the intent lacks REQUEST_ID_KEY; shown in tvRequestId and forwarded to
     * every section screen.
     */
    private var requestId: Int = 0
    /**
     * Read from the "requestType" extra (0 if absent) and used only to show or hide the export
     * card, never passed on.
     */
    private var requestType: Int = 0
    lateinit var viewBinding: ActivityAllTasksSectionsBinding

    override fun setViewBinding(): View {
        viewBinding = ActivityAllTasksSectionsBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun initialization() {
        requestId = intent.getIntExtra("REQUEST_ID_KEY", 0)
        requestType = intent.getIntExtra("requestType", 0)
        // Sections shown depend on the runner's specialisation
        when (globalPreferences.userData?.runnerSpecialist) {
            // Specialisation 1 shows only release letters; any value other than 1, 2 or 3,
            // including null user data, leaves every container at its layout visibility.
            1 -> {
                viewBinding.containerReleaseLettersSections.visible()
                viewBinding.containerAssignTrucksSections.gone()
                viewBinding.containerContainersImagesSections.gone()
                viewBinding.containerExportsStatementsSections.gone()
            }

            // Shows assign trucks and container images, leaves the export statements container
            // untouched and lets requestType decide the export card.
            2 -> {
                viewBinding.containerReleaseLettersSections.gone()
                viewBinding.containerAssignTrucksSections.visible()
                viewBinding.containerContainersImagesSections.visible()
                handleSectionVisibilityAccordingToType()
            }

            3 -> {
                viewBinding.containerReleaseLettersSections.visible()
                viewBinding.containerAssignTrucksSections.visible()
                viewBinding.containerContainersImagesSections.visible()
                handleSectionVisibilityAccordingToType()
            }
        }
        // Appends the Int directly, so requestId 42 reads as the requestIDTitle text followed by
        // 42 with no separator.
        viewBinding.tvRequestId.text = getString(R.string.requestIDTitle).plus(requestId)
        setupSomeViews()
        setupClickEventListeners()
    }

    private fun setupSomeViews() {
        // Only the exact code "ar" flips: scaleX -1 mirrors the back button and four arrows for
        // right-to-left, and the else branch resets all five to 1.
        if (globalPreferences.lang == "ar") {
            viewBinding.ivBack.scaleX = -1f
            viewBinding.ivAssignTruckArrow.scaleX = -1f
            viewBinding.ivContainerImagesArrow.scaleX = -1f
            viewBinding.ivExportStatementArrow.scaleX = -1f
            viewBinding.ivReleaseLetterArrow.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
            viewBinding.ivAssignTruckArrow.scaleX = 1f
            viewBinding.ivContainerImagesArrow.scaleX = 1f
            viewBinding.ivExportStatementArrow.scaleX = 1f
            viewBinding.ivReleaseLetterArrow.scaleX = 1f
        }
    }

    private fun setupClickEventListeners() {

        viewBinding.ivBack.setOnClickListener {
            onBackPressed()
        }

        // Each handler starts its section screen with only requestId under REQUEST_ID_KEY, then
        // calls loadTransitionAnimation.
        viewBinding.containerReleaseLettersSections.setOnClickListener {
            Intent(this, ReleaseLettersTasksActivity::class.java).also {
                it.putExtra("REQUEST_ID_KEY", requestId)
                startActivity(it)
                loadTransitionAnimation()
            }
        }

        viewBinding.containerExportsStatementsSections.setOnClickListener {
            Intent(this, ExportStatementTasksActivity::class.java).also {
                it.putExtra("REQUEST_ID_KEY", requestId)
                startActivity(it)
                loadTransitionAnimation()
            }
        }

        viewBinding.containerAssignTrucksSections.setOnClickListener {
            Intent(this, AssignTrucksTasksActivity::class.java).also {
                it.putExtra("REQUEST_ID_KEY", requestId)
                startActivity(it)
                loadTransitionAnimation()
            }
        }

        viewBinding.containerContainersImagesSections.setOnClickListener {
            Intent(this, ContainerImagesTaskActivity::class.java).also {
                it.putExtra("REQUEST_ID_KEY", requestId)
                startActivity(it)
                loadTransitionAnimation()
            }
        }
    }

    /**
     * Runs only for specialisations 2 and 3: type 1 hides the export card, type 2 shows it, and
     * any other type, such as 0, keeps its current visibility.
     */
    private fun handleSectionVisibilityAccordingToType() {
        when (requestType) {
            1 -> {
                viewBinding.containerExportsStatementsSectionsCard.gone()
            }

            2 -> {
                viewBinding.containerExportsStatementsSectionsCard.visible()
            }
        }
    }

    override fun setLoginTheme(): Boolean {
        return false
    }
}
