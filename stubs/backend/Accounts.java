/*
 * Stand-in for the app's server (part of backend.BackendStandIn): what it keeps about the agents'
 * accounts beside State.accounts: the SMS codes it sent, the agents' scores and score records,
 * the quotes each made, their teams, the PC sign-in QR codes waiting for a scan, and the feedback
 * and account-cancel requests. AccountEndpoints answers the user/*, message/sms and auxiliary/*
 * calls from it.
 */
package backend;

import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;
import java.util.WeakHashMap;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class Accounts {

    /** How long an SMS code is good for (the app's RegisterOne/RestorePwd screens count 5 minutes). */
    public static final long SMS_CODE_LIFE_MILLIS = 5 * 60 * 1000L;
    /** How long a PC sign-in QR code waits for its scan. */
    public static final long QR_LIFE_MILLIS = 2 * 60 * 1000L;
    /** The score a new account starts with. */
    public static final int START_SCORE = 100;
    /** The quotes a visitor or an agent not yet verified may make (AccountEndpoints.checkQuote). */
    public static final int QUOTE_ALLOWANCE = 3;

    /** A demo team member of the demo agent (same password). */
    public static final String DEMO_MEMBER = "13800138001";

    /** QR sign-in states (the app's qr.code.operate type): 0 shown, 1 scanned, 2 accepted, 3 refused. */
    public static final int QR_SHOWN = 0, QR_SCANNED = 1, QR_ACCEPTED = 2, QR_REFUSED = 3;

    private static final Map<State, Accounts> ALL = new WeakHashMap<>();
    private static final SecureRandom RANDOM = new SecureRandom();

    /** The account book of one server state. */
    public static Accounts of(State state) {
        synchronized (ALL) {
            return ALL.computeIfAbsent(state, s -> new Accounts());
        }
    }

    /** The last SMS code sent to each phone number. */
    public final Map<String, SmsCode> smsCodes = new ConcurrentHashMap<>();
    /** Each agent's score. */
    public final Map<String, int[]> scores = new ConcurrentHashMap<>();
    /** Each agent's score records (the app's ScoreChangeBean), oldest first. */
    public final Map<String, List<JsonObject>> scoreRecords = new ConcurrentHashMap<>();
    /** How many quotes each agent has made. */
    public final Map<String, Integer> quotes = new ConcurrentHashMap<>();
    /** Team members (login names) by the login name of their leader. */
    public final Map<String, List<String>> teams = new ConcurrentHashMap<>();
    /** PC sign-in QR codes by their uuid. */
    public final Map<String, QrLogin> qrLogins = new ConcurrentHashMap<>();
    /** Feedback texts as sent, "user: text". */
    public final List<String> suggestions = new CopyOnWriteArrayList<>();
    /** Cancelled accounts, "user: reason". */
    public final List<String> cancelled = new CopyOnWriteArrayList<>();

    /** Sends (here: keeps) a new six-digit code for the phone number and returns it. */
    public SmsCode sendSmsCode(String phone) {
        SmsCode code = new SmsCode(String.format(Locale.ROOT, "%06d", RANDOM.nextInt(1_000_000)),
                System.currentTimeMillis() + SMS_CODE_LIFE_MILLIS);
        smsCodes.put(phone, code);
        return code;
    }

    /** Lets every SMS code sent run out, as time would. */
    public void expireSmsCodes() {
        smsCodes.replaceAll((phone, code) -> new SmsCode(code.code, 0L));
    }

    /** The agent's score {score, scoreGift}; an agent first seen gets the start score. */
    public synchronized int[] score(String user) {
        int[] score = scores.get(user);
        if (score == null) {
            score = new int[]{START_SCORE, 0};
            scores.put(user, score);
            record(user, "注册赠送积分", START_SCORE, 2, Orders.now(0));
        }
        return score;
    }

    /** A quote of the agent was priced: it is counted and spends a point of score ("车险报价" -1). */
    public synchronized void quoted(String user) {
        quotes.merge(user, 1, Integer::sum);
        score(user)[0]--;
        record(user, "车险报价", 1, 1, Orders.now(0));
    }

    /** Adds a score record: changeType 1 is a use (value taken off), 2 a gain. */
    public synchronized void record(String user, String desc, int value, int changeType, String date) {
        JsonObject r = new JsonObject();
        r.addProperty("changeDesc", desc);
        r.addProperty("changeDate", date);
        r.addProperty("changeValue", (changeType == 1 ? "-" : "+") + value);
        r.addProperty("changeType", changeType);
        scoreRecords.computeIfAbsent(user, u -> new CopyOnWriteArrayList<>()).add(r);
    }

    /** The agent's team members. */
    public List<String> team(String leader) {
        return teams.computeIfAbsent(leader, l -> new CopyOnWriteArrayList<>());
    }

    /** A PC sign-in page shows a new QR code: its uuid, which the app scans. */
    public String newQrLogin() {
        String uuid = UUID.randomUUID().toString().replace("-", "");
        qrLogins.put(uuid, new QrLogin(System.currentTimeMillis() + QR_LIFE_MILLIS));
        return uuid;
    }

    /** An SMS code and the time (ms) it runs out. */
    public static final class SmsCode {
        public final String code;
        public final long expires;

        SmsCode(String code, long expires) {
            this.code = code;
            this.expires = expires;
        }
    }

    /** A PC sign-in QR code: its state, the agent who scanned it and when it runs out. */
    public static final class QrLogin {
        public volatile int state = QR_SHOWN;
        public volatile String user;
        public final long expires;

        QrLogin(long expires) {
            this.expires = expires;
        }
    }

    static List<JsonObject> copy(List<JsonObject> list) {
        return list == null ? new ArrayList<>() : new ArrayList<>(list);
    }
}
