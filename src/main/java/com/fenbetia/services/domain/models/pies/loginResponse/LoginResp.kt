/*
 * Login reply parsed by Gson; its user key is lowercase, and Gson matches keys case-sensitively.
 */
package com.fenbetia.services.domain.models.pies.loginResponse

import com.google.gson.annotations.SerializedName

data class LoginResp(
    @SerializedName("Message") var message: String,
    @SerializedName("Status") var status : Int,
    @SerializedName("user") var userObject: UserDataObject,

)
