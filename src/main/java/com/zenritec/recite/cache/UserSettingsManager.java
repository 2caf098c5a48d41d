/*
 * Holds two lookup tables, one for play-content types and one for play intervals, and merges the
 * server's user settings into local settings. applySettingsFromNet goes through most settings with
 * one rule. A zero or empty server value is filled from a fresh UserSettingsBean's defaults, and
 * any other value is written into UserSettings, ReciteSettings or related stores. The merged bean
 * is then uploaded back. querySettingsWithApply runs that merge on each fetched result.
 * fetchUserConfig leads to syncPushTags, which deletes Umeng tags that start with a configured
 * prefix and then adds the configured tags, using readySubject to keep the two steps in order.
 */
package com.zenritec.recite.cache;

import android.text.TextUtils;
import android.util.Log;

import androidx.annotation.NonNull;

import com.google.gson.JsonObject;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.cache.bean.UserSettingsBean;
import com.zenritec.recite.ui.learnnew.simplemcard2.NetReciteProblemType;
import com.zenritec.recite.ui.learnnew.simplemcard2.SimpleCardTab2Kt;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.extensions.UserSettingsKt;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.StringUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.umeng.message.PushAgent;
import com.umeng.message.tag.TagManager;

import app.api.ApiHolder;

import app.recite.model.LiveConfigResponse;

import io.reactivex.subjects.BehaviorSubject;

import java.util.ArrayList;
import java.util.List;

import app.review.ReviewWords;

import io.reactivex.functions.Function;

import app.base2.ApiResponse;

import app.base2.BaseModel;

import io.reactivex.Observable;

import app.push.PushManager;

import playdata.PlayDataSettings;

import io.reactivex.disposables.Disposable;

import app.env.ErrorReporter;

import com.zenritec.recite.base.rx.RxSchedulers;

public class UserSettingsManager {
    /**
     * Maps a numeric content type to an English key and a display name; two entries share type 12,
     * so the type lookups below return the first of them, "word_spelling".
     */
    public ArrayList<UserSettingsBean.PlaySettingsInfo> playSettingsList; //音效设置
    /**
     * 62 entries pairing each interval (0.5, 1, 1.5, then 2 through 60) with its weight (0, 1, 2,
     * then interval plus 1).
     */
    public ArrayList<UserSettingsBean.PlaySpeedInfo> playSpeedList; //播放间隔的速度集合
    /**
     * Subscription that adds push tags once readySubject reports true; syncPushTags disposes any
     * earlier one before it resets the flag, so a stale wait cannot add an old tag list.
     */
    private Disposable disposable;  //添加友盟标签的订阅
    /**
     * Replays its latest value to each new subscriber, so a true emitted before the add-tags
     * subscription exists still triggers it.
     */
    private BehaviorSubject<Boolean> readySubject; //友盟标签是否清理完成


    public UserSettingsManager() {
        initPlaySettings();
        initPlaySpeeds();
        // Starts at false so that nothing waiting on the subject proceeds until a tag sync emits
        // true.
        readySubject = BehaviorSubject.createDefault(false);
    }


    private static class SingletonHolder {
        /**
         * Created on the first touch of SingletonHolder, that is, the first getInstance call;
         * class initialization makes this one-time and thread-safe.
         */
        private static final UserSettingsManager INSTANCE = new UserSettingsManager();

        public static UserSettingsManager getInstance() {
            return INSTANCE;
        }
    }

    public static UserSettingsManager getInstance() {
        return SingletonHolder.getInstance();
    }

    /**
     * 通过权重 找到播放间隔
     */
    public float getIntervalByIntervalSp(long intervalSp) {
        // Linear search for an exact weight; for example, weight 3 gives interval 2.0 and weight 1
        // gives 1.0. Float.MIN_VALUE is the smallest positive float, not a negative number, and it
        // marks "not found", so callers must compare against it exactly.
        if (playSpeedList != null && !playSpeedList.isEmpty()) {
            for (int i = 0; i < playSpeedList.size(); i++) {
                UserSettingsBean.PlaySpeedInfo info = playSpeedList.get(i);
                if (info.intervalSp == intervalSp) {
                    return info.interval;
                }
            }
        }
        return Float.MIN_VALUE;
    }
    //找出改间隔 对应的权重
    public long findIntervalSp(float interval) {
        // The long weight is promoted to float and compared with interval times 1000; the matching
        // stored weight is returned, and Long.MIN_VALUE signals no match, including for an empty
        // list.
        if (playSpeedList != null && !playSpeedList.isEmpty()) {
            for (int i = 0; i < playSpeedList.size(); i++) {
                long sp = playSpeedList.get(i).intervalSp;
                if (sp == interval * 1000) {
                    return sp;
                }
            }
        }
        return Long.MIN_VALUE;
    }



    public UserSettingsBean.PlaySettingsInfo findPlaySettingsByEnName(String enName) {
        // A null or empty name is reported through ErrorReporter and yields null without
        // searching.
        if (StringUtils.isEmpty(enName)) {
            ErrorReporter.report("enname: ", enName);
            return null;
        }
        // Returns the first entry whose English key equals enName exactly, case included, or null
        // when none does.
        if (playSettingsList != null && !playSettingsList.isEmpty()) {
            for (int i = 0; i < playSettingsList.size(); i++) {
                UserSettingsBean.PlaySettingsInfo info = playSettingsList.get(i);
                if (info.enName.equals(enName)) {
                    return info;
                }
            }
        }
        return null;
    }

    /**
     * 获取英文名
     */
    public String getEnNameByType(int type) {
        // First match wins: type 12 returns "word_spelling" because it comes before "spell", type
        // 0 returns "word", and an unknown type gives an empty string rather than null.
        if (playSettingsList != null && !playSettingsList.isEmpty()) {
            for (int i = 0; i < playSettingsList.size(); i++) {
                UserSettingsBean.PlaySettingsInfo info = playSettingsList.get(i);
                if (info.type == type) {
                    return info.enName;
                }
            }
        }
        return "";
    }

    /**
     * 获取中文名
     */
    public String getCnNameByType(int type) {
        // Same search as getEnNameByType, but returns the name built by
        // PlayDataSettings.createNameBy; an unknown type yields an empty string.
        if (playSettingsList != null && !playSettingsList.isEmpty()) {
            for (int i = 0; i < playSettingsList.size(); i++) {
                UserSettingsBean.PlaySettingsInfo info = playSettingsList.get(i);
                if (info.type == type) {
                    return info.cnName;
                }
            }
        }
        return "";
    }

