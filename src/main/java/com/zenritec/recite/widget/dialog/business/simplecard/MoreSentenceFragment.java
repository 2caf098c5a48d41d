/*
 * Shows the example sentences of one word inside a card page. initView reads the word, meaning,
 * example id and filter flag from the arguments that newInstance built. initFilterState then
 * decides whether the filtered list is wanted, updateSwitchVisibility shows the switch, and
 * fetchSentences requests the list. The response is flattened into meaning headers, each followed
 * by its examples, and handed to MoreSentenceRecyclerView; otherwise statusLayout shows an empty
 * or error state. Picking a popup option updates filterSelected, saves it in ReciteSettings and
 * fetches again without the loading view, so filterSelected and switchState must be settled before
 * the first fetch.
 */
package com.zenritec.recite.widget.dialog.business.simplecard;

import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learnnew.question.api.ExampleSwitch;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.extensions.WordKt;
import com.zenritec.recite.widget.StatusLayout;
import com.torlalin.enviornment.utils.CollectionUtils;

import app.analytics.TrackingHelper;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.question.PlanWord;
import app.recite.model.WordContentInfo;
import app.recite.model.WordMeanGroup;

import io.reactivex.disposables.Disposable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import kotlin.Unit;

import io.reactivex.functions.Consumer;

import app.common.Copyable;
import common.WordSwitchPopup;

import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;

/**
 * @className MoreSentenceFragment
 * @description 单词卡片-更多例句
 */
public class MoreSentenceFragment extends BaseFragment {
    public PlanWord word;
    public String meaning;
    /**
     * Stays -1 only until initView runs; from then on it holds the id from the arguments, which
     * the list uses to choose the row it scrolls to.
     */
    public int exampleId = -1;
    public boolean darkMode = false;
    public boolean showFilter = true;
    public final String allSentenceLabel = "全部例句";
    public final String noSentenceLabel = "该单词暂无例句";
    public final String noQuestionLabel = "单词无相应真题例句";

    /**
     * Whether the request asks for the filtered sentences; it is sent as the third argument of
     * getMoreSentence and is set by initFilterState and by the switch popup.
     */
    public boolean filterSelected = false;
    /**
     * first becomes true once a switch with the word's tag id is found, and second is that switch,
     * whose title names the filtered option; the default pairs false with an empty ExampleSwitch,
     * so the switch stays hidden.
     */
    public Pair<Boolean, ExampleSwitch> switchState = new Pair<>(false, new ExampleSwitch());

    /**
     * Puts every input into the arguments Bundle so it survives fragment recreation; initView
     * reads each value back under the same key.
     */
    public static MoreSentenceFragment newInstance(PlanWord word, String meaning, int exampleId, boolean needFilter) {
        MoreSentenceFragment fragment = new MoreSentenceFragment();
        Bundle args = new Bundle();
        args.putSerializable("key_word", word);
        args.putSerializable("key_meaning", meaning);
        args.putInt("key_example_id", exampleId);
        args.putBoolean("show_filter", needFilter);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getRootViewResource() {
        return R.layout.more_sentence;
    }


    @BindView(R.id.recycler_view)
    public MoreSentenceRecyclerView recyclerView;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.tv_desc)
    public TextView tvDesc;
    @BindView(R.id.tv_switch)
    public TextView tvSwitch;
    @BindView(R.id.iv_look_all_sentence)
    public ImageView ivLookAllSentence;

    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle arguments = getArguments();
        Serializable serializable = arguments.getSerializable("key_word");
        meaning = arguments.getString("key_meaning");
        exampleId = arguments.getInt("key_example_id");
        showFilter = arguments.getBoolean("show_filter");
        // If the word argument is missing or is not a PlanWord, no view is set up and nothing is
        // fetched.
        if (serializable instanceof PlanWord) {
            word = (PlanWord) serializable;
            statusLayout.setBackViewVisibility(View.GONE);
            statusLayout.setBgColor(Color.TRANSPARENT);
            statusLayout.setForceDark(darkMode);
            View customLoadingView = LayoutInflater.from(getContext()).inflate(darkMode ? R.layout.layout_real_question_loading_status_dark : R.layout.layout_real_question_loading_status, null, false);
            statusLayout.setCustomLoadingView(customLoadingView);
            statusLayout.setEmptyString(noSentenceLabel);
            // A retry shows the loading view again, just as the first load does.
            statusLayout.setOnRetryListener(new StatusLayout.OnRetryListener() {
                @Override
                public void onRetry() {
                    fetchSentences(true);
                }
            });
            // Order matters: switchState and filterSelected must be set before the switch text is
            // chosen and before the first request, which sends filterSelected.
            initFilterState();
            updateSwitchVisibility();
            fetchSentences(true);
            bindSwitchClick();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reported on every resume, not only on the first show.
        TrackingHelper.trackEvent("shorthand_moresentece_show","tab","sentence");
    }

