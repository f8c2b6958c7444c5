/*
 * Reply listing requests; requestsList has no @SerializedName, so its JSON key is requestsList
 * itself.
 */
package com.fenbetia.services.domain.models.pies.requestListResp

import com.google.gson.annotations.SerializedName

data class RequestListResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    val requestsList: List<RequestDetails>
)
