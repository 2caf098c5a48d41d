/*
 * Holds a single word count as an int, which reads 0 until set.
 */
package app.net.model;

import java.io.Serializable;

public class WordCountInfo implements Serializable {

    private int word_count;

    public int getWord_count() {
        return word_count;
    }

    public void setWord_count(int word_count) {
        this.word_count = word_count;
    }
}
