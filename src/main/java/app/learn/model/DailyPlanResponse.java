/*
 * Response wrapper whose public list carries one DayPlanStatus per day.
 */
package app.learn.model;

import app.base2.BaseModel;

import java.util.ArrayList;

public class DailyPlanResponse extends BaseModel {
    public ArrayList<DayPlanStatus> daily_plan_status_list;
}
