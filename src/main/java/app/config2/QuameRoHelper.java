/*
 * Builds RecordSetting objects for speech evaluation and reads back the JSON results the engine
 * returns. Each builder starts from a base setting that removes line feeds from the reference text
 * and applies the shared static slack, then picks a core type, a recording directory and a file
 * name. The word, sentence, ASR and dub builders also write a file location into the static path
 * fields, so those fields change with each such call. On the result side, JSON is parsed into
 * EvalResult to read the overall score, the warnings and the per-word scores, which become colored
 * spans over the reference text using the 60 and 85 score bands.
 */
package app.config2;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.Log;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;
import com.torlalin.enviornment.utils.CacheFileUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ParamsMaps;
import app.config.env.EnvironmentManager;
import com.stkouyu.setting.RecordSetting;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import eval.model.EvalResult;
import eval.model.ScoreRequest;
import eval.model.SpeechEvaluation;
import eval.model.SpeechWarning;
import eval.model.WordResult;

public class QuameRoHelper {

    public static final String recordDir = "record";

    public static final String dubDir = "record/dub";

    public static final String wordFileName = "word.wav";

    public static final String sentenceFileName = "sentence.wav";

    /**
     * Set to the record directory plus word.wav by the auto and word builders, but only when they
     * use the fixed file name; empty until then.
     */
    public static String wordPath = "";

    /**
     * Set to the record directory plus sentence.wav by the sentence, ASR and phonetic sentence
     * builders, but only when they use the fixed file name; empty until then.
     */
    public static String sentencePath = "";

    /**
     * Assigned at the end of every word, sentence, ASR and dub builder: copied from wordPath or
     * sentencePath, or for dub recordings taken from the exact dub file path built there.
     */
    public static String currentPath = "";

    /**
     * The three evaluation values SpeechRecorder hands out; empty until set.
     */
    public static String firstEvalValue = "";

    public static String secondEvalValue = "";

    public static String thirdEvalValue = "";

    /**
     * 高于这个值进行绿色展示
     */
    public final static int highScore = 85;

    /**
     * 在此之间中度得分
     */
    public final static int mediumScore = 60;

    /**
     * Read by every builder through createBaseSetting and the other factories; it stays 0 until
     * setSlack runs, so set it before building settings. createSettingFromRequest ignores it and
     * uses 1.
     */
    public static float slack;

    public static void setSlack(float slack) {
        QuameRoHelper.slack = slack;
    }

    /**
     * Removes only line-feed characters; carriage returns and spaces remain, and null is returned
     * as null.
     */
    public static String normalizeContent(String content) {
        String replaceStr = content;
        if (content != null) {
            replaceStr = content.replaceAll("\n", "");
        }
        return replaceStr;
    }

    /**
     * Shared base: core type and cleaned text, plus the static slack, the IPA88 dictionary and the
     * en_us dialect; callers add the directory and file name afterwards.
     */
    public static RecordSetting createBaseSetting(String coreType, String content) {
        RecordSetting setting = new RecordSetting(coreType, normalizeContent(content));
        setting.setSlack(slack);
        setting.setDict_type("IPA88");
        setting.setDict_dialect("en_us");
        return setting;
    }

    /**
     * Always uses the fixed name sentence.wav, so each recording overwrites the previous one.
     */
    public static RecordSetting createSentenceSetting(String content) {
        return createSentenceSettingWithPath(normalizeContent(content), false);
    }

    /**
     * 允许自相同短句产生不同的录音文件
     */
    public static RecordSetting createSentenceSettingWithPath(String content, boolean isDub) {
        RecordSetting setting = createBaseSetting("sent.eval", normalizeContent(content));
        setting.setRecordFilePath(getRecordDir());
        setting.setSlack(slack);
        // isDub changes only the file name, not the directory, which stays the general record
        // directory unlike createDubSettingWithPath; only the fixed-name branch refreshes
        // sentencePath.
        if (isDub) {
            // A unique name is formed as the MD5 of the reference text followed by the current
            // milliseconds and .wav, so the same sentence recorded twice gives two files.
            setting.setRecordName(CacheFileUtils.md5String(setting.getRefText()) + System.currentTimeMillis() + ".wav");
        } else {
            setting.setRecordName(sentenceFileName);
            sentencePath = getRecordDir() + File.separator + sentenceFileName;
        }

        currentPath = sentencePath;
        return setting;
    }

