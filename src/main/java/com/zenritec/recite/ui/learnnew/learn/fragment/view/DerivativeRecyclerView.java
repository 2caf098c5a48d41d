/*
 * Shows a tree of derived words (WordNode) in a vertical list and keeps a floating
 * FastToPositionView button that jumps to the row for the base word. initialize must run first,
 * because it builds the adapter, layout manager and scroll listener. bindFastToPosition must run
 * before setDerivativeWords when the user holds the derive-word right. setDerivativeWords marks
 * every node in the tree through flattenWords and setWordFlags. It then shows either the full
 * list, with an optional trial header and a tip header, or a limited list with a look-more footer.
 * isTargetWordVisible decides whether the button shows, on each scroll and on CardViewTag bus
 * events, and lastShowWord stops the button from reappearing once the user has jumped to that
 * word.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.entity.node.BaseNode;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.widge.DerivativeAdapter;
import com.zenritec.recite.ui.learn.widge.DerivativeView;
import com.zenritec.recite.ui.learn.widge.LookMoreFooterView;
import com.zenritec.recite.ui.learnnew.learn.widget.FastToPositionView;
import com.zenritec.recite.ui.learnnew.learn.widget.VipFunTrialHeader;
import com.zenritec.recite.ui.learnnew.simplemcard.SimpleCardTabView;
import com.zenritec.recite.ui.learnnew.simplemcard2.EmptySimpleCardBottomView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.VipWrapperFunTrialHeader;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.ViewUtils;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import androidx.viewpager2.widget.ViewPager2;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.event.PageType;
import app.recite.model.Equity;
import app.recite.timesync.TimeSync;
import app.learn2.WordSearchHelper;
import app.model2.WordNode;
import app.model2.WordDetailTab;
import app.question.PlanWord;
import app.ui.media.CardTypeTag;
import app.ui.media.CardViewTag;

import com.torlalin.enviornment.rxbus.RxBus;

import java.util.ArrayList;
import java.util.List;

public class DerivativeRecyclerView extends androidx.recyclerview.widget.RecyclerView {


    public FastToPositionView fastToPositionView;
    public LookMoreFooterView lookMoreFooter;
    /**
     * Copied into every node by setWordFlags; 10dp is converted to pixels once, when the view is
     * constructed.
     */
    public int iconCenterY = ScreenUtils2.dp2px(10);


    public TextView tipView;
    public WordSearchHelper wordTextHelper;
    public boolean forceDark;
    public String from;
    public DerivativeAdapter adapter;
    public boolean fromNewSimpleCard; //是否为精简版卡片
    public VipFunTrialHeader vipTrialHeader;
    public ParentSimpleCardViewModel simpleCardViewModel;
    public VipWrapperFunTrialHeader vipWrapperTrialHeader;
    public EmptySimpleCardBottomView emptyBottomView;
    /**
     * The word whose row is the jump target; it is set by setDerivativeWords and stays null until
     * then, which the scroll listener checks.
     */
    public PlanWord baseWord;
    /**
     * A 34dp blank header inserted at header index 0 while the jump button is offered;
     * hideSpacerTask removes it one second after a jump.
     */
    public View spacerView;
    public WordDetailTab listType;
    /**
     * The base word the user last jumped to; while baseWord equals it, neither the scroll listener
     * nor scrollTabToTop shows the button again.
     */
    public String lastShowWord;

    public String getLastShowWord() {
        return lastShowWord;
    }

    public DerivativeRecyclerView(@NonNull Context context) {
        super(context);
    }

    public DerivativeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public DerivativeRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registration is paired with unregister in onDetachedFromWindow, so scrollTabToTop only
        // receives events while attached.
        RxBus.getDefault().register(this);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);

    }

    /**
     * Must be called before any method that touches adapter. If the fragment has no activity yet,
     * simpleCardViewModel stays null, and setDerivativeWords reads it on its trial and limited
     * paths.
     */
    public void initialize(BaseFragment fragment, boolean inLearning, boolean forceDark, String from, WordDetailTab type) {
        this.forceDark = forceDark;
        this.from = from;
        if (fragment.getActivity() != null) {
            // The view model is scoped to the activity, so it is shared with other fragments of
            // the same activity.
            simpleCardViewModel = ViewModelProviders.of(fragment.getActivity()).get(ParentSimpleCardViewModel.class);
        }

        wordTextHelper = new WordSearchHelper(fragment);
        // Taps on word text inside rows go to onWordTextEvent with the inLearning and forceDark
        // values captured here.
        WMTextListener childTextListener = new WMTextListener((textView, text, childIndex, offset, action, wordRect) -> {
            onWordTextEvent(inLearning, forceDark, textView, text, childIndex, offset, action, wordRect);
        });
        adapter = new DerivativeAdapter(childTextListener, forceDark, from);
        // Starts from an empty, non-null list, because isTargetWordVisible and scrollToTargetWord
        // read getData before any words arrive.
        adapter.setList(new ArrayList<>());
        adapter.setAnimationEnable(false);
        this.listType = type;
        setLayoutManager(new LinearLayoutManager(getContext()));
        setAdapter(adapter);
        // Zero durations keep the whole-list refresh on expand or collapse from animating.
        disableItemAnimations();

        addOnScrollListener(new OnScrollListener() {
            @Override
            public void onScrolled(@NonNull androidx.recyclerview.widget.RecyclerView recyclerView, int dx, int dy) {

                // Scrolls that happen before both bindFastToPosition and setDerivativeWords have
                // run are ignored.
                if (fastToPositionView == null || baseWord == null) {
                    return;
                }
                // A visible target hides the button. Otherwise the button is shown only if the
                // user has not already jumped to this word; if they have, its visibility is left
                // as it is.
                if (isTargetWordVisible()) {
                    fastToPositionView.setVisibility(GONE);
                } else if (!TextUtils.equals(baseWord.getWord(), getLastShowWord())) {
                    fastToPositionView.setVisibility(VISIBLE);
                }
            }
        });
    }


    public void setFooterView(WordFromTagFooterView learnFromView) {
        adapter.setFooterView(learnFromView);
    }

    /**
     * 设置是否从精简版入口进来的
     */
    public void setFromNewSimpleCard(boolean fromNewSimpleCard) {
        this.fromNewSimpleCard = fromNewSimpleCard;
        // The bottom view is created only when the flag is turned on; turning it off keeps any
        // earlier instance in the field.
        if (this.fromNewSimpleCard) {
            if (getContext() != null)
                emptyBottomView = new EmptySimpleCardBottomView(getContext());
        }
    }

    private void onWordTextEvent(boolean inLearning, boolean forceDark, View view, CharSequence text, int childIndex, int offset, int action, Rect wordRect) {
        if (wordTextHelper != null) {
            // Chooses the page code from inLearning: the learn page while learning, otherwise the
            // dictionary detail page.
            int pageType = (inLearning ? PageType.PAGE_LEARN : PageType.PAGE_DICTIONARY_DETAIL).code;
            // The cast assumes the listener only reports TextView sources.
            wordTextHelper.lookupForced((TextView) view, text, action, wordRect, pageType, forceDark);
        }
    }

    private void removeSpacerHeader() {
        if (spacerView != null) {
            adapter.removeHeaderView(spacerView);
        }
    }

    /**
     * Records the word before scrolling so the scroll listener that fires during the jump does not
     * show the button again; baseWord must already be set.
     */
    private void onFastToPositionClick(FastToPositionView fastToPositionView, String from, View view) {
        fastToPositionView.setVisibility(GONE);
        lastShowWord = baseWord.getWord();
        RxBus.getDefault().post(new CardTypeTag(from));
        scrollToTargetWord();
    }

    /**
     * Runs after new data is laid out. It returns early if the target row is already on screen or
     * the user already jumped to this word. Otherwise it shows the button, adds the spacer once
     * (it is reused while it exists) and scrolls to the top.
     */
    private void showSpacerForWord(PlanWord word) {
        if (isTargetWordVisible() || TextUtils.equals(lastShowWord, word.getWord())) {
            return;
        }
        fastToPositionView.setVisibility(VISIBLE);
        if (spacerView == null) {
            spacerView = new View(getContext());
            adapter.addHeaderView(spacerView, 0);
            // The cast relies on addHeaderView having given the spacer LinearLayout parameters.
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) spacerView.getLayoutParams();
            layoutParams.height = ScreenUtils2.dp2px(34);
            spacerView.setLayoutParams(layoutParams);
        }
        this.scrollToPosition(0);
    }

    /**
     * The click handler passes fromTag on, so CardTypeTag events carry the tag given here.
     */
    public void bindFastToPosition(FastToPositionView view, final String fromTag) {
        this.fastToPositionView = view;
        fastToPositionView.setOnClickListener(view1 -> {
            onFastToPositionClick(view, fromTag, view1);
        });
    }

    /**
     * rootChildCount only feeds the footer title. forceRead makes the list behave as if the user
     * lacked the derive-word right.
     */
    public void setDerivativeWords(List<WordNode> words, PlanWord baseWord,
                                   int rootChildCount, boolean forceRootExpand, boolean forceRead) {

        this.baseWord = baseWord;
        for (WordNode node : words) {
            // Without the right, or with forceRead, every top-level node opens the meaning and
            // root detail of its whole subtree up front.
            if (!UserRightProvider.getInstance().hasDeriveWord() || forceRead) {
                node.setAllChildMeaningAndRootDetailExpanded(true);
            }
            if (forceRootExpand) {
                node.setExpandChild(1);
            }
        }
        // The click listener is replaced on each call, so it always uses this call's forceRead.
        adapter.addChildClickViewIds(R.id.fl_word_container, R.id.my_view);
        adapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter baseQuickAdapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id != R.id.fl_word_container && id != R.id.my_view) {
                    return;
                }
                if (!(baseQuickAdapter.getItem(position) instanceof WordNode)) {
                    return;
                }
                WordNode item = (WordNode) baseQuickAdapter.getItem(position);
                boolean expandMeaning = item.isMeaningExpanded();
                boolean expand = item.isRootDetailExpanded();
                // With the right, a level 0 or level 1 row toggles its whole subtree from its own
                // meaning state. A deeper row sets both of its own flags from the meaning flag, so
                // a row with meaning expanded and root detail collapsed ends with both collapsed.
                if (UserRightProvider.getInstance().hasDeriveWord() && !forceRead) {
                    if (item.getLevel() == 0 || item.getLevel() == 1) {
                        item.setAllChildMeaningAndRootDetailExpanded(!expandMeaning);
                    } else {
                        item.setMeaningExpanded(!expandMeaning);
                        item.setRootDetailExpanded(!expandMeaning);
                    }
                } else {
                    // Without the right, one tap sets root detail on every WordNode in the list to
                    // the inverse of the tapped row's value, opening or closing them all together.
                    List<WordNode> data = baseQuickAdapter.getData();
                    for (Object object : data) {
                        if (object instanceof WordNode) {
                            WordNode apiResponse = (WordNode) object;
                            apiResponse.setRootDetailExpanded(!expand);
                        }
                    }
                }
                baseQuickAdapter.notifyDataSetChanged();
            }
        });

        if (UserRightProvider.getInstance().hasDeriveWord() && !forceRead) {
            if (lookMoreFooter != null) {
                adapter.removeFooterView(lookMoreFooter);
            }
            Equity rightEquity = UserRightProvider.getInstance().findEquityByType("derive_word");

            // The trial header appears only on SimpleCardView, only if it was not already shown
            // today according to the stored trial time, and only for a non-expired trial equity.
            // saveTrialTime below means that later calls on the same day take the else branch and
            // remove the header.
            if (TextUtils.equals("SimpleCardView", from) && !TimeUtils.isSameDay(ReciteSettings.getInstance().getTrialTime("derive_word"), TimeUtils.getNowMillis())
                    && rightEquity != null && !rightEquity.isExpire() && rightEquity.isTrial()) {
                // Learn mode 1 counts as simple mode; simple mode and night mode reach the header
                // as one combined flag.
                boolean isSimpleMode = ReciteSettings.getInstance().getLearnMode() == 1;
                boolean isNightMode = NightModeUtils.getInstance().isNightModeEnabled();
                if (simpleCardViewModel.isNewSimpleCard()) {
                    vipWrapperTrialHeader = new VipWrapperFunTrialHeader(getContext());
                    adapter.setHeaderView(vipWrapperTrialHeader);
                    // The margin is changed after setHeaderView, because the layout parameters are
                    // read back only once the adapter has attached the header.
                    MarginLayoutParams layoutParams = (MarginLayoutParams) vipWrapperTrialHeader.getLayoutParams();
                    layoutParams.leftMargin = ScreenUtils2.dp2px(20);
                    vipWrapperTrialHeader.setLayoutParams(layoutParams);
                    vipWrapperTrialHeader.getBinding().trialHeader.setData("derive_word", from, TimeUtils.getDaysBetweenCeil(rightEquity.getEndTime(), TimeSync.currentTime()), isSimpleMode || isNightMode, true, simpleCardViewModel.isNewSimpleCard());
                } else {
                    vipTrialHeader = new VipFunTrialHeader(getContext());

                    adapter.setHeaderView(vipTrialHeader);
                    vipTrialHeader.setData("derive_word", from, TimeUtils.getDaysBetweenCeil(rightEquity.getEndTime(), TimeSync.currentTime()), isSimpleMode || isNightMode, true, simpleCardViewModel.isNewSimpleCard());
                }

                ReciteSettings.getInstance().saveTrialTime("derive_word");
            } else {
                if (vipTrialHeader != null) {
                    adapter.removeHeaderView(vipTrialHeader);
                }
                if (vipWrapperTrialHeader != null) {
                    adapter.removeHeaderView(vipWrapperTrialHeader);
                }
            }
            // The root line is drawn normally here, while the limited branch forces it on.
            adapter.setForceDrawRootLine(false);
            List<BaseNode> nodeList = flattenWords(words, null, baseWord);
            adapter.setNewInstance(nodeList);
            // Needs bindFastToPosition to have run, or this throws.
            fastToPositionView.setWord(baseWord.getWord());
            // Posting defers the check until the new rows are laid out, so isTargetWordVisible can
            // find their views.
            post(() -> {
                showSpacerForWord(baseWord);
            });
            // addTipHeader removes the previous tip first, so repeated calls keep a single tip
            // header.
            addTipHeader();

        } else {
            lookMoreFooter = new LookMoreFooterView(getContext());
            String title;
            // A count of 0 or 1 uses the generic look-all text; a count such as 5 is formatted
            // into the derivative-specific text.
            title = rootChildCount <= 1 ? ResourceUtils.getString2(R.string.look_all_content) : String.format(ResourceUtils.getString2(R.string.look_all_derivative_content), rootChildCount);

            // The action type stays empty unless from matches one of the two card names.
            String actionType = "";
            if (TextUtils.equals("SimpleCardView", from)) {
                actionType = "sujika_paishengci";
            }
            if (TextUtils.equals("MeaningCardView2", from)) {
                actionType = "ciyika_paishengci";
            }
            boolean isSimpleMode = ReciteSettings.getInstance().getLearnMode() == 1;
            boolean isNightMode = NightModeUtils.getInstance().isNightModeEnabled();

            // Shows the header with zero days and a false flag, where the trial path passes the
            // remaining days and true; with forceRead and the right, no header is added.
            if (!UserRightProvider.getInstance().hasDeriveWord() && simpleCardViewModel.isNewSimpleCard()) {
                vipWrapperTrialHeader = new VipWrapperFunTrialHeader(getContext());
                adapter.setHeaderView(vipWrapperTrialHeader);
                MarginLayoutParams layoutParams = (MarginLayoutParams) vipWrapperTrialHeader.getLayoutParams();
                layoutParams.leftMargin = ScreenUtils2.dp2px(20);
                vipWrapperTrialHeader.setLayoutParams(layoutParams);
                vipWrapperTrialHeader.getBinding().trialHeader.setData("derive_word", from, 0, isSimpleMode || isNightMode, false, simpleCardViewModel.isNewSimpleCard());
            }

            lookMoreFooter.setData(title, isSimpleMode, "derive_word", from, actionType, listType);
            adapter.setFooterView(lookMoreFooter);
            adapter.setForceDrawRootLine(true);
            LinearLayout.LayoutParams layoutParams = getLookMoreLayoutParams();
            lookMoreFooter.setLayoutParams(layoutParams);
            List<BaseNode> nodeList = flattenWords(words, null, baseWord);
            adapter.setNewInstance(nodeList);

        }

    }


    /**
     * Only ever sets flags to true; it never resets them. isTargetWord compares with <b> tags
     * removed, so "<b>act</b>ion" matches a base word of "action". onLevelFirst and onLevelLast
     * depend on the index within the sibling list.
     */
    public final void setWordFlags(List<WordNode> list, int index, WordNode child, PlanWord baseWord) {
        child.iconCenterY = iconCenterY;
        if (baseWord != null) {
            String word = child.getWord();
            word = stripBoldTags(word);
            child.isTargetWord = TextUtils.equals(baseWord.getWord(), word);
        }
        if (index == 0) {
            child.onLevelFirst = true;
        }
        if (index == list.size() - 1) {
            child.onLevelLast = true;
        }
        if (!CollectionUtils.isEmpty(child.getChildNode())) {
            child.hasChild = true;
        }
        // Any row below level 0 counts as a child row.
        if (child.getLevel() != 0) {
            child.isChild = true;
        }
        child.setExpanded(true);
    }

    /**
     * Scans only adapter positions between the first and last visible rows. It skips header
     * positions and subtracts the header count to reach the data index, keeping the last target
     * match. With 2 headers and positions 1 to 6 visible, data indices 0 to 4 are checked.
     */
    public boolean isTargetWordVisible() {
        if (getLayoutManager() instanceof LinearLayoutManager) {
            int first = ((LinearLayoutManager) getLayoutManager()).findFirstVisibleItemPosition();
            int last = ((LinearLayoutManager) getLayoutManager()).findLastVisibleItemPosition();
            int targetIndex = -1;
            List<BaseNode> descendants = adapter.getData();
            int headerLayoutCount = adapter.getHeaderLayoutCount();
            int descendantCount = descendants.size() + headerLayoutCount;
            for (int i = 0; i < descendantCount; i++) {
                if (i < adapter.getHeaderLayoutCount()) {
                    continue;
                }
                if (i < first) {
                    continue;
                }
                if (i > last) {
                    break;
                }
                int index = i - adapter.getHeaderLayoutCount();
                if (descendants.get(index) instanceof WordNode) {
                    if (((WordNode) descendants.get(index)).isTargetWord) {
                        targetIndex = i;
                    }
                }
            }
            if (targetIndex != -1) {
                View view = getLayoutManager().findViewByPosition(targetIndex);
                // A null view means the row is not laid out, which counts as not visible.
                if (view == null) {
                    return false;
                }
                ViewUtils.ViewBounds bounds = ViewUtils.getViewBounds(view);
                // On MeaningCardView2 the row counts as visible when its top is above the screen
                // height minus 50dp; for a 2000px screen at density 3, that means y below 1850.
                if (TextUtils.equals(from, "MeaningCardView2")) {
                    int mWordBottom = (bounds.y);
                    int windowHeight = ScreenUtils.getScreenHeight(getContext()) - ScreenUtils2.dp2px(50);
                    return mWordBottom < windowHeight;
                } else if (TextUtils.equals(from, "SimpleCardView")) {
                    SimpleCardTabView tabView = findParentTabView();
                    boolean visible = false;
                    if (tabView != null) {
                        ViewUtils.ViewBounds tabBounds = ViewUtils.getViewBounds(tabView);
                        visible = bounds.y < (tabBounds.y + tabBounds.height);
                    }
                    ViewPager2 parentPager = findParentPager();
                    if (parentPager == null) {
                        return visible;
                    }
                    ViewUtils.ViewBounds bounds2 = ViewUtils.getViewBounds(parentPager);
                    visible = visible || (bounds.y < bounds2.y + bounds2.height);
                    return visible;
                } else {
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Removes only the literal <b> and </b> tags and keeps any other markup; a null input throws.
     */
    public final String stripBoldTags(String input) {
        String pattern = "<b>|</b>";
        // Replace the <b> and </b> tags with an empty string
        return input.replaceAll(pattern, "");
    }


    /**
     * Rebuilds the tip each time, so its text color follows forceDark. The text size is read in
     * pixels from a dimension, and the text gets 20dp of left padding.
     */
    public final void addTipHeader() {
        if (tipView != null) {
            adapter.removeHeaderView(tipView);
        }
        tipView = new TextView(getContext());
        tipView.setTextSize(TypedValue.COMPLEX_UNIT_PX, ResourceUtils.getDimension2(R.dimen.derivative_tip_text_size));
        int textColor = ResourceUtils.getColor(forceDark ? R.color.white_ffffff_alpha_30 : R.color.color_text_grey_lv5);

        tipView.setTextColor(textColor);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        tipView.setPadding(ScreenUtils2.dp2px(20), 0, 0, 0);
        tipView.setText("点击单词可查看解析");
        adapter.addHeaderView(tipView);
    }

    /**
     * Must run after the footer is set on the adapter, so that its layout parameters exist. The
     * start margin is the associated width minus rightInset, minus the icon margin, minus 1,
     * truncated; for example, 100 − 10 − 12 − 1 gives 77.
     */
    public final LinearLayout.LayoutParams getLookMoreLayoutParams() {
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) lookMoreFooter.getLayoutParams();
        float associatedViewWidth = ResourceUtils.getDimension2(R.dimen.associated_view_width);
        int marginLeft = (int) (associatedViewWidth - DerivativeView.rightInset - ResourceUtils.getDimension2(R.dimen.look_more_view_icon_margin_left) - 1);
        layoutParams.setMarginStart(marginLeft);
        return layoutParams;
    }

    /**
     * The cast holds for RecyclerView's default animator, which is a SimpleItemAnimator.
     */
    public void disableItemAnimations() {
        RecyclerView.ItemAnimator animator = getItemAnimator();
        if (animator != null) {
            animator.setAddDuration(0);
            animator.setChangeDuration(0);
            animator.setMoveDuration(0);
            animator.setRemoveDuration(0);
            ((SimpleItemAnimator) animator).setSupportsChangeAnimations(false);
        }
    }

    public Runnable hideSpacerTask = () -> {
        removeSpacerHeader();
    };

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels a pending spacer removal so it cannot run after detach.
        removeCallbacks(hideSpacerTask);
        RxBus.getDefault().unregister(this);
    }

    /**
     * Uses the last target in the data and converts it to an adapter position by adding the header
     * count; data index 3 with 2 headers gives position 5. Spacer removal is scheduled even when
     * no target is found.
     */
    public void scrollToTargetWord() {
        List<BaseNode> list = adapter.getData();
        int targetIndex = -1;
        for (int i = 0; i < list.size(); i++) {
            if (list.get(i) instanceof WordNode) {
                boolean isTargetWord = ((WordNode) list.get(i)).isTargetWord;
                if (isTargetWord) {
                    targetIndex = i;
                }
            }

        }
        if (targetIndex != -1) {
            this.scrollToPosition(targetIndex + adapter.getHeaderLayoutCount());

        }
        postDelayed(hideSpacerTask, 1000);
    }

    /**
     * Walks the tree recursively and changes the nodes in place, then returns a new list holding
     * only the top-level nodes. Each node's parentPPIsLast is its parent's path plus whether the
     * node is last among its siblings; the last child of the second of three roots gets [false,
     * true].
     */
    public final List<BaseNode> flattenWords(List<WordNode> list, List<Boolean> ppIsLast, PlanWord planWord) {
        if (CollectionUtils.isEmpty(list)) {
            return new ArrayList<>(list);
        }
        for (int i = 0; i < list.size(); i++) {
            WordNode child = list.get(i);
            setWordFlags(list, i, child, planWord);
            // Level-1 nodes start a needCheck chain, which the code below passes to the last child
            // at each level.
            if (child.getLevel() == 1) {
                child.needCheck = true;
            }
            List<Boolean> currentP = new ArrayList<>();
            if (!CollectionUtils.isEmpty(ppIsLast)) {
                currentP.addAll(ppIsLast);
            }
            if (i == list.size() - 1) {
                currentP.add(true);
            } else {
                currentP.add(false);
            }
            child.setParentPPIsLast(currentP);
            if (!CollectionUtils.isEmpty(child.getChild())) {
                List<WordNode> subList = child.getChild();
                int index = subList.size() - 1;
                // needCheck may already have been set by the parent's loop before this node was
                // visited.
                if (child.needCheck) {
                    subList.get(index).needCheck = true;
                }
                flattenWords(subList, child.getParentPPIsLast(), planWord);
            } else {
                // A leaf gets the large margin if it ends a needCheck chain or sits at level 1.
                if (((i == list.size() - 1) && child.needCheck) || child.getLevel() == 1) {
                    child.needLargeMargin = true;
                }

            }
        }
        return new ArrayList<>(list);
    }

    /**
     * Walks up the ancestors and returns null when no SimpleCardTabView encloses this view.
     */
    public SimpleCardTabView findParentTabView() {
        ViewParent viewParent = getParent();
        while (viewParent != null && !(viewParent instanceof SimpleCardTabView)) {
            viewParent = viewParent.getParent();
        }
        return viewParent == null ? null : (SimpleCardTabView) viewParent;
    }

    /**
     * Acts only on events whose view name equals from, and then applies the same rule as the
     * scroll listener. It assumes fastToPositionView and baseWord are already set.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void scrollTabToTop(CardViewTag tabScrollEvent) {
        if (TextUtils.equals(tabScrollEvent.getViewName(), from)) {
            if (isTargetWordVisible()) {
                fastToPositionView.setVisibility(GONE);
            } else if (!TextUtils.equals(baseWord.getWord(), getLastShowWord())) {//当前卡片与上次显示标记不一样 显示
                fastToPositionView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * Walks up the ancestors and returns null when no ViewPager2 encloses this view.
     */
    public ViewPager2 findParentPager() {
        ViewParent viewParent = getParent();
        while (viewParent != null && !(viewParent instanceof ViewPager2)) {
            viewParent = viewParent.getParent();
        }
        return viewParent == null ? null : (ViewPager2) viewParent;
    }
}
