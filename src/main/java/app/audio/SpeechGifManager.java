/*
 * Supplies animated speaker icons and decoded GIF frames for drawing, shared through a single
 * instance. One endless ObjectAnimator steps about once per 16 ms. Each step is stored in
 * animatedValue, and every attached view that is shown is invalidated, so spans calling
 * getSpeechDrawable during draw pick the image for that moment. Four speaker resource ids cycle
 * through fixed images. Any other id is looked up in an LRU cache of decoded frames; on a miss, a
 * FrameLoadTask is queued on a background executor and a placeholder is returned. loadTimes
 * carries each key's load state between drawing and that task through synchronized callbacks.
 */
package app.audio;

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
import com.torlalin.enviornment.utils.GifDecoder;
import com.torlalin.enviornment.utils.DrawableFrame;

import java.io.File;
import java.io.FileInputStream;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import com.torlalin.enviornment.utils.ScreenUtils2;

/**
 * 里面涉及耗时操作，包括 文件加载、解码等，都在后台线程中完成。
 */
public class SpeechGifManager implements FrameLoadListener {


    /**
     * Volatile so that the double-checked locking in getInstance never hands another thread a
     * partly built instance.
     */
    public static volatile SpeechGifManager instance;

    public int frame;
    public int animatedValue;
    public int position = 0;

    /**
     * Returned while a key's frames are not cached; an empty BitmapDrawable draws nothing.
     */
    public Drawable placeholder;

    /**
     * Views redrawn on every animator step; attachView ignores null and duplicates.
     */
    public List<View> attachedViews = new LinkedList<>();

    public ObjectAnimator animator;

    public FrameCache cache;

    /**
     * Load state per key: -2 means queued by loadAsync, a positive value is the time beginLoad
     * started decoding, and no entry means nothing is in progress. loadDrawable also treats -1 as
     * not loading.
     */
    public HashMap<Object, Long> loadTimes = new HashMap<>();


    public SpeechGifManager() {
        initAnimator();
        placeholder = new BitmapDrawable();
        // totalMemory is the heap currently claimed, in KB here, so the cache gets one eighth of
        // it: 64 MB gives 65536 KB and a limit of 8192 KB, the same unit FrameCache.sizeOf
        // returns.
        int maxMemory = (int) (Runtime.getRuntime().totalMemory() / 1024);
        int cacheMaxSize = maxMemory / 8;
        cache = new FrameCache(cacheMaxSize);
    }

    public static SpeechGifManager getInstance() {
        if (instance == null) {
            synchronized (SpeechGifManager.class) {
                if (instance == null) {
                    instance = new SpeechGifManager();
                }
            }
        }
        return instance;
    }

    /**
     * 加载指定文件资源
     *
     * @param path {@code String}资源文件路径
     */
    public void loadFromPath(Context context, String path) {
        // Frames are decoded at 30 dp converted to pixels.
        int imageSize = ScreenUtils2.dp2pxWithContext(context, 30.0f);
        loadAsync(context, path, imageSize);
    }

    public void loadFromResource(Context context, int resourceId) {
        int imageSize = ScreenUtils2.dp2pxWithContext(context, 30.0f);
        loadAsync(context, resourceId, imageSize);
    }

    public void clearCache() {
        cache.clearAll();
    }

    @Override
    public synchronized void onLoadSuccess(Object key, DrawableFrame[] drawable) {
        // Clearing the entry even when the result is null lets the next loadDrawable queue the key
        // again, since nothing was cached.
        loadTimes.remove(key);
        if (drawable != null) {
            cache.put(key, drawable);
        }
    }

    @Override
    public synchronized void onLoadFailed(Object key) {
        // Removing the entry lets the next loadDrawable call queue a fresh load.
        loadTimes.remove(key);
    }

    @Override
    public synchronized boolean beginLoad(Object key) {
        // Only a queued (negative) entry can be claimed, and the claim stores the start time. A
        // second task for the same key then finds a positive value and returns false, and a key
        // that already finished has no entry and is skipped.
        Long time = loadTimes.get(key);
        if (time != null && time < 0) {
            loadTimes.put(key, System.currentTimeMillis());
            return true;
        }
        return false;
    }

    /**
     * 加载gif图片，子线程中异步加载图片资源
     */
    public final synchronized void loadAsync(Context context, Object filePath, int size) {
        // Marking the key as queued before submitting stops later redraws from queuing it again.
        loadTimes.put(filePath, -2L);
        EnvironmentManager.getInstance().getExecutors().backgroundExecutor().execute(new FrameLoadTask(context, filePath, size, this));
    }

    public final void release() {
    }

