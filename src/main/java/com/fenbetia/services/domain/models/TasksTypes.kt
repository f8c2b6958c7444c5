/*
 * Lint annotation that limits an Int to the four task type constants, valued one to four.
 */
package com.fenbetia.services.domain.models

import androidx.annotation.IntDef

@IntDef(TASK_TYPE_DRIVERS,TASK_TYPE_IMAGE_CONTAINER,TASK_TYPE_RELEASE_LETTER ,TASK_TYPE_EXPORT_STATEMENT)

@Retention(AnnotationRetention.SOURCE)
annotation class TasksTypes
