/*
 * Describes one contestant in an award vote: number, rank, vote count and an HTML profile.
 */
package com.seldelin.scst.mvp.bean;

/**
 * desc:评优选手。content 为富文本（html）。
 */
public class OptimumPlayer {
    private String number;
    private int rank;
    private int votes;
    /**
     * Because this is HTML, setting it as plain text would show the tags literally.
     */
    private String content;

    public String getNumber() {
        return number;
    }

    public int getRank() {
        return rank;
    }

    public int getVotes() {
        return votes;
    }

    public String getContent() {
        return content;
    }
}
