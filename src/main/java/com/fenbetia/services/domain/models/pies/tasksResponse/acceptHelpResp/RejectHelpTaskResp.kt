/*
 * Holds a reply to rejecting help, with message and status mapped from the "Message" and "Status"
 * keys and an optional task.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.tasksResponse.Task

data class RejectHelpTaskResp(

    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    var task: Task? = null
)
