/*
 * One receipt in a bill response: a numeric ID plus an optional attached file, its extension and
 * notes, each read by Gson from its JSON key.
 */
package com.fenbetia.services.domain.models.pies.driverAddBillResponse

import com.google.gson.annotations.SerializedName

data class Receipt  (

    @SerializedName("ID")
    var id: Int,
    @SerializedName("AttachFile")
    var attachFile: String? = null,
    @SerializedName("AttachFileExtension")
    var attachFileExtension: String? = null,
    @SerializedName("Notes")
    var note: String? = null,
)
