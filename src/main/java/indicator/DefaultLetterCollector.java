/*
 * Appends each distinct letter of the source words to the index list in first-seen order, skipping
 * letters already present; a null or empty source leaves the list untouched.
 */
package indicator;

import question.Word;

import java.util.List;

public class DefaultLetterCollector implements LetterCollector{

    @Override
    public LetterCollector collectLetters(List<? extends Word> sourceDatas, List<String> indexDatas) {
        if ((sourceDatas == null) || (sourceDatas.isEmpty())) return this;
        final int size = sourceDatas.size();
        for (int i = 0; i < size; i++) {
            String letter = sourceDatas.get(i).getLetter();
            if (!indexDatas.contains(letter)) indexDatas.add(letter);
        }
        return this;
    }
}
