/*
 * Shows a word list in a bottom sheet around a given word and pages it in both directions from the
 * server. start packs the word and a seed list into the intent. initData copies each seed entry
 * into a WordRelation and loads the list through updateWordList with type 0, which replaces the
 * data and scrolls to the word. Pulling down or up calls requestWords with firstWord or lastWord
 * as the anchor. The reply comes back through updateWordList with type -1 to add earlier words or
 * 1 to append, which keeps firstWord and lastWord at the two ends. The close button hides the
 * sheet, and the sheet callback finishes the activity once it is hidden.
 */
package com.zenritec.recite.ui.learn.detail;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;

import app.action.ActivityStarter;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.recite.model.WordRelation;
import app.recite.model.WordSimpleListResult;
import app.refresh.RefreshHeader;
import com.pwrd.baseadapter.OnRVItemClickListener;
import app.navigation.ActivityLauncher;
import app.recite.event.PageType;
import com.zenritec.recite.utils.ToastHelper;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.net.bean.DictionaryWordListResponse;
import com.zenritec.recite.net.bean.WallWordSimpleInfo;
import com.zenritec.recite.ui.learn.detail.adapter.DictionaryWordListAdapter;
import com.zenritec.recite.widget.DividerDecoration;
import com.liaoinstan.springview.widget.SpringView;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.netlib.bean.NetResponseBean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DictionaryWordListActivity extends BaseActivity {


    public BottomSheetBehavior bottomSheet;
    public DictionaryWordListAdapter adapter;

    @BindView(R.id.refresh_view)
    public SpringView refreshView;
    @BindView(R.id.rv)
    public RecyclerView mRecyclerView;
    @BindView(R.id.word_list_container)
    public LinearLayout mWordListContainer;

    public String word; //传入的单词
    public String firstWord; //当前列表的第一个单词
    /**
     * This is the last word in the adapter's list and the anchor for the next pull-up request.
     */
    public String lastWord;

    public List<WallWordSimpleInfo> wordList;

    public static void start(Context context, String word, List<WallWordSimpleInfo> listWords) {
        Intent intent = ActivityStarter.createIntent(context, DictionaryWordListActivity.class, "word", word);
        // The cast throws ClassCastException unless the list implementation is Serializable.
        // initData reads the list back with getSerializableExtra.
        intent.putExtra("word_list", (Serializable) listWords);
        context.startActivity(intent);
    }

    @Override
    public void initData() {
        word = this.getIntent().getStringExtra("word");
        // This is an unchecked cast of whatever start stored under word_list.
        wordList = (List<WallWordSimpleInfo>) this.getIntent().getSerializableExtra("word_list");
        adapter = new DictionaryWordListAdapter(mRecyclerView);
        adapter.setHighlightWord(word);
        mRecyclerView.addItemDecoration(
                new DividerDecoration(Color.parseColor("#F2F2F2"),
                        ScreenUtils2.dp2pxWithContext(this, 0.5f), ScreenUtils2.dp2pxWithContext(this, 20F), ScreenUtils2.dp2pxWithContext(this, 20F)));
        mRecyclerView.setAdapter(adapter);
        List<WordRelation> relations = new ArrayList<>();
        // Only word, character and Chinese meaning are copied into each WordRelation, which is the
        // type the adapter and later pages work with.
        for (WallWordSimpleInfo info : wordList) {
            WordRelation relation = new WordRelation();
            relation.setWord(info.getWord());
            relation.setCharacter(info.getCharacter());
            relation.setMeaningCn(info.getMeaningCn());
            relations.add(relation);
        }
        // Type 0 loads the seed list as the whole page. It is also where firstWord and lastWord
        // first get their values, which the refresh listener sends as anchors.
        updateWordList(0, relations);
        adapter.setOnRVItemClickListener(new WordItemClickListener(this));
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        bottomSheet = BottomSheetBehavior.from(mWordListContainer);
        // The post is needed so the peek height is read after the container has been laid out.
        // Read here, the height is not yet measured.
        mWordListContainer.post(new ContainerPostRunnable(this));
        bottomSheet.setBottomSheetCallback(new BottomSheetCallbackImpl(this));
        refreshView.setEnableHeader(true);// 是否启用下拉刷新功能
        refreshView.setEnableFooter(true);// 是否启用上拉加载功能
        refreshView.setHeader(new RefreshHeader(this));
        refreshView.setFooter(new RefreshHeader(this));
        refreshView.setListener(new RefreshListener(this));
    }


    @Override
    public int getContentViewResId() {
        return R.layout.activity_dictionary_word_list;
    }

    @Override
    public int getLayoutType() {
        return 1;
    }

    @OnClick(R.id.iv_btn_close)
    public void closePage() {
        // With a sheet, hiding it reaches BottomSheetCallbackImpl, which finishes the activity.
        // finish is called directly only when initView has not created the sheet.
        if (bottomSheet != null) {
            bottomSheet.setState(BottomSheetBehavior.STATE_HIDDEN);
        } else {
            finish();
        }
    }

    /**
     * This method is static and takes the activity explicitly, so the subscriber reaches the views
     * through that reference. type is echoed back into updateWordList to choose which end of the
     * list grows.
     */
    public static void requestWords(final DictionaryWordListActivity activity, final String word, final int type) {
        HashMap<String, Object> map = new HashMap<>();
        map.put("word", word);
        map.put("type", type);
        ApiHolder.getReciteApi().getDictionaryWordList(map)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<ApiResponse<WordSimpleListResult>>() {

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        // Both the error path and the reply end the spinner after 200 ms, so a
                        // failed request does not leave the header showing.
                        activity.refreshView.onFinishFreshAndLoadDelay(200);
                        ToastHelper.showMessage(activity, "网络连接异常，请检查后重试");
                    }

                    @Override
                    public void onNext(ApiResponse<WordSimpleListResult> response) {
                        super.onNext(response);
                        activity.refreshView.onFinishFreshAndLoadDelay(200);
                        // A null or non-OK reply leaves the list as it is and shows the server
                        // message only when there is one.
                        if (response == null || !response.isStatusOK()) {
                            if (response != null && !TextUtils.isEmpty(response.getMsg())) {
                                ToastHelper.showMessage(activity, response.getMsg());
                            }
                            return;
                        }
                        activity.updateWordList(type, response.getData().getWordSimpleList());
                    }
                });
    }

    /**
     * Any type other than 0, -1 or 1 is ignored. For type 0, listWords must be non-empty
     * because get(0) and get(size - 1) are read; an empty list for -1 or 1 is ignored.
     */
    public final void updateWordList(int type, List<WordRelation> listWords) {
        if (type != 0 && listWords.isEmpty()) {
            return;
        }
        if (type == 0) {
            // The loop finds the first entry equal to word, and position stays 0 if none matches.
            // For example, with [a, b, c, d] and word c, position is 2 and the list scrolls to 1.
            // With word b, position is 1 and the list also scrolls to 1.
            int position = 0;
            int size = listWords.size();
            for (int i = 0; i < size; i++) {
                String itemWord = listWords.get(i).getWord();
                if (word.equals(itemWord)) {
                    position = i;
                    break;
                }
            }
            firstWord = listWords.get(0).getWord();
            lastWord = listWords.get(listWords.size() - 1).getWord();
            adapter.setData(listWords);
            // 目标单词不在前两位时，上方多留出一项
            if (position > 1) {
                mRecyclerView.scrollToPosition(position - 1);
            } else {
                mRecyclerView.scrollToPosition(position);
            }
        } else if (type == -1) {
            // The words before the old first entry go through addNewData, and the new first entry
            // becomes the next pull-down anchor. Scrolling to listWords.size() - 1 lands on the
            // last added item, just above the previous first; for example, 10 added words scroll
            // to index 9.
            firstWord = listWords.get(0).getWord();
            adapter.addNewData(listWords);
            mRecyclerView.scrollToPosition(listWords.size() - 1);
        } else if (type == 1) {
            lastWord = listWords.get(listWords.size() - 1).getWord();
            // The size is read before appending, so it is the index of the first new item. For
            // example, with 20 items and 5 appended, the list scrolls to 20.
            int startPos = adapter.getData().size();
            adapter.addMoreData(listWords);
            mRecyclerView.scrollToPosition(startPos);
        }
    }

    /** Opens the tapped word's learning page (as DictionaryWordListDialogFragment does). */
    static class WordItemClickListener implements OnRVItemClickListener {
        final DictionaryWordListActivity activity;

        WordItemClickListener(DictionaryWordListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRVItemClick(ViewGroup parent, View itemView, int position) {
            // The word is looked up through the adapter at tap time, so it matches the current
            // list even after pages have been added.
            ActivityLauncher.openWordLearningBelong(activity, activity.adapter.getItem(position).getWord(), "", 3, PageType.PAGE_DICTIONARY_DETAIL.code);
        }
    }

    /** Once the container is measured, the sheet peeks at its full height. */
    static class ContainerPostRunnable implements Runnable {
        final DictionaryWordListActivity activity;

        ContainerPostRunnable(DictionaryWordListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void run() {
            activity.bottomSheet.setPeekHeight(activity.mWordListContainer.getHeight());
        }
    }

    /** A hidden sheet closes the page (closePage only hides it). */
    static class BottomSheetCallbackImpl extends BottomSheetBehavior.BottomSheetCallback {
        final DictionaryWordListActivity activity;

        BottomSheetCallbackImpl(DictionaryWordListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onStateChanged(View bottomSheet, int newState) {
            // Only STATE_HIDDEN is handled, so collapsing or expanding keeps the page open. Any
            // route to the hidden state, including closePage, ends the activity.
            if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                activity.finish();
            }
        }

        @Override
        public void onSlide(View bottomSheet, float slideOffset) {
        }
    }

    /** Pull down loads the words before firstWord (type -1), pull up those after lastWord (type 1). */
    static class RefreshListener implements SpringView.OnFreshListener {
        final DictionaryWordListActivity activity;

        RefreshListener(DictionaryWordListActivity activity) {
            this.activity = activity;
        }

        @Override
        public void onRefresh() {
            // firstWord is set by the type 0 load in initData, before any refresh can start.
            requestWords(activity, activity.firstWord, -1);
        }

        @Override
        public void onLoadmore() {
            requestWords(activity, activity.lastWord, 1);
        }
    }

}
