/*
 * Mutable holder for a user's score figures: two int counters, an expiry date kept as text, and a
 * uname string.
 */
package com.gartevio.shengdachexian1.base.bean;

public class UserScoreBean {

    private String expiryDate;
    /**
     * score and scoreGift default to 0, so an unset value reads the same as a real zero.
     */
    private int score;
    private int scoreGift;
    private String uname;

    public String getExpiryDate() {
        return expiryDate;
    }

    public int getScore() {
        return score;
    }

    public int getScoreGift() {
        return scoreGift;
    }

    public String getUname() {
        return uname;
    }

    public void setExpiryDate(String expiryDate) {
        this.expiryDate = expiryDate;
    }

    public void setScore(int score) {
        this.score = score;
    }

    public void setScoreGift(int scoreGift) {
        this.scoreGift = scoreGift;
    }

    public void setUname(String uname) {
        this.uname = uname;
    }
}
