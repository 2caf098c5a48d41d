/*
 * Holds the list of WordInfo spell questions. The getter returns the stored ArrayList itself,
 * which is null until it is set.
 */
package app.recite.model;

import com.zenritec.recite.net.bean.primary.WordInfo;

import java.io.Serializable;
import java.util.ArrayList;

public class SpellQuestionList implements Serializable {

    private ArrayList<WordInfo> spellQuestions;

    public ArrayList<WordInfo> getSpellQuestions() {
        return spellQuestions;
    }

    public void setSpellQuestions(ArrayList<WordInfo> spellQuestions) {
        this.spellQuestions = spellQuestions;
    }
}
