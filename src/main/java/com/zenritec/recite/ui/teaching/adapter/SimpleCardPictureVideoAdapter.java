/*
 * Builds one ViewPager page per Media entry. Type 1 becomes a rounded Glide image that reports
 * clicks to itemClickListener. Type 2 becomes a video page whose click opens the inspiration
 * detail screen. Any other type becomes a Fresco cover page whose click opens the evaluate anchor
 * screen. Every page gets a type label with an icon, is added to the container with a per-type
 * width and a 7dp right margin, and is returned as its own page key. videoPlayer and playIcon
 * point at the most recently built video page, which pauseVideo and releasePlayer act on.
 */
package com.zenritec.recite.ui.teaching.adapter;

import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;

import app.navigation.ActivityLauncher;

import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.target.Target;
import com.facebook.drawee.view.SimpleDraweeView;
import com.zenritec.recite.R;
import com.zenritec.recite.net.bean.primary.Media;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;
import com.zenritec.recite.ui.teaching.widget.LearnPlayerView;
import com.zenritec.recite.utils.GlideImageUtils;
import com.zenritec.recite.utils.ScreenUtil;
import com.torlalin.enviornment.utils.ScreenUtils2;

import app.model.VideoInfo;

import app.recite.model.WordResource;
import app.recite.model.Inspiration;

import app.recite.event.PageType;

import java.util.ArrayList;
import java.util.List;

import question.Word;
import app.question.PlanWord;

import app.analytics.TrackingHelper;


/**
 * 视频及图片多媒体列表adapter
 */
public class SimpleCardPictureVideoAdapter extends PagerAdapter {

    /**
     * The adapter owns this list: setMediaList clears it and copies the caller's entries in, so
     * later changes to the caller's list are not seen.
     */
    public List<Media> mediaList;
    public Word wordInfo;
    public int pageFrom; //页面来源，用于统计
    /**
     * Passed to VideoInfo.setPrimaryProgress when a video page is clicked.
     */
    public long userId;
    public long timestamp;

    /**
     * Refers only to the player of the most recently instantiated type-2 page; earlier video pages
     * can no longer be reached through it.
     */
    public LearnPlayerView videoPlayer;
    public boolean isPlaying;
    public boolean isPaused;

    public PlayStateListener playStateListener;
    public ItemClickListener itemClickListener;
    public View.OnClickListener clickListener;

    public ImageView playIcon;


    public interface ItemClickListener {
        void onItemClick(String url, boolean isLoaded); //isLoaded 判断图片是否加载成功

    }

    public interface PlayStateListener {
        void onPlayStateChanged(boolean playing);
    }

    public SimpleCardPictureVideoAdapter(int pageFrom) {
        mediaList = new ArrayList<>();
        this.pageFrom = pageFrom;
    }

    //释放播放器数据
    public void releasePlayer() {
        // Resets and then releases only the player held in videoPlayer. It does nothing before any
        // video page has been built.
        if (videoPlayer != null) {
            videoPlayer.resetPlayer();
            videoPlayer.release();
        }
    }

    public void pauseVideo() {
        // A pause from the playing, unpaused state flips both flags and shows the play icon. In
        // any other state the player still gets onMarkEndPause, but the flags and the icon are
        // left untouched.
        if (isPlaying && !isPaused) {
            if (videoPlayer != null) {
                isPaused = true;
                isPlaying = false;
                videoPlayer.onMarkEndPause();
                if (playIcon != null) {
                    playIcon.setImageResource(R.drawable.icon_video_play);
                    playIcon.setVisibility(View.VISIBLE);
                }
            }
        } else {
            if (videoPlayer != null) {
                videoPlayer.onMarkEndPause();
            }
        }
    }

    public void setMediaList(List<Media> mediaList) {
        // Does not notify the pager, so call notifyDataSetChanged afterwards. The argument must be
        // non-null.
        this.mediaList.clear();
        this.mediaList.addAll(mediaList);
    }


