package com.lanratia.fleetekuser.api;

import c.a.c.f_2;
import c.a.c.g_2;

import com.lanratia.fleetekuser.server.ServerConfig;

import f.m.b.d_2;

import g.d0;

import i.a0.b.k;
import i.u;

import java.util.concurrent.TimeUnit;

public final class RetrofitClient {
    private static u retrofit;
    /**
     * A single shared factory created through the marker constructor with null.
     */
    public static final RetrofitClient.RetrofitFactory factory = new RetrofitClient.RetrofitFactory((f.m.b.b_2) null);

    public static final u getRetrofit() {
        return retrofit;
    }

    public static final void setRetrofit(u value) {
        retrofit = value;
    }

    public static final class RetrofitFactory {
        private final d0 buildOkHttpClient() {
            g.n0.b_2 loggingInterceptor = new g.n0.b_2();
            loggingInterceptor.e(g.n0.b_2.a_2.BODY);
            d0.b_2 clientBuilder = new d0.b_2();
            clientBuilder.c(30L, TimeUnit.SECONDS);
            clientBuilder.e(30L, TimeUnit.SECONDS);
            clientBuilder.d(30L, TimeUnit.SECONDS);
            clientBuilder.a(loggingInterceptor);
            d0 client = clientBuilder.b();
            d_2.d(client, "OkHttpClient.Builder()\n \u2026                 .build()");
            return client;
        }

        public final u createRetrofit() {
            g_2 gsonBuilder = new g_2();
            gsonBuilder.c();
            gsonBuilder.d();
            f_2 gson = gsonBuilder.b();
            // The client is built only on the first call, and later calls return the stored
            // instance, so the base URL is read once; setRetrofit(null) forces a rebuild.
            if (RetrofitClient.getRetrofit() == null) {
                u.b_2 builder = new u.b_2();
                builder.c(ServerConfig.Companion.getBaseUrl());
                builder.g(buildOkHttpClient());
                builder.b(k.f());
                builder.b(i.a0.a.a_2.f(gson));
                builder.a(i.z.a.g_2.d());
                u newRetrofit = builder.e();
                RetrofitClient.retrofit = newRetrofit;
            }

            return RetrofitClient.getRetrofit();
        }

        private RetrofitFactory() {
        }

        /**
         * The marker argument is ignored; it only reaches the private constructor.
         */
        public RetrofitFactory(f.m.b.b_2 marker) {
            this();
        }
    }
}
