/*
 * Shows a word's Collins dictionary entries as a list with one header row, an optional VIP trial
 * banner and a footer, all managed through a CollinsDoubleSolutionAdapter. setup must run first:
 * it creates the header and derivative footer, the text listener, the adapter and, when the
 * fragment has an activity, the shared ParentSimpleCardViewModel. bindCollinsBean then chooses
 * between two layouts. Users with the Collins right get every meaning group with dividers and a
 * spacer or derivative footer, while others get only the first group and a "look more" footer.
 * Word taps inside rows go from the WMTextListener through dispatchTextAction to WordSearchHelper.
 */
package com.zenritec.recite.ui.learnnew.learn.fragment.view;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.widge.CollinsDerivativeFooterView;
import com.zenritec.recite.ui.learn.widge.CollinsHeaderView;
import com.zenritec.recite.ui.learn.widge.LookMoreFooterView;
import com.zenritec.recite.ui.learnnew.learn.adapter.CollinsDoubleSolutionAdapter;
import com.zenritec.recite.ui.learnnew.learn.widget.VipFunTrialHeader;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.VipWrapperFunTrialHeader;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.model.WordMeanGroup;
import app.recite.model.Equity;
import app.recite.model.WordExtraInfo;

import app.recite.event.PageType;

import java.util.ArrayList;
import java.util.List;

import app.model2.WordDetailTab;
import app.model2.SourceTag;

import app.question.PlanWord;

import app.learn2.WordSearchHelper;

import derivative.VipCountManager;

import app.recite.timesync.TimeSync;

public class CollinsRecyclerView extends RecyclerView {

    /**
     * When true, the header's top part is hidden, the countdown and ad logic in bindCollinsBean is
     * skipped, and lookups are reported as PAGE_LEARN.
     */
    public boolean inLearning;
    public CollinsHeaderView headerView;
    public CollinsDerivativeFooterView derivativeFooter;
    public LookMoreFooterView lookMoreFooter;

    /**
     * Created in setup and null before it, so every method that uses it needs setup to have run.
     */
    public CollinsDoubleSolutionAdapter adapter;
    public VipFunTrialHeader funTrialHeader;
    public VipWrapperFunTrialHeader wrapperTrialHeader;
    public WordSearchHelper textHelper;
    public WMTextListener textListener;
    public PlanWord baseWord;
    public String from;
    public ParentSimpleCardViewModel simpleCardViewModel;

    public boolean forceDark;
    /**
     * Stored by setup and passed to the look-more footer when the list is shown without the
     * Collins right.
     */
    public WordDetailTab displayType;

    public CollinsRecyclerView(@NonNull Context context) {
        super(context);
    }

    public CollinsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CollinsRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Needs setup first, because derivativeFooter is created there.
     */
    public void setWordTag(SourceTag sourceTag) {
        derivativeFooter.setTagContent(sourceTag.getTag());
    }

