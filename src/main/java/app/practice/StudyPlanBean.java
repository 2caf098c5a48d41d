/*
 * Serializable pairing of a StudyPlan with its list of plan word items, so both can be passed
 * together.
 */
package app.practice;

import app.plan.StudyPlan;

import app.recite.model.WordPlanList;

import java.io.Serializable;
import java.util.List;

public class StudyPlanBean implements Serializable {

    public StudyPlan mPlan;
    public List<WordPlanList.PlanWordItem> mPlanWords;

}
