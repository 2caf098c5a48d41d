/*
 * Room entity for a word placed in a practice resource. It extends PlanWord with a bit-set
 * exercise state, a learn flow, an ordering key and a resource id. Its composite key of word,
 * learnFlow, belong_type and resource_id lets one word hold separate rows per resource, category
 * and flow. GymSourceWordDao sets and clears bits of gym_ex_type in SQL and hands rows back in
 * practiceOrder. The copy constructor carries the gym fields across only when the source is itself
 * a GymSourceWord.
 */
package app.db.word;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.question.PlanWord;
import question.Word;

import java.io.Serializable;

@Entity(tableName = "gym_source_word",
        primaryKeys = {"word", "learnFlow", "belong_type", "resource_id"},
        ignoredColumns = {"select_state", "version"})
public class GymSourceWord extends PlanWord implements Serializable {

    private static final long serialVersionUID = 1;
    /**
     * 练习类型，由多种类型按位组成
     */
    @ColumnInfo(name = "gym_ex_type")
    private int gymExerciseType = 0;

    @ColumnInfo(name = "gym_expect")
    public boolean expect;

    /**
     * 属于哪个学习流
     */
    private int learnFlow;

    /**
     * 练习的顺序，越小越先练习
     */
    private int practiceOrder;

    /**
     * 资源id
     */
    @NonNull
    @ColumnInfo(name = "resource_id")
    private String resourceId;

    public int unit = 0;

    public GymSourceWord() {
        super();
    }

    public GymSourceWord(@NonNull Word base) {
        super(base);
    }

    public GymSourceWord(@NonNull PlanWord base) {
        super(base);
        // Only a GymSourceWord source carries the gym fields. From any other PlanWord,
        // gymExerciseType and learnFlow stay 0 and resourceId stays null. expect, practiceOrder
        // and unit are not copied by this constructor in either case.
        if (base instanceof GymSourceWord) {
            GymSourceWord gymSourceWord = (GymSourceWord) base;
            this.gymExerciseType = gymSourceWord.getGymExerciseType();
            this.learnFlow = gymSourceWord.getLearnFlow();
            this.resourceId = gymSourceWord.getResourceId();
        }
    }

    public int getGymExerciseType() {
        return gymExerciseType;
    }

    /**
     * @param gymExerciseType the gymExerciseType to set
     */
    public void setGymExerciseType(int gymExerciseType) {
        this.gymExerciseType = gymExerciseType;
    }

    /**
     * @param expect the expect to set
     */
    public void setExpect(boolean expect) {
        this.expect = expect;
    }

    public String getResourceId() {
        return resourceId;
    }

    /**
     * @param resourceId the resourceId to set
     */
    public void setResourceId(String resourceId) {
        this.resourceId = resourceId;
    }

    public boolean isExpect() {
        return expect;
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
    }

    public int getPracticeOrder() {
        return practiceOrder;
    }

    public void setPracticeOrder(int practiceOrder) {
        this.practiceOrder = practiceOrder;
    }
}
