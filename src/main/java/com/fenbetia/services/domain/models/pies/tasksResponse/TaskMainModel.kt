/*
 * Holds the task payload Gson decodes from JSON. Each plural key fills a list of task or resource
 * models. Each singular key (AssignDriver, ContainerPicture, ExportStatement, ReleaseLetter) fills
 * one model of the same type as its matching list. A key missing from the JSON leaves its nullable
 * property null.
 */
package com.fenbetia.services.domain.models.pies.tasksResponse

import com.google.gson.annotations.SerializedName

/**
 * Lang has no SerializedName, so Gson binds it to the JSON key spelled exactly "Lang".
 */
data class TaskMainModel constructor(
    @SerializedName("ExportStatements") var exportStatementTasksList: List<ExportStatementTaskModel>? = null,
    @SerializedName("ReleaseLetters") var releaseLettersTasksList: List<ReleaseLetterTaskModel>? = null,
    @SerializedName("ContainerPictures") var containerPicturesTasksList: List<ContainerPicturesTaskModel>? = null,
    @SerializedName("AssignDrivers") var assignTrucksTaskList: List<DriverTaskModel>? = null,
    @SerializedName("RunnerList") var runnerList: List<Runner>? = null,
    @SerializedName("DriversList") var driversList: List<Drivers>? = null,
    @SerializedName("TrucksList") var trucksList: List<TruckDetailsInTasks>? = null,
    val Lang: Int,
    @SerializedName("IsCompanyMersic") var isCompanyMersic: Boolean? = null,

    @SerializedName("AssignDriver")
    var assignDriverTaskModel: DriverTaskModel? = null,
    @SerializedName("ContainerPicture")
    var containerPicturesTaskModel: ContainerPicturesTaskModel? = null,
    @SerializedName("ExportStatement")
    var exportStatementTaskModel: ExportStatementTaskModel? = null,
    @SerializedName("ReleaseLetter")
    var releaseLetterTaskModel: ReleaseLetterTaskModel? = null


)
{
}
