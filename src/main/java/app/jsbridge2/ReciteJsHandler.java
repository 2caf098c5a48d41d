/*
 * Connects a BridgeWebView page to the app. The constructor registers seven JavaScript handler
 * names, each forwarding to one JsNoteApi method. Those methods parse the page's JSON with Gson,
 * then reply through the CallBackFunction, post an event on the default EventBus, call a listener
 * set through the setters, or open the sentence evaluation screen. Listener and remark fields are
 * read when a call arrives, so they can be set after construction. onNoteClick and getRemarks are
 * not among the registered names and run only when called directly.
 */
package app.jsbridge2;

import android.content.Context;
import android.text.TextUtils;

import app.article.RemarkSummary;
import app.config2.SpeechRecorder;
import app.event.BottomBarEvent;
import app.event.JsCallbackHolder;
import app.event.ResolveFinishEvent;
import app.event.WordRectHolder;
import app.learn.model2.FlagHolder;
import app.learn.model2.ResponseHolder;
import app.learn.model2.WordBox;
import app.learn.model2.WordBoxHolder;
import app.learn3.RASentenceItem;
import app.navigation.ActivityLauncher;

import com.github.lzyzsd.jsbridge.BridgeHandler;
import com.github.lzyzsd.jsbridge.BridgeWebView;
import com.github.lzyzsd.jsbridge.CallBackFunction;
import com.google.gson.Gson;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.UserSettings;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.StringUtils;

import eval.model.EvalModels;

import java.util.function.Consumer;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Describe：javascript 和app和交互
 */
public class ReciteJsHandler implements JsNoteApi {

    /**
     * The web view the handlers are registered on; sendSentenceAudioList also takes its Context
     * from it.
     */
    public BridgeWebView webView;

    // 点击笔记消息
    public Consumer<Integer> noteClickListener;

    // 查词返回消息
    public WordClickListener wordClickListener;

    // 笔记列表
    public List<RemarkSummary> remarks;

    /**
     * getRemarks sends whatever list is set at call time; a null or empty list means no reply.
     */
    public void setRemarks(List<RemarkSummary> remarks) {
        this.remarks = remarks;
    }

    public void setNoteClickListener(Consumer<Integer> noteClickListener) {
        this.noteClickListener = noteClickListener;
    }

    public void setWordClickListener(WordClickListener mOnWordClick) {
        this.wordClickListener = mOnWordClick;
    }

    /**
     * When set, handleWordClick passes it the raw JSON and skips posting its own WordRectHolder
     * event.
     */
    public interface WordClickListener {

        void onWordClick(String data);
    }

    /**
     * Registering here means the handlers exist as soon as the object does; the listeners and
     * remarks they use may still be null until their setters run.
     */
    public ReciteJsHandler(BridgeWebView webView) {
        this.webView = webView;
        registerHandlers();
    }

    @Override
    public void onNoteClick(String data, CallBackFunction jsCallback) {
        LogUtil.debug("SReadAppMethod onNoteClick param " + data);
        // The payload carries an order field, which the listener receives; jsCallback is never
        // answered.
        SentenceOrder sentenceOrder = GsonUtils.fromJson(data, SentenceOrder.class);
        if (noteClickListener != null) {
            noteClickListener.accept(SentenceOrder.orderOf(sentenceOrder));
        }
    }

    /**
     * Gson fills the private order field by name; orderOf is a static read of it.
     */
    public static class SentenceOrder implements Serializable {
        private int order;

        public static int orderOf(SentenceOrder sentenceOrder) {
            return sentenceOrder.order;
        }

        public int getOrder() {
            return order;
        }

        public void setOrder(int order) {
            this.order = order;
        }
    }

