/*
 * Holds two policy number strings, biTbPolicyNo and ciTbPolicyNo, each set and read independently,
 * so either may be null while the other is filled.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class QuoteTransProposalResponse extends APIResponse {
    private String biTbPolicyNo;
    private String ciTbPolicyNo;

    public String getBiTbPolicyNo() {return biTbPolicyNo;}
    public String getCiTbPolicyNo() {return ciTbPolicyNo;}
    public void setBiTbPolicyNo(String biTbPolicyNo) {this.biTbPolicyNo = biTbPolicyNo;}
    public void setCiTbPolicyNo(String ciTbPolicyNo) {this.ciTbPolicyNo = ciTbPolicyNo;}
}
