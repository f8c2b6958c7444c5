/*
 * Holds one task record parsed by Gson, with each annotated property filled from the JSON key
 * given in @SerializedName. Trucks, support runners and drivers arrive as nested lists. The three
 * unannotated fields have no explicit key, so Gson matches them by their property names.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import com.google.gson.annotations.SerializedName

/**
 * Only id, status, waitReply, executionCount and assignedByMe lack defaults, so Kotlin callers
 * must pass them and may omit the rest.
 */
data class DriverTaskModel(

        @SerializedName("ID")
        var id: Int,

        @SerializedName("Status")
        var status: Int,

        @SerializedName("StatusText")
        var statusText: String? = null,

        @SerializedName("Trucks")
        var trucksList: List<TruckDetailsInTasks>? = null,

        @SerializedName("SupportRunnersList")
        var supportRunnersList: List<Runner>? = null,


        @SerializedName("WaitReply")
        var waitReply: Boolean,

        @SerializedName("Notes")
        var notes: String? = null,

        @SerializedName("IsSubRunner")
        var isSubRunner: Boolean = false,


        @SerializedName("NoOfTrucks")
        var NoOfTrucks: Int = 0,



        @SerializedName("ExecutionDate")
        var executionDate:String? = null,

        @SerializedName("ExecutionCount")
        var executionCount:Int,

        @SerializedName("AssignedByMe")
        var assignedByMe:Boolean,



        var tempStatus:Int = 0,
        var showTaskStatusError:Boolean = false,
        var tempNote:String = "",

        @SerializedName("Drivers")
        var driversList: List<Drivers>? = null

)
