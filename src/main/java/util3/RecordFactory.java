/*
 * Static factories that build recognition records and items from plain values. createRecord stamps
 * each record with the current epoch milliseconds. createResult stores the program as the item's
 * name and the quality as its index.
 */
package util3;

import android.text.TextUtils;

import recognitiondata.RecognitionItem;
import recognitiondata.RecognitionRecord;

public class RecordFactory {
    public static RecognitionRecord createRecord(String title, String content, boolean flag, int type){
        RecognitionRecord record = new RecognitionRecord();
        record.setFlag(flag);
        record.setTitle(title);
        record.setContent(content);
        record.setType(type);
        record.setTime(System.currentTimeMillis());
        return record;
    }

    public static RecognitionItem createResult(String program, String alias, String director, int quality, int score){
        RecognitionItem recognitionItem = new RecognitionItem();
        recognitionItem.setName(program);
        recognitionItem.setAlias(alias);
        // A null or empty director leaves the description unset instead of writing an empty value.
        if (!TextUtils.isEmpty(director))
            recognitionItem.setDescription(director);
        recognitionItem.setIndex(quality);
        recognitionItem.setScore(score);
        return recognitionItem;
    }
}
