package com.example.mvvm.net.upload;

import com.example.mvvm.dao.DandelionResponse;
import com.example.mvvm.dao.TencentAddress;
import com.example.mvvm.net.response.UploadFileResponse;

import io.reactivex.rxjava3.core.Single;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.http.Body;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;
import retrofit2.http.Url;

/**
 * Plain requests: no envelope, no encryption, no access token.
 */
public interface UploadApi {

    /**
     * 文件上传 (url: ApiConfigManager's upload addresses; body: UploadConvertUtil.convert)
     */
    @POST
    Single<UploadFileResponse> upLoadImages(@Url String url, @Body MultipartBody body);

    /**
     * 蒲公英版本检测 (url: ApiConfigManager.pgyerCheckUrl; _api_key, appKey)
     */
    @FormUrlEncoded
    @POST
    Single<DandelionResponse> dandelionCheckVersion(@Url String url, @FieldMap Map<String, String> params);

    /**
     * 腾讯地图地址解析 (url: ApiConfigManager.mapSuggestionUrl; keyword, key)
     */
    @GET
    Single<TencentAddress> resolveAddress(@Url String url, @QueryMap Map<String, String> params);
}
