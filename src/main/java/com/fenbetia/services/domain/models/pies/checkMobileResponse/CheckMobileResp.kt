package com.fenbetia.services.domain.models.pies.checkMobileResponse

/**
 * With no annotations, renaming any property changes the JSON key it reads.
 */
data class CheckMobileResp(
    val Message: String,
    val Status: Int,
    val UserID: Int,
    val VerificationCode: Int
)
