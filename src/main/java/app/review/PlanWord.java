/*
 * Room entity that maps the question-side PlanWord model to the plan_word table, keyed by plan_id
 * and word together, with select_state left unstored; the copy constructor delegates to the
 * superclass.
 */
package app.review;

import androidx.annotation.NonNull;
import androidx.room.Entity;

import java.io.Serializable;

@Entity(tableName = "plan_word", primaryKeys = {"plan_id", "word"}, ignoredColumns = {"select_state"})
public class PlanWord extends app.question.PlanWord implements Cloneable, Serializable {
    private static final long serialVersionUID = -8571161981747241540L;

    public PlanWord() {
    }

    public PlanWord(@NonNull app.question.PlanWord source) {
        super(source);
    }
}
