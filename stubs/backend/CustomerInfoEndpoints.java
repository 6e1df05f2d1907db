/*
 * Stand-in for the app's server (part of backend.BackendStandIn): what the customer-info and
 * underwriting screens call (CarApi ins/document.identify, auxiliary/areaInfo, ins/agree.list,
 * ins/verify, ins/submitVerify, ins/quoteTransProposal, ins/imageUpload, user/email.default) and a
 * plain stand-in for the map service's address suggestion that ResolveAddressUtil asks
 * (GET ws/place/v1/suggestion?keyword=..., where scar.map.url points the app). Underwriting by the insurer is a plain stand-in computed
 * from the order the request names: its owner, applicant and insured must each carry a name and a
 * certificate number (an ID card number must pass its check digit); then the order becomes 待付款
 * (31), else 退回修改 (32) with the reason.
 */
package backend;

import static backend.BackendStandIn.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.LinkedHashSet;
import java.util.Set;

final class CustomerInfoEndpoints {

    /** Statuses an order can be underwritten in: quoted, proposal made, returned for changes. */
    static final Set<String> VERIFIABLE = Set.of("21", "22", "32");
    static final String SUGGESTION_PATH = "ws/place/v1/suggestion";

    /** The certificate types every insurer accepts here: name, code, type (1 personal, 2 organisation). */
    static final String[][] DOCUMENT_TYPES = {
            {"身份证", "1", "1"}, {"护照", "5", "1"}, {"往来港澳通行证", "10", "1"}, {"往来台湾通行证", "11", "1"},
            {"外国人永久居留身份证", "16", "1"}, {"港澳居民居住证", "17", "1"}, {"台湾居民居住证", "18", "1"},
            {"统一信用代码", "2", "2"}, {"组织机构代码", "3", "2"}, {"营业执照", "4", "2"},
    };

    /** Provinces, their cities and counties: name, code (the national area code). */
    static final String[][][][] AREAS = {
            {{{"北京市", "110000"}}, {{"北京市", "110100"}, {"东城区", "110101"}, {"西城区", "110102"}, {"朝阳区", "110105"}, {"海淀区", "110108"}}},
            {{{"上海市", "310000"}}, {{"上海市", "310100"}, {"黄浦区", "310101"}, {"徐汇区", "310104"}, {"浦东新区", "310115"}}},
            {{{"江苏省", "320000"}}, {{"南京市", "320100"}, {"玄武区", "320102"}, {"秦淮区", "320104"}, {"鼓楼区", "320106"}},
                    {{"苏州市", "320500"}, {"姑苏区", "320508"}, {"吴中区", "320506"}}},
            {{{"广东省", "440000"}}, {{"广州市", "440100"}, {"越秀区", "440104"}, {"天河区", "440106"}},
                    {{"深圳市", "440300"}, {"福田区", "440304"}, {"南山区", "440305"}}},
            {{{"浙江省", "330000"}}, {{"杭州市", "330100"}, {"上城区", "330102"}, {"西湖区", "330106"}}},
    };

    /**
     * The optional special clauses (特别约定) offered for every company: key, name, type ("3"/"5" need
     * their configured blanks filled, "4" is a check with nothing to fill), content, and the blanks as
     * code|name|type|min|max|options.
     */
    static final String[][] AGREEMENTS = {
            {"TY001", "指定驾驶人约定", "3", "本保单指定驾驶人为{A}，驾龄{B}年。",
                    "A|驾驶人姓名|CH|2|10|", "B|驾龄|INTEGER|0|60|"},
            {"TY002", "车辆停放地点约定", "5", "被保险机动车夜间停放于{A}。", "A|停放地点|OPTION|0|0|小区车库,单位车库,路边停车位"},
            {"TY003", "新车购置价约定", "3", "本车新车购置价按{A}万元确定。", "A|新车购置价(万元)|DOUBLE|1|500|"},
            {"TY004", "车辆检测约定", "4", "投保时本车已经保险人检验，车况良好。"},
            {"TY005", "行驶区域约定", "5", "本车行驶区域限于{A}。", "A|行驶区域|OPTION|0|0|省内,市内,全国"},
            {"TY006", "免赔额约定", "3", "每次事故绝对免赔额为{A}元。", "A|免赔额|INTEGER|0|5000|"},
    };

