/*
 * Describes mnemonic data for one word: the word, a word book id, a mnemonic type and a
 * MnemonicsGroup. The group holds lists of artful, picture and funny mnemonics plus one legitimacy
 * mnemonic. Every mnemonic kind carries an id, content and a LikeSummary of like state and up and
 * down counts. The legitimacy mnemonic adds origin and story text lists, and prefix, root and
 * suffix lists of WordAffix, each of which lists related MnemonicWord entries. All nested types
 * expose public fields with no defaults, so any list or object may be null.
 */
package app.recite.model;

import app.base2.BaseModel;

import java.io.Serializable;
import java.util.List;

public class WordMnemonicInfo extends BaseModel {

    private String word;
    private MnemonicsGroup mnemonics;
    private int wordBookId;
    private int mnemonicType;

    public int getMnemonicType() {
        return mnemonicType;
    }

    public MnemonicsGroup getMnemonics() {
        return mnemonics;
    }

    public String getWord() {
        return word;
    }

    public int getWordBookId() {
        return wordBookId;
    }

    public void setMnemonicType(int mnemonicType) {
        this.mnemonicType = mnemonicType;
    }

    public void setMnemonics(MnemonicsGroup mnemonics) {
        this.mnemonics = mnemonics;
    }

    public void setWord(String word) {
        this.word = word;
    }

    public void setWordBookId(int wordBookId) {
        this.wordBookId = wordBookId;
    }


    public static class MnemonicsGroup implements Serializable {
        public List<ArtfulMnemonic> artfulMnemonics;
        public List<PicMnemonic> picMnemonics;
        public List<FunnyMnemonic> funnyMnemonics;
        /**
         * A single object rather than a list, unlike the other three kinds.
         */
        public LegitimacyMnemonic legitimacyMnemonics;

    }

    public static class ArtfulMnemonic implements Serializable {
        public int id;
        public String content;
        public LikeSummary likeSummary;

    }

    public static class PicMnemonic implements Serializable {
        public int id;
        public String content;
        public LikeSummary likeSummary;

    }

    public static class FunnyMnemonic implements Serializable {
        public int id;
        public String content;
        public LikeSummary likeSummary;
    }

    public static class LegitimacyMnemonic implements Serializable {
        public int id;
        public String content;
        public List<String> wordOrigin;
        public List<String> derivationStory;
        public LikeSummary likeSummary;
        public List<WordAffix> prefix;
        public List<WordAffix> root;
        public List<WordAffix> suffix;
    }

    public static class LikeSummary implements Serializable {
        public int likeState;
        public int likeUpCount;
        public int likeDownCount;
    }

    public static class WordAffix implements Serializable {
        public String spell;
        public String meaningCn;
        public String meaningEn;
        public String id;
        public List<MnemonicWord> affixWords;
    }


    /**
     * frequency is held as a string here, not as a number.
     */
    public static class MnemonicWord implements Serializable {
        public String word;
        public String meaningCn;
        public String character;
        public String frequency;
    }
}
