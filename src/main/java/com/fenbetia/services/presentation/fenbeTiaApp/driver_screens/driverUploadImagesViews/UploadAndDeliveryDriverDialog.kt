/*
 * Shows a dialog for one request. In it a driver reviews the container pictures already uploaded,
 * adds or edits one, and then confirms either the start of delivery or arrival. The pictures from
 * containerPicturesUplodedByDriver are copied into containerPicturesList, which feeds a horizontal
 * RecyclerView. Tapping an item or the upload button opens a SelectContainerImageForDriverDialog,
 * filled with that item's data or with empty values. That child dialog's results and the final
 * button press go to selectUploadAndDeliveryDriverDialog. The host must pass picked image URIs
 * through onGetImage and the refreshed list through setContianerImagesList, both only after
 * initialization has run.
 */
package com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews

import android.content.Context
import android.net.Uri
import androidx.recyclerview.widget.LinearLayoutManager
import com.fenbetia.services.R
import com.fenbetia.services.core.BaseDialog
import com.fenbetia.services.data.utlits.gone
import com.fenbetia.services.data.utlits.visible
import com.fenbetia.services.databinding.DialogUploadDeliveryDriverBinding
import com.fenbetia.services.domain.models.pies.requestListResp.ContainerPictureItem
import com.fenbetia.services.domain.models.pies.uploadDriverImageContainerResp.ImageContainerDriver
import com.fenbetia.services.presentation.fenbeTiaApp.driver_screens.driverUploadImagesViews.adapter.UploadedContainerImagesForDriverAdapter

