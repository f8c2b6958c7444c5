/*
 * Holds one Gson-read lookup entry keyed by ID, Lang, Name and Title; lkpType uses its own field
 * name as the key, and isSelected defaults to false.
 */
package com.fenbetia.services.domain.models.pies.lkpsExportResponse

import com.google.gson.annotations.SerializedName

data class BaseLkpsModel(
        @SerializedName("ID")
        var id: Int,

        @SerializedName("Lang")
        var lang: Int,

        @SerializedName("Name")
        var name: String,

        @SerializedName("Title")
        var title: String,

        var lkpType: Int,

        var isSelected: Boolean = false
)
