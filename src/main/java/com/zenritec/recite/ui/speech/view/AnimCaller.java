/*
 * Process-wide singleton that drives one shared frame counter with an endless ObjectAnimator and
 * hands out the drawable for the current frame of each GIF. Views register with addView, and each
 * animator update stores the new value in frame and posts a redraw to the visible registered
 * views, which then call getPlaceholderDrawable or getFrameDrawable while drawing. GIFs are
 * decoded on a background executor by LoadTask and cached in an LRU keyed by file path (String) or
 * raw resource id (Integer). Their load state lives in loadTimes, guarded by this object's
 * monitor. Until a GIF's frames are cached, an empty placeholder is returned and the load is
 * submitted or retried. Four speaking ids skip decoding and cycle three static images instead.
 */
package com.zenritec.recite.ui.speech.view;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.LruCache;
import android.view.View;
import android.view.animation.LinearInterpolator;

import com.zenritec.recite.R;
import app.config.env.EnvironmentManager;
import com.torlalin.enviornment.utils.DensityUtils;
import com.torlalin.enviornment.utils.GifDecoder;
import com.torlalin.enviornment.utils.DrawableFrame;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

/**
 * gif动画绘制、加载
 */
public class AnimCaller implements LoadCallback {
    /**
     * Views redrawn on each animator tick; entries stay until removeView, and emptying the list
     * ends the animator.
     */
    private List<View> views = new LinkedList<View>();
    private int mode = 0;
    /**
     * Created lazily by getInstance with double-checked locking; volatile makes the fully
     * constructed object visible to threads that see a non-null reference.
     */
    private static volatile AnimCaller instance;

    /**
     * Current animator value, advancing about once per 16 ms, so frame * 16 approximates elapsed
     * milliseconds; its maximum of 1.6e9 still fits in an int.
     */
    private int frame;
    private int width;
    /**
     * Load state per cache key: -2 while queued and the start time in ms once a LoadTask begins
     * decoding. A key has no entry if it was never submitted, or if its load finished or failed.
     */
    private HashMap<Object, Long> loadTimes;
    private Drawable placeholder;
    private GifLruCahce cache;

    /**
     * LRU of decoded GIF frames, measured in KB so it matches the budget computed in the
     * constructor.
     */
    class GifLruCahce extends LruCache<Object, DrawableFrame[]> {

        public GifLruCahce(int maxSize) {
            super(maxSize);
        }

        public void recycle() {
            evictAll();
        }

        @Override
        protected int sizeOf(Object key, DrawableFrame[] value) {
            // Weight is the sum of each frame bitmap's bytes divided by 1024 with integer
            // division, so a 3,000-byte frame counts as 2 KB. Each drawable must be a
            // BitmapDrawable or the cast throws. Null or empty arrays weigh 0.
            if (value != null && value.length > 0) {
                int res = 0;
                for (int i = 0; i < value.length; i++) {
                    DrawableFrame frame = value[i];
                    if (frame != null) {
                        res += ((BitmapDrawable) frame.drawable).getBitmap().getByteCount() / 1024;
                    }
                }
                return res;
            }
            return 0;
        }
    }

    /**
     * Runs on every animator update. Posting a redraw for the next display frame lets each visible
     * view fetch the drawable that matches the new frame value.
     */
    private void invalidateViews() {
        //1.通知view重绘

        for (View view : views) {
            //如果View可见再刷新，避免浪费手机资源
            if (view.isShown()) view.postInvalidateOnAnimation();
        }
    }

    public static AnimCaller getInstance() {
        if (instance == null) {
            synchronized (AnimCaller.class) {
                if (instance == null) instance = new AnimCaller();
            }
        }
        return instance;
    }

    private AnimCaller() {
        loadTimes = new HashMap<Object, Long>();
        initAnimator();
        placeholder = new BitmapDrawable(); // 默认空图
        // 缓存大小为当前已分配内存的1/8，单位KB
        int totalM = (int) (Runtime.getRuntime().totalMemory() / 1024) / 8;
        cache = new GifLruCahce(totalM);
    }

    // 生命周期控制
    private ObjectAnimator animator;

