/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the value-added service shops of
 * the agents, their services, and the tickets (coupons) granted from them. Each shop is kept in the
 * shape of the app's ShopDetailResponse (shopName, address, tel, status: 0 under review, 1 approved,
 * 2 refused, -1 stopped), each service in the shape of ShopServiceBean, each ticket in the shape of
 * TicketDetailResponse. ServiceEndpoints answers the autoService/* calls from it.
 */
package backend;

import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;

public final class ServiceShops {

    /** The service kinds a shop can offer (service.code.list): code and name. */
    static final String[][] SERVICE_CODES = {
            {"CAR_WASH", "洗车"}, {"CAR_WAX", "打蜡"}, {"MAINTENANCE", "保养"},
            {"WHEEL_ALIGNMENT", "四轮定位"}, {"INTERIOR_CLEAN", "内饰清洗"}, {"ROAD_RESCUE", "道路救援"}};
    /** What the app's effectPeriod codes mean (CityAndLogoUtils.getServiceValidityList). */
    static final String[] EFFECT_PERIODS = {"1DAY", "7DAY", "1MONTH", "3MONTH", "6MONTH", "1YEAR", "3YEAR", "FOREVER"};
    /** The end of a ticket that never expires. */
    static final String FOREVER = "长期有效";

    private static final Map<State, ServiceShops> ALL = new WeakHashMap<>();

