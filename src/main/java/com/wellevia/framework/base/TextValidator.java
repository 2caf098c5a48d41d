/*
 * Rejects user-entered strings that are too weak. isInvalid runs four checks in order and fails on
 * the first that trips. Blankness and same-character checks look only at an ASCII letter-and-digit
 * copy of the input, while the length and printable checks look at the whole string.
 * hasCjkPunctuation is a separate check that isInvalid does not use.
 */
package com.wellevia.framework.base;

import android.text.TextUtils;

import com.wellevia.framework.base.ad.AdvertiseDefaults;

import java.util.HashSet;
import java.util.Set;
import java.util.regex.Pattern;

public class TextValidator {

  public static final int MIN_LENGTH = 4;//输入长度最小值
  public static final int MAX_LENGTH = 64;//输入长度最大值

  public static final String ALNUM_PATTERN_STRING = "^[a-zA-Z0-9]+$";
  public static final Pattern ALNUM_PATTERN = Pattern.compile(ALNUM_PATTERN_STRING);

  /**
   * Returns true for a weak value by delegating to isInvalid.
   */
  public static boolean isWeakPassword(String userId) {
    return isInvalid(userId);
  }

  /**
   * A null argument throws NullPointerException at the first check. For example, "aaaa!" has
   * length 5 and is printable, but its filtered form "aaaa" is one repeated character, so it is
   * invalid; "ab12" passes every check.
   */
  public static boolean isInvalid(String password) {
    //1、去除特殊符号后，验证字符串是否为空
    if (isBlankAfterFilter(password)) return true;
    //2、判断字符串长度
    if (!isLengthValid(password)) return true;
    //3、判断是否是可打印字符
    if (!isPrintableAscii(password)) return true;
    //4、判断是否为相同字符
    if (isAllSameChar(password)) return true;
    return false;
  }


  public static boolean isBlankAfterFilter(String password) {
    String filterSpecialString = filterAlnum(password);
    // The filtered text is also compared against AdvertiseDefaults.PLACEHOLDER, so input that
    // reduces to that value counts as blank.
    return TextUtils.isEmpty(filterSpecialString) || AdvertiseDefaults.PLACEHOLDER.equals(filterSpecialString);
  }

  /**
   * Symbols are ignored, so "a-a-a" counts as all the same character, while input with no letters
   * or digits returns false.
   */
  public static boolean isAllSameChar(String password) {
    char[] chars = filterAlnum(password).toCharArray();
    Set<Character> passwordSet = new HashSet<>();
    for (int i = 0; i < chars.length; i++) {
      passwordSet.add(chars[i]);
      // Returns as soon as a second distinct character appears.
      if (passwordSet.size() > 1) {
        return false;
      }
    }
    if (passwordSet.size() == 1) {
      return true;
    }
    return false;
  }

  public static boolean isLengthValid(String userId) {
    // Counts UTF-16 units of the unfiltered string, symbols included; 4 to 64 inclusive passes.
    return MIN_LENGTH <= userId.length() && userId.length() <= MAX_LENGTH;
  }

  public static String filterAlnum(String in) {
    StringBuffer outStringBuffer = new StringBuffer();
    char[] inChars = in.toCharArray();
    for (int i = 0; i < inChars.length; i++) {
      char ch = inChars[i];
      if (isAlnumChar(ch)) {
        outStringBuffer.append(ch);
      }
    }
    return outStringBuffer.toString();
  }

  public static boolean isAlnumChar(char ch) {
    // Only ASCII letters and digits match, so accented letters and full-width digits are dropped
    // by filterAlnum.
    return ALNUM_PATTERN.matcher("" + ch).find();
  }

  public static boolean isPrintableAscii(String str) {
    boolean result = true;
    char[] chars = str.toCharArray();
    for (int i = 0; i < chars.length; i++) {
      char ch = chars[i];
      // Accepts space (0x20) through tilde (0x7E) inclusive; tabs, newlines and any non-ASCII
      // character fail.
      if (ch < '\u0020' || ch > '\u007E') { //0x20~0x7E ASCII可心字符的起始位
        result = false;
        break;
      }
    }
    return result;
  }

  /**
   * 判断字符串是否包含中文字符或中文标点字符
   *
   * @param string 待检查的字符串
   * @return 包含则返回true，否则返回false
   */
  public static boolean hasCjkPunctuation(String string) {
    // Matches ideographs in U+4E00 to U+9FA5 plus the listed full-width punctuation. find() means
    // one such character anywhere is enough.
    String pattern = "[\u4e00-\u9fa5\\！\\，\\。\\（\\）\\《\\》\\“\\”\\？\\：\\；\\【\\】]";
    return Pattern.compile(pattern).matcher(string).find();
  }
}
