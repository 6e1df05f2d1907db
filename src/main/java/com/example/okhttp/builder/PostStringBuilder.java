/*
 * Builds a POST whose body is a single string, defaulting to empty content with a plain UTF-8
 * type.
 */
package com.example.okhttp.builder;

import com.example.okhttp.request.RequestCall;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * 以一段文本作请求体的 POST，默认类型 text/plain;charset=utf-8
 */
public class PostStringBuilder extends OkHttpRequestBuilder<PostStringBuilder> {

    private static final MediaType MEDIA_TYPE_PLAIN = MediaType.parse("text/plain;charset=utf-8");

    private String content;
    private MediaType mediaType;

    public PostStringBuilder content(String content) {
        this.content = content;
        return this;
    }

    public PostStringBuilder mediaType(MediaType mediaType) {
        this.mediaType = mediaType;
        return this;
    }

    @Override
    public RequestCall build() {
        // Null content sends an empty body. Sending JSON needs an explicit JSON media type,
        // because the default is text/plain.
        RequestBody body = RequestBody.create(content == null ? "" : content,
                mediaType == null ? MEDIA_TYPE_PLAIN : mediaType);
        return new RequestCall(newRequestBuilder().post(body).build(), id);
    }
}
