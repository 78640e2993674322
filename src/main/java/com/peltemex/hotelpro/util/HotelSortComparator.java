package com.peltemex.hotelpro.util;

import com.peltemex.hotelpro.api.types.Hotel;

import java.util.Comparator;

/**
 * Modes: 1 puts nearest first, 2 puts lowest min price first, 3 puts highest point first. Any
 * other mode puts highest priority first.
 */
public final class HotelSortComparator implements Comparator {

    private int sortMode = 0; //按默认排序

    public HotelSortComparator(int sortMode) {
        this.sortMode = sortMode;
    }

    /**
     * Returns 0 for hotels equal in the mode's value, so they keep their order.
     */
    public final int compare(Object first, Object second) {
        Hotel o1 = (Hotel) first;
        Hotel o2 = (Hotel) second;
        if (this.sortMode == 1) { //按距离排序
            return Double.compare(o1.getDistance(), o2.getDistance());
        } else if (this.sortMode == 2) { //按价格排序
            return Double.compare(o1.getMinPrice(), o2.getMinPrice());
        } else if (this.sortMode == 3) { //按评分排序
            return Double.compare(o2.getPoint(), o1.getPoint());
        } else { //按默认规则排序
            return Double.compare(o2.getPriority(), o1.getPriority());
        }
    }

}
