/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the endpoints of the app's start
 * (access token, version check with the APK download, login).
 */
package backend;

import static backend.BackendStandIn.send;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Map;

final class StartEndpoints {

    static final String ACCESS_TOKEN_PATH = "auxiliary/accessToken/get";
    static final String DOWNLOAD_PREFIX = "download/";

    static void register(BackendStandIn server) {
        // com.example.mvvm.net.token.AccessTokenApi: appId, secret, timestamp -> accessToken
        server.publicApi(ACCESS_TOKEN_PATH, call -> {
            if (!State.TOKEN_APP_ID.equals(call.str("appId")) || !State.TOKEN_SECRET.equals(call.str("secret"))) {
                throw new Answer("SIGN_ERROR", "appId或secret错误");
            }
            JsonObject answer = Answer.success();
            answer.addProperty("accessToken", call.state.issueAccessToken());
            return answer;
        });

        // CarApi/AppApi checkVersion: versionNo, isForceReplace, source -> UpdateResponse
        server.api("auxiliary/app.version.check", call -> {
            State.Release release = call.state.release;
            if (release == null || State.compareVersions(release.version, call.required("versionNo")) <= 0) {
                return Answer.envelope("SUCCESS", "已是最新版本");
            }
            JsonObject answer = Answer.envelope("HAVE_NEW_VERSION", "发现新版本");
            answer.addProperty("version", release.version);
            answer.addProperty("versionDesc", release.desc);
            answer.addProperty("downloadUrl", call.baseUrl + DOWNLOAD_PREFIX + release.fileName());
            return answer;
        });

        // AppApi login: user, pwd (MD5 of the password), source, os, deviceToken -> LoginResponse
        server.api("user/login", call -> {
            Account account = call.state.accounts.get(call.required("user"));
            if (account == null || !account.passwordMatches(call.required("pwd"))) {
                throw new Answer("LOGIN_ERROR", "用户名或密码错误");
            }
            if ("ACCOUNT_DISABLE".equals(account.status)) {
                throw new Answer("ACCOUNT_DISABLE", "账号已被禁用");
            }
            String token = call.state.login(account);
            JsonObject answer = Answer.envelope(account.status, "SUCCESS".equals(account.status) ? "登录成功" : "请完善信息");
            for (Map.Entry<String, JsonElement> field : account.profile.entrySet()) {
                answer.add(field.getKey(), field.getValue().deepCopy());
            }
            answer.addProperty("token", token);
            answer.addProperty("loginIdentifier", account.loginIdentifier);
            return answer;
        });

        // DownLoadApi: GET of the downloadUrl the version check gave
        server.raw(DOWNLOAD_PREFIX, exchange -> {
            State.Release release = server.state.release;
            String name = exchange.getRequestURI().getPath().substring(1 + DOWNLOAD_PREFIX.length());
            if (release == null || !release.fileName().equals(name) || !"GET".equals(exchange.getRequestMethod())) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            send(exchange, 200, "application/vnd.android.package-archive", release.apk);
        });
    }

    private StartEndpoints() {
    }
}
