/*
 * Shows one picture of a word's meaning card full screen, with the word and its Chinese meaning,
 * and lets the user like or dislike that picture. start packs the word, meaning and URL into
 * extras; initView reads them back and derives the picture id from the URL, and initData then
 * loads the user's current vote and the like count and lays out the image. The picture and its
 * start geometry come from the static fields cardDrawable and imageInfo, which this class reads
 * but never assigns. Taps on like or unlike change the views at once and post an action code to
 * the server, and close or back play the exit animation before finishing.
 */
package com.zenritec.recite.ui.learn.detail;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;


import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.base.rx.RxSchedulers;
import app.api.ApiHolder;
import app.base2.ApiResponse;
import app.recite.model.WordPicResponse;
import com.torlalin.enviornment.common.DefaultSubscriber;
import com.zenritec.recite.net.api.ReciteApi;
import com.zenritec.recite.net.bean.MeaningCardImgResponse;
import com.zenritec.recite.net.bean.NetResponseBean;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.zenritec.recite.utils.ToastHelper;
import com.zenritec.recite.widget.img.PhotoImageView;

import java.util.HashMap;
import java.util.Map;

public class MeaningCardImageActivity extends BaseActivity {

    /**
     * Static, so it is shared by every instance; animateIn and animateOut both use it as the start
     * and end geometry of the image transition.
     */
    public static PhotoImageView.ImageInfo imageInfo;
    /**
     * When non-null, this drawable is shown and sized to the screen width; when null, the image
     * view keeps its layout size and content.
     */
    public static Drawable cardDrawable;

    private String word;
    private String meaningCn;
    private String imgUrl;
    private String picId;
    int likeState = 2;//点赞状态，0已点赞，1已点踩，2未操作
    /**
     * Raised by one on entering state 0 and lowered by one on leaving it; it is shown in
     * tvLikeCount only while likeState is 0.
     */
    int likeCount = 0;//点赞数

    @BindView(R.id.photo_image)
    PhotoImageView mPhotoImage;
    @BindView(R.id.img_like)
    ImageView imgLike;
    @BindView(R.id.tv_like_count)
    TextView tvLikeCount;
    @BindView(R.id.rl_like)
    RelativeLayout rlLike;
    @BindView(R.id.img_unlike)
    ImageView imgUnlike;
    @BindView(R.id.rl_unlike)
    RelativeLayout rlUnlike;
    @BindView(R.id.tv_word)
    TextView tvWord;
    @BindView(R.id.tv_meaning_cn)
    TextView tvMeaningCn;

