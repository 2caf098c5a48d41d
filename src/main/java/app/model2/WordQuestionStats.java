/*
 * A BaseModel holding an occurrence count and a list of WordExamQuestion snippets; the count is
 * set on its own rather than taken from the list size, so the two can differ.
 */
package app.model2;

import app.base2.BaseModel;

import java.util.List;

public class WordQuestionStats extends BaseModel {
    private int occurrencesCount;

    private List<WordExamQuestion> questionSnipVoList;

    public int getOccurrencesCount() {
        return occurrencesCount;
    }


    public List<WordExamQuestion> getQuestionSnipVoList() {
        return questionSnipVoList;
    }


    public void setOccurrencesCount(int occurrencesCount) {
        this.occurrencesCount = occurrencesCount;
    }


    public void setQuestionSnipVoList(List<WordExamQuestion> questionSnipVoList) {
        this.questionSnipVoList = questionSnipVoList;
    }

}
