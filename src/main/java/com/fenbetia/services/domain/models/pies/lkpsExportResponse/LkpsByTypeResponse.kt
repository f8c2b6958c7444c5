/*
 * Wraps a Gson-mapped reply holding a message, an integer status and one nullable lookup list.
 */
package com.fenbetia.services.domain.models.pies.lkpsExportResponse

import com.google.gson.annotations.SerializedName

data class LkpsByTypeResponse(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("LkpsList")
    var lkps: List<BaseLkpsModel>? = null
)
