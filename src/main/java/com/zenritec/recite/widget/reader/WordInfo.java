package com.zenritec.recite.widget.reader;

/**
 * One word of a reader page: the word, its start/end offsets in the page text, whether it is new
 * to the user (not in the life-word list; drawn underlined), and its tap state (selected) and
 * collect state (marked).
 */
public class WordInfo {

    private String word;
    private int start;
    private int end;
    private boolean newWord;
    private boolean selected;
    private boolean marked;

    /**
     * The byte only tells this constructor apart; it carries nothing.
     */
    public WordInfo(Builder builder, byte unused) {
        this.word = builder.word;
        this.start = builder.start;
        this.end = builder.end;
        this.newWord = builder.newWord;
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getWord() {
        return word;
    }

    public int getStart() {
        return start;
    }

    public int getEnd() {
        return end;
    }

    /**
     * The word's offset in the page text.
     */
    public int getPosition() {
        return start;
    }

    public boolean isNewWord() {
        return newWord;
    }

    public boolean isUnderlined() {
        return newWord;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public boolean isMarked() {
        return marked;
    }

    public void setMarked(boolean marked) {
        this.marked = marked;
    }

    public static class Builder {
        private String word;
        private int start;
        private int end;
        private boolean newWord;

        public Builder word(String word) {
            this.word = word;
            return this;
        }

        public Builder start(int start) {
            this.start = start;
            return this;
        }

        public Builder end(int end) {
            this.end = end;
            return this;
        }

        public Builder newWord(boolean newWord) {
            this.newWord = newWord;
            return this;
        }
    }
}
