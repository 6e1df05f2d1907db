/*
 * Rewrites POST requests so that a handler given to the constructor can edit body parameters and
 * headers before the request is sent. intercept passes non-POST requests on unchanged. For POSTs,
 * handleRequest turns the form or JSON body and the headers into mutable maps, calls the handler,
 * and rebuilds the request from those maps. Multipart bodies are passed on untouched, and JSON
 * bodies that are not objects keep their original bytes.
 */
package com.example.netlibrary.interceptor;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.example.netlibrary.util.JsonUtil;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

import okhttp3.FormBody;
import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import okio.Buffer;

public class ParameterInterceptor implements Interceptor {

    @NonNull
    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        if ("POST".equalsIgnoreCase(request.method())) {
            request = handleRequest(request, handler);
        }
        return chain.proceed(request);
    }


    /**
     * 统一处理业务参数与 Header，暴露快捷区块供业务方修改
     *
     * @param params  业务参数
     * @param headers 指定参数的请求头
     */
    public interface ParameterHandler {
        /**
         * Called once for each rebuilt POST. The maps are edited in place, and the rebuilt request
         * is built from the edited maps.
         */
        void apply(@NonNull Request originRequest, @NonNull Map<String, Object> params, @NonNull Map<String, String> headers);
    }

    public final ParameterHandler handler;

    public ParameterInterceptor(@NonNull ParameterHandler handler) {
        this.handler = handler;
    }

    public final RequestBody toJsonBody(Map params) {
        return RequestBody.create(MediaType.parse("application/json; charset=UTF-8"), JsonUtil.jsonFromObject(params));
    }


    public final Request handleRequest(Request request, ParameterHandler handler) {
        Map<String, Object> params;
        Map<String, Object> getParams;
        RequestBody body = request.body();
        // Headers are copied into a map so the handler can add or overwrite them. addHeaders
        // starts from the original request, so removing a key from the map does not remove that
        // header.
        Map<String, String> headers = headersToMap(request);
        if (body instanceof FormBody) {
            //form
            getParams = formToMap((FormBody) body);
            handler.apply(request, getParams, headers);

            Set<Map.Entry<String, Object>> entrySet = getParams.entrySet();
            FormBody.Builder formBody = new FormBody.Builder();
            for (Map.Entry<String, Object> entry : entrySet) {
                // If the handler sets a value to null, String.valueOf turns it into the text
                // "null", which is then sent. Only values whose text is empty are left out.
                String value = String.valueOf(entry.getValue());
                if (!TextUtils.isEmpty(value)) {
                    formBody.add(entry.getKey(), value);
                }
            }
            // post() replaces the original form body. Field order follows HashMap iteration, not
            // the order of the original form.
            return addHeaders(request, headers).post(formBody.build()).build();
        } else if (body instanceof MultipartBody) {
            //文件上传
            return request;
        } else {
            //JsonNet
            params = jsonBodyToMap(body);
            // A body that parsed to entries is a JSON object; only an empty map reads it again.
            boolean jsonObject = !params.isEmpty() || isJsonObjectBody(body);
            handler.apply(request, params, headers);
            // An empty map, or a body that is not a JSON object, keeps the original body.
            if (!params.isEmpty() && jsonObject) {
                // The edited map is serialized by JsonUtil as application/json; charset=UTF-8 and
                // replaces the original body.
                return addHeaders(request, headers).post(toJsonBody(params)).build();
            }
            // The handler's headers are still applied when the original body is kept.
            return addHeaders(request, headers).build();
        }
    }

    /**
     * header() replaces any existing values for a name, so each map entry ends up as that header's
     * only value.
     */
    public final Request.Builder addHeaders(Request request, Map<String, String> headers) {
        Request.Builder builder = request.newBuilder();
        final Set<Map.Entry<String, String>> entrySet = headers.entrySet();
        for (Map.Entry<String, String> entry : entrySet) {
            builder.header(entry.getKey(), entry.getValue());
        }
        return builder;
    }

    /**
     * Fields with an empty name or an empty value are skipped. A repeated name keeps only its last
     * value, so a=1&a=2 gives {a=2}.
     */
    public final Map formToMap(FormBody body) {
        Map<String, Object> map = new HashMap<>();
        int size = body.size();
        for (int i = 0; i < size; i++) {
            String parameterName = body.name(i);
            String value = body.value(i);
            if (!TextUtils.isEmpty(parameterName) && !TextUtils.isEmpty(value)) {
                map.put(parameterName, value);
            }
        }
        return map;
    }

    /**
     * request.header returns the last value of a repeated header, so a multi-valued header
     * collapses to one entry.
     */
    public final Map headersToMap(Request request) {
        Map<String, String> map = new HashMap<>();
        Set<String> names = request.headers().names();
        for (String key : names) {
            if (request.header(key) != null) {
                map.put(key, request.header(key));
            }
        }

        return map;
    }

    /**
     * Reads the whole body and parses it as a JSON object into a map, dropping entries whose value
     * is null or prints as empty text. A null body, a zero-length body, a null parse result or any
     * exception gives an empty map. A contentLength of -1 (unknown) is still read, because only 0
     * is skipped.
     */
    public final Map jsonBodyToMap(RequestBody body) {
        Map<String, Object> map = new HashMap<>();
        if (null != body) {
            try {
                if (body.contentLength() != 0) {
                    Buffer buffer = new Buffer();
                    body.writeTo(buffer);
                    String str = buffer.readUtf8();
                    Map<String, Object> objectsMap = JsonUtil.objectFromJsonByType(str, new TypeToken<Map<String, Object>>() {
                    }.getType());
                    if (null != objectsMap) {
                        Set<Map.Entry<String, Object>> entrySet = objectsMap.entrySet();
                        for (Map.Entry<String, Object> entry : entrySet) {
                            String key = entry.getKey();
                            Object value = entry.getValue();
                            if (value != null && !TextUtils.isEmpty(String.valueOf(value))) {
                                map.put(key, value);
                            }
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return map;
    }

    /**
     * Used only when jsonBodyToMap returned an empty map. A missing, zero-length or blank body
     * counts as an object, so handler-added params can become a new JSON body. Otherwise the
     * result is true only if JsonUtil returns a non-null map, and any exception gives false. For
     * example, {"a":""} filters down to an empty map but still returns true here.
     */
    private boolean isJsonObjectBody(RequestBody body) {
        if (null == body) {
            return true;
        }
        try {
            if (body.contentLength() == 0) {
                return true;
            }
            Buffer buffer = new Buffer();
            body.writeTo(buffer);
            String str = buffer.readUtf8();
            if (TextUtils.isEmpty(str.trim())) {
                return true;
            }
            return null != JsonUtil.objectFromJsonByType(str, new TypeToken<Map<String, Object>>() {
            }.getType());
        } catch (Exception e) {
            return false;
        }
    }
}
