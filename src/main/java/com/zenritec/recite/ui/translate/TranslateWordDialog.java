/*
 * Bottom sheet for choosing which word levels get translations and where the translation appears:
 * to the right, at the bottom, or not at all. initViews binds the views, reads the from_page and
 * id arguments that newInstance stores, logs a show event and restores the stored settings into
 * the seek bar and style options. Option clicks go through setTranslateStyle, which keeps
 * translateStyle and translateShown in step with the highlighted option; Save writes a new
 * TranslateConfig to TranslateOptionHolder, closes the dialog and logs the chosen levels and
 * display way. The three setup methods pass the bound containers to the base dialog's contentView,
 * touchView and scrollView.
 */
package com.zenritec.recite.ui.translate;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.zenritec.recite.R;
import com.zenritec.recite.widget.BottomScrollDialog;
import com.zenritec.recite.widget.autoscroll.VerticalAutoScrollView;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.util.HashMap;
import java.util.LinkedHashMap;

import app.analytics.TrackingHelper;

import translate.option.TranslateOptionHolder;

/**
 * 翻译设置的对话框
 */
public class TranslateWordDialog extends BottomScrollDialog {

    /**
     * 翻译的显示类型
     */
    public @interface TranslateStyle {
        //右侧
        int SIDE = 1;
        //底部
        int BOTTOM = 2;
        /**
         * No translation shown; setTranslateStyle handles this and any other unknown value in its
         * default branch.
         */
        int WORD_ONLY = 3;
    }

    @BindView(R.id.root_view)
    public VerticalAutoScrollView mRootView;

    @BindView(R.id.title_container)
    public LinearLayout mTitleContainer;

    @BindView(R.id.content_container)
    public LinearLayout mContentContainer;

    @BindView(R.id.cl_preview_layout)
    public View mShowTranslatePreviewLayout;

    @BindView(R.id.iv_show_translate_style)
    public ImageView mShowTranslateStyleIv;

    @BindView(R.id.tv_show_translate_side)
    public TextView mShowTranslateSideTv;

    @BindView(R.id.iv_show_translate_side)
    public ImageView ivShowTranslateSide;


    @BindView(R.id.tv_show_translate_bottom)
    public TextView mShowTranslateBottomTv;

    @BindView(R.id.iv_show_translate_bottom)
    public ImageView ivShowTranslateBottom;


    @BindView(R.id.tv_show_word)
    public TextView mShowWordTv;

    @BindView(R.id.iv_show_word)
    public ImageView ivShowWord;

    @BindView(R.id.level_seek_bar)
    public TranslateLevelSeekBar mLevelSeekBar;

    @BindView(R.id.translate_style_layout)
    public ConstraintLayout mTranslateStyleLayout;


    /**
     * Set by initViews and released in onDestroy; stays null if the dialog is destroyed before its
     * views are bound.
     */
    public Unbinder unbinder;
    public LinkedHashMap<Integer, String> titleMap = new LinkedHashMap<>();
    /**
     * False only for word-only; setTranslateStyle keeps it in step with translateStyle, and
     * saveSettings and getMeaningShowWay read both.
     */
    public boolean translateShown = false;
    /**
     * Starting value; restoreSettings overwrites it when the views are set up.
     */
    public int translateStyle = TranslateStyle.BOTTOM;

    /**
     * Page code from the arguments: 1, 2 and 3 select the tracking source names; other values log
     * no source.
     */
    public int fromPage;
    public String id;

