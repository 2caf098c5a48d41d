package app.word.model;

import java.io.Serializable;
import java.util.List;

/**
 * The syllable animation of a word video: the syllable text with its parts split by "|", and the
 * frames that highlight spans of that text (positions count in the text without the "|").
 */
public class SyllableAnime implements Serializable {

    private String syllable;
    private List<AnimeFrame> frames;

    public String getSyllable() {
        return syllable;
    }

    public List<AnimeFrame> getFrames() {
        return frames;
    }

    /**
     * True when every highlighted span lies inside the syllable text.
     */
    public boolean isHighlightValid() {
        if (syllable == null || frames == null) {
            return false;
        }
        int length = syllable.replaceAll("\\|", "").length();
        for (AnimeFrame frame : frames) {
            if (frame == null || frame.getHighlight() == null) {
                continue;
            }
            for (HighlightSpan span : frame.getHighlight()) {
                if (span == null || span.getLocation() < 0 || span.getLength() < 0
                        || span.getLocation() + span.getLength() > length) {
                    return false;
                }
            }
        }
        return true;
    }

    /**
     * The index of the part (between "|") that holds the start of the span.
     */
    public int getSplitIndex(HighlightSpan span) {
        String[] parts = syllable.split("\\|");
        int end = 0;
        for (int i = 0; i < parts.length; i++) {
            end += parts[i].length();
            if (span.getLocation() < end) {
                return i;
            }
        }
        return parts.length - 1;
    }

    public static class AnimeFrame implements Serializable {
        private int time;
        private List<HighlightSpan> highlight;

        public int getTime() {
            return time;
        }

        public List<HighlightSpan> getHighlight() {
            return highlight;
        }
    }

    public static class HighlightSpan implements Serializable {
        private int location;
        private int length;

        public int getLocation() {
            return location;
        }

        public int getLength() {
            return length;
        }
    }

    /**
     * A vowel drawn apart from its part: ind is its part, showInd/hideInd the parts during which
     * it shows, offset its x offset in the part.
     */
    public static class SplitVowel {
        public int ind;
        public int showInd;
        public int hideInd;
        public String vowel;
        public float offset;
        public boolean isSeparate;
    }
}
