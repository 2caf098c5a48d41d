/*
 * Shows one word's clever-mnemonic card. initData reads the word and a MnemonicFragItem from the
 * fragment arguments and splits the mnemonic text on "→", inflating one row per non-empty segment.
 * When no row is added, it falls back to an empty or no-network status view. setArtfulStory can
 * fill those arguments from a server story before initData runs. A like click changes likeState
 * and likeCount at once through updateLike, then sends the change to the recite API; a failed
 * request reverses it, and a successful like logs an analytics event.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.NumberFormatUtils;
import app.api.ApiHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.R;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.net.bean.MnemonicResponse;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.NetworkUtils2;

import java.util.HashMap;

/**
 * 巧记，显示联想内容
 */
public class ArtfulMnemonicFragment extends BaseFragment {
    /**
     * Groups the three views of one inflated row. The private constructor still lets the enclosing
     * fragment create holders.
     */
    public static class MnemonicItemHolder {
        public View rootView;
        public TextView contentText;
        public ImageView iconView;

        private MnemonicItemHolder() {
        }
    }
    //分享
    @BindView(2131297250)
    public RelativeLayout mLayoutShareContent;
    @BindView(2131297784)
    public RelativeLayout mRootView;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;

    @BindView(2131298564)
    public TextView tvTitle;
    @BindView(2131297957)
    public StatusLayout statusLayout;
    @BindView(2131297332)
    public LinearLayout llContent;
    //联想数据
    public BaseWord baseWord; //单词数据
    /**
     * Null when no "content" argument was put, for example after setArtfulStory with a null story.
     */
    public MnemonicFragItem mnemonicItem; //联想item信息
    /**
     * Stays null when mnemonicItem is null, and initData then treats the card as having no
     * content.
     */
    public String mnemonicInfo; //联想的信息
    @BindView(2131298165)
    public ConstraintLayout titleContainer;
    @BindView(2131298276)
    public TextView tvCount;
    @BindView(2131296957)
    public ImageView imgLike;
    @BindView(2131297005)
    public ImageView mImgShare;
    public String pageFrom;    //学习联想时候记录的数据来源

    /**
     * Only 0 counts as liked. Any other value, including the default 2, is drawn and toggled as
     * not liked.
     */
    public int likeState = 2; //几个状态： 0喜欢，2没有操作
    public int likeCount = 0; //喜欢数

    /**
     * Logs the show event each time the pager reports this page as visible, then passes the hint
     * on.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        if (isVisibleToUser){
            TrackingHelper.trackEvent("study_clever_show");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * MnemonicItemFragmentAdapter's way in (MnemonicFragment's pager): the old server story as the "baseWord" /
     * "content" arguments initData reads (text, like state and count, content id).
     */
    public void setArtfulStory(MnemonicResponse.ArtfulStory story, String word) {
        // A bare BaseWord that carries only the word text, which initData uses for the title and
        // the audio URL.
        BaseWord wordInfo = new BaseWord();
        wordInfo.setWord(word);
        // The fragment must already hold an arguments Bundle, because getArguments is written to
        // directly.
        getArguments().putSerializable("baseWord", wordInfo);
        // With a null story no "content" is put, so initData finds mnemonicItem null and shows the
        // no-content states.
        if (story != null) {
            getArguments().putSerializable("content", MnemonicFragItem.createBuilder().type(8).mnemonicInfo(story.artful_content)
                    .setOriginState(story.thumb_state).setLikeCount(story.thumb_up_count).setContentId(story.content_id).build());
        }
    }

    @Override
    public int getRootViewResource() {
        return 2131493109;
    }

