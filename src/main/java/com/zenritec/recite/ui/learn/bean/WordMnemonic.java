/*
 * Models a word's mnemonic data as nested serializable classes whose snake_case fields mirror the
 * incoming structure: a list of word entries, each with a book id, the word and its mnemonic
 * items. Only the first word entry is read; bookID, getWord and getMnemonicList each fetch it
 * again and fall back to "" or an empty list when it is missing. Each mnemonic item wraps a
 * contents object that exposes associate, video and triangle parts. The triangle part offers
 * stories, imaginal memories and a root/affix part whose getters return the first string of each
 * list.
 */
package com.zenritec.recite.ui.learn.bean;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

public class WordMnemonic implements Serializable {

    private static final long serialVersionUID = -2617115608712928643L;
    private List<WordListItem> word_list_mnemonics_contents;
    /**
     * Trims the first entry's dicbook_id; a null or empty list, a null first entry or an empty id
     * all give "", so callers never receive null.
     */
    public String bookID() {
        WordListItem bw = null;
        if (word_list_mnemonics_contents != null && !word_list_mnemonics_contents.isEmpty()) {
            bw = word_list_mnemonics_contents.get(0);
        }
        return bw != null && !TextUtils.isEmpty(bw.dicbook_id) ? bw.dicbook_id.trim() : "";
    }

    public List<MnemonicItem2> getMnemonicList(){
        WordListItem bw = null;
        if (word_list_mnemonics_contents != null && !word_list_mnemonics_contents.isEmpty()) {
            bw = word_list_mnemonics_contents.get(0);
        }
        // The result is an unmodifiable view: callers cannot add or remove items, but later
        // changes to the stored list still show through.
        return bw != null && bw.mnemonics_contents != null ? Collections.unmodifiableList(bw.mnemonics_contents) : Collections.<MnemonicItem2>emptyList();
    }

    public String getWord(){
        WordListItem bw = null;
        if (word_list_mnemonics_contents != null && !word_list_mnemonics_contents.isEmpty()) {
            bw = word_list_mnemonics_contents.get(0);
        }
        // The trim means stored words such as " run " come back as "run".
        return bw != null && !TextUtils.isEmpty(bw.words) ? bw.words.trim() : "";
    }

    /**
     * A non-static inner class, so each instance is bound to an enclosing WordMnemonic, and
     * serializing one also writes that enclosing object; its private fields are read by the outer
     * methods above.
     */
    public class WordListItem implements Serializable{
        private static final long serialVersionUID = 2797294274874068741L;
        private List<MnemonicItem2> mnemonics_contents;
        private String dicbook_id;
        private String words;
    }

    public class MnemonicItem2 implements Serializable{
        private static final long serialVersionUID = 5559437038722380967L;
        private MnemonicContents contents;

        /**
         * Each of these getters returns null when contents is missing, so callers must check
         * before use.
         */
        public AssociateMnemonic getAssociate() {
            return contents != null ? contents.associate_contents : null;
        }

        public VideoMnemonic getVideo(){
            return contents!=null?contents.video_contents:null;
        }

        @NonNull
        public TriangleMnemonic getTriangleMnemonic() {
            return contents != null && contents.triangle_contents != null ? contents.triangle_contents : null;
        }
    }

    public class MnemonicContents implements Serializable{
        private static final long serialVersionUID = -3488426550634476714L;
        private List<MnemonicExplain> picture_example_contents;
        /**
         * The parts read by MnemonicItem2 may each be null on their own, independently of the
         * others.
         */
        private AssociateMnemonic associate_contents;
        private VideoMnemonic video_contents;
        private TriangleMnemonic triangle_contents;
    }

    public class VideoMnemonic implements Serializable {
        private static final long serialVersionUID = 5428492378119627073L;
        private String video_cover;
        private String video_title;
        private String video_desc;
        private String video_author;
        private String video_url;
        private String video_duration;
        private String video_size;

