package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.mainTaskScreen

import android.text.Editable
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityRunnersTasksBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ExportStatementTaskModel
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.AttachedFilesDialog
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.PickImageMethodsDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.SetOnContainersImagesTaskUploaded
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.AssignedTrucksAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignDriversDialog
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.dialogs.AssignRunnerDialog
import dagger.hilt.android.AndroidEntryPoint
import java.util.Locale

@AndroidEntryPoint
class RunnersTasksActivity :
    BaseActivity<ActivityRunnersTasksBinding>(),
    PickImageMethodsDialog.OnAttachedImageMethodSelected,
    SetOnContainersImagesTaskUploaded,
    SwipeRefreshLayout.OnRefreshListener,
    AttachedFilesDialog.OnAttachedMethodSelected,
    AssignDriversDialog.SetOnDriversListSelected,
    AssignRunnerDialog.SetOnAssignRunner,
    AssignedTrucksAdapter.SetOnDeleteTruck {

    //1=>Active task /// 2=>Reserved task /// 3=>Editable task /// 4=>Done task
    private var exportStatementTaskStatus = 0

    /**
     * Each branch sets exportStatementTaskStatus first and then toggles enabled and visible flags
     * on the same set of views; a status outside 1 to 4 changes none of them but still reveals the
     * container.
     */
    private fun setUpExportStatementData(exportStatementTaskModel: ExportStatementTaskModel) {


        when (exportStatementTaskModel.status) {
            4 -> {
                //export statement is done
                exportStatementTaskStatus = 4
                viewBinding.tvExportStatementStatus.text =
                    getString(R.string.doneStatus)
                viewBinding.tvExportStatementStatus.setTextColor(getColorCompat(R.color.green))
                viewBinding.tvExportStatementStatus.visible()
                viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_gray_color)

                viewBinding.containerExportStatementDocumentPlaceHolder.visible()
                // Only a lowercase-normalised "pdf" extension shows the text label instead of an
                // image preview; a null extension takes the else branch and hands attachFile to
                // Glide as an image.
                if (exportStatementTaskModel.attachFileExtension?.lowercase(Locale.getDefault()) == "pdf") {
                    viewBinding.tvAttachedExportStatementFile.visible()
                    viewBinding.ivAttachedExportStatementPlaceholder.gone()

                } else {
                    viewBinding.tvAttachedExportStatementFile.gone()
                    viewBinding.ivAttachedExportStatementPlaceholder.visible()
                    loadGlideImage(
                        this,
                        viewBinding.ivAttachedExportStatementPlaceholder,
                        exportStatementTaskModel.attachFile
                    )
                }

                // Notes are only written when non-null, so a null value leaves whatever text the
                // field already held from an earlier call.
                exportStatementTaskModel.notes?.let {
                    viewBinding.etExportStatementNote.text =
                        Editable.Factory.getInstance().newEditable(it)
                }
                // Done tasks lock every input and hide the action button, so nothing on this card
                // can be changed after completion.
                viewBinding.containerAttachedExportStatementListener.isEnabled = false
                viewBinding.etExportStatementNote.isEnabled = false
                viewBinding.spinnerExportStatementStatus.isEnabled = false
                viewBinding.spinnerExportStatementStatus.gone()
                viewBinding.btnActionExportStatement.gone()


            }
            3 -> {
                exportStatementTaskStatus = 3
                // Editable tasks show no status label; the spinner and save button stand in for
                // it.
                viewBinding.tvExportStatementStatus.gone()
                viewBinding.containerAttachedExportStatementListener.isEnabled = true
                viewBinding.etExportStatementNote.isEnabled = true
                viewBinding.spinnerExportStatementStatus.isEnabled = true
                viewBinding.spinnerExportStatementStatus.visible()
                viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_file_icon)

                viewBinding.btnActionExportStatement.text = getString(R.string.save)
                viewBinding.btnActionExportStatement.visible()
                // Preselects position 1 of the status spinner whenever the task is editable, so
                // any earlier user choice is overwritten each time this state is applied.
                viewBinding.spinnerExportStatementStatus.setSelection(1)
                viewBinding.containerExportStatementDocumentPlaceHolder.visible()
                if (exportStatementTaskModel.attachFileExtension?.lowercase(Locale.getDefault()) == "pdf") {
                    viewBinding.tvAttachedExportStatementFile.visible()
                    viewBinding.ivAttachedExportStatementPlaceholder.gone()

                } else {
                    viewBinding.tvAttachedExportStatementFile.gone()
                    viewBinding.ivAttachedExportStatementPlaceholder.visible()
                    loadGlideImage(
                        this,
                        viewBinding.ivAttachedExportStatementPlaceholder,
                        exportStatementTaskModel.attachFile
                    )
                }
                exportStatementTaskModel.notes?.let {
                    viewBinding.etExportStatementNote.text =
                        Editable.Factory.getInstance().newEditable(it)
                }

            }
            // Unlike the done and editable states, this branch leaves the document placeholder and
            // notes as they were and does not set the status label visible, so it relies on the
            // label's current visibility.
            2 -> {
                //export statement is reserved task
                exportStatementTaskStatus = 2
                viewBinding.tvExportStatementStatus.text = getString(R.string.reserve)
                viewBinding.tvExportStatementStatus.setTextColor(getColorCompat(R.color.green))
                // Reserved tasks unlock the attachment, note and spinner so the runner can fill
                // them in and save.
                viewBinding.containerAttachedExportStatementListener.isEnabled = true
                viewBinding.etExportStatementNote.isEnabled = true
                viewBinding.spinnerExportStatementStatus.isEnabled = true
                viewBinding.spinnerExportStatementStatus.visible()
                viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_file_icon)
                viewBinding.btnActionExportStatement.text = getString(R.string.save)
                viewBinding.btnActionExportStatement.visible()
            }
            // Active tasks are read-only here: the attachment, note and spinner are disabled and
            // the only action offered is reserving the task.
            1 -> {
                //export statement is active task
                exportStatementTaskStatus = 1
                viewBinding.tvExportStatementStatus.text = getString(R.string.activeStatus)
                viewBinding.tvExportStatementStatus.setTextColor(getColorCompat(R.color.green))
                viewBinding.spinnerExportStatementStatus.gone()
                viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_gray_color)
                viewBinding.containerAttachedExportStatementListener.isEnabled = false
                viewBinding.etExportStatementNote.isEnabled = false
                viewBinding.spinnerExportStatementStatus.isEnabled = false
                viewBinding.btnActionExportStatement.text = getString(R.string.reserve)
                viewBinding.btnActionExportStatement.visible()
            }
        }

        // Shown after the when so the card becomes visible for every status, including unmatched
        // ones.
        viewBinding.containerMainExportStatement.visible()

    }

}
