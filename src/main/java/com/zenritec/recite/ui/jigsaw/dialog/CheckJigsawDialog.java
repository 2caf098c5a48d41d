/*
 * Shows one painting as a jigsaw with the collected pieces filled in. It reads the task, the piece
 * positions and a last-chip flag from the arguments. It fills in the count, progress, names and
 * aspect ratio, taking the ratio from the model or, when the model has none, from the downloaded
 * file's bounds. When the last chip is shown, the jigsaw view reports the rectangle where it
 * draws. After 500ms the "perfect" banner slides down and fades out, then a Lottie flash plays
 * over that rectangle. Up to three collector avatars and the collector count fill the footer.
 * Destroying the view removes the pending start, and destroying the dialog runs the close
 * listener.
 */
package com.zenritec.recite.ui.jigsaw.dialog;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import collect.CollectTask;
import collect.CollectingUser;
import collect.FamousPic;

import com.airbnb.lottie.LottieAnimationView;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.jigsaw.widget.GradientView;
import com.zenritec.recite.ui.jigsaw.widget.ImageDownloader;
import com.zenritec.recite.ui.jigsaw.widget.JigsawView;
import com.zenritec.recite.ui.jigsaw.widget.SimpleJigsawView;
import com.torlalin.enviornment.utils.CollectionUtils;

import java.io.File;
import java.util.List;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 查看大图片
 */
public class CheckJigsawDialog extends HideInputDialog {

