/*
 * Room entity for the collect_detail table, holding one word that belongs to one collected book,
 * built on PlanWord. fromNetDetail converts a network WordList into such rows.
 */
package app.collect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import app.question.PlanWord;
import question.Word;

import com.zenritec.recite.cache.PlanWordHelper;

import vocab.wordlist.WordList;

import java.util.ArrayList;
import java.util.List;

/**
 * The (word, word_list_book_id) key lets the same word sit in several books; the listed PlanWord
 * fields are not stored.
 */
@Entity(tableName = "collect_detail",
        ignoredColumns = {"order", "tag_id", "select_state"},
        primaryKeys = {"word", "word_list_book_id"})
public class CollectDetail extends PlanWord {

    @NonNull
    @ColumnInfo(name = "word_list_book_id")
    public String word_list_book_id; // 多个不同的word_list_book_id可以对应word

    @ColumnInfo(name = "words_id")
    public String words_id;

    public CollectDetail(@NonNull Word word) {
        super(word);
    }

    public CollectDetail(@NonNull PlanWord baseWord) {
        super(baseWord);
    }

    public CollectDetail(){}
    // Returns an empty list, not null, when the input is null or its word list is null or empty.
    @Nullable
    public static List<CollectDetail> fromNetDetail(WordList wordListBean) {
        List<CollectDetail> wordBeans = new ArrayList<>();
        if (wordListBean == null || wordListBean.getWord_list() == null || wordListBean.getWord_list().size() == 0) {
            return wordBeans;
        }
        for (WordList.Word wordRsp : wordListBean.getWord_list()) {
            CollectDetail wordBean = new CollectDetail();
            wordBean.word_list_book_id = wordListBean.getWord_list_book_id();
            wordBean.words_id = wordRsp.getWords_id();
            wordBean.word = wordRsp.getWords();
            wordBean.deleted = wordRsp.getDeleted();
            wordBean.setVersion(wordRsp.getVersion());
            // An unparsable create_time is ignored and the field keeps its default.
            try {
                wordBean.create_time = Long.parseLong(wordRsp.getCreate_time());
            } catch (Exception e) {

            }
            wordBean.setLearnState(toLearnState(wordRsp));
            wordBean.setOrigin_id(wordRsp.getOrigin());
            wordBean.setOrigin_type(wordRsp.getWord_origin_type());
            // Each row belongs to the list's book: belong id and type come from the list, and
            // plan_id is blank.
            wordBean.setBelong_id(wordListBean.getWord_list_book_id());
            wordBean.setBelong_type(wordListBean.getWord_list_type());
            wordBean.plan_id = "";
            wordBeans.add(wordBean);
        }

        // The returned list is the one built here, after being passed to filterValidWords.
        PlanWordHelper.filterValidWords(wordBeans);
        return wordBeans;
    }

    // Maps words_status 1 to 16384 and 2 to 65536; any other status gives 0.
    public static int toLearnState(@NonNull WordList.Word item) {
        int word_status = item.getWords_status();
        if (word_status == 1) {
            return 16384;
        } else if (word_status == 2) {
            return 65536;
        }
        return 0;
    }


    @Override
    public int getTagId() {
        return 4;
    }

}
