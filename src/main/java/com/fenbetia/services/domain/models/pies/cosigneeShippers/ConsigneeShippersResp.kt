/*
 * Models a Gson-decoded reply that lists consignees as BaseLkpsModel entries alongside a message
 * and status.
 */
package com.fenbetia.services.domain.models.pies.cosigneeShippers

import com.google.gson.annotations.SerializedName
import com.fenbetia.services.domain.models.pies.lkpsExportResponse.BaseLkpsModel

/**
 * consigneeList may be null, so callers must check it before iterating.
 */
data class ConsigneeShippersResp(@SerializedName("Message") var message: String,
                                 @SerializedName("Status") var status: Int,
                                 @SerializedName("ConsigneeList") var consigneeList: List<BaseLkpsModel>? = null
)
