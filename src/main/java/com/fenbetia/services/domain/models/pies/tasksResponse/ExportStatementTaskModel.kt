/*
 * Holds one export-statement task as Gson reads it from server JSON keys, plus local fields for a
 * pending status, an attached release letter in several forms (base64, image Uri, PDF file) with
 * its extension and type, a note, and two error flags.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import android.net.Uri
import com.google.gson.annotations.SerializedName
import java.io.File

/**
 * As a data class, equals, hashCode and copy cover every property, including the local fields.
 */
data class ExportStatementTaskModel(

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

    // Local state, not part of the server response

    var tempStatus: Int = 0,
    var tempReleaseLetterFileBase64:String?=null,
    var tempReleaseLetterImageUri:Uri?=null,
    var tempReleaseLetterFileExtension: String ="",
    var tempReleaseLetterFilePDF: File?=null,
    var tempReleaseLetterFileType: String = "",

    var tempNote:String = "",


    var showAttachFileError:Boolean = false,
    var showTaskStatusError:Boolean = false,
)
