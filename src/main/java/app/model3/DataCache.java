/*
 * Process-wide holder of two maps of AnswerRecord keyed by string, one for words and one for
 * sentences. getInstance creates the single instance lazily, and clear empties both maps in place,
 * so references obtained from getWords or getSentences stay valid.
 */
package app.model3;

import java.util.HashMap;
import java.util.Map;

public class DataCache {
    public static DataCache instance;

    public Map<String, AnswerRecord> words = new HashMap<>();
    public Map<String, AnswerRecord> sentences = new HashMap<>();


    public static DataCache getInstance(){
        if(instance == null){
           synchronized (DataCache.class){
               if(instance == null){
                   instance = new DataCache();
               }
           }
        }
        return instance;
    }

    public void clear(){
        if(words!=null){
            words.clear();
        }
        if(sentences!=null){
            sentences.clear();
        }
    }

    public Map<String, AnswerRecord> getWords() {
        return words;
    }

    public Map<String, AnswerRecord> getSentences() {
        return sentences;
    }
}
