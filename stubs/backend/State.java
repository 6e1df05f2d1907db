/*
 * Stand-in for the app's server (part of backend.BackendStandIn): what it keeps in memory of the
 * accounts, their tokens and the release it offers.
 * The other records (customers, orders, memos, services, files...) are kept per State by their own
 * classes (Customers.of(state), Orders.of(state), ...).
 */
package backend;

import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

public final class State {

    /**
     * The access-token credentials: the app id that ReleaseApiConfig carries and the secret that
     * its setting scar.api.token.secret gives it.
     */
    public static final String TOKEN_APP_ID = "scar-android";
    public static final String TOKEN_SECRET = "7c1f0e52a9d84b6e93f2c4d8e1a6b05f";

    /** A demo agent that can log in from the start. */
    public static final String DEMO_USER = "13800138000";
    public static final String DEMO_PASSWORD = "Agent@2024x";

    /** Accounts by login name. */
    public final Map<String, Account> accounts = new ConcurrentHashMap<>();
    /** Issued access tokens and the time (ms) each expires. */
    public final Map<String, Long> accessTokens = new ConcurrentHashMap<>();
    public volatile long accessTokenLifeMillis = 2 * 60 * 60 * 1000L;
    /** How many access tokens were issued (tests read it). */
    public volatile int accessTokensIssued;

    /** Every login token ever issued, so a replaced one can answer OTHERS_LOGIN. */
    private final Map<String, Boolean> issuedLoginTokens = new ConcurrentHashMap<>();

    /** The newest app release the version check offers; null: the app is up to date. */
    public volatile Release release;

    public State() {
        addAccount(new Account(DEMO_USER, DEMO_PASSWORD, "演示代理", "110100"));
    }

    public Account addAccount(Account account) {
        accounts.put(account.user, account);
        return account;
    }

    public synchronized String issueAccessToken() {
        String token = "AT" + UUID.randomUUID().toString().replace("-", "");
        accessTokens.put(token, System.currentTimeMillis() + accessTokenLifeMillis);
        accessTokensIssued++;
        return token;
    }

    public boolean accessTokenValid(String token) {
        Long expires = token == null ? null : accessTokens.get(token);
        return expires != null && expires > System.currentTimeMillis();
    }

    /** Lets every issued access token run out, as time would. */
    public void expireAccessTokens() {
        accessTokens.replaceAll((token, expires) -> 0L);
    }

    /** A new login of the account: a new token, any older one now answers OTHERS_LOGIN. */
    public synchronized String login(Account account) {
        account.token = "TK" + UUID.randomUUID().toString().replace("-", "");
        account.loginIdentifier = UUID.randomUUID().toString();
        issuedLoginTokens.put(account.token, Boolean.TRUE);
        return account.token;
    }

    public Account accountOfToken(String token) throws Answer {
        if (token != null && !token.isEmpty()) {
            for (Account account : accounts.values()) {
                if (token.equals(account.token)) {
                    if ("ACCOUNT_DISABLE".equals(account.status)) {
                        throw new Answer("ACCOUNT_DISABLE", "账号已被禁用");
                    }
                    return account;
                }
            }
            if (issuedLoginTokens.containsKey(token)) {
                throw new Answer("OTHERS_LOGIN", "账号已在其他设备登录");
            }
        }
        throw new Answer("INVALID_TOKEN", "登录已失效，请重新登录");
    }

    /** An app release: version name (e.g. "2.0.0"), its notes and the APK bytes. */
    public static final class Release {
        public final String version;
        public final String desc;
        public final byte[] apk;

        public Release(String version, String desc, byte[] apk) {
            this.version = version;
            this.desc = desc;
            this.apk = apk;
        }

        public String fileName() {
            return "scar-" + version + ".apk";
        }
    }

    /**
     * Compares dotted version names by number, e.g. "1.10.0" &gt; "1.9.2"; parts that are not numbers
     * count as 0.
     */
    public static int compareVersions(String a, String b) {
        String[] x = a.split("\\.");
        String[] y = b.split("\\.");
        for (int i = 0; i < Math.max(x.length, y.length); i++) {
            int p = i < x.length ? number(x[i]) : 0;
            int q = i < y.length ? number(y[i]) : 0;
            if (p != q) {
                return Integer.compare(p, q);
            }
        }
        return 0;
    }

    private static int number(String part) {
        try {
            return Integer.parseInt(part.replaceAll("\\D", ""));
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
