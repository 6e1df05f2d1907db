/*
 * APIResponse subtype whose public bills map groups BillDescrible lists under string keys.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.BillDescrible;

import java.util.List;
import java.util.Map;

public class BillInfoResponse extends APIResponse {
   public Map<String, List<BillDescrible>> bills;
}
