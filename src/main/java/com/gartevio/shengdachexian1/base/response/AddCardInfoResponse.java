/*
 * Adds a single string id to the shared APIResponse fields, with no other logic.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;

public class AddCardInfoResponse extends APIResponse {
    private String id;

    public AddCardInfoResponse() {
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
