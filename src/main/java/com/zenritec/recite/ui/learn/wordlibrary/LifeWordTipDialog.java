/*
 * Shows a dismissible dialog with three pages of text and a tab strip above them, where each tab
 * title names one kind of word the page explains. initView wires the bottom button, then
 * bindListeners installs the custom tab view and the page listener, then setupPages builds the
 * pages, attaches the strip, writes the titles and styles the tabs. After that, each page
 * selection restyles the tabs so the current one is bold in the main title color. tabTitles is
 * shared by tab creation, titling and styling, so its order must follow the page order.
 */
package com.zenritec.recite.ui.learn.wordlibrary;

import android.text.TextPaint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.wordlibrary.adapter.LifeWordTipPagerAdapter;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.zenritec.recite.widget.dialog.component.DialogButtonView;
import com.zenritec.recite.widget.viewpager.MyViewPager;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 终身词库说明弹窗
 */
public class LifeWordTipDialog extends BaseDialog {

    /**
     * Set anew by initViewPager; it stays null if the dialog was not added when the pages were
     * built.
     */
    public LifeWordTipPagerAdapter pagerAdapter;

    @BindView(R.id.dialog_button)
    public DialogButtonView dialogButtonView;

    @BindView(R.id.viewpager)
    public MyViewPager mViewPager;

    @BindView(R.id.tab)
    public SmartTabLayout mTab;

    //tab的标题
    public List<String> tabTitles = Arrays.asList("见过(词)","学过(词)","记住了(词)");

    /**
     * Creates the dialog and calls show on it through the given manager, then hands back that
     * instance.
     */
    public static LifeWordTipDialog showIn(FragmentManager fragmentManager) {
        LifeWordTipDialog dialog = new LifeWordTipDialog();
        dialog.show(fragmentManager);
        return dialog;
    }

    /**
     * Tab view provider for the strip: inflates one tab item per page into the strip's container
     * without attaching it. With the three titles, only position 2 gets 20dp margins on both sides
     * of its title view.
     */
    private View createTabView(final ViewGroup container, final int position,
                               final PagerAdapter adapter) {
        View tabView = LayoutInflater.from(getContext())
                .inflate(R.layout.layout_item_video_tab, container, false);

        // 最后一个tab加左右边距
        if (!CollectionUtils.isEmpty(tabTitles) && position == tabTitles.size() - 1) {
            View text = tabView.findViewById(R.id.title);
            ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) text.getLayoutParams();
            params.setMargins(ScreenUtils2.dp2px(20.0F), 0, ScreenUtils2.dp2px(20.0F), 0);
        }