    /**
     * The values travel as fragment arguments, and initViews reads them back under the same keys.
     */
    public static TranslateWordDialog newInstance(int fromPage, String id) {
        TranslateWordDialog dialog = new TranslateWordDialog();
        Bundle bundle = new Bundle();
        bundle.putInt("from_page", fromPage);
        bundle.putString("id", id);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    public int getLayoutRes() {
        return R.layout.dialog_translate_word;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void initViews(View view) {
        // Binding must come first, since restoreSettings below writes to the bound seek bar and
        // style views.
        unbinder = ButterKnife.bind(this, view);
        fromPage = getArguments().getInt("from_page");
        id = getArguments().getString("id");
        HashMap<String, Object> params = new HashMap<>();
        // Page 1 logs read_machine and page 3 logs reading; any other page sends the event with
        // empty params.
        if (fromPage == 1) {
            params.put("source", "read_machine");
        } else if (fromPage == 3) {
            params.put("source", "reading");
        }
        TrackingHelper.uploadEventWithParams("translate_show", params);
        restoreSettings();
    }

    public final String getTranslateLevelsText() {
        // Joins the selected titles with commas and no trailing comma, so A, B and C become
        // "A,B,C"; the result is empty when the seek bar is missing or nothing is selected.
        StringBuilder result = new StringBuilder();
        if (mLevelSeekBar != null && !CollectionUtils.isEmpty(mLevelSeekBar.getTranslateLevelsReportValue())) {
            for (int i = 0; i < mLevelSeekBar.getTranslateLevelsReportValue().size(); i++) {
                if (i == mLevelSeekBar.getTranslateLevelsReportValue().size() - 1) {
                    result.append(mLevelSeekBar.getTranslateLevelsReportValue().get(i));
                } else {
                    result.append(mLevelSeekBar.getTranslateLevelsReportValue().get(i)).append(",");
                }
            }
        }
        return result.toString();
    }

    /**
     * Only the side and bottom styles set translateShown, so word-only and any unknown style
     * report only_mark.
     */
    public final String getMeaningShowWay() {
        if (translateShown) {
            if (translateStyle == TranslateStyle.BOTTOM) {
                return "bottom";
            } else if (translateStyle == TranslateStyle.SIDE) {
                return "right";
            }
        }
        return "only_mark";
    }

    /**
     * 初始化显示状态
     */
    public final void restoreSettings() {
        TranslateConfig option = TranslateOptionHolder.getInstance().getOption();
        if (null != option) {
            // With stored levels, the seek bar is set to them and the style comes from the stored
            // flag; with no levels or no stored option, the bottom style is shown and the seek bar
            // keeps its initial first-step selection.
            if(!CollectionUtils.isEmpty(option.getLevels())) {
                // 翻译等级不为空，使用存储的等级
                mLevelSeekBar.selectLevels(option.getLevels());
                if(option.isShowTranslation()) {
                    // A stored style other than SIDE or BOTTOM falls into the word-only branch of
                    // setTranslateStyle.
                    setTranslateStyle(option.getTranslateStyle());
                } else{
                    // 不使用翻译
                    setTranslateStyle(TranslateStyle.WORD_ONLY);
                }
            } else {
                // 如果为空显示默认底部翻译
                setTranslateStyle(TranslateStyle.BOTTOM);
            }

        } else {
            setTranslateStyle(TranslateStyle.BOTTOM);
        }
    }

    /**
     * 保存译文设置
     */
    public final void saveSettings() {
        // Builds a fresh config on each save; when translation is off the style is left unset
        // rather than copied from translateStyle.
        TranslateConfig translateConfig = new TranslateConfig();
        translateConfig.setLevels(mLevelSeekBar.getTranslateLevels());
        translateConfig.setShowTranslation(translateShown);
        if(translateShown) {
            translateConfig.setTranslateStyle(translateStyle);
        }
        translateConfig.initCustomWord();
        TranslateOptionHolder.getInstance().setOption(translateConfig);
        TranslateOptionHolder.getInstance().saveAndPublish();
        dismiss();
    }

    @OnClick({R.id.root_view, R.id.tv_show_translate_side,
            R.id.tv_show_translate_bottom, R.id.tv_show_word,
            R.id.tv_save})
    public void onViewClick(View view) {
        HashMap<String, Object> params = new HashMap<>();
        switch (view.getId()) {
            // saveSettings runs first, and the event below is built from the same seek bar and
            // style state it saved; page 3 also sends the article id.
            case R.id.tv_save:
                //存储设置
                saveSettings();
                if (fromPage == 3) {
                    params.put("articleid", id);
                    params.put("source", "article_read");
                } else if (fromPage == 2) {
                    params.put("source", "url_helper");
                } else if (fromPage == 1) {
                    params.put("source", "file_helper");
                }
                params.put("word_tag", getTranslateLevelsText());
                params.put("meaning_show_way", getMeaningShowWay());
                TrackingHelper.uploadEventWithParams("articleDetail_meaningPanel_reserve_click", params);
                break;
            // Closes without saving, so style and level changes made here never reach
            // TranslateOptionHolder.
            case R.id.root_view:
                //结束对话框
                dismiss();
                break;
            case R.id.tv_show_translate_bottom:
                setTranslateStyle(TranslateStyle.BOTTOM);
                break;
            case R.id.tv_show_translate_side:
                setTranslateStyle(TranslateStyle.SIDE);
                break;
            case R.id.tv_show_word:
                setTranslateStyle(TranslateStyle.WORD_ONLY);
                break;
        }
    }


    /**
     * 设置显示类型
     */
    public final void setTranslateStyle(int type) {
        // The raw type is stored even when unknown, while translateShown follows the branch taken;
        // a type of 7, for example, runs the default branch and leaves translateShown false.
        translateStyle = type;
        // Each branch redraws all three options: the chosen one gets the selected background, blue
        // text and its marker image shown, the others the normal background, grey text and a
        // hidden marker, and the preview takes the chosen style's images.
        switch (type) {
            //右侧
            case TranslateStyle.SIDE:
                translateShown = true;
                mShowTranslatePreviewLayout.setBackgroundResource(R.drawable.bg_show_translate_side);
                mShowTranslateStyleIv.setImageResource(R.drawable.ic_show_translate_side);
                mShowTranslateSideTv.setBackgroundResource(R.drawable.bg_category_item_selected);
                mShowTranslateSideTv.setTextColor(getResources().getColor(R.color.app_color_blue));
                ivShowTranslateSide.setVisibility(View.VISIBLE);

                mShowTranslateBottomTv.setBackgroundResource(R.drawable.bg_category_item_normal);
                mShowTranslateBottomTv.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
                ivShowTranslateBottom.setVisibility(View.INVISIBLE);

                mShowWordTv.setBackgroundResource(R.drawable.bg_category_item_normal);
                mShowWordTv.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
                ivShowWord.setVisibility(View.INVISIBLE);
                break;
            //底部
            case TranslateStyle.BOTTOM:
                translateShown = true;
                mShowTranslatePreviewLayout.setBackgroundResource(R.drawable.bg_show_translate_bottom);
                mShowTranslateStyleIv.setImageResource(R.drawable.ic_show_translate_bottom);
                mShowTranslateSideTv.setBackgroundResource(R.drawable.bg_category_item_normal);
                mShowTranslateSideTv.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
                ivShowTranslateSide.setVisibility(View.INVISIBLE);

                mShowTranslateBottomTv.setBackgroundResource(R.drawable.bg_category_item_selected);
                mShowTranslateBottomTv.setTextColor(getResources().getColor(R.color.app_color_blue));
                ivShowTranslateBottom.setVisibility(View.VISIBLE);

                mShowWordTv.setBackgroundResource(R.drawable.bg_category_item_normal);
                mShowWordTv.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
                ivShowWord.setVisibility(View.INVISIBLE);
                break;
            default:
                //不显示
                translateShown = false;
                mShowTranslatePreviewLayout.setBackgroundResource(R.drawable.bg_show_word_only);
                mShowTranslateStyleIv.setImageResource(R.drawable.ic_show_word_only);
                mShowTranslateSideTv.setBackgroundResource(R.drawable.bg_category_item_normal);
                mShowTranslateSideTv.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
                ivShowTranslateSide.setVisibility(View.INVISIBLE);

                mShowTranslateBottomTv.setBackgroundResource(R.drawable.bg_category_item_normal);
                mShowTranslateBottomTv.setTextColor(getResources().getColor(R.color.color_text_grey_lv1));
                ivShowTranslateBottom.setVisibility(View.INVISIBLE);

                mShowWordTv.setBackgroundResource(R.drawable.bg_category_item_selected);
                mShowWordTv.setTextColor(getResources().getColor(R.color.app_color_blue));
                ivShowWord.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public void setupViews() {
        // contentView, and touchView and scrollView in the next two methods, are fields of
        // BottomScrollDialog that receive the bound containers.
        contentView = mContentContainer;
    }

    @Override
    public void setupEvents() {
        touchView = mTitleContainer;
    }

    @Override
    public void setupData() {
        scrollView = mRootView;
    }
}
