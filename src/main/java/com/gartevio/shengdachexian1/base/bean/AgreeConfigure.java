/*
 * Parcelable holder for one fillable item of a special agreement: code, name, type, msg, a min and
 * max pair, and a list of option strings. The Parcel constructor reads the fields in exactly the
 * order writeToParcel writes them. A new field must therefore be added at the same position in
 * both, or every later field is read from the wrong data.
 */
package com.gartevio.shengdachexian1.base.bean;

import android.os.Parcel;
import android.os.Parcelable;
import java.util.List;

/**
 * 特约中的可填项
 */
public class AgreeConfigure implements Parcelable {
    private String code;
    private String name;
    private String type; //OPTION、DOUBLE 等
    private String msg;
    /**
     * An instance built with the no-argument constructor and never given limits carries min = max
     * = 0, and these zeros survive parceling.
     */
    private int min;
    private int max;
    private List<String> option;

    public AgreeConfigure() {
    }

    protected AgreeConfigure(Parcel in) {
        code = in.readString();
        name = in.readString();
        type = in.readString();
        msg = in.readString();
        min = in.readInt();
        max = in.readInt();
        // createStringArrayList returns null when a null list was written, so option can still be
        // null after unparceling.
        option = in.createStringArrayList();
    }

    public static final Creator<AgreeConfigure> CREATOR = new Creator<AgreeConfigure>() {
        @Override
        public AgreeConfigure createFromParcel(Parcel in) {
            return new AgreeConfigure(in);
        }

        @Override
        public AgreeConfigure[] newArray(int size) {
            return new AgreeConfigure[size];
        }
    };

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getMin() {
        return min;
    }

    public void setMin(int min) {
        this.min = min;
    }

    public int getMax() {
        return max;
    }

    public void setMax(int max) {
        this.max = max;
    }

    public List<String> getOption() {
        return option;
    }

    public void setOption(List<String> option) {
        this.option = option;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(code);
        dest.writeString(name);
        dest.writeString(type);
        dest.writeString(msg);
        dest.writeInt(min);
        dest.writeInt(max);
        dest.writeStringList(option);
    }
}
