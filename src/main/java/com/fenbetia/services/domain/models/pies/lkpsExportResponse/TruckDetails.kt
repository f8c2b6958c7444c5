/*
 * Gson model pairing one TruckDate string with its NumberOfTrucks count.
 */
package com.fenbetia.services.domain.models.pies.lkpsExportResponse

import com.google.gson.annotations.SerializedName

data class TruckDetails(
        @SerializedName("TruckDate")
        var truckDate: String,
        @SerializedName("NumberOfTrucks")
        var numberOfTrucks: Int
)
