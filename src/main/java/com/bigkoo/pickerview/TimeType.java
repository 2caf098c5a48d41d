package com.bigkoo.pickerview;

/**
 * Selects which date and time columns the picker shows.
 */
public enum TimeType {
    /**
     * 全部显示
     */
    ALL,

    /**
     * 只显示X年X月X日
     */
    YEAR_MONTH_DAY,

    /**
     * 只显示时分
     */
    HOURS_MINS,

    /**
     * 只显示X月X日 X小时X分钟
     */
    MONTH_DAY_HOUR_MIN,

    /**
     * 只显示x年x月
     */
    YEAR_MONTH;
}
