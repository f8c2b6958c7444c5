/*
 * Holds the single constant base address for the server API.
 */
package com.fenbetia.services.data.serverGateway

object URls {

	const val BASE_URL = "https://api.backend.example/api/"
}
