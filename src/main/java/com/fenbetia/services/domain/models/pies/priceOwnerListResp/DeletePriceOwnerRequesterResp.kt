/*
 * Gson maps the JSON keys Message, Status and ID onto these three read-only fields.
 */
package com.fenbetia.services.domain.models.pies.priceOwnerListResp

import com.google.gson.annotations.SerializedName

data class DeletePriceOwnerRequesterResp(
    @SerializedName("Message") val message: String,
    @SerializedName("Status") val status: Int,
    @SerializedName("ID") val id: Int
)