    @Override
    public void initData() {
        //获取fragment的数据
        baseWord = (BaseWord) getArguments().getSerializable("baseWord");
        mnemonicItem = (MnemonicFragItem) getArguments().getSerializable("content");
        pageFrom = getArguments().getString("pageFrom");
        // initData can run again on the same views, so clearing first stops rows from being
        // appended twice. It also makes the first-row check below see an empty container.
        llContent.removeAllViews();
        //当baseWord为空，没有词条数据的情况
        if (baseWord == null){
            showEmptyState();
            return;
        }
        //显示标题和发音
        tvTitle.setText(baseWord.getWord());
        // Tapping the title plays the word's audio at index 0 through the shared focus player.
        tvTitle.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(baseWord, 0));
            }
        });
        //获取联想数据填充
        if (mnemonicItem != null){
            mnemonicInfo = (String) mnemonicItem.getMnemonicInfo();
            // The like views are only filled when there is text. Otherwise likeState and likeCount
            // keep 2 and 0 and the views keep what the layout shows.
            if (!TextUtils.isEmpty(mnemonicInfo)){
              likeState = mnemonicItem.getOriginState();
              likeCount = mnemonicItem.getLikeCount();
              updateLike(likeState, likeCount);
            }
        }
        boolean isContent = false;
        if (mnemonicInfo != null && !TextUtils.isEmpty(mnemonicInfo)){
            //获取联想内容
            String[] contents = mnemonicInfo.split("→");
            for (String content: contents) {
                if (TextUtils.isEmpty(content)){
                    continue;
                }
                //创建item. 获取item的holder的封装，目前的逻辑是第一行没有图标
                MnemonicItemHolder holder = null;
                Context context = getContext();
                // When the fragment has no context, no row is built and isContent stays false for
                // this segment.
                if (context != null){
                    holder = new MnemonicItemHolder();
                    holder.rootView = View.inflate(context, 2131492994, null);
                    holder.contentText = holder.rootView.findViewById(2131298274);
                    holder.iconView = holder.rootView.findViewById(2131297002);
                }
                if (holder != null){
                    //第一条联想图标隐藏
                    if (llContent.getChildCount() == 0){
                      holder.iconView.setVisibility(View.GONE);
                    }
                    //显示item内容
                    holder.contentText.setText(content);
                    llContent.addView(holder.rootView);
                    isContent = true;
                }
            }
        }
        // With no rows added, a connected device gets the empty state. Otherwise the error state
        // is shown with its back and retry views hidden.
        if (!isContent){
            //判断网络情况是显示无数据还是无网络
            if (NetworkUtils2.isConnected()){
                showEmptyState();
            } else {
                //设置无网络状态UI
                titleContainer.setVisibility(View.GONE);
                scrollView.setVisibility(View.GONE);
                rootView.setBackground(null);
                statusLayout.setBackViewVisibility(View.GONE);
                statusLayout.setRetryViewVisibility(View.GONE);
                statusLayout.showError();
            }
        }

    }

    /**
     * 显示无数据状态
     */
    public final void showEmptyState(){
        titleContainer.setVisibility(View.GONE);
        scrollView.setVisibility(View.GONE);
        rootView.setBackground(null);
        statusLayout.setEmptyString("暂无内容");
        statusLayout.showEmpty();
    }
    /**
     * 设置喜欢的状态, 第一个参数是状态，第二个参数是次数
     */

    public final void updateLike(int likeState, int count){
        // State 0 selects the liked drawable and count colour, and every other state selects the
        // other pair.
        if (likeState == 0){
            imgLike.setImageResource(2131231791);
            tvCount.setTextColor(LearnApp.instance.getResources().getColor(2131099838));
        } else {
            imgLike.setImageResource(2131231790);
            tvCount.setTextColor(LearnApp.instance.getResources().getColor(2131099763));
        }
        tvCount.setText(NumberFormatUtils.formatCount(count));
    }

    //点击事件
    @OnClick({2131296957, 2131297005})
    public void onViewClicked(View view) {
        // Only the like icon is handled here. The share icon also reaches this method, but the id
        // check skips it, and the binding's listener does the sharing afterwards.
        if (view.getId() == 2131296957) {
            //喜欢即为1，取消喜欢即为-1
            int likeStatus;
            // Toggle example: likeState 2 with likeCount 5 becomes likeState 0 with likeCount 6
            // and sends action 1. A second click returns to 2 and 5 and sends action -1.
            if (likeState == 0) {
                likeState = 2;
                likeCount--;
                likeStatus = -1;
            } else {
                likeState = 0;
                likeCount++;
                likeStatus = 1;
            }
            updateLike(likeState, likeCount);
            String contentId = mnemonicItem.getContentId();
            // Without a content id, the toggle stays local and no request is sent.
            if (!TextUtils.isEmpty(contentId)) {
                HashMap<String, Object> mapParam = new HashMap<>();
                mapParam.put("word", baseWord.getWord());
                // The content id must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException on anything else.
                mapParam.put("contentId", Integer.parseInt(contentId));
                mapParam.put("action", likeStatus);
                mapParam.put("contentType", 1); //内容类型 1为巧记联想
                //发送喜欢请求
                (ApiHolder.getReciteApi()).uploadMnemonicLike(mapParam).compose(RxSchedulers.ioToMain())
                        .subscribe(bean -> {
                            //点赞才上报
                            if (likeStatus == 1) {
                                // Runs only after the upload succeeds and only for a like, not an
                                // unlike. The error handler rolls the local state back.
                                HashMap<String, Object> eventParam = new HashMap<>();
                                eventParam.put("mnemonicType", "clever");
                                eventParam.put("source", pageFrom);
                                TrackingHelper.uploadEventWithParams("photo_stamp_click", eventParam);
                            }
                        }, e -> {
                            //请求失败，恢复喜欢状态
                            if (likeStatus == 1) {
                                // Reverses the earlier toggle using the captured likeStatus. A
                                // failed like goes from 0 and 6 back to 2 and 5, and a failed
                                // unlike adds the count back and marks it liked.
                                likeState = 2;
                                likeCount--;
                            } else {
                                likeState = 0;
                                likeCount++;
                            }
                            updateLike(likeState, likeCount);
                        });
            }
        }
    }
}
