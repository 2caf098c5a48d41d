/*
 * Works out the install channel and passes it to the DfgaPlatform SDK. loadChannel is the entry
 * point. It first looks once for a clipboard code that starts with CLIPBOARD_PREFIX. If it finds
 * one, it sends the code to the server and applies the channel only after the server answers with
 * a non-empty value. Otherwise it applies the channel straight away. getChannel prefers the
 * channel stored in AppSettings and falls back to the one Walle reads from the package. The
 * clipboard-read flag in AppSettings is what stops the clipboard from being read a second time.
 */
package com.zenritec.recite.channel;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import app.api.ApiHolder;
import app.recite.model.TextPayload;
import com.zenritec.recite.net.bean.ChannelRequest;
import com.zenritec.recite.utils.AppSettings;
import com.meituan.android.walle.WalleChannelReader;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.base2.ApiResponse;
import com.wellevia.dfga.sdk.app.DfgaPlatform;

public class ChannelManager {

    /**
     * Clipboard text counts as a channel code only when it begins with this marker. The whole
     * clipboard text, marker included, is kept and sent to the server, not just the part after it.
     */
    public static final String CLIPBOARD_PREFIX = "#wmwcw#";

    // 清掉剪切板，防重复用
    private static void clearClipboard() {
        // An empty plain-text clip replaces the code, so a later read finds nothing to reuse. Any
        // failure is ignored so that clipboard trouble never stops the channel flow.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) LearnApp.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData clipData = ClipData.newPlainText("text", "");
                clipboardManager.setPrimaryClip(clipData);
            }
        } catch (Exception e) {

        }
    }

    /**
     * Returns the stored channel when it is non-empty, otherwise the channel read from the
     * package. It returns "" when both are empty or when an exception is thrown before any value
     * is set. For example, with stored "" and a package channel "abc", the result is "abc".
     */
    public static String getChannel() {
        String realChannel = "";
        try {
            // 先读取存储的渠道号
            String channel = AppSettings.getInstance().getChannel();
            if (!TextUtils.isEmpty(channel)) {
                realChannel = channel;
            }
            // 如果没有，再读真实渠道号
            if (TextUtils.isEmpty(channel)) {
                // The second argument is the default that Walle returns when the package carries
                // no channel, so this gives "" rather than null in that case.
                channel = WalleChannelReader.getChannel(LearnApp.getContext(), "");
                realChannel = channel;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return realChannel;
    }

    /**
     * 读取剪切板，读取内容
     */
    public static String readClipboardText() {
        // Joins the text of every clip item in order; for example, items "ab" and "cd" give
        // "abcd". coerceToText turns non-text items such as URIs into text. Returns "" when there
        // is no clipboard service, no primary clip, or an exception.
        try {
            ClipboardManager clipboardManager = (ClipboardManager) LearnApp.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    int clipCount = clipData.getItemCount();
                    StringBuilder stringBuilder = new StringBuilder();
                    CharSequence text;
                    for (int i = 0; i < clipCount; ++i) {
                        ClipData.Item item = clipData.getItemAt(i);
                        text = item.coerceToText(LearnApp.getContext());
                        stringBuilder.append(text);
                    }
                    return stringBuilder.toString();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    // 查找剪切板中是否存在渠道号，如果存在，更新渠道号,并且填充渠道到预存里
    public static String getClipboardChannel() {
        // The first call reads the clipboard and returns its full text when it carries the prefix.
        // Any call after the read flag is set returns at most the stored channel. Otherwise it
        // returns "".
        try {
            // 防重复用
            if (AppSettings.getInstance().isClipboardRead()) {
                // Only a clipboard code still waiting for the server is sent again.
                String stored = AppSettings.getInstance().getChannel();
                return stored.startsWith(CLIPBOARD_PREFIX) ? stored : "";
            }
            String content = readClipboardText();
            //标记已读取过剪切板
            AppSettings.getInstance().setClipboardRead(true);
            if (!TextUtils.isEmpty(content) && content.startsWith(CLIPBOARD_PREFIX)) {
                // The code is held as a temporary channel until the server resolves it; the
                // success path in loadChannel sets it back to "".
                AppSettings.getInstance().setTempChannel(content);
                // The clipboard is cleared only after the code has been saved, so the code is not
                // lost if clearing fails.
                clearClipboard();
                return content;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return "";
    }

    /**
     * With no clipboard code the channel is applied at once. With a code, applyChannel runs only
     * from a successful response; on an error or an empty c it is not called on this path.
     */
    public static void loadChannel() {
        String channel = getClipboardChannel();
        if (TextUtils.isEmpty(channel)) {
            applyChannel();
        } else {
            ChannelRequest channelRequest = new ChannelRequest();
            channelRequest.setT(channel);
            // The request runs on the IO scheduler and the subscriber callbacks run on the main
            // thread.
            ApiHolder.getUserApi().getChannelInfo(channelRequest.build()).compose(RxSchedulers.ioToMain())
                    .subscribe(new DefaultSubscriber<ApiResponse<TextPayload>>() {
                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            e.printStackTrace();
                        }

                        @Override
                        public void onNext(ApiResponse<TextPayload> result) {
                            super.onNext(result);
                            if (result.isStatusOK() && result.getData() != null
                                    && !TextUtils.isEmpty(result.getData().c)) {
                                // The server channel is saved and the temporary code removed
                                // before applyChannel reads the channel through getChannel.
                                AppSettings.getInstance().setRealChannel(result.getData().c);
                                //移除临时渠道
                                AppSettings.getInstance().setTempChannel("");
                                applyChannel();
                            }
                        }
                    });
        }
    }

    /**
     * The SDK is called only when getChannel returns a non-empty value; an empty channel leaves
     * the SDK as it is.
     */
    public static void applyChannel() {
        String channel = getChannel();
        if (!TextUtils.isEmpty(channel)) {
            //sdk设置渠道
            DfgaPlatform.getInstance().setChannelName(channel);
        }
    }

}
