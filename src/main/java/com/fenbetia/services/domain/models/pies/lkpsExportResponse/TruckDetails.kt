package com.fenbetia.services.domain.models.pies.lkpsExportResponse

/**
 * No SerializedName here, so Gson matches the JSON keys to these exact property names, capitals
 * included.
 */
data class TruckDetails(
        var TruckDate: String,
        var NumberOfTrucks: Int
)