    public final void refresh() {
        for (View view : attachedViews) {
            if (view.isShown()) {
                // Hidden views are skipped; postInvalidateOnAnimation schedules a redraw for the
                // next display frame.
                view.postInvalidateOnAnimation();
            }
        }
    }

    public final void initAnimator() {
        animator = new ObjectAnimator();
        // The target and property name make the animator call setFrame on each step.
        animator.setTarget(this);
        animator.setPropertyName("frame");
        // 100,000,000 values over 1,600,000,000 ms is one value per 16 ms, so animatedValue * 16
        // approximates elapsed milliseconds, and its top of 1.6e9 still fits in an int.
        animator.setDuration(1600000000);
        animator.setRepeatCount(ValueAnimator.INFINITE);
        animator.setIntValues(0, 100000000);
        animator.setInterpolator(new LinearInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                if (animation != null && animation.getAnimatedValue() != null) {
                    animatedValue = (int) animation.getAnimatedValue();
                    refresh();
                }
            }
        });
    }

    public void pauseAnimation() {
        if (animator == null) {
            return;
        }
        if (!animator.isPaused() && animator.isRunning()) {
            animator.pause();
        }
        // Redraws so that spans, now seeing a paused animator, switch to the still icons.
        refresh();
    }

    public void resumeAnimation() {
        if (animator == null) {
            return;
        }
        if (animator.isPaused()) {
            animator.resume();
        }
    }

    public void startAnimation() {
        if (animator == null) {
            initAnimator();
        }
        // The isStarted check keeps a running animation from restarting at zero.
        if (!animator.isStarted()) {
            animator.start();
        }
    }

    public void stop() {
        if (animator != null) {
            animator.end();
        }
    }

    public void setFrame(int currFrame) {
        this.frame = currFrame;
    }

    public void setPosition(int currentPosition) {
        this.position = currentPosition;
    }

    public int getFrame() {
        return frame;
    }

    public int getPosition() {
        return position;
    }

    public void attachView(View view) {
        if (view != null && !attachedViews.contains(view)) {
            attachedViews.add(view);
        }
    }

    public void detachView(View view) {
        if (view != null && attachedViews.contains(view)) {
            attachedViews.remove(view);
        }
        if (attachedViews.isEmpty()) {
            // Ends the animator once no views remain, even when the given view was never attached.
            animator.end();
        }
    }

    // if gif resource not loaded, return placeholder
    public Drawable getSpeechDrawable(Context context, int resId) {
        Drawable drawable = null;
        if (resId == R.drawable.gif_speeching || resId == R.drawable.gif_meaning_card_mine_speeching
                || resId == R.drawable.gif_question_speeching || resId == R.drawable.gif_fast_learn_word_brief_speeching) {
            // A paused or unstarted animator counts as stopped, and a still icon is shown instead
            // of frames.
            boolean playing = animator != null && !animator.isPaused() && animator.isStarted();

            if (!playing) {
                // 是喇叭，但是停下来的时候
                if (resId == R.drawable.gif_fast_learn_word_brief_speeching) {
                    drawable = context.getResources().getDrawable(R.drawable.icon_pronounce_white);
                } else {
                    drawable = context.getResources().getDrawable(R.drawable.speak_place_holder);
                }


            } else {
                // Three images share a 600 ms cycle: the first below 200, the third above 400, and
                // the middle one from 200 to 400. For example, animatedValue 30 gives 480, so the
                // third image.
                int t = (animatedValue * 16) % 600;
                if (t < 200) {
                    if (resId == R.drawable.gif_speeching) {
                        return context.getResources().getDrawable(R.drawable.speech_speaking_1);
                    } else if (resId == R.drawable.gif_meaning_card_mine_speeching || resId == R.drawable.gif_question_speeching) {
                        return context.getResources().getDrawable(R.drawable.speech_meaning_card_speaking_1);
                    } else if (resId == R.drawable.gif_fast_learn_word_brief_speeching) {
                        return context.getResources().getDrawable(R.drawable.icon_fast_learn_word_brief_sound_1);
                    }
                } else if (t > 400) {
                    if (resId == R.drawable.gif_speeching) {
                        return context.getResources().getDrawable(R.drawable.speech_speaking_3);
                    } else if (resId == R.drawable.gif_meaning_card_mine_speeching || resId == R.drawable.gif_question_speeching) {
                        return context.getResources().getDrawable(R.drawable.speech_meaning_card_speaking_3);
                    } else if (resId == R.drawable.gif_fast_learn_word_brief_speeching) {
                        return context.getResources().getDrawable(R.drawable.icon_fast_learn_word_brief_sound_2);
                    }
                } else {
                    if (resId == R.drawable.gif_speeching) {
                        return context.getResources().getDrawable(R.drawable.speech_speaking_2);
                    } else if (resId == R.drawable.gif_meaning_card_mine_speeching || resId == R.drawable.gif_question_speeching) {
                        return context.getResources().getDrawable(R.drawable.speech_meaning_card_speaking_2);
                    } else if (resId == R.drawable.gif_fast_learn_word_brief_speeching) {
                        return context.getResources().getDrawable(R.drawable.icon_fast_learn_word_brief_sound_3);
                    }
                }
            }
        } else {
            // Any other id goes through the cache as a GIF raw resource.
            drawable = loadDrawable(context, resId);
        }
        return drawable;
    }

    /**
     * Synchronized with the load callbacks so the cache and loadTimes are read in a consistent
     * state.
     */
    public synchronized Drawable loadDrawable(Context context, Object filePath) {
        DrawableFrame[] frames = cache.get(filePath);
        if (frames != null && frames.length > 0) {
            int duration = 0;
            for (DrawableFrame f : frames) {
                duration += f.delay;
            }
            // Picks the first frame whose running delay total reaches the position in the loop.
            // Delays 100, 100, 200 give a duration of 400; animatedValue 20 gives 320 ms, and
            // against totals of 100, 200, 400 the third frame is chosen. If every delay is 0, t is
            // 0 and the first frame is returned.
            int t = duration > 0 ? (animatedValue * 16) % duration : 0;
            int x = 0;
            for (int i = 0; i < frames.length; i++) {
                x += frames[i].delay;
                if (x >= t) {
                    return frames[i].drawable;
                }
            }
        } else {
            Long loadTime = loadTimes.get(filePath);
            // No entry or -1 starts a load; -2 means already queued, so it waits.
            if (loadTime == null || loadTime == -1) {
                if (filePath instanceof String) {
                    loadFromPath(context, (String) filePath);
                } else if (filePath instanceof Integer) {
                    loadFromResource(context, (Integer) filePath);
                }
            } else if (loadTime != -2) {
                // A decode that started over 60 s ago without reporting back is dropped and queued
                // again: started at 1,000 ms, now 62,000 ms, elapsed 61,000.
                if ((System.currentTimeMillis() - loadTime) > 60000) {
                    loadTimes.remove(filePath);
                    if (filePath instanceof String) {
                        loadFromPath(context, (String) filePath);
                    } else if (filePath instanceof Integer) {
                        loadFromResource(context, (Integer) filePath);
                    }
                }
            }
        }
        // Reached on every cache miss, including while a load is pending.
        return placeholder;
    }

    /**
     * 帧加载任务
     */
    public static class FrameLoadTask implements Runnable {
        public final Context context;
        public FrameLoadListener listener;
        public Object filePath;
        public int size;

        public FrameLoadTask(Context context, Object filePath, int size, FrameLoadListener listener) {
            this.context = context;
            this.filePath = filePath;
            this.listener = listener;
            this.size = size;
        }

        @Override
        public void run() {
            try {
                // A false from beginLoad means another task has claimed the key or it is no longer
                // queued, so nothing is decoded.
                if (listener != null && listener.beginLoad(filePath)) {
                    GifDecoder gifDecoder = new GifDecoder();
                    if (filePath instanceof String) {
                        // String keys are read as files and Integer keys as raw resources; frames
                        // are then scaled to size.
                        gifDecoder.read(new FileInputStream(new File((String) filePath)));
                    } else if (filePath instanceof Integer) {
                        gifDecoder.read(context.getResources().openRawResource((int) filePath));
                    }
                    DrawableFrame[] drawableFrame = gifDecoder.getDrawables(context.getResources(), size);
                    listener.onLoadSuccess(filePath, drawableFrame);
                }
            } catch (Exception e) {
                // Any I/O or decode exception clears the key's state, so a later draw retries.
                if (listener != null) {
                    listener.onLoadFailed(filePath);
                }
                e.printStackTrace();
            } finally {
                // drop the listener reference
                listener = null;
            }
        }
    }

    /**
     * LRU cache of decoded frame arrays per key, measured in KB; put evicts the least recently
     * used arrays once the total passes the limit.
     */
    public class FrameCache extends LruCache<Object, DrawableFrame[]> {

        public FrameCache(int maxSize) {
            super(maxSize);
        }

        @Override
        public int sizeOf(Object key, DrawableFrame[] drawableFrame) {
            int size = 0;
            if (drawableFrame != null && drawableFrame.length > 0) {
                for (int i = 0; i < drawableFrame.length; i++) {
                    DrawableFrame frame = drawableFrame[i];
                    if (frame == null) continue;
                    // single frame's size in KB
                    int frameSize = ((BitmapDrawable) frame.drawable).getBitmap().getByteCount() / 1024;
                    size += frameSize;
                }
            }
            return size;
        }

        public void clearAll() {
            evictAll();
        }
    }
}
