/*
 * One container picture record parsed by Gson, linking an attached file to a runner, truck and
 * container.
 */
package com.fenbetia.services.domain.models.pies.requestListResp

import com.google.gson.annotations.SerializedName

/**
 * Only the string fields are nullable; absent keys leave them null.
 */
data class ContainerPictureItem(
    @SerializedName("ID")
    var id: Int,
    @SerializedName("RunnerID")
    var runnerID: Int,
    @SerializedName("AttachFile")
    var attachFile: String? = null,
    @SerializedName("AttachFileExtension")
    var attachFileExtension: String? = null,
    @SerializedName("Notes")
    var notes: String? = null,
    @SerializedName("ContainerNumber")
    var containerNumber: String? = null,
    @SerializedName("TruckID")
    var truckID: Int,
)
