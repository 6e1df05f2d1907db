/*
 * Stand-in for the app's server (part of backend.BackendStandIn): the agents' customers (the
 * renewal list), their memos (marks) and their image files. Each customer is one JSON object in the
 * shape of the app's list row BxdqResult (com.gartevio.shengdachexian1.base.bean) plus "name",
 * "customerType", "marks" and "images"; fields whose name starts with "_" are the server's own
 * (owner, blacklisted) and never sent. The derived row fields (days, biDays, ciDays, status,
 * biStatus, ciStatus, desc) are computed from the end times when a row is sent (row).
 * CustomerEndpoints answers the customer/v1/* calls from it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;

public final class Customers {

    /** Rows a page of customer/v1/statistics.detail and mark.search holds. */
    public static final int PAGE_SIZE = 10;
    /** Days before its end that a policy can be renewed (the app's LoginResponse biDays/ciDays). */
    public static final int RENEW_DAYS = 90;

    private static final Map<State, Customers> ALL = new WeakHashMap<>();

    /** The customer store of one server state. */
    public static Customers of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new Customers());
        }
    }

    private final Map<String, JsonObject> customers = new LinkedHashMap<>();
    /** Image files the app sent for recognition, by the file name the server gave them. */
    public final Map<String, byte[]> files = new ConcurrentHashMap<>();
    private int seq;

    /**
     * Adds a customer of the agent user (fields as the app's data.save sends them: licenseNo,
     * carKindCode, name, phone, customerType, ciEndTime, biEndTime) and returns it with its
     * customerId.
     */
    public synchronized JsonObject add(String user, JsonObject fields) {
        JsonObject c = new JsonObject();
        c.addProperty("customerId", String.format(Locale.ROOT, "CU%06d", ++seq));
        for (String f : new String[]{"licenseNo", "carKindCode", "vin", "engine", "brandName", "name", "phone",
                "customerType", "company", "companyName", "companyLogo", "ciEndTime", "biEndTime"}) {
            c.addProperty(f, Orders.str(fields, f));
        }
        c.add("marks", new JsonArray());
        c.add("images", new JsonArray());
        c.addProperty("_user", user);
        c.addProperty("_black", false);
        customers.put(Orders.str(c, "customerId"), c);
        return c;
    }

    /** The customer of that id if it belongs to the account and is not blacklisted. */
    public synchronized JsonObject of(Account account, String customerId) throws Answer {
        JsonObject c = customers.get(customerId);
        if (c == null || !account.user.equals(Orders.str(c, "_user")) || c.get("_black").getAsBoolean()) {
            throw new Answer("CUSTOMER_NOT_EXIST", "客户不存在");
        }
        return c;
    }

    /** The agent's customer with that licence number (not blacklisted), or null. */
    public synchronized JsonObject byLicense(String user, String licenseNo) {
        for (JsonObject c : ofUser(user)) {
            if (Orders.str(c, "licenseNo").equalsIgnoreCase(licenseNo)) {
                return c;
            }
        }
        return null;
    }

    /** The agent's customers that are not blacklisted, soonest end first (unknown ends last). */
    public synchronized List<JsonObject> ofUser(String user) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject c : customers.values()) {
            if (user.equals(Orders.str(c, "_user")) && !c.get("_black").getAsBoolean()) {
                list.add(c);
            }
        }
        list.sort(Comparator.comparingLong(c -> {
            Date due = due(c);
            return due == null ? Long.MAX_VALUE : due.getTime();
        }));
        return list;
    }

    /** Puts the customer on the blacklist: it leaves every list and its renewal reminders stop. */
    public synchronized void black(JsonObject customer) {
        customer.addProperty("_black", true);
    }

    /** Adds a memo (or changes the one of markId) and returns it, as the app's MarkResponse shows it. */
    public synchronized JsonObject mark(JsonObject customer, String markId, String text, String tag, int isRemind,
                                        String remindDate) {
        JsonArray marks = customer.getAsJsonArray("marks");
        JsonObject mark = null;
        for (JsonElement e : marks) {
            if (Orders.str(e.getAsJsonObject(), "uuid").equals(markId)) {
                mark = e.getAsJsonObject();
            }
        }
        if (mark == null) {
            mark = new JsonObject();
            mark.addProperty("uuid", String.format(Locale.ROOT, "MK%06d", ++seq));
            marks.add(mark);
        }
        mark.addProperty("mark", text);
        mark.addProperty("markTag", tag);
        mark.addProperty("isRemind", isRemind);
        mark.addProperty("remindDate", remindDate);
        mark.addProperty("inDate", Orders.now(0));
        return mark;
    }

    /** Removes the memo of that id from whichever of the agent's customers has it; false if none. */
    public synchronized boolean deleteMark(String user, String markId) {
        for (JsonObject c : ofUser(user)) {
            JsonArray marks = c.getAsJsonArray("marks");
            for (int i = 0; i < marks.size(); i++) {
                if (Orders.str(marks.get(i).getAsJsonObject(), "uuid").equals(markId)) {
                    marks.remove(i);
                    return true;
                }
            }
        }
        return false;
    }

    /** The customer's memos, newest first. */
    public synchronized List<JsonObject> marks(JsonObject customer) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonElement e : customer.getAsJsonArray("marks")) {
            list.add(0, e.getAsJsonObject());
        }
        return list;
    }

    /** One row of the renewal list (the app's BxdqResult), with the days and states computed now. */
    public synchronized JsonObject row(JsonObject c) {
        JsonObject r = new JsonObject();
        for (Map.Entry<String, JsonElement> e : c.entrySet()) {
            if (!e.getKey().startsWith("_") && !e.getKey().equals("marks") && !e.getKey().equals("images")) {
                r.add(e.getKey(), e.getValue().deepCopy());
            }
        }
        r.addProperty("owner", Orders.str(c, "name"));
        Integer bi = days(Orders.str(c, "biEndTime"));
        Integer ci = days(Orders.str(c, "ciEndTime"));
        r.addProperty("biDays", bi == null ? 0 : bi);
        r.addProperty("ciDays", ci == null ? 0 : ci);
        r.addProperty("biStatus", bi != null && bi <= RENEW_DAYS ? 1 : 0);
        r.addProperty("ciStatus", ci != null && ci <= RENEW_DAYS ? 1 : 0);
        Integer first = bi == null ? ci : ci == null ? bi : Integer.valueOf(Math.min(bi, ci));
        r.addProperty("days", first == null ? "" : String.valueOf(first));
        boolean renewable = (bi != null && bi >= 0 && bi <= RENEW_DAYS) || (ci != null && ci >= 0 && ci <= RENEW_DAYS);
        r.addProperty("status", renewable ? "1" : "0");
        List<JsonObject> marks = marks(c);
        r.addProperty("desc", marks.isEmpty() ? "" : Orders.str(marks.get(0), "mark"));
        return r;
    }

    /** The customer's first end time (of BI and CI), or null when neither is known. */
    public static Date due(JsonObject c) {
        Date bi = parse(Orders.str(c, "biEndTime"));
        Date ci = parse(Orders.str(c, "ciEndTime"));
        if (bi == null) {
            return ci;
        }
        return ci == null || bi.before(ci) ? bi : ci;
    }

    /**
     * The month of the customer's first end time as the app writes it, year and month without
     * padding ("20243" for March 2024), or "" when no end time is known.
     */
    public static String dueMonth(JsonObject c) {
        Date due = due(c);
        if (due == null) {
            return "";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTime(due);
        return "" + cal.get(Calendar.YEAR) + (cal.get(Calendar.MONTH) + 1);
    }

    /** Whole days from today to the date (negative once passed), or null when it is not a date. */
    public static Integer days(String time) {
        Date date = parse(time);
        if (date == null) {
            return null;
        }
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        day.set(Calendar.HOUR_OF_DAY, 0);
        day.set(Calendar.MINUTE, 0);
        day.set(Calendar.SECOND, 0);
        day.set(Calendar.MILLISECOND, 0);
        return (int) Math.round((day.getTimeInMillis() - today.getTimeInMillis()) / 86_400_000.0);
    }

    /** Reads the app's date forms ("yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd"). */
    public static Date parse(String time) {
        if (time == null || time.trim().isEmpty()) {
            return null;
        }
        for (String pattern : new String[]{Orders.TIME, "yyyy-MM-dd HH:mm", "yyyy-MM-dd"}) {
            try {
                SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.ROOT);
                format.setLenient(false);
                return format.parse(time.trim());
            } catch (ParseException ignored) {
            }
        }
        return null;
    }
}
