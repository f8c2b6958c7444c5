/*
 * Holds one titled value from a tracking stage's status list, read from JSON by Gson.
 */
package com.fenbetia.services.domain.models.pies.trackRequestResponse

import com.google.gson.annotations.SerializedName

data class StatusDetails
(
        @SerializedName("ValueType")
        val valueType: Int,
        @SerializedName("Title")
        val title: String?=null,
        @SerializedName("Value")
        val value: String?=null
)
