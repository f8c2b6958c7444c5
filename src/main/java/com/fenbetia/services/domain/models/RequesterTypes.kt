/*
 * Source-only lint annotation that limits an Int to the six role constants, whose values run from
 * one to six.
 */
package com.fenbetia.services.domain.models

import androidx.annotation.IntDef

@IntDef(MAIN_REQUESTER_ROLE, SUB_REQUESTER_ROLE, MAIN_RUNNER_ROLE, MAIN_DRIVER_ROLE, SUB_DRIVER_ROLE, SUB_RUNNER_ROLE)

@Retention(AnnotationRetention.SOURCE)
annotation class RequesterTypes
