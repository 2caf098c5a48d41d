/*
 * Carries the data for one learning item: a type code, an example video WordResource, a PlanWord
 * and a list of ReadWord entries. LIVE_PRONOUNCE and EXAMPLE_VIDEO name type values, but setType
 * takes any int, and nothing links the type to which other fields are filled.
 */
package app.model2;

import app.question.PlanWord;
import app.recite.model.WordResource;

import com.zenritec.recite.ui.learn.bean.ReadWord;

import java.io.Serializable;
import java.util.ArrayList;

public class WordLearnData implements Serializable {

    public static final int LIVE_PRONOUNCE = 1;//直播原音
    public static final int EXAMPLE_VIDEO = 2;//ExampleVideo

    /**
     * Defaults to 0, which matches neither constant until setType is called.
     */
    private int type;
    private WordResource wordExampleVideoResource;
    private PlanWord baseWord;
    private ArrayList<ReadWord> readFollowList;

    public PlanWord getBaseWord() {
        return baseWord;
    }

    public ArrayList<ReadWord> getReadFollowList() {
        return readFollowList;
    }

    public int getType() {
        return type;
    }

    public WordResource getWordExampleVideoResource() {
        return wordExampleVideoResource;
    }

    public void setBaseWord(PlanWord baseWord) {
        this.baseWord = baseWord;
    }

    public void setReadFollowList(ArrayList<ReadWord> readFollowList) {
        this.readFollowList = readFollowList;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setWordExampleVideoResource(WordResource wordExampleVideoResource) {
        this.wordExampleVideoResource = wordExampleVideoResource;
    }
}
