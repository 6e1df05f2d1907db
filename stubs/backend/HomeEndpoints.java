/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the calls of the home tab
 * (CheXianFragment / NonViewModel), the message screens (NewsListFragment / OrderViewModel, the
 * push routing of MainActivity / MainViewModel), the non-car mart (InsuranceMartActivity) and the
 * promotions page (ExcellentActivitiesActivity / ProcessViewModel), answered from HomeData. The
 * links and pictures it names are served below home/ (a tiny picture, a plain page or a clause's
 * page with its name and text, a small PDF).
 * customer/v1/statistics.index (the expiry ticker) is CustomerEndpoints'; autoService/shop.detail
 * (the service shop) is ServiceEndpoints'.
 */
package backend;

import static backend.BackendStandIn.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.List;
import java.util.Locale;
import java.util.Map;

final class HomeEndpoints {

    /** Where the pictures, pages and files the home content names are served. */
    static final String PREFIX = "home/";

    /** A 1x1 PNG. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNk+M9QDwADhgGAWjR9awAAAABJRU5ErkJggg==");

    static void register(BackendStandIn server) {
        // NonViewModel indexAds / indexBanner: city, bannerPosition (1 carousel, 2 ad block), type
        // -> LunBoAdResponse {ads: [LbAds]}
        server.api("auxiliary/ad.index", call -> {
            fault(call);
            HomeData home = HomeData.of(call.state);
            int position = call.integer("bannerPosition", HomeData.BANNER);
            String city = call.str("city");
            JsonArray ads = new JsonArray();
            synchronized (home) {
                for (JsonObject ad : home.ads) {
                    String adCity = Orders.str(ad, "_city");
                    if (ad.get("_position").getAsInt() == position && (adCity.isEmpty() || adCity.equals(city))) {
                        ads.add(sent(call, ad));
                    }
                }
            }
            JsonObject answer = Answer.success();
            answer.add("ads", ads);
            return answer;
        });

        // NonViewModel getClassifyList: insType ("" all), navigation (1: the home's navigation
        // classes only), recommend (1: recommended tags only), needCompany (1: with the insurers),
        // city -> InsClassifyResponse {classifyBeans, tagBeans, companyBeans}
        server.api("nonins/classify/list", call -> {
            fault(call);
            HomeData home = HomeData.of(call.state);
            String insType = call.str("insType");
            boolean navigation = call.integer("navigation", 0) == 1;
            boolean recommend = call.integer("recommend", 0) == 1;
            JsonArray classifies = new JsonArray();
            JsonArray tags = new JsonArray();
            JsonArray companies = new JsonArray();
            synchronized (home) {
                for (JsonObject c : home.classifies) {
                    if ((insType.isEmpty() || insType.equals(Orders.str(c, "insType")))
                            && (!navigation || c.get("_navigation").getAsInt() == 1)) {
                        classifies.add(sent(call, c));
                    }
                }
                for (JsonObject t : home.tags) {
                    if (!recommend || !t.has("_recommend") || t.get("_recommend").getAsInt() == 1) {
                        tags.add(sent(call, t));
                    }
                }
                if (call.integer("needCompany", 0) == 1) {
                    for (JsonObject c : home.companies) {
                        companies.add(sent(call, c));
                    }
                }
            }
            JsonObject answer = Answer.success();
            answer.add("classifyBeans", classifies);
            answer.add("tagBeans", tags);
            answer.add("companyBeans", companies);
            return answer;
        });

        // NonViewModel getNonList: city, classifyCode, company (insurer code), tagCode, each ""
        // or null for any -> InsNonResponse {beans: [NonInsBean]}
        server.api("nonins/insnon/list", call -> {
            fault(call);
            HomeData home = HomeData.of(call.state);
            String classify = call.str("classifyCode");
            String company = call.str("company");
            String tag = call.str("tagCode");
            JsonArray beans = new JsonArray();
            synchronized (home) {
                for (JsonObject p : home.products) {
                    if ((classify.isEmpty() || classify.equals(Orders.str(p, "_classify")))
                            && (company.isEmpty() || company.equals(Orders.str(p, "_company")))
                            && (tag.isEmpty() || p.getAsJsonArray("_tags").contains(new JsonPrimitive(tag)))) {
                        JsonObject bean = sent(call, p);
                        bean.remove("materials");
                        beans.add(bean);
                    }
                }
            }
            JsonObject answer = Answer.success();
            answer.add("beans", beans);
            return answer;
        });

        // NonViewModel getNonDetail: uuid -> InsNonDetailResponse {name, company, logoUrl, linkUrl,
        // minPrice, materials}; the response's desc is the product's description, which the
        // product page shows.
        server.api("nonins/insnon/detail", call -> {
            fault(call);
            HomeData home = HomeData.of(call.state);
            JsonObject p;
            synchronized (home) {
                p = home.product(call.required("uuid"));
                p = p == null ? null : sent(call, p);
            }
            if (p == null) {
                throw new Answer("PRODUCT_NOT_EXIST", "产品不存在或已下架");
            }
            JsonObject answer = Answer.envelope("SUCCESS", Orders.str(p, "desc"));
            for (String f : new String[]{"name", "company", "logoUrl", "linkUrl", "minPrice", "materials"}) {
                answer.add(f, p.get(f));
            }
            return answer;
        });

        // NonViewModel messageNotReadNum: token -> MsgNotReadNumResponse {allNumber, orderNum
        // (order messages), businessNum (customer messages), systemNum (the rest)}
        server.api("message/notReadNum", call -> {
            fault(call);
            Account account = call.account();
            HomeData home = HomeData.of(call.state);
            int all = 0, order = 0, business = 0, system = 0;
            synchronized (home) {
                for (JsonObject m : home.messagesOf(account.user)) {
                    if (m.get("isRead").getAsInt() != 0) continue;
                    all++;
                    int type = m.get("msgType").getAsInt();
                    if (type == HomeData.MSG_ORDER) order++;
                    else if (type == HomeData.MSG_CUSTOMER) business++;
                    else system++;
                }
            }
            JsonObject answer = Answer.success();
            answer.addProperty("allNumber", all);
            answer.addProperty("orderNum", order);
            answer.addProperty("businessNum", business);
            answer.addProperty("systemNum", system);
            return answer;
        });

        // OrderViewModel messageList: token, page (from 1) -> MessageResponse {msgs: [Msg]}, the
        // newest first, MESSAGE_PAGE_SIZE a page.
        server.api("message/list", call -> {
            fault(call);
            Account account = call.account();
            HomeData home = HomeData.of(call.state);
            int page = Math.max(1, call.integer("page", 1));
            JsonArray msgs = new JsonArray();
            synchronized (home) {
                List<JsonObject> all = new ArrayList<>(home.messagesOf(account.user));
                int from = (page - 1) * HomeData.MESSAGE_PAGE_SIZE;
                for (int i = from; i < Math.min(all.size(), from + HomeData.MESSAGE_PAGE_SIZE); i++) {
                    msgs.add(all.get(all.size() - 1 - i).deepCopy());
                }
            }
            JsonObject answer = Answer.success();
            answer.add("msgs", msgs);
            return answer;
        });

        // OrderViewModel messageIsRead: token, type (1: mark one message read), id -> APIResponse
        server.api("message/update", call -> {
            fault(call);
            Account account = call.account();
            if (call.integer("type", 0) != 1) {
                throw Answer.paramError("不支持的操作类型");
            }
            HomeData home = HomeData.of(call.state);
            synchronized (home) {
                JsonObject m = home.message(account.user, call.required("id"));
                if (m == null) {
                    throw new Answer("MESSAGE_NOT_EXIST", "消息不存在");
                }
                m.addProperty("isRead", 1);
            }
            return Answer.success();
        });

        // MainViewModel queryMessageDetails: token, msgId -> MessageDetailResponse (the Msg fields)
        server.api("message/detail", call -> {
            fault(call);
            Account account = call.account();
            HomeData home = HomeData.of(call.state);
            JsonObject answer = Answer.success();
            synchronized (home) {
                JsonObject m = home.message(account.user, call.required("msgId"));
                if (m == null) {
                    throw new Answer("MESSAGE_NOT_EXIST", "消息不存在");
                }
                for (Map.Entry<String, JsonElement> e : m.entrySet()) {
                    answer.add(e.getKey(), e.getValue().deepCopy());
                }
            }
            return answer;
        });

        // ProcessViewModel getPrivilege: city -> PrivilegeActivityListResponse {privilegeActivitys}
        server.api("auxiliary/privilege.activity.list", call -> {
            fault(call);
            HomeData home = HomeData.of(call.state);
            JsonArray list = new JsonArray();
            synchronized (home) {
                for (JsonObject a : home.activities) {
                    list.add(sent(call, a));
                }
            }
            JsonObject answer = Answer.success();
            answer.add("privilegeActivitys", list);
            return answer;
        });

        // CommonViewModel getAgreementList: token, city, company, type (e.g. NOTICE) ->
        // InsureClauseListResponse {clauses: [{name, linkUrl}]}
        server.api("auxiliary/insure.clause.list", call -> {
            fault(call);
            call.account();
            HomeData home = HomeData.of(call.state);
            String type = call.str("type");
            JsonArray list = new JsonArray();
            synchronized (home) {
                for (JsonObject c : home.clauses) {
                    if (type.isEmpty() || type.equals(Orders.str(c, "_type"))) {
                        list.add(sent(call, c));
                    }
                }
            }
            JsonObject answer = Answer.success();
            answer.add("clauses", list);
            return answer;
        });

        server.raw(PREFIX, exchange -> file(HomeData.of(server.state), exchange));
    }

    /** A server fault (SYSTEM_ERROR) when a test has made the path fail. */
    private static void fault(Call call) throws Answer {
        if (HomeData.of(call.state).failing.contains(call.path)) {
            throw new Answer("SYSTEM_ERROR", "服务繁忙，请稍后再试");
        }
    }

