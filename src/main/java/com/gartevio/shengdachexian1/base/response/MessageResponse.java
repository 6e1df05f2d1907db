/*
 * Wraps a list of Msg items from an API response on top of APIResponse; the list is null, not
 * empty, until set.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.Msg;
import java.util.List;

public class MessageResponse extends APIResponse {
    private List<Msg> msgs;

    public MessageResponse() {
    }

    public List<Msg> getMsgs() {
        return msgs;
    }

    public void setMsgs(List<Msg> msgs) {
        this.msgs = msgs;
    }
}
