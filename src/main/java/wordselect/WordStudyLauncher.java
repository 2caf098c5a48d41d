/*
 * Turns the word-highlight settings into a study request and broadcasts it. launchWordStudy takes
 * every setting from the HighlightManager singleton. launchWithCustoms takes levels, types,
 * translation and frequency from its caller and reads only the stored customs. Both use the
 * customs to pick a WordFilterHelper filter and post from its callback. postStudyRequest collects
 * ids into a ReciteSettings, serializes it with Gson and posts a HighlightWordEvent carrying the
 * JSON on the default RxBus. hasActiveFilter tells callers whether any stored setting is in
 * effect.
 */
package wordselect;

import app.article.ReviewSettings;
import app.article.WordLevel;
import app.article.WordType;
import app.event.HighlightWordEvent;
import app.learn.model2.LongRange;
import app.learn.model2.ReciteSettings;
import app.learn.model2.WordLists;
import app.reading.HighlightManager;
import app.reading.WordFilterHelper;

import com.google.gson.Gson;
import com.zenritec.recite.base.BaseActivity;

import java.util.ArrayList;
import java.util.List;

import com.torlalin.enviornment.rxbus.RxBus;

/**
 * 单词学习请求的统一入口：读取高亮筛选条件，按需过滤单词后通过事件总线发送 HighlightWordEvent。
 */
public class WordStudyLauncher {

    /**
     * 按当前的高亮筛选条件发起单词学习请求。
     * 根据 HighlightManager.getHighlightOption() 读取筛选条件，
     * 通过 WordFilterHelper 过滤后发送 HighlightWordEvent。
     *
     * @param activity 当前所属的 BaseActivity
     * @param mAllWords 待处理的全部单词列表
     */
    public static void launchWordStudy(BaseActivity activity, List<String> mAllWords) {
        // A null or empty word list ends here with nothing posted, even when no customs are set
        // and no filtering would be needed.
        if (mAllWords == null || mAllWords.size() == 0) {
            return;
        }

        ReviewSettings option = HighlightManager.getInstance().getHighlightOption();
        // No stored settings means no request at all, whereas launchWithCustoms still posts when
        // the option is null.
        if (option == null) {
            return;
        }

        final List<Integer> levels = option.getLevels();
        final List<Integer> customs = option.getCustoms();
        final boolean isTranslate = option.isTranslate();
        // The stored integer ids become WordLevel and WordType items here; postStudyRequest maps
        // them back to ids through getId.
        final List<WordLevel> wordLevels = HighlightManager.getInstance().toSentenceItems(levels);
        final List<WordType> wordTypes = HighlightManager.getInstance().toWordItems(customs);

        // All four are read unconditionally, but min and max reach the request only when enable is
        // true.
        final boolean enable = option.isShowFrequency();
        final long min = option.getMinFrequency();
        final long max = option.getMaxFrequency();
        final int translateStyle = option.getTranslateStyle();
		//选了 customs 时，在过滤回调里再发送 HighlightWordEvent
        if (customs == null || customs.size() <= 0) {      // 没选 customs → 直接发
            // Null familiars and learnings are allowed here because postStudyRequest replaces them
            // with empty lists.
            postStudyRequest(wordLevels, wordTypes, null, null, isTranslate, enable, min, max, translateStyle);
        } else if (customs.contains(0) && customs.contains(1)) {    // ① 同时包含 0 与 1 → WordFilterHelper.filterAllWords
            // The combined test must come before the single contains(0) and contains(1) tests, or
            // customs such as [1, 0] would fall into branch two and use only the life-word filter.
            // The request is posted only from inside the callback, so nothing is sent until
            // WordFilterHelper calls onResult. If customs is non-empty but holds neither 0 nor 1,
            // no branch runs and no event is posted.
            WordFilterHelper.filterAllWords(activity, mAllWords, new WordFilterHelper.WordResultCallback() {
                @Override
                public void onResult(List<String> familiars, List<String> learnings) {
                    postStudyRequest(wordLevels, wordTypes, familiars, learnings, isTranslate, enable, min, max, translateStyle);
                }
            }, true);
        } else if (customs.contains(0)) {           // ② 仅包含 0 → WordFilterHelper.filterLifeWords
            WordFilterHelper.filterLifeWords(activity, mAllWords, new WordFilterHelper.WordResultCallback() {
                @Override
                public void onResult(List<String> familiars, List<String> learnings) {
                    postStudyRequest(wordLevels, wordTypes, familiars, learnings, isTranslate, enable, min, max, translateStyle);
                }
            }, true);
        } else if (customs.contains(1)) {   // ③ 仅包含 1 → WordFilterHelper.filterWordsFromDb
            WordFilterHelper.filterWordsFromDb(activity, mAllWords, new WordFilterHelper.WordResultCallback() {
                @Override
                public void onResult(List<String> familiars, List<String> learnings) {
                    postStudyRequest(wordLevels, wordTypes, familiars, learnings, isTranslate, enable, min, max, translateStyle);
                }
            }, true);
        }
    }


