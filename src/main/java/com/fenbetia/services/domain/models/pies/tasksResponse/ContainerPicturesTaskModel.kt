/*
 * Holds one container-pictures task as decoded by Gson from the keys in its SerializedName
 * annotations. It nests ContainerImageDetails entries under Pictures, alongside lists of Runner
 * and TruckDetailsInTasks.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import com.google.gson.annotations.SerializedName

/**
 * tempStatus and showTaskStatusError carry no SerializedName, so Gson matches them by their Kotlin
 * names. When the model is built through the constructor, they default to 0 and false.
 */
data class ContainerPicturesTaskModel (
    @SerializedName("ID")
    var id: Int,

    @SerializedName("Status")
    var status: Int,

    @SerializedName("StatusText")
    var statusText: String? = null,

    @SerializedName("Pictures")
    var containersPicturesList: List<ContainerImageDetails>? = null,

    @SerializedName("SupportRunnersList")
    var supportRunnersList: List<Runner>? = null,

    @SerializedName("WaitReply")
    var waitReply: Boolean,

    @SerializedName("IsSubRunner")
    var isSubRunner: Boolean=false,

    @SerializedName("NoOfContainers")
    var noOfContainers: Int,

    @SerializedName("ExecutionDate")
    var executionDate: String? = null,

    @SerializedName("ExecutionCount")
    var executionCount: Int,

    @SerializedName("AssignedByMe")
    var assignedByMe: Boolean,

    @SerializedName("AssignedTrucksList")
    var assignedTrucksList: List<TruckDetailsInTasks>? = null,

    var tempStatus : Int=0,

    var showTaskStatusError : Boolean=false
)
