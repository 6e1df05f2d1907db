/*
 * Holds the display data for one insurance company: two int logo values and seven strings for the
 * title, description and detail sections. All of them are set through one constructor and can be
 * changed through setters.
 */
package com.gartevio.shengdachexian1.base.bean;

public class BxComoanyIntroductionObjject {
    private int logoRes;//保险公司logo
    /**
     * A second int, passed right after logoRes. It is only stored and returned.
     */
    private int bigLogoRes;
    private String title;//保险公司标题
    private String text;//保险公司描述
    private String teSe;//特色
    private String shouHou;//售后
    private String fuGai;//服务覆盖范围
    private String shili;//服务实力
    private String goumai;//购买须知

    /**
     * The description text is the third argument and the title is the fourth, the reverse of the
     * field order, so callers must pass them in that order.
     */
    public BxComoanyIntroductionObjject(int logoRes, int bigLogoRes, String text, String title,String
            teSe, String shouHou, String fuGai, String shili, String goumai) {
        this.logoRes = logoRes;
        this.bigLogoRes = bigLogoRes;
        this. title = title;
        this. text = text;
        this. teSe = teSe ;//特色
        this. shouHou= shouHou;//售后
        this. fuGai= fuGai;//服务覆盖范围
        this. shili= shili;//服务实力
        this. goumai= goumai;//购买须知
    }

    public int getLogoRes() {
        return logoRes;
    }

    public void setLogoRes(int logoRes) {
        this.logoRes = logoRes;
    }

    public int getBigLogoRes() {
        return bigLogoRes;
    }

    public void setBigLogoRes(int bigLogoRes) {
        this.bigLogoRes = bigLogoRes;
    }
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public String getTeSe() {
        return teSe;
    }

    public void setTeSe(String teSe) {
        this.teSe = teSe;
    }

    public String getShouHou() {
        return shouHou;
    }

    public void setShouHou(String shouHou) {
        this.shouHou = shouHou;
    }

    public String getFuGai() {
        return fuGai;
    }

    public void setFuGai(String fuGai) {
        this.fuGai = fuGai;
    }

    public String getShili() {
        return shili;
    }

    public void setShili(String shili) {
        this.shili = shili;
    }

    public String getGoumai() {
        return goumai;
    }

    public void setGoumai(String goumai) {
        this.goumai = goumai;
    }
}
