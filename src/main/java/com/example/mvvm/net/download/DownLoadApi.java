/*
 * Declares the Retrofit endpoint that fetches a file as a raw, streamed response body.
 */
package com.example.mvvm.net.download;

import io.reactivex.rxjava3.core.Single;

import okhttp3.ResponseBody;

import retrofit2.http.GET;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface DownLoadApi {
    // 文件下载接口 支持传入整个url
    @Streaming
    @GET
    Single<ResponseBody> downLoadFile(@Url String url);
}
