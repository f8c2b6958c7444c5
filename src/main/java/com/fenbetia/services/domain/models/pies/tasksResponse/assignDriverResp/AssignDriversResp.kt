/*
 * Holds a reply to assigning drivers: Gson fills message and status from "Message" and "Status",
 * and task defaults to null.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse.assignDriverResp

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.tasksResponse.Task

data class AssignDriversResp(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    var task: Task? = null

)
