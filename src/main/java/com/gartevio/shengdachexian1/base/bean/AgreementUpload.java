/*
 * Parcelable pair of an agreeKey and a map of string parameters. The map crosses the Parcel as a
 * single Serializable object rather than entry by entry.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.Map;

public class AgreementUpload implements Parcelable {
    private String agreeKey;
    private Map<String, String> params;

    public AgreementUpload() {
    }

    protected AgreementUpload(Parcel in) {
        agreeKey = in.readString();
        // The cast is unchecked because readSerializable returns Object. The map comes back as an
        // instance of the same Map class that was written, holding its entries.
        params = (Map<String, String>) in.readSerializable();
    }

    public static final Creator<AgreementUpload> CREATOR = new Creator<AgreementUpload>() {
        @Override
        public AgreementUpload createFromParcel(Parcel in) {
            return new AgreementUpload(in);
        }

        @Override
        public AgreementUpload[] newArray(int size) {
            return new AgreementUpload[size];
        }
    };

    public String getAgreeKey() {
        return agreeKey;
    }

    public void setAgreeKey(String agreeKey) {
        this.agreeKey = agreeKey;
    }

    public Map<String, String> getParams() {
        return params;
    }

    public void setParams(Map<String, String> params) {
        this.params = params;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(agreeKey);
        // params must be a Serializable Map such as HashMap, or this cast throws
        // ClassCastException. A null map is written and read back as null.
        dest.writeSerializable((java.io.Serializable) params);
    }
}
