/*
 * Holds a page's nullable Content text and its integer Lang value, parsed from JSON.
 */
package com.fenbetia.services.domain.models.pies.appInfoResponse

import com.google.gson.annotations.SerializedName

data class Page(
    @SerializedName("Content")
    val content: String? = null,
    @SerializedName("Lang")
    val lang: Int
)
