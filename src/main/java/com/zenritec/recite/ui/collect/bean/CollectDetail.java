/*
 * Serializable data holder for one word list and its words: the outer class carries the list's
 * book id, type, size text, cover, author, name, creation time and entries, and the nested Item
 * carries one word's data. Every getter returns its public field exactly as stored, with no copy,
 * conversion or null check, so a caller may equally read the fields directly.
 */
package com.zenritec.recite.ui.collect.bean;

import java.io.Serializable;
import java.util.List;

public final class CollectDetail implements Serializable {

    public String word_list_book_id;

    public int word_list_type;

    /**
     * Kept as text, not a number, so any reader that needs a count has to parse it and handle
     * empty or non-numeric values itself.
     */
    public String word_sizes;

    public String word_list_cover;

    public String word_list_author;

    public String word_list_name;
    public String create_time;
    /**
     * getWord_list hands back this same List reference, so changes made through it change this
     * object's entries, and it is null until something assigns it.
     */
    public List<Item> word_list;

    public String getCreate_time() {
        return create_time;
    }

    public List<Item> getWord_list() {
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
     * An explicit fixed id lets Java serialization read instances back across builds without
     * recomputing it from the class shape; it must be changed by hand if the fields become
     * incompatible.
     */
    public final static long serialVersionUID = -4120910653525310038L;

    /**
     * One word entry; it is stored in word_list and is also Serializable, which Java serialization
     * needs for the outer object to serialize.
     */
    public static class Item implements Serializable {

        public String words_id;
        public String words;
        public String cn_explains;
        public String origin;
        public int words_status;
        public String word_context;
        public int word_origin_type;
        public String create_time;

        public String getCn_explains() {
            return cn_explains;
        }

        public String getCreate_time() {
            return create_time;
        }

        public String getOrigin() {
            return origin;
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

        public final static long serialVersionUID = 3682978365216260869L;

    }
}