    /**
     * Returns before touching the header or adapter when the bean has no meaning groups, leaving
     * the previous content in place.
     */
    public void bindCollinsBean(WordExtraInfo collinsBean) {
        if (CollectionUtils.isEmpty(collinsBean.getMeanExampleList())) {
            return;
        }
        boolean hasRight = UserRightProvider.getInstance().hasCollins();
        headerView.setFrequency(collinsBean.getWordFrequency());
        // Hidden on every bind, so the countdown only shows when the check below passes on this
        // call.
        headerView.setVipCountDownVisibility(false);
        if (!inLearning) {
            // The countdown takes precedence over the ad, and when it shows, the ad's visibility
            // is left as it was.
            if(UserRightProvider.getInstance().isExpiringWithinThreeDays() && !VipCountManager.isVipCountClosed()){
                headerView.setVipCountDownVisibility(true);
            } else {
                headerView.setAdVisibility(hasRight ? GONE : VISIBLE);
            }
        }
        adapter.setHeaderView(headerView);

        if (hasRight) {
            // Divider rule example: with 3 groups, the first gets only a bottom line, the middle
            // both lines and the last only a top line. With 2 groups, the first gets bottom and
            // the second gets top.
            if(collinsBean.getMeanExampleList().size() > 1){
                for (int i = 0; i < collinsBean.getMeanExampleList().size(); i++) {
                    WordMeanGroup group = collinsBean.getMeanExampleList().get(i);
                    if(i == 0){
                        group.setShowLineTop(false);
                        group.setShowLineBottom(true);
                    } else if(i == collinsBean.getMeanExampleList().size() - 1){
                        group.setShowLineTop(true);
                        group.setShowLineBottom(false);
                    } else {
                        group.setShowLineTop(true);
                        group.setShowLineBottom(true);
                    }
                }
            } else if(collinsBean.getMeanExampleList().size() == 1){
                WordMeanGroup group = collinsBean.getMeanExampleList().get(0);
                group.setShowLineTop(false);
                group.setShowLineBottom(false);
            }

            // Drops the preview footer that an earlier bind without the right may have added.
            if (lookMoreFooter != null) {
                adapter.removeFooterView(lookMoreFooter);
            }
            Equity equity = UserRightProvider.getInstance().findEquityByType("collins");

            boolean isNeedShowTrialHead = TextUtils.equals("SimpleCardView", from);
            // The trial banner shows at most once per calendar day. saveTrialTime below records
            // now, so a later bind on the same day takes the else branch.
            if (isNeedShowTrialHead
                    && !TimeUtils.isSameDay(ReciteSettings.getInstance().getTrialTime("collins"), TimeUtils.getNowMillis())
                    && equity != null
                    && !equity.isExpire() && equity.isTrial()) {
                int dayModel = ReciteSettings.getInstance().getLearnMode();
                boolean isNightMode = NightModeUtils.getInstance().isNightModeEnabled();
                // Dark when the learn mode is 1 or night mode is on.
                boolean isDarkUI = dayModel == 1 || isNightMode;
                // Days left in the trial, rounded up, from the equity end time to the synced
                // current time.
                int day = TimeUtils.getDaysBetweenCeil(equity.getEndTime(), TimeSync.currentTime());
                if (simpleCardViewModel.isNewSimpleCard()) {
                    // Removes the banner from an earlier bind so repeated binds do not stack two
                    // of them.
                    if(wrapperTrialHeader != null){
                        adapter.removeHeaderView(wrapperTrialHeader);
                    }
                    wrapperTrialHeader = new VipWrapperFunTrialHeader(getContext());
                    // Inserted at index 1, after the header set above.
                    adapter.addHeaderView(wrapperTrialHeader, 1);
                    wrapperTrialHeader.getBinding().trialHeader.setData("collins", from, day, isDarkUI, true, simpleCardViewModel.isNewSimpleCard());
                }else {
                    funTrialHeader = new VipFunTrialHeader(getContext());
                    adapter.addHeaderView(funTrialHeader, 1);
                    funTrialHeader.setData("collins", from, day, isDarkUI, true, simpleCardViewModel.isNewSimpleCard());
                }
                ReciteSettings.getInstance().saveTrialTime("collins");
            } else {
                if (funTrialHeader != null) {
                    adapter.removeHeaderView(funTrialHeader);
                }
                if(wrapperTrialHeader != null){
                    adapter.removeAllHeaderView();
                }
            }
            // footer占位
            View view = new View(getContext());
            adapter.setFooterView(view);
            ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
            ((LinearLayout.LayoutParams) layoutParams).height = ScreenUtils2.dp2px(60.0F);
            adapter.setNewInstance(collinsBean.getMeanExampleList());
            derivativeFooter.setContent(collinsBean.getCollinsDerivativeList());
            // Only for MeaningCardView2 is setFooterView called again, this time with the
            // derivative footer.
            if (TextUtils.equals(from, "MeaningCardView2")) {
                adapter.setFooterView(derivativeFooter);
            }
        } else {
            // Without the right, only the first group is shown. Its examples are cleared on the
            // bean's own object, so the same bean keeps no examples for that group afterwards.
            List<WordMeanGroup> list = new ArrayList<>();
            WordMeanGroup wordMeanGroup = collinsBean.getMeanExampleList().get(0);
            wordMeanGroup.setExamples(null);
            list.add(wordMeanGroup);
            wordMeanGroup.setShowLineTop(false);
            wordMeanGroup.setShowLineBottom(true);
            adapter.setNewInstance(list);

            String content;
            // Example: 4 groups format the count string with 3, the number of hidden groups. 1
            // group uses the plain string.
            if (collinsBean.getMeanExampleList().size() <= 1) {
                content = ResourceUtils.getString2(R.string.look_all_content);
            } else {
                content = String.format(ResourceUtils.getString2(R.string.look_all_count_content), collinsBean.getMeanExampleList().size() - 1);
            }
            // Stays empty for any other source.
            String funTag = "";
            if(TextUtils.equals("MeaningCardView2", from)){
                funTag = "ciyika_quanbusy";
            }else if(TextUtils.equals("SimpleCardView", from)){
                funTag = "sujika_quanbusy";
            }

            // New simple cards replace all headers with a banner given 0 days and a false flag.
            if(simpleCardViewModel.isNewSimpleCard()) {
                int dayModel = ReciteSettings.getInstance().getLearnMode();
                boolean isNightMode = NightModeUtils.getInstance().isNightModeEnabled();
                boolean isDarkUI = dayModel == 1 || isNightMode;
                adapter.removeAllHeaderView();
                wrapperTrialHeader = new VipWrapperFunTrialHeader(getContext());
                adapter.addHeaderView(wrapperTrialHeader, 1);
                wrapperTrialHeader.getBinding().trialHeader.setData("collins", from, 0, isDarkUI, false, simpleCardViewModel.isNewSimpleCard());
            }

            // A new footer is built on every bind, and the field keeps it so a later bind with the
            // right can remove it.
            lookMoreFooter = new LookMoreFooterView(getContext());
            lookMoreFooter.setData(content, forceDark, "collins", from, funTag, displayType);
            adapter.setFooterView(lookMoreFooter);
            // Set after setFooterView for the same reason as the spacer footer above.
            ViewGroup.LayoutParams layoutParams = lookMoreFooter.getLayoutParams();
            ((LinearLayout.LayoutParams) layoutParams).height = ScreenUtils2.dp2px(60.0F);
        }
    }