    /**
     * 筛选条件由调用方传入，这里仅按 HighlightManager 中的 customs 调用 WordFilterHelper 过滤。
     *
     * @param activity 当前所属的 BaseActivity
     * @param mAllWords 待处理的全部单词列表
     * @param wordLevelsSelected 单词等级列表
     * @param wordTypesSelected 单词类型列表
     * @param showTranslation 是否显示翻译
     * @param frequencyEnable 是否启用频率过滤
     * @param minFrequency 最小频率
     * @param maxFrequency 最大频率
     * @param translateStyle 翻译样式
     */
    public static void launchWithCustoms(BaseActivity activity,
                                         List<String> mAllWords,
                                         List<WordLevel> wordLevelsSelected,
                                         List<WordType> wordTypesSelected,
                                         boolean showTranslation,
                                         boolean frequencyEnable,
                                         long minFrequency,
                                         long maxFrequency,
										 int translateStyle) {
        // A missing option or empty customs still posts, using the caller's values unchanged with
        // null familiars and learnings; the stored levels, translate and frequency settings are
        // never read in this method.
        ReviewSettings option = HighlightManager.getInstance().getHighlightOption();
        if (option == null || option.getCustoms() == null || option.getCustoms().size() <= 0) {
            postStudyRequest(wordLevelsSelected, wordTypesSelected, null, null, showTranslation, frequencyEnable, minFrequency, maxFrequency, translateStyle);
            return;
        }

        // Copied into final locals so the anonymous WordResultCallback classes below can capture
        // them.
        final boolean isTranslate = showTranslation;
        final List<WordLevel> wordLevels = wordLevelsSelected;
        final List<WordType> wordTypes = wordTypesSelected;
        final boolean enable = frequencyEnable;
        final long min = minFrequency;
        final long max = maxFrequency;
        final int transStyle = translateStyle;

        List<Integer> customs = option.getCustoms();
        // Same branch order and id meaning as launchWordStudy; customs holding neither 0 nor 1
        // post nothing.
        if (customs.contains(0) && customs.contains(1)) {   // ① contains(0) && contains(1)
            WordFilterHelper.filterAllWords(activity, mAllWords, new WordFilterHelper.WordResultCallback() {
                @Override
                public void onResult(List<String> familiars, List<String> learnings) {
                    postStudyRequest(wordLevels, wordTypes, familiars, learnings, isTranslate, enable, min, max, transStyle);
                }
            }, true);
        } else if (customs.contains(0)) {               // ② contains(0) only
            WordFilterHelper.filterLifeWords(activity, mAllWords, new WordFilterHelper.WordResultCallback() {
                @Override
                public void onResult(List<String> familiars, List<String> learnings) {
                    postStudyRequest(wordLevels, wordTypes, familiars, learnings, isTranslate, enable, min, max, transStyle);
                }
            }, true);
        } else if (customs.contains(1)) {               // ③ contains(1) only
            WordFilterHelper.filterWordsFromDb(activity, mAllWords, new WordFilterHelper.WordResultCallback() {
                @Override
                public void onResult(List<String> familiars, List<String> learnings) {
                    postStudyRequest(wordLevels, wordTypes, familiars, learnings, isTranslate, enable, min, max, transStyle);
                }
            }, true);
        }
    }

