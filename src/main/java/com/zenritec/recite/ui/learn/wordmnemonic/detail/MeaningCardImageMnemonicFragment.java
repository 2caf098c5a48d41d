/*
 * Shows one image mnemonic card for a word and lets the user like or dislike it. initData reads
 * the word, the card item and the source page from the fragment arguments. It then either fills in
 * the title, the first meaning, the rounded image and the vote row, or hides the content and shows
 * an empty or offline state. Clicks on the two images go through onViewClicked into toggleVote,
 * which changes the shared originState and counts, uploads the vote through sendLikeAction and
 * redraws the row with updateLikeStatus. A card_show event is sent when the data is bound, and a
 * card_exit event is sent when the fragment is destroyed.
 */
package com.zenritec.recite.ui.learn.wordmnemonic.detail;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;

import app.analytics.TrackingHelper;
import com.zenritec.recite.utils.NumberFormatUtils;
import app.api.ApiHolder;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.facebook.drawee.generic.GenericDraweeHierarchyBuilder;

import butterknife.BindView;
import butterknife.OnClick;

import com.facebook.drawee.generic.RoundingParams;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseFragment;
import com.zenritec.recite.db.bean.Translation;
import com.zenritec.recite.db.learn.word.BaseWord;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.utils.WordUtils;
import com.zenritec.recite.widget.StatusLayout;
import com.zenritec.recite.base.rx.RxSchedulers;
import com.torlalin.enviornment.utils.ScreenUtils2;
import com.torlalin.enviornment.utils.NetworkUtils2;

import java.util.HashMap;
import java.util.Map;

public class MeaningCardImageMnemonicFragment extends BaseFragment {
    @BindView(R.id.tv_title)
    public TextView tvTitle;
    @BindView(R.id.tv_unlike_count)
    public TextView tvUnlikeCount;
    @BindView(R.id.img_unlike)
    public ImageView imgUnlike;
    @BindView(R.id.tv_like_count)
    public TextView tvLikeCount;
    @BindView(R.id.img_like)
    public ImageView imgLike;
    @BindView(R.id.tv_meaning_cn)
    public TextView tvMeaningCn;
    @BindView(R.id.simple_drawee_view)
    public SimpleDraweeView simpleDraweeView;
    @BindView(R.id.status_layout)
    public StatusLayout statusLayout;
    @BindView(R.id.scrollView)
    public NestedScrollView scrollView;
    @BindView(R.id.title_container)
    public ConstraintLayout titleContainer;

    /**
     * Image address of the mnemonic: it is loaded into the drawee view, and its last path segment
     * becomes the picture id in vote uploads.
     */
    public String mnemonicInfo;
    public MnemonicFragItem fragItem;
    /**
     * Vote state of the current user, using the codes noted in toggleVote; it stays 2 (no vote)
     * when no item is passed.
     */
    public int originState = 2;
    public int likeCount = 0;
    public int unlikeCount = 0;
    public BaseWord baseWord;
    /**
     * Set only when the card has content; sent as picid in every vote upload.
     */
    public String imageName;
    public String pageFrom; // 来源

    public void initPresenter() {

    }

    @Override
    public int getRootViewResource() {
        return R.layout.m_fragment_meaning_card_image_mnemonic;
    }

    @Override
    public void initData() {
        // Any of the three arguments may be absent; a null item leaves mnemonicInfo null, which
        // selects the empty branch below.
        baseWord = (BaseWord) getArguments().getSerializable("baseWord");
        fragItem = (MnemonicFragItem) getArguments().getSerializable("content");
        pageFrom = getArguments().getString("pageFrom");
        if (fragItem != null) {
            mnemonicInfo = (String) fragItem.getMnemonicInfo();
            originState = fragItem.getOriginState();
            likeCount = fragItem.getLikeCount();
            unlikeCount = fragItem.getUnlikeCount();
        }

        // Without a word or an image there is nothing to show, so the content is hidden. When
        // online, an empty-state message is shown; when offline, the error view is shown with its
        // back and retry controls hidden.
        if (baseWord == null || TextUtils.isEmpty(mnemonicInfo)) {
            titleContainer.setVisibility(View.GONE);
            scrollView.setVisibility(View.GONE);
            if (NetworkUtils2.isConnected()) {
                statusLayout.setEmptyString("暂无内容");
                statusLayout.showEmpty();
            } else {
                statusLayout.setBackViewVisibility(View.GONE);
                statusLayout.setRetryViewVisibility(View.GONE);
                statusLayout.showError();
            }
        } else {
            tvTitle.setText(baseWord.getWord());
            // Only the first translation of the word is displayed.
            String meaning = WordUtils.getTranslations(baseWord).get(0).getAdapterMeaningCn();
            tvMeaningCn.setText(meaning);
            // The picture id is the file name without its extension: for a/b/pic123.jpg the last
            // segment is pic123.jpg, and cutting at the last dot gives pic123. A name with no dot
            // makes lastIndexOf return -1, and substring then throws.
            String[] split = mnemonicInfo.split("/");
            imageName = split[split.length - 1];
            imageName = imageName.substring(0, imageName.lastIndexOf("."));

            // Draws the stored vote state and counts before any click happens.
            updateLikeStatus(originState);

            // Rounds the image corners by 5dp through a Fresco hierarchy, applied before the image
            // URI is set.
            RoundingParams roundingParams = new RoundingParams();
            roundingParams.setCornersRadius(ScreenUtils2.dp2px(5.0F));
            GenericDraweeHierarchyBuilder hierarchyBuilder = new GenericDraweeHierarchyBuilder(getResources());
            hierarchyBuilder.setRoundingParams(roundingParams);
            GenericDraweeHierarchy hierarchy = hierarchyBuilder.build();
            simpleDraweeView.setHierarchy(hierarchy);
            simpleDraweeView.setImageURI(mnemonicInfo);
        }

        // Sent on both branches; when there is no word, an empty string is logged as the word.
        HashMap<String, Object> params = new HashMap<>();
        params.put("tab", "associate");
        params.put("word", baseWord != null ? baseWord.getWord() : "");
        params.put("eventFlowID", TrackingHelper.getSessionId(3, true));
        TrackingHelper.uploadEventWithParams("card_show", params);
    }

