/*
 * Wraps a TimeRangeProto as a start and end time in one unit. Every getter and setter goes
 * straight to that proto, so owners that share it through getModel see each change. getDuration
 * returns end minus start, so a range of 1.5 to 4.0 gives 2.5. contain includes both ends, so a
 * range of 0 to 3 contains 0 and 3.
 */
package com.renledex.videoeditor.mvpModel.entity;

import java.io.Serializable;

import unnamed.VideoProto.TimeRangeProto;

public class TimeRange implements Serializable {
    private TimeRangeProto model;

    public TimeRange(TimeRangeProto model) {
        this.model = model;
    }

    public TimeRange(double startTime, double endTime) {
        model = new TimeRangeProto();
        model.start = startTime;
        model.end = endTime;
    }

    public TimeRangeProto getModel() {
        return model;
    }

    @Deprecated
    private TimeRange() {
    }

    public double getStartTime() {
        return model.start;
    }

    public void setStartTime(double startTime) {
        model.start = startTime;
    }

    public double getEndTime() {
        return model.end;
    }

    public void setEndTime(double endTime) {
        model.end = endTime;
    }

    public double getDuration() {
        return model.end - model.start;
    }

    public boolean contain(double time) {
        return time >= model.start && time <= model.end;
    }
}
