/*
 * Source-only lint annotation that limits an Int to the seven request status constants in
 * StatusKt.
 */
package com.fenbetia.services.domain.models

import androidx.annotation.IntDef

@IntDef(
    REQUEST_SENT_STATUS,
    OPERATION_STATUS,
    RUNNER_STATUS,
    DRIVER_STATUS,
    DONE_STATUS,
    REJECTED_STATUS,
    CANCEL_STATUS
)

@Retention(AnnotationRetention.SOURCE)
annotation class RequestStatus
