/*
 * Builds styled text made of beforeText, then each item's text followed by its suffix, then
 * afterText. Only each item's text range carries spans: a ClickableSpan that passes the item text
 * to its callback, and a color span that also turns off the underline. Suffixes and the outer text
 * stay plain.
 */
package com.wellevia.accountsdk.utils;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;

/**
 * 拼接可替换字符串，生成SpannableStringBuilder
 */
public class LinkTextBuilder {

    /**
     * 拼接可替换字符串，生成SpannableStringBuilder
     * @param beforeText 字符串头
     * @param afterText 字符串尾
     * @param items 替换字段列表
     * @param color 替换字段前景颜色
     */
    public static SpannableStringBuilder buildLinkText(String beforeText, String afterText, List<ClickSpanItem> items, int color) {
        SpannableStringBuilder termBuilder = new SpannableStringBuilder();
        termBuilder.append(beforeText);
        // items must not be null; an empty list gives just beforeText + afterText. Example:
        // beforeText "Read " (5 chars) and item "Terms" give the span range 5 to 10, and the
        // suffix is then appended at 10.
        for (ClickSpanItem item : items) {
            int start = termBuilder.length();
            termBuilder.append(item.text);
            termBuilder.setSpan(new ClickableSpan() {
                                    @Override
                                    public void onClick(@NonNull View widget) {
                                        // A null callback leaves the text colored, but a click
                                        // does nothing.
                                        if (item.callback != null) {
                                            item.callback.onClick(item.text);
                                        }

                                    }
                                }, start, termBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // 设置可点击文本颜色
            termBuilder.setSpan(new ForegroundColorSpan(color) {
                                    @Override
                                    public void updateDrawState(@NonNull TextPaint ds) {
                                        super.updateDrawState(ds);
                                        ds.setUnderlineText(false);
                                    }
                                }, start, termBuilder.length(),
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            // Appended after both spans are set; with SPAN_EXCLUSIVE_EXCLUSIVE the spans do not
            // grow to cover it.
            termBuilder.append(item.suffix);
        }
        termBuilder.append(afterText);
        return termBuilder;
    }

}
