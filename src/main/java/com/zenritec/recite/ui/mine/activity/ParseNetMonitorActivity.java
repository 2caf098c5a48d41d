/*
 * Reads the first entry in the external cache directory whose name contains "net_monitor_log".
 * Each line is parsed as a JSON NetworkTraceBean, and the beans are grouped by id. A per-id timing
 * report is then rendered into tvContent. File reading runs in a Callable passed to
 * Observable.fromCallable, and the subscriber builds the report from the returned TreeMap, so ids
 * appear in ascending order. An error reaching the subscriber shows the throwable's text instead.
 */
package com.zenritec.recite.ui.mine.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.widget.TextView;

import text.TextBuilder2;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.monitor.NetworkTraceBean;
import com.zenritec.recite.utils.TimeUtils;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.GsonUtils;
import com.torlalin.enviornment.utils.LogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.TreeMap;
import java.util.concurrent.Callable;
import java.util.function.BiConsumer;

import io.reactivex.functions.Consumer;

import app.lifecycle.AutoDisposeUtils;

import okio.BufferedSource;
import okio.Okio;

import app.base2.BaseModel;

import io.reactivex.Observable;

import com.zenritec.recite.base.rx.RxSchedulers;

public class ParseNetMonitorActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    public TextView tvContent;

    @Override
    public int getContentViewResId() {
        return R.layout.activity_parse_net_monitor;
    }

    @Override
    public void initView(Bundle savedInstanceState) {

    }

    @Override
    public void initData() {
        // The work starts on subscription. RxSchedulers.ioToMain sets the threads, and
        // AutoDisposeUtils ties the subscription to this activity.
        Observable.fromCallable(new Callable<TreeMap<Integer, List<NetworkTraceBean<BaseModel>>>>() {
            @Override
            public TreeMap<Integer, List<NetworkTraceBean<BaseModel>>> call() throws Exception {
                File cacheDir = getExternalCacheDir();
                File logDir = null;
                // With no cache directory or no matching entry, logDir stays null and an empty map
                // is returned, which leaves tvContent untouched.
                if (cacheDir != null && cacheDir.exists()) {
                    File[] files = cacheDir.listFiles();
                    if (null != files && files.length != 0) {
                        for (int i = 0; i < files.length; i++) {
                            if (files[i].getName().contains("net_monitor_log")) {
                                logDir = files[i];
                                break;
                            }
                        }
                    }
                }
                // 根据id归类
                TreeMap<Integer, List<NetworkTraceBean<BaseModel>>> treeMap = new TreeMap<>();
                if (logDir != null) {
                    // Each line holds one JSON trace event. Reading stops at the first empty line
                    // or end of file.
                    try (BufferedSource bufferedSource = Okio.buffer(Okio.source(logDir))) {
                        String line = bufferedSource.readUtf8Line();
                        while (!TextUtils.isEmpty(line)) {
                            // A null parse result is skipped, and the loop carries on with the
                            // next line.
                            NetworkTraceBean<BaseModel> tmpNetworkTraceBean = GsonUtils.parseObject(NetworkTraceBean.class, line);
                            if (null != tmpNetworkTraceBean) {
                                // Beans with the same id end up in one list, in file order.
                                List<NetworkTraceBean<BaseModel>> lst = treeMap.get(tmpNetworkTraceBean.getId());
                                if (null == lst) {
                                    lst = new ArrayList<>();
                                    lst.add(tmpNetworkTraceBean);
                                    treeMap.put(tmpNetworkTraceBean.getId(), lst);
                                } else {
                                    lst.add(tmpNetworkTraceBean);
                                }
                            }
                            line = bufferedSource.readUtf8Line();
                        }
                    }
                }
                return treeMap;
            }
        })
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(treeMap -> {
                    //  这里获取到的map，json数据应该在一行中，而且是完整，才会被找到
                    if (!treeMap.isEmpty()) {
                        StringBuilder stringBuilder = new StringBuilder();
                        // TreeMap.forEach needs API 24; below that the builder stays empty and
                        // tvContent is set to an empty string.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            treeMap.forEach(new BiConsumer<Integer, List<NetworkTraceBean<BaseModel>>>() {
                                @Override
                                public void accept(Integer key, List<NetworkTraceBean<BaseModel>> value) {
                                    LogUtil.debug("ParseNetMonitor " + key);
                                    // Sorting by event type ascending puts any type 1 event first.
                                    // This reorders the list held in the map.
                                    Collections.sort(value, new Comparator<NetworkTraceBean<BaseModel>>() {
                                        @Override
                                        public int compare(NetworkTraceBean<BaseModel> o1, NetworkTraceBean<BaseModel> o2) {
                                            return o1.getEventType() - o2.getEventType();
                                        }
                                    });
                                    // Per-id text is built separately so the filter after the loop
                                    // can keep or drop it as a whole.
                                    StringBuilder stringBuilder1 = new StringBuilder();
                                    long startTime1 = 0;
                                    long endTime = 0;
                                    // lastTime starts at 0, so the first event's printed
                                    // difference is its raw timestamp.
                                    long lastTime = 0;
                                    String url = "url:";
                                    if (!CollectionUtils.isEmpty(value) && (value.size() > 1)) {
                                        // Only the first pair is checked: types [1, 1, 3] become
                                        // [1, 3], but [1, 3, 3] is kept as it is.
                                        if (value.get(0).getEventType() == value.get(1).getEventType()) {
                                            // 前两条事件类型相同时丢弃第一条
                                            value.remove(0);
                                        }
                                    }

                                    for (NetworkTraceBean<BaseModel> tmpNetworkTraceBean : value) {
                                        int curEventType = tmpNetworkTraceBean.getEventType();
                                        // Each type 1 event appends its "url" extra to url, so two
                                        // such events give "url:" followed by both values run
                                        // together. Its timestamp becomes startTime1.
                                        if (curEventType == 1) {
                                            url = TextBuilder2.newBuilder(url).append((String) (tmpNetworkTraceBean.getExt().get("url"))).toString();
                                            stringBuilder1.append(url);
                                            stringBuilder1.append("\n");
                                            startTime1 = tmpNetworkTraceBean.getStartTime();
                                        }
                                        // The last type 75 event in sorted order supplies endTime.
                                        // Without one, endTime stays 0 and costTime comes out
                                        // negative.
                                        if (curEventType == 75) {
                                            endTime = tmpNetworkTraceBean.getStartTime();
                                        }
                                        String eventTypeName = NetworkTraceBean.eventTypeName(curEventType);
                                        stringBuilder1.append("\t\t\t");
                                        stringBuilder1.append(eventTypeName).append("\t");
                                        stringBuilder1.append("time:");
                                        // The timestamp is formatted with the pattern
                                        // "dd:HH:mm:ss", day of month first.
                                        stringBuilder1.append(TimeUtils.formatWithPatternSafe("dd:HH:mm:ss", tmpNetworkTraceBean.getStartTime()))
                                                .append("\n");
                                        stringBuilder1.append("\t\t\t\t\t");
                                        // Each event line shows the difference from the previous
                                        // event's timestamp, labelled "starTime:" for type 1 and
                                        // "costTime:" otherwise.
                                        if (tmpNetworkTraceBean.getEventType() == 1) {
                                            stringBuilder1.append("starTime:");
                                        } else {
                                            stringBuilder1.append("costTime:");
                                        }
                                        stringBuilder1.append(tmpNetworkTraceBean.getStartTime() - lastTime).append("\n");
                                        lastTime = tmpNetworkTraceBean.getStartTime();
                                    }
                                    // Type 1 at 10000 and type 75 at 11500 give 1500. That is over
                                    // 1000, so the full event detail is kept. Type 75 at 10800
                                    // gives 800, so only the url and formatted start time are
                                    // written.
                                    long costTime = (endTime - startTime1);
//                                       过滤一下,只有大于多少时间的打印出来，才会有意义吧
                                    if (costTime > 1000) {
                                        stringBuilder.append(stringBuilder1);
                                    } else {
                                        stringBuilder.append(url).append("\n");
                                        stringBuilder.append(TextBuilder2.newBuilder("starTime: ").append(TimeUtils.formatWithPatternSafe("dd:HH:mm:ss", startTime1)).toString());
                                    }
                                    // The total line is written for every id, whichever branch was
                                    // taken.
                                    stringBuilder.append("\t\t\t").append("总耗时:" + costTime + "\t\t").append("\n");
                                    stringBuilder.append("\n");
                                }
                            });
                        }
                        tvContent.setText(stringBuilder.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // The error is logged and its text replaces the report.
                        LogUtil.debug("ParseNetMonitor error: " + throwable);
                        tvContent.setText(String.valueOf(throwable));
                    }
                });
    }


}
