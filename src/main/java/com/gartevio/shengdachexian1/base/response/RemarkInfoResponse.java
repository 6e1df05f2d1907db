/*
 * Holds a list of RemarkResult entries; marks is public, so direct field access, the getter and
 * the setter all touch the same reference.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.RemarkResult;

import java.util.List;

public class RemarkInfoResponse extends APIResponse {
    public List<RemarkResult> marks;

    public List<RemarkResult> getMarks() {
        return marks;
    }

    public void setMarks(List<RemarkResult> marks) {
        this.marks = marks;
    }
}
