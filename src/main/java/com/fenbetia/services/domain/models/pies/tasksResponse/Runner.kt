/*
 * Holds one runner, with Gson keys for ID, name, assigned number and acceptance status, plus a
 * local isSelected flag.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import com.google.gson.annotations.SerializedName

/**
 * isSelected sits in the primary constructor, so data-class equality and hashCode include it.
 */
data class Runner (
    @SerializedName("ID")
        var id: Int,

    @SerializedName("Name")
        var name: String? = null,

    @SerializedName("AssignedNumber")
        var assignedNumber: Int,

    @SerializedName("AcceptStatus")
        var acceptStatus: Int,

    @SerializedName("AcceptStatusText")
        var acceptStatusText: String? = null,
        var isSelected: Boolean = false)
