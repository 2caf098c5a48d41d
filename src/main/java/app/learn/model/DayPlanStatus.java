/*
 * One day's plan completion: a date string and an integer status code.
 */
package app.learn.model;

import java.io.Serializable;

public class DayPlanStatus implements Serializable {
    public String day;// 日期
    public int status;// 一天的计划完成状态
}
