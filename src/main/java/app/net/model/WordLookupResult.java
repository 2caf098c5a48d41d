/*
 * Wraps the reply to a word lookup: a boolean result flag beside a WordDetail that holds a list of
 * paraphrase strings plus UK and US phonetic strings.
 */
package app.net.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class WordLookupResult implements Serializable {

    /**
     * Null until set; nothing in this class ties it to the value of the result flag.
     */
    private WordDetail data;
    private boolean result;

    public WordDetail getData() {
        return data;
    }

    public boolean isResult() {
        return result;
    }

    public void setData(WordDetail data) {
        this.data = data;
    }

    public void setResult(boolean result) {
        this.result = result;
    }


    public static class WordDetail implements Serializable {

        /**
         * A new WordDetail starts with an empty list, so getParaphrase returns a non-null list
         * unless setParaphrase is given null. The list is returned by reference, so callers can
         * change it in place.
         */
        private List<String> paraphrase = new ArrayList<>();
        private String uk_phonetic;
        private String us_phonetic;

        public List<String> getParaphrase() {
            return paraphrase;
        }

        public String getUk_phonetic() {
            return uk_phonetic;
        }

        public String getUs_phonetic() {
            return us_phonetic;
        }

        public void setParaphrase(List<String> paraphrase) {
            this.paraphrase = paraphrase;
        }

        public void setUk_phonetic(String uk_phonetic) {
            this.uk_phonetic = uk_phonetic;
        }

        public void setUs_phonetic(String us_phonetic) {
            this.us_phonetic = us_phonetic;
        }
    }

}
