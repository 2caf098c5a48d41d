/*
 * Binds each gallery row to a collect task's painting, drawing it at a size worked out from half
 * the screen width and the picture's own aspect ratio. While the painting is still being
 * collected, the row shows a grayscale image under a cover overlay, a tag, and a count with a
 * progress bar. Otherwise the row shows the full-colour image, a divider, an unlock label, and a
 * red dot that depends on whether the item was viewed. Every path uses Glide with all-disk caching
 * and rounds only the top corners. When the task has no painting, the row's image and texts are
 * cleared.
 */
package com.zenritec.recite.ui.jigsaw.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import collect.CollectTask;
import collect.FamousPic;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.zenritec.recite.R;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;
import com.torlalin.enviornment.utils.ScreenUtils;

import app.image.GrayscaleTransformation;


import com.pwrd.baseadapter.BGAViewHolderHelper;

import transform.AvatarTransformation;
import transform.RoundedCornersTransform;
import com.torlalin.enviornment.utils.ScreenUtils2;

public class PaintingGalleryAdapter extends BGARecyclerViewAdapter<CollectTask> {

    /**
     * Ties the adapter to the RecyclerView and inflates every row from the painting gallery item
     * layout.
     */
    public PaintingGalleryAdapter(RecyclerView recyclerView) {
        super(recyclerView, R.layout.item_adapter_painting_gallery);
    }

