/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the value-added service shop,
 * autoService/* of the app's ServiceApi (com.gartevio.service.net), answered from the shops,
 * services, grants and tickets it keeps (ServiceShops), and the page the granted link opens
 * (autoService/ticket/page/<grant id>: the customer's tickets). message/sms, which the ticket
 * check also calls, is AccountEndpoints'. The shop's review by the account manager is
 * ServiceShops#review.
 */
package backend;

import static backend.BackendStandIn.send;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

final class ServiceEndpoints {

    static final String TICKET_PAGE = "autoService/ticket/page/";

    static void register(BackendStandIn server) {
        ServiceShops shops = ServiceShops.of(server.state);

        // NonViewModel serviceStore: token -> ShopDetailResponse {shopName, address, tel, status};
        // SHOP_NOT_EXIST when the agent has opened none.
        server.api("autoService/shop.detail", call -> {
            JsonObject shop = shops.shop(call.account().user);
            if (shop == null) {
                throw new Answer("SHOP_NOT_EXIST", "门店不存在");
            }
            JsonObject answer = Answer.success();
            for (String f : new String[]{"shopName", "address", "tel", "status"}) {
                answer.add(f, shop.get(f));
            }
            return answer;
        });

        // ServiceViewModel createStore: token, shopName, address, tel -> the shop, under review.
        server.api("autoService/shop.create", call -> {
            String user = call.account().user;
            String name = call.required("shopName"), address = call.required("address"), tel = call.required("tel");
            if (shops.shop(user) != null) {
                throw new Answer("SHOP_EXIST", "门店已开通");
            }
            shops.createShop(user, name, address, tel);
            return Answer.success();
        });

        // ServiceViewModel shopPhoneEdit: token, tel -> the shop's new phone.
        server.api("autoService/shop.edit", call -> {
            JsonObject shop = shops.shop(call.account().user);
            String tel = call.required("tel");
            if (shop == null) {
                throw new Answer("SHOP_NOT_EXIST", "门店不存在");
            }
            synchronized (shops) {
                shop.addProperty("tel", tel);
            }
            return Answer.success();
        });

        // ServiceViewModel serviceCodeList: token -> NickListResponse {nicks: [{serviceCode,
        // serviceName}]}
        server.api("autoService/service.code.list", call -> {
            call.account();
            JsonArray nicks = new JsonArray();
            for (String[] c : ServiceShops.SERVICE_CODES) {
                JsonObject nick = new JsonObject();
                nick.addProperty("serviceCode", c[0]);
                nick.addProperty("serviceName", c[1]);
                nicks.add(nick);
            }
            JsonObject answer = Answer.success();
            answer.add("nicks", nicks);
            return answer;
        });

        // ServiceViewModel serviceList: token, page, pageSize -> ServiceListResponse {list:
        // [ShopServiceBean]}, the newest first.
        server.api("autoService/service.list", call -> {
            List<JsonObject> all = shops.services(call.account().user);
            JsonArray list = new JsonArray();
            for (JsonObject s : page(all, call)) {
                list.add(ServiceShops.row(s));
            }
            JsonObject answer = Answer.success();
            answer.add("list", list);
            return answer;
        });

        // ServiceViewModel serviceEdit: token, effectPeriod, serviceCode, serviceDesc, serviceId
        // (absent: a new service) -> SUCCESS. Only an approved shop (status 1) adds or changes
        // services; a service's kind stays as it was created.
        server.api("autoService/service.create.edit", call -> {
            String user = call.account().user;
            String period = call.required("effectPeriod");
            if (!Arrays.asList(ServiceShops.EFFECT_PERIODS).contains(period)) {
                throw Answer.paramError("服务有效期不正确");
            }
            approvedShop(shops, user);
            String serviceId = call.str("serviceId");
            if (serviceId.isEmpty()) {
                String code = call.required("serviceCode");
                if (ServiceShops.serviceName(code) == null) {
                    throw Answer.paramError("服务类型不存在");
                }
                shops.addService(user, code, period, call.str("serviceDesc"));
            } else {
                JsonObject s = shops.service(user, serviceId);
                if (s == null) {
                    throw new Answer("SERVICE_NOT_EXIST", "服务不存在");
                }
                synchronized (shops) {
                    s.addProperty("effectPeriod", period);
                    s.addProperty("serviceDesc", call.str("serviceDesc"));
                }
            }
            return Answer.success();
        });

        // ServiceViewModel serviceDelete: token, serviceId -> SUCCESS; granted tickets stay valid.
        server.api("autoService/service.delete", call -> {
            JsonObject s = shops.service(call.account().user, call.required("serviceId"));
            if (s == null) {
                throw new Answer("SERVICE_NOT_EXIST", "服务不存在");
            }
            shops.deleteService(s);
            return Answer.success();
        });

        // ServiceViewModel serviceGrant: token, grantServices [{num, serviceId}], licenseNo, phone
        // (each may be empty) -> GrantServiceResponse {url}: the page of the granted tickets.
        server.api("autoService/service.grant", call -> {
            String user = call.account().user;
            approvedShop(shops, user);
            JsonElement items = call.data.get("grantServices");
            if (items == null || !items.isJsonArray() || items.getAsJsonArray().isEmpty()) {
                throw Answer.paramError("请选择服务");
            }
            List<JsonObject> granted = new ArrayList<>();
            List<Integer> counts = new ArrayList<>();
            for (JsonElement e : items.getAsJsonArray()) {
                JsonObject item = e.getAsJsonObject();
                JsonObject s = shops.service(user, Orders.str(item, "serviceId"));
                if (s == null) {
                    throw new Answer("SERVICE_NOT_EXIST", "服务不存在");
                }
                int num;
                try {
                    num = (int) Double.parseDouble(Orders.str(item, "num"));
                } catch (NumberFormatException ex) {
                    num = 0;
                }
                if (num < 1 || num > 10) {
                    throw Answer.paramError("发放数量不正确");
                }
                granted.add(s);
                counts.add(num);
            }
            String grantId = shops.newGrantId();
            for (int i = 0; i < granted.size(); i++) {
                shops.grant(grantId, granted.get(i), counts.get(i), call.str("licenseNo").trim(), call.str("phone").trim());
            }
            JsonObject answer = Answer.success();
            answer.addProperty("url", call.baseUrl + TICKET_PAGE + grantId);
            return answer;
        });

        // ServiceViewModel ticketDetail: token, ticketNo -> TicketDetailResponse; a number that is
        // not a ticket of the agent's shop answers TICKET_NOT_EXIST.
        server.api("autoService/ticket.detail", call -> {
            JsonObject t = shops.ticket(call.account().user, call.str("ticketNo").trim());
            if (t == null) {
                throw new Answer("TICKET_NOT_EXIST", "券码不存在或不属于本门店");
            }
            JsonObject answer = Answer.success();
            JsonObject row = ServiceShops.row(t);
            for (String f : row.keySet()) {
                answer.add(f, row.get(f));
            }
            return answer;
        });

        // ServiceViewModel ticketVerification: token, ticketNo -> SUCCESS, the ticket now used.
        server.api("autoService/ticket.verification", call -> {
            JsonObject t = shops.ticket(call.account().user, call.required("ticketNo").trim());
            if (t == null) {
                throw new Answer("TICKET_NOT_EXIST", "券码不存在或不属于本门店");
            }
            int status = t.get("status").getAsInt();
            if (status == 1) {
                throw new Answer("TICKET_USED", "该券码已核销");
            }
            if (status == 2) {
                throw new Answer("TICKET_EXPIRED", "该券码已过期");
            }
            shops.verify(t);
            return Answer.success();
        });

        // ServiceViewModel ticketOrderList: token, verificationStartTime, verificationEndTime,
        // serviceCode, page, pageSize -> TicketOrderListResponse {beans: [{serviceName, ticketNo,
        // vericationDate}], total}
        server.api("autoService/ticket.order.list", call -> {
            List<JsonObject> all = shops.verified(call.account().user, call.str("verificationStartTime"),
                    call.str("verificationEndTime"), call.str("serviceCode"));
            JsonArray beans = new JsonArray();
            for (JsonObject t : page(all, call)) {
                JsonObject bean = new JsonObject();
                bean.add("serviceName", t.get("serviceName"));
                bean.add("ticketNo", t.get("ticketNo"));
                bean.add("vericationDate", t.get("vericationDate"));
                beans.add(bean);
            }
            JsonObject answer = Answer.success();
            answer.add("beans", beans);
            answer.addProperty("total", all.size());
            return answer;
        });

        // The page the granted link opens: the customer's tickets.
        server.raw(TICKET_PAGE, exchange -> {
            String grantId = exchange.getRequestURI().getPath().replaceFirst("^/+", "").substring(TICKET_PAGE.length());
            StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>服务权益</title></head><body><h1>服务权益</h1><ul>");
            for (JsonObject t : shops.ticketsOfGrant(grantId)) {
                html.append("<li>").append(escape(Orders.str(t, "serviceName"))).append(" 券码 ")
                        .append(escape(Orders.str(t, "ticketNo"))).append(" 有效期至 ")
                        .append(escape(Orders.str(t, "effectDate"))).append("</li>");
            }
            html.append("</ul></body></html>");
            byte[] bytes = html.toString().getBytes(StandardCharsets.UTF_8);
            send(exchange, 200, "text/html; charset=utf-8", bytes);
        });
    }

    /** The shop of the agent, which must be approved, else the answer the app shows. */
    private static JsonObject approvedShop(ServiceShops shops, String user) throws Answer {
        JsonObject shop = shops.shop(user);
        if (shop == null) {
            throw new Answer("SHOP_NOT_EXIST", "请先开通门店");
        }
        if (shop.get("status").getAsInt() != 1) {
            throw new Answer("SHOP_NOT_PASS", "门店未审核通过或已停用");
        }
        return shop;
    }

    /** The rows of the call's page (page from 1, pageSize, default 10). */
    private static List<JsonObject> page(List<JsonObject> all, Call call) {
        int size = Math.max(1, call.integer("pageSize", 10));
        int from = (Math.max(1, call.integer("page", 1)) - 1) * size;
        return from >= all.size() ? new ArrayList<>() : all.subList(from, Math.min(all.size(), from + size));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    private ServiceEndpoints() {
    }
}
