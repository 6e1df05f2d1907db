/*
 * Holds invoicing settings as integers: a value for whether invoicing is allowed after the policy
 * is complete, the allowed invoice title kinds, and three tax rates for electronic general, paper
 * general and paper special invoices.
 */
package com.gartevio.shengdachexian1.base.bean;

/**
 * 开票配置
 */
public class InvoiceConfigBean {
    private int allowAfterInvoice;//保单完成之后是否允许开票
    /**
     * The setter and getter pass the array reference through unchanged, so a caller that edits the
     * returned array also changes this object's settings.
     */
    private int[] allowInvoiceTitles;//开票抬头
    private int electronGeneral;//电子普票税率
    private int paperGeneral;//纸质普票税率
    private int paperSpecial;//纸质专票税率

    public int getAllowAfterInvoice() {
        return allowAfterInvoice;
    }

    public int[] getAllowInvoiceTitles() {
        return allowInvoiceTitles;
    }

    public int getElectronGeneral() {
        return electronGeneral;
    }

    public int getPaperGeneral() {
        return paperGeneral;
    }

    public int getPaperSpecial() {
        return paperSpecial;
    }

    public void setAllowAfterInvoice(int allowAfterInvoice) {
        this.allowAfterInvoice = allowAfterInvoice;
    }

    public void setAllowInvoiceTitles(int[] allowInvoiceTitles) {
        this.allowInvoiceTitles = allowInvoiceTitles;
    }

    public void setElectronGeneral(int electronGeneral) {
        this.electronGeneral = electronGeneral;
    }

    public void setPaperGeneral(int paperGeneral) {
        this.paperGeneral = paperGeneral;
    }

    public void setPaperSpecial(int paperSpecial) {
        this.paperSpecial = paperSpecial;
    }
}
