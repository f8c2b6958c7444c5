/*
 * Describes a tracked request as read from a JSON response, with Gson annotations naming the key
 * that fills each property. The id, language, request type, status code and the two counts are
 * plain numbers. Receipts, status letters, driver track points, container pictures and five stage
 * lists of StatusDetails sit in nullable fields, which stay null when their key is absent. Some
 * Kotlin names differ from their keys, such as attachedFiles for StatusLetters and longitude for
 * Long.
 */
package com.fenbetia.services.domain.models.pies.trackRequestResponse

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.uploadDriverImageContainerResp.ImageContainerDriver

/**
 * Gson matches JSON by the SerializedName strings, not by property names, so renaming a property
 * keeps parsing intact but editing a key string breaks it. Several parameters have no default, so
 * Gson may build the object without this constructor, and a missing key can then leave even a
 * non-null field at zero or null.
 */
data class RequestTrackModel(
        @SerializedName("DriverReceipts")
        val driverReceipts: List<AttachedFile>? = null,

        @SerializedName("DriverReceiptsCount")
        val driverReceiptsCount: Int,

        @SerializedName("ID")
        val id: Int,

        @SerializedName("Lang")
        val lang: Int,

        @SerializedName("RequestType")
        val requestType: Int,

        @SerializedName("Status")
        val statusCode: Int,

        @SerializedName("StatusLetters")
        val attachedFiles: List<AttachedFile>? = null,

        @SerializedName("StatusLettersCount")
        val statusLettersCount: Int,

        @SerializedName("StatusText")
        val statusText: String?=null,

        @SerializedName("StatusDate")
        val statusDate: String?=null,

        @SerializedName("Lat")
        val lat: Double? = null,

        @SerializedName("Long")
        val longitude: Double? = null,

        @SerializedName("DriversTrack")
        var driversTrackList: List<DriversTrackDetails>?= null,

        @SerializedName("BookingNumber")
        var bookingNumber: String?= null,

        @SerializedName("BillOfLading")
        var billOfLading: String?= null,

        @SerializedName("StatusRequestSentObj")
        var statusRequestSentObj: List<StatusDetails>?= null,
        @SerializedName("StatusOperationObj")
        var statusOperationObj: List<StatusDetails>?= null,
        @SerializedName("StatusDriverObj")
        var statusDriverObj: List<StatusDetails>?= null,
        @SerializedName("StatusRunnerObj")
        var statusRunnerObj: List<StatusDetails>?= null,
        @SerializedName("StatusDoneObj")
        var statusDoneObj: List<StatusDetails>?= null,

        @SerializedName("ContainerPicturesUplodedByDriverOnStart")
        var containerPicturesUplodedByDriverOnStart: List<ImageContainerDriver>?= null,

        @SerializedName("ContainerPicturesUplodedByDriverOnEnd")
        var containerPicturesUplodedByDriverOnEnd: List<ImageContainerDriver>?= null,
)
