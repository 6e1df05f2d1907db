/*
 * Supplies the OSS SDK with temporary STS credentials fetched from the app's own backend.
 * getFederationToken requests credentials for the insuranceImages business type, then checks the
 * HTTP result and the body's success flag in turn. It builds an OSSFederationToken whose
 * expiration formatExpiration has rewritten into a UTC form with a T separator.
 */
package com.gartevio.shengdachexian1.oss;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationCredentialProvider;
import com.alibaba.sdk.android.oss.common.auth.OSSFederationToken;
import com.google.gson.JsonObject;
import com.gartevio.shengdachexian1.base.response.StsTokenResponse;
import com.gartevio.shengdachexian1.net.CarRetrofit;

import java.io.IOException;
import java.text.DateFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import retrofit2.Response;

public class OSSAuthCredentialsProviderLocal extends OSSFederationCredentialProvider {
    public final String formatExpiration(String expiration) {
        try {
            // Parses the server's time in the device's default time zone and prints it in UTC. For
            // example, 10:00:00 on a UTC+8 device becomes 02:00:00, with the date moved back when
            // the shift crosses midnight. On a parse failure the input string is returned
            // unchanged.
            DateFormat utcFormat = new SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss");
            Date timestamp = (new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")).parse(expiration);
            utcFormat.setTimeZone(TimeZone.getTimeZone("UTC"));
            return utcFormat.format(timestamp);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return expiration;
    }

    @Override
    public OSSFederationToken getFederationToken() throws ClientException {
        try {
            JsonObject body=new JsonObject();
            body.addProperty("bizType","insuranceImages");
            // execute() runs the call synchronously, so this method blocks the calling thread
            // until the backend answers.
            Response<StsTokenResponse> response = CarRetrofit.getInstance().getCarApi().getStsToken(body).execute();
            if (response.isSuccessful() && response.body() != null) {
                StsTokenResponse result = response.body();
                if (result.isSuccess() && result.getSts() != null) {
                    String keyId = result.getSts().getAccessKeyId();
                    String keySecret = result.getSts().getAccessKeySecret();
                    String token = result.getSts().getStsToken();
                    String expiration = result.getSts().getExpiration();
                    return new OSSFederationToken(keyId, keySecret, token, formatExpiration(expiration));
                } else {
                    // HTTP failures, unsuccessful bodies and IOExceptions all surface as
                    // ClientException, the only checked type this override may throw.
                    throw new ClientException("ErrorCode: " + result.getCode() + "| ErrorMessage: " + result.getDesc());
                }
            } else {
                throw new ClientException("ErrorCode: " + response.code() + "| ErrorMessage: " + response.message());
            }
        } catch (IOException e) {
            throw new ClientException(e);
        }
    }
}
