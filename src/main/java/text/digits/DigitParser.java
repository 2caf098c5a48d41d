/*
 * Parses digit characters into an int and finds runs of digits in text as half-open ranges {start,
 * end}, where end is one past the last digit. The gap finder combines the first-run and last-run
 * results to get the part after the first run, less one character, up to the end of the last run.
 */
package text.digits;

import android.text.TextUtils;

public class DigitParser {
    /**
     * Returns -1 for null, or when Integer.parseInt rejects the text, such as an empty array or a
     * value above Integer.MAX_VALUE; a parsed "-1" gives the same result.
     */
    public static int parseDigits(char[] digits) {
        if (digits == null) {
            return -1;
        }
        String digitsStr = String.valueOf(digits);
        try {
            return Integer.parseInt(digitsStr);
        } catch (Exception e) {
            return -1;
        }
    }

    /**
     * 查看字符串中第一个数字出现的使用范围
     *
     * @return an int array {start index, end index}, be null if no digits found
     */
    public static int[] findFirstDigitRange(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        char[] chars = text.toCharArray();
        int start = -1;
        int end = -1;
        int i = 0;
        while (i < chars.length) {
            // Character.isDigit also accepts non-ASCII decimal digits. For "ab12c3" start becomes
            // 2, the 'c' at index 4 ends the run, and the result is {2, 4}.
            if (Character.isDigit(chars[i]) && start == -1) {
                start = i;
            }
            if (!Character.isDigit(chars[i]) && i >= 1 && Character.isDigit(chars[i - 1]) && end == -1) {
                end = i;
                break;
            }
            // A run that reaches the last character ends at the text length: "x7" gives {1, 2}.
            if (Character.isDigit(chars[i]) && i == chars.length - 1 && end == -1) {
                end = i + 1;//不能等于i
            }
            i++;
        }
        if (start == -1) {
            return null;
        }

        int[] range = new int[2];
        range[0] = start;
        range[1] = end;

        if (end == -1 && start > -1) {
            //不能等于start
            range[1] = start + 1;
        }
        return range;

    }

    /**
     * 查看字符串中从第一个数字开始到最后一个数字结束的范围
     *
     * @return an int array {start index, end index}, be null if no digits found
     */
    public static int[] findLastDigitRange(String text) {
        if (TextUtils.isEmpty(text)) {
            return null;
        }

        char[] chars = text.toCharArray();
        int start = -1;
        int end = -1;
        int i = 0;
        while (i < chars.length) {
            if (Character.isDigit(chars[i]) && start == -1) {
                start = i;
            }
            // Unlike the first-run scan this keeps going, so end moves to the end of each later
            // run: "ab12c3" gives {2, 6}.
            if (!Character.isDigit(chars[i]) && i >= 1 && Character.isDigit(chars[i - 1])) {
                end = i;
            }
            if (Character.isDigit(chars[i]) && i == chars.length - 1) {
                end = i + 1;//不能等于i
            }
            i++;
        }
        if (start == -1) {
            return null;
        }

        int[] range = new int[2];
        range[0] = start;
        range[1] = end;

        if (end == -1 && start > -1) {
            //不能等于start
            range[1] = start + 1;
        }
        return range;

    }

    /**
     * 返回第一段数字之后（跳过紧随的一个字符）到最后一个数字结束的范围
     *
     * @return an int array {start index, end index}, null if there is no such range
     */
    public static int[] findGapBetweenDigits(String text) {
        int[] lastRange = findLastDigitRange(text);
        int[] firstRange = findFirstDigitRange(text);
        if (firstRange == null || lastRange == null) {
            return null;
        }
        int startFirst = lastRange[0];
        int endFirst = firstRange[0];
        int startSecond = lastRange[1];
        int endSecond = firstRange[1];

        // With a single run both ends are equal, so null is returned.
        if (startSecond <= endSecond) {
            return null;
        }

        char firstChar = text.charAt(endSecond);
        if (Character.isDigit(firstChar)) {
            return null;
        }

        // Skips the one non-digit right after the first run. "12-34" gives first {0, 2} and last
        // {0, 5}, so minStart is 3 and the result is {3, 5}; "12ab34" gives {3, 6}, which still
        // includes the 'b'.
        int minStart = endSecond + 1;
        if (minStart >= startSecond) {
            return null;
        }

        int[] range = new int[2];
        range[0] = minStart;
        range[1] = startSecond;
        return range;

    }
}
