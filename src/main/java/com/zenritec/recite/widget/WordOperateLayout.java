/*
 * Draws a selection action bar for word lists. It inflates one layout holding a select-all toggle,
 * a selection-count tip and four action views, and the integer mode in mType decides which of
 * those views show and what icon or text each carries. setType draws a mode, setWidgetEnabled dims
 * or restores the views for that same mode, and onViewClicked turns each click, again by mode,
 * into one callback on OnWordOperateListener. setWidgetEnabled and the click routing both branch
 * on mType, so a caller changing the mode should call setType first and setWidgetEnabled after it.
 * init leaves mWidgetEnabled false, so action clicks are dropped until it is set, while the
 * select-all toggle responds in every state.
 */
package com.zenritec.recite.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * The layout is inflated into this view itself, so the bound views below are looked up among this
 * layout's own children.
 */
public class WordOperateLayout extends RelativeLayout {

    /**
     * Mode values for setType all start at 100, above the plain page types 1 to 4 that
     * onViewClicked also tests. Any number matching no case in setType, including those plain
     * types, gets the text-only confirm layout.
     */
    public static final int MODE_DELETE_ONLY = 100;
    public static final int MODE_COLLECT_MASTER = 101;
    public static final int MODE_COLLECT_LEARN = 102;
    public static final int MODE_DELETE_COLLECT = 103;
    public static final int MODE_COLLECT_CANCEL_MASTER = 104;
    public static final int MODE_COLLECT_MASTER_LEARN = 105;
    public static final int MODE_MASTER = 106;
    public static final int MODE_COLLECT_MASTER_MODE = 107;
    public static final int MODE_STAR_CANCEL_MASTER = 108;
    public static final int MODE_THREE_DARK = 109;
    public static final int MODE_STAR_MASTER = 110;
    public static final int MODE_THREE_DARK_MASTER = 111;
    public static final int MODE_COLLECT = 112;
    public static final int MODE_STAR_THIN_CANCEL_EXPORT = 113;

    public static final int MODE_THREE_THIN_CANCEL = 114;

    public static final int MODE_STAR_THIN_EXPORT = 115;

    public static final int MODE_THREE_THIN_EXPORT = 116;

    public static final int MODE_STAR_THIN_ONLY = 117;

    public static final int MODE_TWO_THIN_EXPORT = 118;

    public static final int MODE_STAR_THIN_MASTER_CANCEL = 119;

    public static final int MODE_STAR_THIN_MASTER_BLACK = 121;

    public static final int MODE_STAR_THIN_NO_EXPORT = 123;


    /**
     * Select-all icon; a click on it or on mTvSelectAll flips mSelected the same way.
     */
    @BindView(R.id.iv_select_all)
    public ImageView mIvSelectAll;
    /**
     * First action slot (tv_confirm). Plain modes put text on it, while icon modes replace its
     * background; its clicks go through the confirm branch of onViewClicked.
     */
    @BindView(R.id.tv_confirm)
    public TextView mTv1;
    /**
     * Second action slot (tv_delete), hidden by the one-action layouts; its clicks go through the
     * delete branch of onViewClicked.
     */
    @BindView(R.id.tv_delete)
    public TextView mTv2;

    /**
     * Third slot (tv_master), shown only by the three-icon layouts; only six modes give its click
     * a callback.
     */
    @BindView(R.id.tv_master)
    public TextView mTv3;
    /**
     * Fourth slot (tv_icon_export); a click on it fires only while its tag equals TAG_EXPORT.
     */
    @BindView(R.id.tv_icon_export)
    public TextView mTv4;

    /**
     * Count text written by setTipText and cleared by the text-only layouts.
     */
    @BindView(R.id.tv_count_select)
    public TextView mTvCountSelect;
    @BindView(R.id.tv_select_all)
    public TextView mTvSelectAll;


    /**
     * Select-all state: flipped by clicks, set by setSelectAllStatus and reported by isSelected.
     */
    public boolean mSelected;
    /**
     * Gate for every action click except select-all; only setWidgetEnabled writes it.
     */
    public boolean mWidgetEnabled;
    /**
     * The single listener slot; each setOnSelectListener overload replaces whatever was set
     * before.
     */
    public OnWordOperateListener mOnSelectListener;
    /**
     * Read only by updateSelectIcon, so a change shows at the next icon update, not at once.
     */
    public boolean mFromLifeWord = false;

    /**
     * Current mode, written only by setType and read by setWidgetEnabled and onViewClicked.
     */
    public int mType;
    /**
     * Marker the export layouts put on mTv4. Nothing in this class clears the tag, so once a mode
     * has set it, export clicks stay live after switching to a layout that does not touch mTv4.
     */
    public static final String TAG_EXPORT = "export";

    public WordOperateLayout(Context context) {
        this(context, null);
    }

