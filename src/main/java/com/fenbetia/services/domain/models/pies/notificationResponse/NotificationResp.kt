/*
 * Notification list reply: Gson fills List with NotificationDetails rows beside Message and
 * Status.
 */
package com.fenbetia.services.domain.models.pies.notificationResponse

import com.google.gson.annotations.SerializedName

data class NotificationResp(
        @SerializedName("List") val notificationList: List<NotificationDetails>,
        @SerializedName("Message") val message: String,
        @SerializedName("Status") val status: Int
)
