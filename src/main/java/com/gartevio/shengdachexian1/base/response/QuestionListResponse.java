/*
 * Carries a list of Question items from an API response as an ArrayList; the field is null, not
 * empty, until setQuestions is called.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.Question;
import java.util.ArrayList;

public class QuestionListResponse extends APIResponse {
    private ArrayList<Question> questions;

    public QuestionListResponse() {
    }

    public ArrayList<Question> getQuestions() {
        return questions;
    }

    public void setQuestions(ArrayList<Question> questions) {
        this.questions = questions;
    }
}
