/*
 * Gson-mapped reply holding a message, a status code and a list of UserDataObject users, each
 * declared non-null in Kotlin.
 */
package com.fenbetia.services.domain.models.pies.usersListResponse

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.loginResponse.UserDataObject

data class UsersListResp(
    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("UsersList")
    val usersList: List<UserDataObject>
)
