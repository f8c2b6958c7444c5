/*
 * Describes one container entry that Gson decodes from capitalized JSON keys, with each text field
 * optional.
 */
package com.fenbetia.services.domain.models.pies.trackRequestResponse

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class ContainerItem(

    @SerializedName("ID") val id: Int,
    @SerializedName("AttachFile") val attachFile: String? = null,
    @SerializedName("ContainerNumber") val containerNumber: String? = null,
    @SerializedName("TruckID") val truckID: Int,
    @SerializedName("Notes") val notes: String? = null
) : Parcelable
