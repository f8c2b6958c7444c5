/*
 * Source-only lint annotation that limits an Int to the two runner-assignment task constants.
 */
package com.fenbetia.services.domain.models

import androidx.annotation.IntDef

@IntDef(ASSIGN_RUNNER_FOR_DRIVER, ASSIGN_RUNNER_FOR_IMAGE_CONTAINERS)

@Retention(AnnotationRetention.SOURCE)
annotation class TaskTypeOfAssignRunner