    /** The shop store of one server state. */
    public static ServiceShops of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new ServiceShops());
        }
    }

    /** Shops by their agent's login name. */
    private final Map<String, JsonObject> shops = new LinkedHashMap<>();
    /** Services by serviceId, each with "_user" (the shop's agent) and "_deleted". */
    private final Map<String, JsonObject> services = new LinkedHashMap<>();
    /** Tickets by ticketNo, each with "_user", "_serviceId", "_serviceCode" and "_grant". */
    private final Map<String, JsonObject> tickets = new LinkedHashMap<>();
    /** The ticket numbers of each grant, by grant id (the page the granted link opens). */
    private final Map<String, List<String>> grants = new LinkedHashMap<>();
    private int serviceSeq;
    private int grantSeq;
    private long ticketSeq = 260000000000L;

    public synchronized JsonObject shop(String user) {
        return shops.get(user);
    }

    /** Opens the agent's shop; it waits for the review (status 0). */
    public synchronized JsonObject createShop(String user, String shopName, String address, String tel) {
        JsonObject shop = new JsonObject();
        shop.addProperty("shopName", shopName);
        shop.addProperty("address", address);
        shop.addProperty("tel", tel);
        shop.addProperty("status", 0);
        shops.put(user, shop);
        return shop;
    }

    /**
     * The review of the agent's shop by the agent's account manager, which the app does not do:
     * sets its status (1 approved, 2 refused, -1 stopped, 0 back under review). Tests call it.
     */
    public synchronized void review(String user, int status) {
        JsonObject shop = shops.get(user);
        if (shop == null) {
            throw new IllegalArgumentException("no shop of " + user);
        }
        shop.addProperty("status", status);
    }

    /** The name of a service code, or null when the code is not one of SERVICE_CODES. */
    static String serviceName(String code) {
        for (String[] c : SERVICE_CODES) {
            if (c[0].equals(code)) {
                return c[1];
            }
        }
        return null;
    }

    /** Adds a service to the agent's shop; returns it. */
    public synchronized JsonObject addService(String user, String code, String effectPeriod, String desc) {
        JsonObject s = new JsonObject();
        s.addProperty("serviceId", String.format(Locale.ROOT, "SV%06d", ++serviceSeq));
        s.addProperty("serviceCode", code);
        s.addProperty("serviceName", serviceName(code));
        s.addProperty("effectPeriod", effectPeriod);
        s.addProperty("serviceDesc", desc);
        s.addProperty("grantAmount", 0);
        s.addProperty("verificationAmount", 0);
        s.addProperty("_user", user);
        s.addProperty("_deleted", false);
        services.put(s.get("serviceId").getAsString(), s);
        return s;
    }

    /** The agent's service of that id that is not deleted, or null. */
    public synchronized JsonObject service(String user, String serviceId) {
        JsonObject s = services.get(serviceId);
        return s != null && user.equals(Orders.str(s, "_user")) && !s.get("_deleted").getAsBoolean() ? s : null;
    }

    /** The services of the agent's shop, the newest first. */
    public synchronized List<JsonObject> services(String user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject s : services.values()) {
            if (user.equals(Orders.str(s, "_user")) && !s.get("_deleted").getAsBoolean()) {
                list.add(0, s);
            }
        }
        return list;
    }

    /** Deletes the service; its tickets already granted stay valid. */
    public synchronized void deleteService(JsonObject service) {
        service.addProperty("_deleted", true);
    }

    /**
     * Grants count tickets of the service to the customer (licence number and phone, each may be
     * empty) under the grant id; returns their numbers.
     */
    public synchronized List<String> grant(String grantId, JsonObject service, int count, String licenseNo, String phone) {
        List<String> numbers = grants.computeIfAbsent(grantId, g -> new ArrayList<>());
        Date now = new Date();
        for (int i = 0; i < count; i++) {
            String ticketNo = String.valueOf(++ticketSeq);
            JsonObject t = new JsonObject();
            t.addProperty("ticketNo", ticketNo);
            t.addProperty("serviceName", Orders.str(service, "serviceName"));
            t.addProperty("inDate", day(now));
            t.addProperty("effectDate", effectDate(now, Orders.str(service, "effectPeriod")));
            t.addProperty("licenseNo", licenseNo);
            t.addProperty("phone", phone);
            t.addProperty("status", 0);
            t.addProperty("vericationDate", "");
            t.addProperty("_user", Orders.str(service, "_user"));
            t.addProperty("_serviceId", Orders.str(service, "serviceId"));
            t.addProperty("_serviceCode", Orders.str(service, "serviceCode"));
            t.addProperty("_grant", grantId);
            tickets.put(ticketNo, t);
            numbers.add(ticketNo);
        }
        service.addProperty("grantAmount", service.get("grantAmount").getAsInt() + count);
        return numbers;
    }

    public synchronized String newGrantId() {
        return String.format(Locale.ROOT, "GR%06d", ++grantSeq);
    }

    public synchronized List<JsonObject> ticketsOfGrant(String grantId) {
        List<JsonObject> list = new ArrayList<>();
        for (String no : grants.getOrDefault(grantId, new ArrayList<>())) {
            list.add(tickets.get(no));
        }
        return list;
    }

    /** The ticket of the agent's shop with that number, its status brought up to date; or null. */
    public synchronized JsonObject ticket(String user, String ticketNo) {
        JsonObject t = tickets.get(ticketNo);
        if (t == null || !user.equals(Orders.str(t, "_user"))) {
            return null;
        }
        String end = Orders.str(t, "effectDate");
        if (t.get("status").getAsInt() == 0 && !FOREVER.equals(end) && end.compareTo(day(new Date())) < 0) {
            t.addProperty("status", 2);
        }
        return t;
    }

    /** Marks the ticket used now and counts it on its service. */
    public synchronized void verify(JsonObject ticket) {
        ticket.addProperty("status", 1);
        ticket.addProperty("vericationDate", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.ROOT).format(new Date()));
        JsonObject s = services.get(Orders.str(ticket, "_serviceId"));
        if (s != null) {
            s.addProperty("verificationAmount", s.get("verificationAmount").getAsInt() + 1);
        }
    }

    /**
     * The used tickets of the agent's shop, the latest first, verified within [start, end] (texts
     * "yyyy-MM-dd HH:mm:ss"; an empty bound is open) and of the service code (empty: all).
     */
    public synchronized List<JsonObject> verified(String user, String start, String end, String serviceCode) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject t : tickets.values()) {
            String at = Orders.str(t, "vericationDate");
            if (!user.equals(Orders.str(t, "_user")) || t.get("status").getAsInt() != 1) continue;
            if (!start.isEmpty() && at.compareTo(start) < 0) continue;
            if (!end.isEmpty() && at.compareTo(end) > 0) continue;
            if (!serviceCode.isEmpty() && !serviceCode.equals(Orders.str(t, "_serviceCode"))) continue;
            list.add(t);
        }
        list.sort((a, b) -> Orders.str(b, "vericationDate").compareTo(Orders.str(a, "vericationDate")));
        return list;
    }

    /** The last day a ticket granted at from can be used, for the service's effectPeriod. */
    static String effectDate(Date from, String effectPeriod) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(from);
        switch (effectPeriod) {
            case "1DAY": break;
            case "7DAY": cal.add(Calendar.DAY_OF_MONTH, 6); break;
            case "1MONTH": cal.add(Calendar.MONTH, 1); cal.add(Calendar.DAY_OF_MONTH, -1); break;
            case "3MONTH": cal.add(Calendar.MONTH, 3); cal.add(Calendar.DAY_OF_MONTH, -1); break;
            case "6MONTH": cal.add(Calendar.MONTH, 6); cal.add(Calendar.DAY_OF_MONTH, -1); break;
            case "1YEAR": cal.add(Calendar.YEAR, 1); cal.add(Calendar.DAY_OF_MONTH, -1); break;
            case "3YEAR": cal.add(Calendar.YEAR, 3); cal.add(Calendar.DAY_OF_MONTH, -1); break;
            default: return FOREVER;
        }
        return day(cal.getTime());
    }

    static String day(Date date) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.ROOT).format(date);
    }

    /** The fields the app is sent: those not starting with "_". */
    static JsonObject row(JsonObject o) {
        JsonObject row = new JsonObject();
        for (Map.Entry<String, com.google.gson.JsonElement> e : o.entrySet()) {
            if (!e.getKey().startsWith("_")) {
                row.add(e.getKey(), e.getValue());
            }
        }
        return row;
    }
}
