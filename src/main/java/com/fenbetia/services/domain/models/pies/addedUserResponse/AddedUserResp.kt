/*
 * Holds a Gson-mapped reply, binding the Message, Status and UserID JSON keys to camel-case
 * mutable properties.
 */
package com.fenbetia.services.domain.models.pies.addedUserResponse

import com.google.gson.annotations.SerializedName

data class AddedUserResp(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("UserID")
    var userID: Int,
)
