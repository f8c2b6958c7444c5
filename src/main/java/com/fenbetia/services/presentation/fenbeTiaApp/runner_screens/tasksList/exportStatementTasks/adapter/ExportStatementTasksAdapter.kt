/*
 * Binds ExportStatementTaskModel items into RecyclerView rows, using each item's status to decide
 * which controls are shown or enabled and what the action button says, and showing any attachment
 * either as a PDF label or as an image. User input is written back into the same list objects: the
 * note goes into tempNote and the spinner choice into tempStatus. Those values, the temporary
 * attachment fields and the error flags are read again on every bind. Clicks are forwarded with
 * the row position to the supplied ActionExportStatementTaskClickListeners. Inside
 * onBindViewHolder the order is fixed: spinner setup, status branch, temporary-attachment
 * override, note watcher, error flags, restored selection, then click listeners.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.exportStatementTasks.adapter

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import androidx.recyclerview.widget.RecyclerView
import com.fenbetia.services.R
import com.fenbetia.services.data.utlits.getColorCompat
import com.fenbetia.services.data.utlits.getViewFormatForDate
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.loadGlideImage
import com.fenbetia.services.data.utlits.loadGlideImageAsBitmap
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ItemExportStatementBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ExportStatementTaskModel
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.TaskStatusSpinnerAdapter

/**
 * The list is indexed directly by the bound position in every branch, listener and callback. An
 * item edited in the UI therefore changes the caller's own ExportStatementTaskModel objects, since
 * this adapter holds and mutates that list.
 */
