package com.lorrabex.bridge.util;

import com.lorrabex.bridge.App;
import com.lorrabex.bridge.entity.ApiConfig;

import rxhttp.wrapper.param.RxHttp;

public class AppInitializer {

    /**
     * The system property "bridge.baseUrl", when set, replaces ApiConfig.baseUrl.
     */
    public static void init(App app) {
        RxHttp.setDefaultDomain(System.getProperty("bridge.baseUrl", ApiConfig.baseUrl));
    }
}
