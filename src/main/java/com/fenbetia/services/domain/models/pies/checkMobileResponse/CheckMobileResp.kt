/*
 * Holds a read-only Gson-parsed reply whose four properties map the Message, Status, UserID and
 * VerificationCode JSON keys.
 */
package com.fenbetia.services.domain.models.pies.checkMobileResponse

import com.google.gson.annotations.SerializedName

data class CheckMobileResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("UserID")
    val userID: Int,
    @SerializedName("VerificationCode")
    val verificationCode: Int
)
