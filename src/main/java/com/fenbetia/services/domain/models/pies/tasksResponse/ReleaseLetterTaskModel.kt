/*
 * Holds one release-letter task as Gson maps it from JSON keys such as "AttachFile", "Status" and
 * "ExecutionCount". It also carries fields without @SerializedName, which Gson matches by their
 * own names: pending status, note and attachment data (Base64 text, image Uri, PDF File), and two
 * error flags.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * Only id, status, executionCount and assignedByMe lack defaults and must be passed. Every other
 * property starts as null, "", 0 or false, and all stay mutable.
 */
data class ReleaseLetterTaskModel(
    @SerializedName("AttachFile")
    var attachFile: String? = null,

    @SerializedName("AttachFileExtension")
    var attachFileExtension: String? = null,

    @SerializedName("AttachName")
    var attachName: String? = null,

    @SerializedName("ID")
    var id: Int,

    @SerializedName("Notes")
    var notes: String? = null,

    @SerializedName("Status")
    var status: Int,

    @SerializedName("StatusText")
    var statusText: String? = null,

    @SerializedName("ExecutionDate")
    var executionDate: String? = null,

    @SerializedName("ExecutionCount")
    var executionCount: Int,

    @SerializedName("AssignedByMe")
    var assignedByMe: Boolean,

    var tempStatus: Int = 0,
    var tempReleaseLetterFileBase64: String? = null,
    var tempReleaseLetterImageUri: Uri? = null,
    var tempReleaseLetterFileExtension: String = "",
    var tempReleaseLetterFilePDF: File? = null,
    var tempReleaseLetterFileType: String = "",
    var tempNote: String = "",


    var showAttachFileError: Boolean = false,
    var showTaskStatusError: Boolean = false
)
