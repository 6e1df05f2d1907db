/*
 * Stand-in for the app's server (part of backend.BackendStandIn): what the home tab, the message
 * list, the non-car mart and the promotion pages read. Ads (by banner position), non-car classes,
 * tags, insurers and products, the promotions list and the agreement clauses are the server's own
 * content (a small fixed catalogue, which tests may change); messages are kept per agent and are
 * marked read as the app reports it. HomeEndpoints answers the calls from it.
 *
 * Every item is one JSON object in the shape of the app's bean (com.gartevio.shengdachexian1.base.
 * bean: LbAds, BxClassifyBean, InsTagBean, InsCompanyBean, NonInsBean, Msg, PrivilegeActivityBean,
 * InsureClauseBean); fields whose name starts with "_" are the server's own (filters) and are
 * never sent. Links and pictures are relative ("home/..."): the endpoints put the root the app
 * reached the server at before them.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class HomeData {

    /** Messages a page of message/list holds (the app's NewsListFragment PAGE_SIZE). */
    public static final int MESSAGE_PAGE_SIZE = 20;
    /** Banner positions of auxiliary/ad.index: the home carousel and the home ad block. */
    public static final int BANNER = 1;
    public static final int AD = 2;
    /** Message types the app tells apart: an order's message, a customer's message; others are notices. */
    public static final int MSG_NOTICE = 1;
    public static final int MSG_ORDER = 2;
    public static final int MSG_CUSTOMER = 11;

    private static final Map<State, HomeData> ALL = new WeakHashMap<>();

    /** The home content of one server state. */
    public static HomeData of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new HomeData());
        }
    }

    /** Ads: {imgName, title, url, _position (1 or 2), _city ("" for every city)}. */
    public final List<JsonObject> ads = new ArrayList<>();
    /** Classes: {code, insType (CAR_INS/NON_INS), name, remark, logoUrl, listLogoUrl, _navigation, _recommend}. */
    public final List<JsonObject> classifies = new ArrayList<>();
    /** Tags: {code, name, listLogoUrl}. */
    public final List<JsonObject> tags = new ArrayList<>();
    /** Insurers: {code, name, logoUrl}. */
    public final List<JsonObject> companies = new ArrayList<>();
    /**
     * Products: {uuid, name, company (insurer name), desc, logoUrl, linkUrl, minPrice, remarks:
     * [{remark}], materials: [{materialName, fileUrl}], _classify, _company (insurer code), _tags: [codes]}.
     */
    public final List<JsonObject> products = new ArrayList<>();
    /** Promotions: {title, subtitle, imgName, url, linkMode (1 a web page, 2 a screen of the app)}. */
    public final List<JsonObject> activities = new ArrayList<>();
    /**
     * Agreement clauses: {name, linkUrl, _type (NOTICE: the home tab's, RENEWAL: the quote screen's,
     * QUOTED: the insurers'), _text (what the clause's page says under its name)}.
     */
    public final List<JsonObject> clauses = new ArrayList<>();
    /** Messages by agent (login name), oldest first: {uuid, uuser, title, msg, msgType, isRead, orderNo, inDate, upDate}. */
    private final Map<String, List<JsonObject>> messages = new ConcurrentHashMap<>();
    /** API paths of HomeEndpoints that answer SYSTEM_ERROR for now (a server fault, for tests). */
    public final Set<String> failing = ConcurrentHashMap.newKeySet();
    private int seq;

    private HomeData() {
        reset();
    }

    /** Back to the catalogue the server starts with: no fault, one welcome notice for the demo agent. */
    public synchronized void reset() {
        for (List<?> list : List.of(ads, classifies, tags, companies, products, activities, clauses)) {
            list.clear();
        }
        messages.clear();
        failing.clear();
        ads.add(ad(BANNER, "home/img/banner-quote.png", "一键报价", "home/page/quote-guide.html"));
        ads.add(ad(BANNER, "home/img/banner-renewal.png", "续保提醒", "home/page/renewal.html"));
        ads.add(ad(AD, "home/img/ad-noncar.png", "非车险专区", "home/page/noncar.html"));

        classifies.add(classify("CAR_INS", "CAR_INS", "车险", "快速报价，劲享优质服务", 1, 0));
        classifies.add(classify("LIFE", "NON_INS", "人寿险", "守护家人", 1, 0));
        classifies.add(classify("HOME", "NON_INS", "家财险", "安心之家", 1, 0));
        classifies.add(classify("HEALTH", "NON_INS", "健康险", "医疗保障", 1, 0));
        classifies.add(classify("ACCIDENT", "NON_INS", "意外险", "出行无忧", 1, 0));

        tags.add(item("HOT", "热销", "listLogoUrl", "home/img/tag-hot.png"));
        tags.add(item("DRIVER", "驾乘", "listLogoUrl", "home/img/tag-driver.png"));

        companies.add(item("PICC", "中国人保财险", "logoUrl", "home/img/picc.png"));
        companies.add(item("CPIC", "太平洋保险", "logoUrl", "home/img/cpic.png"));

        products.add(product("驾乘意外险", "PICC", "中国人保财险", "ACCIDENT", "驾乘人员意外身故、伤残及医疗", "98.00",
                new String[]{"HOT", "DRIVER"}, "保额高", "投保快"));
        products.add(product("家庭财产综合险", "CPIC", "太平洋保险", "HOME", "房屋及室内财产保障", "199.90",
                new String[]{"HOT"}, "一年期"));
        products.add(product("百万医疗险", "PICC", "中国人保财险", "HEALTH", "住院医疗费用报销", "268.00",
                new String[]{}, "免赔额1万"));
        products.add(product("定期寿险", "CPIC", "太平洋保险", "LIFE", "身故保障，守护家人", "520.00",
                new String[]{}));

        activities.add(activity("邀请代理", "邀请好友一起展业", "home/img/act-invite.png", "inviteAgent", 2));
        activities.add(activity("合作机构", "了解合作保险公司", "home/img/act-company.png", "cooperativeOrganization", 2));
        activities.add(activity("关于我们", "", "home/img/act-about.png", "aboutUs", 2));
        activities.add(activity("新春展业活动", "活动期间出单有礼", "home/img/act-spring.png",
                "home/page/activity.html?token={token}&city={city}", 1));

        clauses.add(clause("投保须知", "home/page/notice.html", "NOTICE", "投保前请如实告知车辆、车主及投保人的信息，并阅读保险条款。"));
        clauses.add(clause("保险条款", "home/page/clause.html", "NOTICE", "保险责任、责任免除及赔偿处理以保险公司的条款为准。"));
        clauses.add(clause("车险投保服务协议", "home/page/renewal-agreement.html", "RENEWAL",
                "您委托代理人查询车辆的续保信息，并为您办理机动车辆保险的报价与投保。"));
        clauses.add(clause("报价服务条款", "home/page/quote-clause.html", "QUOTED",
                "报价由保险公司依据您提供的车辆及投保信息计算，以核保结果为准。"));

        addMessage(State.DEMO_USER, MSG_NOTICE, "系统公告", "欢迎使用车险出单服务，祝您展业顺利。", "");
    }

    /** Adds a message for the agent user, unread and dated now; returns it. */
    public synchronized JsonObject addMessage(String user, int msgType, String title, String text, String orderNo) {
        String now = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date());
        JsonObject m = new JsonObject();
        m.addProperty("uuid", String.format(Locale.ROOT, "MSG%06d", ++seq));
        m.addProperty("uuser", user);
        m.addProperty("title", title);
        m.addProperty("msg", text);
        m.addProperty("msgType", msgType);
        m.addProperty("isRead", 0);
        m.addProperty("orderNo", orderNo);
        m.addProperty("inDate", now);
        m.addProperty("upDate", now);
        messagesOf(user).add(m);
        return m;
    }

    /** The agent's messages, oldest first (the live list). */
    public List<JsonObject> messagesOf(String user) {
        return messages.computeIfAbsent(user, u -> new ArrayList<>());
    }

    /** The agent's message with that uuid, or null. */
    public synchronized JsonObject message(String user, String uuid) {
        for (JsonObject m : messagesOf(user)) {
            if (uuid.equals(Orders.str(m, "uuid"))) {
                return m;
            }
        }
        return null;
    }

    /** The product with that uuid, or null. */
    public synchronized JsonObject product(String uuid) {
        for (JsonObject p : products) {
            if (uuid.equals(Orders.str(p, "uuid"))) {
                return p;
            }
        }
        return null;
    }

    private static JsonObject ad(int position, String img, String title, String url) {
        JsonObject a = new JsonObject();
        a.addProperty("imgName", img);
        a.addProperty("title", title);
        a.addProperty("url", url);
        a.addProperty("_position", position);
        a.addProperty("_city", "");
        return a;
    }

    private static JsonObject classify(String code, String insType, String name, String remark, int navigation, int recommend) {
        JsonObject c = new JsonObject();
        c.addProperty("code", code);
        c.addProperty("insType", insType);
        c.addProperty("name", name);
        c.addProperty("remark", remark);
        c.addProperty("logoUrl", "");
        c.addProperty("listLogoUrl", "home/img/classify-" + code.toLowerCase(Locale.ROOT) + ".png");
        c.addProperty("_navigation", navigation);
        c.addProperty("_recommend", recommend);
        return c;
    }

    private static JsonObject item(String code, String name, String logoField, String logo) {
        JsonObject t = new JsonObject();
        t.addProperty("code", code);
        t.addProperty("name", name);
        t.addProperty(logoField, logo);
        return t;
    }

    private JsonObject product(String name, String companyCode, String company, String classify, String desc,
                               String minPrice, String[] tagCodes, String... remarks) {
        String uuid = String.format(Locale.ROOT, "NP%04d", products.size() + 1);
        JsonObject p = new JsonObject();
        p.addProperty("uuid", uuid);
        p.addProperty("name", name);
        p.addProperty("company", company);
        p.addProperty("desc", desc);
        p.addProperty("logoUrl", "home/img/" + uuid + ".png");
        p.addProperty("linkUrl", "home/page/" + uuid + ".html");
        p.addProperty("minPrice", minPrice);
        JsonArray r = new JsonArray();
        for (String remark : remarks) {
            JsonObject o = new JsonObject();
            o.addProperty("remark", remark);
            r.add(o);
        }
        p.add("remarks", r);
        JsonArray materials = new JsonArray();
        for (String material : new String[]{"产品条款", "投保须知"}) {
            JsonObject m = new JsonObject();
            m.addProperty("materialName", material);
            m.addProperty("fileUrl", "home/file/" + uuid + "-" + (materials.size() + 1) + ".pdf");
            materials.add(m);
        }
        p.add("materials", materials);
        p.addProperty("_classify", classify);
        p.addProperty("_company", companyCode);
        JsonArray t = new JsonArray();
        for (String code : tagCodes) {
            t.add(code);
        }
        p.add("_tags", t);
        return p;
    }

    private static JsonObject activity(String title, String subtitle, String img, String url, int linkMode) {
        JsonObject a = new JsonObject();
        a.addProperty("title", title);
        a.addProperty("subtitle", subtitle);
        a.addProperty("imgName", img);
        a.addProperty("url", url);
        a.addProperty("linkMode", linkMode);
        return a;
    }

    private static JsonObject clause(String name, String url, String type, String text) {
        JsonObject c = new JsonObject();
        c.addProperty("name", name);
        c.addProperty("linkUrl", url);
        c.addProperty("_type", type);
        c.addProperty("_text", text);
        return c;
    }
}
