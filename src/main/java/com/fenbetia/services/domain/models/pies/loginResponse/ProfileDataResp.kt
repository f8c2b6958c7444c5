/*
 * Profile reply shaped like the login reply, except Gson reads its user from the capitalized User
 * key.
 */
package com.fenbetia.services.domain.models.pies.loginResponse

import com.google.gson.annotations.SerializedName

data class ProfileDataResp(
    @SerializedName("Message") var message: String,
    @SerializedName("Status") var status : Int,
    @SerializedName("User") var userObject: UserDataObject,

    )
