/*
 * Source-only annotation for request type values; it lists no allowed constants.
 */
package com.fenbetia.services.domain.models

@Retention(AnnotationRetention.SOURCE)
annotation class RequestType
