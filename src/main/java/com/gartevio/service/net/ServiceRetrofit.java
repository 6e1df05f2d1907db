/*
 * Holds one lazily created, process-wide ServiceApi implementation, which it gets from the
 * inherited CommonRetrofit get method. Callers reach it through getInstance().getServiceApi().
 */
package com.gartevio.service.net;

import com.example.mvvm.net.common.CommonRetrofit;

public class ServiceRetrofit extends CommonRetrofit {

    public final ServiceApi serviceApi;

    public static volatile ServiceRetrofit instance;

    public static ServiceRetrofit getInstance() {
        // Double-checked locking on a volatile field. Threads that arrive together build only one
        // instance, and later calls skip the lock.
        if (instance == null) {
            synchronized (ServiceRetrofit.class) {
                if (instance == null) {
                    instance = new ServiceRetrofit();
                }
            }
        }
        return instance;
    }

    public ServiceRetrofit() {
        serviceApi = get(ServiceApi.class);
    }

    public ServiceApi getServiceApi() {
        return serviceApi;
    }
}
