/*
 * Fills each follow-reading row by sizing its MeaningCardSpeechLayout to the screen width minus a
 * 25dp margin on each side, then handing it the ReadWord.
 */
package com.zenritec.recite.ui.learn.detail.adapter;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.learn.bean.ReadWord;
import com.zenritec.recite.ui.learn.detail.MeaningCardSpeechLayout;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.pwrd.baseadapter.BGAViewHolderHelper;

public class ReadFollowAdapter extends BGARecyclerViewAdapter<ReadWord> {


    public ReadFollowAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.layout_read_follow_item);
    }

    @Override
    public void fillData(BGAViewHolderHelper helper, int position, ReadWord model) {
        final MeaningCardSpeechLayout markView = (MeaningCardSpeechLayout) helper.getView(R.id.speech_layout);
        ViewGroup.LayoutParams layoutParams = markView.getLayoutParams();
        float paddingDp = 25.0F;
        int paddingPx = ScreenUtils2.dp2pxWithContext(LearnApp.instance, paddingDp);
        // For example, a 1080px screen at density 3 gives 75px per side and a width of 1080 - 150
        // = 930px; the width is recomputed and reapplied on every bind, before setData.
        int width = ScreenUtils.getScreenWidth(LearnApp.getContext()) - paddingPx * 2;
        layoutParams.width = width;
        markView.setLayoutParams(layoutParams);
        markView.setData(model);
    }
}
