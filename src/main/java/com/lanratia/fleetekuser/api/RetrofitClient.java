/*
 * Lazily builds one shared Retrofit instance and keeps it in a static field. The first
 * createRetrofit call builds it with the ServerConfig base URL, an OkHttp client with 30-second
 * timeouts and full body logging, scalar then Gson converters, and an RxJava2 call adapter. Later
 * calls return the stored instance. setRetrofit can replace it, and setting it to null makes the
 * next createRetrofit build a fresh one.
 */
package com.lanratia.fleetekuser.api;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import com.lanratia.fleetekuser.server.ServerConfig;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

import java.util.concurrent.TimeUnit;

public final class RetrofitClient {
    private static Retrofit retrofit;
    /**
     * The public constructor that takes a DefaultConstructorMarker only calls the private one.
     */
    public static final RetrofitClient.RetrofitFactory factory = new RetrofitClient.RetrofitFactory(null);

    public static final Retrofit getRetrofit() {
        return retrofit;
    }

    public static final void setRetrofit(Retrofit value) {
        retrofit = value;
    }

    public static final class RetrofitFactory {
        private final OkHttpClient buildOkHttpClient() {
            HttpLoggingInterceptor loggingInterceptor = new HttpLoggingInterceptor();
            // BODY level logs the headers and the full request and response bodies of every call.
            loggingInterceptor.setLevel(HttpLoggingInterceptor.Level.BODY);
            OkHttpClient.Builder clientBuilder = new OkHttpClient.Builder();
            clientBuilder.connectTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.readTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.writeTimeout(30L, TimeUnit.SECONDS);
            clientBuilder.addInterceptor(loggingInterceptor);
            OkHttpClient client = clientBuilder.build();
            Intrinsics.checkNotNullExpressionValue(client, "OkHttpClient.Builder()\n \u2026                 .build()");
            return client;
        }

        public final Retrofit createRetrofit() {
            GsonBuilder gsonBuilder = new GsonBuilder();
            // Lenient parsing accepts JSON that is not strictly well formed. Because of the Expose
            // filter, only fields marked @Expose are read or written. This Gson is used only when
            // a new Retrofit is built below.
            gsonBuilder.setLenient();
            gsonBuilder.excludeFieldsWithoutExposeAnnotation();
            Gson gson = gsonBuilder.create();
            // The base URL is read only at build time, so a changed URL in ServerConfig takes
            // effect only after setRetrofit(null).
            if (RetrofitClient.getRetrofit() == null) {
                Retrofit.Builder builder = new Retrofit.Builder();
                builder.baseUrl(ServerConfig.Companion.getBaseUrl());
                builder.client(buildOkHttpClient());
                // Retrofit tries converter factories in the order they were added, so String and
                // primitive bodies go to the scalars converter and all other types go to Gson.
                builder.addConverterFactory(ScalarsConverterFactory.create());
                builder.addConverterFactory(GsonConverterFactory.create(gson));
                builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
                RetrofitClient.retrofit = builder.build();
            }

            return RetrofitClient.getRetrofit();
        }

        private RetrofitFactory() {
        }

        public RetrofitFactory(DefaultConstructorMarker marker) {
            this();
        }
    }
}