    public static RecordSetting createAsrSettingWithPath(String content, boolean isDynamicNewFile) {
        // Same directory and naming rules as the sentence builder, but scored with the asr.eval
        // core type.
        RecordSetting setting = createBaseSetting("asr.eval", normalizeContent(content));
        setting.setSlack(slack);
        setting.setRecordFilePath(getRecordDir());
        if (isDynamicNewFile) {
            setting.setRecordName(CacheFileUtils.md5String(setting.getRefText()) + System.currentTimeMillis() + ".wav");
        } else {
            setting.setRecordName(sentenceFileName);
            sentencePath = getRecordDir() + File.separator + sentenceFileName;
        }
        currentPath = sentencePath;
        return setting;
    }

    /**
     * 录音保存到配音目录
     */
    public static RecordSetting createDubSettingWithPath(String content, boolean isDynamicNewFile) {
        RecordSetting setting = createBaseSetting("sent.eval", normalizeContent(content));
        setting.setSlack(slack);
        // getDubDir returns an empty string when no external cache is available, and that value is
        // used as returned.
        String dubPath = getDubDir();
        setting.setRecordFilePath(dubPath);
        if (isDynamicNewFile) {
            String recordName = CacheFileUtils.md5String(setting.getRefText()) + System.currentTimeMillis() + ".wav";
            setting.setRecordName(recordName);
            // Unlike the sentence builders, currentPath here is the exact file about to be written
            // in both branches.
            currentPath = dubPath + File.separator + recordName;
        } else {
            setting.setRecordName(sentenceFileName);
            currentPath = dubPath + File.separator + sentenceFileName;
        }
        return setting;
    }

    public static RecordSetting createSentenceSettingWithPhonetic(String content, boolean isDynamicNewFile, String phonetic) {
        // Built on createEvalSetting, so per-word phoneme output and an attached audio URL are
        // requested too.
        RecordSetting setting = createEvalSetting("sent.eval", normalizeContent(content));
        setting.setRecordFilePath(getRecordDir());
        setting.setSlack(slack);
        // A customized pronunciation JSON of the form {type: IPA88, pron: {text: [phonetic]}} is
        // attached only when a phonetic string is given.
        if (!TextUtils.isEmpty(phonetic)) {
            String[] words = normalizeContent(content).split(" ");
            String[] phonetics = phonetic.split(" ");
            HashMap<String, Object> customized_pron_map = ParamsMaps.of("type", "IPA88");
            HashMap<String, List<String>> pronMap;
            List<String> pronList;
            // Text and phonetic are split on single spaces and paired by position when the counts
            // agree: content "a b" with phonetic "x y" gives pron {a: [x], b: [y]}. A repeated
            // word keeps the last phonetic paired with it.
            if (words.length == phonetics.length) {
                //数量的对应
                pronMap = new HashMap<>();
                for (int i = 0; i < words.length; i++) {
                    pronList = new ArrayList<>();
                    pronList.add(phonetics[i]);
                    pronMap.put(words[i], pronList);
                }
                customized_pron_map.put("pron", pronMap);
            } else {
                //整句是一个音标
                pronList = new ArrayList<>();
                pronList.add(phonetic);
                pronMap = new HashMap<>();
                pronMap.put(normalizeContent(content), pronList);
                customized_pron_map.put("pron", pronMap);
            }
            String jsonStr = GsonUtils.toJsonSafe(customized_pron_map);
            setting.setCustomized_pron(jsonStr);
        }
        if (isDynamicNewFile) {
            setting.setRecordName(CacheFileUtils.md5String(setting.getRefText()) + System.currentTimeMillis() + ".wav");
        } else {
            setting.setRecordName(sentenceFileName);
            sentencePath = getRecordDir() + File.separator + sentenceFileName;
        }
        currentPath = sentencePath;
        return setting;
    }

    public static RecordSetting createAutoSetting(String content) {
        return createAutoSettingWithPath(normalizeContent(content), false);
    }

    public static RecordSetting createAutoSettingWithPath(String content, boolean isDub) {
        RecordSetting setting;
        // The core type is chosen on the text as passed, before line feeds are removed. Empty or
        // space-free text is scored as word.eval and text with a space as sent.eval. Both write to
        // word.wav when isDub is false.
        if (TextUtils.isEmpty(content) || !content.contains(" ")) {
            setting = createBaseSetting("word.eval", normalizeContent(content));
        } else {
            setting = createBaseSetting("sent.eval", normalizeContent(content));
        }
        setting.setSlack(slack);
        setting.setRecordFilePath(getRecordDir());
        if (isDub) {
            setting.setRecordName(CacheFileUtils.md5String(setting.getRefText()) + System.currentTimeMillis() + ".wav");
        } else {
            setting.setRecordName(wordFileName);
            wordPath = getRecordDir() + File.separator + wordFileName;
        }
        currentPath = wordPath;
        return setting;
    }

