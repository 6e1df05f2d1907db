/*
 * Holds the fixed description of one insurer: two int logo resources and seven text sections,
 * filled in once through the constructor and read back through getters.
 */
package com.gartevio.shengdachexian1.base.bean;

public class BxComoanyIntroduction {
    private String title;
    private String text;
    private String teSe;
    private String shouHou;
    private String fuGai;
    private String shili;
    private String goumai;
    private int logoRes;
    private int bigLogoRes;

    /**
     * The parameter order differs from the field order. text comes before title, and both logo
     * resources come first. Callers that pass arguments by position must follow this signature, or
     * title and text will be swapped.
     */
    public BxComoanyIntroduction(int logoRes, int bigLogoRes,String text,String title, String teSe, String shouHou, String fuGai, String shili, String goumai) {
        this.logoRes = logoRes;
        this.bigLogoRes = bigLogoRes;
        this.title = title;
        this.text = text;
        this.teSe = teSe;
        this.shouHou = shouHou;
        this.fuGai = fuGai;
        this.shili = shili;
        this.goumai = goumai;
    }

    public int getBigLogoRes() {
        return bigLogoRes;
    }

    public String getFuGai() {
        return fuGai;
    }

    public String getGoumai() {
        return goumai;
    }

    public int getLogoRes() {
        return logoRes;
    }

    public String getShili() {
        return shili;
    }

    public String getShouHou() {
        return shouHou;
    }

    public String getTeSe() {
        return teSe;
    }

    public String getText() {
        return text;
    }

    public String getTitle() {
        return title;
    }

    /**
     * Like every setter here, this replaces the value set in the constructor without any check.
     */
    public void setBigLogoRes(int bigLogoRes) {
        this.bigLogoRes = bigLogoRes;
    }

    public void setFuGai(String fuGai) {
        this.fuGai = fuGai;
    }

    public void setGoumai(String goumai) {
        this.goumai = goumai;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    public void setShili(String shili) {
        this.shili = shili;
    }

    public void setShouHou(String shouHou) {
        this.shouHou = shouHou;
    }

    public void setTeSe(String teSe) {
        this.teSe = teSe;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
