/*
 * Models a truck list reply: Gson maps its message, status, TruckDetails list, optional driver
 * list and driver role by key.
 */
package com.fenbetia.services.domain.models.pies.truckList

import com.google.gson.annotations.SerializedName

data class TruckListResp(
    @SerializedName("Message")
    var message: String,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("TruckList")
    var trucksList: List<TruckDetails>,
    @SerializedName("DriversList")
    var driversList: List<DriverItem>? = null,
    @SerializedName("DriverRole")
    var driverRole: Int
)
