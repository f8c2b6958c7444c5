/*
 * Holds the registration reply Gson builds from JSON, each capitalised server key mapped to a
 * property by @SerializedName.
 */
package com.fenbetia.services.domain.models.pies.registerResponse

import com.google.gson.annotations.SerializedName

data class RegisterResp
    (
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("UserID")
    var userID: Int,
    @SerializedName("VerificationCode")
    var verificationCode: String
)
