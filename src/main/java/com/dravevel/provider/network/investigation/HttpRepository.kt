/*
 * Builds the Retrofit service for the survey API. Each HttpRepository reads
 * BaseApplication.baseUrl when it is constructed and makes a new service, while all instances
 * share one OkHttpClient. Replies are parsed with Gson and returned as RxJava 2 Observables.
 */
package com.dravevel.provider.network.investigation

import com.dravevel.baselib.base.BaseApplication
import com.dravevel.baselib.utils.SPUtils
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory

class HttpRepository {
    val service: InvestigationService = Retrofit.Builder()
        .baseUrl(BaseApplication.baseUrl)
        .client(client)
        .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
        .addConverterFactory(GsonConverterFactory.create())
        .build().create(InvestigationService::class.java)

    companion object {
        // Every call carries the stored token, as commitSubmit sends it.
        private val client = OkHttpClient.Builder().addInterceptor {
            // The token is read from preferences on every request, so a token saved after the
            // client was built is still sent.
            it.proceed(it.request().newBuilder()
                .addHeader("Authorization", "Bearer ${SPUtils.getInstance().getString("token")}").build())
        }.build()
    }
}
