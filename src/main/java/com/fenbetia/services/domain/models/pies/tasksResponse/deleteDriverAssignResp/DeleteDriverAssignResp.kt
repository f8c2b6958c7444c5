/*
 * Gson maps a JSON reply with "Message" and "Status" keys, plus an optional nested task, onto this
 * class.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse.deleteDriverAssignResp

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.tasksResponse.Task

data class DeleteDriverAssignResp(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    var task: Task? = null
)
