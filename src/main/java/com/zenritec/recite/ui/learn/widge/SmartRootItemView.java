/*
 * Shows one meaning group: a header with the group's meaning text and an open/closed icon, then
 * one row per WordDetail, each holding a SmartRootContentView filled with that word's affix data.
 * bindData drives the build: it stores mode, target word and group, then creates rows through
 * createItemView, which registers each row's content view in contentViews. Which rows are open
 * follows the group's isExpand and isClicked flags and whether the target word is in the group.
 * Header clicks go to an ExpandableClickListener, while tapping a row toggles its own content
 * view.
 */
package com.zenritec.recite.ui.learn.widge;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.WordDetail;
import com.zenritec.recite.ui.learn.bean.WordMeaningGroup;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.text.WMTextListener;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.text2.TextSpanUtils;

public class SmartRootItemView extends LinearLayout {

    @BindView(R.id.header_title)
    public TextView headerTitle;
    @BindView(R.id.header_title_layout)
    public LinearLayout llHeaderTitleLayout;
    @BindView(R.id.header_layout)
    public LinearLayout headerLayout;
    @BindView(R.id.img_open_status)
    public ImageView imgOpenStatus;
    @BindView(R.id.tip_remember)
    public TextView tvTipRemember;
    @BindView(R.id.content_container)
    public LinearLayout contentContainer;

    public Context context;
    public WMTextListener wmTextListener;
    /**
     * Set by bindData; createItemView and updateSelectedState read its flags, so bindData must run
     * before them.
     */
    public WordMeaningGroup smartRootBean;
    public ExpandableClickListener expandableClickListener;
    /**
     * Each createItemView call appends its row's content view; the expand branches,
     * updateSelectedState and toggleContent all work from this list.
     */
    public List<SmartRootContentView> contentViews = new ArrayList<>();
    public boolean darkMode;
    /**
     * Compared with equals in createItemView and updateSelectedState, so it must be non-null by
     * the time rows are built.
     */
    public String targetWord;
    public String from;

    public SmartRootItemView(Context context) {
        this(context,null);
    }

