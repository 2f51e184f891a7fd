package com.lorrabex.bridge.util;

import android.net.Uri;

import com.lorrabex.bridge.App;
import com.lorrabex.bridge.entity.ApiConfig;

import rxhttp.wrapper.param.RxHttp;

public class AppInitializer {

    /**
     * The system property "bridge.configHost" (host:port), when set, replaces the host of ApiConfig.baseUrl.
     */
    public static void init(App app) {
        String host = System.getProperty("bridge.configHost");
        RxHttp.setDefaultDomain(host == null ? ApiConfig.baseUrl
                : Uri.parse(ApiConfig.baseUrl).buildUpon().encodedAuthority(host).build().toString());
    }
}
