/*
 * Maps the same Message, Status and UserID JSON keys as AddedUserResp, but into its own type.
 */
package com.fenbetia.services.domain.models.pies.addedUserResponse

import com.google.gson.annotations.SerializedName

data class EditUserResponse(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("UserID")
    var userID: Int,
)
