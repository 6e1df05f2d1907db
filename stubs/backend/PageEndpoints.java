/*
 * Stand-in for the hosts of the app's web pages (part of backend.BackendStandIn): the user
 * agreement, privacy policy, registration agreement, the web SDK's and the service shop's
 * disclaimers, the shop's function description and the information disclosure, each in its plainest
 * form (its title and text) at page/<the page's own path>. The system property scar.page.url
 * (com.example.common.api.ApiConfigManager#PAGE_URL_PROPERTY) points the app's pages at page/.
 */
package backend;

import static backend.BackendStandIn.send;

import java.nio.charset.StandardCharsets;
import java.util.Map;

final class PageEndpoints {

    static final String PREFIX = "page/";

    /** Each page's path (as the app names it) and its title and text. */
    static final Map<String, String[]> PAGES = Map.of(
            "html/yonghuxieyi.html", new String[]{"用户协议", "使用本应用即表示您同意遵守本协议的各项条款。"},
            "html/yinsizhengce.html", new String[]{"隐私政策", "我们仅为提供服务收集必要的信息，并保护您的信息安全。"},
            "file/index.html", new String[]{"注册协议", "注册成为代理人前，请阅读并同意本注册协议。"},
            "rcbDisclaimers/index.html", new String[]{"免责声明", "优合宝服务由第三方提供，相关责任由服务提供方承担。"},
            "autoService/disclaimer.html", new String[]{"免责声明", "增值服务由开店代理人自行提供，平台仅提供信息展示。"},
            "autoService/funcDesc.html", new String[]{"功能说明", "增值服务可为客户发放服务券，并在到店时核销。"},
            "xinxipilu/index.html", new String[]{"信息披露", "本平台依法披露保险中介业务的相关信息。"});

    static void register(BackendStandIn server) {
        server.raw(PREFIX, exchange -> {
            String[] page = PAGES.get(exchange.getRequestURI().getPath().substring(1 + PREFIX.length()));
            if (page == null) {
                exchange.sendResponseHeaders(404, -1);
                exchange.close();
                return;
            }
            byte[] bytes = ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head>"
                    + "<body><h1>" + page[0] + "</h1><p>" + page[1] + "</p></body></html>").getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "text/html; charset=utf-8", bytes);
        });
    }

    private PageEndpoints() {
    }
}
