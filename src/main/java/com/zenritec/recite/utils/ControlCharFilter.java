/*
 * Removes every character that isEmojiCharacter flags from incoming text and rebuilds the rest in
 * order. Returning null tells the framework to accept the input unchanged, which happens when
 * nothing was removed.
 */
package com.zenritec.recite.utils;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * 过滤输入中的表情符号和控制字符
 */
public class ControlCharFilter implements InputFilter {

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = "";
        if(source != null && source.length() > 1){
            int count = source.length();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < count; i++) {
                char c = source.charAt(i);
                if (!isEmojiCharacter(c))
                    sb.append(c);
            }
            result = sb.toString();
        }else if(source.length() == 1){
            if (!isEmojiCharacter(source.charAt(0))){
                result = source.toString();
            }
        }

        // Equal lengths mean nothing was dropped. For example, "ab" passes through as null, while
        // "a\nb" is replaced by "ab".
        if (result.length() == source.length()) {
            return null;
        }
        return result;
    }

    public final boolean isEmojiCharacter(char c) {
        return (c != '\0') && (c != '\t') && (c != '\r') && (c < ' ' || c >= '\u2639')
                && (c <= '\u263b' || c > '\ud7ff')
                && (c < '\ue000' || c > '\ufffd' || c == '\ufe0f');
    }
}
