/*
 * Scores and colors speech results given as ResultInput. getScore folds accuracy and fluency into
 * one integer score, and the color helpers map a score to a color resource id using the 60 and 85
 * lines. buildColoredText combines them: the whole text takes the overall score's color, then each
 * scored paragraph entry found in the text gets its own.
 */
package app.config2;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.InnateForegroundColorSpan;

import java.util.ArrayList;

import phonetics.Chapter;

import phonetics.Paragraph;

import speech.ResultInput;

import app.storage.StoragePaths;

/**
 * 工具类
 */
public class ResultColorizer {

    //合格
    private final static int MEDIUM_LINE = 60;
    //优秀
    private final static int HIGH_LINE = 85;


    /**
     * Returns 0 for null input, a status other than "0", or a weighted total below 2.5. Otherwise
     * the total 0.6·accuracy + 0.4·fluency maps to 60 at 2.5, rises 16 per point and is rounded
     * up. Accuracy 4 and fluency 3 give about 3.6, so 1.1 × 16 + 60 = 77.6 becomes 78; 5 and 5
     * give 100.
     */
    public static int getScore(ResultInput resultInput) {
        if (resultInput == null) {
            return 0;
        }
        int score = 0;
        if (resultInput.status.equals("0")) {
            double accuracy = resultInput.accuracy * 0.6;
            double fluency = resultInput.fluency * 0.4;
            double total = accuracy + fluency;
            if ((total >= 2.5)) {
                score = (int) Math.ceil((total - 2.5) * 16 + 60.0);
            }
        }
        return score;
    }


    public static int scoreColor(int score) {
        int colorFirst = R.color.color_ffb757;
        if (score < MEDIUM_LINE) {
            colorFirst = R.color.colo_fa645f;
        } else if (score >= HIGH_LINE) {
            colorFirst = R.color.color_10CB7D;
        }
        return colorFirst;
    }


    /**
     * Same bands as scoreColor, but the middle band uses color_19263A instead of color_ffb757.
     */
    public static int scoreTextColor(int score) {
        int colorFirst = R.color.color_19263A;
        if (score < MEDIUM_LINE) {
            colorFirst = R.color.colo_fa645f;
        } else if (score >= HIGH_LINE) {
            colorFirst = R.color.color_10CB7D;
        }
        return colorFirst;
    }

    /**
     * The middle band, 60 to 84, returns defaultColor unchanged.
     */
    public static int scoreColorOrDefault(int score, int defaultColor) {
        int colorFirst;
        if (score < MEDIUM_LINE) {
            colorFirst = R.color.colo_fa645f;
        } else if (score >= HIGH_LINE) {
            colorFirst = R.color.color_10CB7D;
        } else {
            colorFirst = defaultColor;
        }
        return colorFirst;

    }

    /**
     * @param isHigh true梯度升，false梯度降
     * @return Android中的资源id
     */
    public static int pickColorByScore(int score, boolean isHigh) {
        int colorId;
        // With isHigh, only scores of 80 (HIGH_LINE - 5) or more become color_10CB7D; without it,
        // only scores below 60 become colo_fa645f. Everything else is color_19263A.
        if (isHigh) {
            colorId = R.color.color_19263A;
            if (score >= HIGH_LINE - 5) {
                colorId = R.color.color_10CB7D;
            }
        } else {
            colorId = R.color.color_19263A;
            if (score < MEDIUM_LINE) {
                colorId = R.color.colo_fa645f;
            }
        }

        return colorId;
    }


    public static String getAppInfo(Context context) {
        // Returns the music directory that StoragePaths gives for this context.
        return StoragePaths.getMusicDir(context);
    }

    public static SpannableStringBuilder buildColoredText(ResultInput resultInput, String content) {
        int startIndex = 0;
        SpannableStringBuilder contentBuilder = new SpannableStringBuilder();
        if (TextUtils.isEmpty(content)) {
            return contentBuilder;
        }
        contentBuilder.append(content);

        // A null resultInput scores 0, so the whole content still gets the low-band color.
        int score = getScore(resultInput);
        int colorId = R.color.color_ffb757;
        if (score < MEDIUM_LINE) {
            colorId = R.color.colo_fa645f;
        } else if (score >= HIGH_LINE) {
            colorId = R.color.color_10CB7D;
        }

        InnateForegroundColorSpan colorSpan = new InnateForegroundColorSpan(ResourceUtils.getColor(colorId));
        contentBuilder.setSpan(colorSpan, 0, contentBuilder.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Only the first chapter is read; a missing or empty chapters list keeps the base
        // color.
        Chapter chapter = null;
        if (resultInput != null && resultInput.chapters != null && !resultInput.chapters.isEmpty()) {
            chapter = resultInput.chapters.get(0);
        }
        String newText = content.toLowerCase();
        if (chapter == null) {
            return contentBuilder;
        }
        ArrayList<Paragraph> wordPhoneInfoList = chapter.paragraphs;
        if (wordPhoneInfoList == null) {
            return contentBuilder;
        }
        for (Paragraph wordPhoneticInfo : wordPhoneInfoList) {
            if (!isWordScored(wordPhoneticInfo)) {
                //没有评分的部分不显示颜色
                continue;
            }
            // Same in-order, case-insensitive matching as QuameRoHelper.buildColoredText.
            int wordIndex = newText.indexOf(wordPhoneticInfo.text.toLowerCase(), startIndex);
            if (wordIndex >= 0) {
                // The paragraph score is truncated to int before banding, so 84.9 falls into the
                // middle band.
                InnateForegroundColorSpan foregroundColorSpan = new InnateForegroundColorSpan(ResourceUtils.getColor(scoreColor((int) wordPhoneticInfo.score)));
                contentBuilder.setSpan(foregroundColorSpan, wordIndex, wordIndex + wordPhoneticInfo.text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                startIndex = wordIndex + wordPhoneticInfo.text.length();
            }
        }
        return contentBuilder;
    }

    /**
     * Only entries with text and a level of 0, 16 or 128 count as scored; null entries and null
     * text return false.
     */
    public static boolean isWordScored(Paragraph wordPhoneticInfo) {
        if (wordPhoneticInfo == null || wordPhoneticInfo.text == null) {
            return false;
        }
        switch (wordPhoneticInfo.level) {
            case 0:
            case 16:
            case 128:
                return true;
            default:
                return false;
        }
    }
}
