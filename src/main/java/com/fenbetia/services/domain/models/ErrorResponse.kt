/*
 * Every field is a nullable String that defaults to null, so any subset of them can be set.
 */
package com.fenbetia.services.domain.models

data class ErrorResponse(
    var status: String? = null,
    var message: String? = null,
    var error: String? = null,
    var result: String? = null
)