class UploadAndDeliveryDriverDialog(
    context: Context,
    var dialogForStartDelivery: Boolean,
    var requestId: Int,
    var containersPictures: List<ContainerPictureItem>?,
    var containerPicturesUplodedByDriver: List<ImageContainerDriver>?,
    var selectUploadAndDeliveryDriverDialog: SelectUploadAndDeliveryDriverDialog
) :BaseDialog(context) {
    /**
     * The same instance is handed to the adapter, so refreshes clear and refill it in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    lateinit var containerPicturesList:ArrayList<ImageContainerDriver>
    lateinit var viewBindings: DialogUploadDeliveryDriverBinding
    private lateinit var requestLayoutManger: LinearLayoutManager
    /**
     * Holds only the most recently opened picture dialog, which onGetImage and
     * setContianerImagesList act on; it stays null until the first one is opened.
     */
    var selectContainerImageForDriverDialog:SelectContainerImageForDriverDialog?=null
    lateinit var uploadedContainerImagesForDriverAdapter: UploadedContainerImagesForDriverAdapter
    /**
     * Copied from the child dialog each time it reports an upload and false before that.
     */
    var getContainerNumberImage=false
    override fun setViewBinding()
    {
        viewBindings=DialogUploadDeliveryDriverBinding.inflate(layoutInflater)
        setContentView(viewBindings.root)
    }

    override fun isCancelable(): Boolean {
        return true
    }

    override fun isFullScreen(): Boolean {
        return false
    }

    override fun isLoadingDialog(): Boolean {
        return false
    }

    override fun initialization() {
        if (dialogForStartDelivery) {
            viewBindings.btnStartDLivery.text = context.getString(R.string.startDelivery)
            viewBindings.tvTile.text = context.getString(R.string.startDelivery)
        } else {
            viewBindings.btnStartDLivery.text = context.getString(R.string.arrived)
            viewBindings.tvTile.text = context.getString(R.string.arrived)

        }
        containerPicturesList = ArrayList()
        containerPicturesUplodedByDriver?.let { containerPicturesList.addAll(it) }
        // A null or empty starting list shows tvError, and setContianerImagesList hides it once
        // pictures exist.
        if (containerPicturesList.isEmpty()) {
            visible( viewBindings.tvError)
        }
        setUpRecyclerView()
        viewBindings.ivClose.setOnClickListener{
            dismiss()
        }
        // Only the texts depend on dialogForStartDelivery; the click always calls
        // onStartDeliverySelected in either mode.
        viewBindings.btnStartDLivery.setOnClickListener{
            selectUploadAndDeliveryDriverDialog.onStartDeliverySelected()
        }
        viewBindings.btnUploadContainerImage.setOnClickListener {
            // New picture: no existing id, file, notes or container yet
            selectContainerImageForDriverDialog = SelectContainerImageForDriverDialog(context,containersPictures, 0, null, null, 0, setOnContainersImagesTaskUploaded = object :
                SetOnContainersImagesTaskUploadedForDriver {
                override fun onContainersImagesTaskUploaded() {
                    selectContainerImageForDriverDialog?.let {
                        getContainerNumberImage = it.getContainerNumberImage
                    }
                    selectUploadAndDeliveryDriverDialog.onUploadImageSelected()
                }

                // The assignedTruckID from the child is not passed on; this dialog's requestId
                // goes in the last argument instead.
                override fun onContainerImageTaskSave(imageBase64:String,imageException:String,imageNote:String,picId:Int,containerId:Int,assignedTruckID:Int) {
                    selectUploadAndDeliveryDriverDialog.onContainerImageSave(imageBase64,imageException,imageNote,picId,containerId,this@UploadAndDeliveryDriverDialog.requestId)
                }

            })
            selectContainerImageForDriverDialog?.show()
        }
    }
    private fun setUpRecyclerView() {
        uploadedContainerImagesForDriverAdapter =
            UploadedContainerImagesForDriverAdapter(containerPicturesList, selectImageContainer = object :
                UploadedContainerImagesForDriverAdapter.SelectImageContainer {
                override fun onSelectImageContainer(position: Int) {
                    // For example, tapping position 2 opens the child dialog with the third item's
                    // id, attachFile, notes and containerID, so it edits that record rather than
                    // starting a new one with id 0.
                    selectContainerImageForDriverDialog=SelectContainerImageForDriverDialog(context,containersPictures, containerPicturesList[position].id,containerPicturesList[position].attachFile,containerPicturesList[position].notes,containerPicturesList[position].containerID, setOnContainersImagesTaskUploaded = object :
                        SetOnContainersImagesTaskUploadedForDriver {
                        override fun onContainersImagesTaskUploaded() {
                            selectContainerImageForDriverDialog?.let {
                                getContainerNumberImage = it.getContainerNumberImage
                            }
                            selectUploadAndDeliveryDriverDialog.onUploadImageSelected()
                        }

                        override fun onContainerImageTaskSave(imageBase64:String, imageException:String, imageNote:String, picId:Int, containerId:Int, assignedTruckID:Int) {
                            selectUploadAndDeliveryDriverDialog.onContainerImageSave(imageBase64,imageException,imageNote,picId,containerId,this@UploadAndDeliveryDriverDialog.requestId)
                        }

                    })
                    selectContainerImageForDriverDialog?.show()
                }
            })
        // Horizontal and not reversed, so item 0 sits at the start of the strip.
        requestLayoutManger = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        viewBindings.recycler.layoutManager = requestLayoutManger
        viewBindings.recycler.adapter = uploadedContainerImagesForDriverAdapter
    }
    fun onGetImage(imageUri: Uri){
        // The image is handed on only while the child dialog is visible; a URI arriving after it
        // was dismissed, or before any was opened, is dropped.
        if( selectContainerImageForDriverDialog?.isShowing==true){
            selectContainerImageForDriverDialog?.onGetImage(imageUri)}
    }
    fun setContianerImagesList(containerPicturesUplodedByDriver:List<ImageContainerDriver>?){
        // Closes any open child dialog before the list is refreshed. Calling this before
        // initialization throws, because containerPicturesList and the adapter are lateinit.
        selectContainerImageForDriverDialog?.dismiss()

        containerPicturesList.clear()
        containerPicturesUplodedByDriver?.let { containerPicturesList.addAll(it) }
        if (containerPicturesList.isNotEmpty()) {
            gone( viewBindings.tvError)
        }
        // The whole list was replaced in place, so every row is rebound.
        uploadedContainerImagesForDriverAdapter.notifyDataSetChanged()

    }

}
