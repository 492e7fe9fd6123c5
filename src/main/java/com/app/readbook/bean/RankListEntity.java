/*
 * Groups three RankData lists — day, week and total rankings — each behind a getter and setter.
 * Nothing initializes them, so each getter returns null until its setter has been called.
 */
package com.app.readbook.bean;

import java.util.List;

public class RankListEntity {
    private List<RankData> dayRank;

    private List<RankData> totalRank;

    private List<RankData> weekRank;

    public List<RankData> getDayRank() {
        return dayRank;
    }

    public List<RankData> getTotalRank() {
        return totalRank;
    }

    public List<RankData> getWeekRank() {
        return weekRank;
    }

    public void setDayRank(List<RankData> dayRank) {
        this.dayRank = dayRank;
    }

    public void setTotalRank(List<RankData> totalRank) {
        this.totalRank = totalRank;
    }

    public void setWeekRank(List<RankData> weekRank) {
        this.weekRank = weekRank;
    }
}
