/*
 * One price owner record, read from JSON by Gson and passed between Android components as a
 * Parcelable.
 */
package com.fenbetia.services.domain.models.pies.priceOwnerListResp

import android.os.Parcelable

import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * Parcelize builds the parcel code from these constructor fields; status alone is a var, so it can
 * change after parsing.
 */
@Parcelize
data class PriceOwnerDetails(
    @SerializedName("CompanyID") val companyID: Int,
    @SerializedName("ID") val id: Int,
    @SerializedName("IsOwner") val isOwner: Boolean,
    @SerializedName("Lang") val lang: Int,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("NameEn") val nameEn: String? = null,
    @SerializedName("NameAr") val nameAr: String? = null,
    @SerializedName("Status") var status: Int,
    @SerializedName("UserID") val userID: Int,
): Parcelable