        public String getVideo_cover() {
            return video_cover;
        }

        public String getVideo_title() {
            return video_title;
        }

        public String getVideo_desc() {
            return video_desc;
        }

        public String getVideo_author() {
            return video_author;
        }

        public String getVideo_url() {
            // Only the URL getter turns null into ""; the other video getters pass null through.
            if(video_url==null)return "";
            return video_url;
        }

        public String getVideo_duration() {
            return video_duration;
        }

        public String getVideo_size() {
            return video_size;
        }
    }

    public class AssociateMnemonic implements Serializable{
        private static final long serialVersionUID = -1561094114170570015L;
        private String homophonic;
        private String morphology;

        public String getHomophonic() {
            return homophonic;
        }

        public String getMorphology() {
            return morphology;
        }
    }

    public class TriangleMnemonic implements Serializable {
        private List<FunnyStory> funny_story_contents;
        private List<ImaginalMemory> imaginal_memory_contents;
        private WordCalroVik word_root_affix_contents;

        /**
         * A null list becomes an empty list and a present one comes back as an unmodifiable view,
         * so callers can iterate without a null check.
         */
        public List<FunnyStory> getFunnyStoryList() {
            return funny_story_contents != null ? Collections.unmodifiableList(funny_story_contents) : Collections.<FunnyStory>emptyList();
        }

        public List<ImaginalMemory> getImaginalMemory() {
            return imaginal_memory_contents != null ? Collections.unmodifiableList(imaginal_memory_contents) : Collections.<ImaginalMemory>emptyList();
        }

        /**
         * Unlike the list getters, this one can return null.
         */
        public WordCalroVik getCalroVik() {
            return word_root_affix_contents;
        }
    }

    public class WordCalroVik implements Serializable {
        private static final long serialVersionUID = -184725036347348096L;
        private List<String> word_root;
        private List<String> prefix;
        private List<String> suffix;
        private List<String> origin_word_story;

        public String getOrigin_word_story() {
            // A null list (NullPointerException) or an empty one (IndexOutOfBoundsException) is
            // caught and gives "". Only the first element is returned, so ["bio", "vit"] gives
            // "bio", and a null first element returns null.
            try {
                return origin_word_story.get(0);
            }catch (Exception e){
                return "";
            }
        }

        public String getPrefix() {
            // Follows the same first-element rule as getOrigin_word_story, as do the suffix and
            // root getters below.
            try {
                return prefix.get(0);
            }catch (Exception e){
                return "";
            }
        }

        public String getSuffix() {
            try {
                return suffix.get(0);
            }catch (Exception e){
                return "";
            }
        }

        public String getWord_root() {
            try {
                return word_root.get(0);
            }catch (Exception e){
                return "";
            }
        }
    }

    public class ImaginalMemory implements Serializable {
        private static final long serialVersionUID = 6997370517978970567L;
        private String imaginal_content;

        /**
         * Returns the stored text as is, null included.
         */
        public String getImaginalContent() {
            return imaginal_content;
        }
    }

    public class FunnyStory implements Serializable {
        private static final long serialVersionUID = 4929730630743676305L;
        private String funny_story;

        /**
         * Returns the stored story as is, null included.
         */
        public String getFunnyStory() {
            return funny_story;
        }
    }

    /**
     * Static, unlike the classes above, so it needs no enclosing instance; the private constructor
     * limits direct creation to code inside WordMnemonic.
     */
    public static class MnemonicExplain implements Serializable{
        private static final long serialVersionUID = 5747258035438998561L;
        private String en_explain;
        private String cn_explain;
        private List<MnemonicExample> examples;
        private String pic_url;

        private MnemonicExplain() {}
    }

    /**
     * Same shape: static, with private fields, a private constructor and no accessors of its own.
     */
    public static class MnemonicExample implements Serializable{
        private static final long serialVersionUID = 8401259096935066874L;
        private String en_example;
        private String cn_example;

        private MnemonicExample() {}
    }
}
