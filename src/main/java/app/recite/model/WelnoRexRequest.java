/*
 * Builds the parameter map for syncing words into a collect book. newInstance turns each usable
 * Word into a WordRecord stamped with the book id, origin id, origin type, an online status and a
 * creation time, wraps the records in a WelnoRexBody, stores its JSON in req and returns build().
 * The online status comes from the learn state of plan words, while life words always get the
 * highest status, 2.
 */
package app.recite.model;

import android.text.TextUtils;

import androidx.annotation.NonNull;

import com.zenritec.recite.utils.TimeUtils;
import app.review.LifeWord;
import app.question.PlanWord;
import question.Word;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class WelnoRexRequest extends BaseRequest2 {
    /**
     * Null items and items with an empty word or origin id are skipped, so the body can hold fewer
     * records than syncList, or none at all.
     */
    public static Map<String, Object> newInstance(String collectBookId, @NonNull List<? extends Word> syncList) {
        BaseRequest2 request = new WelnoRexRequest();
        ArrayList<WordRecord> list = new ArrayList<>();
        for (int i = 0; i < syncList.size(); i++) {
            Word item = syncList.get(i);
            if (null == item || TextUtils.isEmpty(item.getWord()) || TextUtils.isEmpty(item.getOrigin_id())) {
                continue;
            }
            WordRecord wordRecord = new WordRecord();
            wordRecord.word_list_book_id = collectBookId;
            wordRecord.words = item.getWord();
            wordRecord.origin = item.getOrigin_id();     //单词来源
            wordRecord.word_context = "";
            wordRecord.words_status = adaptiveLearnStateIntoOnlineState(item);
            wordRecord.word_origin_type = item.getOrigin_type();                   //单词来源类型
            // The clock is read once per record, so records in one request can carry different
            // create times.
            long currentTime = TimeUtils.getNowMillis();
            wordRecord.create_time = String.valueOf(currentTime);
            list.add(wordRecord);
        }
        WelnoRexBody body = new WelnoRexBody();
        body.wordlist = list;
        request.setJsonReq(body);
        return request.build();
    }

    /**
     * Plan words map by learn state: below 16384 gives 0, 16384 to 65535 gives 1, 65536 and above
     * gives 2; a learn state of 20000 gives 1. Life words give 2, and any other Word type gives 0.
     */
    private static int adaptiveLearnStateIntoOnlineState(@NonNull Word item) {
        if (item instanceof PlanWord) {
            PlanWord planWord = (PlanWord) item;
            int learnState = planWord.getLearnState();
            if (learnState < 16384) {
                return 0;
            } else if (learnState >= 16384
                    && learnState < 65536) {
                return 1;
            } else if (learnState >= 65536) {
                return 2;
            }
        } else if (item instanceof LifeWord) {
            return 2;
        }
        return 0;
    }

    public static class WelnoRexBody implements Serializable {
        public ArrayList<WordRecord> wordlist;
    }

}
