/*
 * Binds each BrushPlanDetail into a fixed-height row with a word slot, a translation slot, a cover
 * view and two BrushLineView strikes. translationMode 0 puts the word, in bold, in tvWord and the
 * meaning in tvTranslation. Any other value swaps the two contents and their bold styling, and
 * uses brushLine2 under tvTranslation instead of brushLine. The shared BrushWordManager
 * displayMode picks which meaning text WordUtils builds. A word's status decides whether the
 * meaning is revealed, and its needAnimate flag triggers a one-time strike animation; the flag is
 * cleared in the same bind.
 */
package com.zenritec.recite.ui.brushword.adapter;

import android.graphics.Color;
import android.graphics.Typeface;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

import app.brush.plan.BrushPlanDetail;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.brushword.BrushWordManager;
import com.zenritec.recite.ui.brushword.widget.BrushLineView;
import com.zenritec.recite.utils.ResourceUtils;
import com.zenritec.recite.utils.WordUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import org.jetbrains.annotations.NotNull;

public class BrushWordListAdapter extends BaseQuickAdapter<BrushPlanDetail, BaseViewHolder> {

    // 屏幕宽度
    public int screenWidth = ScreenUtils.getScreenWidth();

    /**
     * Default row height of 54 dp converted to pixels; convert applies the current value on every
     * bind, so setItemHeight affects only rows bound after it.
     */
    public int itemHeight = ScreenUtils2.dp2px(54.0F);

    /**
     * 0 shows the word as the prompt; any other value shows the meaning as the prompt.
     */
    public int translationMode = 0;

    public void setItemHeight(int itemHeight) {
        this.itemHeight = itemHeight;
    }
    public BrushWordListAdapter(){
        super(R.layout.layout_brush_word_list_item);
    }

    @Override
    public void convert(@NotNull BaseViewHolder baseViewHolder, BrushPlanDetail word) {
        // Height is reapplied on each bind because recycled holders keep whatever height they had;
        // a root without layout params keeps its own height.
        View root = baseViewHolder.getView(R.id.root_word_list_item);
        final ViewGroup.LayoutParams layoutParams = root.getLayoutParams();
        if (null != layoutParams) {
            layoutParams.height = itemHeight;
            root.setLayoutParams(layoutParams);
        }
        final TextView tvWord = baseViewHolder.getView(R.id.tv_word);
        final TextView tvTranslation = baseViewHolder.getView(R.id.tv_translation);
        final View translationCover = baseViewHolder.getView(R.id.translation_cover);
        View tvToDetail = baseViewHolder.getView(R.id.tv_to_detail);

        BrushLineView brushLine = baseViewHolder.getView(R.id.brush_line);
        BrushLineView brushLine2 = baseViewHolder.getView(R.id.brush_line2);

        TextView tvTranslationFlag = baseViewHolder.getView(R.id.tv_translation_flag);
        if(translationMode == 0){
            tvTranslationFlag.setText("您好");
            tvWord.setText(word.getWord());
            // displayMode 4 selects the character-meaning text; every other mode selects the
            // option-style meaning text.
            if (BrushWordManager.BrushWordManagerHolder.getInstance().displayMode == 4) {
                tvTranslation.setText(WordUtils.getCharacterMeaningText(word));
            } else {
                tvTranslation.setText(WordUtils.getMeaningOptionText(word));
            }
            // Color, weight and size are set in both branches because a recycled row may still
            // carry styling from the other mode.
            tvWord.setTextColor(Color.parseColor("#FF19263A"));
            tvWord.setTypeface(Typeface.create(tvWord.getTypeface(),Typeface.BOLD));
            tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.brush_base_list_item_tv_word));
            tvTranslation.setTextColor(Color.parseColor("#FF8F93B3"));
            tvTranslation.setTypeface(Typeface.create(tvTranslation.getTypeface(),Typeface.NORMAL));
            tvTranslation.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.brush_base_list_item_tv_translation_flag));

        }else {
            tvTranslationFlag.setText(word.getWord() + "fff");
            tvTranslation.setText(word.getWord());
            if (BrushWordManager.BrushWordManagerHolder.getInstance().displayMode == 4) {
                tvWord.setText(WordUtils.getCharacterMeaningText(word));
            } else {
                tvWord.setText(WordUtils.getMeaningOptionText(word));
            }
            tvWord.setTextColor(Color.parseColor("#FF19263A"));
            tvWord.setTypeface(Typeface.create(tvWord.getTypeface(),Typeface.NORMAL));
            tvWord.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.brush_base_list_item_tv_translation_flag));
            tvTranslation.setTextColor(Color.parseColor("#FF8F93B3"));
            tvTranslation.setTypeface(Typeface.create(tvTranslation.getTypeface(),Typeface.BOLD));
            tvTranslation.setTextSize(TypedValue.COMPLEX_UNIT_PX, getContext().getResources().getDimension(R.dimen.brush_base_list_item_tv_word));
        }

        // Both strikes start hidden so a recycled row never keeps a strike from its previous word.
        brushLine.setVisibility(View.INVISIBLE);
        brushLine2.setVisibility(View.INVISIBLE);
        if(translationMode == 0){
            if (word.getNeedAnimate()) {
                // The animation waits for layout because startAnimation animates from 0 to the
                // view's current width, which can still be 0 on a fresh row; the listener removes
                // itself so it fires only once.
                tvWord.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tvWord.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        brushLine.startAnimation();
                    }
                });
            } else {
                // Without animation, the strike reflects status directly: 0 hides it and any other
                // value shows it.
                if(word.status == 0){
                    brushLine.setVisibility(View.INVISIBLE);
                }else{
                    brushLine.setVisibility(View.VISIBLE);
                }

            }
        }else{
            if (word.getNeedAnimate()) {
                tvTranslation.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        tvTranslation.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        brushLine2.startAnimation();
                    }
                });
            } else {
                if(word.status == 0){
                    brushLine2.setVisibility(View.INVISIBLE);
                }else{
                    brushLine2.setVisibility(View.VISIBLE);
                }

            }
        }
        // Cleared at once, before the deferred animation runs, so scrolling the row back into view
        // redraws a static strike instead of replaying it.
        word.setNeedAnimate(false);
        // Only status 1 reveals the meaning. Any other status, including ones whose strike is
        // shown, hides the meaning under the cover and colors the word by whether learning has
        // ended.
        if(word.status == 1){
            translationCover.setVisibility(View.GONE);
            tvTranslation.setVisibility(View.VISIBLE);
            tvWord.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
        }else{
            tvTranslation.setVisibility(View.GONE);
            translationCover.setVisibility(View.VISIBLE);

            if (word.getEndLearning()) {
                tvWord.setTextColor(ResourceUtils.getColor(R.color.color_10CB7D));
            } else {
                tvWord.setTextColor(ResourceUtils.getColor(R.color.color_text_title_main));
            }
        }
        tvToDetail.setVisibility(View.VISIBLE);
    }
}
