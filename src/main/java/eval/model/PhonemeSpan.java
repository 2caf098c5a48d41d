/*
 * A word's phonetic segment, with its score and the letters it spells, plus helpers that turn a
 * list of these into display units. flatPhonics splits each multi-symbol span into one-symbol
 * spans that carry the word's character range in the joined spelling. generatePhonics then merges
 * a vowel with a following r. The joined symbol string is cached in a transient field, so it is
 * built once per object.
 */
package eval.model;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

public class PhonemeSpan implements Serializable {

    public int overall;
    public ArrayList<String> phoneme;
    public String spell;
    //缓存拼接后的音标串
    private transient String str = null;
    /**
     * start and end are transient as well, so a deserialized span reads them as 0; only
     * flatPhonics and the setters assign them.
     */
    private transient int start;
    private transient int end;


    /**
     * A vowel is merged with the r after it when that r is last or is followed by a consonant. The
     * merged span takes the higher raw score and the union of both ranges. Example: a vowel with
     * range 0-3, spell car and score 70, followed by a final r with range 0-3 and score 80,
     * becomes one span of both symbols with range 0-3, spell car and score 80.
     */
    public static List<PhonemeSpan> generatePhonics(List<PhonemeSpan> phonicsSpan) {
        List<PhonemeSpan> phonemeSpans = new ArrayList<>();
        List<PhonemeSpan> spanList = flatPhonics(phonicsSpan);
        PhonemeSpan tmpSpan = null;
        int size = spanList.size();
        for (int i = 0; i < size; i++) {
            // tmpSpan is set only right after a merge, so the absorbed r is skipped exactly once.
            if (tmpSpan != null) {
                //上一个元音已合并了这个 r
                tmpSpan = null;
                continue;
            }
            PhonemeSpan span = spanList.get(i);
            if (EvalResult.VOWEL_SET.contains(span.getPhonemeStr())) {
                //检查r
                if (i < size - 1) {
                    PhonemeSpan peekSpan = spanList.get(i + 1);
                    if ("r".equals(peekSpan.getPhonemeStr())) {
                        //检查r的下一个音标
                        if (i < size - 2) {
                            PhonemeSpan ePeekSpan = spanList.get(i + 2);
                            if (EvalResult.CONSONANT_SET.contains(ePeekSpan.getPhonemeStr())) {
                                //合并元音和r
                                tmpSpan = peekSpan;
                                PhonemeSpan newSpan = new PhonemeSpan();
                                ArrayList<String> newPm = new ArrayList<>();
                                newPm.addAll(span.getPhoneme());
                                newPm.addAll(tmpSpan.getPhoneme());
                                newSpan.setPhoneme(newPm);
                                newSpan.setOverall(Math.max(span.overall, tmpSpan.overall));
                                newSpan.setStart(Math.min(span.getStart(), tmpSpan.getStart()));
                                newSpan.setEnd(Math.max(span.getEnd(), tmpSpan.getEnd()));
                                // Within one word the ranges match and the spell is kept once;
                                // when the r comes from another word, both spells are joined.
                                if (span.start != tmpSpan.getStart() || span.end != tmpSpan.getEnd()) {
                                    //指定新创建音标的单词字符序列
                                    newSpan.setSpell(span.getSpell() + tmpSpan.getSpell());
                                } else {
                                    newSpan.setSpell(span.getSpell());
                                }
                                span = newSpan;
                            }
                        } else {
                            //r 是最后一个音标
                            tmpSpan = peekSpan;
                            PhonemeSpan newSpan = new PhonemeSpan();
                            ArrayList<String> newPm = new ArrayList<>();
                            newPm.addAll(span.getPhoneme());
                            newPm.addAll(tmpSpan.getPhoneme());
                            newSpan.setPhoneme(newPm);
                            newSpan.setOverall(Math.max(span.overall, tmpSpan.overall));
                            newSpan.setStart(Math.min(span.getStart(), tmpSpan.getStart()));
                            newSpan.setEnd(Math.max(span.getEnd(), tmpSpan.getEnd()));
                            if (span.start != tmpSpan.getStart() || span.end != tmpSpan.getEnd()) {
                                //指定新创建音标的单词字符序列
                                newSpan.setSpell(span.getSpell() + tmpSpan.getSpell());
                            } else {
                                newSpan.setSpell(span.getSpell());
                            }
                            span = newSpan;
                        }
                    }
                }
            }

            phonemeSpans.add(span);
        }
        return phonemeSpans;
    }

