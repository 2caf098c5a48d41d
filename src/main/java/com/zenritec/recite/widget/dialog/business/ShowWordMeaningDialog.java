/*
 * Shows a word and its Chinese meanings in a full-width popup placed above or below a given screen
 * point, with a triangle pointer shifted sideways toward that spot. create stores the word, the
 * side and the offsets in fields; initView fills the texts and picks the triangle; setDisplay
 * turns offsetY into the window's top position. A change link runs an optional callback, set
 * through setOnChangeClickListener, and then closes the popup.
 */
package com.zenritec.recite.widget.dialog.business;

import android.app.Dialog;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.dialog.common.BaseDialog;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import question.Word;

public class ShowWordMeaningDialog extends BaseDialog {

    @BindView(R.id.triangle_top)
    public View triangleTop;
    @BindView(R.id.triangle_bottom)
    public View triangleBottom;
    @BindView(R.id.tv_word)
    public TextView tvWord;
    @BindView(R.id.tv_meaning_cn)
    public TextView tvMeaningCn;
    @BindView(R.id.tv_word_change)
    public TextView tvWordChange;
    @BindView(R.id.ll_dlg_container)
    public LinearLayout llContainer;

    /**
     * Set only through create and kept in plain fields, not in arguments; word must be non-null by
     * the time initView runs.
     */
    public Word word;
    public boolean showAtTop;
    public float offsetX;
    public float offsetY;
    public Runnable onChangeClick;

    public static ShowWordMeaningDialog create(Word word, boolean showAtTop, float offsetX, float offsetY) {
        ShowWordMeaningDialog dlg = new ShowWordMeaningDialog();
        dlg.word = word;
        dlg.showAtTop = showAtTop;
        dlg.offsetX = offsetX;
        dlg.offsetY = offsetY;
        return dlg;
    }


    /**
     * Public so the fragment manager can re-create the dialog when its screen is restored
     * (BaseDialog.onCreate then dismisses it); build a dialog to show through create.
     */
    public ShowWordMeaningDialog() {
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_show_word_meaning;
    }


    @Override
    public int getAnimId() {
        return R.style.bottom_dialog_anim;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        setCanCancel(true);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView() {
        super.initView();
        // Only one triangle is made visible, and offsetX shifts it horizontally from its laid-out
        // position.
        if (showAtTop) {
            triangleTop.setVisibility(View.VISIBLE);
            triangleTop.setTranslationX(offsetX);
        } else {
            triangleBottom.setVisibility(View.VISIBLE);
            triangleBottom.setTranslationX(offsetX);
        }
        tvWord.setText(word.getWord());
        tvMeaningCn.setText(WordUtils.getMeaningsDisplay(word));
    }

    @OnClick({R.id.tv_word_change})
    public void onViewClick(View view) {
        int id = view.getId();
        if (id == R.id.tv_word_change) {
            // onChangeClick may be null, in which case the link only dismisses.
            if (onChangeClick != null) {
                onChangeClick.run();
            }
            dismissSelf();
        }
    }

    @Override
    public void setDisplay() {
        Dialog dlg = getDialog();
        Window window = dlg.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        //宽度
        params.width = ScreenUtils.getScreenWidth(getActivity());
        //竖直位置
        if (showAtTop) {
            params.y = (int) offsetY;
        } else {
            // With gravity TOP, y counts down from the window top. When the popup sits above the
            // point, its measured height plus a 48 dp gap is subtracted. Example: offsetY 1000,
            // container 300 px and 48 dp = 144 px at 3x density give y = 556, so the bottom edge
            // lands 144 px above the point.
            params.y = (int) offsetY - ScreenUtils2.measureHeight(llContainer)
                    - ScreenUtils2.dp2px(48.0F);
        }
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        params.gravity = Gravity.TOP;
        params.dimAmount = 0.6f;
        window.setAttributes(params);
    }

    public void setOnChangeClickListener(Runnable onTvChangeClick) {
        onChangeClick = onTvChangeClick;
    }
}