    @BindView(R.id.img_close)
    public ImageView imgClose;
    @BindView(R.id.img_jigsaw)
    public SimpleJigsawView imgJigsaw;
    @BindView(R.id.tv_count)
    public TextView tvCount;
    @BindView(R.id.tv_total)
    public TextView tvTotal;
    @BindView(R.id.v_shadow)
    public GradientView vShadow;
    @BindView(R.id.tv_pic_name_en)
    public AppCompatTextView tvPicNameEn;
    @BindView(R.id.tv_pic_name_cn)
    public TextView tvPicNameCn;
    @BindView(R.id.progress)
    public ProgressBar progress;
    @BindView(R.id.layout_progress)
    public LinearLayout mLayoutProgress;
    @BindView(R.id.img_tag)
    public ImageView mImgTag;
    @BindView(R.id.animation_layout)
    public FrameLayout mAnimationLayout;
    @BindView(R.id.layout_perfect)
    public LinearLayout mLayoutPerfect;
    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.tv_des_view)
    public TextView mTvDesView;
    @BindView(R.id.tv_collection_count)
    public AppCompatTextView mTvCollectionCount;
    @BindView(R.id.img_head3)
    public SimpleDraweeView mImgHead3;
    @BindView(R.id.img_head2)
    public SimpleDraweeView mImgHead2;
    @BindView(R.id.img_head1)
    public SimpleDraweeView mImgHead1;


    /**
     * Filled by readArguments. famousPic is set only when collectTask is present, and positions
     * may remain null.
     */
    public CollectTask collectTask;
    public FamousPic famousPic;
    public List<Integer> positions;

    /**
     * The jigsaw's drawing rectangle in pixels, written by the progress listener and read when the
     * flash view is laid out. It stays all zero if the listener never fires.
     */
    public float drawLeft, drawTop, drawWidth, drawHeight;

    /**
     * Start colour of the shadow gradient, which fades to fully transparent black.
     */
    public String shadowColor = "#51000000";
    /**
     * Kept in a field so onDestroyView can remove it from imgClose's message queue.
     */
    public Runnable showAnimatorRunnable;
    public ValueAnimator perfectAnimator;
    public LottieAnimationView lottieView;
    /**
     * Runs once, from onDestroy, after the dialog is torn down.
     */
    public Runnable onCloseListener;
    // 标记是图是否需要从文件获取高度
    public boolean needsRatioFromFile = false;

    /**
     * 是否显示最后的碎片
     */
    public boolean showLastChip = false;
    /**
     * Lottie asset path for the flash that plays when the perfect banner finishes.
     */
    public String flashAnimationPath = "lottie/jigsaw/flash.json";

    /**
     * Reads the "painting", "positions" and "showLastChip" keys. The last key defaults to false
     * when absent.
     */
    public final void readArguments(Bundle arguments) {
        collectTask = (CollectTask) arguments.getSerializable("painting");
        if (collectTask != null) {
            famousPic = collectTask.getFamous_pic_info();
        }
        positions = arguments.getIntegerArrayList("positions");
        showLastChip = arguments.getBoolean("showLastChip", false);
    }

    @Override
    public void initView() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            readArguments(arguments);
        }
        // Needs both a painting and a positions list. Otherwise the dialog dismisses itself, and
        // the collector footer below still fills from the task.
        if (famousPic != null && positions != null) {
            // 是否需要从文件中获取高度
            needsRatioFromFile = false;

            if (positions != null) {
                // Same 256-based percentage as the gallery row. For example, 128 positions give
                // 50.
                int size = positions.size();
                tvCount.setText(size + "");
                int pro = size * 100 / 256;
                progress.setProgress(pro);
            } else {
                tvCount.setText("0");
                progress.setProgress(0);

            }
            if (famousPic != null) {
                tvPicNameEn.setText(famousPic.getPic_name_en());
                tvPicNameCn.setText(famousPic.getPic_name_cn());
            } else {
                tvPicNameEn.setText("");
                tvPicNameCn.setText("");
            }

            // If either dimension is zero, the ratio is left unset here and worked out from the
            // downloaded file in onSuccess.
            if (famousPic.getWidth() == 0 || famousPic.getHeight() == 0) {
                needsRatioFromFile = true;
            } else {
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgJigsaw.getLayoutParams();
                layoutParams.dimensionRatio = famousPic.getWidth() + ":" + famousPic.getHeight();
            }


            imgJigsaw.loadFromUri(Uri.parse(famousPic.getPic_url()), new ImageDownloader.DownloadCallback() {
                @Override
                public void onStart() {
                }

                @Override
                public void onSuccess(File file) {
                    if (needsRatioFromFile) {
                        // inJustDecodeBounds reads only the width and height from the file's
                        // header without allocating a bitmap.
                        BitmapFactory.Options bitmapOptions = new BitmapFactory.Options();
                        bitmapOptions.inJustDecodeBounds = true;
                        BitmapFactory.decodeFile(file.getPath(), bitmapOptions);
                        int height = bitmapOptions.outHeight;
                        int width = bitmapOptions.outWidth;
                        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgJigsaw.getLayoutParams();
                        layoutParams.dimensionRatio = width + ":" + height;
                        // The layout params change after layout has run, so requestLayout is
                        // needed for the new ratio to take effect.
                        imgJigsaw.requestLayout();
                    }
                }

                @Override
                public void onError(String msg) {
                }
            });

            // Without the last chip, no draw-progress listener is set and the title and
            // description show at once. With it, they stay invisible until the banner animation
            // reaches 1.5 or ends.
            if (!showLastChip) {
                imgJigsaw.setiDrawProgress(null);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvDesView.setVisibility(View.VISIBLE);
            } else {
                mTvTitle.setVisibility(View.INVISIBLE);
                mTvDesView.setVisibility(View.INVISIBLE);
                imgJigsaw.setiDrawProgress(new JigsawView.DrawProgressListener() {
                    @Override
                    public void onProgress(float left, float top, float drawWidth, float drawHeight) {
                        CheckJigsawDialog.this.drawLeft = left;
                        CheckJigsawDialog.this.drawTop = top;
                        CheckJigsawDialog.this.drawWidth = drawWidth;
                        CheckJigsawDialog.this.drawHeight = drawHeight;
                    }
                });

                showAnimatorRunnable = new Runnable() {
                    @Override
                    public void run() {
                        if (perfectAnimator != null) {
                            perfectAnimator.start();
                        }
                    }
                };
                // The runnable looks up perfectAnimator only when it runs, 500ms later. By then
                // initView has created the animator further down.
                imgClose.postDelayed(showAnimatorRunnable, 500);
            }
            imgJigsaw.setPositions(positions);
            vShadow.setGradientColors(Color.parseColor(shadowColor), Color.parseColor("#00000000"));
        } else {
            dismiss();
        }


        if (collectTask != null) {
            // Prints the total followed by "people are collecting this work".
            mTvCollectionCount.setText(collectTask.getCollecting_total() + "人正在收集这幅作品");
            List<CollectingUser> users = collectTask.getCollecting_users();
            if (!CollectionUtils.isEmpty(users)) {

                // Hides all three heads, then shows one per user, up to three. A fourth user or
                // later is skipped. An empty avatar leaves its head visible without setting an
                // image.
                mImgHead1.setVisibility(View.INVISIBLE);
                mImgHead2.setVisibility(View.INVISIBLE);
                mImgHead3.setVisibility(View.INVISIBLE);

                for (int i=0;i<users.size();i++) {
                    if (i == 0) {
                        mImgHead1.setVisibility(View.VISIBLE);
                        String avatar = users.get(i).getAvatar();
                        if (!TextUtils.isEmpty(avatar)) {
                            mImgHead1.setImageURI(avatar);
                        }
                    } else if (i == 1) {
                        mImgHead2.setVisibility(View.VISIBLE);
                        String avatar = users.get(i).getAvatar();
                        if (!TextUtils.isEmpty(avatar)) {
                            mImgHead2.setImageURI(avatar);
                        }
                    } else if (i == 2) {
                        mImgHead3.setVisibility(View.VISIBLE);
                        String avatar = users.get(i).getAvatar();
                        if (!TextUtils.isEmpty(avatar)) {
                            mImgHead3.setImageURI(avatar);
                        }
                    }
                }
            } else {
                mImgHead1.setVisibility(View.INVISIBLE);
                mImgHead2.setVisibility(View.INVISIBLE);
                mImgHead3.setVisibility(View.INVISIBLE);
            }
        }

        // Animates from 0 to 2 over 2000ms, slowing as it goes. Up to 1 the banner stays in place
        // and fully opaque. After that it slides down by up to 150dp while fading out. At 1.5, for
        // example, it is 75dp down with alpha 0.5.
        perfectAnimator = ValueAnimator.ofFloat(0, 2);
        perfectAnimator.setDuration(2000);
        perfectAnimator.setInterpolator(new DecelerateInterpolator());
        perfectAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator valueAnimator) {
                if (valueAnimator == null || valueAnimator.getAnimatedValue() == null) {
                    return;
                }
                float value = (float) valueAnimator.getAnimatedValue();
                if (value < 1) {
                    mLayoutPerfect.setTranslationY(0);
                    mLayoutPerfect.setAlpha(1);
                } else {
                    mLayoutPerfect.setTranslationY(ScreenUtils2.dp2px(150) * (value - 1));
                    mLayoutPerfect.setAlpha(2 - value);
                }

                // Shows the title and description partway through the fade, so they are not hidden
                // until the very end.
                if (value >= 1.5) {
                    mTvTitle.setVisibility(View.VISIBLE);
                    mTvDesView.setVisibility(View.VISIBLE);
                }
            }
        });

        // The start callback shows the banner. The end and cancel callbacks hide it and make sure
        // the title and description are visible.
        perfectAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {
                mLayoutPerfect.setVisibility(View.VISIBLE);
            }

            @Override
            public void onAnimationEnd(Animator animator) {
                mLayoutPerfect.setVisibility(View.GONE);
                mTvTitle.setVisibility(View.VISIBLE);
                mTvDesView.setVisibility(View.VISIBLE);

                if (getContext() != null) {

                    // A new flash view is created each time the banner animation ends, and placed
                    // in the animation layout over the recorded jigsaw rectangle.
                    lottieView = new LottieAnimationView(getContext());
                    lottieView.setAnimation(flashAnimationPath);

                    if (lottieView == null) {
                        return;
                    }
                    // Sizes and places the flash from the draw rectangle. If onProgress never ran,
                    // this gives a zero-size view at the top-left.
                    FrameLayout.LayoutParams flashLayoutParams = new FrameLayout.LayoutParams((int) drawWidth, (int) drawHeight);
                    flashLayoutParams.leftMargin = (int) drawLeft;
                    flashLayoutParams.topMargin = (int) drawTop;
                    if (lottieView != null) {
                        lottieView.setLayoutParams(flashLayoutParams);
                    }

                    mAnimationLayout.removeView(lottieView);
                    mAnimationLayout.addView(lottieView);

                    lottieView.setSpeed(1);
                    lottieView.playAnimation();
                    // 动画回调
                    lottieView.addAnimatorListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            if (lottieView != null) {
                                lottieView.setVisibility(View.VISIBLE);
                            }
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            if (lottieView != null) {
                                lottieView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {
                            if (lottieView != null) {
                                lottieView.setVisibility(View.GONE);
                            }
                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    });

                }
            }

            @Override
            public void onAnimationCancel(Animator animator) {
                // Each view is checked for null because cancellation can arrive after unbinding
                // has cleared these fields.
                if (mLayoutPerfect != null) {
                    mLayoutPerfect.setVisibility(View.GONE);
                }
                if (mTvTitle != null) {
                    mTvTitle.setVisibility(View.VISIBLE);
                }
                if (mTvDesView != null) {
                    mTvDesView.setVisibility(View.VISIBLE);
                }
            }

            @Override
            public void onAnimationRepeat(Animator animator) {
            }
        });


    }


    /**
     * Runs the close listener only after the superclass has finished its own teardown.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (onCloseListener != null) {
            onCloseListener.run();
        }
    }


    /**
     * Removes the delayed start so the animator is not started against views that no longer exist.
     * It then drops the animator reference.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (imgClose != null) {
            imgClose.removeCallbacks(showAnimatorRunnable);
        }
        if (perfectAnimator != null) {
            perfectAnimator = null;
        }
    }

    /**
     * Must be set before the dialog is destroyed, because it is read only in onDestroy.
     */
    public void setOnCloseListener(Runnable onCloseListener) {
        this.onCloseListener = onCloseListener;
    }

    @Override
    public int getContentViewResourceId() {
        return R.layout.dialog_check_jigsaw;
    }

    /**
     * Tapping the close icon dismisses the dialog, which in turn leads to onDestroy and the close
     * listener.
     */
    @OnClick(R.id.img_close)
    public void onClick() {
        dismiss();
    }
}
