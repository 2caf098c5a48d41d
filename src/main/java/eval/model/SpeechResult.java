/*
 * Wraps a params object that records content, dictionary dialect, phonetic and slack values, each
 * held as a plain field with accessors.
 */
package eval.model;

import java.io.Serializable;

public class SpeechResult implements Serializable {

    /**
     * Null until setParams is called.
     */
    private SpeechParams params;

    public static class SpeechParams {
        private String content;
        private String dictDialect;
        private String phonetic;
        private float slack;
        public String getContent() {

            return content;
        }

        public String getDictDialect() {
            return dictDialect;
        }


        public String getPhonetic() {
            return phonetic;
        }

        public float getSlack() {
            return slack;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public void setDictDialect(String dictDialect) {
            this.dictDialect = dictDialect;
        }

        public void setPhonetic(String phonetic) {
            this.phonetic = phonetic;
        }

        public void setSlack(float slack) {
            this.slack = slack;
        }
    }

    public SpeechParams getParams() {
        return params;
    }

    public void setParams(SpeechParams params) {
        this.params = params;
    }


}
