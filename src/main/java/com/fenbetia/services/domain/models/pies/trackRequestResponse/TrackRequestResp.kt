/*
 * Gson fills these three fields from the JSON keys Message, Status and requestTrackModel, matched
 * exactly as written.
 */
package com.fenbetia.services.domain.models.pies.trackRequestResponse

import com.google.gson.annotations.SerializedName

data class TrackRequestResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("requestTrackModel")
    val requestTrackModel: RequestTrackModel
)
