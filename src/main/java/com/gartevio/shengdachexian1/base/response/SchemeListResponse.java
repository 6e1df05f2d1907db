/*
 * Carries a list of AppScheme entries under schemes; the getter returns the stored reference
 * itself rather than a copy.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.AppScheme;

import java.util.List;

public class SchemeListResponse extends APIResponse {
    private List<AppScheme> schemes;
    public List<AppScheme> getSchemes() {return schemes;}
    public void setSchemes(List<AppScheme> schemes) {this.schemes = schemes;}
}
