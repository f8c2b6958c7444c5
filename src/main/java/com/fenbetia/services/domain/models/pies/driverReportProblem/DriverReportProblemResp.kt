/*
 * Holds a Gson-parsed reply to a driver problem report, carrying its status code and message.
 */
package com.fenbetia.services.domain.models.pies.driverReportProblem

import com.google.gson.annotations.SerializedName

data class DriverReportProblemResp(
        @SerializedName("Status")
        var status: Int,
        @SerializedName("Message")
        var message: String
)
