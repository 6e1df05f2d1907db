/*
 * Holds a shared CarRetrofit whose constructor builds the CarApi implementation, reached through
 * getInstance or getCarApi.
 */
package com.gartevio.shengdachexian1.net;

import com.example.mvvm.net.common.CommonRetrofit;

public class CarRetrofit extends CommonRetrofit {

    /**
     * Made at class load: Kotlin callers read the field itself (CarRetrofit.instance), not getInstance().
     */
    public volatile static CarRetrofit instance = new CarRetrofit();

    // 业务接口定义
    public final CarApi carApi;

    public CarRetrofit() {
        carApi = get(CarApi.class);
    }

    /**
     * instance is set at class load, so the locked branch runs only if it is later nulled.
     */
    public static CarRetrofit getInstance() {
        if (instance == null) {
            synchronized (CarRetrofit.class) {
                if (instance == null) {
                    instance = new CarRetrofit();
                }
            }
        }
        return instance;
    }

    public CarApi getCarApi() {
        return carApi;
    }

}
