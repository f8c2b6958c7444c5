/*
 * Checks how the app's repository turns server answers into ApiResult values. A successful login
 * carries the parsed body, and a 404 carries its message and error body. A 401 becomes the
 * not-authorized result, and a refused connection becomes a network error with status 0 and no
 * body. Each case builds a fresh Retrofit client through call, which points api.base.url at the
 * chosen address only while the client is built and the request runs.
 */
package com.fenbetia.services

import com.fenbetia.services.AppTestSupport.server
import com.fenbetia.services.data.di.WebServiceClientModule
import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.repositories.TahweelaDataRepository
import com.fenbetia.services.domain.models.ApiResult
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.net.ServerSocket

/** The rules of data/serverGateway/APIsCall.kt (loadDataAsObject), through the app's repository against the stand-in. */
@RunWith(RobolectricTestRunner::class)
class ApiCallTest {

    @Before
    fun resetServer() = server.reset()

    /** The app's repository on its own Retrofit client, built for [baseUrl]. */
    private fun <T> call(baseUrl: String = server.baseUrl(), request: suspend TahweelaDataRepository.() -> ApiResult<T>): ApiResult<T> {
        // The @Before reset has already started the lazy server, which sets this property, so
        // there is a saved value to restore.
        val saved = System.getProperty("api.base.url")
        System.setProperty("api.base.url", baseUrl)
        try {
            val api = WebServiceClientModule.getApiService(GlobalPreferences(AppTestSupport.app))
            return runBlocking { TahweelaDataRepository(api).request() }
        } finally {
            System.setProperty("api.base.url", saved)
        }
    }

    private val login = hashMapOf<String, Any>("Type" to 3, "Mobile" to "+201000000001", "Password" to "reqmain123", "Lang" to 2)

    @Test
    fun aSuccessCarriesTheBodyAndAnErrorCarriesTheErrorBody() {
        val ok = call { loginUser(login) }
        assertEquals(1, ok.status)
        assertEquals("Ahmed Requester", ok.data!!.userObject.userName)

        // Only the path prefix changes, so the stub server itself answers with its 404 path
        // message.
        val notFound = call(server.baseUrl().replace("/api/", "/no-api/")) { loginUser(login) }
        assertEquals(ApiResult.error("Paths start with /api/", 404, notFound.errorResponse), notFound)
        assertEquals("404", notFound.errorResponse!!.status)
    }

    @Test
    fun http401IsNotAuthorizedAndATransportFailureIsANetworkError() {
        assertEquals(ApiResult.userNotAuthorized(), call { getUserProfile(1, 3, 2) })   // no token saved

        // Binding port 0 takes a free port, and closing it at once leaves nothing listening there,
        // so the call fails while connecting.
        val closedPort = ServerSocket(0).use { it.localPort }
        val failed = call("http://127.0.0.1:$closedPort/api/") { loginUser(login) }
        assertEquals(ApiResult.error(AppTestSupport.app.getString(R.string.network_check_connection), 0, null), failed)
    }
}
