/*
 * Builds Retrofit service proxies on Url.BASE_URL with Gson, sharing one static builder and
 * Retrofit instance. The first createService call adds a BASIC-level logging interceptor to the
 * OkHttp client and rebuilds Retrofit with it, and later calls reuse that instance.
 */
package com.seldevex.mypayslip.classes;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class ServiceGenerator {
    private static final String BASE_URL = Url.BASE_URL;
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(BASE_URL)
            .addConverterFactory(GsonConverterFactory.create());

    private static Retrofit retrofit = builder.build();

    private static HttpLoggingInterceptor loggingInterceptor =
            new HttpLoggingInterceptor()
                    .setLevel(HttpLoggingInterceptor.Level.BASIC);

    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder();

    public static  <S> S createService(Class<S> serviceClass) {
        // The contains check stops the interceptor from being added twice, so Retrofit is rebuilt
        // only on the first call.
        if (!httpClient.interceptors().contains(loggingInterceptor)) {
            httpClient.addInterceptor(loggingInterceptor);
            builder.client(httpClient.build());
            retrofit = builder.build();
        }
        return retrofit.create(serviceClass);
    }
}
