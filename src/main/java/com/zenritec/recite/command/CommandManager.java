/*
 * Exchanges a share code taken from the clipboard for a URL. hasPendingShareCode reads the
 * clipboard and parseShareCode pulls out the text between the w$ and $w markers. requestUrl sends
 * that code to the server and, when a URL comes back, caches it and posts a UrlEvent on RxBus. The
 * result arrives later, so callers get true or the URL only after a response has filled url.
 * resetShareCode ends the cycle: it moves the current code into lastShareCode so the same
 * clipboard code is not requested again.
 */
package com.zenritec.recite.command;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.text.TextUtils;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.event.UrlEvent;
import app.api.ApiHolder;
import app.recite.model.FileUtils;
import com.torlalin.enviornment.rxbus.RxBus;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.LogUtil;
import app.base2.ApiResponse;

import io.reactivex.functions.Consumer;

import java.util.HashMap;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class CommandManager {

    // 匹配 "w$" 与 "$w" 之间的分享码
    private static final String SHARE_CODE_REGEX = "(?<=w\\$).+(?=\\$w)";

    /**
     * The code found by the most recent parse; requestUrl sends this value and does nothing while
     * it is empty.
     */
    private volatile String shareCode = "";
    /**
     * The cached server URL. While it is non-empty, the clipboard is not read again.
     */
    private volatile String url = "";
    /**
     * The code cleared by the last resetShareCode; a clipboard match equal to it is ignored.
     */
    private volatile String lastShareCode = "";

    /**
     * Declared volatile so the double-checked locking in getInstance never hands out a partly
     * built instance.
     */
    private static volatile CommandManager instance;

    private CommandManager() {
    }

    /**
     * The lock is taken only while no instance exists; the second null check inside it stops two
     * threads from each creating one.
     */
    public static CommandManager getInstance() {
        if (instance == null) {
            synchronized (CommandManager.class) {
                if (instance == null) {
                    instance = new CommandManager();
                }
            }
        }
        return instance;
    }

    private static void clearClipboard() {
        try {
            ClipboardManager clipboardManager = (ClipboardManager) LearnApp.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null) {
                ClipData clipData = ClipData.newPlainText("text", "");
                clipboardManager.setPrimaryClip(clipData);
                LogUtil.debug("CommandManager: clear clipboard");
            }
        } catch (Exception e) {

        }
    }

    private void parseShareCode(String clipboardContent) {
        // The pattern is compiled on every call. Because .+ is greedy, "x w$A1$w y" gives "A1",
        // but "w$A$w w$B$w" gives "A$w w$B", which runs from the first marker to the last.
        Pattern r = Pattern.compile(SHARE_CODE_REGEX);
        Matcher m = r.matcher(clipboardContent);
        // 查找符合规则的子串
        while (m.find()) {
            String s = m.group(0);
            // A match equal to the last reset code is skipped, so clipboard text that has already
            // been used does not start a new request.
            if (!TextUtils.isEmpty(lastShareCode) && lastShareCode.equals(s)) {
                break;
            }
            shareCode = s;
            requestUrl();
            // Both branches break, so only the first match is ever looked at.
            break;
        }
    }

    /**
     * Returns true only when a URL is already cached. On every other path it returns false, even
     * when it has just started a request through parseShareCode.
     */
    private boolean readShareCodeFromClipboard() {
        if (!TextUtils.isEmpty(url)) {
            return true;
        }
        try {
            ClipboardManager clipboardManager = (ClipboardManager) LearnApp.getContext()
                    .getSystemService(Context.CLIPBOARD_SERVICE);
            if (clipboardManager != null && clipboardManager.hasPrimaryClip()) {
                ClipData clipData = clipboardManager.getPrimaryClip();
                if (clipData != null) {
                    int clipCount = clipData.getItemCount();
                    StringBuilder stringBuilder = new StringBuilder();
                    CharSequence text;
                    // All clip items are joined into one string so that a code can be found in any
                    // of them.
                    for (int i = 0; i < clipCount; ++i) {
                        ClipData.Item item = clipData.getItemAt(i);
                        text = item.coerceToText(LearnApp.getContext());
                        stringBuilder.append(text);
                    }
                    String content = stringBuilder.toString();
                    // Empty clipboard text ends the check without parsing, and shareCode keeps its
                    // current value.
                    if (TextUtils.isEmpty(content)) {
                        LogUtil.debug("CommandManager: clipboard content empty");
                        LogUtil.debug("CommandManager: clipboard command " + shareCode);
                        LogUtil.debug("CommandManager: clipboard url " + url);
                        return false;
                    }
                    LogUtil.debug("CommandManager: clipboard content " + content);
                    LogUtil.debug("CommandManager: clipboard command " + shareCode);
                    LogUtil.debug("CommandManager: clipboard url " + url);
                    parseShareCode(content);

                    return false;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return false;
    }

    /**
     * Sends the current shareCode under the "shareCode" key. Callbacks run on the main thread.
     */
    private void requestUrl() {
        if (TextUtils.isEmpty(shareCode)) {
            return;
        }
        HashMap<String, Object> map = new HashMap<>();
        map.put("shareCode", shareCode);
        ApiHolder.getReciteApi().consumeCode(map).compose(RxSchedulers.ioToMain())
                .subscribe(new Consumer<ApiResponse<FileUtils>>() {
                               @Override
                               public void accept(ApiResponse<FileUtils> response) throws Exception {
                                   // A null response, null data or empty URL leaves url empty, so
                                   // a later getUrl2 call asks the server again.
                                   if (response != null && response.getData() != null) {
                                       String url = response.getData().getUrl();
                                       if (!TextUtils.isEmpty(url)) {
                                           // The local variable of the same name shadows the
                                           // field, so the outer instance is named explicitly
                                           // here.
                                           CommandManager.this.url = url;
                                           UrlEvent event = new UrlEvent();
                                           event.setUrl(CommandManager.this.url);
                                           RxBus.getDefault().post(event);
                                       }
                                   }
                               }

                           },
                        new Consumer<Throwable>() {
                            @Override
                            public void accept(Throwable t) throws Exception {
                                // Failures are only logged; url stays empty, so getUrl2 can retry
                                // with the same shareCode.
                                LogUtil.debug(t != null ? t.getMessage() : "error");
                            }
                        });
    }

    /**
     * Call this after the URL has been used. Keeping the old code in lastShareCode stops
     * parseShareCode from requesting it again while it is still on the clipboard.
     */
    public synchronized void resetShareCode() {
        lastShareCode = shareCode;

        shareCode = "";
        url = "";
    }

    /**
     * Returns the cached URL. If there is none, it starts a request with the current shareCode and
     * returns "". A new URL is delivered through UrlEvent, not through this return value.
     */
    public String getUrl2() {
        if (TextUtils.isEmpty(url)) {
            requestUrl();
            return "";
        } else {
            return url;
        }
    }

    /**
     * Returns true only when a URL is already cached.
     */
    public boolean hasPendingShareCode() {
        return readShareCodeFromClipboard();
    }
}
