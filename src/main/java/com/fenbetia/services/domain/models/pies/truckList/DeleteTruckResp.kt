/*
 * Gson fills message and status from the capitalised JSON keys Message and Status.
 */
package com.fenbetia.services.domain.models.pies.truckList

import com.google.gson.annotations.SerializedName

data class DeleteTruckResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int
)
