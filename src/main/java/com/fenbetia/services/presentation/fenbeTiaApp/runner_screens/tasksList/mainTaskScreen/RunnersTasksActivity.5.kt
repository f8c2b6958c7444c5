package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.text.Editable
import androidx.appcompat.app.AppCompatActivity
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.domain.models.pies.tasksResponse.DriverTaskModel
import com.fenbetia.services.domain.models.pies.tasksResponse.Drivers
import com.fenbetia.services.domain.models.pies.tasksResponse.ReleaseLetterTaskModel
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

/**
 * Receives results from the image-picker, attachment, driver and runner dialogs and from the
 * trucks adapter, so each of those callbacks is handled here.
 */
@AndroidEntryPoint
class RunnersTasksActivity : AppCompatActivity(),
    PickImageMethodsDialog.OnAttachedImageMethodSelected, SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener, AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected, AssignRunnerDialog.SetOnAssignRunner,
    AssignedTrucksAdapter.SetOnDeleteTruck {
    /**
     * Must be initialised before setUpDriversRecyclerViewList runs, or clear() throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var driversList: ArrayList<Drivers>
    private lateinit var assignedTrucksAdapter: AssignedTrucksAdapter
    /**
     * Holds the last release letter status applied, 1 to 4. It stays 0 until one arrives, and any
     * other status leaves it unchanged.
     */
    private var releaseLetterTaskStatus = 0

    private fun setUpDriversRecyclerViewList(
        driverTaskModel: DriverTaskModel,
        taskStatus: Int
    ) {
        // A null driversList leaves both the current list and the adapter's task status as they
        // were.
        driverTaskModel.driversList?.let {
            // The contents are replaced in place, so the same list instance is kept.
            driversList.clear()
            driversList.addAll(it)
            // The status is set before notifying so that rebinding rows sees the new status.
            assignedTrucksAdapter.setTakStatus(taskStatus)
            assignedTrucksAdapter.notifyDataSetChanged()
        }
    }

    // Configures the release letter section according to the task status.
    private fun setUpReleaseLetterData(releaseLetterTaskModel: ReleaseLetterTaskModel) {
        // Statuses other than 1 to 4 change no views, but the section is still made visible at the
        // end.
        when (releaseLetterTaskModel.status) {
            1 -> {
                releaseLetterTaskStatus = 1
                viewBinding.tvReleaseLetterStatus.text =
                    getString(R.string.activeStatus)

                viewBinding.tvReleaseLetterStatus.setTextColor(
                    getColorCompat(
                        this,
                        R.color.green
                    )
                )
                viewBinding.spinnerReleaseLetterStatus.gone()
                viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_gray_color)
                // Status 1 is read-only: attaching, notes and the spinner are disabled, and only
                // the reserve action is offered.
                viewBinding.containerAttachedReleaseLetterListener.isEnabled = false
                viewBinding.etReleaseLetterNote.isEnabled = false
                viewBinding.spinnerReleaseLetterStatus.isEnabled =
                    false
                viewBinding.btnActionReleaseLetter.text =
                    getString(R.string.reserve)
                viewBinding.btnActionReleaseLetter.visible()
            }

            2 -> {
                releaseLetterTaskStatus = 2
                viewBinding.tvReleaseLetterStatus.text =
                    getString(R.string.reserve)
                viewBinding.tvReleaseLetterStatus.setTextColor(
                    getColorCompat(this, R.color.green)
                )
                viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_file_icon)
                viewBinding.spinnerReleaseLetterStatus.visible()
                // Status 2 opens attaching, notes and the spinner for editing, and the button
                // switches to save.
                viewBinding.containerAttachedReleaseLetterListener.isEnabled = true
                viewBinding.etReleaseLetterNote.isEnabled = true
                viewBinding.spinnerReleaseLetterStatus.isEnabled =
                    true
                viewBinding.btnActionReleaseLetter.text =
                    getString(R.string.save)
                viewBinding.btnActionReleaseLetter.visible()
            }

            3 -> {
                releaseLetterTaskStatus = 3
                viewBinding.tvReleaseLetterStatus.gone()
                viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_file_icon)
                viewBinding.containerAttachedReleaseLetterListener.isEnabled = true
                viewBinding.etReleaseLetterNote.isEnabled = true
                viewBinding.spinnerReleaseLetterStatus.visible()
                viewBinding.spinnerReleaseLetterStatus.isEnabled =
                    true
                // The spinner is preselected at position 1 for this status.
                viewBinding.spinnerReleaseLetterStatus.setSelection(1)
                viewBinding.btnActionReleaseLetter.text =
                    getString(R.string.save)
                viewBinding.btnActionReleaseLetter.visible()
                viewBinding.containerReleaseLetterDocumentPlaceHolder.visible()
                // The extension is lowercased before comparing, so "PDF" also matches. A null
                // extension falls through to the image branch and attachFile is loaded as an
                // image.
                if (releaseLetterTaskModel.attachFileExtension?.lowercase(Locale.getDefault())?.equals("pdf") == true) {
                    viewBinding.tvAttachReleaseLetterFile.visible()
                    viewBinding.ivAttachReleaseLetterPlaceHolder.gone()
                } else {
                    viewBinding.ivAttachReleaseLetterPlaceHolder.visible()
                    viewBinding.tvAttachReleaseLetterFile.gone()
                    loadGlideImage(
                        context = this,
                        imageView = viewBinding.ivAttachReleaseLetterPlaceHolder,
                        imageUrl = releaseLetterTaskModel.attachFile
                    )
                }
                // With null notes the field keeps whatever text it already had.
                releaseLetterTaskModel.notes?.let {
                    viewBinding.etReleaseLetterNote.text = Editable.Factory.getInstance().newEditable(it)
                }
            }

            4 -> {
                releaseLetterTaskStatus = 4
                viewBinding.tvReleaseLetterStatus.text =
                    getString(R.string.doneStatus)
                viewBinding.tvReleaseLetterStatus.setTextColor(
                    getColorCompat(this, R.color.green)
                )
                viewBinding.tvReleaseLetterStatus.visible()
                viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_gray_color)
                // The attachment preview is shown for status 4 as well as status 3.
                viewBinding.containerReleaseLetterDocumentPlaceHolder.visible()
                if (releaseLetterTaskModel.attachFileExtension?.lowercase(Locale.getDefault())?.equals("pdf") == true) {
                    viewBinding.tvAttachReleaseLetterFile.visible()
                    viewBinding.ivAttackFileReleaseLetter.gone()
                } else {
                    viewBinding.tvAttachReleaseLetterFile.gone()
                    viewBinding.ivAttackFileReleaseLetter.visible()
                    loadGlideImage(
                        context = this,
                        imageView = viewBinding.ivAttachReleaseLetterPlaceHolder,
                        imageUrl = releaseLetterTaskModel.attachFile
                    )
                }
                releaseLetterTaskModel.notes?.let {
                    viewBinding.etReleaseLetterNote.text = Editable.Factory.getInstance().newEditable(it)
                }
                // Status 4 is final on this screen: editing is disabled and the spinner and action
                // button are hidden.
                viewBinding.containerAttachedReleaseLetterListener.isEnabled = false
                viewBinding.etReleaseLetterNote.isEnabled = false
                viewBinding.spinnerReleaseLetterStatus.isEnabled =
                    false
                viewBinding.spinnerReleaseLetterStatus.gone()
                viewBinding.btnActionReleaseLetter.gone()

            }
        }
        // The section is shown whatever the status was, including unmatched ones.
        viewBinding.containerMainReleaseLetter.visible()
    }

}
