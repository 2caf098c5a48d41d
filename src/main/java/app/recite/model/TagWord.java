/*
 * Pairs a tag id with a word; questionType defaults to 10.
 */
package app.recite.model;

public class TagWord {
    public int tagId;
    public String word;
    public int questionType = 10;

    public TagWord(int tagId, String word) {
        this.tagId = tagId;
        this.word = word;
    }
}