    /**
     * The extra keys must match those read in initView. The URL's last path segment must contain a
     * '.', or the substring in initView throws.
     */
    public static void start(Context context, String word, String meaningCN, String url) {
        Intent intent = new Intent(context, MeaningCardImageActivity.class);
        intent.putExtra("word", word);
        intent.putExtra("meaningCn", meaningCN);
        intent.putExtra("imgUrl", url);
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity, such as an application or service context.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    @Override
    public int getContentViewResId() {
        return R.layout.activity_meaningcardimage;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        overridePendingTransition(R.anim.anim_keep_state_in, R.anim.anim_keep_state_out);

        word = getIntent().getStringExtra("word");
        meaningCn = getIntent().getStringExtra("meaningCn");
        imgUrl = getIntent().getStringExtra("imgUrl");

        tvWord.setText(word);
        tvMeaningCn.setText(meaningCn);

        // The id is the last path segment without its final extension, so "pics/cat.v2.png" gives
        // "cat.v2". A segment without any '.' makes lastIndexOf return -1, and substring(0, -1)
        // then throws.
        String[] split = imgUrl.split("/");
        picId = split[split.length - 1];
        picId = picId.substring(0, picId.lastIndexOf("."));
    }

    @Override
    public void initData() {
        // word and picid together identify the picture for the server; postLikeAction sends the
        // same two keys.
        Map<String, Object> params = new HashMap<>(8);
        params.put("word", word);
        params.put("picid", picId);
        ApiHolder.getReciteApi()
                .getPicInfo(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(new DefaultSubscriber<ApiResponse<WordPicResponse>>() {
                    @Override
                    public void onError(Throwable e) {
                        // Nothing in this class enables these views again, so after a failed load
                        // the like and unlike buttons stay inactive for the life of the screen.
                        rlLike.setEnabled(false);
                        rlUnlike.setEnabled(false);
                    }

                    @Override
                    public void onNext(ApiResponse<WordPicResponse> response) {
                        // The views change only when data is present and the code is 0. A non-zero
                        // code toasts the server message, null data is ignored, and errors disable
                        // both buttons, since state 2 and count 0 are then unknown.
                        if (response.getData() != null) {
                            if (response.getCode() == 0) {
                                // The count comes from the picture's totals, while the user's own
                                // vote comes from user.up and user.down.
                                likeCount = response.getData().pic.up;
                                int userUp = response.getData().user.up;
                                int userDown = response.getData().user.down;
                                // If the server marks both up and down as 1, up is checked first
                                // and wins, giving state 0.
                                if (userUp == 1 || userDown == 1) {
                                    if (userUp == 1) {
                                        likeState = 0;
                                    } else if (userDown == 1) {
                                        likeState = 1;
                                    }
                                } else {
                                    likeState = 2;
                                }
                                switch (likeState) {
                                    //已点赞
                                    case 0:
                                        rlLike.setBackgroundResource(R.drawable.bg_circle_9276f0);
                                        imgLike.setImageResource(R.drawable.like_meaningcard_img_selected);
                                        // For example, pic.up = 15320 is shown as "1.5w".
                                        tvLikeCount.setText(formatLikeCount(likeCount));
                                        tvLikeCount.setVisibility(View.VISIBLE);
                                        rlUnlike.setBackgroundResource(R.drawable.bg_circle_ffffff);
                                        imgUnlike.setImageResource(R.drawable.unlike_meaningcard_img_unselected);
                                        break;
                                    //已点踩
                                    case 1:
                                        rlLike.setBackgroundResource(R.drawable.bg_circle_ffffff);
                                        imgLike.setImageResource(R.drawable.like_meaningcard_img_unselected);
                                        tvLikeCount.setVisibility(View.GONE);
                                        rlUnlike.setBackgroundResource(R.drawable.bg_circle_9276f0);
                                        imgUnlike.setImageResource(R.drawable.unlike_meaningcard_img_selected);
                                        break;
                                    // This case leaves tvLikeCount's visibility as the layout set
                                    // it.
                                    case 2:
                                        rlLike.setBackgroundResource(R.drawable.bg_circle_ffffff);
                                        rlUnlike.setBackgroundResource(R.drawable.bg_circle_ffffff);
                                        imgLike.setImageResource(R.drawable.like_meaningcard_img_unselected);
                                        imgUnlike.setImageResource(R.drawable.unlike_meaningcard_img_unselected);
                                        default:
                                            break;
                                }
                            } else {
                                ToastHelper.showMessage(MeaningCardImageActivity.this, response.getMsg());
                            }
                        }
                    }
                });

        // The height is scaled by the same ratio that stretches the drawable to the screen width,
        // which keeps the aspect ratio. For example, a 540x720 drawable on a 1080-pixel-wide
        // screen gets the ratio 2.0 and a height of 1440. This assumes positive intrinsic sizes.
        if (cardDrawable != null) {
            RelativeLayout.LayoutParams maparams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    (int) ((double) cardDrawable.getIntrinsicHeight() *
                            ((double) ScreenUtils.getScreenWidth(this) / (double) cardDrawable.getIntrinsicWidth()))
            );
            // A 31dp top margin, converted to pixels for the current density.
            maparams.setMargins(0, DensityUtils.dp2px(this, 31), 0, 0);
            mPhotoImage.setLayoutParams(maparams);
            mPhotoImage.setImageDrawable(cardDrawable);
        }

        // Runs whether or not a drawable was set, starting from the geometry in imageInfo.
        mPhotoImage.animateIn(imageInfo, null);
    }

    /**
     * Back goes through the exit animation instead of finishing at once.
     */
    @Override
    public void onBackPressed() {
        finishWithAnimation();
    }

    @OnClick({R.id.img_close, R.id.rl_like, R.id.rl_unlike})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finishWithAnimation();
                break;
            case R.id.rl_like:
                onLikeToggled(true);
                break;
            case R.id.rl_unlike:
                onLikeToggled(false);
                break;
        }
    }

    /**
     * Works as a three-state machine. On like: 2 becomes 0 (action 1, count up), 1 becomes 0
     * (action 1, count up, dislike cleared), and 0 becomes 2 (action -1, count down). On unlike: 2
     * becomes 1 (action 2), 1 becomes 2 (action -2), and 0 becomes 1 (action 2, count down). The
     * views change at once and do not wait for the server.
     */
    private void onLikeToggled(boolean isLike) {
        if (isLike) {
            switch (likeState) {
                //未操作
                case 2:
                    postLikeAction(1);
                    rlLike.setBackgroundResource(R.drawable.bg_circle_9276f0);
                    imgLike.setImageResource(R.drawable.like_meaningcard_img_selected);
                    likeCount++;
                    tvLikeCount.setText(formatLikeCount(likeCount));
                    tvLikeCount.setVisibility(View.VISIBLE);
                    likeState = 0;
                    break;
                //已点踩
                case 1:
                    postLikeAction(1);
                    rlLike.setBackgroundResource(R.drawable.bg_circle_9276f0);
                    imgLike.setImageResource(R.drawable.like_meaningcard_img_selected);
                    likeCount++;
                    tvLikeCount.setText(formatLikeCount(likeCount));
                    tvLikeCount.setVisibility(View.VISIBLE);
                    rlUnlike.setBackgroundResource(R.drawable.bg_circle_ffffff);
                    imgUnlike.setImageResource(R.drawable.unlike_meaningcard_img_unselected);
                    likeState = 0;
                    break;
                //已点赞
                case 0:
                    // The count text is not rewritten here because the view is hidden; it is
                    // refreshed the next time state 0 is entered.
                    postLikeAction(-1);
                    rlLike.setBackgroundResource(R.drawable.bg_circle_ffffff);
                    imgLike.setImageResource(R.drawable.like_meaningcard_img_unselected);
                    tvLikeCount.setVisibility(View.GONE);
                    likeState = 2;
                    likeCount--;
                    break;
                default:
                    break;
            }
        } else {
            switch (likeState) {
                //未操作
                case 2:
                    postLikeAction(2);
                    rlUnlike.setBackgroundResource(R.drawable.bg_circle_9276f0);
                    imgUnlike.setImageResource(R.drawable.unlike_meaningcard_img_selected);
                    likeState = 1;
                    break;
                //已点踩
                case 1:
                    postLikeAction(-2);
                    rlUnlike.setBackgroundResource(R.drawable.bg_circle_ffffff);
                    imgUnlike.setImageResource(R.drawable.unlike_meaningcard_img_unselected);
                    likeState = 2;
                    break;
                //已点赞
                case 0:
                    // Switching straight from like to dislike sends only action 2, not -1 followed
                    // by 2; the local count still drops by one.
                    postLikeAction(2);
                    rlLike.setBackgroundResource(R.drawable.bg_circle_ffffff);
                    imgLike.setImageResource(R.drawable.like_meaningcard_img_unselected);
                    tvLikeCount.setVisibility(View.GONE);
                    rlUnlike.setBackgroundResource(R.drawable.bg_circle_9276f0);
                    imgUnlike.setImageResource(R.drawable.unlike_meaningcard_img_selected);
                    likeState = 1;
                    likeCount--;
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * The results go to onLikeSuccess and onLikeError, which do nothing, so the views stay as
     * onLikeToggled left them whatever the server replies.
     */
    private void postLikeAction(int action) {
        Map<String, Object> params = new HashMap<>(8);
        params.put("word", word);
        params.put("picid", picId);
        params.put("action", action);
        ApiHolder.getReciteApi()
                .uploadPicLike(params)
                .compose(RxSchedulers.ioToMain())
                .subscribe(MeaningCardImageActivity::onLikeSuccess, MeaningCardImageActivity::onLikeError);
    }

    private static void onLikeSuccess(ApiResponse response) {

    }

    private static void onLikeError(Throwable error) {

    }

    /**
     * Counts up to 9999 are shown as plain digits. Larger counts are shown in units of ten
     * thousand with one decimal and a "w" suffix: 12345 gives "1.2w", and 19999 rounds to "2.0w".
     * String.format uses the default locale, so the decimal separator can differ. Negative values
     * stay plain, so -1 gives "-1".
     */
    static String formatLikeCount(int likeCount) {
        String count;
        if (likeCount <= 9999) {
            count = likeCount + "";
        } else {
            count = String.format("%.1f", likeCount / 10000.0) + "w";
        }
        return count;
    }

    private void finishWithAnimation() {
        // finish runs only once the image has animated back to imageInfo.
        // overridePendingTransition(0, 0) after finish turns off the window's exit transition, so
        // only the image animation is seen.
        mPhotoImage.animateOut(imageInfo, new PhotoImageView.OnDismissListener() {
            @Override
            public void onDismiss() {
                finish();
                overridePendingTransition(0, 0);
            }
        });
    }

}
