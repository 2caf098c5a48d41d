/*
 * Serializable word detail read by Gson: a list of pronunciations tagged with type codes, plus
 * lists of inflected and related forms. Most form fields accept either a snake_case JSON key or a
 * camelCase alternate. The three spelling getters filter the pronunciation list by type code and
 * always return a new list, empty when there is no data. Every other getter returns its list as
 * stored, which may be null.
 */
package app.review.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 单词详情
 */
public final class WordDetail implements Serializable {
    private static final long serialVersionUID = -8957696616154031165L;

    /**
     * Shared static instance that is not final, so any caller can reassign or alter it.
     */
    public static WordDetail DEFAULT_INSTANCE = new WordDetail();

    /**
     * Each entry's type code decides which spelling getter returns its content.
     */
    private List<WordSpelling> spelling;
    private List<String> derivative;

    /**
     * Gson reads either intransitive_verb or intransitiveVerb into this field and writes it under
     * intransitive_verb.
     */
    @SerializedName(value = "intransitive_verb", alternate = {"intransitiveVerb"})
    private List<String> intransitiveVerb;

    @SerializedName(value = "past_form", alternate = {"pastForm"})
    private List<String> pastForm;

    @SerializedName(value = "past_participle", alternate = {"pastParticiple"})
    private List<String> pastParticiple;

    @SerializedName(value = "past_plural_2nd_person", alternate = {"pastPlural2ndPerson"})
    private List<String> pastPlural2ndPerson;

    @SerializedName(value = "past_singular_1st_person", alternate = {"pastSingular1sPerson"})
    private List<String> pastSingular1sPerson;

    @SerializedName(value = "past_singular_2nd_person", alternate = {"pastSingular2ndPerson"})
    private List<String> pastSingular2ndPerson;

    @SerializedName(value = "past_singular_3rd_person", alternate = {"pastSingular3rdPerson"})
    private List<String> pastSingular3rdPerson;

    /**
     * plural, comparative and superlative have no SerializedName, so only their field names are
     * matched as JSON keys.
     */
    private List<String> plural;

    @SerializedName(value = "plural_past", alternate = {"pluralPast"})
    private List<String> pluralPast;

    @SerializedName(value = "plural_present", alternate = {"pluralPresent"})
    private List<String> pluralPresent;

    @SerializedName(value = "present_participle", alternate = {"presentParticiple"})
    private List<String> presentParticiple;

    @SerializedName(value = "present_singular_1st_person", alternate = {"presentSingular1stPerson"})
    private List<String> presentSingular1stPerson;

    @SerializedName(value = "present_singular_2nd_person", alternate = {"presentSingular2ndPerson"})
    private List<String> presentSingular2ndPerson;

    @SerializedName(value = "present_singular_3rd_person", alternate = {"presentSingular3rdPerson"})
    private List<String> presentSingular3rdPerson;

    private List<String> comparative;
    private List<String> superlative;

    @SerializedName(value = "third_person_singular", alternate = {"thirdPersonSingular"})
    private List<String> thirdPersonSingular;

    @SerializedName(value = "transitive_verb", alternate = {"transitiveVerb"})
    private List<String> transitiveVerb;

    /**
     * 英式读音
     */
    public List<String> getSpellEN() {
        // Collects the contents of type 1 entries in list order. For example, types [1,2,1] yield
        // the first and third contents.
        ArrayList<String> list = new ArrayList<>();
        // A null or empty spelling list gives an empty list, never null.
        if (spelling == null || spelling.isEmpty()) {
            return list;
        }

        for (WordSpelling ws : spelling) {
            if (ws.type == 1) {
                list.add(ws.content);
            }
        }
        return list;
    }

    /**
     * 其他读音
     */
    public List<String> getSpellOther() {
        // Same filter as getSpellEN but with type 3; entries with any other code are skipped.
        ArrayList<String> list = new ArrayList<>();
        if (spelling == null || spelling.isEmpty()) {
            return list;
        }

        for (WordSpelling ws : spelling) {
            if (ws.type == 3) {
                list.add(ws.content);
            }
        }
        return list;
    }

    /**
     * 美式读音
     */
    public List<String> getSpellUS() {
        // Same filter with type 2.
        ArrayList<String> list = new ArrayList<>();
        if (spelling == null || spelling.isEmpty()) {
            return list;
        }

        for (WordSpelling ws : spelling) {
            if (ws.type == 2) {
                list.add(ws.content);
            }
        }
        return list;
    }


    public List<String> getComparative() {
        return comparative;
    }

    public List<String> getDerivative() {
        return derivative;
    }

    public List<String> getIntransitiveVerb() {
        return intransitiveVerb;
    }

    public List<String> getPastForm() {
        return pastForm;
    }

    public List<String> getPastParticiple() {
        return pastParticiple;
    }

    public List<String> getPastPlural2ndPerson() {
        return pastPlural2ndPerson;
    }

    public List<String> getPastSingular1sPerson() {
        return pastSingular1sPerson;
    }

    public List<String> getPastSingular2ndPerson() {
        return pastSingular2ndPerson;
    }

    public List<String> getPastSingular3rdPerson() {
        return pastSingular3rdPerson;
    }

    public List<String> getPlural() {
        return plural;
    }

    public List<String> getPluralPast() {
        return pluralPast;
    }

    public List<String> getPluralPresent() {
        return pluralPresent;
    }

    public List<String> getPresentParticiple() {
        return presentParticiple;
    }

    public List<String> getPresentSingular1stPerson() {
        return presentSingular1stPerson;
    }

    public List<String> getPresentSingular2ndPerson() {
        return presentSingular2ndPerson;
    }

    public List<String> getPresentSingular3rdPerson() {
        return presentSingular3rdPerson;
    }

    /**
     * Returns the same thirdPersonSingular list as getThirdPersonSingular.
     */
    public List<String> getSingularForm() {
        return thirdPersonSingular;
    }

    public List<String> getSuperlative() {
        return superlative;
    }

    public List<String> getThirdPersonSingular() {
        return thirdPersonSingular;
    }

    public List<String> getTransitiveVerb() {
        return transitiveVerb;
    }

    /**
     * Inner, not static, class; its type codes are the ones the three spelling getters filter on.
     */
    public class WordSpelling implements Serializable {
        private static final long serialVersionUID = 8344362332652676443L;
        public String content;
        public int type; // 1. 英式读音, 2.美式读音, 3.其他读音
    }
}
