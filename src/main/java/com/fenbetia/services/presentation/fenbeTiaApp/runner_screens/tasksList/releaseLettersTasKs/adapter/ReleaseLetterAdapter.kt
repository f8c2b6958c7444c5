/*
 * Binds a list of release-letter task models into RecyclerView rows. Each row has a status label,
 * the execution details, a notes field, a status spinner, an attachment preview and an action
 * button. onBindViewHolder rebuilds the row's spinner first and resets the views a recycled row
 * may have changed. It then configures the row by the model's numeric status, overlays any
 * attachment the user picked, and installs a fresh note watcher and click listeners. Edits go back
 * into the shared list through tempNote and tempStatus, and clicks reach the
 * ReleaseLetterClickListeners implementation with the bound position.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.releaseLettersTasKs.adapter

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
import com.fenbetia.services.databinding.ItemReleaseLetterBinding
import com.fenbetia.services.domain.models.pies.tasksResponse.ReleaseLetterTaskModel
import com.fenbetia.services.presentation.fenbeTiaApp.runner_screens.tasksList.adapter.TaskStatusSpinnerAdapter

class ReleaseLetterAdapter(var releaseLetterClickListeners: ReleaseLetterClickListeners, var releaseLettersTasksList: ArrayList<ReleaseLetterTaskModel>) :
    RecyclerView.Adapter<ReleaseLetterAdapter.ReleaseLetterViewHOlder>() {
    /**
     * Captured from the parent in onCreateViewHolder, so binding depends on a holder having been
     * created first. It is used for strings, colors, the spinner adapter and the image loading
     * helpers.
     */
    lateinit var context: Context
    /**
     * Rebuilt on every bind by setupReleaseLetterStatusSpinner, so this shared field only ever
     * holds the list made for the row bound most recently.
     */
    private lateinit var releaseLetterStatusList: ArrayList<String>
    /**
     * Like the status list, a new spinner adapter is made per bind and this field is overwritten.
     * Each holder's spinner keeps its own instance.
     */
    private lateinit var releaseLetterStatusSpinnerAdapter: TaskStatusSpinnerAdapter


    /**
     * Holds only the generated binding, through which every view in the row is reached.
     */
    class ReleaseLetterViewHOlder(var viewBinding: ItemReleaseLetterBinding) :
        RecyclerView.ViewHolder(viewBinding.root)

    /**
     * Every callback receives the adapter position that was passed to onBindViewHolder when the
     * row's listeners were installed.
     */
    interface ReleaseLetterClickListeners {
        fun onSelectAttachNewReleaseLetter(position: Int)
        fun onSelectAttachReleaseLetterImagePlaceHolder(position: Int)
        fun onSelectAttachReleaseLetterPDfFiles(position: Int)
        fun onSelectActionReleaseLetter(position: Int)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): ReleaseLetterViewHOlder {
        // Stored on the adapter so that the bind logic and its helpers can use it without
        // receiving a parent.
        context = parent.context
        val binding =
            ItemReleaseLetterBinding.inflate(LayoutInflater.from(context), parent, false)

        return ReleaseLetterViewHOlder(binding)
    }

    override fun onBindViewHolder(holder: ReleaseLetterViewHOlder, position: Int) {
        // Must run before the status branches and the tempStatus block. Replacing the spinner
        // adapter resets its selection, so any setSelection made earlier would be lost.
        setupReleaseLetterStatusSpinner(holder, position)
        // Resets a recycled row: the attachment container is hidden and the attach icon is shown.
        // Only statuses 3, 4 and 5, or a temporary attachment, show the container again.
        holder.viewBinding.containerReleaseLetterDocumentPlaceHolder.gone()
        holder.viewBinding.ivAttackFileReleaseLetter.visible()
        (holder.viewBinding.etReleaseLetterNote.tag as? TextWatcher)?.let {
            // The watcher from this holder's previous bind is kept in the tag (see 266). Removing
            // it before any setText below stops it from writing this row's notes into the tempNote
            // of the item it was bound to earlier.
            holder.viewBinding.etReleaseLetterNote.removeTextChangedListener(it)
        }
        //===========================================================================================
        holder.viewBinding.tvNumOfTrucks.text =
            context.getString(R.string.numberOfTrucksTitle) + " " + releaseLettersTasksList[position].executionCount
        // Any exception from date formatting is swallowed. The date view then keeps whatever text
        // it already had.
        try {
            holder.viewBinding.tvExecutionDate.text =
                getViewFormatForDate(releaseLettersTasksList[position].executionDate)
        } catch (ex: Exception) {

        }
        //===========================================================================================
        when (releaseLettersTasksList[position].status) {
            // A status outside 1 to 5 matches no branch, so such a row keeps the resets above and
            // whatever state the recycled views carried. Status 2 makes the row editable with a
            // Save button, then lets havePermissionToEdit override that.
            2 -> {
                // When statusText is null, the label keeps its previous text and color.
                releaseLettersTasksList[position].statusText?.let {
                    holder.viewBinding.tvReleaseLetterStatus.text = it
                    holder.viewBinding.tvReleaseLetterStatus.setTextColor(
                        this.context.getColorCompat(R.color.green)
                    )

                }
                // These enable flags are provisional. havePermissionToEdit runs after them in this
                // branch and sets them again from assignedByMe.
                holder.viewBinding.containerAttachedReleaseLetterListener.isEnabled = true
                holder.viewBinding.etReleaseLetterNote.isEnabled = true
                holder.viewBinding.spinnerReleaseLetterStatus.isEnabled = true
                holder.viewBinding.spinnerReleaseLetterStatus.visible()
                holder.viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_file_icon)
                holder.viewBinding.btnActionReleaseLetter.text =
                    context.getString(R.string.save)
                holder.viewBinding.btnActionReleaseLetter.visible()

                //===========================================================================================
                /* editing actions depend on whether the task is assigned by me */
                //===========================================================================================
                havePermissionToEdit(
                    releaseLettersTasksList[position].assignedByMe,
                    holder
                )
                //===========================================================================================
                //===========================================================================================
                if (releaseLettersTasksList[position].notes == null)
                    // Clearing explicitly keeps a recycled row from showing another item's note
                    // when this item has none.
                    holder.viewBinding.etReleaseLetterNote.setText(null)
                else {
                    releaseLettersTasksList[position].notes?.let {
                        holder.viewBinding.etReleaseLetterNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }
                //===========================================================================================

            }
            // Status 1 is shown read-only with a Reserve button. havePermissionToEdit is not
            // called here, so the button stays visible whatever assignedByMe is.
            1 -> {
                releaseLettersTasksList[position].statusText?.let {
                    holder.viewBinding.tvReleaseLetterStatus.text = it
                    holder.viewBinding.tvReleaseLetterStatus.setTextColor(
                        this.context.getColorCompat(R.color.green)
                    )
                }
                holder.viewBinding.spinnerReleaseLetterStatus.gone()
                holder.viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_gray_color)
                holder.viewBinding.containerAttachedReleaseLetterListener.isEnabled = false
                holder.viewBinding.etReleaseLetterNote.isEnabled = false
                holder.viewBinding.spinnerReleaseLetterStatus.isEnabled = false
                holder.viewBinding.btnActionReleaseLetter.text =
                    context.getString(R.string.reserve)
                holder.viewBinding.btnActionReleaseLetter.visible()
                if (releaseLettersTasksList[position].notes == null)
                    holder.viewBinding.etReleaseLetterNote.setText(null)
                else {
                    releaseLettersTasksList[position].notes?.let {
                        holder.viewBinding.etReleaseLetterNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }

            }
            // Status 3 is editable like status 2. It also preselects the spinner and shows the
            // stored attachment from attachFile.
            3 -> {
                releaseLettersTasksList[position].statusText?.let {
                    holder.viewBinding.tvReleaseLetterStatus.text = it
                    holder.viewBinding.tvReleaseLetterStatus.setTextColor(
                        this.context.getColorCompat(R.color.appBlue)
                    )
                }
                holder.viewBinding.containerAttachedReleaseLetterListener.isEnabled = true
                holder.viewBinding.etReleaseLetterNote.isEnabled = true
                holder.viewBinding.spinnerReleaseLetterStatus.isEnabled = true
                holder.viewBinding.spinnerReleaseLetterStatus.visible()
                holder.viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_file_icon)
                holder.viewBinding.btnActionReleaseLetter.text =
                    context.getString(R.string.save)
                holder.viewBinding.btnActionReleaseLetter.visible()
                // Index 1 is the second entry built in setupReleaseLetterStatusSpinner. Its
                // listener maps index 1 to tempStatus 3, so the row's status and the selected
                // entry agree.
                holder.viewBinding.spinnerReleaseLetterStatus.setSelection(1)
                //===========================================================================================

                holder.viewBinding.containerReleaseLetterDocumentPlaceHolder.visible()
                // The extension is lowercased first, so "PDF" also matches. A null or any other
                // extension falls to the image path.
                when (releaseLettersTasksList[position].attachFileExtension?.lowercase()) {
                    "pdf" -> {
                        holder.viewBinding.tvAttachReleaseLetterFile.visible()
                        holder.viewBinding.ivAttachReleaseLetterPlaceHolder.gone()
                    }
                    else -> {
                        holder.viewBinding.tvAttachReleaseLetterFile.gone()
                        holder.viewBinding.ivAttachReleaseLetterPlaceHolder.visible()
                        // attachFile is handed to loadGlideImage for the placeholder image. The
                        // PDF case instead shows the tappable text view.
                        loadGlideImage(
                            context,
                            holder.viewBinding.ivAttachReleaseLetterPlaceHolder,
                            releaseLettersTasksList[position].attachFile
                        )
                    }
                }
                if (releaseLettersTasksList[position].notes == null)
                    holder.viewBinding.etReleaseLetterNote.setText(null)
                else {
                    releaseLettersTasksList[position].notes?.let {
                        holder.viewBinding.etReleaseLetterNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }
                //===========================================================================================

                /* editing actions depend on whether the task is assigned by me */
                //===========================================================================================
                havePermissionToEdit(
                    releaseLettersTasksList[position].assignedByMe,
                    holder
                )
                //===========================================================================================

            }
            // Statuses 4 and 5 share one read-only layout. The attachment is shown, but the
            // spinner and the action button are removed and the inputs are disabled at the end of
            // the branch.
            4, 5 -> {
                releaseLettersTasksList[position].statusText?.let {
                    holder.viewBinding.tvReleaseLetterStatus.text = it
                    holder.viewBinding.tvReleaseLetterStatus.setTextColor(
                        this.context.getColorCompat(R.color.green)
                    )
                }
                // This is the only branch that makes the status label visible explicitly.
                holder.viewBinding.tvReleaseLetterStatus.visible()
                holder.viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_gray_color)
                //===========================================================================================

                holder.viewBinding.containerReleaseLetterDocumentPlaceHolder.visible()

                // In this branch the pdf case hides the attach icon rather than the placeholder
                // image, and the else branch makes the placeholder visible before loading into it.
                when (releaseLettersTasksList[position].attachFileExtension?.lowercase()) {
                    "pdf" -> {
                        holder.viewBinding.tvAttachReleaseLetterFile.visible()
                        holder.viewBinding.ivAttackFileReleaseLetter.gone()
                        holder.viewBinding.ivAttachReleaseLetterPlaceHolder.gone()
                    }
                    else -> {
                        holder.viewBinding.tvAttachReleaseLetterFile.gone()
                        holder.viewBinding.ivAttackFileReleaseLetter.visible()
                        holder.viewBinding.ivAttachReleaseLetterPlaceHolder.visible()
                        loadGlideImage(
                            context,
                            holder.viewBinding.ivAttachReleaseLetterPlaceHolder,
                            releaseLettersTasksList[position].attachFile
                        )
                    }
                }
                if (releaseLettersTasksList[position].notes == null)
                    holder.viewBinding.etReleaseLetterNote.setText(null)
                else {
                    releaseLettersTasksList[position].notes?.let {
                        holder.viewBinding.etReleaseLetterNote.setText(
                            Editable.Factory.getInstance().newEditable(it)
                        )
                    }
                }
                // Disabling happens after the note text is set, so the stored note is still
                // displayed, only not editable.
                holder.viewBinding.containerAttachedReleaseLetterListener.isEnabled = false
                holder.viewBinding.etReleaseLetterNote.isEnabled = false
                holder.viewBinding.spinnerReleaseLetterStatus.isEnabled = false
                holder.viewBinding.spinnerReleaseLetterStatus.gone()
                holder.viewBinding.btnActionReleaseLetter.gone()
            }
        }
        //===========================================================================================

        /* display the temporary image or pdf file the user attached */
        //===========================================================================================
        if (releaseLettersTasksList[position].tempReleaseLetterImageUri != null && releaseLettersTasksList[position].tempReleaseLetterFileBase64 != "") {
            // A file the user picked replaces the stored attachment display for any status. The
            // image URI is checked first, so when both an image and a PDF are pending, the image
            // is shown.
            holder.viewBinding.tvAttachReleaseLetterFile.gone()
            holder.viewBinding.ivAttachReleaseLetterPlaceHolder.visible()
            holder.viewBinding.containerReleaseLetterDocumentPlaceHolder.visible()
            loadGlideImageAsBitmap(
                context, holder.viewBinding.ivAttachReleaseLetterPlaceHolder, releaseLettersTasksList[position].tempReleaseLetterImageUri
            )
        } else if (releaseLettersTasksList[position].tempReleaseLetterFilePDF != null && releaseLettersTasksList[position].tempReleaseLetterFileBase64 != "") {
            // The pending PDF is shown as the tappable text rather than as a preview image.
            holder.viewBinding.tvAttachReleaseLetterFile.visible()
            holder.viewBinding.ivAttachReleaseLetterPlaceHolder.gone()
            holder.viewBinding.containerReleaseLetterDocumentPlaceHolder.visible()
        }
        //===========================================================================================
        val noteWatcher = object : TextWatcher {
            // These callbacks are required by TextWatcher. Only afterTextChanged does work.
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

            }

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            }

            // Writes the trimmed text into tempNote of the position captured at bind time. The
            // notes field itself is left unchanged.
            override fun afterTextChanged(editable: Editable?) {
                releaseLettersTasksList[position].tempNote =
                    holder.viewBinding.etReleaseLetterNote.text.toString().trim()
            }
        }
        // Added only after the notes text was set above, so that setText does not fire this
        // watcher.
        holder.viewBinding.etReleaseLetterNote.addTextChangedListener(noteWatcher)
        // Kept in the tag so that the next bind of this holder can find and remove it (see 56).
        holder.viewBinding.etReleaseLetterNote.tag = noteWatcher
        //===========================================================================================
        // display attach file error
        if (releaseLettersTasksList[position].showAttachFileError)
            // showAttachFileError is read from the model on each bind. Tapping the attach
            // container only hides the view, so a later rebind shows the error again while the
            // flag stays set.
            holder.viewBinding.tvAttachReleaseLetterError.visible()
        else
            holder.viewBinding.tvAttachReleaseLetterError.gone()
        // ==========================================================================================
        // ==========================================================================================
        // display task status error
        if (releaseLettersTasksList[position].showTaskStatusError)
            // Like the attachment error, this follows the model flag. Choosing a spinner entry
            // hides the view without changing showTaskStatusError.
            holder.viewBinding.tvStatusReleaseLetterError.visible()
        else
            holder.viewBinding.tvStatusReleaseLetterError.gone()

        // A tempStatus of 0 means nothing has been chosen yet. Any other value restores the user's
        // earlier choice, because the spinner adapter was replaced at the start of this bind.
        if (releaseLettersTasksList[position].tempStatus != 0) {
            when (releaseLettersTasksList[position].tempStatus) {
                // This uses the reverse of the mapping in the spinner listener: tempStatus 3
                // selects index 1 and tempStatus 4 selects index 2. Any other nonzero value leaves
                // the selection as it is.
                3 -> {
                    holder.viewBinding.spinnerReleaseLetterStatus.setSelection(1)
                }
                4 -> {
                    holder.viewBinding.spinnerReleaseLetterStatus.setSelection(2)
                }
            }
        }
        // Installed last, so the listeners capture this bind's position together with the final
        // state of the views.
        setClickListeners(holder, position)
    }

    /**
     * The count comes straight from the mutable list. Changes to it reach the screen only when the
     * adapter is notified.
     */
    override fun getItemCount(): Int {
        return releaseLettersTasksList.size
    }

    /**
     * Overrides the enabled state and the button visibility set by the calling branch, so it must
     * run after them. Only statuses 2 and 3 call it. When assignedByMe is false, the row becomes
     * read-only, with a gray attach icon and no action button.
     */
    private fun havePermissionToEdit(
        assignedByMe: Boolean,
        holder: ReleaseLetterViewHOlder
    ) {
        if (assignedByMe) {
            holder.viewBinding.btnActionReleaseLetter.visible()
            holder.viewBinding.containerAttachedReleaseLetterListener.isEnabled = true
            holder.viewBinding.etReleaseLetterNote.isEnabled = true
            holder.viewBinding.spinnerReleaseLetterStatus.isEnabled = true
            holder.viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_file_icon)
        } else {
            holder.viewBinding.btnActionReleaseLetter.gone()
            holder.viewBinding.containerAttachedReleaseLetterListener.isEnabled = false
            holder.viewBinding.etReleaseLetterNote.isEnabled = false
            holder.viewBinding.spinnerReleaseLetterStatus.isEnabled = false
            holder.viewBinding.ivAttackFileReleaseLetter.setImageResource(R.drawable.attach_gray_color)
        }
    }

    /**
     * Each listener captures the position from this bind. A container disabled by a status branch
     * or by havePermissionToEdit does not deliver its click.
     */
    private fun setClickListeners(holder: ReleaseLetterViewHOlder, position: Int) {
        holder.viewBinding.btnActionReleaseLetter.setOnClickListener {
            releaseLetterClickListeners.onSelectActionReleaseLetter(position)
        }
        holder.viewBinding.containerAttachedReleaseLetterListener.setOnClickListener {
            // Hides the error at once as feedback. The model's showAttachFileError flag is not
            // cleared here.
            holder.viewBinding.tvAttachReleaseLetterError.gone()
            releaseLetterClickListeners.onSelectAttachNewReleaseLetter(position)
        }
        holder.viewBinding.ivAttachReleaseLetterPlaceHolder.setOnClickListener {
            // Tapping the preview image is reported separately from the PDF text below, so the
            // listener can tell which kind of attachment was opened.
            releaseLetterClickListeners.onSelectAttachReleaseLetterImagePlaceHolder(position)
        }

        holder.viewBinding.tvAttachReleaseLetterFile.setOnClickListener {
            releaseLetterClickListeners.onSelectAttachReleaseLetterPDfFiles(position)
        }


    }

    /**
     * Builds a new three-entry list on every bind. Entry 0 is a title that changes no state, and
     * entries 1 and 2 are the two statuses a user can choose.
     */
    private fun setupReleaseLetterStatusSpinner(holder: ReleaseLetterViewHOlder, positionMainList:Int) {
        // ================================================================================
        // status spinner
        releaseLetterStatusList = ArrayList()
        releaseLetterStatusList.add(context.getString(R.string.taskStatus))
        releaseLetterStatusList.add(context.getString(R.string.inProgressStatus))
        releaseLetterStatusList.add(context.getString(R.string.doneStatus))

        // A new adapter per bind gives the spinner its entries again and resets its selection. The
        // callers then restore the selection from the row's status or from tempStatus.
        releaseLetterStatusSpinnerAdapter =
            TaskStatusSpinnerAdapter(context, releaseLetterStatusList)
        holder.viewBinding.spinnerReleaseLetterStatus.adapter =
            releaseLetterStatusSpinnerAdapter
        holder.viewBinding.spinnerReleaseLetterStatus.onItemSelectedListener =
            object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(
                    parent: AdapterView<*>?,
                    view: View?,
                    position: Int,
                    id: Long
                ) {
                  // positionMainList is the row in the task list, while position is the spinner
                  // entry. Entry 1 stores tempStatus 3 and entry 2 stores tempStatus 4. Entry 0
                  // matches neither, so it leaves tempStatus and the error view unchanged.
                  when(position){
                      1 ->{
                          releaseLettersTasksList[positionMainList].tempStatus = 3
                          holder.viewBinding.tvStatusReleaseLetterError.gone()

                      }
                      2 ->{
                          releaseLettersTasksList[positionMainList].tempStatus = 4
                          holder.viewBinding.tvStatusReleaseLetterError.gone()
                      }
                  }
                }

                // Nothing needs to happen when the selection is cleared, because tempStatus keeps
                // the last choice.
                override fun onNothingSelected(parent: AdapterView<*>?) {
                }
            }
        // ================================================================================
    }

}