class ExportStatementTasksAdapter(
    var actionExportStatementTaskClickListeners: ActionExportStatementTaskClickListeners,
    var exportStatementsTasksList: ArrayList<ExportStatementTaskModel>,
) : RecyclerView.Adapter<ExportStatementTasksAdapter.ExportStatementViewHolder>() {


    /**
     * Rebuilt on every bind by setupReleaseLetterStatusSpinner, so this field and the spinner
     * adapter below only refer to the most recently bound row.
     */
    private lateinit var exportStatementStatusList: ArrayList<String>
    private lateinit var exportStatementStatusSpinnerAdapter: TaskStatusSpinnerAdapter
    /**
     * Set from the parent in onCreateViewHolder; binding code and the spinner setup read it, so it
     * must be assigned before any bind or it throws UninitializedPropertyAccessException.
     */
    lateinit var context: Context

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ExportStatementViewHolder {
        context = parent.context
        val view = LayoutInflater.from(context)
        val viewBinding = ItemExportStatementBinding.inflate(view, parent, false)
        return ExportStatementViewHolder(viewBinding)
    }

    override fun onBindViewHolder(
        holder: ExportStatementViewHolder,
        position: Int
    ) {
        // Runs first so the spinner already has its adapter and listener when the status branch or
        // the tempStatus restore calls setSelection later in this bind.
        setupReleaseLetterStatusSpinner(holder, position)
        // Holders are recycled, so these two views are reset to a baseline here; only statuses 3,
        // 4 and 5 and the temporary-attachment block show the document container again.
        holder.viewBinding.containerExportStatementDocumentPlaceHolder.gone()
        holder.viewBinding.ivAttackExportStatement.visible()
        (holder.viewBinding.etExportStatementNote.tag as? TextWatcher)?.let {
            holder.viewBinding.etExportStatementNote.removeTextChangedListener(it)
        }
        // The truck count is appended to the localized title with a single space between them.
        holder.viewBinding.tvNumOfTrucks.text =
            context.getString(R.string.numberOfTrucksTitle) + " " + exportStatementsTasksList[position].executionCount
        // A null executionDate throws at the !! and is swallowed, so the date text keeps whatever
        // a previously bound item left in this recycled view.
        try{
            holder.viewBinding.tvExecutionDate.text =
                getViewFormatForDate(exportStatementsTasksList[position].executionDate!!)
        }catch (_:Exception){}


        // Any status other than 1 to 5 matches no branch, so apart from the resets above the views
        // keep the state from the previous binding.
        when (exportStatementsTasksList[position].status) {
            1 -> {
                exportStatementsTasksList[position].statusText?.let {
                    holder.viewBinding.tvExportStatementStatus.text = it
                    holder.viewBinding.tvExportStatementStatus.setTextColor(
                        getColorCompat(
                            context, R.color.green
                        )
                    )
                }
                // Status 1 hides the spinner and disables the attach area, note and spinner,
                // labels the button with the reserve string and does not consult assignedByMe.
                holder.viewBinding.spinnerExportStatementStatus.gone()
                holder.viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_gray_color)
                holder.viewBinding.containerAttachedExportStatementListener.isEnabled = false
                holder.viewBinding.etExportStatementNote.isEnabled = false
                holder.viewBinding.spinnerExportStatementStatus.isEnabled = false
                holder.viewBinding.btnActionExportStatement.text =
                    context.getString(R.string.reserve)
                holder.viewBinding.btnActionExportStatement.visible()
                // Note text is set while no watcher is attached (the old one was removed above,
                // the new one is added later), so loading notes does not write into tempNote. The
                // field shows notes, not tempNote.
                if (exportStatementsTasksList[position].notes == null) {
                    holder.viewBinding.etExportStatementNote.setText(null)
                } else {
                    exportStatementsTasksList[position].notes?.let {
                        holder.viewBinding.etExportStatementNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }

            }
            2 -> {
                exportStatementsTasksList[position].statusText?.let {
                    holder.viewBinding.tvExportStatementStatus.text = it
                    holder.viewBinding.tvExportStatementStatus.setTextColor(
                        getColorCompat(
                            context, R.color.green
                        )
                    )
                }
                // These are enabled first, and havePermissionToEdit at the end of the branch may
                // disable them again, so it decides the final state.
                holder.viewBinding.containerAttachedExportStatementListener.isEnabled = true
                holder.viewBinding.etExportStatementNote.isEnabled = true
                holder.viewBinding.spinnerExportStatementStatus.isEnabled = true
                holder.viewBinding.spinnerExportStatementStatus.visible()
                holder.viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_file_icon)
                holder.viewBinding.btnActionExportStatement.text = context.getString(R.string.save)
                holder.viewBinding.btnActionExportStatement.visible()
                if (exportStatementsTasksList[position].notes == null) {
                    holder.viewBinding.etExportStatementNote.setText(null)
                } else {
                    exportStatementsTasksList[position].notes?.let {
                        holder.viewBinding.etExportStatementNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }
                havePermissionToEdit(exportStatementsTasksList[position].assignedByMe, holder)

            }
            3 -> {
                exportStatementsTasksList[position].statusText?.let {
                    holder.viewBinding.tvExportStatementStatus.text = it
                    holder.viewBinding.tvExportStatementStatus.setTextColor(
                        getColorCompat(
                            context, R.color.appBlue
                        )
                    )
                }
                holder.viewBinding.containerAttachedExportStatementListener.isEnabled = true
                holder.viewBinding.etExportStatementNote.isEnabled = true
                holder.viewBinding.spinnerExportStatementStatus.isEnabled = true
                holder.viewBinding.spinnerExportStatementStatus.visible()
                holder.viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_file_icon)
                holder.viewBinding.btnActionExportStatement.text = context.getString(R.string.save)
                holder.viewBinding.btnActionExportStatement.visible()
                // Index 1 is the second spinner label, which the listener maps to tempStatus 3;
                // since the listener is already attached, this selection can write 3 back into the
                // item.
                holder.viewBinding.spinnerExportStatementStatus.setSelection(1)
                // For status 3 the server attachment is shown: a "pdf" extension, compared in
                // lowercase, shows the file label. Any other extension, including null, loads
                // attachFile into the image placeholder.
                holder.viewBinding.containerExportStatementDocumentPlaceHolder.visible()
                // check attached extension type
                when (exportStatementsTasksList[position].attachFileExtension?.lowercase()) {
                    "pdf" -> {
                        holder.viewBinding.tvAttachedExportStatementFile.visible()
                        holder.viewBinding.ivAttachedExportStatementPlaceholder.gone()

                    }
                    else -> {
                        holder.viewBinding.tvAttachedExportStatementFile.gone()
                        holder.viewBinding.ivAttachedExportStatementPlaceholder.visible()
                        loadGlideImage(
                            context,
                            holder.viewBinding.ivAttachedExportStatementPlaceholder,
                            exportStatementsTasksList[position].attachFile
                        )
                    }
                }
                if (exportStatementsTasksList[position].notes == null) {
                    holder.viewBinding.etExportStatementNote.setText(null)
                } else {
                    exportStatementsTasksList[position].notes?.let {
                        holder.viewBinding.etExportStatementNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }
                havePermissionToEdit(exportStatementsTasksList[position].assignedByMe, holder)

            }
            4, 5 -> {
                exportStatementsTasksList[position].statusText?.let {
                    holder.viewBinding.tvExportStatementStatus.text = it
                    holder.viewBinding.tvExportStatementStatus.setTextColor(
                        getColorCompat(
                            context, R.color.green
                        )
                    )
                }
                // Statuses 4 and 5 are read-only: the attach icon is hidden, the document is
                // shown, and further down the inputs are disabled and the spinner and action
                // button hidden, with no assignedByMe check.
                holder.viewBinding.tvExportStatementStatus.visible()
                holder.viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_gray_color)
                holder.viewBinding.containerExportStatementDocumentPlaceHolder.visible()
                holder.viewBinding.ivAttackExportStatement.gone()

                // check attached extension type
                when (exportStatementsTasksList[position].attachFileExtension?.lowercase()) {
                    "pdf" -> {
                        holder.viewBinding.tvAttachedExportStatementFile.visible()
                        holder.viewBinding.ivAttachedExportStatementPlaceholder.gone()
                    }
                    else -> {
                        holder.viewBinding.tvAttachedExportStatementFile.gone()
                        holder.viewBinding.ivAttachedExportStatementPlaceholder.visible()
                        loadGlideImage(
                            context,
                            holder.viewBinding.ivAttachedExportStatementPlaceholder,
                            exportStatementsTasksList[position].attachFile
                        )
                    }
                }

                if (exportStatementsTasksList[position].notes == null) {
                    holder.viewBinding.etExportStatementNote.setText(null)
                } else {
                    exportStatementsTasksList[position].notes?.let {
                        holder.viewBinding.etExportStatementNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }
                holder.viewBinding.containerAttachedExportStatementListener.isEnabled = false
                holder.viewBinding.etExportStatementNote.isEnabled = false
                holder.viewBinding.spinnerExportStatementStatus.isEnabled = false
                holder.viewBinding.spinnerExportStatementStatus.gone()
                holder.viewBinding.btnActionExportStatement.gone()

            }
        }
        // A pending local attachment overrides whatever the status branch showed, even for
        // read-only statuses. For example, a status 3 item whose server file is a PDF but which
        // has a temp image URI and a Base64 value that is not the empty string ends up with the
        // PDF label hidden and the image loaded from the URI.
        if (exportStatementsTasksList[position].tempReleaseLetterImageUri != null &&
            exportStatementsTasksList[position].tempReleaseLetterFileBase64 != "") {
            holder.viewBinding.tvAttachedExportStatementFile.gone()
            holder.viewBinding.ivAttachedExportStatementPlaceholder.visible()
            holder.viewBinding.containerExportStatementDocumentPlaceHolder.visible()
            loadGlideImageAsBitmap(
                context,
                holder.viewBinding.ivAttachedExportStatementPlaceholder,
                exportStatementsTasksList[position].tempReleaseLetterImageUri
            )

        } else if (exportStatementsTasksList[position].tempReleaseLetterFilePDF != null &&
            exportStatementsTasksList[position].tempReleaseLetterFileBase64 != "") {
            holder.viewBinding.tvAttachedExportStatementFile.visible()
            holder.viewBinding.ivAttachedExportStatementPlaceholder.gone()
            holder.viewBinding.containerExportStatementDocumentPlaceHolder.visible()
        }
        // A new watcher is added on every bind, and the one from the previous bind is removed at
        // the start of onBindViewHolder, so only the current position is written.
        val noteWatcher = object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(editable: Editable?) {
                // Stores the trimmed text, so "  abc " becomes "abc"; the position captured at
                // bind time selects which item receives it.
                exportStatementsTasksList[position].tempNote =
                    holder.viewBinding.etExportStatementNote.text.toString().trim()
            }
        }
        holder.viewBinding.etExportStatementNote.addTextChangedListener(noteWatcher)
        // The watcher is kept in the view's tag so the next bind of this holder can find and
        // remove it.
        holder.viewBinding.etExportStatementNote.tag = noteWatcher
        // Error visibility comes from flags on the item, so an error raised elsewhere survives
        // scrolling and recycling.
        if (exportStatementsTasksList[position].showAttachFileError) {
            holder.viewBinding.tvAttachExportStatemnetError.visible()
        } else {
            holder.viewBinding.tvAttachExportStatemnetError.gone()
        }
        if (exportStatementsTasksList[position].showTaskStatusError) {
            holder.viewBinding.tvStatusExportStatementError.visible()
        } else {
            holder.viewBinding.tvStatusExportStatementError.gone()

        }
        // Restores an unsaved spinner choice after rebinding: tempStatus 3 selects index 1 and 4
        // selects index 2. Any other non-zero value leaves the selection unchanged. Running after
        // the status branch, this overrides its setSelection(1).
        if (exportStatementsTasksList[position].tempStatus != 0) {
            if (exportStatementsTasksList[position].tempStatus == 3) {
                holder.viewBinding.spinnerExportStatementStatus.setSelection(1)

            } else if (exportStatementsTasksList[position].tempStatus == 4) {
                holder.viewBinding.spinnerExportStatementStatus.setSelection(2)

            }
        }
        // Listeners are reattached on every bind so they capture this bind's position rather than
        // the one a recycled holder had before.
        setClickListeners(holder, position)

    }

    override fun getItemCount(): Int {
        return exportStatementsTasksList.size
    }

    /**
     * Used only by statuses 2 and 3, after those branches enable everything. Items not assigned by
     * the current user lose the action button and get disabled inputs and the gray attach icon;
     * assigned items get them enabled with the normal icon.
     */
    private fun havePermissionToEdit(
        assignedByMe: Boolean,
        holder: ExportStatementViewHolder
    ) {
        if (assignedByMe) {
            holder.viewBinding.btnActionExportStatement.visible()
            holder.viewBinding.containerAttachedExportStatementListener.isEnabled = true
            holder.viewBinding.etExportStatementNote.isEnabled = true
            holder.viewBinding.spinnerExportStatementStatus.isEnabled = true
            holder.viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_file_icon)

        } else {
            holder.viewBinding.btnActionExportStatement.gone()
            holder.viewBinding.containerAttachedExportStatementListener.isEnabled = false
            holder.viewBinding.etExportStatementNote.isEnabled = false
            holder.viewBinding.spinnerExportStatementStatus.isEnabled = false
            holder.viewBinding.ivAttackExportStatement.setImageResource(R.drawable.attach_gray_color)

        }
    }

    /**
     * Each of the four clickable views forwards the bound position to its own callback;
     * setOnClickListener replaces any listener from an earlier bind.
     */
    private fun setClickListeners(holder: ExportStatementViewHolder, position: Int) {
        holder.viewBinding.btnActionExportStatement.setOnClickListener {
            actionExportStatementTaskClickListeners.onSelectActionExportStatements(
                position
            )
        }
        holder.viewBinding.containerAttachedExportStatementListener.setOnClickListener {
            // Only the error view is hidden here; the showAttachFileError flag on the item is left
            // as it is, so a later bind shows it again if the flag is still set.
            holder.viewBinding.tvAttachExportStatemnetError.gone()
            actionExportStatementTaskClickListeners.onSelectAttachNewExportStatements(
                position
            )
        }
        holder.viewBinding.ivAttachedExportStatementPlaceholder.setOnClickListener {
            actionExportStatementTaskClickListeners.onSelectAttachExportStatementsImagePlaceHolder(
                position
            )

        }
        holder.viewBinding.tvAttachedExportStatementFile.setOnClickListener {
            actionExportStatementTaskClickListeners.onSelectAttachExportStatementsPDfFiles(
                position
            )

        }

    }


    /**
     * Every callback receives the adapter position, which is the index of the item in
     * exportStatementsTasksList.
     */
    interface ActionExportStatementTaskClickListeners {
        fun onSelectActionExportStatements(
            position: Int
        )

        fun onSelectAttachNewExportStatements(
            position: Int
        )

        fun onSelectAttachExportStatementsImagePlaceHolder(
            position: Int
        )

        fun onSelectAttachExportStatementsPDfFiles(
            position: Int
        )
    }

    /**
     * Creates a fresh three-entry label list and spinner adapter for this row on each bind and
     * attaches a listener bound to positionMainList, the row index in the main list.
     */
    private fun setupReleaseLetterStatusSpinner(
        holder: ExportStatementViewHolder,
        positionMainList: Int
    ) {
        exportStatementStatusList = ArrayList<String>()
        // Index 0 is a prompt entry, index 1 the in-progress label and index 2 the done label; the
        // listener below depends on this order.
        exportStatementStatusList.add(context.getString(R.string.taskStatus))
        exportStatementStatusList.add(context.getString(R.string.inProgressStatus))
        exportStatementStatusList.add(context.getString(R.string.doneStatus))
        exportStatementStatusSpinnerAdapter =
            TaskStatusSpinnerAdapter(context, exportStatementStatusList)
        holder.viewBinding.spinnerExportStatementStatus.adapter =
            exportStatementStatusSpinnerAdapter
        holder.viewBinding.spinnerExportStatementStatus.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                    // Index 0 matches no case, so selecting the prompt, including any selection
                    // event after the adapter is replaced, leaves tempStatus unchanged. Choosing
                    // index 2, for example, sets tempStatus to 4 and hides the status error view.
                    when (position) {
                        1 -> {
                            exportStatementsTasksList[positionMainList].tempStatus = 3
                            holder.viewBinding.tvStatusExportStatementError.gone()

                        }
                        2 -> {
                            exportStatementsTasksList[positionMainList].tempStatus = 4
                            holder.viewBinding.tvStatusExportStatementError.gone()

                        }


                    }
                }

                // Nothing changes when the selection is cleared; tempStatus keeps its last value.
                override fun onNothingSelected(parent: AdapterView<*>?) {

                }

            }
    }


    /**
     * Holds the inflated row binding, whose root becomes the item view that RecyclerView recycles.
     */
    class ExportStatementViewHolder(var viewBinding: ItemExportStatementBinding) :
        RecyclerView.ViewHolder(viewBinding.root)
}
