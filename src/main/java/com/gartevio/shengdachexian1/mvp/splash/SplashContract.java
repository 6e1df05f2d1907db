/*
 * Pairs each splash presenter call with the view callbacks it reports to. checkVersion ends in
 * update, noUpdate or checkVersionFaild, and autoLogin ends in autoLoginSuccess or autoLoginFaild.
 */
package com.gartevio.shengdachexian1.mvp.splash;

import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.base.response.UpdateResponse;

public interface SplashContract {

    interface Presenter {
        /**
         * 请求版本
         *
         * @param version 版本名称
         */
        void checkVersion(String version);

        /**
         * 自动登录
         */
        void autoLogin(String user,String pwd);
    }

    interface View {
        void update(UpdateResponse response);

        void noUpdate();

        void checkVersionFaild();

        /**
         * 自动登录成功
         */
        void autoLoginSuccess(LoginResponse response);

        /**
         * 自动登录失败
         */
        void autoLoginFaild();
    }
}
