/*
 * Builds Retrofit service proxies over one base URL with a Gson converter and 120-second connect,
 * read and write timeouts; each createService call builds a fresh client and Retrofit from the
 * shared static builders.
 */
package com.zalmetra.wav.net;

import com.zalmetra.wav.WavConstant;

import java.util.concurrent.TimeUnit;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * 专门用来创建Retrofit的类
 */
public class ServiceGenerator {

    /**
     * Read once at class load, when the Retrofit builder below parses it.
     */
    public static final String API_BASE_URL = WavConstant.WebUrl;
    private static OkHttpClient.Builder httpClient = new OkHttpClient.Builder()
            .connectTimeout(120, TimeUnit.SECONDS)
            .readTimeout(120, TimeUnit.SECONDS)
            .writeTimeout(120, TimeUnit.SECONDS);
    private static Retrofit.Builder builder = new Retrofit.Builder()
            .baseUrl(API_BASE_URL)
            .addConverterFactory(GsonConverterFactory.create());

    public static <S> S createService(Class<S> serviceClass) {
        Retrofit retrofit = builder.client(httpClient.build()).build();
        return retrofit.create(serviceClass);

    }
}
