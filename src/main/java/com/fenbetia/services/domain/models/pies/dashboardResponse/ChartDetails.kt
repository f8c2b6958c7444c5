/*
 * One dashboard chart entry: a count and an optional title, filled by Gson from JSON keys.
 */
package com.fenbetia.services.domain.models.pies.dashboardResponse

import com.google.gson.annotations.SerializedName

data class ChartDetails(
    @SerializedName("Count")
    val count : Int,

    @SerializedName("Tilte")
    val title : String? = null
)
