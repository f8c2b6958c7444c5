/*
 * Holds a Gson-parsed cost estimate reply: a status code, a message and the estimated cost as a
 * Float.
 */
package com.fenbetia.services.domain.models.pies.estimatedCostResponse

import com.google.gson.annotations.SerializedName

data class EstimatedCostResp(
        @SerializedName("Status")
        var status: Int,

        @SerializedName("Message")
        var message: String,

        @SerializedName("EstimatedCost")
        var estimatedCost: Float
)
