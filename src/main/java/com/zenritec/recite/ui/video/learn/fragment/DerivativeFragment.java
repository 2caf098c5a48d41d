/*
 * Shows the derivative tree of the current word in an expandable list. When the shared word
 * ViewModel reports a word and the card has a Derivative tab, it requests the tree from the recite
 * API. Each node is then marked with its sibling position, depth, expansion and whether it is the
 * current word, and the top-level nodes go to the adapter. Every result, empty reply or failure
 * also updates the tab's has-data flag in the shared tab cache, and a source tag footer is
 * attached when tag data arrives. Only the latest request is kept, because an earlier one is
 * disposed before a new one starts.
 */
package com.zenritec.recite.ui.video.learn.fragment;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.core.widget.NestedScrollView;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;

import com.chad.library.adapter.base.entity.node.BaseExpandNode;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.api.ApiHolder;
import com.zenritec.recite.net.bean.zs.ZsLogPageEnum;
import com.zenritec.recite.ui.learn.widge.DerivativeAdapter;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardTabType;
import app.model2.WordDerivativeInfo;
import app.model2.WordNode;
import app.model2.TabItem;
import app.model2.SourceTag;
import com.zenritec.recite.ui.video.learn.bean.WordCardData;
import com.zenritec.recite.ui.video.learn.bean.MeaningCardCache;
import app.learn2.WordSearchHelper;
import com.zenritec.recite.ui.video.learn.viewmodel.WordCardViewModel;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.zenritec.recite.widget.StatusLayout;
import app.lifecycle.AutoDisposeUtils;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ParamsMaps;
import com.torlalin.enviornment.utils.NetworkUtils2;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.CollectionUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class DerivativeFragment extends BaseFragment {

    //recyclerView
    @BindView(R.id.derivative_ry)
    RecyclerView recyclerView;
    @BindView(R.id.status_layout)
    StatusLayout statusLayout;
    @BindView(R.id.status_scroll_view)
    NestedScrollView nestedScrollView;

    /**
     * Converted once from 10 dp to pixels and written to every node's iconCenterY.
     */
    private int iconMarginDp = DensityUtils.dp2px(10);

    private WordCardViewModel viewModel;

    private DerivativeAdapter adapter;

    WordFromTagFooterView footerView;

    //当前正在学习的单词
    private BaseWord currentWord;

    /**
     * The in-flight derivative request; disposing it before the next one keeps a slow reply for an
     * earlier word from replacing a newer result.
     */
    Disposable requestDisposable;

    public static DerivativeFragment newInstance() {
        return new DerivativeFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        footerView = new WordFromTagFooterView(getContext());

        statusLayout.setBgColor(ContextCompat.getColor(getContext(), R.color.transparent));
        statusLayout.setBackViewVisibility(View.GONE);
        // Retry shows a network toast when offline, otherwise reloads the current word; before any
        // word has arrived it does nothing.
        statusLayout.setOnRetryListener(() -> {
            if (!NetworkUtils2.isConnected()) {
                ToastHelper.showResource(R.string.network_error);
            } else if (currentWord != null) {
                loadDerivatives(currentWord.getWord());
            }
        });

        logManager = new WordSearchHelper(this);
        WMTextListener textListener = new WMTextListener((view, range, id, start, end, rectF) -> {
            if (logManager != null) {
                logManager.lookup((TextView) view, range, end, rectF, inLearning ? ZsLogPageEnum.PAGE_LEARN.code : ZsLogPageEnum.PAGE_DICTIONARY_DETAIL.code);
            }
        });
        // The listener's page code reads inLearning when a lookup happens, not when the adapter is
        // built.
        adapter = new DerivativeAdapter(textListener, false, "MeaningCardView2");
        adapter.addChildClickViewIds(R.id.my_view);
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            int id = view.getId();
            // Clicks on the my_view child toggle the clicked node: an expanded node collapses, any
            // other expands.
            if (id == R.id.my_view) {
                // 展开或收起
                if (((BaseExpandNode) adapter.getItem(position)).isExpanded()) {
                  ((DerivativeAdapter) adapter).collapse(position);
                } else {
                  ((DerivativeAdapter) adapter).expand(position);
                }
            }
        });
        adapter.setList(new ArrayList<>());
        adapter.setAnimationEnable(false);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        disableItemAnimations();

        viewModel = ViewModelProviders.of((BaseActivity) getContext()).get(WordCardViewModel.class);
        viewModel.tipLiveData.observe(this, wordObserver);
    }

    /**
     * 去除Item动画
     */
    public void disableItemAnimations() {
        // Zeroing every duration and turning off change animations makes expand, collapse and list
        // replacement redraw without motion.
        RecyclerView.ItemAnimator animator = recyclerView.getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    @Override
    public int getRootViewResource() {
        return R.layout.layout_derivative_fragment;
    }

    Observer<SourceTag> tagObserver = new Observer<SourceTag>() {
        @Override
        public void onChanged(SourceTag k) {
            List<TabItem> cardItems = viewModel.getCardItems();
            // Tags are ignored when the card has no Derivative tab.
            if (!CollectionUtils.anyMatch(cardItems, i -> i.getTabType() == MeaningCardTabType.Derivative.getTabType())) {
                return;
            }
            footerView.setFromTag(k.getFrom(), k.getTag());
            adapter.setFooterView(footerView);
            // The params are read after setFooterView, once the adapter has placed the footer in
            // its footer layout, which is why they can be cast to LinearLayout params.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) footerView.getLayoutParams();
            layoutParams.leftMargin = DensityUtils.dp2px(20);
            layoutParams.rightMargin = DensityUtils.dp2px(20);
            footerView.setLayoutParams(layoutParams);
        }
    };

    public void observeTags() {
        viewModel.bannerLiveData.observe(this, tagObserver);
    }

    Observer<WordCardData> wordObserver = l -> {
        if (l == null || l.getBaseWord() == null) {
            return;
        }
        List<TabItem> cardItems = viewModel.getCardItems();
        if (!CollectionUtils.anyMatch(cardItems, i -> i.getTabType() == MeaningCardTabType.Derivative.getTabType())) {
            return;
        }
        // A new word re-arms the once-per-word visibility report.
        statsReported = false;
        currentWord = l.getBaseWord();
        loadDerivatives(currentWord.getWord());
        // Called for every word; LiveData ignores a repeated observe of the same observer with the
        // same owner, so tagObserver still runs once per change.
        observeTags();

        // inLearning is read by the text listener at lookup time, so setting it after the load
        // started still applies to the new list.
        inLearning = l.isInLearning();
    };

    private void loadDerivatives(String word) {
        // Cancels the previous word's request so its subscriber never runs.
        if (requestDisposable != null && !requestDisposable.isDisposed()) {
            requestDisposable.dispose();
        }
        // The reply is delivered on the main thread, and the subscription is bound to this
        // fragment's lifecycle through AutoDispose.
        requestDisposable = ApiHolder.getReciteApi().getDerivative(ParamsMaps.of("word", word))
                .compose(RxSchedulers.ioToMain())
                .as(AutoDisposeUtils.bindLifecycle(this))
                .subscribe(data -> {
                    // A null or non-OK reply is treated like a network error; an OK reply with no
                    // tree shows the empty state.
                    if (data != null && data.isStatusOK()) {
                        WordDerivativeInfo derivativeData = data.getData();
                        if (derivativeData == null || CollectionUtils.isEmpty(derivativeData.derivativeTree)) {
                            showEmpty();
                        } else {
                            // Passing null as parent state makes top-level nodes start their
                            // parentPPIsLast lists fresh.
                            List<BaseNode> flattenNodes = flattenNodes(derivativeData.derivativeTree, null);

                            adapter.setList(flattenNodes);
                            showContent();
                            // Only a non-empty tree marks the tab as having data; showEmpty and
                            // showError mark it false.
                            updateTabState(true);
                        }
                    } else {
                        showError();
                    }
                }, throwable -> {
                    showError();
                });
    }

    /**
     * 递归设置各级节点的状态
     */
    private List<BaseNode> flattenNodes(List<WordNode> baseNodes, List<Boolean> parentPPIsLast) {

        if (!CollectionUtils.isEmpty(baseNodes)) {
            for (int i = 0; i < baseNodes.size(); i++) {
                WordNode baseNode = baseNodes.get(i);

                setNodeFlags(baseNodes, i, baseNode);

                //setParentPPIsLast
                ArrayList<Boolean> parentState = new ArrayList<>();

                // Each node gets a fresh copy of its parent's list, so siblings never share or
                // alter each other's state.
                if (!CollectionUtils.isEmpty(parentPPIsLast)) {
                    parentState.addAll(parentPPIsLast);
                }

                // The node appends whether it is last among its siblings, e.g. top-level A, B get
                // [false] and [true]; B's children C, D get [true, false] and [true, true].
                if (i == baseNodes.size() - 1) {
                    parentState.add(true);
                } else {
                    parentState.add(false);
                }

                baseNode.setParentPPIsLast(parentState);

                // 递归调用
                List<WordNode> childNode = baseNode.getChild();
                if (!CollectionUtils.isEmpty(childNode)) {
                    // Children receive the list just stored on this node as their parent state.
                    flattenNodes(childNode, baseNode.getParentPPIsLast());
                }
            }
        }

        // Callers pass a non-empty tree; the result holds only this level's nodes in a new list,
        // with deeper nodes reached through them.
        return new ArrayList<>(baseNodes);
    }


    /**
     * 设置节点当前位置（同级第一个、最后一个）、是否有子节点、是否为子节点、是否为targetWord及展开状态
     */
    private void setNodeFlags(List<WordNode> baseNodes, int i, WordNode baseNode) {
        // Flags in this method are only ever set to true, never cleared.
        baseNode.iconCenterY = iconMarginDp;

        // Node words may carry bold tags, e.g. "<b>act</b>ive" is compared as "active".
        if (currentWord != null) {
            // 判断节点是否为目标节点
            baseNode.isTargetWord = TextUtils.equals(currentWord.getWord(), stripBoldTags(baseNode.getWord()));
        }

        if (i == 0) {
            baseNode.onLevelFirst = true;
        }
        if (i == baseNodes.size() - 1) {
            baseNode.onLevelLast = true;
        }
        if (!CollectionUtils.isEmpty(baseNode.getChildNode())) {
            baseNode.hasChild = true;
        }
        final int level = baseNode.getLevel();

        // Any non-zero level marks the node as a child.
        if (level != 0) {
            baseNode.isChild = true;
        }

        // Only an expandChild value of exactly 1 starts the node expanded; any other value starts
        // it collapsed.
        final int expandChild = baseNode.getExpandChild();
        boolean refExpanded = expandChild == 1;
        baseNode.setExpanded(refExpanded);
    }

    /**
     * 去除所有<b></b>标签
     */
    private String stripBoldTags(String word) {
        // Both tags are removed wherever they occur through one regular expression alternation.
        String regex = "<b>|</b>";
        return word.replaceAll(regex, "");
    }

    /**
     * 更新tab是否有数据的状态
     */
    private void updateTabState(boolean hasData) {
        // Writes the Derivative entry only when the cache belongs to currentWord, then re-sets the
        // same cache so tabLiveData observers see the change.
        MeaningCardCache cache = viewModel.tabLiveData.getValue();
        if (cache == null) {
            return;
        }

        if (!currentWord.getWord().equals(cache.getWord())) {
            return;
        }
        Map<Integer, Boolean> map = cache.getMap();
        map.put(MeaningCardTabType.Derivative.getTabType(), hasData);
        cache.setMap(map);

        viewModel.tabLiveData.setValue(cache);
    }

    /**
     * Hides the status area and shows the list.
     */
    private void showContent() {
        nestedScrollView.setVisibility(View.GONE);
        statusLayout.hide();
        recyclerView.setVisibility(View.VISIBLE);
    }
    /**
     * Shows the no-derivative empty state and marks the tab as having no data.
     */
    private void showEmpty() {
        nestedScrollView.setVisibility(View.VISIBLE);
        statusLayout.setEmptyImgRes(R.drawable.inspiration_empty);
        statusLayout.setEmptyString(ResourceUtils.getString(R.string.no_derivative_data));
        statusLayout.showEmpty();

        recyclerView.setVisibility(View.GONE);
        updateTabState(false);
    }

    /**
     * Network error view with a visible retry, whose listener reloads currentWord.
     */
    private void showError() {
        nestedScrollView.setVisibility(View.VISIBLE);
        recyclerView.setVisibility(View.GONE);
        statusLayout.setRetryViewVisibility(View.VISIBLE);
        statusLayout.setNetErrorImgRes(R.drawable.icon_net_error);
        statusLayout.showError();
        updateTabState(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // No observers can be removed when initView never assigned viewModel.
        if (viewModel == null) {
            return;
        }
        // Observers were registered with the fragment as owner, so they are removed here together
        // with the view.
        if (wordObserver != null) {
            viewModel.tipLiveData.removeObserver(wordObserver);
        }
        if (tagObserver != null) {
            viewModel.bannerLiveData.removeObserver(tagObserver);
        }
    }

    /**
     * Cleared for each new word; reportTabShown only sets it and records no event.
     */
    private boolean statsReported;

    private void reportTabShown() {
        if (statsReported) {
            return;
        }
        statsReported = true;
    }

    private WordSearchHelper logManager;
    /**
     * Chooses the lookup page code: PAGE_LEARN when true, PAGE_DICTIONARY_DETAIL otherwise.
     */
    private boolean inLearning;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        if (isVisibleToUser) {
            reportTabShown();
        }
    }
}
