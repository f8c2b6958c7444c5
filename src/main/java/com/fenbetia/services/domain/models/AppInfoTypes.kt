/*
 * A marker annotation with no members, kept only in source and dropped at compile time.
 */
package com.fenbetia.services.domain.models

@Retention(AnnotationRetention.SOURCE)
annotation class AppInfoTypes