    @OnClick({R.id.img_unlike, R.id.img_like})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_unlike:
                // 点击了踩
                toggleVote(false);
                break;
            case R.id.img_like:
                // 点击了赞
                toggleVote(true);
                break;
        }
    }

    /**
     * Each click moves between the three states and picks an action code for the server: 1 like,
     * -1 undo like, 2 dislike, -2 undo dislike. Switching sides sends only the new vote: from
     * disliked (1), a like sends 1, sets the state to 0 and moves one count from unlikes to likes.
     * Local state and counts change at once, whatever the result of the upload.
     */
    public final void toggleVote(boolean isLike) {
        // 状态：0 已赞，1 已踩，2 未操作
        if (isLike) {
            switch (originState) {
                case 0:
                    // 之前已经赞了，这次取消
                    sendLikeAction(-1);
                    originState = 2;
                    likeCount--;
                    break;
                case 1:
                    // 之前已经踩了，切换到赞
                    sendLikeAction(1);
                    originState = 0;
                    likeCount++;
                    unlikeCount--;
                    break;
                case 2:
                    // 之前是空，这次点赞
                    sendLikeAction(1);
                    originState = 0;
                    likeCount++;
                    break;
            }
        } else {
            switch (originState) {
                case 0:
                    // 之前已经赞了，这次切换到踩
                    sendLikeAction(2);
                    originState = 1;
                    likeCount--;
                    unlikeCount++;
                    break;
                case 1:
                    // 之前已经踩了，这次取消
                    sendLikeAction(-2);
                    originState = 2;
                    unlikeCount--;
                    break;
                case 2:
                    // 之前是空，这次点踩
                    sendLikeAction(2);
                    originState = 1;
                    unlikeCount++;
                    break;
            }
        }
        updateLikeStatus(originState);
    }

    /**
     * Needs baseWord and imageName, which are set only in the non-empty branch of initData.
     */
    public final void sendLikeAction(final int action) {
        HashMap<String, Object> eventMap = new HashMap<>();
        eventMap.put("word", baseWord.getWord());
        eventMap.put("picid", imageName);
        eventMap.put("action", action);
        (ApiHolder.getReciteApi()).uploadPicLike(eventMap)
                .compose(RxSchedulers.ioToMain())
                .subscribe(bean -> {
                    // Runs on the main thread after a successful upload. Only new likes (1) and
                    // dislikes (2) produce a tracking event; undo actions (-1, -2) return before
                    // any event is built.
                    String eventName;
                    Map<String, Object> params = new HashMap<>();
                    // 赞
                    if (action == 1) {
                        // 配图卡片用户主动点赞
                        params.put("mnemonicType", "image");
                        params.put("source", pageFrom);
                        eventName = "photo_stamp_click";
                    } else if (action == 2) {
                        // 踩
                        params.put("source", pageFrom);
                        eventName = "mnemonic_praise_click";
                    } else {
                        return;
                    }
                    TrackingHelper.uploadEventWithParams(eventName, params);
                }, throwable -> {
                });
    }

    /**
     * Both sides start with the unpressed icon and the same unpressed color. Status 0 presses the
     * like side, status 1 presses the dislike side, and 2 leaves both unpressed. Both counts are
     * always redrawn from likeCount and unlikeCount through NumberFormatUtils.
     */
    public final void updateLikeStatus(int status) {
        int likeCountColor = LearnApp.instance.getResources().getColor(R.color.color_unlike_vote_count);
        int unLikeCountColor = LearnApp.instance.getResources().getColor(R.color.color_unlike_vote_count);
        int likeImageSrc = R.mipmap.mn_ic_like;
        int unLikeImageSrc = R.mipmap.mn_ic_unlike;
        switch (status) {
            case 0:
                likeCountColor = LearnApp.instance.getResources().getColor(R.color.color_like_votes);
                likeImageSrc = R.mipmap.mn_ic_like_press;
                break;
            case 1:
                unLikeCountColor = LearnApp.instance.getResources().getColor(R.color.color_like_votes);
                unLikeImageSrc = R.mipmap.mn_ic_unlike_press;
                break;
        }
        imgLike.setImageResource(likeImageSrc);
        imgUnlike.setImageResource(unLikeImageSrc);
        tvLikeCount.setTextColor(likeCountColor);
        tvLikeCount.setText(NumberFormatUtils.formatCount(likeCount));
        tvUnlikeCount.setTextColor(unLikeCountColor);
        tvUnlikeCount.setText(NumberFormatUtils.formatCount(unlikeCount));
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        Map<String, Object> params = new HashMap<>();
        params.put("word", baseWord != null ? baseWord.getWord() : "");
        // Pairs with card_show in initData; the session id call here passes false where initData
        // passes true.
        params.put("eventFlowID", TrackingHelper.getSessionId(3, false));
        TrackingHelper.uploadEventWithParams("card_exit", params);
    }
}
