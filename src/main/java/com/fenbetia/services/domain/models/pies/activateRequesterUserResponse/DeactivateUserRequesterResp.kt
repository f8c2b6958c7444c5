/*
 * Gson model for a requester deactivation reply, with the same Message, Status and UserID keys as
 * the activation reply.
 */
package com.fenbetia.services.domain.models.pies.activateRequesterUserResponse

import com.google.gson.annotations.SerializedName

data class DeactivateUserRequesterResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("UserID")
    val userID: Int
)
