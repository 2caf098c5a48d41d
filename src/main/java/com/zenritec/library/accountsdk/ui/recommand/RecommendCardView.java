/*
 * Shows one recommended app as a card, either as an SVGA animation or, on low-memory devices, as a
 * static bitmap, with an open or download badge chosen by install state and language. setSVGAnimal
 * binds the data and loads the drawable through an RxJava chain. Views are sized by getItemSize,
 * which fits a fractional number of cards along the screen's long axis; the first loaded drawable
 * stores that size in the static itemCardSize for every card. startSvgAnimal plays the full
 * animation once, then startSvgLoopAnimal loops the bean's frame range and parks on the key frame
 * when it ends. setLowMemoryDevice must be called before setSVGAnimal for the static path to take
 * effect.
 */
package com.zenritec.library.accountsdk.ui.recommand;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.zenritec.library.accountsdk.Global;
import com.zenritec.library.accountsdk.OperationHelp;
import com.zenritec.recite.R;
import com.zenritec.library.accountsdk.bean.IHLanguageType;
import com.zenritec.library.accountsdk.bean.operation.RecommandBean;
import com.zenritec.library.accountsdk.bean.operation.SvgSizeInfo;
import com.zenritec.library.accountsdk.modular.operation.OperationBridgeCall;
import com.zenritec.library.accountsdk.ui.adapter.RecommendSvgaDialogAdapter;
import com.zenritec.library.accountsdk.utils.Utils;
import com.opensource.svgaplayer.SVGACallback;
import com.opensource.svgaplayer.SVGADrawable;
import com.opensource.svgaplayer.SVGAImageView;
import com.opensource.svgaplayer.SVGARange;

import io.reactivex.functions.Consumer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.Observable;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Registers itself as its own click listener in initView, so tapping anywhere on the card runs
 * onClick.
 */
public class RecommendCardView extends RelativeLayout implements View.OnClickListener {

    private SVGAImageView svgaImageView;
    private ImageView staticImageview;
    private ImageView openOrDownloadView;
    private ImageView appNameView;
    private boolean isInstall;
    /**
     * Starting card counts for getItemSize: 2.3 cards along the height in portrait, 3.4 along the
     * width in landscape.
     */
    private final float ITEM_COUNT_IN_PORTRAIT_SCREEN = 2.3f;
    private final float ITEM_COUNT_IN_LAND_SCREEN = 3.4f;
    /**
     * Becomes true once the full first play has started; after that, startSvgAnimal only runs the
     * loop range.
     */
    private AtomicBoolean isShowed = new AtomicBoolean(false);
    /**
     * Static, so it is shared by all cards: it is set once by the first drawable to load, and
     * later cards of any aspect ratio reuse that size. It also holds the scale from the SVGA video
     * size to the view size.
     */
    public static SvgSizeInfo itemCardSize;
    private RecommandBean.En recommandBean;
    /**
     * totleFrame and fps stay 0 until the background step of setSVGAnimal reads them from the
     * drawable.
     */
    private int totleFrame;
    private int fps;
    public AtomicBoolean isAddShow = new AtomicBoolean(false);
    /**
     * Fallback aspect ratio (672/900 ≈ 0.747), used when the static image file cannot be decoded.
     */
    private final static int DEFAULT_STATIC_IMAGE_WIDTH = 672, DEFAULT_STATIC_IMAGE_HEIGHT = 900;
    private boolean isLowMemoryDevice = false;
    /**
     * Captured once in initView; getItemSize reads these values, so later screen changes are not
     * picked up.
     */
    private int mScreenWidth = 0, mScreenHeight = 0;
    private Context mContext;
    private RecommendSvgaDialogAdapter.SvgaAdapterInterface svgaAdapterInterface;//接口通知是否播放点击音效

    public RecommendCardView(Context context) {
        super(context);
        this.mContext = context;
        initView(context);
    }

    public RecommendCardView(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.mContext = context;
        initView(context);
    }

