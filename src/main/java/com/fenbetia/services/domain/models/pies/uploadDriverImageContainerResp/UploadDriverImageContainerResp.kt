/*
 * Gson-mapped reply to a driver container-image upload: a status code, an optional message and an
 * optional list of ImageContainerDriver records.
 */
package com.fenbetia.services.domain.models.pies.uploadDriverImageContainerResp

import com.google.gson.annotations.SerializedName

data class UploadDriverImageContainerResp(
    @SerializedName("Status")
    var status: Int,
    @SerializedName("Message")
    var message: String? = null,
    @SerializedName("ContainerPicturesUplodedByDriver")
    var containerPicturesUplodedByDriver: List<ImageContainerDriver>? = null
)