    /**
     * 初始化音效设置数据
     */
    private void initPlaySettings() {
        // Insertion order, not type order, decides which entry a type lookup finds first; types 9
        // to 11 have no entry and look up as empty strings.
        playSettingsList = new ArrayList<>();
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(1, "cn_explain", PlayDataSettings.createNameBy(1)));
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(2, "en_explain", PlayDataSettings.createNameBy(2)));
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(3, "cn_dic_example", PlayDataSettings.createNameBy(3)));
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(4, "en_dic_example", PlayDataSettings.createNameBy(4)));
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(0, "word", PlayDataSettings.createNameBy(0)));
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(5, "en_short_example", PlayDataSettings.createNameBy(5)));
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(6, "cn_short_example", PlayDataSettings.createNameBy(6)));
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(7, "en_real_example", PlayDataSettings.createNameBy(7)));
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(8, "cn_real_example", PlayDataSettings.createNameBy(8)));
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(12, "word_spelling", PlayDataSettings.createNameBy(12)));
        // Shares type 12 with the entry above, so it can be found by English key but not by the
        // type lookups in this class.
        playSettingsList.add(new UserSettingsBean.PlaySettingsInfo(12, "spell", PlayDataSettings.createNameBy(12)));
    }

    /**
     * 生成播放间隔速率的集合 Interval 为 0.5 到 60
     */
    private void initPlaySpeeds() {
        // The first three intervals use weights 0, 1 and 2; from interval 2 on, the weight is
        // interval plus 1 (2→3, 60→61), giving 62 entries with distinct weights.
        playSpeedList = new ArrayList<>();
        playSpeedList.add(new UserSettingsBean.PlaySpeedInfo(0.5f, 0));
        playSpeedList.add(new UserSettingsBean.PlaySpeedInfo(1.0f, 1));
        playSpeedList.add(new UserSettingsBean.PlaySpeedInfo(1.5f, 2));
        for (int i = 2; i <= 60; i++) {
            playSpeedList.add(new UserSettingsBean.PlaySpeedInfo(i, i + 1));
        }
    }


    /**
     * 获取用户配置
     */
    public void fetchUserConfig() {
        // The request runs on an io thread and delivers on the main thread; a failure goes to the
        // empty error handler, so syncPushTags is not called and push tags keep their current
        // state.
        ApiHolder.getUserSettingsApi().getUserConfig().compose(RxSchedulers.ioToMain()).subscribe(this::onUserConfigLoaded, throwable -> {
        });
    }

    /**
     * 拿到用户配置后同步友盟标签
     */
    private void onUserConfigLoaded(ApiResponse<LiveConfigResponse> response) throws Exception {
        // A null response or null data skips the tag sync entirely.
        if (response != null && response.getData() != null) {
            LiveConfigResponse liveConfig = response.getData();
            syncPushTags(liveConfig);
        }
    }

    /**
     * 更新 友盟标签
     */
    public void syncPushTags(LiveConfigResponse liveConfig) {
        // The tags to add come from this config; getLiveConfig() must be non-null here and in the
        // callback below, which reads the clear prefix from it.
        List<String> tags = liveConfig.getLiveConfig().getTags();
        PushAgent pushAgent = PushAgent.getInstance(LearnApp.getContext());
        // Cancels a still-pending add from an earlier sync before the flag is reset; otherwise
        // that old subscriber would add its older tag list when this sync emits true.
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
        // Resetting to false makes the replayed value false, so the subscription created below
        // waits until this sync's cleanup is done.
        readySubject.onNext(false);
        pushAgent.getTagManager().getTags(new TagManager.TagListCallBack() {
            @Override
            public void onMessage(boolean b, List<String> list) {
                // Only tags that start with the server's clear prefix are removed; for instance,
                // with prefix p_ and current tags p_1 and x, only p_1 is deleted and x stays.
                if (!CollectionUtils.isEmpty(list)) {
                    boolean containClearTag = false;
                    ArrayList<String> removeTags = new ArrayList<>();
                    //如果有需要清理的tag 先清理
                    for (String andTag : list) {
                        if (andTag.startsWith(liveConfig.getLiveConfig().getClearPrefix())) {
                            containClearTag = true;
                            removeTags.add(andTag);
                        }
                    }
                    // With nothing to delete, true is emitted at once, before the subscription
                    // below exists; the BehaviorSubject replays it, so the add still happens.
                    if (!containClearTag) {
                        readySubject.onNext(true); //消息进行了通知
                    } else {
                        // Deletion is asynchronous; true is emitted from its callback whatever
                        // isSuccess says, so the add step runs even when the delete did not
                        // succeed.
                        pushAgent.getTagManager().deleteTags((isSuccess, result) -> {
                            readySubject.onNext(true); //消息进行了通知
                        }, removeTags.toArray(new String[removeTags.size()]));
                    }
                } else {
                    // An empty or null current tag list needs no cleanup, so the add step is
                    // unblocked at once.
                    readySubject.onNext(true);  //消息进行了通知
                }
                // Keeps at most one add subscription alive, even if this callback runs more than
                // once.
                if (disposable != null && !disposable.isDisposed()) {
                    disposable.dispose();
                }
                // filter drops false values; the subscription stays open after adding, and it is
                // the dispose at the start of the next sync that stops it from reacting to later
                // true emissions.
                disposable = readySubject.filter(ready -> ready).subscribe(ready -> {
                    if (!CollectionUtils.isEmpty(tags)) {
                        // The result is only logged and a failed add is not retried; an empty
                        // target list adds nothing, while the prefixed tags are still removed.
                        pushAgent.getTagManager().addTags((isSuccess, result) -> LogUtil.debug("UserSettingsManager:" + isSuccess + "result" + result.errors), tags.toArray(new String[tags.size()]));
                    }
                });//清理完成后增加友盟标签
            }
        });
    }

    /**
     * 将网络数据持久化到本地
     */
    public void applySettingsFromNet(UserSettingsBean dataFromNet) {
        if (dataFromNet == null) {
            // With a null bean, nothing is written locally or uploaded.
            LogUtil.error("UserSettingsBean data null");
            return;
        }

        // Fresh bean whose constructor defaults fill the server fields below that arrive as 0 or
        // empty; those default values are what get uploaded for such fields.
        UserSettingsBean localDataEmpty = new UserSettingsBean();

        // Throughout this method, 0 or an empty string means the server sent no value, 1 means on
        // and 2 means off; unset fields are filled from the defaults, and set fields are written
        // to local storage.
        if (StringUtils.isEmpty(dataFromNet.recite_problem_type)) {
            dataFromNet.recite_problem_type = localDataEmpty.recite_problem_type;
        } else {
            // The same JSON is parsed into two types: this copy is edited and re-serialized, while
            // NetReciteProblemType below is used only to test whether the optional review and
            // card-tab fields were present.
            UserSettingsBean.ReciteProblemType reciteProblemTypeFromNet = GsonUtils.fromJson(dataFromNet.recite_problem_type, UserSettingsBean.ReciteProblemType.class);
            NetReciteProblemType problemTypeFromNet;
            try {
                //这里做兼容,解析失败或为空时创建新的兜底
                problemTypeFromNet = GsonUtils.fromJson(dataFromNet.recite_problem_type, NetReciteProblemType.class);
                if (problemTypeFromNet == null) {
                    problemTypeFromNet = new NetReciteProblemType();
                }
            } catch (Exception e) {
                problemTypeFromNet = new NetReciteProblemType();
                e.printStackTrace();
            }
            // Default values for fields the server left at 0 come from parsing the fresh bean's
            // own recite_problem_type JSON.
            UserSettingsBean.ReciteProblemType reciteProblemTypeLocal = GsonUtils.fromJson(localDataEmpty.recite_problem_type, UserSettingsBean.ReciteProblemType.class);
            // If either parse returns null, no question settings are applied and
            // recite_problem_type is uploaded as received; the learnMethod and later checks still
            // run whenever the server object parsed.
            if (reciteProblemTypeFromNet == null || reciteProblemTypeLocal == null) {
                LogUtil.error("reciteProblemType parse null " + reciteProblemTypeFromNet + " " + reciteProblemTypeLocal);
            } else {
                // Strategy 0 takes the per-mode path (singleMode/allMode); any other strategy
                // takes the questionType path below, which alone also carries the card, sound and
                // mnemonic settings.
                if (reciteProblemTypeFromNet.questionStrategy == 0) {
                    //questionStrategy 为 0 时按 singleMode / allMode 同步到本地
                    boolean isDeletedOldQuestions = false;
                    // Each type follows one rule: 0 copies the default into the server object, and
                    // any other value is stored as open only when it equals 1, with last argument
                    // false, while the review section below passes true.
                    if (reciteProblemTypeFromNet.singleMode != null) {
                        isDeletedOldQuestions = true;
                        if (reciteProblemTypeFromNet.singleMode.en_to_cn == 0) {
                            reciteProblemTypeFromNet.singleMode.en_to_cn = reciteProblemTypeLocal.singleMode.en_to_cn;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("english_into_chinese", reciteProblemTypeFromNet.singleMode.en_to_cn == 1, false);
                        }
                        if (reciteProblemTypeFromNet.singleMode.cn_to_en == 0) {
                            reciteProblemTypeFromNet.singleMode.cn_to_en = reciteProblemTypeLocal.singleMode.cn_to_en;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("chinese_into_english", reciteProblemTypeFromNet.singleMode.cn_to_en == 1, false);
                        }
                        if (reciteProblemTypeFromNet.singleMode.image_to_word == 0) {
                            reciteProblemTypeFromNet.singleMode.image_to_word = reciteProblemTypeLocal.singleMode.image_to_word;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("picture_choose_words", reciteProblemTypeFromNet.singleMode.image_to_word == 1, false);
                        }
                        if (reciteProblemTypeFromNet.singleMode.voice_to_word == 0) {
                            reciteProblemTypeFromNet.singleMode.voice_to_word = reciteProblemTypeLocal.singleMode.voice_to_word;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("listen_choose_words", reciteProblemTypeFromNet.singleMode.voice_to_word == 1, false);
                        }
                        if (reciteProblemTypeFromNet.singleMode.enmeaning_to_word == 0) {
                            reciteProblemTypeFromNet.singleMode.enmeaning_to_word = reciteProblemTypeLocal.singleMode.enmeaning_to_word;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", reciteProblemTypeFromNet.singleMode.enmeaning_to_word == 1, false);
                        }
                        if (reciteProblemTypeFromNet.singleMode.word_to_image == 0) {
                            reciteProblemTypeFromNet.singleMode.word_to_image = reciteProblemTypeLocal.singleMode.word_to_image;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("words_choose_picture", reciteProblemTypeFromNet.singleMode.word_to_image == 1, false);
                        }
                        if (reciteProblemTypeFromNet.singleMode.cn_speak_to_en == 0) {
                            reciteProblemTypeFromNet.singleMode.cn_speak_to_en = reciteProblemTypeLocal.singleMode.cn_speak_to_en;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("chn_speak_word", reciteProblemTypeFromNet.singleMode.cn_speak_to_en == 1, false);
                        }
                        if (reciteProblemTypeFromNet.singleMode.spell == 0) {
                            reciteProblemTypeFromNet.singleMode.spell = reciteProblemTypeLocal.singleMode.spell;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("word_spell", reciteProblemTypeFromNet.singleMode.spell == 1, false);
                        }
                        if (reciteProblemTypeFromNet.singleMode.speak_sentence == 0) {
                            reciteProblemTypeFromNet.singleMode.speak_sentence = reciteProblemTypeLocal.singleMode.speak_sentence;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", reciteProblemTypeFromNet.singleMode.speak_sentence == 1, false);
                        }
                    }
                    // allMode uses the same keys with an _all suffix (word_spell_all_mode for
                    // spell), so the two modes are stored separately.
                    if (reciteProblemTypeFromNet.allMode != null) {
                        isDeletedOldQuestions = true;

                        if (reciteProblemTypeFromNet.allMode.en_to_cn == 0) {
                            reciteProblemTypeFromNet.allMode.en_to_cn = reciteProblemTypeLocal.allMode.en_to_cn;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("english_into_chinese_all", reciteProblemTypeFromNet.allMode.en_to_cn == 1, false);
                        }
                        if (reciteProblemTypeFromNet.allMode.cn_to_en == 0) {
                            reciteProblemTypeFromNet.allMode.cn_to_en = reciteProblemTypeLocal.allMode.cn_to_en;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("chinese_into_english_all", reciteProblemTypeFromNet.allMode.cn_to_en == 1, false);
                        }
                        if (reciteProblemTypeFromNet.allMode.image_to_word == 0) {
                            reciteProblemTypeFromNet.allMode.image_to_word = reciteProblemTypeLocal.allMode.image_to_word;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("picture_choose_words_all", reciteProblemTypeFromNet.allMode.image_to_word == 1, false);
                        }
                        if (reciteProblemTypeFromNet.allMode.voice_to_word == 0) {
                            reciteProblemTypeFromNet.allMode.voice_to_word = reciteProblemTypeLocal.allMode.voice_to_word;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("listen_choose_words_all", reciteProblemTypeFromNet.allMode.voice_to_word == 1, false);
                        }
                        if (reciteProblemTypeFromNet.allMode.enmeaning_to_word == 0) {
                            reciteProblemTypeFromNet.allMode.enmeaning_to_word = reciteProblemTypeLocal.allMode.enmeaning_to_word;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words_all", reciteProblemTypeFromNet.allMode.enmeaning_to_word == 1, false);
                        }
                        if (reciteProblemTypeFromNet.allMode.word_to_image == 0) {
                            reciteProblemTypeFromNet.allMode.word_to_image = reciteProblemTypeLocal.allMode.word_to_image;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("words_choose_picture_all", reciteProblemTypeFromNet.allMode.word_to_image == 1, false);
                        }
                        if (reciteProblemTypeFromNet.allMode.cn_speak_to_en == 0) {
                            reciteProblemTypeFromNet.allMode.cn_speak_to_en = reciteProblemTypeLocal.allMode.cn_speak_to_en;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("chn_speak_word_all", reciteProblemTypeFromNet.allMode.cn_speak_to_en == 1, false);
                        }
                        if (reciteProblemTypeFromNet.allMode.spell == 0) {
                            reciteProblemTypeFromNet.allMode.spell = reciteProblemTypeLocal.allMode.spell;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("word_spell_all_mode", reciteProblemTypeFromNet.allMode.spell == 1, false);
                        }
                        if (reciteProblemTypeFromNet.allMode.speak_sentence == 0) {
                            reciteProblemTypeFromNet.allMode.speak_sentence = reciteProblemTypeLocal.allMode.speak_sentence;
                        } else {
                            UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence_all", reciteProblemTypeFromNet.allMode.speak_sentence == 1, false);
                        }
                    }
                    // If either mode block was present, the sync flag is set; if neither was, the
                    // local learning strategy is written into the object and stored again, so the
                    // upload reports it.
                    if (isDeletedOldQuestions) {
                        UserSettings.getInstance().setSyncQuestionStrategy(true);
                    } else {
                        reciteProblemTypeFromNet.questionStrategy = UserSettings.getInstance().getQuestionStrategy(false);
                        UserSettings.getInstance().setQuestionStrategy(reciteProblemTypeFromNet.questionStrategy, false);
                        reciteProblemTypeFromNet.questionType = new UserSettingsBean.ReciteProblemType.Type();
                    }
                    // questionType is replaced with a fresh default Type in both cases, so on this
                    // path the uploaded questionType never carries server values.
                    reciteProblemTypeFromNet.questionType = new UserSettingsBean.ReciteProblemType.Type();
                } else {
                    // The server strategy is stored for learning before each type's open state is
                    // applied.
                    UserSettings.getInstance().setQuestionStrategy(reciteProblemTypeFromNet.questionStrategy, false);
                    // Same 0-means-default rule as the mode blocks, applied to questionType with
                    // the learning keys.
                    if (reciteProblemTypeFromNet.questionType.en_to_cn == 0) {
                        reciteProblemTypeFromNet.questionType.en_to_cn = reciteProblemTypeLocal.questionType.en_to_cn;
                    } else {
                        UserSettings.getInstance().setQuestionOpenState("english_into_chinese", reciteProblemTypeFromNet.questionType.en_to_cn == 1, false);
                    }
                    if (reciteProblemTypeFromNet.questionType.cn_to_en == 0) {
                        reciteProblemTypeFromNet.questionType.cn_to_en = reciteProblemTypeLocal.questionType.cn_to_en;
                    } else {
                        UserSettings.getInstance().setQuestionOpenState("chinese_into_english", reciteProblemTypeFromNet.questionType.cn_to_en == 1, false);
                    }
                    if (reciteProblemTypeFromNet.questionType.image_to_word == 0) {
                        //网络没有数据
                        reciteProblemTypeFromNet.questionType.image_to_word = reciteProblemTypeLocal.questionType.image_to_word;
                    } else {
                        UserSettings.getInstance().setQuestionOpenState("picture_choose_words", reciteProblemTypeFromNet.questionType.image_to_word == 1, false);
                    }
                    if (reciteProblemTypeFromNet.questionType.voice_to_word == 0) {
                        //网络没有数据
                        reciteProblemTypeFromNet.questionType.voice_to_word = reciteProblemTypeLocal.questionType.voice_to_word;
                    } else {
                        UserSettings.getInstance().setQuestionOpenState("listen_choose_words", reciteProblemTypeFromNet.questionType.voice_to_word == 1, false);
                    }
                    if (reciteProblemTypeFromNet.questionType.enmeaning_to_word == 0) {
                        //网络没有数据
                        reciteProblemTypeFromNet.questionType.enmeaning_to_word = reciteProblemTypeLocal.questionType.enmeaning_to_word;
                    } else {
                        UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", reciteProblemTypeFromNet.questionType.enmeaning_to_word == 1, false);
                    }
                    if (reciteProblemTypeFromNet.questionType.word_to_image == 0) {
                        //网络没有数据
                        reciteProblemTypeFromNet.questionType.word_to_image = reciteProblemTypeLocal.questionType.word_to_image;
                    } else {
                        UserSettings.getInstance().setQuestionOpenState("words_choose_picture", reciteProblemTypeFromNet.questionType.word_to_image == 1, false);
                    }
                    if (reciteProblemTypeFromNet.questionType.cn_speak_to_en == 0) {
                        //网络没有数据
                        reciteProblemTypeFromNet.questionType.cn_speak_to_en = reciteProblemTypeLocal.questionType.cn_speak_to_en;
                    } else {
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_word", reciteProblemTypeFromNet.questionType.cn_speak_to_en == 1, false);
                    }
                    if (reciteProblemTypeFromNet.questionType.spell == 0) {
                        //网络没有数据
                        reciteProblemTypeFromNet.questionType.spell = reciteProblemTypeLocal.questionType.spell;
                    } else {
                        UserSettings.getInstance().setQuestionOpenState("word_spell", reciteProblemTypeFromNet.questionType.spell == 1, false);
                    }
                    if (reciteProblemTypeFromNet.questionType.speak_sentence == 0) {
                        //网络没有数据
                        reciteProblemTypeFromNet.questionType.speak_sentence = reciteProblemTypeLocal.questionType.speak_sentence;
                    } else {
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", reciteProblemTypeFromNet.questionType.speak_sentence == 1, false);
                    }
                    // Entitlement checks run after the server values so that they override them:
                    // without Collins rights the English-meaning type is forced off (2), and
                    // without a VIP role both speaking types are forced off, both locally and in
                    // the upload.
                    if (!UserRightProvider.getInstance().hasCollins()) {
                        reciteProblemTypeFromNet.questionType.enmeaning_to_word = 2;
                        UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", false, false);
                    }
                    if (!UserRightProvider.getInstance().hasVipRole()) {
                        reciteProblemTypeFromNet.questionType.cn_speak_to_en = 2;
                        reciteProblemTypeFromNet.questionType.speak_sentence = 2;
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_word", false, false);
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", false, false);
                    }

                    // If none of the listed types is open after the overrides, English-to-Chinese
                    // is switched on so that at least one question type remains; because this runs
                    // after the entitlement step, forcing types off cannot leave the set empty.
                    if (!UserSettings.getInstance().isQuestionOpen("chinese_into_english", false) && !UserSettings.getInstance().isQuestionOpen("chinese_into_english", false) &&
                            !UserSettings.getInstance().isQuestionOpen("picture_choose_words", false) &&
                            !UserSettings.getInstance().isQuestionOpen("listen_choose_words", false) &&
                            !UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", false) &&
                            !UserSettings.getInstance().isQuestionOpen("words_choose_picture", false) &&
                            !UserSettings.getInstance().isQuestionOpen("chn_speak_word", false) &&
                            !UserSettings.getInstance().isQuestionOpen("word_spell", false) &&
                            !UserSettings.getInstance().isQuestionOpen("chn_speak_sentence", false)) {
                        reciteProblemTypeFromNet.questionType.en_to_cn = 1;
                        UserSettings.getInstance().setQuestionOpenState("english_into_chinese", true, false);
                    }
                    // Presence is tested on the NetReciteProblemType copy; when the review
                    // strategy is missing or 0, the learning strategy is reused for review, so the
                    // two start out equal.
                    if (problemTypeFromNet.getReviewQuestionStrategy() == null || problemTypeFromNet.getReviewQuestionStrategy() == 0) {
                        reciteProblemTypeFromNet.reviewQuestionStrategy = UserSettings.getInstance().getQuestionStrategy(false);
                        UserSettings.getInstance().setQuestionStrategy(reciteProblemTypeFromNet.reviewQuestionStrategy, true);
                    } else {
                        //review_question_strategy
                        UserSettings.getInstance().setQuestionStrategy(reciteProblemTypeFromNet.reviewQuestionStrategy, true);
                    }
                    //需要判断一下,服务器返回的问题类型中有没有这个字段,如果没有,则按照老逻辑分配,如果有就读取字段信息
                    if (problemTypeFromNet.getReviewQuestionType() == null) {
                        //把新增字段 都使用老字段进行赋值
                        UserSettingsBean.ReciteProblemType.ReviewType reviewType = new UserSettingsBean.ReciteProblemType.ReviewType();
                        // Each review type copies the learning value as it stands after the
                        // overrides and the fallback, so with no server review data the review
                        // questions mirror the learning ones.
                        reviewType.en_to_cn = reciteProblemTypeFromNet.questionType.en_to_cn;
                        UserSettings.getInstance().setQuestionOpenState("english_into_chinese", reviewType.en_to_cn == 1, true);
                        reviewType.cn_to_en = reciteProblemTypeFromNet.questionType.cn_to_en;
                        UserSettings.getInstance().setQuestionOpenState("chinese_into_english", reviewType.cn_to_en == 1, true);
                        reviewType.image_to_word = reciteProblemTypeFromNet.questionType.image_to_word;
                        UserSettings.getInstance().setQuestionOpenState("picture_choose_words", reviewType.image_to_word == 1, true);
                        reviewType.voice_to_word = reciteProblemTypeFromNet.questionType.voice_to_word;
                        UserSettings.getInstance().setQuestionOpenState("listen_choose_words", reviewType.voice_to_word == 1, true);
                        reviewType.enmeaning_to_word = reciteProblemTypeFromNet.questionType.enmeaning_to_word;
                        UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", reviewType.enmeaning_to_word == 1, true);
                        reviewType.word_to_image = reciteProblemTypeFromNet.questionType.word_to_image;
                        UserSettings.getInstance().setQuestionOpenState("words_choose_picture", reviewType.word_to_image == 1, true);
                        reviewType.cn_speak_to_en = reciteProblemTypeFromNet.questionType.cn_speak_to_en;
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_word", reviewType.cn_speak_to_en == 1, true);
                        reviewType.spell = reciteProblemTypeFromNet.questionType.spell;
                        UserSettings.getInstance().setQuestionOpenState("word_spell", reviewType.spell == 1, true);
                        reviewType.speak_sentence = reciteProblemTypeFromNet.questionType.speak_sentence;
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", reviewType.speak_sentence == 1, true);
                        //赋值给变量
                        reciteProblemTypeFromNet.reviewQuestionType = reviewType;
                    } else {
                        //复习问题类型不为空，以服务器返回的为主,配置用户本地状态
                        UserSettings.getInstance().setQuestionOpenState("english_into_chinese", reciteProblemTypeFromNet.reviewQuestionType.en_to_cn == 1, true);
                        UserSettings.getInstance().setQuestionOpenState("chinese_into_english", reciteProblemTypeFromNet.reviewQuestionType.cn_to_en == 1, true);
                        UserSettings.getInstance().setQuestionOpenState("picture_choose_words", reciteProblemTypeFromNet.reviewQuestionType.image_to_word == 1, true);
                        UserSettings.getInstance().setQuestionOpenState("listen_choose_words", reciteProblemTypeFromNet.reviewQuestionType.voice_to_word == 1, true);
                        UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", reciteProblemTypeFromNet.reviewQuestionType.enmeaning_to_word == 1, true);
                        UserSettings.getInstance().setQuestionOpenState("words_choose_picture", reciteProblemTypeFromNet.reviewQuestionType.word_to_image == 1, true);
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_word", reciteProblemTypeFromNet.reviewQuestionType.cn_speak_to_en == 1, true);
                        UserSettings.getInstance().setQuestionOpenState("word_spell", reciteProblemTypeFromNet.reviewQuestionType.spell == 1, true);
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", reciteProblemTypeFromNet.reviewQuestionType.speak_sentence == 1, true);
                    }
                    // The same entitlement overrides are repeated for the review set, with true as
                    // the last argument.
                    if (!UserRightProvider.getInstance().hasCollins()) {
                        reciteProblemTypeFromNet.reviewQuestionType.enmeaning_to_word = 2;
                        UserSettings.getInstance().setQuestionOpenState("en_meaning_select_words", false, true);
                    }
                    if (!UserRightProvider.getInstance().hasVipRole()) {
                        reciteProblemTypeFromNet.reviewQuestionType.cn_speak_to_en = 2;
                        reciteProblemTypeFromNet.reviewQuestionType.speak_sentence = 2;
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_word", false, true);
                        UserSettings.getInstance().setQuestionOpenState("chn_speak_sentence", false, true);
                    }
                    // Evaluated against the review states just written, separately from the
                    // learning fallback above.
                    if (!UserSettings.getInstance().isQuestionOpen("chinese_into_english", true) && !UserSettings.getInstance().isQuestionOpen("chinese_into_english", true) &&
                            !UserSettings.getInstance().isQuestionOpen("picture_choose_words", true) &&
                            !UserSettings.getInstance().isQuestionOpen("listen_choose_words", true) &&
                            !UserSettings.getInstance().isQuestionOpen("en_meaning_select_words", true) &&
                            !UserSettings.getInstance().isQuestionOpen("words_choose_picture", true) &&
                            !UserSettings.getInstance().isQuestionOpen("chn_speak_word", true) &&
                            !UserSettings.getInstance().isQuestionOpen("word_spell", true) &&
                            !UserSettings.getInstance().isQuestionOpen("chn_speak_sentence", true)) {
                        reciteProblemTypeFromNet.reviewQuestionType.en_to_cn = 1;
                        UserSettings.getInstance().setQuestionOpenState("english_into_chinese", true, true);
                    }
                    // This and the settings down to questionAudioPlayTimes are applied only on the
                    // questionType path, that is, when questionStrategy is non-zero; a 0 here
                    // reads the local learn mode into the object.
                    if (reciteProblemTypeFromNet.videoSwitch == 0) {
                        reciteProblemTypeFromNet.videoSwitch = ReciteSettings.getInstance().getLearnMode();
                    } else {
                        ReciteSettings.getInstance().setLearnModeCache(reciteProblemTypeFromNet.videoSwitch);
                    }
                    //双栏提示
                    if (reciteProblemTypeFromNet.doubleFamiliarBtnOn == 0) {
                        // With no server value, the local guide flag is kept, written back
                        // unchanged, and reported as 1 or 2 in the upload.
                        if (ReciteSettings.getInstance().isDoubleTopGuide()) {
                            reciteProblemTypeFromNet.doubleFamiliarBtnOn = 1;
                            ReciteSettings.getInstance().setDoubleTopGuide(true);
                        } else {
                            reciteProblemTypeFromNet.doubleFamiliarBtnOn = 2;
                            ReciteSettings.getInstance().setDoubleTopGuide(false);
                        }
                    } else {
                        //以远程为准
                        ReciteSettings.getInstance().setDoubleTopGuide(reciteProblemTypeFromNet.doubleFamiliarBtnOn == 1);
                    }
                    //错误选项混合提示
                    if (reciteProblemTypeFromNet.wrongOptionMeaningShow == 0) {
                        reciteProblemTypeFromNet.wrongOptionMeaningShow = ReciteSettings.getInstance().isLearnMixCheckMode() ? 1 : 2;
                    } else {
                        ReciteSettings.getInstance().setLearnMixCheckMode(reciteProblemTypeFromNet.wrongOptionMeaningShow == 1);
                    }
                    //默认选项提示数量
                    if (reciteProblemTypeFromNet.optionsShow == 0) {
                        reciteProblemTypeFromNet.optionsShow = ReciteSettings.getInstance().getThoughtTipsCount();
                    } else {
                        // Only a value of 1 turns the cover on; any other non-zero value turns it
                        // off.
                        ReciteSettings.getInstance().setThoughtCover(reciteProblemTypeFromNet.optionsShow == 1);
                    }
                    //记忆术列表
                    if (CollectionUtils.isEmpty(reciteProblemTypeFromNet.mnemonicContent)) {
                        // An empty server list is replaced with the local ids so that the upload
                        // carries them; a non-empty list replaces the local list.
                        reciteProblemTypeFromNet.mnemonicContent = UserSettings.getInstance().getMnemonicIds();
                    } else {
                        UserSettings.getInstance().setMnemonicList(reciteProblemTypeFromNet.mnemonicContent);
                    }
                    Log.d("PPPP===", reciteProblemTypeFromNet.mnemonicContent_3_10_6 + "");
                    // A missing new-format tab list is derived from the old id list through
                    // convertOldToNew, falling back to the local ids, and then stored, so
                    // old-format data still yields card tabs.
                    if (CollectionUtils.isEmpty(problemTypeFromNet.getMnemonicContent_3_10_6())) {
                        List<Integer> ids = reciteProblemTypeFromNet.mnemonicContent;
                        if (CollectionUtils.isEmpty(ids)) {
                            ids = UserSettings.getInstance().getMnemonicIds();
                        }
                        reciteProblemTypeFromNet.mnemonicContent_3_10_6 = SimpleCardTab2Kt.convertOldToNew(ids);
                        UserSettingsKt.setNewSimpleCardTabList(reciteProblemTypeFromNet.mnemonicContent_3_10_6);
                    } else {
                        UserSettingsKt.setNewSimpleCardTabList(reciteProblemTypeFromNet.mnemonicContent_3_10_6);
                    }
                    Log.d("PPPP===1", reciteProblemTypeFromNet.mnemonicContent_3_10_6 + "");
                    //自动发音
                    if (reciteProblemTypeFromNet.soundSwitch == 0) {
                        // Local booleans are mapped to 1 for on and 2 for off, so the uploaded
                        // value is no longer 0; the same mapping holds for the sound fields below.
                        reciteProblemTypeFromNet.soundSwitch = UserSettings.getInstance().isAutoReadMineOn() ? 1 : 2;
                    } else {
                        UserSettings.getInstance().setAutoReadMine(reciteProblemTypeFromNet.soundSwitch == 1);
                    }
                    //单词自动发音
                    if (reciteProblemTypeFromNet.wordAutoPronunciation == 0) {
                        reciteProblemTypeFromNet.wordAutoPronunciation = UserSettings.getInstance().isCardWordVoice() ? 1 : 2;
                    } else {
                        UserSettings.getInstance().setCardWordVoice(reciteProblemTypeFromNet.wordAutoPronunciation == 1);
                    }
                    //例句自动发音
                    if (reciteProblemTypeFromNet.sentenceAutoPronunciation == 0) {
                        reciteProblemTypeFromNet.sentenceAutoPronunciation = UserSettings.getInstance().isCardSentenceVoice() ? 1 : 2;
                    } else {
                        UserSettings.getInstance().setCardSentenceVoice(reciteProblemTypeFromNet.sentenceAutoPronunciation == 1);
                    }
                    if (reciteProblemTypeFromNet.questionStem == 0) {
                        reciteProblemTypeFromNet.questionStem = UserSettingsKt.getSettingsQuestionTitleAutoRead() ? 1 : 2;
                    } else {
                        UserSettingsKt.setSettingsQuestionTitleAutoRead(reciteProblemTypeFromNet.questionStem == 1);
                    }
                    if (reciteProblemTypeFromNet.questionAudioPlayTimes == 0) {
                        reciteProblemTypeFromNet.questionAudioPlayTimes = UserSettingsKt.getAudioSettingPlay3() ? 1 : 2;
                    } else {
                        UserSettingsKt.setAudioSettingPlay3(reciteProblemTypeFromNet.questionAudioPlayTimes == 1);
                    }
                }
                // Writing the merged object back means the upload below sends filled-in values
                // instead of the server's zeros.
                dataFromNet.recite_problem_type = GsonUtils.toJsonSafe(reciteProblemTypeFromNet);
            }
            //记录消除方式
            if (reciteProblemTypeFromNet != null && reciteProblemTypeFromNet.learnMethod != 0) {
                UserSettings.getInstance().setLearnWordMethod(reciteProblemTypeFromNet.learnMethod);

            }
            //记录是否开启左滑动
            if (reciteProblemTypeFromNet != null && reciteProblemTypeFromNet.openLeftSwipe != 0) {
                UserSettings.getInstance().setOpenLeftSwipe(reciteProblemTypeFromNet.openLeftSwipe);
            }
            if (reciteProblemTypeFromNet != null && reciteProblemTypeFromNet.reviewMethod != 0) {
                // Review method 2 enables subjective learning; any other non-zero value disables
                // it.
                ReciteSettings.getInstance().setSubjectiveLearnEnabled(reciteProblemTypeFromNet.reviewMethod == 2);
            }
            if (reciteProblemTypeFromNet != null) {
                reciteProblemTypeFromNet.setTextbookOnlyDefinitions(reciteProblemTypeFromNet.getTextbookOnlyDefinitions());
                reciteProblemTypeFromNet.setWordCardDropOn(reciteProblemTypeFromNet.getWordCardDropOn());
            }
            if (reciteProblemTypeFromNet != null) {
                reciteProblemTypeFromNet.getDictationInterval();
                reciteProblemTypeFromNet.getDictationPlayTimes();
                reciteProblemTypeFromNet.getDictationMode();
            }
        }
        // The same 0-means-unset rule applies to the top-level numeric fields that follow.
        if (dataFromNet.more_study_count == 0) {
            dataFromNet.more_study_count = localDataEmpty.more_study_count;
        } else {
            UserSettings.getInstance().setExtraLearningCount(dataFromNet.more_study_count);
        }
        if (dataFromNet.max_review_count == 0) {
            dataFromNet.max_review_count = localDataEmpty.max_review_count;
        } else {
            //计算同步之前
            int limitCountOld = UserSettings.getInstance().getReviewCountLimit();
            //同步远程数据
            UserSettings.getInstance().setReviewCountLimit(dataFromNet.max_review_count);
            // The old limit is read before the write, so the reset runs only on an actual change;
            // an unchanged limit keeps the current review collection.
            if (limitCountOld != UserSettings.getInstance().getReviewCountLimit()) {
                //复习上限变化了
                ReviewWords.resetBookCollect();
            }
        }
        if (StringUtils.isEmpty(dataFromNet.announce_type)) {
            dataFromNet.announce_type = localDataEmpty.announce_type;
        } else {
            // Both the server and the default announce settings are parsed; if either parse
            // returns null, the string is uploaded as received and no voice setting changes.
            UserSettingsBean.AnnounceType announceTypeFromNet = GsonUtils.fromJson(dataFromNet.announce_type, UserSettingsBean.AnnounceType.class);
            UserSettingsBean.AnnounceType announceTypeLocal = GsonUtils.fromJson(localDataEmpty.announce_type, UserSettingsBean.AnnounceType.class);
            if (announceTypeFromNet == null || announceTypeLocal == null) {
                LogUtil.error("announceType parse null " + announceTypeFromNet + " " + announceTypeLocal);
            } else {
                if (announceTypeFromNet.tone_colour == 0) {
                    announceTypeFromNet.tone_colour = announceTypeLocal.tone_colour;
                } else {
                    //以远程设置为准
                    ReciteSettings.getInstance().setPhoneticType(announceTypeFromNet.tone_colour);
                }
                if (announceTypeFromNet.gender == 0) {
                    announceTypeFromNet.gender = announceTypeLocal.gender;
                } else {
                    UserSettings.getInstance().setPhoneticSex(announceTypeFromNet.gender);
                }
                dataFromNet.announce_type = GsonUtils.toJsonSafe(announceTypeFromNet);
            }
        }
        if (dataFromNet.announce_v == 0) {
            dataFromNet.announce_v = localDataEmpty.announce_v;
        } else {
            UserSettings.getInstance().setSpeedMode(dataFromNet.announce_v);
        }
        // listen_v always mirrors announce_v after the fill-in, so whatever the server sent for
        // listen_v is replaced.
        dataFromNet.listen_v = dataFromNet.announce_v;
        // Applied without a 0 check, so a 0 from the server is stored as it is.
        UserSettings.getInstance().setRecommend(dataFromNet.recommendation);
        if (StringUtils.isEmpty(dataFromNet.word_info)) {
            dataFromNet.word_info = localDataEmpty.word_info;
        } else {
            UserSettingsBean.Word_Info wordInfo = GsonUtils.fromJson(dataFromNet.word_info, UserSettingsBean.Word_Info.class);
            LogUtil.debug(wordInfo.toString());
            // Play-content settings are recorded only when a type list is present; each entry is
            // converted to PlayDataSettings and stored together with the pattern.
            if (wordInfo.type != null) {
                UserSettings.getInstance().setTtsInfoMode(wordInfo.pattern);
                ArrayList<PlayDataSettings> playDatas = new ArrayList<>();
                for (int i = 0; i < wordInfo.type.size(); i++) {
                    playDatas.add(wordInfo.type.get(i).convert());
                }
                LogUtil.debug(playDatas.toString());
                PlayDataSettings.recordPlayDatas(playDatas, wordInfo.pattern);
            }
        }
        if (StringUtils.isEmpty(dataFromNet.remind_type)) {
            dataFromNet.remind_type = localDataEmpty.remind_type;
        } else {
            UserSettingsBean.Word_Info.RemindSetting remindSetting = GsonUtils.fromJson(dataFromNet.remind_type, UserSettingsBean.Word_Info.RemindSetting.class);
            // Reminder settings change only when a time is present; here remind 0 means enabled,
            // unlike the fields where 1 means on.
            if (remindSetting != null && !TextUtils.isEmpty(remindSetting.time)) {
                ReciteSettings.getInstance().setRemindTime(remindSetting.time);
                ReciteSettings.getInstance().setRemind(remindSetting.remind == 0);
            }
        }
        if (dataFromNet.just_review_current_plan == 0) {
            dataFromNet.just_review_current_plan = localDataEmpty.just_review_current_plan;
        } else {
            ReciteSettings.getInstance().setReviewLearningOnly(dataFromNet.just_review_current_plan == 1);
        }

        if (dataFromNet.enShow == 0) {
            dataFromNet.enShow = localDataEmpty.enShow;
        } else {
            UserSettings.getInstance().setListenShowContent(dataFromNet.enShow == 1);
        }
        if (dataFromNet.circlePlay == 0) {
            dataFromNet.circlePlay = localDataEmpty.circlePlay;
        } else {
            // circlePlay is passed through as a raw mode number rather than mapped to a boolean.
            UserSettings.getInstance().setTtsPlayMode(dataFromNet.circlePlay);
        }
        if (dataFromNet.cnMeaning == 0) {
            dataFromNet.cnMeaning = localDataEmpty.cnMeaning;
        } else {
            UserSettings.getInstance().setReadShowCn(dataFromNet.cnMeaning == 1);
        }
        if (StringUtils.isEmpty(dataFromNet.difficulty)) {
            dataFromNet.difficulty = localDataEmpty.difficulty;
        } else {
            UserSettingsBean.Difficulty difficulty = GsonUtils.fromJson(dataFromNet.difficulty, UserSettingsBean.Difficulty.class);
            UserSettings.getInstance().setDifficulty(difficulty);
        }
        // Serializes the whole merged bean, refreshes the reminder push tags from the settings
        // just written, and then uploads; the upload result is only logged.
        JsonObject settingJSONObject = GsonUtils.toJsonObject(dataFromNet);
        PushManager.syncRemindTags();
        ApiHolder.getUserSettingsApi().updateSettings(settingJSONObject).compose(RxSchedulers.ioToMain()).subscribe(UserSettingsManager::onUploadSettingsSuccess, UserSettingsManager::onUploadSettingsError);
    }

    /**
     * 上传设置后的结果处理
     */
    private static void onUploadSettingsSuccess(ApiResponse<BaseModel> response) throws Exception {
        // Code 0 counts as success; other codes log the server message, and the local settings
        // stay as already written.
        if (response.getCode() == 0) {
            LogUtil.debug("upload init settings success!");
        } else {
            LogUtil.error("upload init settings fail! " + response.getMsg());
        }
    }

    private static void onUploadSettingsError(Throwable throwable) throws Exception {
        LogUtil.error(throwable.getMessage());
        throwable.printStackTrace();
    }

    /**
     * 上传初始化默认数据
     */
    public void uploadDefaultSettings() {
        // Sends a brand-new bean, so the server receives only constructor defaults; the result is
        // only logged.
        UserSettingsBean defaultData = new UserSettingsBean();
        JsonObject settingJSONObject = GsonUtils.toJsonObject(defaultData);
        ApiHolder.getUserSettingsApi().updateSettings(settingJSONObject).compose(RxSchedulers.ioToMain()).subscribe(UserSettingsManager::onUpdateSettingsSuccess, UserSettingsManager::onUpdateSettingsError);
    }

    /**
     * 创建上传初始化数据的请求
     */
    public Observable<ApiResponse<BaseModel>> createUploadSettingsObservable() {
        // Same payload as uploadDefaultSettings, but returned without subscribing and without the
        // scheduler transform, so the caller subscribes and picks the threads.
        UserSettingsBean defaultData = new UserSettingsBean();
        JsonObject settingJSONObject = GsonUtils.toJsonObject(defaultData);
        return ApiHolder.getUserSettingsApi().updateSettings(settingJSONObject);
    }

    /**
     * 上传初始化数据后执行
     */
    private static void onUpdateSettingsSuccess(ApiResponse<BaseModel> response) throws Exception {
        if (response.getCode() == 0) {
            LogUtil.debug("update settings success!");
        } else {
            LogUtil.error("update init settings fail! " + response.getMsg());
        }
    }

    /**
     * 上传初始化数据错误
     */
    private static void onUpdateSettingsError(Throwable throwable) throws Exception {
        LogUtil.error(throwable.getMessage());
        throwable.printStackTrace();
    }

    /**
     * 查询设置，同时应用
     */
    public Observable<ApiResponse<UserSettingsBean>> querySettingsWithApply() {
        // The response passes through unchanged. applySettingsFromNet runs inside the map, before
        // the scheduler transform (on the io thread: a changed review limit empties a table), and
        // only when data is non-null. It writes local settings and starts its own upload.
        return ApiHolder.getUserSettingsApi().querySettings()
                .map(new Function<ApiResponse<UserSettingsBean>, ApiResponse<UserSettingsBean>>() {
                    @Override
                    public ApiResponse<UserSettingsBean> apply(@NonNull ApiResponse<UserSettingsBean> userSettingsBeanApiResponse) throws Exception {
                        // A response without data, such as a failed query, is passed on with no
                        // local change and no upload.
                        if (userSettingsBeanApiResponse.getData() != null) {
                            //获取到远程数据
                            UserSettingsBean dataFromNet = userSettingsBeanApiResponse.getData();
                            //应用到本地
                            UserSettingsManager.this.applySettingsFromNet(dataFromNet);
                        }
                        // The returned response holds the same bean that applySettingsFromNet
                        // edited in place, so subscribers see the zero fields filled and the JSON
                        // strings re-serialized.
                        return userSettingsBeanApiResponse;
                    }
                }).compose(RxSchedulers.ioToMain());
    }

}
