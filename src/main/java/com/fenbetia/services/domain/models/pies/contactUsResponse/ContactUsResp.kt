/*
 * Models a Gson-decoded contact reply with optional Page details.
 */
package com.fenbetia.services.domain.models.pies.contactUsResponse

import com.google.gson.annotations.SerializedName

/**
 * page and addMessage lack SerializedName, so Gson matches them by their field names.
 */
data class ContactUsResp(@field:SerializedName("Message") var message: String,
                         @field:SerializedName("Status") var status: Int,
                         var page: Page? = null,
                         var addMessage: Boolean = false)
