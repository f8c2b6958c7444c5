/*
 * Holds one driver from the task's Drivers list, pairing ID and Name with an unannotated
 * isSelected flag that starts false.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import com.google.gson.annotations.SerializedName

data class Drivers (
    @SerializedName("ID")
    var id: Int,
    @SerializedName("Name")
    var name: String?= null,
    var isSelected:Boolean = false
    )
