/*
 * Truck count for a date; Gson uses the property names as JSON keys.
 */
package com.fenbetia.services.domain.models.pies.requestListResp

data class Truck  (
    val NumberOfTrucks: Int ,
    val TruckDate: String

)
