/*
 * Gson fills message and status from the "Message" and "Status" keys; the unannotated task matches
 * a "task" key.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse.reserveTask

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.tasksResponse.Task

data class ReserveTaskResp(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    var task: Task? = null
)
