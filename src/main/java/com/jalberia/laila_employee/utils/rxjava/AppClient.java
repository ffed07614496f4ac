/*
 * Builds one Retrofit instance on first use and gives that same instance to every caller; Gson
 * converts bodies and the RxJava adapter makes ApiStores methods return Observables.
 */
package com.jalberia.laila_employee.utils.rxjava;

import com.jalberia.laila_employee.utils.ConfigInfo;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * The Retrofit client for ApiStores, on the server of ConfigInfo.
 */
public class AppClient {
    private static Retrofit retrofit;

    /**
     * synchronized so that two first calls on different threads cannot build two instances.
     */
    public static synchronized Retrofit retrofit() {
        if (retrofit == null) {
            // The "/" is added here because the server resource has none and the ApiStores paths
            // are relative.
            retrofit = new Retrofit.Builder()
                    .baseUrl(ConfigInfo.getApiServerUrl() + "/")
                    .addConverterFactory(GsonConverterFactory.create())
                    .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                    .build();
        }
        return retrofit;
    }
}
