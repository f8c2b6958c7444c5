/*
 * Holds one task record read from JSON with Gson, where each property is bound through
 * @SerializedName to its capitalized JSON key, such as "ID" to id or "Trucks" to trucksList.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import com.google.gson.annotations.SerializedName

/**
 * Every property is a var, so callers can change a parsed task in place. The five list properties
 * are nullable, so readers must check for null before iterating over trucks, runners, pictures or
 * drivers.
 */
data class Task(
    @SerializedName("ID")
    var id: Int,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("StatusText")
    var statusText: String? = null,
    @SerializedName("Notes")
    var notes: String? = null,
    @SerializedName("AttachFile")
    var attachFile: String,
    @SerializedName("AttachFileExtension")
    var attachFileExtension: String? = null,
    @SerializedName("Trucks")
    var trucksList: List<TruckDetailsInTasks>? = null,
    @SerializedName("SupportRunnersList")
    var supportRunnersList: List<Runner>? = null,
    @SerializedName("WaitReply")
    var waitReply: Boolean,
    @SerializedName("IsSubRunner")
    var isSubRunner: Boolean = false,
    @SerializedName("Pictures")
    var containersPicturesList: List<ContainerImageDetails>? = null,
    @SerializedName("ExecutionDate")
    var executionDate: String? = null,
    @SerializedName("ExecutionCount")
    var executionCount: Int,
    @SerializedName("AssignedByMe")
    var assignedByMe: Boolean,
    @SerializedName("Drivers")
    var driversList: List<Drivers>? = null
)
