/*
 * Pairs a nullable DataList of PriceOwnerDetails with the reply's Message and Status, all mapped
 * by Gson.
 */
package com.fenbetia.services.domain.models.pies.priceOwnerListResp

import com.google.gson.annotations.SerializedName

data class PriceOwnerListResp(
    @SerializedName("DataList") val dataList: List<PriceOwnerDetails>?=null,
    @SerializedName("Message") val message: String,
    @SerializedName("Status") val status: Int,
)
