/*
 * Gson fills this class from JSON: the capitalized "Message" and "Status" keys, and an optional
 * nested task object.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse.updateTask

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.tasksResponse.Task

data class UpdateTaskResp(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    var task: Task? = null
)
