/*
 * Holds one container picture entry from a task response, with each field bound by Gson to the key
 * in its SerializedName. Only ID, RunnerID and ContainerNumber have no default.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import com.google.gson.annotations.SerializedName

data class ContainerImageDetails (
    @SerializedName("AttachFile")
    var attachFile: String? = null,

    @SerializedName("AttachFileExtension")
    var attachFileExtension: String? = null,

    @SerializedName("ID")
    var id: Int,

    @SerializedName("Notes")
    var notes: String? = null,

    @SerializedName("RunnerID")
    var runnerID: Int,

    @SerializedName("ContainerNumber")
    var containerNumber: String,

    @SerializedName("TruckID")
    var truckID: Int? = null
)
