/*
 * Room entity that extends PlanWord with a learn flow and a d_know score, keyed by word and
 * learn_flow. ResourceWordDao uses d_know to order unfinished rows from least to most known. The
 * static helpers convert between ResourceWord and the base Word type in both directions.
 */
package app.db.word;

import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.question.PlanWord;
import question.Word;
import app.recite.model.WordResource;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

@Entity(tableName = "resource_word",
        ignoredColumns = {"select_state", "version"},
        primaryKeys = {"word", "learn_flow"})
public class ResourceWord extends PlanWord implements Serializable {
    private static final long serialVersionUID = 7738559383815719901L;
    /**
     * 该单词属于哪一个学习流
     */
    @ColumnInfo(name = "learn_flow")
    private int learnFlow;

    @ColumnInfo(name = "d_know")
    private double d_know;

    // Being transient keeps statistics out of Java serialization of this object.
    public transient WordResource statistics;

    public ResourceWord() {
        super();
    }

    public ResourceWord(Word base) {
        super(base);
    }

    public static Word toBaseWord(ResourceWord from) {
        return new Word(from);
    }

    /**
     * 处理多个
     *
     * @param froms
     * @return .
     */
    public static List<Word> toBaseWords(List<ResourceWord> froms) {
        List<Word> baseWords = new ArrayList<>();
        // A null input yields an empty list rather than null.
        if (froms != null) {
            for (ResourceWord from : froms) {
                baseWords.add(new Word(from));
            }
        }
        return baseWords;
    }

    public static ResourceWord createResourceWord(Word from, int learnFlow, double d_know) {
        // Builds from the Word, then sets the flow and score. The word is not saved here; callers
        // insert it through ResourceWordDao.
        ResourceWord word = new ResourceWord(from);
        word.setLearnFlow(learnFlow);
        word.setDKnow(d_know);
        return word;

    }

    public double getDKnow() {
        return d_know;
    }

    public void setDKnow(double d_know) {
        this.d_know = d_know;
    }

    public int getLearnFlow() {
        return learnFlow;
    }

    public void setLearnFlow(int learnFlow) {
        this.learnFlow = learnFlow;
    }
}
