/*
 * Builds BaseRequest2 bodies for adding and deleting words. requestAdd turns each LifeWord into an
 * AddWordItem stamped with the current time, sets ab_model from the known, listen and speak
 * values, and sends the list under the key "master". requestDelete turns each Word into a
 * DeleteWordItem with speak, know and listen set to 1 and ab_model set to 4, and sends the list
 * under "words" together with a dont_sc flag.
 */
package app.recite.model;

import question.Word;
import app.review.LifeWord;

import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.WordUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

public final class WordRequests {
    public static BaseRequest2 requestAdd(List<LifeWord> words) {
        BaseRequest2 res = new BaseRequest2();
        ArrayList<AddWordItem> newWords = new ArrayList<>();
        for (LifeWord w : words) {
            AddWordItem item = new AddWordItem();
            // The time is read separately for each word, so items in one batch can carry different
            // millisecond stamps.
            item.create_time = String.valueOf(TimeUtils.getNowMillis());
            item.origin_id = w.getOrigin_id();
            item.origin_type = w.getOrigin_type();
            item.word = w.getWord();

            // All three values equal to 1 gives ab_model 4; known alone equal to 1 gives 1;
            // anything else leaves the default 0. For example, known 1, listen 0, speak 1 gives 1,
            // and known 0, listen 1, speak 1 gives 0.
            if (w.getKnown() == 1 && w.getListen() == 1 && w.getSpeak() == 1) {
                item.ab_model = 4;
            } else if (w.getKnown() == 1) {
                item.ab_model = 1;
            }

            newWords.add(item);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("master", newWords);
        res.setJsonReq(params);
        return res;
    }

    /**
     * Wraps the single word in a one-element list and reuses the list version, so both forms
     * produce the same "master" shape.
     */
    public static BaseRequest2 requestAdd(LifeWord wo) {
        final List<LifeWord> list = new LinkedList<>();
        list.add(wo);
        return requestAdd(list);
    }

    public static BaseRequest2 requestDelete(final List<? extends Word> wordLis, boolean collectToNewWord) {
        BaseRequest2 res = new BaseRequest2();

        ArrayList<DeleteWordItem> deleteWords = new ArrayList<>();
        for (Word w : wordLis) {
            DeleteWordItem item = new DeleteWordItem();
            // The meaning text comes from WordUtils.getMeaningOptionText for each word. requestAdd
            // does not send this field.
            item.cn_explains = WordUtils.getMeaningOptionText(w);
            item.create_time = String.valueOf(TimeUtils.getNowMillis());
            item.origin_id = w.getOrigin_id();
            item.origin_type = w.getOrigin_type();
            item.word = w.getWord();
            item.speak = 1;
            item.know = 1;
            item.listen = 1;
            item.ab_model = 4;
            deleteWords.add(item);
        }
        Map<String, Object> params = new HashMap<>();
        params.put("words", deleteWords);
        params.put("dont_sc", collectToNewWord ? 0 : 1); //当dont_sc设置为1时，会不记录到生词本中
        res.setJsonReq(params);
        return res;
    }
}
