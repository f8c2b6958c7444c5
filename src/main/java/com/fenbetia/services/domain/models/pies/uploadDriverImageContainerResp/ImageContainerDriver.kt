/*
 * Gson-mapped record for one container picture uploaded by a driver. It carries its own ID and the
 * driver, language, request, stage and container IDs. The attached file, its extension and notes
 * may be null.
 */
package com.fenbetia.services.domain.models.pies.uploadDriverImageContainerResp

import com.google.gson.annotations.SerializedName

data class ImageContainerDriver(
    @SerializedName("ID")
    var id: Int,
    @SerializedName("DriverID")
    var driverID: Int,
    @SerializedName("Lang")
    var lang: Int,
    @SerializedName("RequestID")
    var requestID: Int,
    @SerializedName("Stage")
    var Ssage: Int,
    @SerializedName("ContainerID")
    var containerID: Int,
    @SerializedName("AttachFile")
    var attachFile: String? = null,
    @SerializedName("AttachFileExtension")
    var attachFileExtension: String? = null,
    @SerializedName("Notes")
    var notes: String? = null
)
