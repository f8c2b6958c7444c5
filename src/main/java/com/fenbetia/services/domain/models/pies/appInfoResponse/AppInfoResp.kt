/*
 * Holds a Gson-parsed reply whose optional page stays null when the JSON omits it.
 */
package com.fenbetia.services.domain.models.pies.appInfoResponse

import com.google.gson.annotations.SerializedName

data class AppInfoResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    val page: Page? = null
)
