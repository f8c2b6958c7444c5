/*
 * Carries one driver's contact details, position and truck, which Gson decodes from capitalized
 * JSON keys; the "Long" key fills longitude.
 */
package com.fenbetia.services.domain.models.pies.trackRequestResponse

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriversTrackDetails(
    @SerializedName("DriverID")
    val driverID: Int,
    @SerializedName("DriverMobile")
    val driverMobile: String? = null,
    @SerializedName("DriverName")
    val driverName: String? = null,
    @SerializedName("Lat")
    val lat: Double? = null,
    @SerializedName("Long")
    val longitude: Double? = null,
    @SerializedName("TruckID")
    val truckID: Int,
    @SerializedName("TruckNumber")
    val truckNumber: String? = null,
    @SerializedName("ContainersPictures")
    val ContainersPictures: List<ContainerItem>? = null
) : Parcelable