    public static RecordSetting createWordSettingWithPhonetic(String content, boolean isDynamicNewFile, String phonetic) {
        // Unlike the sentence variant, the whole cleaned text always maps to the single phonetic
        // string, and request parameters are asked to be echoed in the result.
        RecordSetting setting = createEvalSetting("word.eval", normalizeContent(content));
        setting.setSlack(slack);
        if (!TextUtils.isEmpty(phonetic)) {
            HashMap<String, Object> customized_pron_map = ParamsMaps.of("type", "IPA88");
            List<String> pronList = new ArrayList<>();
            pronList.add(phonetic);
            HashMap<String, List<String>> pronMap = new HashMap<>();
            pronMap.put(normalizeContent(content), pronList);
            customized_pron_map.put("pron", pronMap);
            setting.setCustomized_pron(GsonUtils.toJsonSafe(customized_pron_map));
        }

        setting.setNeedRequestParamsInResult(true);
        setting.setRecordFilePath(getRecordDir());
        if (isDynamicNewFile) {
            setting.setRecordName(CacheFileUtils.md5String(setting.getRefText()) + System.currentTimeMillis() + ".wav");
        } else {
            setting.setRecordName(wordFileName);
            wordPath = getRecordDir() + File.separator + wordFileName;
        }
        currentPath = wordPath;
        return setting;
    }

    public static RecordSetting createEvalSetting(String coreType, String content) {
        // Like createBaseSetting, but it also requests per-word phoneme output and an attached
        // audio URL.
        RecordSetting setting = new RecordSetting(coreType, normalizeContent(content));
        setting.setSlack(slack);
        setting.setDict_type("IPA88");
        setting.setNeedPhonemeOutputInWord(true);
        setting.setDict_dialect("en_us");
        setting.setNeedAttachAudioUrlInResult(true);
        return setting;
    }

    public static RecordSetting createSettingFromRequest(ScoreRequest request) {
        // Key points are serialized to JSON along with their weight, slack is fixed at 1 and qType
        // at 6. The file name is always unique, and none of the static path fields change.
        RecordSetting setting = createOpenEvalSetting(normalizeContent(request.getRefText()));
        setting.setKeypoints(GsonUtils.toJsonSafe(request.getKeyPoints()));
        setting.setKeypoints_weight((float) request.getKeyPointWeight());
        setting.setRecordFilePath(getRecordDir());
        setting.setSlack(1);
        setting.setqType(6);
        String recordName = CacheFileUtils.md5String(setting.getRefText()) + System.currentTimeMillis() + ".wav";
        setting.setRecordName(recordName);
        return setting;
    }

    public static RecordSetting createOpenEvalSetting(String content) {
        // Adds word scores within paragraphs and echoed request parameters on top of the
        // createEvalSetting options, with open.eval as the core type.
        RecordSetting setting = new RecordSetting("open.eval", normalizeContent(content));
        setting.setSlack(slack);
        setting.setDict_type("IPA88");
        setting.setNeedPhonemeOutputInWord(true);
        setting.setNeedWordScoreInParagraph(true);
        setting.setDict_dialect("en_us");
        setting.setNeedAttachAudioUrlInResult(true);
        setting.setNeedRequestParamsInResult(true);
        return setting;
    }

    public static SpannableStringBuilder buildColoredText(String editContent) {
        // Returns an empty builder when the JSON is empty, fails to parse or has no refText.
        // Otherwise the whole refText takes the overall score's band color, and each matched word
        // then gets its own band color on top.
        int startIndex = 0;
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(editContent)) {
            return contentBuilder;
        }

        EvalResult result = null;
        try {
            result = GsonUtils.fromJson(editContent, EvalResult.class);
        }
        catch (Exception e) {
            e.printStackTrace();
        }

        if (result == null) {
            return contentBuilder;
        }

        String refText = result.refText;
        if (refText == null) {
            refText = "";
        }
        if (TextUtils.isEmpty(refText)) {
            return contentBuilder;
        }

