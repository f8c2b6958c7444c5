/*
 * Displays the container images passed in through the intent as a three-column grid and opens a
 * detail dialog for the tapped item. initialization copies the "containerImage" extra into
 * containersList, toggles the empty-state text, mirrors the back arrow for Arabic, builds the grid
 * and wires the back button. It uses viewBinding, so setViewBinding must run before it. The
 * adapter and its click callback share the same containersList, so a position reported by the
 * adapter indexes straight into it.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.trackRequest

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.ActivityContainerImagesBinding
import com.fenbetia.services.domain.models.pies.trackRequestResponse.ContainerItem
import com.fenbetia.services.presentation.fenbeTiaApp.dialogs.ZoomImageDialog
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.adapter.ContainerImagesAdapter
import com.fenbetia.services.presentation.fenbeTiaApp.trackRequest.dialog.ShowContainerImageDialog
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class ContainerImagesActivity : Hilt_ContainerImagesActivity() {

    private lateinit var viewBinding: ActivityContainerImagesBinding
    private lateinit var zoomImageDialog: ZoomImageDialog
    /**
     * Filled once in initialization and handed by reference to the adapter, so the grid rows and
     * the click lookups stay in step.
     */
    private lateinit var containersList: ArrayList<ContainerItem>
    private lateinit var containerImagesAdapter: ContainerImagesAdapter
    private lateinit var containerManager: GridLayoutManager

    override fun setViewBinding(): View {
        viewBinding = ActivityContainerImagesBinding.inflate(layoutInflater)
        return viewBinding.root
    }

    override fun setLoginTheme(): Boolean = false

    override fun initialization() {
        containersList = ArrayList()
        // A missing extra yields null, which leaves the list empty and shows tvError below.
        val listContainer = intent.getParcelableArrayListExtra<ContainerItem>("containerImage")
        if (listContainer != null) {
            containersList.addAll(listContainer)
        }

        if (containersList.isEmpty()) {
            viewBinding.tvError.visible()
        } else {
            viewBinding.tvError.gone()
        }

        setUpSomeViews()
        setClickActionListeners()

    }



    private fun setUpSomeViews(){
        // Setting scaleX to -1 flips the back icon horizontally so it points the right way in a
        // right-to-left layout.
        if (globalPreferences.lang.equals("ar")) {
            viewBinding.ivBack.scaleX = -1f
        } else {
            viewBinding.ivBack.scaleX = 1f
        }
        setUpContainersRecyclerViews()
    }

    private fun setUpContainersRecyclerViews() {
        containerManager = GridLayoutManager(this, 3)
        containerImagesAdapter = ContainerImagesAdapter(containersList, object : ContainerImagesAdapter.SetOnAttachedFileViewSelected {
            override fun onAttachedFileSelected(position: Int) {
                // The dialog gets the file, notes and container number of the row at the tapped
                // position.
                val imageUrl = containersList[position].attachFile
                val notes = containersList[position].notes
                val containerNumber = containersList[position].containerNumber
                ShowContainerImageDialog(this@ContainerImagesActivity, imageUrl,
                    notes,containerNumber).show()

            }

        })
        viewBinding.rvContainerImages.apply {
            this.layoutManager = containerManager
            this.adapter = containerImagesAdapter
        }

    }

    private fun setClickActionListeners(){
        viewBinding.ivBack.setOnClickListener {
            finish()
        }
    }



    private fun openImageZoomDialog(imageUrl: String){
        zoomImageDialog = ZoomImageDialog(this, null, imageUrl)
        zoomImageDialog.show()
    }
}
