/*
 * Holds a reply after adding a container image: message and status come from capitalized JSON
 * keys, and task may be null.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse.addContainerImageResp

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.tasksResponse.Task

data class AddContainerImageResp(

    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,

    var task: Task? = null

)
