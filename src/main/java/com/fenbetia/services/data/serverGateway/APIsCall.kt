/*
 * Turns Retrofit suspend calls into ApiResult values. One form emits a loading state and then a
 * result through a LiveData on the IO dispatcher; the other returns a single result. Failed
 * responses are parsed as JSON ErrorResponse, and only the direct form maps 401 and localizes
 * exception messages.
 */
package com.fenbetia.services.data.serverGateway

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import com.fenbetia.services.R
import com.fenbetia.services.data.application.getStringByLocal
import com.fenbetia.services.domain.models.ApiResult
import com.fenbetia.services.domain.models.ErrorResponse
import kotlinx.coroutines.Dispatchers
import okhttp3.ResponseBody
import retrofit2.Response
import java.io.IOException

fun <T> loadDataAsLiveDataObject(request: suspend () -> Response<T>): LiveData<ApiResult<T>> {
	return liveData(Dispatchers.IO) {
		emit(ApiResult.loading())
		try {
			val response = request()
			// A successful status with a null body falls through to the error branch, which uses
			// the error body and status code.
			if (response.isSuccessful && response.body() != null)
				emit(ApiResult.success(response.body()!!))
			else
				getErrorResponse(response.errorBody()).let {
					emit(ApiResult.error(it.message, response.code(), it))
				}
		} catch (e: Exception) {
			// Code 0 marks a thrown exception rather than an HTTP status.
			emit(ApiResult.error(e.message, 0, null))
		}
	}
}

suspend fun <T> loadDataAsObject(request: suspend () -> Response<T>): ApiResult<T> {
	try {
		val response = request()
		try {
			if (response.isSuccessful && response.body() != null)
				return ApiResult.success(response.body()!!)
			// Checked before error parsing, so a 401 carries no ErrorResponse.
			if (response.code() == 401)
				return ApiResult.userNotAuthorized()
			getErrorResponse(response.errorBody()).let {
				return ApiResult.error(it.message, response.code(), it)
			}
		} catch (e: Exception) {
			return ApiResult.error(getErrorMsg(e), 0, null)
		}
	} catch (e: Exception) {
		return ApiResult.error(getErrorMsg(e), 0, null)
	}
}

fun getErrorResponse(body: ResponseBody?): ErrorResponse =
		try {
			// Any failure, including a missing body, falls back to an empty ErrorResponse.
			Gson().getAdapter(ErrorResponse::class.java).fromJson(body?.string())
		} catch (e: Exception) {
			ErrorResponse()
		}

fun getErrorMsg(e: Exception): String =
		when (e) {
			is IOException -> getStringByLocal(R.string.network_check_connection)
			is RuntimeException -> getStringByLocal(R.string.network_unexpected_response)
			else -> getStringByLocal(R.string.network_server_un_known_error)
		}