    public SmartRootItemView(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs,0);
    }

    public SmartRootItemView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        initView();
    }

    /**
     * Inflate before bind, since the bound ids exist only once the layout is attached.
     */
    public final void initView() {
        LayoutInflater.from(context).inflate(R.layout.layout_smart_root_item,this);
        //view绑定
        ButterKnife.bind(this);
    }


    /**
     * Only forwards the click; the icon and rows are not changed by this view itself.
     */
    private void onHeaderClick(View view) {
        if (expandableClickListener != null) {
            expandableClickListener.onClick();
        }
    }

    /**
     * A null group returns at once and leaves whatever was shown before.
     */
    public void bindData(String target_word, WordMeaningGroup smartRootBean, boolean darkMode, boolean showLine, String from) {
        if (smartRootBean == null) {
            return;
        }
        this.darkMode = darkMode;
        this.targetWord = target_word;
        this.smartRootBean = smartRootBean;
        this.from = from;
        List<WordDetail> wordDetailInfoList = smartRootBean.getWordAffixInfoList();
        // Dark mode overrides the layout's default colors for header text, header background and
        // tip text.
        if (darkMode){
            headerTitle.setTextColor( ResourceUtils.getColor(R.color.white_ffffff_alpha_80));
            llHeaderTitleLayout.setBackground(ResourceUtils.getDrawable(R.drawable.smart_root_meaning_bg_dark));
            tvTipRemember.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_40));
        }

        headerTitle.setText(smartRootBean.getMeanCnGroup());

        // Finds the first WordDetail whose word equals target_word; only whether one exists is
        // used below.
        WordDetail targetWordDetail = CollectionUtils.findFirst(smartRootBean.getWordAffixInfoList(),
                wordDetailInfo -> matchesWord(target_word, wordDetailInfo));
        // An expanded group shows control_icon_open (or its dark form), a collapsed one
        // control_icon_close.
        int resOpen = darkMode ? R.drawable.control_icon_close_dark : R.drawable.control_icon_close;
        int resClose = darkMode? R.drawable.control_icon_open_dark : R.drawable.control_icon_open;
        // Example: target present, isClicked false, isExpand false gives true; with isClicked true
        // and isExpand false it gives false.
        boolean contentExpand = (targetWordDetail != null && !smartRootBean.isClicked()) || smartRootBean.isExpand();
        imgOpenStatus.setImageResource(contentExpand ? resClose : resOpen);

        contentContainer.removeAllViews();
        if (CollectionUtils.isEmpty(wordDetailInfoList)) {
            contentContainer.setVisibility(GONE);
        } else {
            contentContainer.setVisibility(VISIBLE);

            int total = wordDetailInfoList.size();
            for (int i = 0; i < total; i++) {
                WordDetail affixInfoBean = wordDetailInfoList.get(i);
                // Index and total let each row decide its connector lines.
                contentContainer.addView(createItemView(context, affixInfoBean, i, total, showLine, contentExpand));
            }

        }

        // While the group is unclicked, content views tagged with the target word are forced
        // visible.
        if (!smartRootBean.isClicked()) {
            updateSelectedState();
        }

        // Setting the listener on every bind replaces the previous one.
        headerLayout.setOnClickListener(this::onHeaderClick);

    }

    /**
     * TextUtils.equals also treats two null words as a match.
     */
    public static Boolean matchesWord(String word, WordDetail wordDetailInfo) throws Exception {
        return TextUtils.equals(wordDetailInfo.getWord(), word);
    }

    public void setShowTipRemember(boolean show){
        tvTipRemember.setVisibility(show? View.VISIBLE : View.GONE);
    }

    /**
     * Only content views whose String tag equals targetWord are touched: hidden once the group is
     * clicked, shown otherwise. Views with a null or non-String tag are skipped.
     */
    public void updateSelectedState() {
        if (CollectionUtils.isEmpty(contentViews)) {
            return;
        }

        for (int i = 0; i < contentViews.size(); i++) {
            SmartRootContentView rootContentView = contentViews.get(i);
            Object tagObj = rootContentView.getTag();
            if (tagObj != null && tagObj instanceof String) {
                String tagWord = (String) tagObj;
                if (targetWord.equals(tagWord)) {
                    if (smartRootBean.isClicked()){
                        rootContentView.setVisibility(View.GONE);
                    } else {
                        rootContentView.setVisibility(View.VISIBLE);
                    }
                }
            }
        }
    }

    public void setExpandableClickListener(ExpandableClickListener expandableClickListener) {
        this.expandableClickListener = expandableClickListener;
    }

    public void setWMTextListener(WMTextListener wmTextListener) {
        this.wmTextListener = wmTextListener;
    }

    /**
     * Builds one row and registers its content view. Example with size 3: row 0 hides its top line
     * (INVISIBLE keeps its space), row 2 drops its bottom line only when showLine is false.
     */
    public final View createItemView(Context context, WordDetail data, int position, int size, boolean showLine,boolean expand) {
        ItemViewHolder itemViewHolder = createItemViewHolder(context);
        // A color resource id for the word highlight; dark mode switches it to color_FFCF72.
        int highlightColor = R.color.color_C4824B;

        if (darkMode){
            itemViewHolder.targetBg.setBackground(ResourceUtils.getDrawable(R.drawable.bg_target_derivative_dark));

            // Dark mode sets the lines and dot to full alpha before giving them dark colors.
            itemViewHolder.lineBottom.setAlpha(1.0f);
            itemViewHolder.lineTop.setAlpha(1.0f);
            itemViewHolder.dotView.setAlpha(1.0f);
            itemViewHolder.lineBottom.setBackgroundColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_8));
            itemViewHolder.lineTop.setBackgroundColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_8));
            itemViewHolder.dotView.setBackground(ResourceUtils.getDrawable(R.drawable.shape_smart_root_dot_dark));

            itemViewHolder.wordView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_80));
            itemViewHolder.subTagView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff_alpha_60));
            itemViewHolder.subTagView.setBackground(ResourceUtils.getDrawable(R.drawable.submenu_tag_bg_dark));
            highlightColor = R.color.color_FFCF72 ;
        }


        // INVISIBLE rather than GONE keeps the row's layout the same whether or not it is the
        // target.
        if (targetWord.equals(data.getWord())) {
            itemViewHolder.targetBg.setVisibility(VISIBLE);
        } else {
            itemViewHolder.targetBg.setVisibility(INVISIBLE);
        }

        if (position == 0) {
            itemViewHolder.lineTop.setVisibility(INVISIBLE);
        } else {
            itemViewHolder.lineTop.setVisibility(VISIBLE);
        }

        if (position == (size - 1) && !showLine) {
            itemViewHolder.lineBottom.setVisibility(GONE);
        } else {
            //最后一个显示
            itemViewHolder.lineBottom.setVisibility(VISIBLE);
        }



        TextSpanUtils.setClickableHighlightText(itemViewHolder.wordView, data.getLabelWord(), highlightColor, true);

        // The sub tag is only shown here when its name is non-empty; otherwise its visibility
        // comes from the layout.
        if (data.getSubMenu() != null && !TextUtils.isEmpty(data.getSubMenu().name)) {
            itemViewHolder.subTagView.setVisibility(VISIBLE);
            itemViewHolder.subTagView.setText(data.getSubMenu().name);
        }

        // The listener must be set before bindAffixInfo builds the content rows.
        itemViewHolder.rootContentView.setWMTextListener(wmTextListener);
        itemViewHolder.rootContentView.bindAffixInfo(data, darkMode, from);
        itemViewHolder.contentLayout.setOnClickListener(v -> toggleContent(itemViewHolder,v));
        // The word tag is what updateSelectedState matches against targetWord.
        itemViewHolder.rootContentView.setTag(data.getWord());
        contentViews.add(itemViewHolder.rootContentView);

        // The loop covers every content view registered so far, earlier rows included; an expanded
        // group shows them all and enables touch on this word, a collapsed one hides them all.
        if (smartRootBean.isExpand()){
            itemViewHolder.wordView.setOnTouchListener(wmTextListener);
            if (!CollectionUtils.isEmpty(contentViews)){
                for (SmartRootContentView rootContentView : contentViews) {
                    rootContentView.setVisibility(View.VISIBLE);
                }
            }

        } else {
            itemViewHolder.wordView.setOnTouchListener(null);
            if (!CollectionUtils.isEmpty(contentViews)){
                for (SmartRootContentView rootContentView : contentViews) {
                    rootContentView.setVisibility(View.GONE);
                }
            }
        }
        // The target row is opened even in a collapsed group, as long as the group has not been
        // clicked.
        if (targetWord.equals(data.getWord()) && !smartRootBean.isClicked()){
            itemViewHolder.wordView.setOnTouchListener(wmTextListener);
            itemViewHolder.rootContentView.setVisibility(VISIBLE);
        }
        return itemViewHolder.root;
    }

    /**
     * Acts only on registered content views; visibility and the word's touch listener flip
     * together, so touch works only while content is shown.
     */
    private void toggleContent(ItemViewHolder itemViewHolder, View v) {
        if (contentViews.contains(itemViewHolder.rootContentView)){
            if (itemViewHolder.rootContentView.getVisibility() == VISIBLE){
                itemViewHolder.wordView.setOnTouchListener(null);
                itemViewHolder.rootContentView.setVisibility(GONE);
            } else {
                itemViewHolder.wordView.setOnTouchListener(wmTextListener);
                itemViewHolder.rootContentView.setVisibility(VISIBLE);
            }
        }
    }

    /**
     * The cast requires the row layout's root to be a ConstraintLayout, or a ClassCastException is
     * thrown.
     */
    public final ItemViewHolder createItemViewHolder(@NonNull Context context) {
        Objects.requireNonNull(context);
        ConstraintLayout root = (ConstraintLayout) View.inflate(context, R.layout.layout_smart_root_item_content, null);
        ItemViewHolder itemViewHolder = new ItemViewHolder();
        itemViewHolder.root = root;
        itemViewHolder.targetBg = root.findViewById(R.id.v_target_bg);
        itemViewHolder.lineTop = root.findViewById(R.id.line_top);
        itemViewHolder.lineBottom = root.findViewById(R.id.line_bottom);
        itemViewHolder.wordView = (TextView) root.findViewById(R.id.tv_word);
        itemViewHolder.dotView = root.findViewById(R.id.dot_view);
        itemViewHolder.rootContentView = root.findViewById(R.id.root_content_view);
        itemViewHolder.subTagView = root.findViewById(R.id.tv_sub_tag);
        itemViewHolder.contentLayout = root.findViewById(R.id.item_content_layout);
        return itemViewHolder;
    }

    /**
     * Holds the views of one inflated row so createItemView can style them without repeated
     * lookups.
     */
    public static class ItemViewHolder {
        public ConstraintLayout root;
        public View targetBg;
        public View lineTop;
        public View lineBottom;
        public View dotView;
        public TextView wordView;
        public TextView subTagView;
        public LinearLayout contentLayout;
        public SmartRootContentView rootContentView;
    }

    /**
     * Called with no arguments on each header click.
     */
    public interface ExpandableClickListener {
        void onClick();
    }
}
