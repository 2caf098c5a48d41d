/*
 * A word list as read from JSON: list metadata such as name, author, book id, cover and type, plus
 * its Word entries. Both classes are Serializable with fixed serialVersionUIDs, so their
 * serialized identity does not change just because the class is recompiled.
 */
package vocab.wordlist;

import com.google.gson.annotations.JsonAdapter;

import java.io.Serializable;
import java.util.List;

import app.json.LongTypeAdapter;

public final class WordList implements Serializable {
    private static final long serialVersionUID = -4120910653525310038L;
    private String create_time;
    /**
     * Gson binds fields by name, so renaming any field here changes the JSON key it reads.
     */
    public List<Word> word_list;
    public String word_list_author;
    public String word_list_book_id;
    private String word_list_cover;
    public String word_list_name;

    private int word_list_type;
    /**
     * Kept as a string, not a number.
     */
    private String word_sizes;

    public String getCreate_time() {
        return create_time;
    }

    public List<WordList.Word> getWord_list() {
        return word_list;
    }

    public String getWord_list_author() {
        return word_list_author;
    }

    public String getWord_list_book_id() {
        return word_list_book_id;
    }

    public String getWord_list_cover() {
        return word_list_cover;
    }

    public String getWord_list_name() {
        return word_list_name;
    }

    public int getWord_list_type() {
        return word_list_type;
    }


    public String getWord_sizes() {
        return word_sizes;
    }


    /**
     * One entry of the list, with its explanation, context, origin and status fields.
     */
    public static class Word implements Serializable {
        private static final long serialVersionUID = 3682978365216260869L;
        public String cn_explains;
        public String create_time;
        public int deleted;
        public String origin;
        /**
         * Parsed through LongTypeAdapter instead of Gson's default long handling.
         */
        @JsonAdapter(LongTypeAdapter.class)
        public long version;
        public String word_context;
        public int word_origin_type;
        public String words;
        public String words_id;
        public int words_status;

        public String getCn_explains() {
            return cn_explains;
        }

        public String getCreate_time() {
            return create_time;
        }

        public int getDeleted() {
            return deleted;
        }

        public String getOrigin() {
            return origin;
        }

        public long getVersion() {
            return version;
        }

        public String getWord_context() {
            return word_context;
        }

        public int getWord_origin_type() {
            return word_origin_type;
        }

        public String getWords() {
            return words;
        }

        public String getWords_id() {
            return words_id;
        }

        public int getWords_status() {
            return words_status;
        }
    }
}
