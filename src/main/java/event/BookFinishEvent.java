package event;

import app.plan.StudyPlan;

/**
 * Posted when the plan's (primary school) book is finished.
 */
public class BookFinishEvent {

    private final StudyPlan plan;

    public BookFinishEvent(StudyPlan plan) {
        this.plan = plan;
    }

    public StudyPlan getPlan() {
        return plan;
    }
}