    /**
     * Returns the index of the first sentence whose bizId equals the params' currentBizId. It
     * returns 0 when nothing matches, when there are no sentences, or when there is no current id.
     * For bizIds [a, b, c] and current id b the result is 1; for z it is 0.
     */
    public final int findCurrentSentencePosition(EvalModels.ParamTextNZ textParam) {
        List<RASentenceItem> sentenceItems = textParam.getParams().getSentences();
        if (textParam.getParams() != null && (sentenceItems != null) && !sentenceItems.isEmpty()) {
            final String currentBizId = textParam.getParams().getCurrentBizId();
            for (int i = 0; i < sentenceItems.size(); i++) {
                RASentenceItem item = sentenceItems.get(i);
                // Entries without an id are skipped; an empty current id makes every entry skip,
                // which ends at the default 0.
                if (StringUtils.isEmpty(currentBizId) || item == null || StringUtils.isEmpty(item.getBizId())) {
                    LogUtil.debug("currentBizId: "+currentBizId);
                    LogUtil.debug("i: "+i+" item: "+item);
                    LogUtil.debug("item.getBizId(): "+(item != null ? item.getBizId() : null));
                    continue;
                }

                if (currentBizId.equals(item.getBizId())) {
                    return i;
                }
            }
        }
        return 0;
    }

