/*
 * Room entity for result_word, extending PlanWord with a learn flow, a question count and a
 * first-wrong flag. Rows are keyed by word plus plan_id, and the inherited version column is not
 * stored.
 */
package app.review;

import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.Ignore;

import app.question.PlanWord;

import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "result_word", ignoredColumns = {"version"}, primaryKeys = {
        "word", "plan_id"})
public class ResultWord extends PlanWord {

    @ColumnInfo(name = "learn_flow")
    private int learnFlow;

    @ColumnInfo(name = "question_count")
    private int questionCount;

    @ColumnInfo(name = "first_wrong")
    private boolean firstWrong;

    // Ignored by Room and transient, so the expanded state lives only in memory and is false again
    // after a reload or deserialization.
    @Ignore
    public transient boolean expanded;

    public ResultWord() {
    }

    // Room builds rows through the no-arg constructor. This one copies a PlanWord and sets its
    // flow, leaving questionCount at 0 and firstWrong false.
    @Ignore
    public ResultWord(PlanWord word, int learnFlow) {
        super(word);
        this.learnFlow = learnFlow;

    }

    public static List<String> extractWords(List<? extends PlanWord> list) {
        List<String> words = new ArrayList<>();
        for (PlanWord word : list) {
            words.add(word.getWord());
        }
        return words;
    }

    public boolean isFirstWrong() {
        return firstWrong;
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public int getQuestionCount() {
        return questionCount;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }

    public void setFirstWrong(boolean firstWrong) {
        this.firstWrong = firstWrong;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
    }

    public void setQuestionCount(int questionCount) {
        this.questionCount = questionCount;
    }
}
