/*
 * Wraps failures as an exception carrying a type (BUSINESS or HTTP), a string code and a
 * user-facing displayMessage. The obtainBusiness and obtainHttp factories build the two kinds.
 * CustomException.handleException maps any Throwable onto one: parse errors, connection failures
 * and other throwables become HTTP-typed instances with numeric codes, while an ApiException is
 * returned unchanged.
 */
package com.example.mvvm.net.exception;

import com.google.gson.JsonParseException;

import java.net.ConnectException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.text.ParseException;

import org.json.JSONException;

/**
 * <p>
 * 自定义异常类
 */
public class ApiException extends Exception {

    public static final String CODE_ERROR = "-1000";

    public String code;
    public String displayMessage;
    public Type type;

    public enum Type {
        BUSINESS,
        HTTP;

        /**
         * Returns a fresh array on each call, with the same constants in the same order as
         * values().
         */
        public static Type[] allTypes(){
            return new Type[]{
                    BUSINESS,
                    HTTP
            };
        };
    }

    public ApiException(Type type, String code, String message, String displayMessage) {
        super(message);
        this.type = type;
        this.code = code;
        this.displayMessage = displayMessage;
    }

    /**
     * Unlike the four-argument form, this does not pass a message to Exception, so getMessage()
     * returns null and only displayMessage carries text.
     */
    public ApiException(Type type, String code, String displayMessage) {
        this.type = type;
        this.code = code;
        this.displayMessage = displayMessage;
    }

    public static ApiException obtainBusiness(String code, String displayMessage) {
        return new ApiException(Type.BUSINESS,code,displayMessage);
    }

    /**
     * The int code is stored as its decimal string, so 1002 becomes "1002" and compares as text
     * alongside business codes.
     */
    public static ApiException obtainHttp(int code, String displayMessage) {
        return new ApiException(Type.HTTP,String.valueOf(code),displayMessage);
    }

    public String getCode() {
        return code;
    }

    public String getDisplayMessage() {
        return displayMessage;
    }

    public Type getType() {
        return type;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public static class CustomException {

        public static final int UNKNOWN = 1000;
        public static final int PARSE_ERROR = 1001;
        public static final int NETWORK_ERROR = 1002;
        public static final int HTTP_ERROR = 1003;


        /**
         * Checks run in order and the first match wins. Every result built here is typed HTTP and
         * reuses the throwable's own message, which may be null. Example: a SocketTimeoutException
         * gives code "1002", and any other IOException falls to the last branch with "1000".
         */
        public static ApiException handleException(Throwable e) {
            ApiException ex;
            if (e instanceof JsonParseException
                    || e instanceof JSONException
                    || e instanceof ParseException) {
                ex = ApiException.obtainHttp(PARSE_ERROR, e.getMessage());
                return ex;
            } else if (e instanceof ConnectException) {
                ex = ApiException.obtainHttp(NETWORK_ERROR, e.getMessage());
                return ex;
            } else if (e instanceof UnknownHostException || e instanceof java.net.SocketTimeoutException) {
                ex = ApiException.obtainHttp(NETWORK_ERROR, e.getMessage());
                return ex;
            } else if (e instanceof ApiException) {
                return (ApiException) e;
            } else {
                ex = ApiException.obtainHttp(UNKNOWN, e.getMessage());
                return ex;
            }

        }
    }
}
