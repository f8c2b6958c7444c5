/*
 * Response to adding driver bills, carrying a status code, a message and an optional list of
 * Receipt entries.
 */
package com.fenbetia.services.domain.models.pies.driverAddBillResponse

import com.google.gson.annotations.SerializedName

data class DriverAddBillsResp(
    @SerializedName("Message")
    var message: String,

    @SerializedName("Receipts")
    var receipts: List<Receipt>? = null,

    @SerializedName("Status")
    var status: Int
)
