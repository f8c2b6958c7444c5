/*
 * Wraps a request's outcome in one immutable value whose status number tells its state, with data,
 * message, request code and error details set only where that state uses them.
 */
package com.fenbetia.services.domain.models

/**
 * The out variance lets ApiResult<Nothing> from the non-success factories stand wherever any
 * ApiResult<T> is expected.
 */
data class ApiResult<out T>(
    val status: Int,
    val data: T? = null,
    val message: String? = null,
    val requestCode: Int = 0,
    val errorResponse: ErrorResponse? = null
) {

    /**
     * Status numbers: loading 0, success 1, error 2, not authorized 3, loading more 4.
     */
    companion object {
        fun loading(): ApiResult<Nothing> = ApiResult(status = 0)
        fun loadingMore(): ApiResult<Nothing> = ApiResult(status = 4)
        fun <T> success(data: T?): ApiResult<T> =
            ApiResult(status = 1, data = data)

        fun error(message: String?, requestCode: Int, errorResponse: ErrorResponse?): ApiResult<Nothing> =
            ApiResult(status = 2, message = message, requestCode = requestCode, errorResponse = errorResponse)

        fun userNotAuthorized(): ApiResult<Nothing> = ApiResult(status = 3)
    }
}
