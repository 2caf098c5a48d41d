/*
 * Computes how many review words fall into red, yellow and green bands by memory score, and stores
 * those counts as JSON in AppSettings. The counting runs inside a Single composed with
 * RxSchedulers.ioToMain, and the result is stored in the success consumer. On any error the status
 * is set to an empty string, which is also what clearRygStatus writes, with its force flag set to
 * true.
 */
package com.zenritec.recite.ui.learnnew.preload;

import app.helper.TrafficLightState;
import com.zenritec.recite.db.learn.ReviewWordDaoProxy;
import com.zenritec.recite.db.learn.ReviewingWordDaoProxy;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.utils.AppSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.wordlearn.memory.MemoryScoreCalculator;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import io.reactivex.Single;
import io.reactivex.functions.Consumer;

import java.util.List;

import kotlin.Triple;

/**
 * 预加载工具类
 */
public class PreloadUtil {

    /**
     * 清空 RYG 状态
     */
    public static void clearRygStatus() {
        AppSettings.getInstance().setRygStatus("", true);
    }


    /**
     * 记录 RYG 状态
     *
     * @param force2Change 强制更改
     */
    public static void recordRygStatus(boolean force2Change) {
        Single.fromCallable(() -> {
                    // 获取待复习单词
                    List<BaseWord> learnWords = ReviewWordDaoProxy.getNeedReviewWordsForPlan(TimeUtils.getNowMillis(), Integer.MAX_VALUE);
                    for (BaseWord word : learnWords) {
                        // Scores are recalculated from each word's anki data before counting, so
                        // the bands reflect the current data rather than a previously stored
                        // score.
                        word.setMemoryScore(MemoryScoreCalculator.calculate(word.getAnkiData()));
                    }

                    int red = 0;
                    int yellow = 0;
                    int green = 0;
                    for (BaseWord word : learnWords) {
                        float memoryScore = word.getMemoryScore();
                        // The bands are 80 and above for green, 60 up to just below 80 for yellow,
                        // and below 60 for red. For example, 80.0 counts as green, 79.9 as yellow
                        // and 59.9 as red.
                        if (memoryScore >= 80.0f) {
                            green++;
                        } else {
                            // <80
                            if (memoryScore >= 60.0f) {
                                yellow++;
                            } else {
                                red++;
                            }
                        }
                    }

                    // 获取下一波记忆评分
                    int nextWaveRedCount = ReviewWordDaoProxy.getNeedReviewWordCount2(TimeUtils.getNowMillis());
                    // 获取后续记忆评分
                    int nextLearnWordCount = ReviewingWordDaoProxy.countAvailableWords();
                    // 如果 nextLearnWordCount > nextWaveRedCount，这里要估算出待学习单词的数量
                    if (nextLearnWordCount > nextWaveRedCount) {
                        int nextWaveGreenCount = nextLearnWordCount - nextWaveRedCount;
                        // 估算参与绿色
                        green += nextWaveGreenCount;
                    }
                    return new Triple<>(red, yellow, green);
                }).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<Triple<Integer, Integer, Integer>>() {
                    @Override
                    public void accept(Triple<Integer, Integer, Integer> result) throws Exception {
                        TrafficLightState rygState = new TrafficLightState();
                        rygState.setRed(result.getFirst());
                        rygState.setYellow(result.getSecond());
                        rygState.setGreen(result.getThird());

                        String rygStatus = GsonUtils.toJsonSafe(rygState);
                        // force2Change is passed on to AppSettings unchanged, both here and in the
                        // error path.
                        AppSettings.getInstance().setRygStatus(rygStatus, force2Change);
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        LogUtil.error("recordRYG error");
                        AppSettings.getInstance().setRygStatus("", force2Change);
                    }
                });
    }
}