    static void register(BackendStandIn server) {
        // OrderViewModel getIdentify: token, insCode, cityCode -> IdentifyResponse.documentVerBean
        server.api("ins/document.identify", call -> {
            call.account();
            JsonArray list = new JsonArray();
            for (String[] t : DOCUMENT_TYPES) {
                JsonObject d = new JsonObject();
                d.addProperty("name", t[0]);
                d.addProperty("code", t[1]);
                d.addProperty("type", Integer.parseInt(t[2]));
                d.addProperty("regular", "");
                d.addProperty("maxLength", 18);
                d.addProperty("minLength", "1".equals(t[1]) ? 15 : 1);
                d.addProperty("remark", "");
                list.add(d);
            }
            JsonObject answer = Answer.success();
            answer.add("documentVerBean", list);
            return answer;
        });

        // ProcessViewModel areaInfo: token -> AreaResponse.beans (province > city > county)
        server.api("auxiliary/areaInfo", call -> {
            JsonObject answer = Answer.success();
            answer.add("beans", areaTree());
            return answer;
        });

        // The map service's address suggestion (UploadApi resolveAddress): keyword, key -> the
        // places of the area table whose county or city the keyword names.
        server.raw(SUGGESTION_PATH, exchange -> {
            String keyword = "";
            String query = exchange.getRequestURI().getRawQuery();
            if (query != null) {
                for (String pair : query.split("&")) {
                    if (pair.startsWith("keyword=")) {
                        keyword = URLDecoder.decode(pair.substring(8), StandardCharsets.UTF_8);
                    }
                }
            }
            JsonObject answer = new JsonObject();
            answer.addProperty("status", "0");
            answer.add("data", suggestions(keyword));
            byte[] bytes = answer.toString().getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "application/json; charset=utf-8", bytes);
        });

        // OrderViewModel getAgreeList: token, company, type, title, page, pageSize -> AgreeListResponse
        server.api("ins/agree.list", call -> {
            call.account();
            String title = call.str("title");
            int page = Math.max(1, call.integer("page", 1));
            int pageSize = Math.max(1, call.integer("pageSize", 20));
            JsonArray matching = new JsonArray();
            for (String[] a : AGREEMENTS) {
                if (title.isEmpty() || a[1].contains(title) || a[3].contains(title)) {
                    matching.add(agreement(a));
                }
            }
            JsonArray pageRows = new JsonArray();
            for (int i = (page - 1) * pageSize; i < Math.min(matching.size(), page * pageSize); i++) {
                pageRows.add(matching.get(i));
            }
            JsonObject answer = Answer.success();
            answer.addProperty("total", matching.size());
            answer.add("agreements", pageRows);
            return answer;
        });

        // SupplyQuoteAndVerifyUtil verify (QuoteAndVerifyRequestParmsUtil.hebao): token, order,
        // bi/ciVerification(+Key), repairCode, repairName, agreements (JSON text) -> VerifyResponse
        server.api("ins/verify", call -> underwrite(call, true));

        // submitVerify (submitHebao): token, order -> VerifyResponse
        server.api("ins/submitVerify", call -> underwrite(call, false));

        // ins/imageUpload (upLoadFileNameForPa): token, order, processNo, company, images ->
        // VerifyResponse: the images asked for are taken and the order is underwritten again.
        server.api("ins/imageUpload", call -> {
            call.required("images");
            return underwrite(call, false);
        });

        // quoteTransProposal: token, order, agreements -> QuoteTransProposalResponse; the quote
        // becomes a proposal (投保单) with its numbers, and the order waits for the transfer step (22).
        server.api("ins/quoteTransProposal", call -> {
            Account account = call.account();
            JsonObject order = Orders.of(call.state).of(account, call.required("order"));
            if (!VERIFIABLE.contains(Orders.str(order, "status"))) {
                throw new Answer("ORDER_ERROR", "订单当前状态不能转投保单");
            }
            keepAgreements(order, call.str("agreements"));
            String number = Orders.str(order, "order");
            int type = order.has("type") ? (int) order.get("type").getAsDouble() : 3;
            String bi = type == 1 ? "" : "TB" + number + "B";
            String ci = type == 2 ? "" : "TB" + number + "C";
            order.addProperty("biTbPolicyNo", bi);
            order.addProperty("ciTbPolicyNo", ci);
            order.addProperty("status", "22");
            order.addProperty("resDesc", "已转投保单，请完成转保信息");
            JsonObject answer = Answer.success();
            answer.addProperty("biTbPolicyNo", bi);
            answer.addProperty("ciTbPolicyNo", ci);
            return answer;
        });

