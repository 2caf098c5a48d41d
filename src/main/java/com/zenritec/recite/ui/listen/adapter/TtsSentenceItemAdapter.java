/*
 * A list adapter for the sentences being played, where each row shows the English text, up to 4
 * lines, over the Chinese text. The row equal to playingSentence is coloured and shows an animated
 * reading icon, and other rows are reset. setPlayingSentence moves the highlight by rebinding
 * every row, and scrollToCurrent keeps the current sentence in view with rows after it.
 */
package com.zenritec.recite.ui.listen.adapter;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.StringUtils;

import com.pwrd.baseadapter.BGAViewHolderHelper;

import com.facebook.drawee.backends.pipeline.Fresco;

import com.facebook.common.util.UriUtil;

import app.learn3.RASentenceItem;

public final class TtsSentenceItemAdapter extends BGARecyclerViewAdapter<RASentenceItem> {

    public TtsSentenceItemAdapter(RecyclerView recyclerView, int layoutId) {
        super(recyclerView, layoutId);
    }

    /**
     * Matched against each row with equals; a null value leaves every row unhighlighted.
     */
    public RASentenceItem playingSentence;

    public TtsSentenceItemAdapter(RecyclerView recyclerView, RASentenceItem word) {
        super(recyclerView, R.layout.list_tts_play_item);
        this.playingSentence = word;
    }

    public final void showPlayingIcon(SimpleDraweeView imageView) {
        final int resId = R.drawable.gif_icon_word_reading;
        // A fresh Fresco controller with autoplay is built each time the playing row is bound.
        imageView.setController(Fresco.newDraweeControllerBuilder().setUri(UriUtil.getUriForResourceId(resId)).setAutoPlayAnimations(true).build());
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, RASentenceItem model) {
        final TextView txtWordView = helper.getTextView(R.id.txt_word);
        txtWordView.setText(model.getEnglish());
        txtWordView.setMaxLines(4);

        final TextView txtMeaningView = helper.getTextView(R.id.txt_meanings);
        txtMeaningView.setText(model.getChinese());
        // Items with an empty bizId allow 2 lines of Chinese, and all others allow 3.
        if (StringUtils.isEmpty(model.getBizId())) {
            txtMeaningView.setMaxLines(2);
        } else {
            txtMeaningView.setMaxLines(3);
        }

        final SimpleDraweeView playingIcon = helper.getView(R.id.icon_playing);

        if (model.equals(playingSentence)) {
            txtWordView.setTextColor(mContext.getResources().getColor(R.color.color_2DD388));
            txtMeaningView.setTextColor(mContext.getResources().getColor(R.color.color_2DD388));

            playingIcon.setVisibility(View.VISIBLE);
            showPlayingIcon(playingIcon);
        } else {
            // Colours and icon visibility are reset here because recycled rows may still carry the
            // playing style.
            txtWordView.setTextColor(mContext.getResources().getColor(R.color.color_text_title_main));
            txtMeaningView.setTextColor(mContext.getResources().getColor(R.color.color_text_grey_lv1));

            playingIcon.setVisibility(View.GONE);
        }
    }

    public void scrollToCurrent(int i) {
        // Indexes up to 3 scroll to the top. Larger indexes target two rows ahead, clamped to the
        // last item; for example, 6 in a 7-item list targets 6.
        int targetPosition = 0;
        if (i > 3) {
            targetPosition = i + 2;
        }
        if (targetPosition > getItemCount()-1) {
            targetPosition = getItemCount()-1;
        }

        mRecyclerView.scrollToPosition(targetPosition);
    }

    public void setPlayingSentence(RASentenceItem playingSentence) {
        this.playingSentence = playingSentence;
        // A full rebind clears the old highlight and draws the new one.
        this.notifyDataSetChanged();
    }
}
