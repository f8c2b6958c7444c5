/*
 * Holds a Gson-mapped response made of lookup lists, each a nullable list of BaseLkpsModel read
 * from the JSON key named in its SerializedName annotation, plus three single values: an Int
 * language, a Float estimated cost and a contract flag. Only the annotation strings link
 * properties to the payload, so a property can be renamed freely, but changing a key string stops
 * that field from being filled.
 */
package com.fenbetia.services.domain.models.pies.lkpsExportResponse

import com.google.gson.annotations.SerializedName

/**
 * Every list defaults to null, so readers must handle a missing list. lang, estimatedCost and
 * hasContract have no default, so Kotlin code building this must pass all three.
 */
data class Lkps(
        @SerializedName("Container_Requesters")
        var containerRequesters: List<BaseLkpsModel>? = null,

        @SerializedName("ContainersTypes")
        var containersTypes : List<BaseLkpsModel>? = null,

        @SerializedName("Generators_Left_Off_Location")
        var generators_Left_Off_Location :List<BaseLkpsModel>? = null,

        @SerializedName("Generators_Left_On_Location")
        var generators_Left_On_Location :List<BaseLkpsModel>? = null,

        @SerializedName("Genest_Vendors")
        var genestVendors :List<BaseLkpsModel>? = null,

        @SerializedName("SpecialRequests")
        var specialRequests :List<BaseLkpsModel>? = null,

        @SerializedName("Lang")
        var lang :Int,

        @SerializedName("Loading_Weights")
        var loadingWeights : List<BaseLkpsModel>? = null,


        @SerializedName("Release_Ports")
        var releasePorts :List<BaseLkpsModel>? = null,

        @SerializedName("Loading_Ports")
        var loadingPorts :List<BaseLkpsModel>? = null,

        @SerializedName("Shipping_lines")
        var shippingLines :List<BaseLkpsModel>? = null,

        @SerializedName("EstimatedCost")
        var estimatedCost : Float ,


        @SerializedName("HasContract")
        var hasContract : Boolean ,

        @SerializedName("PriceOwners")
        var priceOwnersList : List<BaseLkpsModel >? = null,

        @SerializedName("BillinParties")
        var billingPartiesList  : List<BaseLkpsModel>? = null,

        @SerializedName("Gateway_Ports")
        var gatewayPortsList  : List<BaseLkpsModel>? = null,

        @SerializedName("Destinations")
        var destinationsList : List<BaseLkpsModel>? = null,

        @SerializedName("DropOff_PickUp")
        var dropOffPickUp  : List<BaseLkpsModel>? = null,

        @SerializedName("CustomProcedures")
        var customProceduresList  : List<BaseLkpsModel>? = null
)
