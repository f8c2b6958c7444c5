/*
 * Gson maps the JSON keys Message, ID and Status onto these fields, matched by name.
 */
package com.fenbetia.services.domain.models.pies.priceOwnerListResp

import com.google.gson.annotations.SerializedName

data class AddPriceOwnerResp(
    @SerializedName("Message") val message: String,
    @SerializedName("ID") val id: Int,
    @SerializedName("Status") val status: Int
)
