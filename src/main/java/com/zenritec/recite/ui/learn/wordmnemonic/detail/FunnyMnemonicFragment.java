/*
 * Shows two mnemonic cards for one word on a single page. The "content" argument fills the funny
 * card, and the item returned by its getNext() fills the clever card. addMnemonicViews splits each
 * text on "→" into rows; a card with no rows is hidden, and when both are empty the status layout
 * shows the empty or no-network state. Each card keeps its own like fields (likeState/likeCount
 * and nextLikeState/nextLikeCount), which change on click and are reverted by uploadLike when the
 * request fails. updateLikeView picks the card's views by type, with 9 meaning the funny views,
 * and card show and exit events are logged from initData and onDestroy.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.NumberFormatUtils;
import app.api.ApiHolder;

import butterknife.BindView;
import butterknife.OnClick;

import com.zenritec.recite.LearnApp;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.net.bean.MnemonicResponse;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.video.learn.MnemonicBottomSheetDialogFragment;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ViewUtils;
import com.torlalin.enviornment.utils.NetworkUtils2;

import java.util.HashMap;
import java.util.Map;

import com.zenritec.recite.R;

/**
 * 影像记忆
 */
public class FunnyMnemonicFragment extends BaseFragment {

    //封装item的holder
    public static class MnemonicItemHolder {
        public View rootView;  //根View
        public TextView contentText; //联想内容
        public ImageView iconView; //左边图标

        private MnemonicItemHolder() {
        }
    }

    public BaseWord baseWord;
    /**
     * mnemonicItem feeds the funny card, and nextItem is whatever mnemonicItem.getNext() returns
     * for the clever card; nextItem may be null.
     */
    public MnemonicFragItem mnemonicItem, nextItem;

    //巧记,可以保存分享
    @BindView(2131297203)
    public RelativeLayout mLayoutArtful; // 主布局容器
    @BindView(2131297205)
    public ImageView mLayoutArtfulImgShare; //分享
    @BindView(2131297209)
    public TextView mLayoutArtfulTvCount; //点赞个数
    @BindView(2131297204)
    public ImageView mLayoutArtfulImgLike; //点赞
    @BindView(2131297210)
    public TextView mLayoutArtfulTvTitle; //标题
    @BindView(2131297207)
    public ConstraintLayout mLayoutArtfulTitleContainer; //标题容器
    @BindView(2131297206)
    public LinearLayout mLayoutArtfulLlContent; // 内容滚动容器

    /**
     * Like fields for the funny card. Only state 0 counts as liked.
     */
    public int likeState = 2; //喜欢的状态 (0喜欢，2没有)
    public int likeCount = 0; //喜欢的人数
    /**
     * Like fields for the clever card, with the same rule: only state 0 counts as liked.
     */
    public int nextLikeState = 2; //喜欢的状态 (0喜欢，2没有)
    public int nextLikeCount = 0; //喜欢的人数

    //影记
    @BindView(2131297229)
    public RelativeLayout mLayoutFunny; // 布局容器
    @BindView(2131297230)
    public ImageView mLayoutFunnyImgLike; //点赞图片
    @BindView(2131297231)
    public ImageView mLayoutFunnyImgShare; //分享图片
    @BindView(2131297235)
    public TextView mLayoutFunnyTvCount; //点赞数量
    @BindView(2131297236)
    public TextView mLayoutFunnyTvTitle; //标题
    @BindView(2131297233)
    public ConstraintLayout mLayoutFunnyTitleContainer; //标题容器
    @BindView(2131297232)
    public LinearLayout mLayoutFunnyLlContent; //内容滚动容器
    @BindView(2131297957)
    public StatusLayout mStatusLayout; //状态布局

    @BindView(2131296795)
    public RelativeLayout mFunnyShareContainer; // 影记分享内容容器
    @BindView(2131296359)
    public RelativeLayout mArtfulShareContainer; // 巧记分享内容容器
    //根布局
    @BindView(2131297784)
    public RelativeLayout mRootView;
    @BindView(R.id.scroll_layout)
    public ScrollView mScrollLayout;
    public String pageFrom;    //学习联想时候记录的数据来源

