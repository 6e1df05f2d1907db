/*
 * Result holder extending APIResponse. It gathers a list of Integer generates, an allGenerate int,
 * NoninsBeanJoin and DownloadPdfHelp lists, a url, and a verification code image with its key.
 * Every member is a plain field with a getter and setter and no logic.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.DownloadPdfHelp;
import com.gartevio.shengdachexian1.base.bean.NoninsBeanJoin;

import java.util.List;

public class DownloadPdfResponse extends APIResponse {

    /**
     * generates holds boxed Integer values, so elements may be null, and unboxing a null element
     * would throw.
     */
    private List<Integer> generates;

    private List<NoninsBeanJoin> nonPdfInfos;

    /**
     * allGenerate defaults to 0 and is stored on its own; nothing here derives it from generates.
     */
    private int allGenerate;

    private String url;
    /**
     * verificationCodeImg and verificationCodeKey are separate strings, and this class never
     * checks that both are present together.
     */
    private String verificationCodeImg;
    private String verificationCodeKey;

    private List<DownloadPdfHelp> ePolicyDownHelps;

    public int getAllGenerate() {
        return allGenerate;
    }

    public List<Integer> getGenerates() {
        return generates;
    }

    public List<NoninsBeanJoin> getNonPdfInfos() {
        return nonPdfInfos;
    }

    public String getUrl() {
        return url;
    }

    public String getVerificationCodeImg() {
        return verificationCodeImg;
    }

    public String getVerificationCodeKey() {
        return verificationCodeKey;
    }

    public List<DownloadPdfHelp> getePolicyDownHelps() {
        return ePolicyDownHelps;
    }

    public void setAllGenerate(int allGenerate) {
        this.allGenerate = allGenerate;
    }

    public void setGenerates(List<Integer> generates) {
        this.generates = generates;
    }

    public void setNonPdfInfos(List<NoninsBeanJoin> nonPdfInfos) {
        this.nonPdfInfos = nonPdfInfos;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setVerificationCodeImg(String verificationCodeImg) {
        this.verificationCodeImg = verificationCodeImg;
    }

    public void setVerificationCodeKey(String verificationCodeKey) {
        this.verificationCodeKey = verificationCodeKey;
    }

    public void setePolicyDownHelps(List<DownloadPdfHelp> ePolicyDownHelps) {
        this.ePolicyDownHelps = ePolicyDownHelps;
    }
}