    @Override
    public void onResolveFinish(String data, CallBackFunction jsCallback) {
        if (TextUtils.isEmpty(data)) {
            return;
        }
        try {
            // Any parse failure or missing params lands in the catch below, and then no event is
            // posted.
            ResponseHolder response = GsonUtils.fromJson(data, ResponseHolder.class);
            ResponseHolder.ResponseBody2 params = response.params;
            ResolveFinishEvent resolveFinishEvent = new ResolveFinishEvent();
            // Only status 1 counts as success; every other value, including 0, is reported as
            // failure.
            if (params.status == 1) {
                resolveFinishEvent.success = true;
            } else {
                resolveFinishEvent.success = false;
            }
            resolveFinishEvent.msg = params.msg;
            resolveFinishEvent.originUrl = params.origin_url;
            EventBus.getDefault().post(resolveFinishEvent);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void sendSentenceAudioList(String data, CallBackFunction jscallback) {
        LogUtil.debug("param: " + data);
        if (StringUtils.isEmpty(data)) {
            return;
        }
        EvalModels.ParamTextNZ paramTextNZ = GsonUtils.fromJson(data, EvalModels.ParamTextNZ.class);
        LogUtil.debug("paramTextNZ: " + paramTextNZ);
        LogUtil.debug("jump to EvaluateActivity");
        Context context = webView.getContext();
        // The screen opens on the sentence matching the current bizId, or on the first sentence
        // when none matches.
        int curPos = findCurrentSentencePosition(paramTextNZ);
        LogUtil.debug("curPos: " + curPos);
        // Without a Context nothing opens, and jscallback is never answered either way.
        if (context != null) {
            ActivityLauncher.openEvaluateSentence(context, 9, paramTextNZ.getParams().getFromType(), paramTextNZ.getParams(), curPos);
        }
    }

    @Override
    public void getAppVoice(String data, CallBackFunction jsCallback) {
        int type = ReciteSettings.getInstance().getPhoneticType();
        int sex = UserSettings.getInstance().getPhoneticSex();
        // The initial 2 is always overwritten. Type 2 gives 0 for sex 1 and 1 otherwise; any other
        // type gives 2 for sex 1 and 3 otherwise, so type 1 with sex 2 replies "3".
        int voiceType = 2;
        if (type == 2) {
            voiceType = sex == 1 ? 0 : 1;
        } else {
            voiceType = sex == 1 ? 2 : 3;
        }
        LogUtil.debug("type: " + type + " sex: " + sex + " voiceType: " + voiceType);
        // The page receives the value as a decimal string, not JSON.
        jsCallback.onCallBack("" + voiceType);
    }

    @Override
    public void registerHandlers() {

        // Each handler only delegates; the JavaScript names match the method names except the two
        // noted below.
        webView.registerHandler("showBottomBar", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                showBottomBar(data, function);
            }

        });

        // The page calls readingFinishToast, which maps to showReadingFinishToast.
        webView.registerHandler("readingFinishToast", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                showReadingFinishToast(data, function);
            }

        });

        webView.registerHandler("handleWordClick", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                handleWordClick(data, function);
            }

        });

        webView.registerHandler("resolveFinish", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                onResolveFinish(data, function);
            }

        });

        webView.registerHandler("sendSentenceAudioList", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                sendSentenceAudioList(data, function);
            }

        });

        // The page's getCurrentBizId maps to getCurrentBizId2.
        webView.registerHandler("getCurrentBizId", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                getCurrentBizId2(data, function);
            }

        });

        webView.registerHandler("getAppVoice", new BridgeHandler() {

            @Override
            public void handler(String data, CallBackFunction function) {
                getAppVoice(data, function);
            }

        });
    }

    @Override
    public void showReadingFinishToast(String data, CallBackFunction jsCallback) {
        // The callback travels inside the event; this method never answers it, so any reply to the
        // page depends on whoever receives the event.
        JsCallbackHolder jsCallbackHolder = new JsCallbackHolder();
        jsCallbackHolder.callback = jsCallback;
        EventBus.getDefault().post(jsCallbackHolder);
    }

    /**
     * 获取当前句子ID
     */
    @Override
    public void getCurrentBizId2(String data, CallBackFunction jsCallback) {
        String currentBizId = SpeechRecorder.getInstance().getCurrentBizId();
        LogUtil.debug("currentBizId: " + currentBizId);
        // An empty id or a null callback means the page gets no reply at all.
        if (!StringUtils.isEmpty(currentBizId) && jsCallback != null) {
            jsCallback.onCallBack(GsonUtils.toJsonSafe(new EvalModels.ParamTextNZCurBizId(currentBizId)));
        }
    }

    @Override
    public void showBottomBar(String data, CallBackFunction jsCallback) {
        BottomBarEvent event = new BottomBarEvent();
        // Defaults to hidden: empty data or a failed parse still posts an event, with show false.
        boolean show = false;
        if (!TextUtils.isEmpty(data)) {
            try {
                Gson gson = new Gson();
                FlagHolder flagHolder = gson.fromJson(data, FlagHolder.class);
                show = flagHolder.getParams();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        event.show = show;
        EventBus.getDefault().post(event);
    }

    @Override
    public void handleWordClick(String data, CallBackFunction jsCallback) {
        if (TextUtils.isEmpty(data)) {
            return;
        }

        // 外部自己处理点击事件
        if (wordClickListener != null) {
            // A set listener takes over, receiving the unparsed JSON, so no event is posted.
            wordClickListener.onWordClick(data);
            return;
        }

        // 获取元素位置信息
        try {
            Gson gson = new Gson();
            WordBoxHolder wordHolder = gson.fromJson(data, WordBoxHolder.class);
            WordBox wordBox = wordHolder.getParams();
            WordRectHolder wordRectHolder = new WordRectHolder();
            // An event is posted only when a word is present; its position and size are copied as
            // given.
            if (wordBox != null && !TextUtils.isEmpty(wordBox.getWord())) {
                wordRectHolder.setWord(wordBox.getWord());
                wordRectHolder.setHeight(wordBox.getHeight());
                wordRectHolder.setWidth(wordBox.getWidth());
                wordRectHolder.setLeft(wordBox.getLeft());
                wordRectHolder.setTop(wordBox.getTop());
                EventBus.getDefault().post(wordRectHolder);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void getRemarks(CallBackFunction jsCallback) {
        // No reply is sent when there are no remarks.
        if (CollectionUtils.isEmpty(remarks)){
            return;
        }

        // The list is wrapped under a result key, so the page receives {"result": [...]}.
        Map<String, Object> map = new HashMap<>();
        map.put("result", remarks);
        String res = GsonUtils.toJsonSafe(map);
        jsCallback.onCallBack(res);
    }
}
