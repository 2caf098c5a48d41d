/*
 * Log interceptor that hides the command word in messages at level 4 and above. It finds text of
 * the form cmd: followed by word characters and dots, XORs that word's bytes with 0x6e and writes
 * it back Base64-encoded. Lower levels and empty messages pass through unchanged.
 */
package com.mi.drariro.sdk.dispatch;

import android.util.Base64;

import androidx.annotation.Nullable;

import com.mi.drariro.log.interceptor.Interceptor;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 日志拦截器，掩饰cmd信息
 */
public class CommandMaskInterceptor implements Interceptor {

    public CommandMaskInterceptor(final byte aByte){
    }

    @Nullable
    @Override
    public String intercept(final int level, final int pid, final String threadName, final String tag,
                            @Nullable final String msg) {

        if (level < 4) {
            return msg;
        }

        if (msg == null || msg.length() == 0) {
            return msg;
        }

        // Only the first match supplies the value; replaceAll below writes that same masked value
        // over every match.
        Matcher m = Pattern.compile("cmd:[\\w.]*").matcher(msg);
        String keyword = null;
        if (m.find()) {
            keyword = m.group();
        }

        //cmd字段为空，则不需要拦截
        if (keyword == null || keyword.length() == 0) {
            return msg;
        }

        // Strips the 4-character cmd: prefix; if nothing follows it, the message keeps a bare
        // cmd:.
        keyword = keyword.substring(4);
        byte[] source = keyword.getBytes();
        byte[] target = new byte[source.length];

        //按字节异或以隐藏命令字
        for (int i = 0; i < source.length; i++) {
            target[i] = (byte) (0x6e ^ source[i]);
        }

        return msg.replaceAll("cmd:[\\w.]*", "cmd:" + (target.length == 0 ? "" : Base64.encodeToString(target, Base64.NO_WRAP)));
    }

}
