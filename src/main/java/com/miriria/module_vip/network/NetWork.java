/*
 * Builds the Retrofit client for the server API and keeps one NetWorkApi instance for reuse.
 * getApi creates that instance on its first call, using BASE_API. Each Retrofit from getRetrofit
 * gets its own OkHttpClient with 10-second timeouts, the shared Gson and RxJava factories, and
 * LogInterceptor. LogInterceptor logs each request and rewrites each response body through
 * NetWorkStringUtil.responseString before Gson parses it.
 */
package com.miriria.module_vip.network;

import com.miriria.base_self_innovate.base_network.NetWorkStringUtil;
import com.google.gson.Gson;

import app.common.core.utils.LogUtil;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import okhttp3.ResponseBody;

import retrofit2.CallAdapter;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class NetWork {
    public static final int DEFAULT_TIMEOUT = 10;
    public static NetWorkApi api;
    public static final Converter.Factory gsonConverterFactory = GsonConverterFactory.create(new Gson());
    public static final CallAdapter.Factory rxJavaCallAdapterFactory = RxJavaCallAdapterFactory.create();

    /**
     * Later calls return the cached instance, so talking to a different base URL needs getRetrofit
     * directly.
     */
    public static NetWorkApi getApi() {
        if (api == null) {
            Retrofit retrofit = getRetrofit(NetWorkApi.Api.BASE_API);
            api = retrofit.create(NetWorkApi.class);
        }
        return api;
    }

    public static Retrofit getRetrofit(String url) {
        Retrofit.Builder builder = new Retrofit.Builder();
        OkHttpClient.Builder httpBuilder = new OkHttpClient.Builder();
        httpBuilder.connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.readTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS);
        httpBuilder.addInterceptor(new LogInterceptor());
        return builder.client(httpBuilder.build())
                .baseUrl(url).
                        addConverterFactory(gsonConverterFactory)
                .addCallAdapterFactory(rxJavaCallAdapterFactory)
                .build();
    }

    public static class LogInterceptor implements Interceptor {

        private LogInterceptor() {
        }

        @Override
        public Response intercept(Chain chain) throws IOException {
            LogUtil.log("request:" + chain.request().toString());
            Response response = chain.proceed(chain.request());
            // A response body can be read only once, so once string() has consumed it, the
            // transformed text goes into a new body with the original content type, and that body
            // is what the rest of the chain sees.
            MediaType mediaType = response.body().contentType();
            String content = NetWorkStringUtil.responseString(response.body().string());
            if (response.body() != null) {
                ResponseBody body = ResponseBody.create(mediaType, content);
                return response.newBuilder().body(body).build();
            } else {
                return response;
            }
        }
    }
}
