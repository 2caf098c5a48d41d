/*
 * Plain mutable record of one answer: the word, its question and answer types as strings, and a
 * finish flag. The fields are public and also reachable through matching getters and setters, so
 * either access path reads the same values.
 */
package app.model3;

public class AnswerRecord {
    public String word;
    public String questionType;
    public String answerType;
    public boolean finish;

    public String getAnswerType() {
        return answerType;
    }

    public String getQuestionType() {
        return questionType;
    }

    public String getWord() {
        return word;
    }

    public boolean isFinish() {
        return finish;
    }

    public void setAnswerType(String answerType) {
        this.answerType = answerType;
    }

    public void setFinish(boolean finish) {
        this.finish = finish;
    }

    public void setQuestionType(String questionType) {
        this.questionType = questionType;
    }

    public void setWord(String word) {
        this.word = word;
    }
}
