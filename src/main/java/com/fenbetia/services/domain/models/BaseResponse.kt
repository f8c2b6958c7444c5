/*
 * Gson fills status and message from the JSON keys Status and Message, which differ in case from
 * the property names.
 */
package com.fenbetia.services.domain.models

import com.google.gson.annotations.SerializedName

data class BaseResponse(
    @SerializedName(value = "Status")
    var status: Int,
    @SerializedName(value = "Message")
    var message: String,
)
