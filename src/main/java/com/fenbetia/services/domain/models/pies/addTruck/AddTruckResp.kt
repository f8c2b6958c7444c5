/*
 * Holds a Gson-parsed reply; message and status are mutable, while UserID and VerificationCode are
 * read-only.
 */
package com.fenbetia.services.domain.models.pies.addTruck

import com.google.gson.annotations.SerializedName

data class AddTruckResp(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    val UserID: Int,
    val VerificationCode: Int
)