    /**
     * Must be called once before bindCollinsBean, setWordTag or setBaseWord. It builds the header,
     * the derivative footer and an adapter that starts with an empty list.
     */
    public void setup(BaseFragment fragment,boolean inLearning, boolean forceDark, String from,  WordDetailTab displayType) {
        this.inLearning = inLearning;
        this.forceDark = forceDark;
        this.from = from;
        if(fragment.getActivity() != null){
            // Scoped to the activity, so fragments of the same activity get the same view model
            // instance.
            simpleCardViewModel = ViewModelProviders.of(fragment.getActivity()).get(ParentSimpleCardViewModel.class);
        }

        this.textHelper = new WordSearchHelper(fragment);
        // The lambda captures the inLearning and forceDark values passed to this call, not later
        // changes to the fields.
        this.textListener = new WMTextListener((view, span, start, end, lineNumber, sourceRect) -> {
            dispatchTextAction(inLearning, forceDark, view, span, start, end, lineNumber, sourceRect);
        });
        this.headerView = new CollinsHeaderView(getContext());
        // Hides the header's top part only when the view is used while learning.
        this.headerView.setHideTopPart(inLearning);
        this.derivativeFooter = new CollinsDerivativeFooterView(getContext());
        this.derivativeFooter.setWMTextListener(this.textListener);

        this.setLayoutManager(new LinearLayoutManager(getContext()));
        // Starts empty, and bindCollinsBean fills it through setNewInstance.
        this.adapter = new CollinsDoubleSolutionAdapter(new ArrayList<>(), forceDark, from);
        this.setAdapter(this.adapter);
        this.adapter.setTextListener(textListener);

        this.displayType = displayType;
    }

    /**
     * Does nothing when textHelper is null. The view is cast to TextView, so the listener must
     * only be attached to TextViews.
     */
    private void dispatchTextAction(boolean inLearning, boolean forceDark, View view, CharSequence span, int start, int end, int lineNumber, Rect sourceRect) {
        if (textHelper != null) {
            // The page code tells the lookup whether the tap came from learning or from the
            // dictionary detail page.
            PageType pageType = inLearning ? PageType.PAGE_LEARN : PageType.PAGE_DICTIONARY_DETAIL;
            textHelper.lookupForced((TextView) view, span, lineNumber, sourceRect, pageType.code, forceDark);
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every row after a configuration change, such as a night mode switch, so they
        // redraw with the new resources. It is skipped if setup has not created the adapter yet.
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Needs setup first, since the word is also forwarded to the adapter.
     */
    public void setBaseWord(PlanWord baseWord) {
        this.baseWord = baseWord;
        this.adapter.setWord(baseWord);
    }

    public PlanWord getBaseWord() {
        return baseWord;
    }
}
