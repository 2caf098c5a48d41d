/*
 * Shows a word's root (affix) breakdown in a vertical list and decides how much of it to reveal. A
 * caller runs bind first to set up the adapter, the word lookup helper and the activity-scoped
 * view model. It can then call setCount, setNewSimpleCardMode and bindFooterTag, and finally
 * showWords with the data. showWords picks one of two layouts. Without the smart-root right, or
 * for locally sourced data, it shows a trimmed preview with a "look more" footer. Otherwise it
 * shows the full list, with a trial header at most once per day and a footer chosen by the page in
 * the from field.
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
import com.zenritec.recite.ui.learn.adapter.SmartRootAdapter;
import com.zenritec.recite.ui.learn.bean.WordDetail;
import com.zenritec.recite.ui.learn.bean.WordMeaningGroup;
import com.zenritec.recite.ui.learn.widge.LookMoreFooterView;
import com.zenritec.recite.ui.learnnew.learn.widget.VipFunTrialHeader;
import com.zenritec.recite.ui.learnnew.simplemcard2.EmptySimpleCardBottomView;
import com.zenritec.recite.ui.learnnew.simplemcard2.ParentSimpleCardViewModel;
import com.zenritec.recite.ui.learnnew.simplemcard2.VipWrapperFunTrialHeader;
import com.zenritec.recite.ui.video.view.WordFromTagFooterView;
import com.zenritec.recite.ui.vip.UserRightProvider;
import com.zenritec.recite.utils.ReciteSettings;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.TimeUtils;
import com.zenritec.recite.utils.dismode.NightModeUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.recite.event.PageType;
import app.recite.model.Equity;
import app.recite.timesync.TimeSync;
import app.learn2.WordSearchHelper;
import app.model2.WordDetailTab;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 词根RecycleView
 **/
public class SmartRootRecyclerView extends RecyclerView {

    /**
     * Created in bind; setTargetWord and showWords read it without a null check, so bind must run
     * before them.
     */
    public SmartRootAdapter adapter;
    public WordSearchHelper textHelper;
    public WMTextListener textListener;
    /**
     * Rebuilt on every preview-mode showWords call; the full-mode branch removes it from the
     * adapter.
     */
    public LookMoreFooterView lookMoreFooter;
    public VipFunTrialHeader vipTrialHeader;
    public VipWrapperFunTrialHeader vipWrapperTrialHeader;
    public WordFromTagFooterView tagFooter;

    /**
     * Total number of root entries, shown in the preview footer text; below 1 a generic text is
     * used instead.
     */
    public int count;
    public boolean forceDark;
    //页面来原
    public String from;
    /**
     * Passed through unchanged to the preview footer's data.
     */
    public WordDetailTab type;

    //新sc 相关的逻辑
    public boolean newSimpleCard;
    /**
     * Stays null if bind runs while the fragment has no activity, yet showWords reads it in both
     * branches.
     */
    public ParentSimpleCardViewModel viewModel;
    public EmptySimpleCardBottomView emptyCardFooter;

    public SmartRootRecyclerView(@NonNull Context context) {
        super(context);
    }