    /**
     * Starts from showFilter. If the word has no switches, the filter is dropped. If a switch
     * matches the word's tag, the choice saved in ReciteSettings wins. If switches exist but none
     * match, filterSelected stays true.
     */
    public final void initFilterState() {
        filterSelected = showFilter;
        if (!filterSelected) {
            return;
        }
        List<ExampleSwitch> exampleSwitchList = WordKt.getExampleSwitch(word);
        if (CollectionUtils.isEmpty(exampleSwitchList)) {
            filterSelected = false;
            return;
        }
        if (findMatchingSwitch(exampleSwitchList)) {
            filterSelected = ReciteSettings.getInstance().isExampleSentence();
        }
    }

    /**
     * Linear scan in which the first switch whose tag id equals the word's becomes switchState and
     * later matches are ignored; when none match it returns false and leaves switchState
     * unchanged.
     */
    public final boolean findMatchingSwitch(List<ExampleSwitch> exampleSwitchList) {
        for (ExampleSwitch exampleSwitch : exampleSwitchList) {
            if (exampleSwitch.getTagId() == word.getTagId()) {
                switchState = new Pair<>(true, exampleSwitch);
                return true;
            }
        }
        return false;
    }

    public final void updateSwitchVisibility() {
        if (!showFilter) {
            tvDesc.setVisibility(View.GONE);
            tvSwitch.setVisibility(View.GONE);
            return;
        }
        // The switch and its description appear only when a matching switch was found.
        boolean hasSwitch = switchState.first;
        if (darkMode) {
            tvDesc.setTextColor(ResourceUtils.getColor(R.color.color_80ffffff));
            tvSwitch.setTextColor(ResourceUtils.getColor(R.color.color_sentence_switch_tv_dark));
        } else {
            tvDesc.setTextColor(ResourceUtils.getColor(R.color.color_sentence_desc));
            tvSwitch.setTextColor(ResourceUtils.getColor(R.color.color_sentence_switch_tv));
        }
        tvDesc.setVisibility(hasSwitch ? View.VISIBLE : View.GONE);
        tvSwitch.setVisibility(hasSwitch ? View.VISIBLE : View.GONE);
        // With an empty switch title the text from the layout is kept; otherwise the switch shows
        // the switch title while filtering and the all-sentences label when not.
        if (switchState.first && !TextUtils.isEmpty(switchState.second.getTitle())) {
            tvSwitch.setText(filterSelected ? switchState.second.getTitle() : allSentenceLabel);
        }
    }

    public final void bindSwitchClick() {
        tvSwitch.setOnClickListener(this::onSwitchClick);
    }

    private void onSwitchClick(View v) {
        // Tapping the switch dismisses the look-all hint that showEmptyState may have shown.
        if (ivLookAllSentence.getVisibility() == View.VISIBLE) {
            ivLookAllSentence.setVisibility(View.GONE);
        }
        //点击埋点
        HashMap<String, Object> params = new HashMap<>();
        params.put("position", "switch");
        TrackingHelper.uploadEventWithParams("shorthand_moresentece_click", params);
        WordSwitchPopup popup = new WordSwitchPopup(getContext());
        ArrayList<String> options = new ArrayList<>();
        // The popup always offers exactly two options, the switch title first and then the
        // all-sentences label.
        options.add(switchState.second.getTitle());
        options.add(allSentenceLabel);
        popup.show(tvSwitch, darkMode, options, this::selectSwitchOption);
    }

