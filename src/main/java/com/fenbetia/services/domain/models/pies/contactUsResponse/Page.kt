/*
 * Holds contact channels decoded by Gson: an email, a mobile number, and website and social links,
 * all optional except Lang.
 */
package com.fenbetia.services.domain.models.pies.contactUsResponse

import com.google.gson.annotations.SerializedName

/**
 * Lang has no SerializedName, so Gson reads it from a JSON key spelled exactly Lang.
 */
data class Page(
        @field:SerializedName("Email") val email: String? = null,
        @field:SerializedName("FacebookUrl") val facebookUrl: String? = null,
        @field:SerializedName("InstegramUrl") val instegramUrl: String? = null,
        val Lang: Int,
        @field:SerializedName("Mobile") val mobile: String? = null,
        @field:SerializedName("TwitterUrl") val twitterUrl: String? = null,
        @field:SerializedName("WebsiteUrl") val websiteUrl: String? = null,
        @field:SerializedName("YoutubeUrl") val youtubeUrl: String? = null)
