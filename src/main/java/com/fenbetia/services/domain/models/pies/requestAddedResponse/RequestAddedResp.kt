/*
 * Gson reads this reply to adding a request: the new RequestID plus Status and Message.
 */
package com.fenbetia.services.domain.models.pies.requestAddedResponse

import com.google.gson.annotations.SerializedName

data class RequestAddedResp
    (
    @SerializedName("RequestID")
    var requestID: Int,
    @SerializedName("Status")
    var status: Int,
    @SerializedName("Message")
    var message: String,

    )