        contentBuilder.append(refText);

        // getOverallScore parses the same JSON a second time; a failure there yields 0 and so the
        // low-band color.
        int score = getOverallScore(editContent);
        int colorId = R.color.color_ffb757;
        if (score < mediumScore) {
            colorId = R.color.colo_fa645f;
        } else if (score >= highScore) {
            colorId = R.color.color_10CB7D;
        }

        InnateForegroundColorSpan colorSpan = new InnateForegroundColorSpan(ResourceUtils.getColor(colorId));
        contentBuilder.setSpan(colorSpan, 0, contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Words are matched case-insensitively against this lowercased copy, and spans are placed
        // at the offsets found in it.
        String newText = refText.toLowerCase();

        List<WordResult> words = null;

        SpeechEvaluation evaluation = result.result;
        if (evaluation != null) {
            words = evaluation.getWords();
        }

        if (words == null) {
            return contentBuilder;
        }

        // Words are searched in order from just past the previous match, so a repeated word colors
        // its next occurrence: in "the cat the" the second "the" lands at offset 8, not 0. A word
        // that is not found is skipped and leaves startIndex unchanged.
        try {
            for (WordResult wordResult : words) {
                int wordIndex = newText.indexOf(wordResult.getWord().toLowerCase(), startIndex);
                if (wordIndex >= 0) {
                    InnateForegroundColorSpan foregroundColorSpan = new InnateForegroundColorSpan(ResourceUtils.getColor(scoreColor(wordResult.getScores().getOverall())));
                    contentBuilder.setSpan(foregroundColorSpan, wordIndex, wordIndex + wordResult.getWord().length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    startIndex = wordIndex + wordResult.getWord().length();
                }
            }
        }
        catch (Exception e) {
            // A failure inside the loop, such as a null word or scores object, ends coloring early
            // but keeps the spans already set.
            e.printStackTrace();
        }
        return contentBuilder;
    }

    /**
     * 获取对应的存储路径，用于存储用户语音
     */
    public static String getRecordDir() {
        return LearnApp.getInstance().getRecordPath();
    }

    /**
     * 获取配音录音的存储目录，不存在时创建
     */
    public static String getDubDir() {
        // Returns "" when no external cache subdirectory can be obtained; otherwise creates
        // record/dub if it is missing and returns its absolute path.
        File saveFile = CacheFileUtils.getExternalSubCacheDir(EnvironmentManager.getInstance().getContext(), dubDir);
        if (saveFile == null) {
            return "";
        }
        if (!saveFile.exists()) {
            saveFile.mkdirs();
        }
        LogUtil.error("path->" + saveFile.getAbsolutePath());
        return saveFile.getAbsolutePath();
    }

    /**
     * Returns a color resource id, not a color value: 59.9 gives colo_fa645f, 60 to 84.9 give
     * color_ffb757, and 85 or more give color_10CB7D.
     */
    public static int scoreColor(float score) {
        int colorFirst = R.color.color_ffb757;
        if (score < mediumScore) {
            colorFirst = R.color.colo_fa645f;
        } else if (score >= highScore) {
            colorFirst = R.color.color_10CB7D;
        }
        return colorFirst;
    }

    public static int getOverallScore(String result) {
        // Returns 0 when the JSON is null, unparseable or lacks a result object; the raw JSON is
        // logged at error level on each call.
        int overallScore = 0;
        Log.e("17kouyu", "返回json===>" + result);
        try {
            EvalResult evalResult = GsonUtils.fromJson(result, EvalResult.class);
            if (evalResult == null) {
                return overallScore;
            }
            SpeechEvaluation evaluation = evalResult.result;
            if (evaluation != null) {
                overallScore = evaluation.getOverall();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return overallScore;
    }

    public static List<SpeechWarning> getWarnings(String result) {
        // Falls back to the immutable empty list on a parse failure or null JSON; when a result
        // object exists, whatever getWarning returns is passed through unchanged.
        List<SpeechWarning> warnings = Collections.emptyList();
        try {
            EvalResult evalResult = GsonUtils.fromJson(result, EvalResult.class);
            if (evalResult == null) {
                return warnings;
            }
            SpeechEvaluation evaluation = evalResult.result;
            if (evaluation != null) {
                warnings = evalResult.result.getWarning();
            }
        }
        catch (Exception e) {
            e.printStackTrace();
        }
        return warnings;
    }
}
