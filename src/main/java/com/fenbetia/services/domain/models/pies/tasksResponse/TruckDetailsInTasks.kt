/*
 * Describes one TrucksList entry, pairing the truck's ID and number with its driver's ID and name
 * and an optional type.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import com.google.gson.annotations.SerializedName

/**
 * isSelected has no SerializedName, so Gson fills it only from a key named "isSelected".
 */
data class TruckDetailsInTasks constructor(
    @SerializedName("ID")
    var id: Int,
    @SerializedName("TruckNumber")
    var truckNumber: String? = null,
    @SerializedName("DriverID")
    var driverID: Int,
    @SerializedName("DriverName")
    var driverName: String? = null,
    @SerializedName("TruckType")
    var truckType: Int?,
    var isSelected: Boolean
) {
}
