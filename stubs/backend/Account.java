/*
 * Stand-in for the app's server (part of backend.BackendStandIn): an agent's account, as the
 * app's LoginResponse shows it.
 */
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.math.BigInteger;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;

public final class Account {

    /** Login name (the agent's mobile number). */
    public final String user;
    /** MD5 of the password, hex: what the app sends as "pwd". */
    public String pwdMd5;
    /**
     * "SUCCESS" for a normal account, or the code its login answers with: NOT_VERIFY (not yet
     * verified, the app goes on), USERINFO_IMPERFECT (profile to complete), ACCOUNT_DISABLE.
     */
    public String status = "SUCCESS";
    /** The login token of the latest login; an older token answers OTHERS_LOGIN. */
    public String token;
    public String loginIdentifier;
    /** The LoginResponse fields besides code, desc, token and loginIdentifier. */
    public final JsonObject profile = new JsonObject();

    public Account(String user, String password, String nick, String city) {
        this.user = user;
        this.pwdMd5 = md5(password);
        profile.addProperty("tel", user);
        profile.addProperty("nick", nick);
        profile.addProperty("boss", "");
        profile.addProperty("address", "");
        profile.addProperty("city", city);
        profile.addProperty("salesPhone", "");
        profile.addProperty("utype", 1);
        profile.addProperty("userType", 0);
        profile.addProperty("biDays", Customers.RENEW_DAYS);
        profile.addProperty("ciDays", Customers.RENEW_DAYS);
        profile.addProperty("isSignature", 0);
        // in the score system: the stand-in keeps and spends every account's score (Accounts.score)
        profile.addProperty("isVipSystem", 1);
        profile.addProperty("isNeedAutoService", 0);
        profile.addProperty("isExternalAuditUser", 0);
        profile.addProperty("defaultStartTime", 0);
        profile.addProperty("isVerify", 0);
        profile.addProperty("appRecognitionType", "");
        profile.add("companies", new JsonArray());
        profile.addProperty("popFrequency", 0);
        profile.addProperty("compareNumber", 3);
        profile.addProperty("defaultEmail", "");
        profile.addProperty("nonTitle", "");
        profile.addProperty("channelCode", "");
        profile.addProperty("homeStyle", 0);
    }

    public boolean passwordMatches(String md5) {
        return pwdMd5.equalsIgnoreCase(md5);
    }

    public static String md5(String text) {
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(text.getBytes(StandardCharsets.UTF_8));
            return String.format("%032x", new BigInteger(1, digest));
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }
}
