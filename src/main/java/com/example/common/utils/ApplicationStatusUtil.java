/*
 * Keeps one process-wide foreground/background flag that starts as foreground; setForeground
 * updates and logs it, and isForeground reads it through the lazily created shared instance.
 */
package com.example.common.utils;

/**
 * 判断当前app是前台还是后台状态
 */
public class ApplicationStatusUtil{
    private volatile static ApplicationStatusUtil singleton;

    /**
     * true前台，false后台
     */
    private boolean isForeground = true;
    private ApplicationStatusUtil(){
    }
    public static ApplicationStatusUtil getInstance(){
        if (singleton == null){
            synchronized (ApplicationStatusUtil.class){
                // Rechecked under the lock so a thread that waited does not create a second
                // instance.
                if (singleton == null){
                    singleton=new ApplicationStatusUtil();
                }
            }
        }
        return singleton;
    }

    public boolean isForeground() {
        return isForeground;
    }

    public void setForeground(boolean isForeground) {
        this.isForeground = isForeground;
        L.d("ApplicationStatusUtil：：：：",isForeground?"前台":"后台");
    }
}