    /**
     * 按照单词的顺序平铺音标
     */
    public static List<PhonemeSpan> flatPhonics(List<PhonemeSpan> phonics) {
        // A null list returns the shared immutable empty list, so callers must not add to the
        // result.
        if (phonics == null) {
            return Collections.EMPTY_LIST;
        }
        // start counts characters across all spells, so each flat span records where its word sits
        // in the joined spelling. For example, spells a and cat give ranges 0-1 and 1-4.
        int start = 0;
        List<PhonemeSpan> flatPhonemes = new ArrayList<>();
        for (PhonemeSpan span : phonics) {
            if (span.phoneme != null && span.phoneme.size() > 0) {
                //拆分成多个单音标
                for (String ph : span.phoneme) {
                    PhonemeSpan phSpan = new PhonemeSpan();
                    phSpan.phoneme = new ArrayList<>();
                    phSpan.phoneme.add(ph);
                    //指定新创建音标的单词字符序列
                    phSpan.setSpell(span.spell);
                    phSpan.setOverall(span.overall);
                    phSpan.start = start;
                    phSpan.end = start + span.spell.length();
                    //新创建的音标
                    flatPhonemes.add(phSpan);
                }
            }
            // Advanced even for spans with no phonemes, so later ranges stay aligned; spell must
            // not be null.
            start += span.spell.length();
        }
        return flatPhonemes;
    }

    public String convert2Phonetics() {
        return "/" +
                getPhonemeStr() +
                "/";

    }

    @Override
    public boolean equals(Object o) {
        if (this == o)
            return true;
        if (!(o instanceof PhonemeSpan))
            return false;
        PhonemeSpan span = (PhonemeSpan) o;
        // Compares converted scores, so equality depends on the current easy-mode setting; spell
        // must be non-null.
        return getOverall() == span.getOverall() &&
                getStart() == span.getStart() &&
                getEnd() == span.getEnd() &&
                getSpell().equals(span.getSpell()) &&
                getPhoneme().equals(span.getPhoneme());
    }

    public String getPhonemeStr() {
        if (str != null) {
            return str;
        }
        StringBuilder builder = new StringBuilder();

        if (phoneme != null && phoneme.size() > 0) {
            for (String ph : phoneme) {
                builder.append(ph);
            }
        }
        str = builder.toString();
        if ("o\u028a".equals(str)) {
            str = "\u0259\u028a";
        }
        return str;
    }

    public int getEnd() {
        return end;
    }

    /**
     * @return 经 calculateScore 换算后的分数
     */
    public int getOverall() {
        return SpeechEvaluation.calculateScore(overall);
    }

    public ArrayList<String> getPhoneme() {
        return phoneme;
    }

    public String getSpell() {
        return spell;
    }

    public int getStart() {
        return start;
    }

    @Override
    public int hashCode() {
        // Hashes the same fields as equals, including the converted score.
        return Objects.hash(getOverall(), getSpell(), getPhoneme(), getStart(), getEnd());
    }

    public void setEnd(int end) {
        this.end = end;
    }

    public void setOverall(int overall) {
        this.overall = overall;
    }

    public void setPhoneme(ArrayList<String> phoneme) {
        this.phoneme = phoneme;
    }

    public void setSpell(String spell) {
        this.spell = spell;
    }

    public void setStart(int start) {
        this.start = start;
    }
}
