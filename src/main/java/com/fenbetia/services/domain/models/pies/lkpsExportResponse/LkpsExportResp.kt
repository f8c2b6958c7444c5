/*
 * Holds a Gson-parsed lkps export reply with its message, status code and lkps payload.
 */
package com.fenbetia.services.domain.models.pies.lkpsExportResponse

import com.google.gson.annotations.SerializedName

data class LkpsExportResp(
    @SerializedName("Message") var message: String,
    @SerializedName("Status") var status : Int,
    @SerializedName("lkps") var lkps: Lkps,

    )