    //将当前的灵感放在集合的首位，返回的是以 transferInspiration 为第一个元素的集合
    public final List<Inspiration> mergeInspirations(Inspiration transferInspiration, List<Inspiration> inspirations) {
        if (inspirations == null) {
            inspirations = new ArrayList<>();
        }
        // For example, inspirations [A, B, C] with transfer B gives a new list [B, A, C]. Matching
        // uses equals, and remove drops only the first match from the caller's own list. With a
        // null transfer, the input is returned as is, or a new empty list if the input was null.
        if (transferInspiration != null) {
            //删除集合中已有的重复条目
            if (inspirations.contains(transferInspiration)) {
                //集合中有 需要删除后再添加到集合中
                inspirations.remove(transferInspiration);
            }
            List<Inspiration> result = new ArrayList<>();
            result.add(transferInspiration);
            result.addAll(inspirations);
            return result;
        }
        return inspirations;
    }

    /**
     * 获取对应的 itemView
     */
    @NonNull
    @Override
    public Object instantiateItem(@NonNull ViewGroup container, int position) {
        View itemView;
        ViewGroup.LayoutParams layoutParams = null;
        int width;


        // Type 1 is a Glide image and type 2 a video. Every other value, including 3, falls
        // through to the scene branch.
        Media media = mediaList.get(position);
        if (media.getType() == 1) {

            // 静态图片 使用图片播放的itemview
            itemView = View.inflate(container.getContext(), R.layout.layout_simple_card_picture_item, null);
            if (ScreenUtil.isPortraitTablet()) {
                // Tablet width is 170dp in pixels scaled by 1.4 in portrait or 1.2 in landscape.
                // At density 2 that is 340px, giving 476 or 408. On phones no params are assigned
                // to the inflated view.
                int sizeDp = (int) (ScreenUtils2.dpToPxFloat(container.getContext(), 170) * 1.4);
                layoutParams = new ViewGroup.LayoutParams(sizeDp, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (ScreenUtil.isLandscapeTablet()) {
                int sizeDp = (int) (ScreenUtils2.dpToPxFloat(container.getContext(), 170) * 1.2);
                layoutParams = new ViewGroup.LayoutParams(sizeDp, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (null != layoutParams) {
                itemView.setLayoutParams(layoutParams);
            }

            //设置图片数据
            ImageView imageView = itemView.findViewById(R.id.sdv_picture);
            ImageView image = imageView;
            // Starts false, so a click before Glide finishes reports isLoaded as false.
            imageView.setTag(R.id.tag_image_load,false); //默认不加载

            // Glide draws through this SimpleTarget: on failure it shows the default image, on
            // success the bitmap, clipped with an 8dp corner radius.
            GlideImageUtils.loadRoundedWithListener(imageView.getContext(), media.getUrl(),
                    R.drawable.ic_default_img2_white,
                    ScreenUtils2.dp2px(8),
                    new SimpleTarget<Bitmap>() {
                        @Override
                        public void onLoadFailed(Exception e, Drawable errorDrawable) {
                            super.onLoadFailed(e, errorDrawable);
                            image.setImageResource(R.drawable.ic_default_img2_white);
                        }

                        @Override
                        public void onResourceReady(Bitmap resource, GlideAnimation<? super Bitmap> glideAnimation) {
                            image.setImageBitmap(resource);
                        }
                    }, new RequestListener() {
                        // Both listener methods return false, so Glide still delivers the failure
                        // or the bitmap to the SimpleTarget above.
                        @Override
                        public boolean onException(Exception e, Object model, Target target, boolean isFirstResource) {
                            //加载失败时不做处理
                            return false;
                        }

                        @Override
                        public boolean onResourceReady(Object resource, Object model, Target target, boolean isFromMemoryCache, boolean isFirstResource) {
                            //加载资源完成时候，设置透明度变化 300毫秒
                            AlphaAnimation animation = new AlphaAnimation(0.f, 1.f);
                            // CENTER_CROP is applied only once a resource arrives. The tag then
                            // flips to true, so later clicks report the image as loaded.
                            animation.setDuration(300);
                            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                            image.startAnimation(animation);
                            image.setTag(R.id.tag_image_load,true); //标记已加载图片
                            return false;
                        }
                    });
            // This width, not the tablet params, is the one passed to the container params at the
            // end.
            width = ScreenUtils2.dp2px(170.4f); //留出缝隙


            //图片点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (itemClickListener != null && media.getUrl() != null) {
                        // Comparing references works because an autoboxed true is the cached
                        // Boolean.TRUE; an unset tag or false gives false.
                        boolean isLoaded = (image.getTag(R.id.tag_image_load) == Boolean.TRUE);
                        // Video and TTS playback are both stopped before the listener is called.
                        pauseVideo();
                        TTSAudioPlayer.getFocusPlayer().stopIfPlaying();
                        itemClickListener.onItemClick(media.getUrl(),isLoaded);
                    }
                }
            });

        } else if (media.getType() == 2) {

            // 视频播放类型的itemview
            itemView = View.inflate(container.getContext(), R.layout.layout_simple_card_picture_video_item, null);

            if (ScreenUtil.isPortraitTablet()) {
                int sizeDp = (int) (ScreenUtils2.dpToPxFloat(container.getContext(), 73) * 1.4);
                layoutParams = new ViewGroup.LayoutParams(sizeDp, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (ScreenUtil.isLandscapeTablet()) {
                int sizeDp = (int) (ScreenUtils2.dpToPxFloat(container.getContext(), 73) * 1.2);
                layoutParams = new ViewGroup.LayoutParams(sizeDp, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (null != layoutParams) {
                itemView.setLayoutParams(layoutParams);
            }
            // Overwrites the shared player and icon references, so pauseVideo and releasePlayer
            // act on this page from now on.
            videoPlayer = itemView.findViewById(R.id.lpv_video);
            playIcon = itemView.findViewById(R.id.iv_play_icon_card);

            // The rounded 8dp outline is computed from the view's current size each time it is
            // requested. setClipToOutline makes the player's content clip to it.
            videoPlayer.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    Rect rect = new Rect(0, 0, view.getWidth(), view.getHeight());
                    outline.setRoundRect(rect, ScreenUtils2.dp2px(8));
                }
            });
            videoPlayer.setClipToOutline(true);

            if (media.getVideoCoverUrl() != null) {
                videoPlayer.updateSelfCover(media.getVideoCoverUrl());
            }

            videoPlayer.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Needs both a URL and wordInfo, otherwise the click does nothing. The page's
                    // single video is wrapped in an Inspiration with template type 4 and a fixed
                    // word source before the detail screen is launched.
                    if (media.getUrl() != null && wordInfo != null) {
                        //包装一份灵感结构
                        Inspiration currentInspiration = new Inspiration(); //灵感信息
                        app.model.Inspiration primaryInspiration = new app.model.Inspiration(); //灵感媒体信息

                        ArrayList<VideoInfo> videoInfos = new ArrayList<>();
                        VideoInfo video = new VideoInfo();
                        video.setPrimaryProgress(userId);
                        video.setVideoUrl(media.getUrl());
                        video.setCoverUrl(media.getVideoCoverUrl());
                        videoInfos.add(video);
                        primaryInspiration.setInspirationVideos(videoInfos);

                        currentInspiration.setInspirationMedia(primaryInspiration); //记录多媒体信息
                        currentInspiration.setTemplateType(4);
                        currentInspiration.setWordSource("primary_source_simple_card");
                        currentInspiration.setWord(wordInfo.getWord());
                        //启动灵感页面
                        ActivityLauncher.openInspirationDetail(container.getContext(), currentInspiration);
                    }
                }
            });

