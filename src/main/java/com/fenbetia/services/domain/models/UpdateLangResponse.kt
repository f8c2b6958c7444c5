/*
 * Gson model for a language update reply, mapping the capitalised JSON keys Status and Message.
 */
package com.fenbetia.services.domain.models

import com.google.gson.annotations.SerializedName

data class UpdateLangResponse(
    @SerializedName("Status")

     var status: Int,
    @SerializedName("Message")

    var message: String)
