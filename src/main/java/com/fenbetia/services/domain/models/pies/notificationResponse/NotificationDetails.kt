/*
 * Gson model of one notification row; Details, NotificationDate and Title are nullable Strings,
 * the other fields plain Ints.
 */
package com.fenbetia.services.domain.models.pies.notificationResponse

import com.google.gson.annotations.SerializedName

/**
 * TotalCountOfRows is read from each row, not from the wrapping list reply.
 */
data class NotificationDetails(
        @SerializedName("Details") val details: String? = null,
        @SerializedName("ID") val id: Int,
        @SerializedName("Lang") val lang: Int,
        @SerializedName("NotificationDate") val notificationDate: String? = null,
        @SerializedName("Title") val title: String? = null,
        @SerializedName("TotalCountOfRows") val totalCountOfRows: Int,
        @SerializedName("NotificationType") var notificationType: Int,
        @SerializedName("DestID") var destID: Int
)
