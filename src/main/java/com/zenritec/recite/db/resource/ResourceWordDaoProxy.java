/*
 * Static access to resource_word through a new generated DAO on each call. The Single-returning
 * methods defer their work until subscription and turn any exception into a fallback value, so
 * subscribers never receive an error. The other methods run on the calling thread and let
 * exceptions propagate.
 */
package com.zenritec.recite.db.resource;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.db.learn.AbstractWordDatabase;
import com.zenritec.recite.db.learn.word.BaseWord;

import io.reactivex.Single;
import io.reactivex.annotations.Nullable;

import java.util.ArrayList;
import java.util.List;

/**
 * 资源单词表代理类
 */
public class ResourceWordDaoProxy {

    @Nullable
    public static ResourceWordDao dao() {
        AbstractWordDatabase instance = AbstractWordDatabase.getInstance(LearnApp.instance);
        return instance != null ? new ResourceWordDao_Impl(instance) : null;
    }

    public static Single<Boolean> insertAll(final List<ResourceWord> resourceWordList) {
        // Runs only when subscribed, on whatever scheduler the subscriber uses. A null DAO throws
        // NullPointerException inside the try and becomes false.
        return Single.fromCallable(() -> {
            try {
                dao().insertAll(resourceWordList);
                return true;
            } catch(Exception e) {
                return false;
            }
        });
    }

    public static Single<Boolean> deleteResourceByLearnFlow(int learnFlow) {
        return Single.fromCallable(() -> {
            try {
                dao().deleteResourceByLearnFlow(learnFlow);
                return true;
            } catch(Exception e) {
                return false;
            }
        });
    }

    public static Single<List<ResourceWord>> getResourceByLearnFlow(int learnFlow) {
        return Single.fromCallable(() -> {
            try {
                return dao().getResourceByLearnFlow(learnFlow);
            } catch(Exception e) {
                // Any failure yields an empty list, so callers cannot tell an error from no rows.
                return new ArrayList<>();
            }
        });
    }

    public static Single<Integer> getResourceCountByLearnFlow(final int learnFlow) {
        return Single.fromCallable(() -> {
            try {
                return dao().getResourceCountByLearnFlow(learnFlow);
            } catch(Exception e) {
                // Any failure yields a count of 0.
                return 0;
            }
        });
    }

    /**获取随机复习的单词
     */
    public static List<BaseWord> getRandomReviewWord(int limit) {
        // Runs synchronously. The result is copied into a new list because a List of ResourceWord
        // cannot be returned as a List of BaseWord.
        List<ResourceWord> resourceWordList = dao().selectRandomReviewWord(limit);
        List<BaseWord> baseWordList = new ArrayList<>(resourceWordList);
        return baseWordList;
    }

    public static void clear() {
        dao().clear();
    }

    public static ResourceWord getLearntRandomReviewWord() {
        return dao().selectLearntRandomReviewWord();
    }

    /**
     * A ResourceWord keeps its own learnFlow. Any other BaseWord is copied into a ResourceWord
     * with learnFlow 32768 before the update.
     */
    public static void updateRandomReviewWord(BaseWord word) {
        if(word instanceof ResourceWord) {
            ResourceWord resourceWord = (ResourceWord) word;
            dao().update(resourceWord);
        } else {
            ResourceWord resourceWord = new ResourceWord(word);
            resourceWord.setLearnFlow(32768);
            dao().update(resourceWord);
        }
    }

    /**
     * 将随机复习的单词置为未学
     */
    public static Single<Boolean> setRandomReviewWordUnLearn(){
        // Same deferred pattern as the other Singles: true on success, false on any exception.
        return Single.fromCallable(() -> {
            try {
                dao().updateRandomReviewToUnlearn();
                return true;
            } catch(Exception e) {
                return false;
            }
        });
    }
}
