/*
 * Gson model for a requester deletion reply that reads the JSON keys Message, Status and UserID
 * into read-only fields.
 */
package com.fenbetia.services.domain.models.pies.activateRequesterUserResponse

import com.google.gson.annotations.SerializedName

data class DeleteUserRequesterResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("UserID")
    val userID: Int
)