    private void initAnimator() {
        // 动画管理类
        animator = new ObjectAnimator();
        animator.setTarget(this);
        animator.setPropertyName("frame");
        //动画周期
        animator.setDuration(16 * 100000000);
        // -1表示无限循环播放
        animator.setRepeatCount(-1);
        // 动画值（这里相当于GIF图 0到 100000000  帧）
        animator.setIntValues(0, 100000000);
        // 动画线性插值
        animator.setInterpolator(new LinearInterpolator());
        // 这个接口是动画插值变化的监听
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null) {
                    //不停的更新 （frame）
                    if (animation.getAnimatedValue() != null) {
                        // Readers pick up this value on the next draw triggered just below.
                        frame = (Integer) animation.getAnimatedValue();
                        //通知view更新绘制
                        invalidateViews();
                    }
                }
            }
        });
    }

    /**
     * Marks the key as queued (-2) before handing it to the background executor, so
     * getFrameDrawable does not resubmit it while it waits. It is called from getFrameDrawable
     * while that method holds the same monitor, which works because Java locks are reentrant.
     */
    private synchronized void submitLoad(Context context, Object key, int size) {
        //开始加载时记录加载时间为-2
        loadTimes.put(key, -2L);
        EnvironmentManager.getInstance().getExecutors().backgroundExecutor().execute(new LoadTask(context, key, size, this));
    }

    @Override
    public synchronized void onRemoved(Object key) {
        loadTimes.remove(key);
    }

    @Override
    public synchronized void onLoaded(Object key, DrawableFrame[] frames) {
        // The state is cleared first, so when frames is null nothing is cached and the next
        // getFrameDrawable call submits the key again.
        loadTimes.remove(key);
        if (frames != null) cache.put(key, frames);
    }

    @Override
    public synchronized boolean tryStartLoad(Object key) {
        // Only a queued key (negative value) may start, and it is then switched to the current
        // time. A second task for the same key sees a positive value and returns false, as does a
        // task whose key was removed meanwhile.
        Long loadTime = loadTimes.get(key);
        // 小于0 可以开始加载资源了
        if (loadTime != null && loadTime < 0) {
            // 改为当前系统时间
            loadTimes.put(key, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    // 这里只是停止，并不改变数据
    public void stopAnimator() {
        if (animator != null) animator.end();
    }

    private void reset() {
    }

    public Drawable getPlaceholderDrawable(Context context, int resId) {
        Drawable result = null;
        // Running means started and not paused, so after pauseAnimator the speaking ids fall back
        // to their static image.
        boolean running = animator != null && !animator.isPaused() && animator.isStarted();
        int actualFrame = 0;
        // These four speaking ids are drawn from three static images rather than from decoded GIF
        // frames.
        if (resId == R.drawable.gif_speeching || resId == R.drawable.gif_meaning_card_mine_speeching || resId == R.drawable.gif_question_speeching
                || resId == R.drawable.gif_fast_learn_word_brief_speeching) {

            // 动画未运行时显示静态图
            if (!running) {
                if (resId == R.drawable.gif_fast_learn_word_brief_speeching) {
                    result = context.getResources().getDrawable(R.drawable.icon_pronounce_white);
                } else {
                    result = context.getResources().getDrawable(R.drawable.speak_place_holder);
                }
            } else {
                // 按动画进度在三张图之间切换
                actualFrame = frame * 16 % 600;
                int constFrame = 200;
                if (actualFrame < constFrame) {
                    if (resId == R.drawable.gif_speeching) {
                        result = context.getResources().getDrawable(R.drawable.speech_speaking_1);
                    } else if (resId == R.drawable.gif_meaning_card_mine_speeching || resId == R.drawable.gif_question_speeching) {
                        result = context.getResources().getDrawable(R.drawable.speech_meaning_card_speaking_1);
                    } else if (resId == R.drawable.gif_fast_learn_word_brief_speeching) {
                        result = context.getResources().getDrawable(R.drawable.icon_fast_learn_word_brief_sound_1);
                    }
                } else if (actualFrame > 2 * constFrame) {
                    if (resId == R.drawable.gif_speeching) {
                        result = context.getResources().getDrawable(R.drawable.speech_speaking_3);
                    } else if (resId == R.drawable.gif_meaning_card_mine_speeching || resId == R.drawable.gif_question_speeching) {
                        result = context.getResources().getDrawable(R.drawable.speech_meaning_card_speaking_3);
                    } else if (resId == R.drawable.gif_fast_learn_word_brief_speeching) {
                        result = context.getResources().getDrawable(R.drawable.icon_fast_learn_word_brief_sound_2);
                    }
                } else {
                    if (resId == R.drawable.gif_speeching) {
                        result = context.getResources().getDrawable(R.drawable.speech_speaking_2);
                    } else if (resId == R.drawable.gif_meaning_card_mine_speeching || resId == R.drawable.gif_question_speeching) {
                        result = context.getResources().getDrawable(R.drawable.speech_meaning_card_speaking_2);
                    } else if (resId == R.drawable.gif_fast_learn_word_brief_speeching) {
                        result = context.getResources().getDrawable(R.drawable.icon_fast_learn_word_brief_sound_3);
                    }
                }
            }
        } else {
            // Any other id is treated as a GIF resource to decode and animate.
            result = getFrameDrawable(context, resId);
        }

        return result;
    }

    public int getWidth() {
        return width;
    }

    public int getMode() {
        return mode;
    }

    public void pauseAnimator() {
        if (animator == null) return;
        if (!animator.isPaused() && animator.isRunning()) {
            animator.pause();
        }
        // Views are redrawn even when nothing was paused, so they switch to their static speaking
        // image at once.
        invalidateViews();

    }

    public void preloadResId(Context context, int resId) {
        // Frames are requested at 30 dp converted to pixels for the current display density,
        // passed as the size to GifDecoder.getDrawables.
        submitLoad(context, resId, DensityUtils.dp2px(context, 30.0F));
    }

    public void preloadPath(Context context, String filepath) {
        submitLoad(context, filepath, DensityUtils.dp2px(context, 30.0F));
    }

    public void recycleCache() {
        cache.recycle();
    }

    public void addView(View view) {
        // Duplicates are ignored, so each view is invalidated at most once per tick.
        if (view != null && !views.contains(view)) views.add(view);
    }

    public void resumeAnimator() {
        if (animator == null) return;
        if (animator.isPaused()) animator.resume();

    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setMode(int mode) {
        this.mode = mode;
    }

    /**
     * Back to the first frame, so the animation started next begins at the start of the gif.
     */
    public void prepareAnim() {
        // The next animator update overwrites this with the animator's own value.
        frame = 0;
    }

    public void startAnimator() {
        if (animator == null) {
            initAnimator();
        }
        // An animator that is already started is left alone, so repeated calls do not restart the
        // counter.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void removeView(View view) {
        if (view != null && views.contains(view)) views.remove(view);
        // When the last view leaves, the animator ends, and startAnimator must be called again
        // before frames advance.
        if (views.isEmpty()) {
            animator.end();
        }
    }

    /**
     * Decodes one GIF on a background thread and reports back through LoadCallback; it reaches
     * AnimCaller only through that callback.
     */
    private static class LoadTask implements Runnable {
        private Object key;
        private final Context context;
        private LoadCallback callback;
        private int size;

        LoadTask(Context context, Object key, int targetSize, LoadCallback callback) {
            this.context = context;
            this.key = key;
            this.callback = callback;
            this.size = targetSize;
        }

        @Override
        public void run() {
            try {
                // tryStartLoad decides whether this task may decode, and it refuses keys that are
                // no longer queued.
                if (callback != null && callback.tryStartLoad(key)) {
                    GifDecoder decoder = new GifDecoder();
                    if (key instanceof String) {
                        decoder.read(new FileInputStream(new File((String) key)));
                    } else if (key instanceof Integer) {
                        decoder.read(context.getResources().openRawResource((Integer) key));
                    }
                    DrawableFrame[] frames = decoder.getDrawables(context.getResources(), size);
                    callback.onLoaded(key, frames);
                }
            } catch (Exception e) {
                // On any exception the state entry is removed, so the next getFrameDrawable call
                // for this key submits it again.
                if (callback != null) callback.onRemoved(key);
                e.printStackTrace();
            } finally {
                // The callback reference is dropped once the task ends, whether it succeeded or
                // failed.
                callback = null;
            }
        }
    }


    public synchronized Drawable getFrameDrawable(Context context, Object src) {
        //DrawableFrame 数组是一个gif图片的所有帧
        DrawableFrame[] frames = cache.get(src);
        Drawable placeholder = this.placeholder;
        //判断缓存区是否存在GifFrame 数据
        if (frames != null && frames.length > 0) {
            int duration = 0;
            //计算GifFrame 的播放周期
            for (int i = 0; i < frames.length; i++) {
                DrawableFrame frame = frames[i];
                //累加每一帧的时长
                duration += frame.delay;
            }
            //计算出插值因子 得到因子对应gif的第几帧
            int access = 0, frame = duration > 0 ? ((this.frame * 16) % duration) : 0;
            for (int i = 0; i < frames.length; i++) {
                DrawableFrame gf = frames[i];
                //累加计算 第几帧
                access += gf.delay;
                if (access >= frame) return gf.drawable;
            }
        } else {
            Long loadTime = loadTimes.get(src);
            // With no state entry or a value of -1, a load is submitted.
            if (loadTime == null || loadTime == -1) {
                // 文件加载失败 或者没有提交过
                if (src instanceof String) {
                    preloadPath(context, (String) src);
                } else if (src instanceof Integer) {
                    preloadResId(context, (Integer) src);
                }
            } else if (loadTime != -2 && (System.currentTimeMillis() - loadTime) > 1000 * 60) {
                // 提交了60秒没有加载成功
                loadTimes.remove(src);
                if (src instanceof String) {
                    preloadPath(context, (String) src);
                } else if (src instanceof Integer) {
                    preloadResId(context, (Integer) src);
                }
            }
        }

        // Until frames are cached the caller draws this empty placeholder, and later redraws show
        // the frames once they are decoded.
        return placeholder;
    }
}
