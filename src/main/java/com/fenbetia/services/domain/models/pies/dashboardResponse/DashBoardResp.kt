package com.fenbetia.services.domain.models.pies.dashboardResponse

import com.google.gson.annotations.SerializedName

/*
* data class for the dashboard api response
* @param message is the string response returned by the  @SerialName: "Message"
* @param status is the int response returned by the  @SerialName: "Status"
* @param chartList as list of objects returned in json array req  @SerialName: "chartList"
* */

data class DashBoardResp(

    @SerializedName("Message")
    val message: String,
    @SerializedName("Status")
    val status : Int,
    val chartList : List<ChartDetails>
)
