/*
 * Flattens a tree of chapters, paragraphs, sentences and phonemes into one string. Each text field
 * passes through DictionaryLabels.lookupAbbreviation, and each stress or level code passes through
 * lookupLabel. Both methods walk the tree depth first in list order and skip any level whose list
 * is null. formatSentences writes the raw text, translation and length fields.
 * formatSentencesWithDetails writes toIpa() forms plus the paragraph level and score, and it also
 * filters chapters and paragraphs by their looked-up text.
 */
package dict.text;

import java.util.ArrayList;

import phonetics.Chapter;
import phonetics.Paragraph;
import phonetics.Phoneme;
import phonetics.Sentence;
import text.TextBuilder2;

public class DictionaryTextExporter {

    /**
     * A null list gives an empty string, and a chapter with null paragraphs adds nothing.
     */
    public static String formatSentences(ArrayList<Chapter> sentences) {
        final StringBuffer sb = new StringBuffer("");
        if(sentences == null) return sb.toString();

        for(Chapter chapter : sentences) {
            ArrayList<Paragraph> paragraphs = chapter.paragraphs;

            if(paragraphs == null) continue;

            for(Paragraph p : paragraphs) {
                sb.append(TextBuilder2.newBuilder("")
                        .append(DictionaryLabels.lookupAbbreviation(p.text))
                        .append("")
                        .append(p.label)
                        .append("")
                        .append(p.count).toString());

                // When a paragraph has no sentence list, the loop moves on before the newline at
                // the end, so the next paragraph's text continues on the same line; the details
                // method appends the newline in this case.
                ArrayList<Sentence> sentenceTextList = p.sentences;
                if(sentenceTextList == null) continue;

                for(Sentence sentence : sentenceTextList) {
                    // Sentences whose substituted text matches the compared literal are dropped
                    // together with their phonemes.
                    if("".equals(DictionaryLabels.lookupAbbreviation(sentence.text))
                            || "".equals(DictionaryLabels.lookupAbbreviation(sentence.text))) {
                        continue;
                    }

                    sb.append(TextBuilder2.newBuilder("")
                            .append(DictionaryLabels.lookupAbbreviation(sentence.text))
                            .append("")
                            .append(sentence.translation)
                            .append("")
                            .append(sentence.length).toString());

                    ArrayList<Phoneme> phonemes = sentence.phonemes;
                    // A null phoneme list ends only this sentence; later sentences and the
                    // paragraph's newline still follow.
                    if(phonemes == null) continue;

                    for(Phoneme phoneme : phonemes) {
                        sb.append(TextBuilder2.newBuilder("")
                                .append(DictionaryLabels.lookupAbbreviation(phoneme.symbol))
                                .append("")
                                .append(phoneme.duration).toString());
                        // String concatenation turns a code that lookupLabel does not know into
                        // the text null in the output.
                        sb.append("" + DictionaryLabels.lookupLabel(phoneme.stress));
                    }
                }
                sb.append("\n");
            }
        }

        return sb.toString();
    }

    public static String formatSentencesWithDetails(ArrayList<Chapter> sentences) {
        final StringBuffer sb = new StringBuffer("");
        if(sentences == null) return sb.toString();

        for(Chapter chapter : sentences) {
            // Unlike formatSentences, this method skips whole chapters when their substituted
            // title matches the literal.
            if ("".equals(DictionaryLabels.lookupAbbreviation(chapter.title))
                    || "".equals(DictionaryLabels.lookupAbbreviation(chapter.title))) {
                continue;
            }

            ArrayList<Paragraph> paragraphs = chapter.paragraphs;
            if(paragraphs == null) continue;

            for(Paragraph p : paragraphs) {
                if("".equals(DictionaryLabels.lookupAbbreviation(p.text))
                        || "".equals(DictionaryLabels.lookupAbbreviation(p.text))) {
                    continue;
                }

                sb.append(TextBuilder2.newBuilder("")
                                .append(DictionaryLabels.lookupAbbreviation(p.text))
                                .append("")
                                .toString());
                // The paragraph level goes through the same label table as the phoneme stress
                // codes.
                sb.append("" + DictionaryLabels.lookupLabel(p.level));
                sb.append("" + p.score);

                ArrayList<Sentence> sentenceTextList = p.sentences;
                if(sentenceTextList == null) {
                    sb.append("\n");
                    continue;
                }

                for(Sentence sentence : sentenceTextList) {
                    // Sentences are written through their IPA form, not their text; this method
                    // writes no translation or length.
                    sb.append(TextBuilder2.newBuilder("")
                            .append(DictionaryLabels.lookupAbbreviation(sentence.toIpa()))
                            .append("")
                            .toString());

                    ArrayList<Phoneme> phonemes = sentence.phonemes;
                    if(phonemes == null) continue;

                    for(Phoneme phoneme : phonemes) {
                        sb.append(TextBuilder2.newBuilder("")
                                .append(DictionaryLabels.lookupAbbreviation(phoneme.toIpa()))
                                .append("")
                                .toString());
                        sb.append("" + DictionaryLabels.lookupLabel(phoneme.stress));
                    }

                }
                sb.append("\n");
            }
        }

        return sb.toString();
    }

}
