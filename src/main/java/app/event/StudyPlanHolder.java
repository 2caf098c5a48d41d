/*
 * Serializable holder for one StudyPlan, kept private behind a getter and setter and null until
 * set.
 */
package app.event;

import app.plan.StudyPlan;

import java.io.Serializable;

public class StudyPlanHolder implements Serializable {

    private StudyPlan plan;

    public StudyPlan getPlan() {
        return plan;
    }

    public void setPlan(StudyPlan plan) {
        this.plan = plan;
    }
}