        return tabView;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.layout_life_word_tip_dialog;
    }

    @Override
    public void initView() {
        super.initView();
        dialogButtonView.setButtonType(1);
        // The center button only closes the dialog.
        dialogButtonView.setCenterClick(v -> {
            dismissSelf();
        });
        // bindListeners must run before setupPages. The strip builds its tab views when
        // setViewPager is called inside initViewPager, so the provider has to be in place first,
        // or the lookups of R.id.title in the tabs would run against views built without it.
        bindListeners();
        setupPages();
    }

    public final void initViewPager() {
        // Inflation needs getContext, which an unattached fragment may not have. On this early
        // return no adapter is set and the strip has no tabs, and the null checks in setupPages
        // and updateTabStyles absorb that.
        if(!isAdded()){
            return;
        }
        pagerAdapter = new LifeWordTipPagerAdapter();
        // 三个说明页
        ArrayList<View> viewList = new ArrayList<>();
        // Inflated with no parent, so the root layout params of the item layout are not applied at
        // this point.
        View view1 = LayoutInflater.from(getContext()).inflate(R.layout.item_life_word_tip_pager, null);
        TextView tvContent= view1.findViewById(R.id.tv_content);
        tvContent.setText("你在万词王看过、听过、说过的每一个词，都有痕迹。\n除了学过的单词外，见过（词）还包括：");
        TextView tvContentBottom= view1.findViewById(R.id.tv_content_bottom);
        tvContentBottom.setText("- 在首页学习/复习流程中点击查看过的词\n" +
                "- 从查词列表、词书词表点进过单词详情页的词\n" +
                "- 在「随身听」听过的所有词\n" +
                "- 在「练口语」已看完的场景视频中包含的关键词\n" +
                "- 在「视频刷词」刷过的词\n" +
                "- 在「单词听写」听到的词\n");
        View view2 = LayoutInflater.from(getContext()).inflate(R.layout.item_life_word_tip_pager, null);
        TextView tvContent1= view2.findViewById(R.id.tv_content);
        tvContent1.setText("你在万词王各板块学习过的每一个词，都有记录：");
        TextView tvContentBottom1= view2.findViewById(R.id.tv_content_bottom);
        tvContentBottom1.setText("- 在首页学习/复习流程及「练习巩固」作答过的词\n" +
                "（P.S.包含你在跟读题读过的句子中的每个单词）\n" +
                "- 在「极速刷词」刷过的所有词\n" +
                "- 「拍照批改」过的所有词\n" +
                "- 你标熟过的单词");
        View view3 = LayoutInflater.from(getContext()).inflate(R.layout.item_life_word_tip_pager, null);
        TextView tvContent2= view3.findViewById(R.id.tv_content);
        tvContent2.setText("学过不代表学会，这些才是你真正“记住了”的单词：");
        TextView tvContentBottom2= view3.findViewById(R.id.tv_content_bottom);
        tvContentBottom2.setText("- 在首页学习流程中学完的词\n" +
                "- 在「练习巩固」中答对1题以上（不包含跟读题）的词\n" +
                "- 在「终身词库」验证练习中首次答对的词\n" +
                "- 在「拍照批改」中答对的词\n" +
                "- 你标熟过的单词");
        // Add order is page order: pages 0, 1 and 2 must match tabTitles 0, 1 and 2.
        viewList.add(view1);
        viewList.add(view2);
        viewList.add(view3);
        pagerAdapter.setViews(viewList);
        // The adapter is set before setViewPager so the strip has pages to build tabs for.
        mViewPager.setAdapter(pagerAdapter);
        mTab.setViewPager(mViewPager);
    }


    public final void updateTabStyles(){
        int tabNum = tabTitles.size();
        // The selected page is read from the pager when this runs, not passed in by the caller.
        int currentPage = mViewPager.getCurrentItem();
        if(tabNum<=0){
            return;
        }
        for(int i =0;i<tabNum;i++){
            // Stops at the first index with no tab view, for example when initViewPager returned
            // early, so no later tab is styled.
            if(mTab.getTabAt(i) == null){
                return;
            }
            // Example: currentPage 1 makes tab 1 bold with the main title color, while tabs 0 and
            // 2 become plain with the unselect color.
            boolean currentPosition = i == currentPage;
            if(currentPosition){//当前被选择的就加粗
                // 加粗
                TextPaint tp0 = ((TextView) mTab.getTabAt(i).findViewById(R.id.title)).getPaint();
                tp0.setFakeBoldText(true);
                ((TextView) mTab.getTabAt(i).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(getContext(), R.color.color_text_title_main));
            }
            else{
                TextPaint tp1= ((TextView) mTab.getTabAt(i).findViewById(R.id.title)).getPaint();
                tp1.setFakeBoldText(false);
                ((TextView) mTab.getTabAt(i).findViewById(R.id.title)).setTextColor(ContextCompat.getColor(getContext(), R.color.color_tab_unselect));
            }
        }
    }
    /**
     * Builds the pages, then labels each tab that exists from tabTitles by index and applies the
     * first styling.
     */
    public final void setupPages(){
        initViewPager();
        int tabNum = tabTitles.size();
        for(int i =0;i<tabNum;i++){
            if(mTab.getTabAt(i) != null){
                ((TextView) mTab.getTabAt(i).findViewById(R.id.title)).setText(tabTitles.get(i));
            }
        }
        refreshTabs();
    }

    /**
     * Registers the tab view provider and a listener that restyles the tabs on each page
     * selection, whether it comes from a swipe or a tab tap.
     */
    public final void bindListeners() {
        mTab.setCustomTabView(this::createTabView);
        mTab.setOnTabClickListener(new SmartTabLayout.OnTabClickListener() {
            @Override
            public void onTabClicked(int position) {
            }
        });
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                refreshTabs();
            }
        });
    }
    /**
     * Single entry point for restyling, used after setup and on each page selection.
     */
    public final void refreshTabs() {
        updateTabStyles();
    }
}
