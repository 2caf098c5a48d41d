/*
 * Supplies the pages of a ViewPager of memory-aid cards, one per MnemonicFragItem in items.
 * instantiateItem picks a layout and holder from the item's type code (2 image, 11 inspiration, 12
 * example video, anything else text), fills the holder, adds its root view to the container and
 * returns that view as the page key used by destroyItem and isViewFromObject. A tap reads the item
 * at the same position from the listener's MeaningCardView, reports a tracking event, and then
 * builds a VideoLanguageEnvironmentActivity Intent for type 12 or shows a
 * MnemonicBottomSheetDialogFragment for the rest.
 */
package com.zenritec.recite.ui.video.learn.adapter;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.PagerAdapter;

import b.i.e.a.a.c_2;
import b.i.e.e.p;
import b.i.g.j.g_2;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.backends.pipeline.PipelineDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.request.ImageRequest;
import com.facebook.imagepipeline.request.ImageRequestBuilder;
import com.zenritec.recite.R;
import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.db.learn.word.BaseWord;
import app.recite.model.Inspiration;
import app.analytics.TrackingHelper;
import com.zenritec.recite.ui.learn.bean.MnemonicFragItem;
import com.zenritec.recite.ui.video.learn.MnemonicBottomSheetDialogFragment;
import com.zenritec.recite.ui.video.learn.VideoLanguageEnvironmentActivity;
import com.zenritec.recite.ui.video.learn.bean.WordExampleVideoInfo;
import com.zenritec.recite.ui.video.learn.widget.MeaningCardView;
import com.zenritec.recite.ui.video.learn.widget.MnemonicActionHandler;
import com.zenritec.recite.ui.video.learn.widget.MoreTextView;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

public class MnemonicAdapter extends PagerAdapter
{
    /**
     * Starts as an immutable empty list, so getCount is 0 until a list is assigned; adding to this
     * initial list throws, so it has to be replaced rather than mutated.
     */
    public List<MnemonicFragItem> items = Collections.emptyList();

