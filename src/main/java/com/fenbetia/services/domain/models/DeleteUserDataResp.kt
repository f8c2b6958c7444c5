/*
 * Same shape as BaseResponse: Gson maps the capitalised Status and Message keys onto these two
 * fields.
 */
package com.fenbetia.services.domain.models

import com.google.gson.annotations.SerializedName

data class DeleteUserDataResp(
    @SerializedName(value = "Status")
    var status: Int,
    @SerializedName(value = "Message")
    var message: String
)