    /** A copy of the item as the app gets it: without the server's "_" fields, links made whole. */
    static JsonObject sent(Call call, JsonObject item) {
        JsonObject copy = new JsonObject();
        for (Map.Entry<String, JsonElement> e : item.entrySet()) {
            if (e.getKey().startsWith("_")) continue;
            copy.add(e.getKey(), whole(call, e.getValue()));
        }
        return copy;
    }

    private static JsonElement whole(Call call, JsonElement value) {
        if (value.isJsonPrimitive() && value.getAsJsonPrimitive().isString() && value.getAsString().startsWith(PREFIX)) {
            return new JsonPrimitive(call.baseUrl + value.getAsString());
        }
        if (value.isJsonArray()) {
            JsonArray array = new JsonArray();
            for (JsonElement e : value.getAsJsonArray()) {
                array.add(whole(call, e));
            }
            return array;
        }
        if (value.isJsonObject()) {
            return sent(call, value.getAsJsonObject());
        }
        return value.deepCopy();
    }

    /**
     * home/img/*.png: a tiny picture; home/page/*.html: a clause's page (its name and text), else a
     * plain page; home/file/*.pdf: a small PDF.
     */
    private static void file(HomeData home, HttpExchange exchange) throws IOException {
        String path = exchange.getRequestURI().getPath().replaceFirst("^/+", "").substring(PREFIX.length());
        String name = path.substring(path.lastIndexOf('/') + 1);
        if (path.startsWith("img/") && name.endsWith(".png")) {
            send(exchange, 200, "image/png", PNG);
        } else if (path.startsWith("page/") && name.endsWith(".html")) {
            String title = name;
            String body = "<p>" + name + "</p>";
            synchronized (home) {
                for (JsonObject c : home.clauses) {
                    if ((PREFIX + path).equals(Orders.str(c, "linkUrl"))) {
                        title = Orders.str(c, "name");
                        body = "<h1>" + title + "</h1><p>" + Orders.str(c, "_text") + "</p>";
                    }
                }
            }
            send(exchange, 200, "text/html; charset=utf-8", ("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + title + "</title></head><body>" + body + "</body></html>").getBytes(StandardCharsets.UTF_8));
        } else if (path.startsWith("file/") && name.endsWith(".pdf")) {
            send(exchange, 200, "application/pdf", pdf(name));
        } else {
            byte[] text = ("not found: " + path).getBytes(StandardCharsets.UTF_8);
            send(exchange, 404, "text/plain; charset=utf-8", text);
        }
    }


    /** A one-page PDF that shows its file name. */
    static byte[] pdf(String title) {
        String text = title.replaceAll("[^A-Za-z0-9 .-]", " ");
        String stream = "BT /F1 18 Tf 72 720 Td (" + text + ") Tj ET";
        String[] objects = {
                "<< /Type /Catalog /Pages 2 0 R >>",
                "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 612 792] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream",
                "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>",
        };
        StringBuilder pdf = new StringBuilder("%PDF-1.4\n");
        int[] offsets = new int[objects.length];
        for (int i = 0; i < objects.length; i++) {
            offsets[i] = pdf.length();
            pdf.append(i + 1).append(" 0 obj\n").append(objects[i]).append("\nendobj\n");
        }
        int xref = pdf.length();
        pdf.append("xref\n0 ").append(objects.length + 1).append("\n0000000000 65535 f \n");
        for (int offset : offsets) {
            pdf.append(String.format(Locale.ROOT, "%010d 00000 n \n", offset));
        }
        pdf.append("trailer\n<< /Size ").append(objects.length + 1).append(" /Root 1 0 R >>\nstartxref\n")
                .append(xref).append("\n%%EOF\n");
        return pdf.toString().getBytes(StandardCharsets.US_ASCII);
    }

    private HomeEndpoints() {
    }
}
