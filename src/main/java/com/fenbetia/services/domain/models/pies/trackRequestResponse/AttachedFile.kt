/*
 * Gson maps the "AttachFile" and "AttachFileExtension" JSON keys onto this pair of read-only
 * strings.
 */
package com.fenbetia.services.domain.models.pies.trackRequestResponse

import com.google.gson.annotations.SerializedName

data class AttachedFile(
    @SerializedName("AttachFile")
    val attachFile: String,
    @SerializedName("AttachFileExtension")
    val attachFileExtension: String
)