    public WordOperateLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WordOperateLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(attrs);
    }

    /**
     * Reports the select-all state rather than View's own selected flag; setSelected is not
     * overridden, so the two can differ.
     */
    @Override
    public boolean isSelected() {
        return mSelected;
    }


    /**
     * Only stores the flag; the icon changes on the next updateSelectIcon call.
     */
    public void setFromLifeWord(boolean fromLifeWord) {
        mFromLifeWord = fromLifeWord;
    }

    /**
     * The order matters: inflate, then bind, then read the mode, draw it and disable. ButterKnife
     * can find the ids only after inflation, and setType and setWidgetEnabled both use the bound
     * views.
     */
    public final void init(AttributeSet attrs) {
        LayoutInflater.from(getContext()).inflate(R.layout.layout_word_operation, this);
        ButterKnife.bind(this);
        TypedArray array = getContext().obtainStyledAttributes(attrs, R.styleable.WordOperateLayout);
        // Reads the styleable's first attribute as the mode, defaulting to 1. With no attribute,
        // setType(1) takes the default branch and shows the text "确定" with mTv2 hidden.
        int type = array.getInt(0, 1);
        // A TypedArray must be recycled once read and not used afterwards.
        array.recycle();
        setType(type);
        // Starts disabled. For mode 1 this only switches the confirm text to the faded colour
        // resource, but the mWidgetEnabled gate still drops its clicks.
        setWidgetEnabled(false);
        // A clickable view consumes touches on the bar's empty space, so they do not reach views
        // behind it.
        setClickable(true);
    }

    /**
     * Default layout for setType. It changes only mTv1's text, mTv2's visibility and the tip, so
     * backgrounds and the visibility of mTv3 and mTv4 keep whatever an earlier layout gave them.
     */
    public final void showConfirmOnly() {
        mTv1.setText("确定");
        mTv2.setVisibility(GONE);
        mTvCountSelect.setText("");
    }

    /**
     * Text layout for MODE_DELETE_ONLY; setWidgetEnabled colours this text, and a confirm click
     * fires onConfirmMode.
     */
    public final void showDeleteOnly() {
        mTv1.setText("删除");
        mTv2.setVisibility(GONE);
        mTvCountSelect.setText("");
    }

    /**
     * Two-text layout with copy and remove. No case in setType selects it, so callers apply it
     * directly, and clicks still route by the current mType.
     */
    public final void showCopyRemove() {
        mTv1.setText("复制");
        mTv2.setText("移除");
        mTv2.setVisibility(VISIBLE);
        mTvCountSelect.setText("");
    }

    /**
     * Sets the state and icon without notifying the listener, unlike a click on the select-all
     * views.
     */
    public void setSelectAllStatus(boolean selected) {
        mSelected = selected;
        updateSelectIcon(selected);
    }

    /**
     * A count of 3 gives "已选择3词"; zero or a negative count clears the tip.
     */
    public void setTipText(int selectCount) {
        if (selectCount > 0) {
            mTvCountSelect.setText(String.format("已选择%s词", selectCount));
        } else {
            mTvCountSelect.setText("");
        }
    }



    /**
     * Pattern shared by the collect-family modes. It sizes the icon views to 19 dp, sets their
     * drawables, then sets the drawable alpha to 255 when enabled or 100 (out of 255) when not.
     * setType calls it with false and setWidgetEnabled with the real flag, so every enable change
     * sets the drawables again.
     */
    private void setTypeCollectAndMaster(boolean isEnabled) {
        int px_19 = ScreenUtils2.dp2pxWithContext(getContext(), 19.0f);
        ViewGroup.LayoutParams layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_19;
        layoutParams.width = px_19;
        layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_19;
        layoutParams.width = px_19;
        mTv2.setBackgroundResource(R.drawable.word_store_detail_uncollected_gray);
        mTv1.setBackgroundResource(R.drawable.icon_word_stor_mark_master);
        // Alpha goes on after setBackgroundResource because getBackground returns the drawable
        // just set; the other order would fade the old one.
        if (isEnabled) {
            mTv2.getBackground().setAlpha(255);
            mTv1.getBackground().setAlpha(255);
        } else {
            mTv2.getBackground().setAlpha(100);
            mTv1.getBackground().setAlpha(100);
        }
        mTv2.setVisibility(VISIBLE);
    }

    /**
     * One collect icon on mTv1, with mTv2 and mTv3 hidden. Confirm fires onCollectConfirmed.
     */
    private void setTypeCollect(boolean isEnabled) {
        int px_19 = ScreenUtils2.dp2pxWithContext(getContext(), 19.0f);
        ViewGroup.LayoutParams layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_19;
        layoutParams.width = px_19;
        mTv1.setBackgroundResource(R.drawable.word_store_detail_uncollected_gray);
        if (isEnabled) {
            mTv1.getBackground().setAlpha(255);
        } else {
            mTv1.getBackground().setAlpha(100);
        }
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(GONE);
        mTv3.setVisibility(GONE);

    }

    /**
     * Same as setTypeCollectAndMaster but mTv1 carries the cancel-master icon and is also made
     * visible. Confirm fires onCancelMaterConfirmed, delete fires onCollectConfirmed.
     */
    private void setTypeCollectAndCancelMaster(boolean isEnabled) {
        int px_19 = ScreenUtils2.dp2pxWithContext(getContext(), 19.0f);
        ViewGroup.LayoutParams layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_19;
        layoutParams.width = px_19;
        layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_19;
        layoutParams.width = px_19;

        mTv2.setBackgroundResource(R.drawable.word_store_detail_uncollected_gray);
        mTv1.setBackgroundResource(R.drawable.icon_word_store_cancelmark_master);
        if (isEnabled) {
            mTv2.getBackground().setAlpha(255);
            mTv1.getBackground().setAlpha(255);
        } else {
            mTv2.getBackground().setAlpha(100);
            mTv1.getBackground().setAlpha(100);
        }
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
    }

    /**
     * The enabled state is shown by swapping to separate faded drawables instead of setting alpha,
     * and no sizes change. Confirm fires onCollectMode, delete fires onCollectConfirmed.
     */
    private void setTypeCollectAndLearn(boolean isEnabled) {
        if (isEnabled) {
            mTv2.setBackgroundResource(R.drawable.icon_collect_3);
            mTv1.setBackgroundResource(R.drawable.icon_learn_2);
        } else {
            mTv2.setBackgroundResource(R.drawable.icon_collect_alpha_50);
            mTv1.setBackgroundResource(R.drawable.icon_learn_alpha_50);
        }
        mTv2.setVisibility(VISIBLE);
    }

    /**
     * Three drawables, swapped by state; mTv1's visibility is not touched. Confirm fires
     * onMaterConfirmed, delete onCollectMode, master onCollectConfirmed.
     */
    private void setTypeCollectAndMasterAndLearn(boolean isEnabled) {
        if (isEnabled) {
            mTv2.setBackgroundResource(R.drawable.icon_learn_3);
            mTv1.setBackgroundResource(R.drawable.icon_master_2);
            mTv3.setBackgroundResource(R.drawable.icon_collect_4);
        } else {
            mTv2.setBackgroundResource(R.drawable.icon_learn_3_alpha_50);
            mTv1.setBackgroundResource(R.drawable.icon_master_2_alpha_50);
            mTv3.setBackgroundResource(R.drawable.icon_collect_4_alpha_50);
        }
        mTv3.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
    }

    /**
     * Three 19 dp icons: mode on mTv1, master on mTv2, collect on mTv3. Confirm fires
     * onCopyRemoveMode, delete onMaterConfirmed, master onCollectConfirmed.
     */
    private void setTypeCollectAndMasterAndMode(boolean isEnabled) {
        int px_19 = ScreenUtils2.dp2pxWithContext(getContext(), 19.0f);
        ViewGroup.LayoutParams layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_19;
        layoutParams.width = px_19;
        layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_19;
        layoutParams.width = px_19;
        layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_19;
        layoutParams.width = px_19;

        mTv2.setBackgroundResource(R.drawable.icon_word_stor_mark_master);
        mTv1.setBackgroundResource(R.drawable.icon_word_stor_mark_mode);
        mTv3.setBackgroundResource(R.drawable.word_store_detail_uncollected_gray);

        if (isEnabled) {
            mTv2.getBackground().setAlpha(255);
            mTv1.getBackground().setAlpha(255);
            mTv3.getBackground().setAlpha(255);
        } else {
            mTv2.getBackground().setAlpha(100);
            mTv1.getBackground().setAlpha(100);
            mTv3.getBackground().setAlpha(100);
        }
        mTv3.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
    }

    public void setOnSelectListener(OnWordOperateListener onSelectListener) {
        mOnSelectListener = onSelectListener;
    }

    /**
     * The word-operation screen's listener (WordOperationActivity, whose page types 1-4 are the
     * plain types here). Its confirm button carries the page's action, as the screen's tip dialog
     * names them: 1 import (add), 2 filter out (去重), 3 create a book from the selection, 4 filter
     * repeated (留重); the delete button removes; select-all passes on.
     */
    public void setOnSelectListener(OnSelectListener listener) {
        // Wraps the six-callback listener in a full OnWordOperateListener and installs it in place
        // of any earlier one. The seven callbacks with empty bodies make any click that routes to
        // them do nothing under this adapter.
        setOnSelectListener(new OnWordOperateListener() {
            @Override
            public void onSelectChanged(boolean isSelected) {
                listener.onSelectAll(isSelected);
            }

            @Override
            public void onDeleteMode() {
                listener.onImport();
            }

            @Override
            public void onConfirmMode() {
                listener.onFilterOut();
            }

            @Override
            public void onStarMode() {
                listener.onCreateBook();
            }

            @Override
            public void onMasterMode() {
                listener.onFilterRepeated();
            }

            @Override
            public void onDeleteConfirmed() {
                listener.onRemove();
            }

            @Override
            public void onMaterConfirmed() {
            }

            @Override
            public void onCollectConfirmed() {
            }

            @Override
            public void onExportConfirmed() {
            }

            @Override
            public void onCopyRemoveMode() {
            }

            @Override
            public void onCollectMode() {
            }

            @Override
            public void onReset() {
            }

            @Override
            public void onCancelMaterConfirmed() {
            }
        });
    }

    /**
     * Both branches set the same dark master drawable and differ only in alpha. Confirm fires
     * onMaterConfirmed.
     */
    private void setTypeMaster(boolean isEnabled) {
        int px_19 = ScreenUtils2.dp2pxWithContext(getContext(), 19.0f);
        ViewGroup.LayoutParams layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_19;
        layoutParams.width = px_19;

        if (isEnabled) {
            mTv1.setBackgroundResource(R.drawable.icon_master_dark);
            mTv1.getBackground().setAlpha(255);
        } else {
            mTv1.setBackgroundResource(R.drawable.icon_master_dark);
            mTv1.getBackground().setAlpha(100);
        }
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(GONE);
    }

    /**
     * Delete icon on mTv2, collect icon on mTv1, swapped for faded drawables when disabled.
     * Confirm fires onCollectConfirmed, and delete falls through to onDeleteConfirmed.
     */
    private void setTypeDeleteAndCollect(boolean isEnabled) {
        if (isEnabled) {
            mTv2.setBackgroundResource(R.drawable.icon_delete_2);
            mTv1.setBackgroundResource(R.drawable.icon_collect_3);
        } else {
            mTv2.setBackgroundResource(R.drawable.icon_delete_2_alpha_50);
            mTv1.setBackgroundResource(R.drawable.icon_collect_alpha_50);
        }
        mTv2.setVisibility(VISIBLE);
    }

    /**
     * Dark two-icon layout at 20 dp, with star on mTv2 and cancel-master on mTv1; mTv1's size is
     * not set here. Confirm fires onCancelMaterConfirmed, delete onCollectConfirmed; enabling goes
     * through enableButtons and disableButtons.
     */
    public final void showStarCancelMaster() {
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        mTv3.setVisibility(GONE);

        mTv2.setBackgroundResource(R.drawable.icon_star_dark);
        mTv1.setBackgroundResource(R.drawable.icon_cancel_master_dark);
        mTv2.setVisibility(VISIBLE);
        mTv1.setVisibility(VISIBLE);
    }

    /**
     * Same shape with the dark master icon on mTv1, so confirm fires onMaterConfirmed and delete
     * onCollectConfirmed.
     */
    public final void showStarMaster() {
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        mTv3.setVisibility(GONE);

        mTv2.setBackgroundResource(R.drawable.icon_star_dark);
        mTv1.setBackgroundResource(R.drawable.icon_master_dark);
        mTv2.setVisibility(VISIBLE);
        mTv1.setVisibility(VISIBLE);
    }

    /**
     * Thin star on mTv1 plus the export button. Confirm fires onCollectConfirmed and export fires
     * onExportConfirmed.
     */
    public final void showStarThinOnly() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        mTv3.setVisibility(GONE);
        mTv2.setVisibility(GONE);

        mTv1.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setVisibility(VISIBLE);

        mTv4.setBackgroundResource(R.drawable.icon_export);
        mTv4.setVisibility(VISIBLE);
        // Setting this tag is what lets an mTv4 click reach onExportConfirmed.
        mTv4.setTag(TAG_EXPORT);
    }

    /**
     * Same as showStarThinOnly but mTv4 is left alone, so an export button shown by an earlier
     * mode keeps its visibility and tag.
     */
    public final void showStarThinNoExport() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        mTv3.setVisibility(GONE);
        mTv2.setVisibility(GONE);

        mTv1.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setVisibility(VISIBLE);
    }


    /**
     * Thin star on mTv2, black master on mTv1, plus export. Confirm fires onMaterConfirmed and
     * delete onCollectConfirmed.
     */
    public final void showStarThinExport() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        mTv3.setVisibility(GONE);
        mTv2.setVisibility(VISIBLE);


        mTv2.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setBackgroundResource(R.drawable.icon_master_black);
        mTv1.setVisibility(VISIBLE);

        mTv4.setBackgroundResource(R.drawable.icon_export);
        mTv4.setVisibility(VISIBLE);
        mTv4.setTag(TAG_EXPORT);
    }

    /**
     * Three dark icons: delete on mTv1, cancel-master on mTv2, star on mTv3. Confirm fires
     * onDeleteConfirmed, delete onCancelMaterConfirmed, master onCollectConfirmed.
     */
    public final void showThreeIconDark() {
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;

        mTv1.setBackgroundResource(R.drawable.icon_delete_dark);
        mTv2.setBackgroundResource(R.drawable.icon_cancel_master_dark);
        mTv3.setBackgroundResource(R.drawable.icon_star_dark);
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
        mTv3.setVisibility(VISIBLE);

    }

    /**
     * Thin star on mTv2, cancel-master on mTv1, plus export. Confirm fires onCancelMaterConfirmed
     * and delete onCollectConfirmed.
     */
    public final void showStarThinCancelExport() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        mTv3.setVisibility(GONE);
        mTv2.setVisibility(VISIBLE);


        mTv2.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setBackgroundResource(R.drawable.icon_master_cancel);
        mTv1.setVisibility(VISIBLE);

        mTv4.setBackgroundResource(R.drawable.icon_export);
        mTv4.setVisibility(VISIBLE);
        mTv4.setTag(TAG_EXPORT);
    }
    /**
     * The layout of showStarThinCancelExport without touching mTv4; the clicks route the same way.
     */
    public final void showStarThinMasterCancel() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        mTv3.setVisibility(GONE);
        mTv2.setVisibility(VISIBLE);


        mTv2.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setBackgroundResource(R.drawable.icon_master_cancel);
        mTv1.setVisibility(VISIBLE);

    }
    /**
     * Thin star on mTv2 and black master on mTv1, with mTv4 untouched. Confirm fires
     * onMaterConfirmed and delete onCollectConfirmed.
     */
    public final void showStarThinMasterBlack() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        mTv3.setVisibility(GONE);
        mTv2.setVisibility(VISIBLE);


        mTv2.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setBackgroundResource(R.drawable.icon_master_black);
        mTv1.setVisibility(VISIBLE);

    }

    /**
     * Three thin icons without export; no case in setType selects it.
     */
    public final void showThreeIconThin() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;

        mTv1.setBackgroundResource(R.drawable.icon_delete_thin);
        mTv2.setBackgroundResource(R.drawable.icon_master_black);
        mTv3.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
        mTv3.setVisibility(VISIBLE);

    }

    /**
     * Three thin icons plus export. Confirm fires onDeleteConfirmed, delete onMaterConfirmed,
     * master onCollectConfirmed.
     */
    public final void showThreeIconThinExport() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;

        mTv1.setBackgroundResource(R.drawable.icon_delete_thin);
        mTv2.setBackgroundResource(R.drawable.icon_master_black);
        mTv3.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
        mTv3.setVisibility(VISIBLE);

        mTv4.setBackgroundResource(R.drawable.icon_export);
        mTv4.setVisibility(VISIBLE);
        mTv4.setTag(TAG_EXPORT);

    }

    /**
     * Like showThreeIconDark but with the dark master icon on mTv2, so delete fires
     * onMaterConfirmed instead of onCancelMaterConfirmed.
     */
    public final void showThreeIconDarkMaster() {
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;

        mTv1.setBackgroundResource(R.drawable.icon_delete_dark);
        mTv2.setBackgroundResource(R.drawable.icon_master_dark);
        mTv3.setBackgroundResource(R.drawable.icon_star_dark);
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
        mTv3.setVisibility(VISIBLE);

    }

    /**
     * Two thin icons, delete and star, with mTv3 hidden; no case in setType selects it.
     */
    public final void showTwoIconThin() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;

        mTv1.setBackgroundResource(R.drawable.icon_delete_thin);
        mTv2.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
        mTv3.setVisibility(GONE);

    }

    /**
     * Thin delete on mTv1, thin star on mTv2, plus export. Confirm fires onDeleteConfirmed and
     * delete onCollectConfirmed.
     */
    public final void showTwoIconThinExport() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;

        mTv1.setBackgroundResource(R.drawable.icon_delete_thin);
        mTv2.setBackgroundResource(R.drawable.icon_star_thin);

        mTv4.setBackgroundResource(R.drawable.icon_export);

        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
        mTv3.setVisibility(GONE);
        mTv4.setVisibility(VISIBLE);
        mTv4.setTag(TAG_EXPORT);

    }

    /**
     * Stores the mode and then draws it, but it does not apply mWidgetEnabled: the collect-family
     * helpers are passed false. For example, setWidgetEnabled(true) followed by
     * setType(MODE_COLLECT) leaves clicks live but the icon at alpha 100 until setWidgetEnabled
     * runs again.
     */
    public void setType(int type) {
        mType = type;

        // Each branch changes only the views its method touches; the rest keep the state an
        // earlier mode left.
        switch (type) {

            case MODE_STAR_THIN_CANCEL_EXPORT:
                showStarThinCancelExport();
                break;
            // This mode draws the export variant, so mTv4 shows and gets TAG_EXPORT.
            case MODE_THREE_THIN_CANCEL:
                showThreeIconThinCancelExport();
                break;
            case MODE_STAR_THIN_MASTER_CANCEL:
                showStarThinMasterCancel();
                break;
                case MODE_STAR_THIN_MASTER_BLACK:
                showStarThinMasterBlack();
                break;
            case MODE_STAR_THIN_EXPORT:
                showStarThinExport();
                break;
            case MODE_THREE_THIN_EXPORT:
                showThreeIconThinExport();
                break;
            case MODE_STAR_THIN_ONLY:
                showStarThinOnly();
                break;
            case MODE_TWO_THIN_EXPORT:
                showTwoIconThinExport();
                break;
            case MODE_STAR_THIN_NO_EXPORT:
                showStarThinNoExport();
                break;
            case MODE_THREE_DARK:
                showThreeIconDark();
                break;
            case MODE_STAR_MASTER:
                showStarMaster();
                break;
            case MODE_THREE_DARK_MASTER:
                showThreeIconDarkMaster();
                break;
            case MODE_STAR_CANCEL_MASTER:
                showStarCancelMaster();
                break;
            case MODE_DELETE_ONLY:
                showDeleteOnly();
                break;
            case MODE_COLLECT_MASTER:
                setTypeCollectAndMaster(false);
                break;
            case MODE_COLLECT_LEARN:
                setTypeCollectAndLearn(false);
                break;
            case MODE_COLLECT_MASTER_LEARN:
                setTypeCollectAndMasterAndLearn(false);
                break;
            case MODE_COLLECT_MASTER_MODE:
                setTypeCollectAndMasterAndMode(false);
                break;
            case MODE_DELETE_COLLECT:
                setTypeDeleteAndCollect(false);
                break;
            case MODE_MASTER:
                setTypeMaster(false);
                break;
            case MODE_COLLECT_CANCEL_MASTER:
                setTypeCollectAndCancelMaster(false);
                break;
            case MODE_COLLECT:
                setTypeCollect(false);
                break;
            // Reached by the plain types 1 to 4 and by any number that matches no constant.
            default:
                showConfirmOnly();
        }
    }

    /**
     * The three thin cancel icons without export; no case in setType selects it.
     */
    public final void showThreeIconThinCancel() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;

        mTv1.setBackgroundResource(R.drawable.icon_delete_thin);
        mTv2.setBackgroundResource(R.drawable.icon_master_cancel);
        mTv3.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
        mTv3.setVisibility(VISIBLE);

    }

    /**
     * Drawn for MODE_THREE_THIN_CANCEL. Confirm fires onDeleteConfirmed, delete
     * onCancelMaterConfirmed, master onCollectConfirmed, and export onExportConfirmed.
     */
    public final void showThreeIconThinCancelExport() {
        LogUtil.debug("");
        int px_20 = ScreenUtils2.dp2pxWithContext(getContext(), 20.0f);
        ViewGroup.LayoutParams layoutParams = mTv1.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv3.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;
        layoutParams = mTv2.getLayoutParams();
        layoutParams.height = px_20;
        layoutParams.width = px_20;

        mTv1.setBackgroundResource(R.drawable.icon_delete_thin);
        mTv2.setBackgroundResource(R.drawable.icon_master_cancel);
        mTv3.setBackgroundResource(R.drawable.icon_star_thin);
        mTv1.setVisibility(VISIBLE);
        mTv2.setVisibility(VISIBLE);
        mTv3.setVisibility(VISIBLE);

        mTv4.setBackgroundResource(R.drawable.icon_export);
        mTv4.setVisibility(VISIBLE);
        mTv4.setTag(TAG_EXPORT);

    }

    /**
     * Stores the gate flag, then shows it in one of three ways chosen by mType: the collect-family
     * modes redraw through their helper with new alphas, the thin and dark icon modes enable or
     * disable the views, and the text modes recolour mTv1. With mType 1 and true, only mTv1's
     * colour changes.
     */
    public void setWidgetEnabled(boolean enabled) {
        mWidgetEnabled = enabled;

        // MODE_DELETE_ONLY and the final else both change only the text colour, so the views stay
        // enabled and only mWidgetEnabled blocks their clicks.
        if (mType == MODE_DELETE_ONLY) {
            if (enabled) {
                mTv1.setTextColor(getResources().getColor(R.color.color_45d38c));
            } else {
                mTv1.setTextColor(getResources().getColor(R.color.color_45d38c_alpha_30));
            }
        } else if (mType == MODE_COLLECT_MASTER) {
            setTypeCollectAndMaster(enabled);
        } else if (mType == MODE_COLLECT_LEARN) {
            setTypeCollectAndLearn(enabled);
        } else if (mType == MODE_DELETE_COLLECT) {
            setTypeDeleteAndCollect(enabled);
        } else if (mType == MODE_COLLECT_CANCEL_MASTER) {
            setTypeCollectAndCancelMaster(enabled);
        } else if (mType == MODE_COLLECT) {
            setTypeCollect(enabled);
        } else if (mType == MODE_COLLECT_MASTER_LEARN) {
            setTypeCollectAndMasterAndLearn(enabled);
        } else if (mType == MODE_MASTER) {
            setTypeMaster(enabled);
        } else if (mType == MODE_COLLECT_MASTER_MODE) {
            // These modes redraw their drawables with the enabled flag, because setType drew them
            // as disabled.
            setTypeCollectAndMasterAndMode(enabled);
        } else if (mType == MODE_STAR_CANCEL_MASTER || mType == MODE_THREE_DARK
                || mType == MODE_STAR_MASTER || mType == MODE_THREE_DARK_MASTER
                || mType == MODE_STAR_THIN_ONLY
                || mType == MODE_STAR_THIN_NO_EXPORT
                || mType == MODE_STAR_THIN_EXPORT
                || mType == MODE_THREE_THIN_CANCEL
                || mType == MODE_THREE_THIN_EXPORT
                || mType == MODE_STAR_THIN_CANCEL_EXPORT
                || mType == MODE_TWO_THIN_EXPORT
                || mType == MODE_STAR_THIN_MASTER_CANCEL
                || mType == MODE_STAR_THIN_MASTER_BLACK
        ) {
            // View-level enabling: a disabled View does not run its click listener, so these modes
            // are blocked both here and by mWidgetEnabled.
            if (enabled) {
                enableButtons();
            } else {
                disableButtons();
            }
        } else {
            // The plain types 1 to 4 and any number outside the constants land here.
            if (enabled) {
                mTv1.setTextColor(getResources().getColor(R.color.color_45d38c));
            } else {
                mTv1.setTextColor(getResources().getColor(R.color.color_45d38c_alpha_30));
            }
        }
    }

    /**
     * All four views are enabled, but alpha is restored only on visible ones. A view hidden now
     * keeps its earlier alpha and can reappear faded until the next call.
     */
    public final void enableButtons() {
        // 启用按钮的逻辑
        LogUtil.debug("");
        mTv1.setEnabled(true);
        mTv2.setEnabled(true);
        mTv3.setEnabled(true);
        mTv4.setEnabled(true);

        if (mTv1.getVisibility() == VISIBLE) {
            mTv1.setAlpha(1.0f);
        }
        if (mTv2.getVisibility() == VISIBLE) {
            mTv2.setAlpha(1.0f);
        }
        if (mTv3.getVisibility() == VISIBLE) {
            mTv3.setAlpha(1.0f);
        }
        if (mTv4.getVisibility() == VISIBLE) {
            mTv4.setAlpha(1.0f);
        }

    }

    /**
     * Mirror of enableButtons: all four views are disabled and the visible ones drop to 0.4 alpha.
     */
    public final void disableButtons() {
        // 禁用按钮的逻辑
        LogUtil.debug("");
        mTv1.setEnabled(false);
        mTv2.setEnabled(false);
        mTv3.setEnabled(false);
        mTv4.setEnabled(false);


        if (mTv1.getVisibility() == VISIBLE) {
            mTv1.setAlpha(0.4f);
        }
        if (mTv2.getVisibility() == VISIBLE) {
            mTv2.setAlpha(0.4f);
        }
        if (mTv3.getVisibility() == VISIBLE) {
            mTv3.setAlpha(0.4f);
        }
        if (mTv4.getVisibility() == VISIBLE) {
            mTv4.setAlpha(0.4f);
        }
    }

    /**
     * ButterKnife binds this one method to all five clickable ids, so the id switch below does the
     * routing.
     */
    @OnClick({R.id.iv_select_all,
            R.id.tv_confirm, R.id.tv_delete, R.id.tv_select_all,
            R.id.tv_icon_export,
            R.id.tv_master

    })
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.tv_confirm:
                // Action clicks are dropped silently while the widget is disabled.
                if (!mWidgetEnabled) {
                    return;
                }
                if (mOnSelectListener != null) {
                    // The first branch whose mode matches wins, and each mode maps to one
                    // callback. An mType matching none of these branches fires nothing.
                    if (mType == MODE_THREE_THIN_CANCEL) {
                        mOnSelectListener.onDeleteConfirmed();
                    } else if (mType == MODE_THREE_THIN_EXPORT) {
                        mOnSelectListener.onDeleteConfirmed();
                    } else if (mType == MODE_TWO_THIN_EXPORT) {
                        mOnSelectListener.onDeleteConfirmed();
                    } else if (mType == MODE_DELETE_ONLY) {
                        mOnSelectListener.onConfirmMode();
                    } else if (mType == MODE_STAR_CANCEL_MASTER) {
                        mOnSelectListener.onCancelMaterConfirmed();
                    } else if (mType == MODE_STAR_THIN_CANCEL_EXPORT) {
                        mOnSelectListener.onCancelMaterConfirmed();
                    } else if (mType == MODE_STAR_MASTER) {
                        mOnSelectListener.onMaterConfirmed();
                    } else if (mType == MODE_STAR_THIN_EXPORT) {
                        mOnSelectListener.onMaterConfirmed();
                    } else if (mType == MODE_STAR_THIN_ONLY) {
                        mOnSelectListener.onCollectConfirmed();//收藏
                    } else if (mType == MODE_STAR_THIN_NO_EXPORT) {
                        mOnSelectListener.onCollectConfirmed();//收藏
                    } else if (mType == MODE_STAR_THIN_MASTER_CANCEL) {
                        mOnSelectListener.onCancelMaterConfirmed();//撤回已掌握
                    } else if (mType == MODE_STAR_THIN_MASTER_BLACK) {
                        mOnSelectListener.onMaterConfirmed();
                    } else if (mType == MODE_DELETE_COLLECT) {
                        mOnSelectListener.onCollectConfirmed();
                    } else if (mType == 2) {
                        mOnSelectListener.onConfirmMode();
                    } else if (mType == 3) {
                        mOnSelectListener.onStarMode();
                    } else if (mType == 1) {
                        mOnSelectListener.onDeleteMode();
                    } else if (mType == 4) {
                        mOnSelectListener.onMasterMode();
                    } else if (mType == MODE_COLLECT_LEARN) {
                        mOnSelectListener.onCollectMode();
                    } else if (mType == MODE_COLLECT_MASTER_LEARN) {
                        mOnSelectListener.onMaterConfirmed();
                    } else if (mType == MODE_MASTER) {
                        mOnSelectListener.onMaterConfirmed();
                    } else if (mType == MODE_COLLECT_CANCEL_MASTER) {
                        mOnSelectListener.onCancelMaterConfirmed();
                    } else if (mType == MODE_COLLECT_MASTER) {
                        mOnSelectListener.onMaterConfirmed();
                    } else if (mType == MODE_COLLECT_MASTER_MODE) {
                        mOnSelectListener.onCopyRemoveMode();
                    } else if (mType == MODE_THREE_DARK) {
                        mOnSelectListener.onDeleteConfirmed();
                    } else if (mType == MODE_THREE_DARK_MASTER) {
                        mOnSelectListener.onDeleteConfirmed();
                    } else if (mType == MODE_COLLECT) {
                        mOnSelectListener.onCollectConfirmed();
                    }
                }
                break;
            // The delete slot routes by mode as well: the collect family mostly fires a collect
            // callback, the three-icon modes a master callback, and every mode not named falls to
            // onDeleteConfirmed.
            case R.id.tv_delete:
                if (!mWidgetEnabled) {
                    return;
                }
                if (mType == MODE_COLLECT_MASTER
                        || mType == MODE_COLLECT_LEARN
                        || mType == MODE_COLLECT_CANCEL_MASTER) {
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onCollectConfirmed();
                    }
                } else if (mType == MODE_COLLECT_MASTER_LEARN) {
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onCollectMode();
                    }
                } else if (mType == MODE_THREE_DARK || mType == MODE_THREE_THIN_CANCEL) {
                    mOnSelectListener.onCancelMaterConfirmed();

                } else if (mType == MODE_THREE_DARK_MASTER || mType == MODE_THREE_THIN_EXPORT) {
                    mOnSelectListener.onMaterConfirmed();
                } else if (mType == MODE_STAR_CANCEL_MASTER
                        || mType == MODE_STAR_MASTER
                        || mType == MODE_STAR_THIN_CANCEL_EXPORT
                        || mType == MODE_STAR_THIN_MASTER_CANCEL
                        || mType == MODE_STAR_THIN_EXPORT
                        || mType == MODE_STAR_THIN_MASTER_BLACK
                        || mType == MODE_TWO_THIN_EXPORT
                ) {
                    mOnSelectListener.onCollectConfirmed();
                } else if (mType == MODE_COLLECT_MASTER_MODE) {
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onMaterConfirmed();
                    }
                } else {
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onDeleteConfirmed();
                    }
                }
                break;
            // Select-all is not gated by mWidgetEnabled, so it toggles even while the actions are
            // disabled.
            case R.id.iv_select_all:
            case R.id.tv_select_all:
                // The state flips before the listener is told, so the callback receives the new
                // value.
                mSelected = !mSelected;
                updateSelectIcon(mSelected);
                if (mOnSelectListener != null) {
                    mOnSelectListener.onSelectChanged(mSelected);
                }
                break;
            case R.id.tv_icon_export:
                if (!mWidgetEnabled) {
                    return;
                }
                // The tag check keeps clicks from firing unless an export layout has tagged the
                // view.
                if (TAG_EXPORT.equals(view.getTag())) {
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onExportConfirmed();
                    }
                }
                break;
            // Only six modes give the master slot a callback, each onCollectConfirmed; in other
            // modes the click does nothing.
            case R.id.tv_master:
                if (!mWidgetEnabled) {
                    return;
                }
                if (mType == MODE_COLLECT_MASTER_LEARN) {
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onCollectConfirmed();
                    }
                } else if (mType == MODE_COLLECT_MASTER_MODE) {
                    if (mOnSelectListener != null) {
                        mOnSelectListener.onCollectConfirmed();
                    }
                } else if (mType == MODE_THREE_DARK) {
                    mOnSelectListener.onCollectConfirmed();
                } else if (mType == MODE_THREE_DARK_MASTER) {
                    mOnSelectListener.onCollectConfirmed();
                } else if (mType == MODE_THREE_THIN_CANCEL) {
                    mOnSelectListener.onCollectConfirmed();
                } else if (mType == MODE_THREE_THIN_EXPORT) {
                    mOnSelectListener.onCollectConfirmed();
                }
                break;
            default:
                break;
        }
    }

    /**
     * true shows icon_life_word_checked and false shows icon_word_unchecked.
     */
    public final void updateSelectIcon(boolean selected) {
        if (selected) {
            if (mFromLifeWord) {
                mIvSelectAll.setImageResource(R.drawable.icon_life_word_checked);
            } else {
                mIvSelectAll.setImageResource(R.drawable.icon_life_word_checked);
            }
        } else {
            mIvSelectAll.setImageResource(R.drawable.icon_word_unchecked);
        }
    }

    /**
     * Six callbacks for the plain page types; they reach this view only through the adapter
     * installed by the overload of setOnSelectListener that takes this type.
     */
    public interface OnSelectListener {

        void onSelectAll(boolean selectAll);

        void onRemove();

        void onFilterOut();

        void onFilterRepeated();

        void onCreateBook();

        void onImport();
    }

    /**
     * The full callback set. Which one fires depends on both the current mType and the view that
     * was clicked, as traced in onViewClicked.
     */
    public interface OnWordOperateListener {

        void onMaterConfirmed();

        void onDeleteConfirmed();

        void onCollectConfirmed();

        void onExportConfirmed();

        void onDeleteMode();

        void onCopyRemoveMode();

        void onConfirmMode();

        void onCollectMode();

        void onMasterMode();

        void onSelectChanged(boolean isSelected);

        void onReset();

        void onStarMode();

        void onCancelMaterConfirmed();
    }
}
