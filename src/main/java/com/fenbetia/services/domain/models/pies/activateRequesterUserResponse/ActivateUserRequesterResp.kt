/*
 * Gson model for a requester activation reply that maps the JSON keys Message, Status and UserID
 * onto read-only fields.
 */
package com.fenbetia.services.domain.models.pies.activateRequesterUserResponse

import com.google.gson.annotations.SerializedName

data class ActivateUserRequesterResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("UserID")
    val userID: Int
)
