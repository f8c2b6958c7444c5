/*
 * Lint annotation for result states; SUCCESS, AUTHORIZED and FILES all equal one.
 */
package com.fenbetia.services.domain.models

import androidx.annotation.IntDef

@IntDef(LOADING, SUCCESS, ERROR, AUTHORIZED, UNAUTHORIZED,FILES)

@Retention(AnnotationRetention.SOURCE)
annotation class Status