            width = ScreenUtils2.dp2px(170.4f); //留出缝隙

        } else {
            // 场景媒体类型
            itemView = View.inflate(container.getContext(), R.layout.layout_simple_card_picture_item_freso, null);
            if (ScreenUtil.isPortraitTablet()) {
                int sizeDp = (int) (ScreenUtils2.dpToPxFloat(container.getContext(), 170) * 1.4);
                layoutParams = new ViewGroup.LayoutParams(sizeDp, ViewGroup.LayoutParams.MATCH_PARENT);
            } else if (ScreenUtil.isLandscapeTablet()) {
                int sizeDp = (int) (ScreenUtils2.dpToPxFloat(container.getContext(), 170) * 1.2);
                layoutParams = new ViewGroup.LayoutParams(sizeDp, ViewGroup.LayoutParams.MATCH_PARENT);
            }
            if (null != layoutParams) {
                itemView.setLayoutParams(layoutParams);
            }

            //设置图片数据
            SimpleDraweeView imageView = itemView.findViewById(R.id.sdv_picture);
            // Scene pages show the cover URL through Fresco and set no load tag.
            imageView.setImageURI(media.getVideoCoverUrl());

            //图片点击事件
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only wordInfo is required. The media fields are copied into a WordResource
                    // and the word is wrapped in a PlanWord for the evaluate anchor screen.
                    // pageFrom -1 and PRIMARY_WORD_LIST log different events, and any other
                    // pageFrom logs none.
                    if (wordInfo != null) {
                        String exampleEnLabel = media.getExampleEnLabel();
                        WordResource sceneInfo = new WordResource();
                        sceneInfo.setExampleVideoCover(media.getVideoCoverUrl());
                        sceneInfo.setExampleVideoUrl(media.getUrl());
                        sceneInfo.setExampleEnLabeled(media.getExampleEnLabel());
                        sceneInfo.setExampleCn(media.getExampleCn());
                        sceneInfo.setWord(wordInfo.getWord());

                        //统计点击
                        if (pageFrom == -1) {
                            TrackingHelper.trackEvent("primary_yujing_click");
                        } else if (pageFrom == PageType.
                                PRIMARY_WORD_LIST
                                .code) {
                            TrackingHelper.trackEvent("primary_detail_yujing_click");
                        }

                        PlanWord word = new PlanWord(wordInfo);
                        ActivityLauncher.openEvaluateAnchor(container.getContext(), word, sceneInfo, 4, exampleEnLabel, "primary_simple_card_sentence"
                        );
                    }
                }
            });
            // Scene pages are 73dp wide, against 170.4dp for image and video pages.
            width = ScreenUtils2.dp2px(73f);
        }


        //设置多媒体资料标签
        TextView mediaTextView = itemView.findViewById(R.id.tv_media_type_name);
        //设置媒体种类
        Drawable drawable;
        // The label is chosen by type separately from the branches above: 3 is scene, 1 is
        // picture, 2 is video, and any other value gets the picture label and icon.
        if (media.getType() == 3) { //场景
            mediaTextView.setText(container.getResources().getString(R.string.simple_card_media_type_env));
            drawable = container.getResources().getDrawable(R.drawable.icon_media_env);

        } else if (media.getType() == 1) { //图片
            mediaTextView.setText(container.getResources().getString(R.string.simple_card_media_type_pic));
            drawable = container.getResources().getDrawable(R.drawable.icon_media_pic);

        } else if (media.getType() == 2) { //视频
            mediaTextView.setText(container.getResources().getString(R.string.simple_card_media_type_video));
            drawable = container.getResources().getDrawable(R.drawable.icon_media_video);

        }else { //兜底显示
            mediaTextView.setText(container.getResources().getString(R.string.simple_card_media_type_pic));
            drawable = container.getResources().getDrawable(R.drawable.icon_media_pic);

        }

        // setCompoundDrawables uses the drawable's bounds as given, so the 10dp square must be set
        // first or the icon would have empty bounds.
        drawable.setBounds(0, 0, ScreenUtils2.dp2px(10), ScreenUtils2.dp2px(10));
        mediaTextView.setCompoundDrawables(drawable, null, null, null);
        mediaTextView.setCompoundDrawablePadding(ScreenUtils2.dp2px(4.27f));


        // Height matches the pager and width comes from the branch above. The returned view is
        // also the page key that isViewFromObject checks.
        ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(width, ViewGroup.LayoutParams.MATCH_PARENT);

        params.rightMargin = ScreenUtils2.dp2px(7);
        container.addView(itemView, params);
        return itemView;
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }


    @Override
    public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
        // The page key is the view itself, so it can be removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
        return view == object;
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // POSITION_NONE makes the pager destroy and rebuild every page on notifyDataSetChanged, so
        // a new media list is always shown in full.
        return POSITION_NONE;
    }

    public void setPlayStateListener(PlayStateListener playStateListener) {
        this.playStateListener = playStateListener;
    }
}
