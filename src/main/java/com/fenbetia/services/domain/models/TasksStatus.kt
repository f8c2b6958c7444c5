/*
 * Lint annotation that limits an Int to the five task status constants, valued one to five.
 */
package com.fenbetia.services.domain.models

import androidx.annotation.IntDef

@IntDef(TASK_ACTIVE ,TASK_RESERVE ,TASK_IN_PROGRESS,TASK_DONE,TASK_CLOSED)

@Retention(AnnotationRetention.SOURCE)
annotation class TasksStatus
