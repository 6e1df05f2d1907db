/*
 * Runs a version check, a login request and a file download, and puts each outcome into its own
 * LiveData field for the UI to observe. Both requests build a Gson JsonObject, take the call from
 * AppRetrofit.appApi and pass it to baseHandlerResponseWithOutIntercept; update goes through
 * baseDownLoadFile.
 */
package com.gartevio.shengdachexian1.application.vm

import com.example.mvvm.net.download.DownLoadRetrofit
import com.example.mvvm.net.download.MutableResourceDownLoadLiveData
import com.example.mvvm.net.response.MutableResourceLiveData
import com.example.mvvm.vm.BaseRxjavaResponseViewModel
import com.google.gson.JsonObject
import com.gartevio.shengdachexian1.base.response.LoginResponse
import com.gartevio.shengdachexian1.base.response.UpdateResponse
import com.gartevio.shengdachexian1.net.AppRetrofit

import kotlin.jvm.JvmField

class SplashViewModel : BaseRxjavaResponseViewModel() {

    @JvmField
    val updateResponseMutableResourceLiveData = MutableResourceLiveData<UpdateResponse>()

    @JvmField
    val loginResponseMutableResourceLiveData = MutableResourceLiveData<LoginResponse>()

    @JvmField
    val mutableResourceDownLoadLiveData = MutableResourceDownLoadLiveData()

    /**
     * Builds the same request body as MainViewModel.checkVersion.
     */
    fun checkVersion(versionNo: String?, isForceReplace: Int, source: Int) {
        val json = JsonObject().apply {
            addProperty("versionNo", versionNo)
            addProperty("isForceReplace", isForceReplace)
            addProperty("source", source)
        }
        baseHandlerResponseWithOutIntercept(
            AppRetrofit.appApi.checkVersion(json),
            updateResponseMutableResourceLiveData
        )
    }

    /**
     * 登录接口
     */
    fun login(username: String?, password: String?, source: Int, os: String?, deviceToken: String?) {
        // The keys user and pwd carry username and password; the server sees the key names, so
        // renaming a parameter does not change the request.
        val json = JsonObject().apply {
            addProperty("user", username)
            addProperty("pwd", password)
            addProperty("source", source)
            addProperty("os", os)
            addProperty("deviceToken", deviceToken)
        }
        baseHandlerResponseWithOutIntercept(
            AppRetrofit.appApi.login(json),
            loginResponseMutableResourceLiveData
        )
    }

    /**
     * Uses the same download path as MainViewModel.update and reports into
     * mutableResourceDownLoadLiveData.
     */
    fun update(url: String?, destFileDir: String?, destFileName: String?) {
        baseDownLoadFile(
            DownLoadRetrofit.getInstance().downLoadApi.downLoadFile(url),
            mutableResourceDownLoadLiveData, destFileDir, destFileName)
    }
}