    public RecommendCardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.mContext = context;
        initView(context);
    }

    // 按屏幕可容纳的item数量计算尺寸，另一边放不下时增加数量重试
    private Point getItemSize(float ratio, boolean is_portrait, float imageCount) {

        float img_count = imageCount;

        // Adds one to the count until the other side fits. Example: landscape 1920x1080 with ratio
        // 0.3 gives count 3.4 → 564x1880 (too tall), 4.4 → 436x1453, 5.4 → 355x1183, 6.4 →
        // 300x1000, which fits and is returned. In portrait 1080x1920 with ratio 0.747 and count
        // 2.3, the first try gives 622x834.
        while (true) {
            if (is_portrait) {
                int item_height = (int) (mScreenHeight / img_count);
                int item_width = (int) (item_height * ratio);
                if (item_width <= mScreenWidth) {
                    return new Point(item_width, item_height);
                }
            } else {
                int item_width = (int) (mScreenWidth / img_count);
                int item_height = (int) (item_width / ratio);
                if (item_height <= mScreenHeight) {
                    return new Point(item_width, item_height);
                }
            }
            img_count++;
        }
    }

    private void initView(Context context) {
        // Inflates the item layout into this view; the badge stays hidden until
        // setItemOpenorDownload runs.
        inflate(context, R.layout.recommand_dialog_svga_item, this);
        svgaImageView = (SVGAImageView) findViewById(R.id.recommend_dialog_item_svg_view);
        staticImageview = (ImageView) findViewById(R.id.recommend_static_image_view);
        openOrDownloadView = (ImageView) findViewById(R.id.recommend_dialog_item_open_or_download);
        openOrDownloadView.setVisibility(INVISIBLE);
        mScreenWidth = Utils.getScreenWidth(context);
        mScreenHeight = Utils.getScreenHeight(context);
        setOnClickListener(this);
    }

    public final static int OPENORDOWNLOAD_LEFT = 450, OPENORDOWNLOAD_TOP = 530;


    /**
     * Picks one of four badge drawables from isInstall and the language. Any language other than
     * ZH uses the English images, so isInstall must be set before this runs.
     */
    private void setItemOpenorDownload() {
        openOrDownloadView.setVisibility(VISIBLE);
        if (isInstall) {
            if (Global.LANGUAGE == IHLanguageType.ZH)
                openOrDownloadView.setImageResource(R.drawable.pic_free_open_ch);
            else
                openOrDownloadView.setImageResource(R.drawable.pic_free_open_en);
        } else {
            if (Global.LANGUAGE == IHLanguageType.ZH)
                openOrDownloadView.setImageResource(R.drawable.pic_free_download_ch);
            else
                openOrDownloadView.setImageResource(R.drawable.pic_free_download_en);
        }
    }

    private void setStaticPic(boolean is_portrait) {

        // If decoding returns null, the default ratio sizes the view and a null bitmap is set.
        Bitmap bitmap = BitmapFactory.decodeFile(recommandBean.getStatic_image());
        float ratio = bitmap != null ? (1.0f * bitmap.getWidth()) / (bitmap.getHeight())
                : (1.0f * DEFAULT_STATIC_IMAGE_WIDTH) / DEFAULT_STATIC_IMAGE_HEIGHT;

        float img_count_in_screen = is_portrait ? ITEM_COUNT_IN_PORTRAIT_SCREEN : ITEM_COUNT_IN_LAND_SCREEN;
        Point value = getItemSize(ratio, is_portrait, img_count_in_screen);
        // The cast needs the image view's parent in the layout to be a FrameLayout. Unlike the
        // SVGA view, this size is computed per card and not shared through itemCardSize.
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) staticImageview.getLayoutParams();
        params.width = value.x;
        params.height = value.y;
        staticImageview.setLayoutParams(params);
        staticImageview.setImageBitmap(bitmap);
    }

    private void showStaticImage(boolean is_portrait) {

        // Counts as installed only when a scheme is present and Utils reports it installed; an
        // empty scheme always shows the download badge.
        isInstall = !TextUtils.isEmpty(recommandBean.getApp_scheme()) && Utils.isAppInstalled(recommandBean.getApp_scheme());
        setStaticPic(is_portrait);
        setItemOpenorDownload();
    }

    public int getFps() {
        return fps;
    }

    public int getItemViewFrame() {
        return totleFrame;
    }

    public int getItemViewId() {
        // Returns 0 when no bean has been bound yet.
        return recommandBean != null ? recommandBean.getAppid() : 0;
    }

    public void initSvgMainKey() {
        if (isLowMemoryDevice) return;

        int image_key_frame = 0;
        // Falls back to frame 0 when the getter throws, including when recommandBean is null.
        try {
            image_key_frame = recommandBean.getImage_key_frame();
        } catch (Exception e) {
        }
        // Passes false so the view is positioned on the key frame without starting playback.
        svgaImageView.stepToFrame(image_key_frame, false);
    }

    public void setLowMemoryDevice(boolean isLowMemoryDevice) {
        this.isLowMemoryDevice = isLowMemoryDevice;
    }

    public boolean isShowed() {
        return isShowed.get();
    }

    @Override
    public synchronized void onClick(View v) {

        // Without a bridge the click does nothing, not even the report or the sound.
        if (OperationBridgeCall.getInstance().getOperationBridge() == null) return;

        // 快速点击不响应
        if (Utils.isFastDoubleClick()) return;

        //点击后，设置当前下载对象
        OperationHelp.getInstance().getRealOperationApi().setCurrendDownload(recommandBean);

        if (svgaAdapterInterface != null)
            svgaAdapterInterface.playClickMusic();

        if (recommandBean != null) {

            //运营点击事件上报
            OperationHelp.getInstance().getRealOperationApi().createClickEvent(recommandBean.getAppid(), isInstall);
            // Reports the click first, then hands the bean and install state to the bridge, which
            // receives isInstall to tell open from download.
            OperationBridgeCall.getInstance().getOperationBridge().gotoDownload(recommandBean, isInstall);
        }
    }

    /**
     * 设置svga对象
     *
     * @param selfAddCallRxjavaList 存放rxjava订阅的容器
     * @param is_portrait           是否为竖屏
     * @param recommandBean         推荐应用数据
     * @param svgaAdapterInterface  点击时播放音效的接口
     */
    public void setSVGAnimal(final CompositeDisposable selfAddCallRxjavaList,
                             final boolean is_portrait,
                             final RecommandBean.En recommandBean,
                             RecommendSvgaDialogAdapter.SvgaAdapterInterface svgaAdapterInterface) {


        // Stored before the low-memory branch so clicks and getItemViewId work on the static path
        // too.
        this.recommandBean = recommandBean;
        this.svgaAdapterInterface = svgaAdapterInterface;

        // Low-memory cards show only the static image, and every animation method returns early
        // for them.
        if (isLowMemoryDevice) {
            showStaticImage(is_portrait);
            return;
        }

        final String url = recommandBean.getImage();

        // When Utils returns null, nothing is subscribed and the card stays blank with its badge
        // hidden.
        Observable<SVGADrawable> observable = Utils.setSVGAAnimal(url);

        if (observable != null)
            selfAddCallRxjavaList.add(observable.observeOn(io.reactivex.schedulers.Schedulers.io())
                    .doOnNext(new Consumer<SVGADrawable>() {
                        // Runs on an io thread: computes the shared size, reads the frame data,
                        // and checks install state away from the main thread.
                        @Override
                        public void accept(SVGADrawable svgaDrawable) throws Exception {

                            //设置svgaSize对象尺寸数据（缩放比例等）
                            if (RecommendCardView.itemCardSize == null && svgaDrawable != null) {

                                // Example: a 672x900 video sized to 622x834 gives scaleWidth ≈
                                // 1.080 and scaleHeight ≈ 1.079.
                                final double width = svgaDrawable.getVideoItem().getVideoSize().getWidth();
                                final double height = svgaDrawable.getVideoItem().getVideoSize().getHeight();
                                final float ratio = (float) width / (float) height;
                                final float img_count_in_screen = is_portrait ? ITEM_COUNT_IN_PORTRAIT_SCREEN : ITEM_COUNT_IN_LAND_SCREEN;
                                //获取最适合的item尺寸
                                Point value = getItemSize(ratio, is_portrait, img_count_in_screen);
                                RecommendCardView.itemCardSize = new SvgSizeInfo(value.x, value.y);
                                RecommendCardView.itemCardSize.setScaleWidth((float) width / value.x);
                                RecommendCardView.itemCardSize.setScaleHeight((float) height / value.y);
                            }

                            totleFrame = svgaDrawable.getVideoItem().getFrames();
                            fps = svgaDrawable.getVideoItem().getFPS();
                            isInstall = !TextUtils.isEmpty(recommandBean.getApp_scheme()) && Utils.isAppInstalled(recommandBean.getApp_scheme());
                        }
                    })
                    .subscribeOn(io.reactivex.schedulers.Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<SVGADrawable>() {
                        // Runs on the main thread, where view changes are allowed: it applies the
                        // shared size, sets the drawable, parks on the key frame and shows the
                        // badge.
                        @Override
                        public void accept(SVGADrawable svgaDrawable) throws Exception {
                            if (svgaDrawable != null) {
                                if (RecommendCardView.itemCardSize != null) {
                                    FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) svgaImageView.getLayoutParams();
                                    params.width = RecommendCardView.itemCardSize.getWidth();
                                    params.height = RecommendCardView.itemCardSize.getHeight();
                                    svgaImageView.setLayoutParams(params);
                                }

                                svgaImageView.setImageDrawable(svgaDrawable);
                                initSvgMainKey();
                                setItemOpenorDownload();
                            }
                        }
                    }, new Consumer<Throwable>() {
                        // Errors are swallowed, so a failed load leaves the card empty with its
                        // badge hidden.
                        @Override
                        public void accept(Throwable throwable) throws Exception { //捕获异常

                        }
                    })
            );
    }

    //第一次启动播放svga首尾部分
    public void startSvgAnimal(SVGACallback svgaCallback) {

        // Low-memory cards never animate.
        if (isLowMemoryDevice) return;

        // After the first play, later calls skip the full animation and run only the loop range.
        if (isShowed.get()){
            startSvgLoopAnimal();
            return;
        }
        svgaImageView.startAnimation();
        isShowed.set(true);

        // The callback is installed after startAnimation; onFinished clears it so the loop's own
        // callback can replace it.
        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {
            }

            @Override
            public void onFinished() {
                //播放结束后开始循环中间循环部分
                svgaImageView.setCallback(null);
                startSvgLoopAnimal();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {

            }
        });

    }

    //播放中间部分循环
    public void startSvgLoopAnimal() {

        if (isLowMemoryDevice) return;

        // Needs a bean with frame_start of at least 0 and a frame_end other than 0; otherwise the
        // view stays on whatever frame it reached.
        if (recommandBean == null || recommandBean.getFrame_start() < 0 || recommandBean.getFrame_end() == 0) return;

        // In SVGA, 0 loops means repeat without limit.
        svgaImageView.setLoops(0);
        // SVGARange takes a start and a length. Example: frames 30 to 90 give a range starting at
        // 30 with length 60; false plays it forward.
        SVGARange svgaRange = new SVGARange(recommandBean.getFrame_start(), recommandBean.getFrame_end() - recommandBean.getFrame_start());
        svgaImageView.startAnimation(svgaRange, false);

        svgaImageView.setCallback(new SVGACallback() {
            @Override
            public void onPause() {

            }

            @Override
            public void onFinished() {
                // When the range playback finishes, the callback is cleared and the view returns
                // to the key frame through initSvgMainKey.
                svgaImageView.setCallback(null);
                //循环结束后回到关键帧
                initSvgMainKey();
            }

            @Override
            public void onRepeat() {

            }

            @Override
            public void onStep(int frame, double percentage) {
            }
        });
    }
}