    public SmartRootRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public SmartRootRecyclerView(@NonNull Context context, @Nullable AttributeSet attrs,
                                 int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Must be set before showWords, because the footer text is built from the value current at
     * that call.
     */
    public void setCount(int count) {
        this.count = count;
    }

    public void setTargetWord(String word) {
        adapter.setTargetWord(word);
    }

    /**
     * Forwards a tapped word from the adapter's text views to the lookup helper. The page code is
     * the learn page when the list was bound in learning mode and the dictionary detail page
     * otherwise; target and index are not used.
     */
    private void onWordTextEvent(boolean isLearnPage,boolean forceDark,View textView, CharSequence contentStr, int target, int index, int what, Rect rect) {
        if (textHelper != null) {
            textHelper.lookupForced((TextView) textView, contentStr, what, rect,
                    isLearnPage ? PageType.PAGE_LEARN.code : PageType.PAGE_DICTIONARY_DETAIL.code,forceDark);
        }
    }

    /**
     * The listener built here captures isInLearning and forceDark, so a later change needs another
     * bind call. The adapter, layout manager and tag footer are replaced on each call, and any
     * headers or footers added earlier are dropped with the old adapter.
     */
    public void bind(BaseFragment fragment, boolean isInLearning, boolean forceDark,String from,WordDetailTab type) {

        if(fragment.getActivity() != null){
            viewModel = ViewModelProviders.of(fragment.getActivity()).get(ParentSimpleCardViewModel.class);
        }
        textHelper = new WordSearchHelper(fragment);
        textListener = new WMTextListener((textView, contentStr, target, index, what, rect) -> onWordTextEvent(isInLearning,forceDark,textView,contentStr,target,index,what,rect));
        setLayoutManager(new LinearLayoutManager(getContext()));
        adapter = new SmartRootAdapter(from);
        adapter.setWmTextListener(textListener);
        adapter.setFragmentManager(fragment.getChildFragmentManager());
        adapter.setForceDark(forceDark);
        setAdapter(adapter);
        tagFooter = new WordFromTagFooterView(getContext());
        this.from = from;
        this.forceDark = forceDark;
        this.type = type;
    }


    /**
     * The empty-card footer is created only when the flag is true; showWords attaches it only in
     * full mode and only if it exists.
     */
    public void setNewSimpleCardMode(boolean isFromNewSimpleCard) {
        this.newSimpleCard = isFromNewSimpleCard;
        if (isFromNewSimpleCard) {
            if(getContext() != null){
                emptyCardFooter = new EmptySimpleCardBottomView(getContext());
            }
        }
    }

    /**
     * Does nothing before bind, since tagFooter is created there.
     */
    public void bindFooterTag(String from,String tag){
        if(tagFooter != null){
            tagFooter.setFromTag(from,tag);
        }
    }

    /**
     * groups must hold at least one element, because preview mode reads index 0 without a check.
     */
    public void showWords(List<WordMeaningGroup> groups, boolean dataFromLocal) {
        boolean learnMode = ReciteSettings.getInstance().getLearnMode() == 1;
        // Preview mode keeps only the first group and at most its first affix entry. It changes
        // that group's affix list in place, so the caller's object is trimmed as well.
        if (!UserRightProvider.getInstance().hasSmartRoot() || dataFromLocal) {
            WordMeaningGroup wordMeaningGroup = groups.get(0);
            List<WordMeaningGroup> wordDetails = new ArrayList<>();
            wordDetails.add(wordMeaningGroup);
            List<WordDetail> wordAffixInfoList = wordMeaningGroup.getWordAffixInfoList();
            if (!CollectionUtils.isEmpty(wordAffixInfoList) && wordAffixInfoList.size() > 1) {
                wordAffixInfoList = Collections.singletonList(wordAffixInfoList.get(0));
                wordMeaningGroup.setWordAffixInfoList(wordAffixInfoList);
            }
            // Removes an old plain trial header so the preview never shows the once-a-day trial
            // banner.
            if(vipTrialHeader != null){
                adapter.removeHeaderView(vipTrialHeader);
            }
            lookMoreFooter = new LookMoreFooterView(getContext());
            // For example, with count 5 the formatted resource receives 5, while with count 0 the
            // plain "look all" string is used.
            String lookAll =
                    count < 1 ? ResourceUtils.getString2(R.string.look_all_content) : String.format(ResourceUtils.getString2(R.string.look_all_smart_root_content), count);
            String tagKey = "";
            if(TextUtils.equals("SimpleCardView",from)){
                tagKey = "sujika_cigen";
            }
            if(TextUtils.equals("MeaningCardView2",from)){
                tagKey = "ciyika_cigen";
            }
            boolean darkMode = NightModeUtils.getInstance().isNightModeEnabled();
            // The wrapped upsell header is added only for users without the right on the new
            // simple card. Local data from a user who has the right gets no header. The 0 passed
            // below is the days-left value for this non-trial case.
            if (!UserRightProvider.getInstance().hasSmartRoot() && viewModel.isNewSimpleCard()) {
                vipWrapperTrialHeader = new VipWrapperFunTrialHeader(getContext());
                adapter.setHeaderView(vipWrapperTrialHeader);
                // Layout params are read only after setHeaderView has placed the view, so they
                // exist for the margin change.
                ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vipWrapperTrialHeader.getLayoutParams();
                lp.leftMargin = ScreenUtils2.dp2px(20f);
                vipWrapperTrialHeader.setLayoutParams(lp);
                vipWrapperTrialHeader.getBinding().trialHeader.setData("smart_root",from,0,learnMode || darkMode,false,viewModel.isNewSimpleCard());
            }
            //增加footer
            lookMoreFooter.setData(lookAll, learnMode, "smart_root",from,tagKey,type);
            adapter.setFooterView(lookMoreFooter);

            // The cast expects LinearLayout params, which are present once setFooterView has
            // placed the footer; the fixed 45dp height is set here.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) lookMoreFooter.getLayoutParams();
            lp.leftMargin = ScreenUtils2.dp2px(4f);
            lp.rightMargin = ScreenUtils2.dp2px(4f);
            lp.height = ScreenUtils2.dp2px(45f);
            lookMoreFooter.setLayoutParams(lp);
            adapter.setShowBottomLine(true);
            adapter.setNewInstance(wordDetails);
        } else {
            adapter.setShowBottomLine(false);
            adapter.setNewInstance(groups);
            if (lookMoreFooter != null) {
                adapter.removeFooterView(lookMoreFooter);
            }
            Equity equity = UserRightProvider.getInstance().findEquityByType("smart_root");
            //记住权益,一天只展示一次
            if (TextUtils.equals("SimpleCardView",from) && !TimeUtils.isSameDay(ReciteSettings.getInstance().getTrialTime("smart_root"),TimeUtils.getNowMillis())
                    && equity != null && !equity.isExpire() && equity.isTrial()) {
                boolean darkMode = NightModeUtils.getInstance().isNightModeEnabled();
                if(viewModel.isNewSimpleCard()){
                    vipWrapperTrialHeader = new VipWrapperFunTrialHeader(getContext());
                    adapter.setHeaderView(vipWrapperTrialHeader);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vipWrapperTrialHeader.getLayoutParams();
                    lp.leftMargin = ScreenUtils2.dp2px(20f);
                    vipWrapperTrialHeader.setLayoutParams(lp);
                    // Days left are the ceiling of the gap between the equity's end time and the
                    // synced clock, so any part of a day left counts as a full day.
                    vipWrapperTrialHeader.getBinding().trialHeader.setData("smart_root",from,TimeUtils.getDaysBetweenCeil(equity.getEndTime(),TimeSync.currentTime(
                    )),learnMode || darkMode,true,viewModel.isNewSimpleCard());
                }else{
                    vipTrialHeader = new VipFunTrialHeader(getContext());
                    adapter.setHeaderView(vipTrialHeader);
                    ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) vipTrialHeader.getLayoutParams();
                    vipTrialHeader.setData("smart_root",from,TimeUtils.getDaysBetweenCeil(equity.getEndTime(),TimeSync.currentTime(
                    )),learnMode || darkMode,true,viewModel.isNewSimpleCard());
                }
                // Records today so later calls on the same day skip the header.
                ReciteSettings.getInstance().saveTrialTime("smart_root");
            }else {
                if(vipTrialHeader != null){
                    adapter.removeHeaderView(vipTrialHeader);
                }
                if(vipWrapperTrialHeader != null){
                    adapter.removeHeaderView(vipWrapperTrialHeader);
                }
            }

            // The meaning card gets the tag footer with fixed 20dp side margins, set after the
            // footer is attached.
            if(TextUtils.equals(from,"MeaningCardView2")){
                adapter.setFooterView(tagFooter);
                //写死margin
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) tagFooter.getLayoutParams();
                lp.leftMargin = ScreenUtils2.dp2px(20f);
                lp.rightMargin = ScreenUtils2.dp2px(20f);
                tagFooter.setLayoutParams(lp);
            }

            // Applied after the tag footer, so on a new simple card this footer is the one added
            // last.
            if(newSimpleCard){
                if(emptyCardFooter != null){
                    adapter.setFooterView(emptyCardFooter);
                }
            }
        }
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Rebinds every row so items pick up resources for the new configuration, such as night
        // mode; the check covers a change that arrives before bind.
        if (adapter != null) adapter.notifyDataSetChanged();
    }
}
