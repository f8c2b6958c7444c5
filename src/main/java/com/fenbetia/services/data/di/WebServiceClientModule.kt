/*
 * Builds the Retrofit APIServices client: getApiService resolves the base URL, adds Gson
 * conversion and attaches an OkHttp client from httpClient. That client sets long timeouts, then
 * runs a header interceptor that reads login state from GlobalPreferences on each request, then a
 * logging interceptor.
 */
package com.fenbetia.services.data.di

import com.fenbetia.services.data.preferences.GlobalPreferences
import com.fenbetia.services.data.serverGateway.APIServices
import com.fenbetia.services.data.serverGateway.URls
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent
import java.util.concurrent.TimeUnit
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

@InstallIn(SingletonComponent::class)
@Module
object WebServiceClientModule {

    private var retrofit: Retrofit? = null

    @Provides
    fun getApiService(globalPreferences: GlobalPreferences): APIServices {
        return Retrofit.Builder()
            .baseUrl(System.getProperty("api.base.url") ?: URls.BASE_URL)
            .addConverterFactory(GsonConverterFactory.create())
            .client(httpClient(globalPreferences))
            .build().create(APIServices::class.java)
    }

    @Provides
    fun httpClient(globalPreferences: GlobalPreferences): OkHttpClient {

        return OkHttpClient.Builder()
            .readTimeout(1, TimeUnit.MINUTES)
            .writeTimeout(2, TimeUnit.MINUTES)
            .connectTimeout(2, TimeUnit.MINUTES)
            .addInterceptor(headerInterceptor(globalPreferences))
            .addInterceptor(loggingInterceptor())
            .build()
    }

    @Provides
    fun loggingInterceptor(): HttpLoggingInterceptor {
        val logging = HttpLoggingInterceptor()
        // Level NONE means nothing is logged even though the interceptor stays in the chain.
        logging.level = HttpLoggingInterceptor.Level.NONE
        return logging
    }

    // Adds the bearer token to requests marked with the Has-Authentication header
    private fun headerInterceptor(globalPreferences: GlobalPreferences): Interceptor {
        return Interceptor { chain ->
            var request = chain.request()

            if (request.header("Has-Authentication") != null) {
                // Without a logged-in status and stored user data the request proceeds unchanged,
                // with no Authorization header.
                if (globalPreferences.loginStatus && globalPreferences.userData != null) {
                    request = request.newBuilder()
                        .addHeader(
                            "Authorization",
                            "Bearer ${globalPreferences.userData!!.token}"
                        )
                        .build()
                }
            }

            chain.proceed(request)
        }
    }

}
