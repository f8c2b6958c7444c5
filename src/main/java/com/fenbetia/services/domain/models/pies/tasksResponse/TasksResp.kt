/*
 * Wraps the response in Message and Status fields plus the nested taskModel object, which stays
 * null when absent.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import com.google.gson.annotations.SerializedName

data class TasksResp constructor(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("taskModel")
    var taskMainModel: TaskMainModel? = null
) {
}
