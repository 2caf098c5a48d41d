/*
 * Builds the parameter map for adding words to a word-list book, with one WordBookWord per
 * distinct Word in the input.
 */
package app.recite.model;

import question.Word;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public class WordListAddRequest extends BaseRequest2 {
    public static Map<String, Object> newInstance(String collectBookId, List<? extends Word> addList) {
        //word去重
        BaseRequest2 request = new WordListAddRequest();
        // Duplicates are dropped by Word's equals and hashCode, and iterating a HashSet means the
        // output order need not follow addList.
        Set<Word> usedWords = new HashSet<>();
        usedWords.addAll(addList);
        ArrayList<WordBookWord> addWords = new ArrayList<>();
        for (Word word : usedWords) {
            WordBookWord bookWord = new WordBookWord();
            bookWord.word = word.getWord();
            bookWord.word_list_book_id = collectBookId;
            addWords.add(bookWord);
        }
        WordListBody wordListBody = new WordListBody();
        wordListBody.word_list = addWords;
        request.setJsonReq(wordListBody);
        return request.build();
    }

    public static class WordListBody {
        public ArrayList<WordBookWord> word_list;
    }
}
