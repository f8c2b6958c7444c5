/*
 * Driver record Gson reads from keys ID, Name and Mobile; Parcelize lets it pass through Bundles,
 * with mobile defaulting to null.
 */
package com.fenbetia.services.domain.models.pies.truckList

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class DriverItem(
    @SerializedName("ID")
    val id: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Mobile")
    val mobile: String? = null
) : Parcelable