    /**
     * Read only when a page is tapped; the tap handler casts it to MnemonicActionHandler, so any
     * other implementation makes a tap throw ClassCastException, and null makes taps do nothing.
     */
    public ItemClickListener clickListener;

    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, final int position)
    {
        // The text layout is the fallback for every type not matched below, including 8, 9 and 10,
        // which get their colours in code afterwards.
        int layoutId = R.layout.holder_mnemonic_item_text;
        switch (items.get(position).getType())
        {
            case 2:
                layoutId = R.layout.holder_mnemonic_item_image;
                break;
            case 11:
                layoutId = R.layout.holder_mnemonic_item_inspiration;
                break;
            case 12:
                layoutId = R.layout.holder_word_example_video;
                break;
            default:
                break;
        }
        BaseViewHolder2 viewHolder;
        // This switch must map the same type codes as the one above: each holder binds ids that
        // exist only in its own layout, so a mismatch fails with an IllegalStateException during
        // binding.
        switch (items.get(position).getType())
        {
            case 12:
                viewHolder = new ExampleVideoViewHolder(LayoutInflater.from(container.getContext()).inflate(layoutId, container, false));
                break;
            case 2:
                viewHolder = new ImageViewHolder(LayoutInflater.from(container.getContext()).inflate(layoutId, container, false));
                break;
            case 11:
                viewHolder = new InspirationViewHolder(LayoutInflater.from(container.getContext()).inflate(layoutId, container, false));
                break;
            default:
                // Every type other than 2, 11 and 12 lands here, so unknown codes also get a text
                // holder; they keep the layout's own styling because the colour switch below
                // ignores them.
                viewHolder = new TextViewHolder(LayoutInflater.from(container.getContext()).inflate(layoutId, container, false), layoutId);
                break;
        }
        MnemonicFragItem mnemonicFragItem = items.get(position);
        if (viewHolder instanceof TextViewHolder) {
            switch (mnemonicFragItem.getType()){
                // Types 8 and 9 share the blue scheme and differ only in the child label; type 10
                // uses the green scheme and hides the label.
                case 8:
                    ((TextViewHolder) viewHolder).mBackGround.setBackgroundResource(R.drawable.mnemonic_blue_bg);
                    ((TextViewHolder) viewHolder).mIvType.setImageResource(R.mipmap.ic_mnemonic_blue);
                    ((TextViewHolder) viewHolder).mTvMore.setBackGroundColor(R.color.mnemonic_blue_bg2);
                    ((TextViewHolder) viewHolder).mTvMore.setMoreColor(R.color.mnemonic_blue_more);
                    ((TextViewHolder) viewHolder).mTopImage.setImageResource(R.mipmap.ic_mnemonic_clever);
                    ((TextViewHolder) viewHolder).mTvChildType.setVisibility(View.VISIBLE);
                    ((TextViewHolder) viewHolder).mTvChildType.setText("巧记");
                    break;
                case 9:
                    ((TextViewHolder) viewHolder).mBackGround.setBackgroundResource(R.drawable.mnemonic_blue_bg);
                    ((TextViewHolder) viewHolder).mIvType.setImageResource(R.mipmap.ic_mnemonic_blue);
                    ((TextViewHolder) viewHolder).mTvMore.setBackGroundColor(R.color.mnemonic_blue_bg2);
                    ((TextViewHolder) viewHolder).mTvMore.setMoreColor(R.color.mnemonic_blue_more);
                    ((TextViewHolder) viewHolder).mTopImage.setImageResource(R.mipmap.ic_mnemonic_clever);
                    ((TextViewHolder) viewHolder).mTvChildType.setVisibility(View.VISIBLE);
                    ((TextViewHolder) viewHolder).mTvChildType.setText("搞笑");
                    break;
                case 10:
                    ((TextViewHolder) viewHolder).mBackGround.setBackgroundResource(R.drawable.mnemonic_green_bg);
                    ((TextViewHolder) viewHolder).mIvType.setImageResource(R.mipmap.ic_mnemonic_green);
                    ((TextViewHolder) viewHolder).mTvMore.setBackGroundColor(R.color.mnemonic_green_bg);
                    ((TextViewHolder) viewHolder).mTvMore.setMoreColor(R.color.mnemonic_green_more);
                    ((TextViewHolder) viewHolder).mTopImage.setImageResource(R.mipmap.ic_mnemonic_word);
                    ((TextViewHolder) viewHolder).mTvChildType.setVisibility(View.GONE);
                    break;
                default:
                    break;
            }
            ((TextViewHolder) viewHolder).mTvType.setText(mnemonicFragItem.getMnemonicName2());
            // Only a String payload is shown; any other payload leaves the text empty instead of
            // failing a cast.
            String text = "";// 记忆辅助内容
            if (mnemonicFragItem.getMnemonicInfo() instanceof String) { //只有记忆文案
                text = (String) mnemonicFragItem.getMnemonicInfo();
            }
            ((TextViewHolder) viewHolder).mTvMore.setText(text);
        } else if (viewHolder instanceof ImageViewHolder) {
            // A non-String payload leaves the image view without a URI.
            if (mnemonicFragItem.getMnemonicInfo() instanceof String) {
                ((ImageViewHolder) viewHolder).mIv.getHierarchy().m(p.g);
                ((ImageViewHolder) viewHolder).mIv.setImageURI((String) mnemonicFragItem.getMnemonicInfo());
            }
        } else if (viewHolder instanceof InspirationViewHolder) {
            ((InspirationViewHolder) viewHolder).mBackGround.setBackgroundResource(R.drawable.mnemonic_pruple_bg);
            ((InspirationViewHolder) viewHolder).mIvType.setImageResource(R.mipmap.ic_mnemonic_pruple);
            ((InspirationViewHolder) viewHolder).mTvMore.setBackGroundColor(R.color.mnemonic_pruple_bg);
            ((InspirationViewHolder) viewHolder).mTvMore.setMoreColor(R.color.mnemonic_pruple_more);
            ((InspirationViewHolder) viewHolder).mTopImage.setImageResource(R.mipmap.ic_mnemonic_pruple2);
            ((InspirationViewHolder) viewHolder).mTvType.setText(mnemonicFragItem.getMnemonicName2());
            String text = "";
            if(mnemonicFragItem.getMnemonicInfo() instanceof Inspiration) {
                // The prefix follows getTemplateType: 2 adds 【图片】, 4 adds 【视频】, any other value
                // adds nothing; for example template type 4 with content "abc" gives 【视频】abc.
                text = (((Inspiration) mnemonicFragItem.getMnemonicInfo()).getTemplateType() == 2 ? "【图片】" : (((Inspiration) mnemonicFragItem.getMnemonicInfo()).getTemplateType() == 4 ? "【视频】" : "")) + ((Inspiration) mnemonicFragItem.getMnemonicInfo()).getContent(); // 记忆辅助内容
            }
            else if (mnemonicFragItem.getMnemonicInfo() instanceof String) {
                // A plain String payload is shown as it is, without a prefix.
                text = (String) mnemonicFragItem.getMnemonicInfo();
            }

            // 没有内容时只显示标签
            if (TextUtils.isEmpty(text)) {
                ((InspirationViewHolder) viewHolder).mTv.setVisibility(View.VISIBLE);
                ((InspirationViewHolder) viewHolder).mTvMore.setVisibility(View.GONE);
            } else {
                ((InspirationViewHolder) viewHolder).mTv.setVisibility(View.GONE);
                ((InspirationViewHolder) viewHolder).mTvMore.setText(text);
                ((InspirationViewHolder) viewHolder).mTvMore.setVisibility(View.VISIBLE);
            }
        } else if (viewHolder instanceof ExampleVideoViewHolder) {
            if (mnemonicFragItem.getMnemonicInfo() instanceof WordExampleVideoInfo) {
                SimpleDraweeView cover = ((ExampleVideoViewHolder) viewHolder).cover;
                cover.setScaleType(ImageView.ScaleType.FIT_START);
                WordExampleVideoInfo wordExampleVideoInfo = (WordExampleVideoInfo) mnemonicFragItem.getMnemonicInfo();
                // A cover loads only when the resource info exists and its scene tip cover URL is
                // non-empty; otherwise this code sets no controller on the drawee.
                if (wordExampleVideoInfo != null && wordExampleVideoInfo.getWordResourceInfo() != null &&
                        !TextUtils.isEmpty(wordExampleVideoInfo.getWordResourceInfo().getSceneTipCoverUrl())) {
                    Uri uri = Uri.parse(wordExampleVideoInfo.getWordResourceInfo().getSceneTipCoverUrl());
                    CoverRequestListener requestListener = new CoverRequestListener(this);
                    ImageRequestBuilder imageRequestBuilder  = ImageRequestBuilder.newBuilderWithSource(uri);
                    imageRequestBuilder.j = requestListener;
                    ImageRequest request = imageRequestBuilder.build();
                    // setOldController passes in the cover's current controller so it can be
                    // reused rather than replaced.
                    PipelineDraweeController draweeController =
                            (PipelineDraweeController) c_2.a()
                                    .setImageRequest(request)
                                    .setOldController(cover.getController())
                                    .build();
                    cover.setController(draweeController);
                }
            }

        }
        // ViewPager expects instantiateItem to attach the page itself; the same view object is
        // what isViewFromObject compares and destroyItem removes.
        container.addView(viewHolder.itemView);
        // position is captured when the page is created; because getItemPosition returns
        // POSITION_NONE, pages are rebuilt on each notifyDataSetChanged, which keeps the captured
        // index current.
        viewHolder.itemView.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                // The field is read at tap time, so setting or clearing the listener later also
                // affects pages that already exist.
                ItemClickListener listener = clickListener;
                if (listener != null)
                {
                    MnemonicActionHandler handler = (MnemonicActionHandler) listener;
                    // The index is checked against the card view's mMnemonicItems, not against
                    // items, and every lookup below uses that list, so both lists must hold the
                    // same entries in the same order; a tap outside its range is ignored.
                    if (position >= 0 && position <= handler.meaningCardView.mMnemonicItems.size() - 1)
                    {
                        // 上报点击事件
                        HashMap<String, Object> params = new HashMap<>();
                        int type = handler.meaningCardView.mMnemonicItems.get(position).getType();
                        // Types 2, 8, 9 and 10 report their own click events with clickSpot and
                        // source both set to "learn"; type 11 reports note_add_click with addSpot
                        // instead; other types, including 12, report nothing here.
                        switch (type)
                        {
                            case 2:
                                params.put("clickSpot", "learn");
                                params.put("source", "learn");
                                TrackingHelper.uploadEventWithParams("study_photo_click", params);
                                break;
                            case 8:
                                params.put("clickSpot", "learn");
                                params.put("source", "learn");
                                TrackingHelper.uploadEventWithParams("study_clever_click", params);
                                break;
                            case 9:
                                params.put("clickSpot", "learn");
                                params.put("source", "learn");
                                TrackingHelper.uploadEventWithParams("study_funny_click", params);
                                break;
                            case 10:
                                params.put("clickSpot", "learn");
                                params.put("source", "learn");
                                TrackingHelper.uploadEventWithParams("study_classic_click", params);
                                break;
                            case 11:
                                params.put("addSpot", "learn");
                                TrackingHelper.uploadEventWithParams("note_add_click", params);
                                break;
                            default:
                                break;
                        }
                        // A type 12 item opens the video path only when its payload really is a
                        // WordExampleVideoInfo; with any other payload the tap does nothing more,
                        // because the else branch is skipped too.
                        if (handler.meaningCardView.mMnemonicItems.get(position).getType() == 12)
                        {
                            Object mnemonicInfo = handler.meaningCardView.mMnemonicItems.get(position).getMnemonicInfo();
                            if (mnemonicInfo instanceof WordExampleVideoInfo)
                            {
                                WordExampleVideoInfo videoInfo = (WordExampleVideoInfo) mnemonicInfo;
                                // The video info object is changed in place with the card's word
                                // and type 2 before it goes into the Intent, so the item in the
                                // list keeps these values afterwards.
                                videoInfo.setBaseWord(handler.meaningCardView.mBaseWord);
                                videoInfo.setType(2);
                                Context context = handler.meaningCardView.getContext();
                                Intent intent = new Intent(context, VideoLanguageEnvironmentActivity.class);
                                intent.putExtra("word_resource_info", videoInfo);
                                g_2.x(context, intent);
                                // card_click with type sentence_video is reported only on this
                                // path, after the Intent is handed on.
                                HashMap<String, Object> cardParams = new HashMap<>();
                                cardParams.put("type", "sentence_video");
                                TrackingHelper.uploadEventWithParams("card_click", cardParams);
                            }
                        }
                        else
                        {
                            // Every type other than 12 opens the bottom sheet, which receives the
                            // tapped item's type together with the card's word and picture URL.
                            MeaningCardView cardView = handler.meaningCardView;
                            BaseWord baseWord = cardView.mBaseWord;
                            int mnemonicType = cardView.mMnemonicItems.get(position).getType();
                            String picUrl = handler.meaningCardView.mPicUrl;
                            Fragment fragment = new MnemonicBottomSheetDialogFragment();
                            Bundle bundle = new Bundle();
                            bundle.putSerializable("baseWord", baseWord);
                            bundle.putInt("type", mnemonicType);
                            bundle.putString("picUrl", picUrl);
                            bundle.putBoolean("shouldTurn", false);
                            bundle.putString("pageFrom", "learn");
                            // The card view's context is cast to BaseActivity to reach its
                            // fragment manager; commitAllowingStateLoss lets the add go through
                            // even after the activity has saved its state, though the sheet is
                            // then not restored with it.
                            fragment.setArguments(bundle);
                            ((BaseActivity) handler.meaningCardView.getContext()).getSupportFragmentManager().beginTransaction()
                                    .add(fragment, "mnemonicDetail").commitAllowingStateLoss();
                        }
                    }
                }
            }
        });
        return viewHolder.itemView;
    }

    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object)
    {
        // object is the page view returned by instantiateItem, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount()
    {
        return items.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object)
    {
        // instantiateItem returns the view itself as the page key, so an identity check is enough.
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes ViewPager destroy and rebuild every page on notifyDataSetChanged, so
        // a changed list or type never keeps a stale holder.
        return POSITION_NONE;
    }

    @Override
    public float getPageWidth(int position) {
        // 图片和例句视频占一半宽度
        int type = items.get(position).getType();
        // Widths are fractions of the pager width: two pages of type 2 or 12 at 0.5f each fill one
        // screen side by side, while every other type takes a full page.
        if(type == 2 || type == 12){
            return 0.5f;
        }else {
            return 1f;
        }
    }

    /**
     * Declares no methods; the tap handler casts the listener to MnemonicActionHandler to reach
     * its meaningCardView.
     */
    public interface ItemClickListener
    {
    }

    /**
     * Keeps only the inflated root view, which instantiateItem adds to the container and returns
     * as the page key.
     */
    public static class BaseViewHolder2 {
        public View itemView;

        public BaseViewHolder2(@NonNull View itemView) {
            this.itemView = itemView;
        }
    }

    public static class ExampleVideoViewHolder extends BaseViewHolder2
    {

        @BindView(R.id.iv_cover)
        public SimpleDraweeView cover;
        /**
         * ButterKnife.bind fills cover from the item view, so the view must come from a layout
         * that contains iv_cover, such as holder_word_example_video.
         */
        public ExampleVideoViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class ImageViewHolder extends BaseViewHolder2
    {
        @BindView(R.id.iv)
        public SimpleDraweeView mIv;

        /**
         * Binding requires R.id.iv in the item view, which holder_mnemonic_item_image provides for
         * type 2.
         */
        public ImageViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class InspirationViewHolder extends BaseViewHolder2
    {
        @BindView(R.id.top_image)
        public ImageView mTopImage;

        @BindView(R.id.iv_type)
        public ImageView mIvType;

        @BindView(R.id.tv_type)
        public TextView mTvType;

        @BindView(R.id.tv_more)
        public MoreTextView mTvMore;

        @BindView(R.id.background)
        public RelativeLayout mBackGround;

        @BindView(R.id.tv)
        public TextView mTv;

        /**
         * Binding requires all six ids, including tv, which the text holder does not use.
         */
        public InspirationViewHolder(@NonNull View itemView)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }

    public static class TextViewHolder extends BaseViewHolder2
    {
        @BindView(R.id.top_image)
        public ImageView mTopImage;

        @BindView(R.id.iv_type)
        public ImageView mIvType;

        @BindView(R.id.tv_type)
        public TextView mTvType;

        @BindView(R.id.tv_more)
        public MoreTextView mTvMore;

        @BindView(R.id.background)
        public RelativeLayout mBackGround;

        @BindView(R.id.tv_child_type)
        public TextView mTvChildType;

        public TextViewHolder(@NonNull View itemView, int layoutId)
        {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }
    }
}
