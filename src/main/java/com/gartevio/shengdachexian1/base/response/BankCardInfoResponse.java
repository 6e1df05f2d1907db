/*
 * APIResponse subtype that exposes a public BankCard list directly, with no accessors.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.BankCard;

import java.util.List;

public class BankCardInfoResponse extends APIResponse {
   public List<BankCard> beans;
}
