/*
 * Retries a call after socket or connect timeouts or unsuccessful HTTP responses, waiting longer
 * before each retry. createState makes the first attempt and stores its response in a RetryState.
 * intercept then loops while there is no successful response and fewer than maxRetries retries
 * have run, each time sleeping, closing the previous response and proceeding again. Timeouts are
 * swallowed and count as a missing response, while other IOExceptions escape unchecked.
 */
package com.example.netlibrary.interceptor;

import android.util.Log;

import androidx.annotation.NonNull;

import java.io.IOException;
import java.io.InterruptedIOException;
import java.net.SocketTimeoutException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

import org.apache.http.conn.ConnectTimeoutException;

public class RetryInterceptor implements Interceptor {

    /**
     * Extra attempts after the first one. The no-argument constructor allows one retry.
     */
    public int maxRetries;
    /**
     * retryDelay is the wait in milliseconds before the first retry, and delayIncrement is added
     * for each later retry.
     */
    public long retryDelay;
    public long delayIncrement;

    public RetryInterceptor() {
        this.maxRetries = 1;
        this.retryDelay = 1000;
        this.delayIncrement = 1000;
    }

    public RetryInterceptor(int maxRetries) {
        this.retryDelay = 1000;
        this.delayIncrement = 1000;
        this.maxRetries = maxRetries;
    }

    public RetryInterceptor(int maxRetries, long retryDelay) {
        this.delayIncrement = 1000;
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
    }

    public RetryInterceptor(int maxRetries, long retryDelay, long delayIncrement) {
        this.maxRetries = maxRetries;
        this.retryDelay = retryDelay;
        this.delayIncrement = delayIncrement;
    }

    @NonNull
    @Override
    public Response intercept(@NonNull Chain chain) throws IOException {
        RetryState retryState = createState(chain);
        while (retryState.shouldRetry()) {
            retryState.retryCount++;
            Log.d("RetryInterceptor", "url= " + retryState.request.url().toString() + "retryNum= " + retryState.retryCount);
            try {
                // The delay grows linearly. With the defaults of 1000 and 1000, retry 1 waits 1000
                // ms and retry 2 waits 2000 ms.
                Thread.sleep(retryDelay + (retryState.retryCount - 1) * delayIncrement);
            } catch (InterruptedException e) {
                // An interrupt stops retrying and keeps the thread's interrupt status.
                Thread.currentThread().interrupt();
                // Closes any response still held before the exception leaves, so its connection is
                // released.
                retryState.releaseResponse();
                throw new InterruptedIOException();
            }
            // Closes the unsuccessful response before the next attempt. If that attempt times out,
            // response stays null.
            retryState.releaseResponse();
            execute(chain, retryState.request, retryState);
        }
        // If every attempt timed out, response is null and one more proceed runs outside execute,
        // so its timeout reaches the caller. A final unsuccessful response is returned as is.
        return retryState.response == null ? chain.proceed(chain.request()) : retryState.response;
    }

    public final RetryState createState(Chain chain) {
        Request request = chain.request();
        RetryState retryState = new RetryState(request, maxRetries);
        execute(chain, request, retryState);
        return retryState;
    }

    public final void execute(Chain chain, Request request, RetryState retryState) {
        try {
            retryState.setResponse(chain.proceed(request));
        } catch (SocketTimeoutException | ConnectTimeoutException e) {
            //捕获这个异常，不往外扔
        } catch (IOException exception) {
            // execute declares no checked exceptions, so other IOExceptions are rethrown unchecked
            // and end the retries at once.
            throw sneakyThrow(exception);
        }
    }

    // Rethrows a checked exception without declaring it
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }


    /**
     * Holds the request and the latest response, and counts retries for one intercept call.
     */
    public static class RetryState {
        public Request request;
        public Response response;
        public int maxRetries;
        public volatile int retryCount = 0;

        public RetryState(Request request, int maxRetries) {
            this.request = request;
            this.maxRetries = maxRetries;
        }

        public void releaseResponse() {
            if (response != null) {
                response.close();
                response = null;
            }
        }

        public boolean shouldRetry() {
            return !hasSuccessfulResponse() && retryCount < maxRetries;
        }

        public boolean hasSuccessfulResponse() {
            return response != null && response.isSuccessful();
        }

        public void setResponse(Response response) {
            this.response = response;
        }
    }
}