    /**
     * 检查 HighlightManager 中是否有任何活动筛选条件（levels、customs、translate、frequency）。
     */
    public static boolean hasActiveFilter() {
        ReviewSettings option = HighlightManager.getInstance().getHighlightOption();
        if (option == null) {
            return false;
        }
        List<Integer> levels = option.getLevels();
        List<Integer> customs = option.getCustoms();
        boolean isTranslate = option.isTranslate();
        boolean showFrequency = option.isShowFrequency();

        // Any selected level makes the result true, whatever the other settings are.
        if (levels != null && levels.size() > 0) {
            return true;
        }
        // With no customs, only the translate or frequency switch makes a filter active; with at
        // least one custom id the result is true without checking them. Example: levels empty,
        // customs [5], both switches off gives true; levels and customs empty with frequency on
        // also gives true.
        if (customs == null || customs.size() <= 0) {
            if (isTranslate || showFrequency) {
                return true;
            }
            return false;
        }
        return true;
    }

    /**
     * 发送 HighlightWordEvent。
     * 内部构建 ReciteSettings -> JSON，然后发布事件触发学习流程。
     *
     * @param wordLevelsSelected 单词等级列表
     * @param wordTypesSelected 单词类型列表
     * @param familiars 熟悉单词列表（可为 null）
     * @param learnings 不熟悉单词列表（可为 null）
     * @param showTranslation 是否显示翻译
     * @param frequencyEnable 是否启用频率过滤
     * @param minFrequency 最小频率
     * @param maxFrequency 最大频率
     * @param translateStyle 翻译样式
     */
    public static void postStudyRequest(List<WordLevel> wordLevelsSelected,
                                        List<WordType> wordTypesSelected,
                                        List<String> familiars,
                                        List<String> learnings,
                                        boolean showTranslation,
                                        boolean frequencyEnable,
                                        long minFrequency,
                                        long maxFrequency,
                                        int translateStyle) {
        ReciteSettings reciteSettings = new ReciteSettings();
        List<Integer> levels = new ArrayList<>();
        // Only the ids are kept; a null or empty level list yields an empty levels list rather
        // than null.
        if (wordLevelsSelected != null && wordLevelsSelected.size() > 0) {
            for (int i = 0; i < wordLevelsSelected.size(); i++) {
                levels.add(wordLevelsSelected.get(i).getId());
            }
        }

        WordLists wordListHighlight = new WordLists();
        List<Integer> customListHighlight = new ArrayList<>();
        // Type ids go into the custom word list, not into levels, so the JSON keeps the two
        // selections apart.
        if (wordTypesSelected != null && wordTypesSelected.size() > 0) {
            for (int i = 0; i < wordTypesSelected.size(); i++) {
                customListHighlight.add(wordTypesSelected.get(i).getId());
            }
        }

        wordListHighlight.setCustoms(customListHighlight);

        // Gson leaves out null fields by default, so empty lists here make familiars and learnings
        // appear as [] in the JSON instead of being omitted.
        if (familiars == null) {
            familiars = new ArrayList<>();
        }
        if (learnings == null) {
            learnings = new ArrayList<>();
        }
        wordListHighlight.setFamiliars(familiars);
        wordListHighlight.setLearnings(learnings);

        // When frequency is disabled, setFrequency is not called and min and max are dropped;
        // enable false with 10 and 500 sends no range.
        if (frequencyEnable) {
            LongRange frequency = new LongRange();
            frequency.setMin(minFrequency);
            frequency.setMax(maxFrequency);
            reciteSettings.setFrequency(frequency);
        }

        reciteSettings.setCustomWord(wordListHighlight);
        reciteSettings.setShowTranslation(showTranslation);
        reciteSettings.setLevels(levels);
        reciteSettings.setTranslateStyle(translateStyle);

        // A new Gson is built on each call, and the event carries only the serialized string, not
        // the settings object.
        Gson gson = new Gson();
        String json = gson.toJson(reciteSettings);

        HighlightWordEvent event = new HighlightWordEvent();
        event.json = json;
        RxBus.getDefault().post(event);
    }

    // 不带泛型参数的转发入口，直接交给 postStudyRequest
    public static void sendStudyRequest(List wordLevelsSelected,
										List wordTypesSelected,
										List familiars,
										List learnings,
										boolean isTranslate,
										boolean isShowFrequencySelected,
										long minFrequency,
										long maxFrequency,
										int translateStyle)
    {
        // The raw lists pass through unchecked, so their elements must be WordLevel and WordType
        // instances, or the getId loops in postStudyRequest throw ClassCastException at runtime.
        postStudyRequest(wordLevelsSelected, wordTypesSelected, familiars, learnings,
                isTranslate, isShowFrequencySelected, minFrequency, maxFrequency, translateStyle);
    }
}