    /**
     * Runs once per bound row and sets every visibility it relies on, because recycled rows keep
     * whatever the previous item left behind.
     */
    @Override
    public void fillData(BGAViewHolderHelper helper, int position, CollectTask model) {
        final FamousPic pic = model.getFamous_pic_info();
        ImageView imgView = helper.getImageView(R.id.img);
        ImageView imgCoverView = helper.getImageView(R.id.img_cover);
        ImageView imgTagView = helper.getImageView(R.id.img_tag_collecting);
        View emptyView = helper.getView(R.id.view_empty);
        TextView mTvPicNameEn = (TextView) helper.getView(R.id.tv_pic_name);
        TextView mTvAuthor = (TextView) helper.getView(R.id.tv_author);
        ImageView mImgUserHead = (ImageView) helper.getView(R.id.img_user_head);
        TextView tvCount  = (TextView) helper.getView(R.id.tv_count);
        ProgressBar progress  = (ProgressBar) helper.getView(R.id.progress);

        View mDivider = helper.getView(R.id.divider);
        View mRedDot = helper.getView(R.id.red_dot);
        TextView mTvUnLock = (TextView) helper.getView(R.id.tv_unlock);
        View layoutCollectProgress = helper.getView(R.id.layout_collection_progress);

        // Shows the trailing spacer only on the last row. With five items, positions 0 to 3 hide
        // it and position 4 shows it.
        if (position < mData.size() - 1) {
            emptyView.setVisibility(View.GONE);
        } else {
            emptyView.setVisibility(View.VISIBLE);
        }

        if (pic != null) {
            ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) imgView.getLayoutParams();
            // Takes half the screen minus 15dp as the decode width. For example, a 1080px screen
            // at density 3 gives 540 - 45 = 495px.
            int viewWidth = ScreenUtils.getScreenWidth() / 2 - ScreenUtils2.dp2px(15);
            // A "width:height" ratio lets ConstraintLayout work out the image's height from its
            // width, so the row has the right height before the bitmap arrives.
            layoutParams.dimensionRatio = pic.getWidth() + ":" + pic.getHeight();
            // Divides as a float before multiplying so the ratio is not truncated. A 800x1200
            // picture at a width of 495 gives 495 / 800 * 1200 = 742.5, which becomes 742.
            int viewHeight = (int) ((float) viewWidth / pic.getWidth() *  pic.getHeight());
            if (model.getFragment_collect_schedule() != null) {
                int collectSize = model.getFragment_collect_schedule().size();
                tvCount.setText(collectSize + "");
                // Integer percentage out of 256 that truncates. For example, 64 collected
                // fragments give 64 * 100 / 256 = 25, and 10 give 3.
                int pro = collectSize * 100 / 256;
                progress.setProgress(pro);
            } else {
                tvCount.setText("0");
                progress.setProgress(0);
            }


            // Collecting state. It shows the progress views, hides the divider, red dot and unlock
            // label, and lays the cover and tag over a grayscale image.
            if (pic.isCollecting()) {
                progress.setVisibility(View.VISIBLE);
                mDivider.setVisibility(View.GONE);
                layoutCollectProgress.setVisibility(View.VISIBLE);
                mRedDot.setVisibility(View.GONE);
                mTvUnLock.setVisibility(View.GONE);
                // Applies the transforms in order: grayscale, then a centre crop to the override
                // size, then rounding of the top corners by 10dp. This matches the rounded card
                // top.
                Glide.with(mContext).load(pic.getPic_url()).crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(viewWidth, viewHeight)
                        .bitmapTransform(new GrayscaleTransformation(mContext),
                                new CenterCrop(mContext),
                                new RoundedCornersTransform(mContext, ScreenUtils2.dp2px(10), 0, RoundedCornersTransform.CornerPosition.TOP))
                        .into(imgView);

                imgCoverView.setVisibility(View.VISIBLE);
                imgTagView.setVisibility(View.VISIBLE);

                // Loads the cover drawable at the same size and with the same top-corner rounding,
                // so it lines up exactly over the image beneath it.
                Glide.with(mContext).load(R.drawable.ic_collecting_cover).crossFade()
                        .override(viewWidth, viewHeight)
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .bitmapTransform(new RoundedCornersTransform(mContext, ScreenUtils2.dp2px(10), 0, RoundedCornersTransform.CornerPosition.TOP))
                        .into(imgCoverView);

            } else {
                // Not-collecting state. Each view the collecting branch changed is reset here, so
                // a recycled row does not keep the cover, tag or progress.
                progress.setVisibility(View.GONE);
                mDivider.setVisibility(View.VISIBLE);
                layoutCollectProgress.setVisibility(View.GONE);
                mRedDot.setVisibility(View.VISIBLE);
                mTvUnLock.setVisibility(View.VISIBLE);
                imgCoverView.setVisibility(View.GONE);
                imgTagView.setVisibility(View.GONE);
                // A viewed value of 1 hides the red dot and labels the row "view achievement". Any
                // other value shows the dot and "unlock achievement", which overrides the
                // visibility set just above.
                if (pic.getViewed() == 1) {
                    mRedDot.setVisibility(View.GONE);
                    mRedDot.requestLayout();
                    mTvUnLock.setText("查看成就");
                } else {
                    mRedDot.setVisibility(View.VISIBLE);
                    mRedDot.requestLayout();
                    mTvUnLock.setText("解锁成就");
                }
                Glide.with(mContext).load(pic.getPic_url()).crossFade()
                        .diskCacheStrategy(DiskCacheStrategy.ALL)
                        .override(viewWidth, viewHeight)
                        .bitmapTransform(new CenterCrop(mContext),
                                new RoundedCornersTransform(mContext, ScreenUtils2.dp2px(10), 0, RoundedCornersTransform.CornerPosition.TOP))
                        .into(imgView);
            }
            // The author avatar shows a default-header placeholder until it loads. It goes through
            // the avatar transformation and is not resized.
            Glide.with(mContext).load(pic.getAuthor_avatar()).crossFade()
                    .placeholder(R.drawable.ic_default_header)
                    .diskCacheStrategy(DiskCacheStrategy.ALL)
                    .bitmapTransform(new AvatarTransformation(mContext))
                    .into(mImgUserHead);

            mTvAuthor.setText(pic.getAuthor_name());
            mTvPicNameEn.setText(pic.getPic_name_en());
        } else {
            // Cancels any pending Glide load and clears the recycled image, so a row with no
            // painting does not briefly show the previous item's picture.
            Glide.clear(imgView);
            imgCoverView.setVisibility(View.GONE);
            imgTagView.setVisibility(View.GONE);
            progress.setVisibility(View.GONE);
            layoutCollectProgress.setVisibility(View.GONE);
            tvCount.setText("");
            mTvPicNameEn.setText("");
            mTvAuthor.setText("");
        }

    }
}
