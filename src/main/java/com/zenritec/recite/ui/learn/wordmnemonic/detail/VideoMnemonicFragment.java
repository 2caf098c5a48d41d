/*
 * Plays one video mnemonic in a JzvdStd player and shows its description below. setFragItem must
 * be called before initData, which reads the URL, title and description from the item. A back
 * press while the player is in its screen-1 state is handed to the player. Pausing the fragment
 * releases all players.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.os.Bundle;
import android.content.res.Configuration;
import android.widget.TextView;

import butterknife.BindView;

import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.ui.learn.bean.MnemonicContent;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

public final class VideoMnemonicFragment extends BaseFragment{

    @BindView(R.id.video_view)
    JzvdStd mVideoView;

    @BindView(R.id.video_info)
    TextView mVideoInfo;

    /**
     * Must hold a MnemonicContent.Video when initData runs. Any other content type makes the cast
     * there throw.
     */
    private MnemonicFragItem fragItem;

    public final void setFragItem(final MnemonicFragItem fragItem) {
        this.fragItem = fragItem;
    }

    @Override
    public boolean onBackPressed() {
        // When the player's screen field is 1, JzvdStd.backPress handles the press. Returning true
        // keeps the host from handling it as well.
        if (mVideoView.screen == 1) {
            JzvdStd.backPress();
            return true;
        }
        return super.onBackPressed();
    }

    @Override
    public void onPause() {
        // releaseAllVideos is static, so it stops every Jzvd player, not only this fragment's,
        // before the pause goes on.
        Jzvd.releaseAllVideos();
        super.onPause();
    }

    @Override
    public int getRootViewResource() {
        return R.layout.fragment_video_mnemonic;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

    }

    @Override
    public void initData() {
        if (this.fragItem != null) {
            final MnemonicContent.Video videoMnemonic = (MnemonicContent.Video) this.fragItem.getMnemonicInfo();
            // The player is given the URL and title; the description goes into the text view
            // below.
            mVideoView.setUp(videoMnemonic.getVideo_url(), videoMnemonic.getVideo_title());
            mVideoInfo.setText(videoMnemonic.getVideo_desc());
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }
}
