/*
 * Holds a reply to accepting help on a task: Gson reads message and status from the capitalized
 * "Message" and "Status" keys, and task may be absent.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse.acceptHelpResp

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.tasksResponse.Task

data class AcceptHelpTaskResp(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,

    var task: Task? = null

)
