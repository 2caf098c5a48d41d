/*
 * Shows up to 15 dictionary word entries for a search key in a divided list. Tapping an entry asks
 * the hosting SearchWordActivity to look that word up remotely. showSearchResults is the entry
 * point: it highlights the key and fills the adapter, or clears the list and posts
 * ClearResultEvent when there is nothing to show. Pad devices get side margins at creation and
 * again after each configuration change. resultAdapter only exists once initView has run, so
 * showSearchResults must come after it.
 */
package com.zenritec.recite.ui.search;

import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import app.dictionary.DictionaryResult;
import event.ClearResultEvent;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.search.adapter.ChnSearchResultListAdapter;
import com.zenritec.recite.utils.ScreenUtil;
import com.zenritec.recite.widget.DividerDecoration;
import com.torlalin.enviornment.utils.ScreenUtils2;

import com.pwrd.baseadapter.OnRVItemClickListener;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Search result fragment
 */

public class ChnSearchResultFragment extends BaseFragment {

    /**
     * Created in initView and null before then; showSearchResults and the click listener both read
     * it.
     */
    public ChnSearchResultListAdapter resultAdapter;


    @BindView(R.id.recycler_view)
    public RecyclerView mRecyclerView;

    @BindView(R.id.ll_root)
    public LinearLayout mLlRoot;

    @Override
    public int getRootViewResource() {
        return R.layout.layout_chn_search_result;
    }


    /**
     * Applies only on pad devices: the root's left and right margins are set to the same
     * ScreenUtil offset. On phones the margins from the layout file are left as they are.
     */
    public final void adjustLayout() {
        if (ScreenUtil.isPadDevice()) {
            ViewGroup.MarginLayoutParams parmas = (ViewGroup.MarginLayoutParams) mLlRoot.getLayoutParams();
            parmas.leftMargin = ScreenUtil.getVerticalOffset();
            parmas.rightMargin = ScreenUtil.getVerticalOffset();
            mLlRoot.setLayoutParams(parmas);
        }
    }


    @Override
    public void initView(@Nullable Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        //适应pad设备横向调整
        adjustLayout();

        resultAdapter = new ChnSearchResultListAdapter(mRecyclerView);
        // The divider sizes are given in dp and converted to pixels for this screen's density
        // before they reach DividerDecoration.
        mRecyclerView.addItemDecoration(new DividerDecoration(Color.parseColor("#40A2A0AA"), ScreenUtils2.dp2pxWithContext(getContext(), 0.5f),
                ScreenUtils2.dp2pxWithContext(getContext(), 20f), ScreenUtils2.dp2pxWithContext(getContext(), 20f)));
        mRecyclerView.setAdapter(resultAdapter);


        resultAdapter.setOnRVItemClickListener(new OnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Takes the word of the tapped entry's simple form. The lookup only happens when
                // the host is SearchWordActivity; under any other host the tap does nothing.
                String word = resultAdapter.getItem(position).simple.word;
                if (getActivity() instanceof SearchWordActivity) {
                    ((SearchWordActivity) getActivity()).searchWordRemote(word, true, false);
                }
            }
        });
    }


    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        adjustLayout();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Runs on both hide and show, so any pronunciation still playing is stopped whenever the
        // fragment's visibility flips.
        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
    }

    public void showSearchResults(String key, List<DictionaryResult.WordEntry> wordDetails) {
        // An empty key, a null list or an empty list all clear the rows and broadcast
        // ClearResultEvent, so other listeners can reset too.
        if (TextUtils.isEmpty(key) || wordDetails == null || wordDetails.size() == 0) { //没有搜索结果
            resultAdapter.clear();
            EventBus.getDefault().post(new ClearResultEvent());
            return;
        }

        // The highlight is set before the data so the rows bound by setData already mark the key.
        resultAdapter.setHighlightContent(key);
        List<DictionaryResult.WordEntry> data = wordDetails;
        // Long results are cut to the first 15; for example, 20 entries show indexes 0 to 14.
        // subList is a view backed by the caller's list, not a copy.
        if (wordDetails.size() > 15) {
            data = wordDetails.subList(0, 15);
        }
        resultAdapter.setData(data);
    }

}
