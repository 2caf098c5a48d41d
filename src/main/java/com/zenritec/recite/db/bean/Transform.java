/*
 * Holds a word's inflected and related forms as string lists, plus phonetic spellings tagged by
 * type. Most getters return their field as is, so they return null when the field was never set,
 * and several pairs of getters return the same field. The three spelling getters instead build a
 * new list from spelling, keeping the entries whose type matches, and return an empty list when
 * spelling is null or empty.
 */
package com.zenritec.recite.db.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单词变形实体类
 */
public final class Transform implements Serializable {
    public static Transform DEFAULT_INSTANCE = new Transform();
    public static final long serialVersionUID = -8957696616154031165L;

    /**
     * Read only by the spelling getters below, which split it by SpellContent.type.
     */
    public List<SpellContent> spelling;
    public List<String> comparative;
    public List<String> derivative;
    public List<String> intransitive_verb;
    public List<String> past_form;
    public List<String> past_participle;
    public List<String> past_plural_2nd_person;
    public List<String> past_singular_1st_person;
    public List<String> past_singular_2nd_person;
    public List<String> past_singular_3rd_person;
    public List<String> plural;
    public List<String> plural_past;
    public List<String> plural_present;
    public List<String> present_participle;
    public List<String> present_singular_1st_person;
    public List<String> present_singular_2nd_person;
    public List<String> present_singular_3rd_person;
    public List<String> similar_form;
    public List<String> similar_sound;
    public List<String> third_person_singular;
    public List<String> superlative;
    public List<String> transitive_verb;

    public List<String> getComparative() {
        return comparative;
    }

    public List<String> getDerivative() {
        return derivative;
    }

    public List<String> getIntransitive_verb() {
        return intransitive_verb;
    }

    /**
     * getPastForm and getPast_form both return past_form, just as the two participle getter pairs
     * share their fields.
     */
    public List<String> getPastForm() {
        return past_form;
    }

    public List<String> getPastParticiple() {
        return past_participle;
    }

    public List<String> getPast_form() {
        return past_form;
    }

    public List<String> getPast_participle() {
        return past_participle;
    }

    public List<String> getPast_plural_2nd_person() {
        return past_plural_2nd_person;
    }

    public List<String> getPast_singular_1st_person() {
        return past_singular_1st_person;
    }

    public List<String> getPast_singular_2nd_person() {
        return past_singular_2nd_person;
    }

    public List<String> getPast_singular_3rd_person() {
        return past_singular_3rd_person;
    }

    public List<String> getPlural() {
        return plural;
    }

    public List<String> getPlural_past() {
        return plural_past;
    }

    public List<String> getPlural_present() {
        return plural_present;
    }

    public List<String> getPresentParticiple() {
        return present_participle;
    }

    public List<String> getPresent_participle() {
        return present_participle;
    }

    public List<String> getPresent_singular_1st_person() {
        return present_singular_1st_person;
    }

    public List<String> getPresent_singular_2nd_person() {
        return present_singular_2nd_person;
    }

    public List<String> getPresent_singular_3rd_person() {
        return present_singular_3rd_person;
    }

    public List<String> getSimilar_form() {
        return similar_form;
    }

    public List<String> getSimilar_sound() {
        return similar_sound;
    }

    /**
     * Returns third_person_singular, the same list as getThird_person_singular.
     */
    public List<String> getSingularForm() {
        return third_person_singular;
    }

    /**
     * Keeps type 1 entries in order; for example entries of types 1, 2 and 1 give a two-element
     * list of the first and third contents. A fresh list is built on each call, so editing it
     * leaves spelling unchanged, and entries of types other than 1, 2 and 3 reach none of the
     * three getters.
     */
    public List<String> getSpellEN() {
        ArrayList<String> spellENs = new ArrayList<>();
        if (spelling != null && !spelling.isEmpty()) {
            for (SpellContent spellContent : spelling) {
                if (spellContent.type == 1) {
                    spellENs.add(spellContent.content);
                }
            }
        }

        return spellENs;
    }


    /**
     * Keeps only type 3 entries, in their original order.
     */
    public List<String> getSpellOther() {
        ArrayList<String> spellOthers = new ArrayList<>();
        if (spelling != null && !spelling.isEmpty()) {
            for (SpellContent spellContent : spelling) {
                if (spellContent.type == 3) {
                    spellOthers.add(spellContent.content);
                }
            }
        }
        return spellOthers;
    }

    /**
     * Keeps only type 2 entries, in their original order.
     */
    public List<String> getSpellUS() {
        ArrayList<String> spellUSs = new ArrayList<>();
        if (spelling != null && !spelling.isEmpty()) {
            for (SpellContent spellContent : spelling) {
                if (spellContent.type == 2) {
                    spellUSs.add(spellContent.content);
                }
            }
        }
        return spellUSs;
    }

    public List<String> getSuperlative() {
        return superlative;
    }

    public List<String> getThird_person_singular() {
        return third_person_singular;
    }

    public List<String> getTransitive_verb() {
        return transitive_verb;
    }

    /**
     * An inner, non-static class, so each instance holds a reference to its enclosing Transform
     * and is serialized along with it.
     */
    public class SpellContent implements Serializable {
        public static final long serialVersionUID = 8344362332652676443L;
        /**
         * 1 英式音标  2美式音标 3 其他
         */
        public int type;

        public String content;
    }
}
