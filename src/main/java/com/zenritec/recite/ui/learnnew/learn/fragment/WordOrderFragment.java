/*
 * Shows the dictionary word-order list for the word on the current card. A word reaches
 * loadWordInfo in three ways: from WordCardViewModel's wordInfoLiveData, from
 * ParentSimpleCardViewModel when the fragment resumes, or from a refresh click. loadWordInfo
 * resets the per-word state, cancels any earlier request and starts a new one. handleWordList or
 * handleWordListError then switches the StatusLayout between the list, the empty view and the
 * error view. Both handlers report whether the word-order tab has content back into
 * WordCardViewModel.wordStatusLiveData. In simple-card mode the ad is hidden and never reported,
 * the source-tag footer is not shown, and learn mode 1 selects the dark palette.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment;

import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.course.extensions.TextViewKt;
import com.zenritec.recite.course.extensions.ViewKt;
import com.zenritec.recite.ui.learn.detail.DictionaryWordListDialogFragment;
import com.zenritec.recite.ui.learn.widge.MeaningCardEquityAdLayout;
import com.zenritec.recite.ui.learnnew.learn.adapter.WordOrderAdapter;
import com.zenritec.recite.ui.learnnew.learn.fragment.simplecard.SimpleCardTabFrag;
import com.zenritec.recite.ui.learnnew.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.EmptySimpleCardBottomView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.widget.DividerDecoration;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.WordRelation;
import app.recite.model.WordSimpleListResult;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import ui.summary.TextStyleHelper;

import app.model2.WordDetailTab;
import app.model2.DicWordInfo;
import app.model2.SourceTag;
import app.model2.MeaningCardTabEvent;

import app.base2.ApiResponse;

import app.question.PlanWord;

import app.api.ApiHolder;

import com.zenritec.recite.base.rx.RxSchedulers;

import app.navigation.ActivityLauncher;

import app.analytics.TrackingHelper;
import throttle.ClickThrottle;

public class WordOrderFragment extends SimpleCardTabFrag {

    @BindView(R.id.example_recycler)
    public RecyclerView recyclerView;
    /**
     * Copied from parentViewModel in initView and never changed afterwards. It drives the theme
     * choice, ad visibility, which footer the adapter gets and the adapter's own styling.
     */
    public boolean fromSimpleCard;
    public ParentSimpleCardViewModel parentViewModel;

    @BindView(R.id.order_ad_layout)
    public MeaningCardEquityAdLayout orderAdLayout;


    public WordOrderAdapter wordOrderAdapter;
    public WordFromTagFooterView footerView;
    public WordCardViewModel wordCardViewModel;
    public EmptySimpleCardBottomView emptyFooterView;

    // 已展示标志位
    public boolean adShown = false;

    /**
     * An empty list handed to the adapter at construction. Fetched results are passed later
     * through setList and are not added to this list.
     */
    public List<WordRelation> wordList = new ArrayList<>();

    public LinearLayoutManager layoutManager;


    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    public TextView emptyTipView;
    public TextView refreshView;

    /**
     * The word last loaded from onResume. onResume compares it with equals so that returning to
     * the same word does not fire another request.
     */
    public DicWordInfo lastWordInfo;


    @BindView(R.id.scroll_view)
    public NestedScrollView headerScrollView;


    /**
     * Chooses the text colour, drawable and background of the search and more buttons from the
     * simple-card flag and the dark-mode flag.
     */
    public TextStyleHelper styleHelper = new TextStyleHelper();

    @BindView(R.id.btn_more_order)
    public TextView btnMore;
    @BindView(R.id.btn_search)
    public TextView btnSearch;
    public TextView errorTipView;
    /**
     * Set at the start of every loadWordInfo. btnClick, showWordListDialog and updateTabState
     * dereference it, so they assume a word has already been loaded.
     */
    public PlanWord currentWord;


    /**
     * Built lazily on the first "more" click and reused after that. loadWordInfo clears it so that
     * a new word gets a dialog built from its own list.
     */
    public DictionaryWordListDialogFragment wordListDialog;


    /**
     * 当前单词词序列表
     */
    public List<WordRelation> currentWordList = new ArrayList<>();

    public static WordOrderFragment newInstance() {
        WordOrderFragment fragment = new WordOrderFragment();
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_word_order_recyclerview;
    }

    @OnClick({R.id.btn_more_order, R.id.btn_search})
    public void btnClick(View v) {
        int id = v.getId();
        // Both buttons share this handler and are told apart by view id.
        if (id == R.id.btn_more_order) {
            //更多词序
            showWordListDialog();
        } else if (id == R.id.btn_search) {
            //点击查单词
            TrackingHelper.trackEvent("dicList_search_click",
                            "word", currentWord.getWord());
            ActivityLauncher.openSearchWord(getBaseActivity());
        }

    }

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        footerView = new WordFromTagFooterView(getContext());

        // The empty footer is only created when a context exists. The adapter is given it further
        // down only if it is non-null.
        if (getContext() != null) {
            emptyFooterView = new EmptySimpleCardBottomView(getContext());
        }
        // The cast requires the host activity to be a BaseActivity. The ViewModel is
        // activity-scoped, so it is shared with the other tabs of the card.
        parentViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(ParentSimpleCardViewModel.class);
        fromSimpleCard = parentViewModel.isFromSimpleCard();

        // Must run before applyDarkTheme or applyLightTheme, because those recolour emptyTipView,
        // refreshView and errorTipView, which are created here.
        initStatusViews();

        //简卡模式下隐藏广告
        if (fromSimpleCard) {
            ViewKt.setVisible(orderAdLayout, false);
        }


        // The dark palette needs both learn mode 1 and simple-card mode. For example, mode 1
        // outside simple-card mode still gets the light palette.
        if (ReciteSettings.getInstance().getLearnMode() == 1 && fromSimpleCard) {
            applyDarkTheme();
        } else {
            applyLightTheme();
        }
        TextViewKt.setTextColorRes(btnSearch, styleHelper.getSearchTextColor(fromSimpleCard, ReciteSettings.getInstance().getLearnMode() == 1));
        TextViewKt.setDrawableStart(btnSearch, styleHelper.getSearchDrawable(fromSimpleCard, ReciteSettings.getInstance().getLearnMode() == 1), 4.5F);
        ViewKt.setBg(btnSearch, styleHelper.getSearchBackground(fromSimpleCard, ReciteSettings.getInstance().getLearnMode() == 1));

        TextViewKt.setTextColorRes(btnMore, styleHelper.getMoreTextColor(fromSimpleCard, ReciteSettings.getInstance().getLearnMode() == 1, false));
        TextViewKt.setDrawableEnd(btnMore, styleHelper.getMoreDrawable(fromSimpleCard, ReciteSettings.getInstance().getLearnMode() == 1), 0f);



		// A decoration built with arguments 0 and 16dp converted to pixels.
		DividerDecoration decoration = new DividerDecoration(0, ScreenUtils2.dp2px(16.0F));
        recyclerView.addItemDecoration(decoration);
        layoutManager = new LinearLayoutManager(getContext());
        recyclerView.setLayoutManager(layoutManager);
        wordOrderAdapter = new WordOrderAdapter(wordList, this, fromSimpleCard);
        recyclerView.setAdapter(wordOrderAdapter);
        // In simple-card mode the empty footer is used. Outside it, observeFooterTag sets the
        // source-tag footer.
        if (fromSimpleCard && emptyFooterView != null) {
            wordOrderAdapter.setFooterView(emptyFooterView);
        }


        wordCardViewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        // Registered with the fragment itself as lifecycle owner, not its view. Any new word
        // posted to the shared ViewModel triggers a full reload.
        wordCardViewModel.wordInfoLiveData.observe(this, new Observer<DicWordInfo>() {
            @Override
            public void onChanged(DicWordInfo wordInfoBean) {
                //更新tab初始化状态
                Log.d("ERER====", "onChanged: " + wordInfoBean.getBaseWord().getWord());
                loadWordInfo(wordInfoBean);
            }
        });


        // This observer only logs. Any exception thrown while registering it, such as
        // getViewLifecycleOwner failing when no view exists, is printed and ignored.
        try {
            parentViewModel.getWordInfoBean().observe(getViewLifecycleOwner(), new Observer<DicWordInfo>() {
                @Override
                public void onChanged(DicWordInfo wordInfoBean) {
                    Log.d("ERER====1", "onChanged: " + wordInfoBean.getBaseWord().getWord());
                }
            });

        } catch (Exception e) {
            e.printStackTrace();
        }
    }


    public final void initStatusViews() {
        // The transparent background lets the card behind show through. Each custom view is
        // inflated with no parent and handed to the StatusLayout.
        statusLayout.setBgColor(Color.parseColor("#00000000"));
        View loadingView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_loading_status, null, false);
        View emptyView = LayoutInflater.from(getContext()).inflate(R.layout.layout_collins_empty_status, null, false);
        View errorView = LayoutInflater.from(getContext()).inflate(R.layout.layout_inspiration_error_status, null, false);
        emptyTipView = emptyView.findViewById(R.id.tv_no_collins_meaning);
        emptyTipView.setText("暂时还没有词序");
        refreshView = errorView.findViewById(R.id.tv_inspiration_refresh);
        errorTipView = errorView.findViewById(R.id.inspiration_error_tip);
        // Refresh reloads whatever word the parent ViewModel currently holds, not the last word
        // this fragment requested.
        refreshView.setOnClickListener(v -> onRefreshClick(v));
        statusLayout.setCustomLoadingView(loadingView);
        statusLayout.setCustomEmptyView(emptyView);
        statusLayout.setCustomErrorView(errorView);
        statusLayout.setBackViewVisibility(View.GONE);
    }

    private void onRefreshClick(View v) {
        // Does nothing when the parent ViewModel has no word yet.
        if (parentViewModel.getWordInfoBeanContent() != null) {
            loadWordInfo(parentViewModel.getWordInfoBeanContent());
        }
    }

    /**
     * Ignores null. Otherwise it resets the dialog, the list and the ad flag before anything else,
     * so nothing from the previous word carries over.
     */
    public void loadWordInfo(DicWordInfo mWordInfoBean) {
        if (mWordInfoBean == null) {
            return;
        }
        wordListDialog = null;
        currentWordList = new ArrayList<>();
        adShown = false;
        updateCurrentWord(mWordInfoBean);
        // Tells the adapter which word to treat as selected before the new list arrives.
        wordOrderAdapter.setSelectedWord(currentWord.getWord());

        // Re-registers the footer observer each time a word loads.
        observeFooterTag();

        HashMap<String, Object> requestParam = new HashMap<>();
        requestParam.put("word", currentWord.getWord());
        // Disposes an unfinished earlier request, so a slow response for the previous word cannot
        // overwrite this word's list.
        if (this.requestDisposable != null && !requestDisposable.isDisposed()) {
            this.requestDisposable.dispose();
        }

        // The request is composed with RxSchedulers.ioToMain. Success goes to handleWordList and
        // errors go to handleWordListError.
        requestDisposable = ApiHolder.getReciteApi().getShortDictionaryWordList(requestParam)
                .compose(RxSchedulers.ioToMain())
                .subscribe(response -> handleWordList(response),
                        error -> handleWordListError(error));
    }

    public Disposable requestDisposable;

    /**
     * A status-OK response with null data or an empty list leaves currentWordList empty and shows
     * the empty view with the header hidden. A non-empty list shows the header and hides the
     * status overlay. Any other status shows the error view.
     */
    private void handleWordList(ApiResponse response) throws Exception {
        if (response.isStatusOK()) {
            // 不沿用上一个单词的词序
            currentWordList = new ArrayList<>();
            WordSimpleListResult listResult = (WordSimpleListResult) response.getData();
            if (listResult != null) {
                List<WordRelation> wordSimpleList = listResult.getWordSimpleList();
                if (!CollectionUtils.isEmpty(wordSimpleList)) {
                    currentWordList = wordSimpleList;
                }
            }
            wordOrderAdapter.setList(currentWordList);
            if (CollectionUtils.isEmpty(currentWordList)) {
                statusLayout.showEmpty();
                ViewKt.setInvisible(headerScrollView, true);
            } else {
                ViewKt.setInvisible(headerScrollView, false);
                statusLayout.hide();
            }
            // Tab content is true only when the list is non-empty. For example, an OK response
            // with no entries reports false.
            updateTabState(!CollectionUtils.isEmpty(currentWordList));

        } else {
            ViewKt.setInvisible(headerScrollView, true);
            statusLayout.showError();
            updateTabState(false);

        }
    }

    /**
     * A thrown failure is treated the same as a non-OK status: the header is hidden, the error
     * view is shown and the tab is marked as having no content.
     */
    private void handleWordListError(Throwable error) throws Exception {
        ViewKt.setInvisible(headerScrollView, true);
        statusLayout.showError();
        updateTabState(false);

    }

    public final void showWordListDialog() {

        // Repeated clicks inside the throttle interval are ignored.
        if (ClickThrottle.isWithinInterval()) {
            return;
        }

        // Nothing opens when the current word has no word-order entries, including before the
        // first response arrives.
        if (CollectionUtils.isEmpty(currentWordList)) {
            return;
        }
        if (wordListDialog == null) {
            wordListDialog = DictionaryWordListDialogFragment.newInstance(currentWord.getWord(), currentWordList);
        }

        wordListDialog.show(getChildFragmentManager(), "dictionaryWordList");
    }


    /**
     * tab切换 类似黑夜模式，刷新ui
     */
    @Override
    public void applyDarkTheme() {
        // Only recolours the status views. The search and more buttons are styled separately in
        // initView.
        emptyTipView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));
        refreshView.setTextColor(ResourceUtils.getColor(R.color.white));
        refreshView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg_dark));
        ViewUtils.setCompoundDrawablesSafe(refreshView, null, null, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh_dark), null);
        errorTipView.setTextColor(ResourceUtils.getColor(R.color.color_99ffffff));

    }

    @Override
    public void applyLightTheme() {
        emptyTipView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
        refreshView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv6));
        refreshView.setBackground(ResourceUtils.getDrawable(R.drawable.simple_card_inspiration_input_bg));
        ViewUtils.setCompoundDrawablesSafe(refreshView, null, null, ResourceUtils.getDrawable(R.drawable.simple_cad_inspiration_refresh), null);
        errorTipView.setTextColor(ResourceUtils.getColor(R.color.color_text_grey_lv5));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Cancels an in-flight request so its callbacks cannot touch views after the fragment is
        // destroyed.
        if (this.requestDisposable != null && !requestDisposable.isDisposed()) {
            this.requestDisposable.dispose();
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the parent holds a word and either nothing has been loaded yet or that
        // word differs by equals from lastWordInfo.
        if (parentViewModel.getWordInfoBeanContent() != null) {
            if (lastWordInfo == null) {
                lastWordInfo = parentViewModel.getWordInfoBeanContent();
                loadWordInfo(lastWordInfo);
            } else {
                //单词变化
                if (!lastWordInfo.equals(parentViewModel.getWordInfoBeanContent())) {
                    lastWordInfo = parentViewModel.getWordInfoBeanContent();
                    loadWordInfo(lastWordInfo);
                }
            }
        }
    }

    /**
     * fragment可见时上报广告展示
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Runs every time the page becomes visible. showAdOnce limits reporting to once per loaded
        // word, because loadWordInfo resets adShown.
        if (isVisibleToUser) {
            showAdOnce();
        }
    }

    public final void showAdOnce() {
        // orderAdLayout is null before binding and after unbind, so a visibility call in those
        // windows is skipped.
        if (adShown || orderAdLayout == null) {
            return;
        }
        // The flag is set before the simple-card check. In simple-card mode the ad therefore
        // counts as shown without being reported.
        adShown = true;
        //简卡模式下，不展示广告
        if (fromSimpleCard) {
            return;
        }
        orderAdLayout.reportSaleEntryShow();
    }

    public void observeFooterTag() {
        //来源注释
        wordCardViewModel.tabLiveData.removeObservers(this);
        wordCardViewModel.tabLiveData.observe(this, new Observer<SourceTag>() {
            @Override
            public void onChanged(SourceTag wordFromTag) {
                //简卡模式外展示来源注释
                if (!fromSimpleCard) {
                    footerView.setFromTag(wordFromTag.getFrom(), wordFromTag.getTag());
                    wordOrderAdapter.setFooterView(footerView);
                }
            }
        });
    }


    /**
     * Skips the update when no tab event exists or when the event belongs to a different word, for
     * example a late response arriving after the user moved on. Otherwise it stores hasContent
     * under the WordOrder tab type and re-sets the same event, which notifies observers.
     */
    public final void updateTabState(boolean hasContent) {

        MeaningCardTabEvent tabEvent = wordCardViewModel.wordStatusLiveData.getValue();
        if (null == tabEvent) {
            return;
        }
        if (!currentWord.getWord().equals(tabEvent.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = tabEvent.getMap();
        //更新Tab 数据
        map.put(WordDetailTab.WordOrder.getTabType(), hasContent);
        tabEvent.setMap(map);
        // LiveData.setValue must run on the main thread. Both callers are Rx result handlers
        // composed with ioToMain.
        wordCardViewModel.wordStatusLiveData.setValue(tabEvent);
    }

    public final void updateCurrentWord(DicWordInfo mWordInfoBean) {
        currentWord = mWordInfoBean.getBaseWord();
    }
}
