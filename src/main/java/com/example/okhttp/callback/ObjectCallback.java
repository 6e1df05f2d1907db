/*
 * Turns an OkHttp response body into an object of the type that an anonymous subclass fixes for T,
 * which it reads by reflection on the subclass's generic superclass. A missing body is parsed as
 * an empty string, and a null parse result becomes an IOException.
 */
package com.example.okhttp.callback;

import com.example.netlibrary.util.JsonUtil;

import java.io.IOException;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 结果为 JSON 解析出的对象，类型取子类声明的泛型参数，如 new ObjectCallback&lt;UploadFileResponse&gt;() {...}
 */
public abstract class ObjectCallback<T> extends Callback<T> {

    @Override
    public T parseNetworkResponse(Response response, int id) throws IOException {
        String json = response.body() == null ? "" : response.body().string();
        T result = JsonUtil.objectFromJsonByType(json, getResultType());
        if (result == null) {
            throw new IOException("json解析异常");
        }
        return result;
    }

    /**
     * Only the direct generic superclass is read. For new ObjectCallback<Foo>() {...} it yields
     * Foo, while a raw subclass is not a ParameterizedType and ends in the IllegalStateException.
     */
    private Type getResultType() {
        Type superclass = getClass().getGenericSuperclass();
        if (superclass instanceof ParameterizedType) {
            return ((ParameterizedType) superclass).getActualTypeArguments()[0];
        }
        throw new IllegalStateException("ObjectCallback needs a type argument");
    }
}