    /**
     * MnemonicItemFragmentAdapter's way in (MnemonicFragment's pager): the old server story as the "baseWord" /
     * "content" arguments initData reads (text, like state and count, content id; initData reads "content" unchecked, so
     * it is always put).
     */
    public void setFunnyStory(MnemonicResponse.FunnyStory story, String word) {
        BaseWord wordInfo = new BaseWord();
        wordInfo.setWord(word);
        getArguments().putSerializable("baseWord", wordInfo);
        // Type 9 is set before the null check, so the item always routes its like views to the
        // funny card. With a null story, the item has no text and that card gets no rows.
        MnemonicFragItem.Builder builder = MnemonicFragItem.createBuilder().type(9);
        if (story != null) {
            builder.mnemonicInfo(story.funny_content).setOriginState(story.thumb_state).setLikeCount(story.thumb_up_count)
                    .setContentId(story.content_id);
        }
        getArguments().putSerializable("content", builder.build());
    }

    @Override
    public int getRootViewResource() {
        return 2131493118;
    }

    /**
     * 添加联想内容到容器上
     * @param mnemonicInfo
     * @param llContent
     * @return 是否添加过内容
     */
    public final boolean addMnemonicViews(String mnemonicInfo, ViewGroup llContent) {
        // Returns true when at least one row was added. Example: "x→→y" adds two rows and returns
        // true, while null, "" or "→" add none and return false.
        boolean isContent = false;
        if (!TextUtils.isEmpty(mnemonicInfo)){
            //获取联想内容
            String[] contents = mnemonicInfo.split("→");
            for (String content: contents) {
                if (TextUtils.isEmpty(content)){
                    continue;
                }
                //创建item. 获取item的holder的封装，目前的逻辑是第一行没有图标
                MnemonicItemHolder holder = null;
                Context context = getContext();
                // A detached fragment has no context, so no rows are built and the method returns
                // false.
                if (context != null){
                    holder = new MnemonicItemHolder();
                    holder.rootView = View.inflate(context, 2131493167, null);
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
        return isContent;
    }

    /**
     * 设置喜欢的状态, 第一个参数是类型，第二个参数是状态，第三个参数是次数
     */
    public final void updateLikeView(int type, int likeState, int count){
        // Type 9 selects the funny card's views, and any other type selects the clever card's
        // views.
        ImageView likeView = null;
        TextView countView = null;

        if (type == 9){
            likeView = mLayoutFunnyImgLike;
            countView = mLayoutFunnyTvCount;
        } else {
            likeView = mLayoutArtfulImgLike;
            countView = mLayoutArtfulTvCount;
        }
        if (likeState == 0){
            likeView.setImageResource(2131231791);
            countView.setTextColor(LearnApp.instance.getResources().getColor(2131099838));
        } else {
            likeView.setImageResource(2131231790);
            countView.setTextColor(LearnApp.instance.getResources().getColor(2131099763));
        }
        countView.setText(NumberFormatUtils.formatCount(count));
    }

    @Override
    public void initData() {
        //获取参数，包括单词数据和联想数据
        baseWord = (BaseWord) getArguments().getSerializable("baseWord");
        mnemonicItem = (MnemonicFragItem) getArguments().getSerializable("content");
        // "content" must be present because it is dereferenced here without a check; setFunnyStory
        // always puts one.
        nextItem = mnemonicItem.getNext();
      
        pageFrom = getArguments().getString("pageFrom");
        mLayoutFunnyLlContent.removeAllViews();
        // Both containers are cleared so a repeated initData does not duplicate rows, and so each
        // container's first row hides its icon.
        mLayoutArtfulLlContent.removeAllViews();
        //没有单词数据的情况，不加载联想, 加载无状态反馈
        if (baseWord == null){
            // Returning here also skips the card_show event below.
            showEmptyState();
            return;
        }
      
        //设置标题
        View.OnClickListener titleClickListener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //播放发音
                TTSAudioPlayer.getFocusPlayer().play(WordUtils.getWordAudioUrl(baseWord, 0));
            }
        };
        //巧记，设置标题
        mLayoutArtfulTvTitle.setText(baseWord.getWord());
        mLayoutArtfulTvTitle.setOnClickListener(titleClickListener);

        //影记，设置标题
        mLayoutFunnyTvTitle.setText(baseWord.getWord());
        mLayoutFunnyTvTitle.setOnClickListener(titleClickListener);
    
        boolean isFunContent = false;
        boolean isArtContent = false;
        //显示联想内容
        if (mnemonicItem != null){
            String mnemonicInfo = (String) mnemonicItem.getMnemonicInfo();
            if (!TextUtils.isEmpty(mnemonicInfo)) {
                // The item's own type decides whether refreshLike loads the funny or the clever
                // like fields. Items built by setFunnyStory carry type 9.
                refreshLike(mnemonicItem.getType());
            }
            isFunContent = addMnemonicViews(mnemonicInfo, mLayoutFunnyLlContent);
        }
        //显示巧记联想内容
        if (nextItem != null) {
            String nextMnemonicInfo = (String) nextItem.getMnemonicInfo();
            if (!TextUtils.isEmpty(nextMnemonicInfo)) {
                refreshLike(nextItem.getType());
            }
            isArtContent = addMnemonicViews(nextMnemonicInfo, mLayoutArtfulLlContent);
        }

        //隐藏没有内容的布局
        if (!isFunContent) {
            mLayoutFunny.setVisibility(View.GONE);
        }
        if (!isArtContent) {
            mLayoutArtful.setVisibility(View.GONE);
        }

        //没有联想内容的处理，显示无网络还是无内容
        if (!isFunContent && !isArtContent){
            //判断网络状态
            if (NetworkUtils2.isConnected()){
                showEmptyState();
            } else { //没有网络的情况
                //两个布局隐藏
                ViewUtils.setGone(mLayoutArtful, mLayoutFunny);
                //设置无网络状态UI
                mStatusLayout.setBackViewVisibility(View.GONE);
                mStatusLayout.setRetryViewVisibility(View.GONE);
                mStatusLayout.showError();
            }
        }
        // card_show is logged for every non-null word, whether or not any card has content.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", "funny");
        params.put("word", baseWord != null ? baseWord.getWord(): "");
        params.put("eventFlowID", TrackingHelper.getSessionId(3, true));
        TrackingHelper.uploadEventWithParams("card_show", params);
    }

    /**
     * 根据type刷新Like View信息
     *
     * @param type
     */
    public final void refreshLike(int type) {
        // The locals mirror whichever pair of fields was just loaded, so updateLikeView gets the
        // values just copied from the item.
        int likeState = 0;
        int likeCount = 0;
        // Type 9 copies the state and count from mnemonicItem into the funny fields. Any other
        // type copies from nextItem into the next fields.
        if (type == 9) {
            this.likeState = mnemonicItem.getOriginState();
            this.likeCount = mnemonicItem.getLikeCount();
            likeState = this.likeState;
            likeCount = this.likeCount;

        } else {
            nextLikeState = nextItem.getOriginState();
            nextLikeCount = nextItem.getLikeCount();
            likeState = nextLikeState;
            likeCount = nextLikeCount;
        }
        updateLikeView(type, likeState, likeCount);
    }

    /**
     * 显示无数据状态
     */
    public final void showEmptyState(){
        ViewUtils.setGone(mLayoutArtful, mLayoutFunny);
        mStatusLayout.setEmptyString("暂无内容");
        mStatusLayout.showEmpty();
    }

    //点击事件
    @OnClick({2131297204, 2131297230, 2131297231, 2131297205})
    public void onViewClicked(View view) {
        // Two share ids and two like ids reach this method. Each share id draws its own container
        // with its own item, and each like id toggles its own pair of fields.
        switch (view.getId()) {
            case 2131297231: //影记分享
                //隐藏数据，绘制分享图片, 显示数据
                mLayoutFunnyTvCount.setVisibility(View.INVISIBLE);
                mLayoutFunnyImgShare.setVisibility(View.INVISIBLE);
                mLayoutFunnyImgLike.setVisibility(View.INVISIBLE);
                mRootView.getHeight();
                //生成分享内容
                MnemonicBottomSheetDialogFragment.shareCardImage(this, mFunnyShareContainer, mnemonicItem);
                mLayoutFunnyTvCount.setVisibility(View.VISIBLE);
                mLayoutFunnyImgShare.setVisibility(View.VISIBLE);
                mLayoutFunnyImgLike.setVisibility(View.VISIBLE);
                break;
            case 2131297205: //巧记分享
                //隐藏数据，绘制分享图片, 显示数据
                mLayoutArtfulTvCount.setVisibility(View.INVISIBLE);
                mLayoutArtfulImgShare.setVisibility(View.INVISIBLE);
                mLayoutArtfulImgLike.setVisibility(View.INVISIBLE);
                mRootView.getHeight();
                //生成分享内容
                MnemonicBottomSheetDialogFragment.shareCardImage(this, mArtfulShareContainer, nextItem);
                mLayoutArtfulTvCount.setVisibility(View.VISIBLE);
                mLayoutArtfulImgShare.setVisibility(View.VISIBLE);
                mLayoutArtfulImgLike.setVisibility(View.VISIBLE);
                break;
            case 2131297230: //影记
                int likeStatus = 0;
                // Toggle example: likeState 2 with likeCount 3 becomes 0 with 4 and sends status
                // 1. Clicking again gives 2 and 3 and sends status -1.
                if (likeState == 0){
                    likeStatus = -1;
                    this.likeState = 2; //最终状态
                    this.likeCount--; //喜欢人数
                } else {
                    likeStatus = 1;
                    this.likeState = 0; //最终状态
                    this.likeCount++;
                }
                //改变ui, 参数1-类型，参数2-喜欢状态，参数3-喜欢人数
                updateLikeView(mnemonicItem.getType(), this.likeState, this.likeCount);
                // The funny card uploads with contentType 2, and the clever card below uses 1.
                uploadLike(mnemonicItem.getContentId(), likeStatus, 2);
                break;
            case 2131297204: //巧记
                int nextLikeStatus = 0;

                // Same toggle as the funny card, applied to the clever card's own fields.
                if (nextLikeState == 0) {
                    nextLikeStatus = -1;
                    nextLikeState = 2; //没有操作
                    nextLikeCount --; //喜欢人数
                } else {
                    nextLikeStatus = 1;
                    nextLikeState = 0;
                    nextLikeCount ++;
                }
                updateLikeView(nextItem.getType(), nextLikeState, nextLikeCount);
                uploadLike(nextItem.getContentId(), nextLikeStatus, 1);
                break;
            default:
                break;
        }
    }
    /**
     * 上传喜欢点赞数量
     *
     * @param status  喜欢即为1，取消喜欢即为-1
     * @param type    对应 contentType  1-巧记 2-影记
     */
    public final void uploadLike(String contentId, final int status, final int type) {
        // Without a content id, the local toggle stays and no request is made.
        if (TextUtils.isEmpty(contentId)) {
            return;
        }
        
        final HashMap<String, Object> mapParam = new HashMap<>();
        mapParam.put("word", baseWord.getWord());
        // Integer.parseInt throws NumberFormatException when the content id is not a decimal
        // integer string.
        mapParam.put("contentId", Integer.parseInt(contentId));
        mapParam.put("action", status);  //喜欢
        mapParam.put("contentType", type); //内容类型 1为巧记联想 2为影记联想
        //发送喜欢请求
        ReciteApi reciteApi = ApiHolder.getReciteApi();
        reciteApi.uploadMnemonicLike(mapParam).compose(RxSchedulers.ioToMain())
                .subscribe(bean -> {
                    //点赞才上报
                    if (status == 1) {
                        // Logged only after a successful like, never on unlike. mnemonicType is
                        // "funny" for both content types. An error rolls the local state back.
                        Map<String, Object> hash = new HashMap<>();
                        hash.put("mnemonicType", "funny");
                        hash.put("source", pageFrom);
                        TrackingHelper.uploadEventWithParams("photo_stamp_click", hash);
                    }
                }, e -> {
                    //请求失败，恢复喜欢状态
                    if (type == 2) {
                        likeState = status == 1 ? 2 : 0;
                        likeCount -= status;
                        updateLikeView(mnemonicItem.getType(), likeState, likeCount);
                    } else {
                        nextLikeState = status == 1 ? 2 : 0;
                        nextLikeCount -= status;
                        updateLikeView(nextItem.getType(), nextLikeState, nextLikeCount);
                    }
                });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        HashMap<String, Object> map = new HashMap<>();
        // Logs card_exit on destroy. The word is sent as an empty string when initData never set
        // baseWord.
        map.put("word", baseWord != null ? baseWord.getWord() : "");
        map.put("eventFlowID", TrackingHelper.getSessionId(3, false));
        TrackingHelper.uploadEventWithParams("card_exit", map);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Logs the funny show event each time the pager reports this page as visible, then passes
        // the hint on.
        if (isVisibleToUser){
            TrackingHelper.trackEvent("study_funny_show");
        }
        super.setUserVisibleHint(isVisibleToUser);
    }
}