    /**
     * Popup callback with a Unit return type to fit the popup's callback signature.
     */
    private Unit selectSwitchOption(String option) {
        // Choosing the option already shown does nothing, so no duplicate request is made; any
        // option other than the all-sentences label turns the filter on.
        if (!tvSwitch.getText().equals(option) && !tvSwitch.getText().toString().equals(option)) {
            if (option.equals(allSentenceLabel)) {
                filterSelected = false;
                // Saved so that the next fragment's initFilterState starts from this choice.
                ReciteSettings.getInstance().setExampleSentence(false);
            } else {
                filterSelected = true;
                ReciteSettings.getInstance().setExampleSentence(true);
            }
            tvSwitch.setText(option);
            // false skips the loading view, so the current list stays visible until the new result
            // arrives.
            fetchSentences(false);
        }
        return null;
    }

    /**
     * isFirst only decides whether the loading view appears when the request is subscribed;
     * results arrive on the main thread, and AutoDispose ties the subscription to this fragment's
     * lifecycle.
     */
    public void fetchSentences(boolean isFirst) {
        ApiHolder.getReciteApi().getMoreSentence(word.getWord(), word.getTagId(), filterSelected)
                .compose(RxSchedulers.ioToMain())
                .doOnSubscribe(disposable -> refreshLoading(isFirst, disposable))
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(new Consumer<ApiResponse<WordContentInfo>>() {
                    @Override
                    public void accept(ApiResponse<WordContentInfo> responseBean) throws Exception {
                        // A non-OK status and a thrown error both hide the list and show the error
                        // view, from which a retry reloads.
                        if (responseBean.isStatusOK()) {
                            WordContentInfo data = responseBean.getData();
                            // A null body or an empty group list counts as an empty result, not as
                            // an error.
                            if (data == null || CollectionUtils.isEmpty(data.content)) {
                                recyclerView.setVisibility(View.GONE);
                                showEmptyState();
                                return;
                            }
                            statusLayout.hide();
                            List<Copyable> copyables = new ArrayList<>();
                            // Each group adds its meaning header, if it has one, and then its
                            // examples; for example, groups A with e1 and e2 and B with none
                            // become A, e1, e2, B.
                            for (WordMeanGroup group : data.content) {
                                if (group.getWordMean() != null) {
                                    copyables.add(group.getWordMean());
                                }
                                if (!CollectionUtils.isEmpty(group.getExamples())) {
                                    copyables.addAll(group.getExamples());
                                }
                            }
                            recyclerView.setVisibility(View.VISIBLE);
                            // switchState.first is passed as the list's filter flag, which hides
                            // the top spacer of the first header.
                            recyclerView.setData(MoreSentenceFragment.this, word, copyables, meaning, exampleId, switchState.first);
                            // Brings back the description that showEmptyState may have hidden
                            // after an earlier empty result.
                            if (showFilter && switchState.first) {
                                tvDesc.setVisibility(View.VISIBLE);
                            }
                        } else {
                            recyclerView.setVisibility(View.GONE);
                            showError();
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        recyclerView.setVisibility(View.GONE);
                        showError();
                    }
                });
    }

    /**
     * Without the filter only the default empty text is shown. With a matching switch, the current
     * switch text picks the message: on the all-sentences label the word truly has no sentences,
     * otherwise the filtered list came back empty and the look-all hint appears.
     */
    public final void showEmptyState() {
        if (showFilter) {
            if (switchState.first) {
                ivLookAllSentence.setBackground(ResourceUtils.getDrawable(darkMode ? R.drawable.icon_look_all_sentence_dark : R.drawable.icon_look_all_sentence));
                if (tvSwitch.getText().toString().equals(allSentenceLabel)) {
                    ivLookAllSentence.setVisibility(View.GONE);
                    statusLayout.setEmptyString(noSentenceLabel);
                } else {
                    ivLookAllSentence.setVisibility(View.VISIBLE);
                    statusLayout.setEmptyString(noQuestionLabel);
                }
                // INVISIBLE, unlike GONE, keeps the description's space in the layout.
                tvDesc.setVisibility(View.INVISIBLE);
            } else {
                statusLayout.setEmptyString(noSentenceLabel);
                ivLookAllSentence.setVisibility(View.GONE);
                tvDesc.setVisibility(View.GONE);
            }
        }
        statusLayout.showEmpty();
    }

    public final void showLoadingIfNeeded(boolean showLoading) {
        if (showLoading) {
            statusLayout.showLoading();
        }
    }

    public final void showError() {
        statusLayout.showError();
    }

    /**
     * Runs from doOnSubscribe for every request; only isFirst affects what it does.
     */
    private void refreshLoading(boolean isFirst, Disposable disposable) throws Exception {
        showLoadingIfNeeded(isFirst);
    }


}
