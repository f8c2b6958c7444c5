/*
 * Holds a reply to assigning a runner, with message and status read from capitalized keys and a
 * nullable task.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse.assignRunnerResp

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.tasksResponse.Task

data class AssignRunnerResp(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    var task: Task? = null

)
