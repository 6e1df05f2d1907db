/*
 * Checks CommonRetrofit's request path against the backend in this JVM. RecordingRetrofit adds a
 * network interceptor after CommonRetrofit.handleBuilder, so each request is captured as it goes
 * over the wire, after the app's own interceptors. The login test decrypts a captured body with
 * the test Rsa helper to inspect the envelope. The token test expires the backend's access tokens
 * and checks that the client gets a new one and sends the call again with it.
 */
package com.example.mvvm.net.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import com.example.common.sharedpreference.SpUtils;
import com.gartevio.shengdachexian1.base.response.LoginResponse;
import com.gartevio.shengdachexian1.base.response.UpdateResponse;
import com.gartevio.shengdachexian1.net.AppApi;
import com.gartevio.shengdachexian1.net.CarApi;
import com.gartevio.shengdachexian1.utils.UIUtils;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.TimeUnit;

import backend.Account;
import backend.BackendStandIn;
import backend.Rsa;
import backend.SharedBackend;
import backend.State;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okio.Buffer;

/**
 * The app's own Retrofit set-up (CommonRetrofit: envelope, access token, RSA) against the backend
 * stand-in in this JVM. A network interceptor added after the app's own ones records what went
 * over the wire.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = android.app.Application.class)
public class CommonRetrofitTest {

    private BackendStandIn backend;

    /** One request as sent: path, access-token header and body text. */
    static final class Sent {
        final String path;
        final String accessToken;
        final String body;

        Sent(String path, String accessToken, String body) {
            this.path = path;
            this.accessToken = accessToken;
            this.body = body;
        }
    }

    static final class RecordingRetrofit extends CommonRetrofit {
        /**
         * A copy-on-write list because OkHttp runs interceptors on its own threads while the test
         * thread reads this list.
         */
        final List<Sent> sent = new CopyOnWriteArrayList<>();

        @Override
        public void handleBuilder(OkHttpClient.Builder builder) {
            super.handleBuilder(builder);
            // As a network interceptor it sees each attempt separately, so a resent call shows up
            // as its own entry.
            builder.addNetworkInterceptor(chain -> {
                Request request = chain.request();
                Buffer body = new Buffer();
                // writeTo copies the body into a buffer for recording; the request itself goes on
                // unchanged through proceed.
                request.body().writeTo(body);
                sent.add(new Sent(request.url().encodedPath(), request.header("INS-API-ACCESS-TOKEN"), body.readUtf8()));
                return chain.proceed(request);
            });
        }
    }

    @Before
    public void setUp() {
        // What the app's start (RunOnMainThread) sets up before any request.
        MMKV.initialize(RuntimeEnvironment.getApplication());
        UIUtils.init(RuntimeEnvironment.getApplication());
        backend = SharedBackend.get();
    }

    @Test
    public void loginGoesOutAsEncryptedEnvelopeAndItsAnswerComesBackDecrypted() throws Exception {
        RecordingRetrofit retrofit = new RecordingRetrofit();
        JsonObject params = new JsonObject();
        params.addProperty("user", State.DEMO_USER);
        params.addProperty("pwd", Account.md5(State.DEMO_PASSWORD));
        params.addProperty("source", 1);

        // blockingGet with a 20 s timeout turns the Rx single into a synchronous call.
        LoginResponse res = retrofit.get(AppApi.class).login(params).timeout(20, TimeUnit.SECONDS).blockingGet();

        assertEquals("SUCCESS", res.getCode());
        assertEquals("演示代理", res.getNick());
        assertEquals(backend.state.accounts.get(State.DEMO_USER).token, res.getToken());

        // The last entry is the login, even if other requests were recorded before it.
        Sent login = retrofit.sent.get(retrofit.sent.size() - 1);
        assertEquals("/user/login", login.path);
        assertTrue(backend.state.accessTokenValid(login.accessToken));
        // The user name must not appear in the body, which shows the body is encrypted.
        assertFalse("the body is not clear text", login.body.contains(State.DEMO_USER));
        // The decrypted body is an envelope holding os and data. data is itself JSON text of the
        // params.
        JsonObject envelope = JsonParser.parseString(new Rsa().decrypt(login.body)).getAsJsonObject();
        assertEquals("android", envelope.get("os").getAsString());
        JsonObject data = JsonParser.parseString(envelope.get("data").getAsString()).getAsJsonObject();
        assertEquals(State.DEMO_USER, data.get("user").getAsString());

        params.addProperty("pwd", Account.md5("wrong"));
        // A wrong password hash comes back as a LOGIN_ERROR response, not as an error from the
        // single.
        LoginResponse refused = retrofit.get(AppApi.class).login(params).timeout(20, TimeUnit.SECONDS).blockingGet();
        assertEquals("LOGIN_ERROR", refused.getCode());
        assertEquals("用户名或密码错误", refused.getDesc());
    }

    @Test
    public void expiredAccessTokenIsFetchedAnewAndTheCallSentAgain() {
        RecordingRetrofit retrofit = new RecordingRetrofit();
        CarApi api = retrofit.get(CarApi.class);
        JsonObject params = new JsonObject();
        params.addProperty("versionNo", "99.0.0");
        params.addProperty("isForceReplace", 0);
        params.addProperty("source", 1);
        // The first call leaves a valid access token stored in SpUtils.
        api.checkVersion(params).timeout(20, TimeUnit.SECONDS).blockingGet();
        String expired = SpUtils.getInstance().getAccessToken();
        assertTrue(backend.state.accessTokenValid(expired));

        backend.state.expireAccessTokens();
        int issued = backend.state.accessTokensIssued;
        // Cleared so the list holds only the traffic of the call that follows.
        retrofit.sent.clear();
        UpdateResponse res = api.checkVersion(params).timeout(20, TimeUnit.SECONDS).blockingGet();

        assertEquals("SUCCESS", res.getCode());
        // Exactly one new token is issued for the refused call.
        assertEquals(issued + 1, backend.state.accessTokensIssued);
        String fresh = SpUtils.getInstance().getAccessToken();
        assertNotEquals(expired, fresh);
        assertTrue(backend.state.accessTokenValid(fresh));
        // Two requests are recorded: the first carries the expired token and the second the fresh
        // one.
        assertEquals(2, retrofit.sent.size());
        assertEquals(expired, retrofit.sent.get(0).accessToken);
        assertEquals(fresh, retrofit.sent.get(1).accessToken);
    }
}
