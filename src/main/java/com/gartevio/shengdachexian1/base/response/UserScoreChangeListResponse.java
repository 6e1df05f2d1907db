/*
 * Carries a list of ScoreChangeBean records and three int summaries (scoreConsume, scoreGet and
 * total), kept alongside the inherited APIResponse fields. Each accessor only reads or writes its
 * own field.
 */
package com.gartevio.shengdachexian1.base.response;

import com.example.mvvm.net.response.APIResponse;
import com.gartevio.shengdachexian1.base.bean.ScoreChangeBean;

import java.util.List;

/**
 * 个人中心-积分明细接口返回数据
 */
public class UserScoreChangeListResponse extends APIResponse {
    private List<ScoreChangeBean> bean;
    private int scoreConsume;
    private int scoreGet;
    /**
     * total is stored independently of the list, so nothing here keeps it equal to bean.size();
     * all three ints read 0 until set.
     */
    private int total;

    public List<ScoreChangeBean> getBean() {
        return bean;
    }

    public int getScoreConsume() {
        return scoreConsume;
    }

    public int getScoreGet() {
        return scoreGet;
    }

    public int getTotal() {
        return total;
    }

    public void setBean(List<ScoreChangeBean> bean) {
        this.bean = bean;
    }

    public void setScoreConsume(int scoreConsume) {
        this.scoreConsume = scoreConsume;
    }

    public void setScoreGet(int scoreGet) {
        this.scoreGet = scoreGet;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