        // CommonViewModel emailDefault: user, defaultEmail -> APIResponse; kept on the account.
        server.api("user/email.default", call -> {
            Account account = call.state.accounts.get(call.required("user"));
            if (account == null) {
                throw new Answer("USER_NOT_EXIST", "用户不存在");
            }
            String email = call.required("defaultEmail");
            if (!email.matches("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$")) {
                throw Answer.paramError("邮箱格式不正确");
            }
            account.profile.addProperty("defaultEmail", email);
            return Answer.envelope("SUCCESS", "设置成功");
        });
    }

    /**
     * The insurer's underwriting of the order the call names. With the parties complete the order
     * is 待付款 (31) and may be paid until the next day; otherwise it goes back for changes (32)
     * with the reason, and the answer is VERIFY_FAIL.
     */
    static JsonObject underwrite(Call call, boolean withAgreements) throws Answer {
        Account account = call.account();
        JsonObject order = Orders.of(call.state).of(account, call.required("order"));
        if (!VERIFIABLE.contains(Orders.str(order, "status"))) {
            throw new Answer("ORDER_ERROR", "订单当前状态不能核保");
        }
        if (withAgreements) {
            keepAgreements(order, call.str("agreements"));
        }
        String reason = partiesProblem(order);
        if (reason != null) {
            String refused = "核保未通过：" + reason;
            order.addProperty("status", "32");
            order.addProperty("resDesc", refused);
            order.addProperty("remark", refused);
            return Answer.envelope("VERIFY_FAIL", refused);
        }
        String expiry = Orders.now(1);
        order.addProperty("status", "31");
        order.addProperty("resDesc", "核保通过，请在" + expiry + "前完成支付");
        order.addProperty("verificationExpiryDate", expiry);
        JsonObject answer = Answer.envelope("SUCCESS", "核保通过");
        answer.addProperty("status", "31");
        answer.addProperty("remark", Orders.str(order, "resDesc"));
        answer.addProperty("verificationExpiryDate", expiry);
        answer.addProperty("isDirectPay", 1);
        answer.addProperty("isIdentityCollect", 0);
        answer.addProperty("znDesc", "");
        answer.addProperty("biTbPolicyNo", Orders.str(order, "biTbPolicyNo"));
        answer.addProperty("ciTbPolicyNo", Orders.str(order, "ciTbPolicyNo"));
        return answer;
    }

    /** What keeps the order's owner (1), applicant (2) or insured (3) from being underwritten, or null. */
    static String partiesProblem(JsonObject order) {
        String[][] roles = {{"1", "车主"}, {"2", "投保人"}, {"3", "被保人"}};
        for (String[] role : roles) {
            JsonObject user = Orders.user(order, role[0]);
            if (user == null) {
                return role[1] + "信息缺失";
            }
            if (Orders.str(user, "insuredName").isEmpty()) {
                return role[1] + "名称为空";
            }
            String number = Orders.str(user, "identifyNumber");
            if (number.isEmpty()) {
                return role[1] + "证件号码为空";
            }
            if ("1".equals(Orders.str(user, "identifyType")) && !idCardValid(number)) {
                return role[1] + "身份证号码有误";
            }
        }
        return null;
    }

    /** An 18-character ID card number with its check digit (weights 7,9,10,...; ISO 7064 MOD 11-2). */
    static boolean idCardValid(String number) {
        if (!number.matches("^\\d{17}[0-9Xx]$")) {
            return number.matches("^\\d{15}$");
        }
        int[] weights = {7, 9, 10, 5, 8, 4, 2, 1, 6, 3, 7, 9, 10, 5, 8, 4, 2};
        int sum = 0;
        for (int i = 0; i < 17; i++) {
            sum += (number.charAt(i) - '0') * weights[i];
        }
        return "10X98765432".charAt(sum % 11) == Character.toUpperCase(number.charAt(17));
    }

    /** The chosen special clauses (AgreementUpload JSON: agreeKey, params) are kept on the order. */
    static void keepAgreements(JsonObject order, String agreements) throws Answer {
        JsonArray kept = new JsonArray();
        if (!agreements.isEmpty()) {
            JsonElement parsed;
            try {
                parsed = JsonParser.parseString(agreements);
            } catch (RuntimeException e) {
                throw Answer.paramError("特约格式错误");
            }
            if (parsed.isJsonArray()) {
                for (JsonElement e : parsed.getAsJsonArray()) {
                    JsonObject upload = e.getAsJsonObject();
                    String key = Orders.str(upload, "agreeKey");
                    String[] clause = clause(key);
                    if (clause == null) {
                        throw Answer.paramError("特约不存在：" + key);
                    }
                    JsonObject row = agreement(clause);
                    row.addProperty("isCheck", true);
                    if (upload.has("params") && upload.get("params").isJsonObject()) {
                        row.add("params", upload.get("params").deepCopy());
                    }
                    kept.add(row);
                }
            }
        }
        order.add("agreements", kept);
    }

    static String[] clause(String key) {
        for (String[] a : AGREEMENTS) {
            if (a[0].equals(key)) {
                return a;
            }
        }
        return null;
    }

    /** One AgreementSafe. */
    static JsonObject agreement(String[] a) {
        JsonObject o = new JsonObject();
        o.addProperty("agreeKey", a[0]);
        o.addProperty("agreeCode", a[0]);
        o.addProperty("agreeName", a[1]);
        o.addProperty("type", a[2]);
        o.addProperty("cbType", "1");
        o.addProperty("agreeContent", a[3]);
        JsonArray configure = new JsonArray();
        for (int i = 4; i < a.length; i++) {
            String[] f = a[i].split("\\|", -1);
            JsonObject c = new JsonObject();
            c.addProperty("code", f[0]);
            c.addProperty("name", f[1]);
            c.addProperty("type", f[2]);
            c.addProperty("min", Integer.parseInt(f[3]));
            c.addProperty("max", Integer.parseInt(f[4]));
            c.addProperty("msg", "");
            JsonArray options = new JsonArray();
            if (!f[5].isEmpty()) {
                for (String option : f[5].split(",")) {
                    options.add(option);
                }
            }
            c.add("option", options);
            configure.add(c);
        }
        if (a.length > 4) {
            o.add("agreeConfigure", configure);
        }
        return o;
    }

    static JsonArray areaTree() {
        JsonArray provinces = new JsonArray();
        for (String[][][] province : AREAS) {
            JsonObject p = node(province[0][0]);
            JsonArray cities = new JsonArray();
            for (int c = 1; c < province.length; c++) {
                JsonObject city = node(province[c][0]);
                JsonArray counties = new JsonArray();
                for (int k = 1; k < province[c].length; k++) {
                    counties.add(node(province[c][k]));
                }
                city.add("childNodes", counties);
                cities.add(city);
            }
            p.add("childNodes", cities);
            provinces.add(p);
        }
        return provinces;
    }

    private static JsonObject node(String[] nameCode) {
        JsonObject o = new JsonObject();
        o.addProperty("name", nameCode[0]);
        o.addProperty("code", nameCode[1]);
        return o;
    }

    /**
     * The counties the keyword names, or every county of a city or province it names: each as
     * {province, city, district, adcode}. Two match levels, so "南京市玄武区…" gives one place and
     * "南京市…" the counties of 南京市.
     */
    static JsonArray suggestions(String keyword) {
        Set<String> codes = new LinkedHashSet<>();
        JsonArray data = new JsonArray();
        for (int level = 0; level < 2 && data.size() == 0; level++) {
            for (String[][][] province : AREAS) {
                for (int c = 1; c < province.length; c++) {
                    for (int k = 1; k < province[c].length; k++) {
                        String county = province[c][k][0];
                        boolean hit = level == 0 ? keyword.contains(county)
                                : keyword.contains(province[c][0][0]) || keyword.contains(shortName(province[c][0][0]))
                                || keyword.contains(province[0][0][0]);
                        if (hit && codes.add(province[c][k][1])) {
                            JsonObject place = new JsonObject();
                            place.addProperty("province", province[0][0][0]);
                            place.addProperty("city", province[c][0][0]);
                            place.addProperty("district", county);
                            place.addProperty("adcode", province[c][k][1]);
                            data.add(place);
                        }
                    }
                }
            }
        }
        return data;
    }

    private static String shortName(String name) {
        return name.length() > 2 && (name.endsWith("市") || name.endsWith("省")) ? name.substring(0, name.length() - 1) : name;
    }

    private CustomerInfoEndpoints() {
    }
}
