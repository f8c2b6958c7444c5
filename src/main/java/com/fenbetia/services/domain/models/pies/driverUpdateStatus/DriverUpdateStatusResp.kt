/*
 * Holds a Gson-parsed reply to a driver status update, carrying its status code and message.
 */
package com.fenbetia.services.domain.models.pies.driverUpdateStatus

import com.google.gson.annotations.SerializedName

data class DriverUpdateStatusResp(
        @SerializedName("Status")
        var status: Int,
        @SerializedName("Message")
        var message: String
)
