/*
 * Room entity for one word saved in a collected list, built on BaseWord and keyed by the word text
 * plus the list id, so the same word can appear once in each list. adaptiveFrom turns a server
 * CollectDetail response into these beans. It copies ids and text, packs the Chinese meaning and
 * context sentence into a JSON translation list, parses the creation time, and maps the server
 * word status into the app's learn state through adaptiveOnlineLearnStateIntoAppState.
 */
package com.zenritec.recite.db.learn.collect;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.ColumnInfo;
import androidx.room.Entity;

import com.torlalin.enviornment.utils.GsonUtils;

import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.collect.bean.CollectDetail;

import java.util.ArrayList;
import java.util.List;

/**
 * The order field, not declared in this class, is left out of the table.
 */
@Entity(tableName = "collect_detail",
        ignoredColumns = {"order"},
        primaryKeys = {"word",  "word_list_book_id"})
public class CollectDetailBean extends BaseWord
{
    @NonNull
    @ColumnInfo(name = "word_list_book_id")
    public String word_list_book_id;
    @ColumnInfo(name = "words_id")
    public String words_id;
    @ColumnInfo(name = "version")
    public int version;

    public CollectDetailBean()
    {
        super();
    }

    public CollectDetailBean(@NonNull BaseWord word)
    {
        super(word);
    }

    public CollectDetailBean(@NonNull Word word)
    {
        super(word);
    }

    /**
     * 将后台返回的格式 适应到单词模型
     */
    @Nullable
    public static List<CollectDetailBean> adaptiveFrom(CollectDetail collectDetail) {
        // Returns an empty list, never null, when the response or its word list is missing or the
        // list is empty.
        List<CollectDetailBean> result = new ArrayList<>();
        if(null == collectDetail || null == collectDetail.getWord_list() || collectDetail.getWord_list().size() == 0)
        {
            return result;
        }

        for (CollectDetail.Item onlineWord : collectDetail.getWord_list()) {

            CollectDetailBean bean = new CollectDetailBean();
            bean.version = 0;
            bean.word_list_book_id = collectDetail.getWord_list_book_id();
            bean.words_id = onlineWord.getWords_id();
            bean.word = onlineWord.getWords();
            // Builds a one-element Translation list whose single entry holds the Chinese meaning
            // and one example with the context sentence, then stores it as JSON text in the
            // meaning field.
            ArrayList<Translation> translations = new ArrayList<>();
            Translation translation = new Translation();
            translation.meaning_cn = onlineWord.getCn_explains();
            List<Translation.Example> examples = new ArrayList<>(1);
            Translation.Example example = new Translation.Example();
            example.example_en = onlineWord.getWord_context();
            examples.add(example);
            translation.examples = examples;
            translations.add(translation);

            bean.setMeaning(GsonUtils.toJsonSafe(translations));

            // A missing or non-numeric create time leaves create_time unchanged instead of
            // aborting the whole conversion.
            try {
                bean.create_time = Long.parseLong(onlineWord.getCreate_time());
            } catch (Exception ignore) {
            }
            bean.setLearnState(adaptiveOnlineLearnStateIntoAppState(onlineWord));
            bean.setOrigin_id(onlineWord.getOrigin());
            bean.setOrigin_type(onlineWord.getWord_origin_type());
            bean.setBelong_id(collectDetail.getWord_list_book_id());
            bean.setBelong_type(collectDetail.getWord_list_type());

            bean.plan_id = ""; // 收藏的单词 则默认没有计划存在
            result.add(bean);
        }

        return result;
    }

    // Maps server status 1 to 16384 and status 2 to 65536; any other status, such as 0 or 3, gives
    // 0.
    public static int adaptiveOnlineLearnStateIntoAppState(@NonNull CollectDetail.Item onlineWord) {
        int state = 0;
        if (onlineWord.getWords_status() == 1) {
            state = 16384;
        } else if (onlineWord.getWords_status() == 2) {
            state = 65536;
        }
        return state;
    }
}
