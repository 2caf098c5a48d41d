/*
 * Drives a video trimming screen. setupVideo loads a file into a TXVideoEditer, sizes the
 * thumbnail frames and starts preview playback over the chosen range, which restarts each time it
 * finishes. requestThumbnail feeds a FrameQueue that processQueue drains on RxJava's computation
 * threads, serving frames from an LRU cache or extracting them with MediaMetadataRetriever.
 * playState is moved between PlayState values by startPlay, pausePlay, resumePlay, exportVideo and
 * the editor's callbacks, and app foreground or background events start or pause playback. One
 * instance is shared through SingletonHolder; after release, setupVideo must run again before
 * preview or uncached thumbnails work.
 */
package videothumb;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.util.Pair;
import android.widget.FrameLayout;

import event.AppStateEvent;

import com.zenritec.recite.db.media.Picture;


import com.zenritec.recite.LearnApp;
import com.zenritec.recite.R;
import com.zenritec.recite.ui.video.view.VideoPlayLayout;
import com.zenritec.recite.utils.ToastHelper;
import com.torlalin.enviornment.rxbus.Subscribe;
import com.torlalin.enviornment.rxbus.ThreadMode;
import com.torlalin.enviornment.utils.BitmapUtils;
import com.torlalin.enviornment.utils.FileUtils;
import com.torlalin.enviornment.utils.LogUtil;
import com.torlalin.enviornment.utils.ScreenUtils;
import com.tencent.bugly.crashreport.CrashReport;
import com.tencent.ugc.TXVideoEditConstants;
import com.tencent.ugc.TXVideoEditer;
import com.tencent.ugc.TXVideoInfoReader;

import io.reactivex.Observable;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.ArrayList;

import io.reactivex.schedulers.Schedulers;

import org.greenrobot.eventbus.EventBus;

import com.zenritec.recite.base.rx.RxSchedulers;

public class VideoThumbnailManager implements TXVideoEditer.TXVideoPreviewListener {
   /**
    * Upper limit for setupVideo's maxDuration: 600000 ms is ten minutes, and a larger value makes
    * setupVideo return before the editor is touched.
    */
   public final  int maxDurationMs = 600000;
    /**
     * 截取的结束时间
     */
    public long endTime;
    /**
     * 需要截取的视频开始截取的时间
     */

    public long startTime;
    /**
     * 需要截取的视频时长
     */
    public long segmentDuration;
    /**
     * Width in pixels of each thumbnail when fitToWidth is set; setupVideo makes it a sixth of the
     * track width.
     */
    public float frameWidth;
    /**
     * Replaced by setupVideo; a value of zero or less there stops setup.
     */
    public float frameStep = 3000.0F;
    /**
     * Set by setupVideo when the whole video fits in maxDuration; processQueue then scales
     * thumbnails to frameWidth instead of a 200 px square.
     */
    public boolean fitToWidth;

    public  int playState = PlayState.STATE_0;

    /**
     * 请求队列
     */
    public volatile FrameQueue requestQueue;
    /**
     * Created in setupVideo and cleared in release; processQueue extracts uncached frames only
     * while it is non-null.
     */
    public TXVideoEditer editer;
    public ThumbnailLruCache<Long, Bitmap> thumbCache;

    /**
     * Reset on every processQueue call, so it only holds the time being loaded now.
     */
    public ArrayList<Long> pendingTimes;//缩略图还没有加载成功的时间戳
    /**
     * Receives the editor's preview callbacks forwarded by onPreviewProgress and
     * onPreviewFinished.
     */
    public VideoPreviewListener previewListener;
    public String videoPath;

    public VideoThumbnailManager() {
        requestQueue = new FrameQueue();

        // 截图缓存
        int maxMemory = (int) (Runtime.getRuntime().maxMemory() / 1024);
        // Sizes are in kilobytes: a 256 MB heap gives 262144 / 8 = 32768.
        int cacheSize = maxMemory / 8;
        // 给缓存分配1/8
        thumbCache = new ThumbnailLruCache<>(
                cacheSize
        );
        // Paired with EventBus.getDefault().unregister(this) in release; setupVideo registers again after a
        // release.
        EventBus.getDefault().register(this);
    }
   /**
    * Same steps as createThumbnailSync, deferred until subscription and run through the ioToMain
    * transformer; the Observable emits one Picture.
    */
   public Observable<Picture> createThumbnail(String videoPath) {
        return Observable.fromCallable(()->{
            Picture picture2 = new Picture();
            if (FileUtils.isFileExists(videoPath)) {
                TXVideoInfoReader videoInfoReader = TXVideoInfoReader.getInstance(LearnApp.getInstance().getBaseContext());
                Bitmap temp = videoInfoReader.getSampleImage(0, videoPath);
                if (temp == null) {
                    CrashReport.postCatchedException(new Exception("Video Editor Manager 裁剪视频生成缩略图为Null"));
                } else {

                    File file = FileUtils.createDatedCacheFile("jpg");
                    // An existing file is swapped for an empty one. A write error leaves the
                    // picture empty.
                    if (file.exists()) {
                        file.delete();
                        try {
                            file.createNewFile();
                        } catch (IOException e) {
                        }
                    }
                    FileOutputStream fos = null;
                    try {
                        fos = new FileOutputStream(file);
                    // Writes at JPEG quality 100; the size fields and url are filled only after
                    // the file is written and closed.
                    temp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                        fos.flush();
                        fos.close();
                    }catch(IOException e){
                        return picture2;
                    }
                    picture2.height = temp.getHeight();
                    picture2.width = temp.getWidth();
                    picture2.url =Uri.fromFile(file).toString();
                }
            }
            // Stays empty when FileUtils.isFileExists rejects the path, no sample image is returned or the file cannot be written.
            return picture2;
        }).compose(RxSchedulers.ioToMain());
    }

    /**
     * 同步返回缩略图的合成路径
     *
     * @param videoPath 视频路径
     * @return Picture
     */
    public static Picture createThumbnailSync(String videoPath) {
        // Decodes and writes the file on the calling thread; the Picture gets width, height and a
        // file URI only when every step succeeds.
        Picture picture2 = new Picture();
        if (FileUtils.isFileExists(videoPath)) {
            TXVideoInfoReader videoInfoReader = TXVideoInfoReader.getInstance(LearnApp.getInstance().getBaseContext());
            Bitmap temp = videoInfoReader.getSampleImage(0, videoPath);
            if (temp == null) {
                // A null sample is reported through CrashReport without throwing, and the picture
                // stays empty.
                CrashReport.postCatchedException(new Exception("Video Editor Manager 裁剪视频生成缩略图为Null"));
            } else {

                File file = FileUtils.createDatedCacheFile("jpg");
                if (file.exists()) {
                    file.delete();
                    try {
                        file.createNewFile();
                    } catch (IOException e) {
                    }

                }
                FileOutputStream fos = null;
                try {
                    fos = new FileOutputStream(file);
                    temp.compress(Bitmap.CompressFormat.JPEG, 100, fos);
                    fos.flush();
                    fos.close();
                }catch(IOException e){
                    return picture2;
                }


                picture2.height = temp.getHeight();
                picture2.width = temp.getWidth();
                picture2.url =Uri.fromFile(file).toString();
            }
        }
        return picture2;
    }

    /**
     * Queues a (time, callback) pair and schedules one processQueue run. Each run keeps draining
     * while requests remain, so later runs may find the queue empty and return at once.
     * processQueue reads the time as milliseconds.
     */
    public void requestThumbnail(Long timeUs, ThumbnailCallback thumbnailCallback) {

        Pair<Long, ThumbnailCallback> request = new Pair<>(timeUs, thumbnailCallback);
        requestQueue.enqueue(request);
        Schedulers.computation().scheduleDirect(this::processQueue);
    }

    /**
     * Reads the video info, picks the thumbnail layout, then binds the editor, preview view and
     * range. With maxDuration 15000, a 12000 ms video gives frameStep 2000 and fitToWidth. A 30000
     * ms video gives frameStep 15000 / 7 ≈ 2142.9 and a range of 0 to 15000.
     */
    public void setupVideo(String videoPath, VideoPlayLayout videoPlayLayout,long maxDuration) {
        TXVideoInfoReader editInfoReader = TXVideoInfoReader.getInstance(LearnApp.getInstance().getBaseContext());
        TXVideoEditConstants.TXVideoInfo videoInfo = editInfoReader.getVideoFileInfo(videoPath);
        if(videoInfo==null){
            ToastHelper.showSafely("编辑失败");
            CrashReport.postCatchedException(new Throwable("get TXVideoEditConstants.TXVideoInfo is null"));
            return;
        }
        if(videoInfo.duration <= maxDuration){
            int margin = LearnApp.instance.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.cut_video_margin);
            int dragWidth = LearnApp.instance.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.drag_width);
            int lineMargin = LearnApp.instance.getApplicationContext().getResources().getDimensionPixelOffset(R.dimen.view_ruler_margin);
            // Screen width minus the outer and ruler margins on both sides, e.g. 1080 - (40 + 20)
            // * 2 = 960, giving 160 px per frame.
            int videoTrackWidth = (ScreenUtils.getScreenWidth() - (margin + lineMargin) * 2);
            frameWidth = videoTrackWidth * 1.0f/6.0f;
            frameStep = videoInfo.duration * 1.0f/6.0f;
            fitToWidth = true;
        }else{
            frameStep = maxDuration * 1.0f /7.0f;
        }
        // These early returns come after frameStep, frameWidth and fitToWidth are written, so
        // those fields keep the new values even though the editor is not set up.
        if(frameStep<=0){
            return;
        }
        if(maxDuration > maxDurationMs){
            return;
        }
        // Reused across calls until release sets it to null.
        if (editer == null) {
            editer = new TXVideoEditer(LearnApp.instance.getBaseContext());
        }
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        this.videoPath = videoPath;
        editer.setVideoPath(videoPath);
        initPreview(videoPlayLayout);
        // This local shadows the field; setRange copies it in and resets startTime to 0, so
        // preview starts at the beginning.
        long endTime = videoInfo.duration > maxDuration ? maxDuration : videoInfo.duration;
        setRange(0,endTime);
        if (editer != null) {
            editer.setTXVideoPreviewListener(this);
            editer.startPlayFromTime(startTime, endTime);
            playState = PlayState.STATE_1;
        }
    }

    /**
     * Uses the editor held by the shared singleton, so called on another instance it configures
     * the singleton's editor; nothing happens while that editor is null.
     */
    public final void initPreview(FrameLayout videoPlayLayout) {
        TXVideoEditConstants.TXPreviewParam param = new TXVideoEditConstants.TXPreviewParam();
        param.videoView = videoPlayLayout;
        param.renderMode = 2;
        TXVideoEditer editor = SingletonHolder.getInstance().getEditer();
        if (editor != null) {
            editor.initWithPreview(param);

        }
    }

    /**
     * Foreground starts playback only from STATE_0 or STATE_4; background pauses only from
     * STATE_1, STATE_2, STATE_3 or STATE_6; any other event changes nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onAppFgBgSwitchEvent(AppStateEvent event) {
        if (event.isForeground()) {
            startPlay();
        } else {
            if (event.isBackground()) {
                pausePlay();
            }
        }
    }

    @Override
    public void onPreviewProgress(int time) {
        if(previewListener!=null){
            previewListener.onPreviewProgress(time);
        }
    }

    /**
     * Resets to STATE_0 first, so resumePlay's pause step does nothing and its start step replays
     * from startTime; the preview repeats until paused or released.
     */
    @Override
    public void onPreviewFinished() {
        playState = PlayState.STATE_0;
        if(previewListener!=null){
            previewListener.onPreviewFinished();
        }
        resumePlay();
    }

    /**
     * Runs processQueue on the caller's thread for the given manager.
     */
    public static void drainQueue(VideoThumbnailManager videoEditorManager) {
        videoEditorManager.processQueue();
    }

    /**
     * Synchronized so runs take one request at a time and cannot use the retriever while release
     * frees it. The lock is reentrant, so the recursive calls below enter it again. Each call
     * takes one request and recurses while more remain.
     */
    public final synchronized void processQueue() {

        LogUtil.debug("_____"+Thread.currentThread().getName()+"线程调用run");

        // Checked first because FrameQueue.next throws when both of its stores are empty.
        if (requestQueue.isEmpty()) {
            return;
        }

        Pair<Long, VideoThumbnailManager.ThumbnailCallback> pair = requestQueue.next();
        long imageTime = pair.first;
        VideoThumbnailManager.ThumbnailCallback thumbnailCallback = pair.second;
        if (pendingTimes == null) {
            pendingTimes = new ArrayList<>();
        } else {
            pendingTimes.clear();
        }
        Bitmap thumb = thumbCache.get(imageTime);
        // A recycled cached bitmap counts as a miss and is loaded again.
        if (thumb != null && !thumb.isRecycled()) {
            LogUtil.debug("_____cache:"+imageTime);
            // On a hit the drain continues only when a callback was given; a null callback ends
            // this run and leaves remaining requests to other scheduled runs.
            if (thumbnailCallback != null) {
                LogUtil.debug("_____cache:回调"+imageTime);
                thumbnailCallback.onThumbnail(imageTime, thumb);
                if(!requestQueue.isEmpty()){
                    processQueue();
                }
            }
            return;
        }
        pendingTimes.add(imageTime);
        // With no editor, the request has already been taken from the queue and gets no callback.
        if (editer != null) {
            LogUtil.debug("_____request:"+imageTime);
            LogUtil.debug("_____onThumbnail: index = before,timeMs:" + System.currentTimeMillis());
            // Created on the first miss with the current videoPath and kept until release.
            if(retriever==null){
                retriever = new MediaMetadataRetriever();
                retriever.setDataSource(videoPath);
            }
            Bitmap resultBitmap;
            int heightPx = 200;
            // Thumbnails are 200 px tall, and frameWidth wide when fitToWidth is set (160.7
            // becomes 160); otherwise they are 200 px wide.
            int widthPx = fitToWidth ? (int) frameWidth: heightPx;
            // The time is multiplied by 1000 because getFrameAtTime takes microseconds;
            // OPTION_PREVIOUS_SYNC returns the sync frame at or before that time.
            Bitmap bitmap = retriever.getFrameAtTime(imageTime * 1000, MediaMetadataRetriever.OPTION_PREVIOUS_SYNC);
            if(bitmap==null){
                //视频编辑获取图片失败采用默认图片
                resultBitmap = BitmapFactory.decodeResource(LearnApp.getInstance().getResources(),R.drawable.cut_failed_holder);
            }else{
                resultBitmap = BitmapUtils.scaleAndRecycle(bitmap, widthPx, heightPx);
            }
           thumb =resultBitmap ;
            // The fallback image is cached too, so a failed time keeps showing it until it is
            // evicted.
            thumbCache.put(pair.first, thumb);
            if (thumbnailCallback != null) {
                thumbnailCallback.onThumbnail(pair.first, thumb);
            }
            if(!requestQueue.isEmpty()){
                processQueue();
            }
        }

    }
    /**
     * processQueue uses it inside its synchronized body and release frees it in a block
     * synchronized on this, so both hold the same lock.
     */
    public MediaMetadataRetriever retriever;

    /**
     * Stops preview and detaches the preview listener before releasing the editor, then resets the
     * cache, queue and range. The EventBus unregister runs even when editer is already null; the
     * rest is skipped then.
     */
    public void release() {
        if (editer != null) {
            editer.stopPlay();
            editer.setTXVideoPreviewListener(null);
            editer.release();
            thumbCache.evictAll();
            requestQueue.clear();
            editer = null;
            segmentDuration = 0;
            startTime = 0;
            endTime = 0;
            // Clears the listener on the shared instance, which is this one only when release is
            // called on the singleton.
            SingletonHolder.getInstance().setPreviewListener(null);
            synchronized (this) {
            if(retriever!=null){
                try {
                    retriever.release();
                } catch (IOException e) {
                    // An IOException from releasing the retriever is rethrown unchecked.
                    throw new RuntimeException(e);
                }
            }
            retriever =null;
            }

        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Values held in playState. STATE_0 is the initial value and is set when a preview finishes;
     * STATE_1 is set after playback starts, STATE_4 after stopPlay and STATE_8 on export. The
     * others are not assigned in this class.
     */
    public static class PlayState {

        public final static int STATE_0 = 0;//停止状态
        public final static int STATE_1 = 1;
        public final static int STATE_2 = 2;
        public final static int STATE_3 = 3;
        public final static int STATE_4 = 4;/*暂停媒体播放*/
        public final static int STATE_5 = 5;
        public final static int STATE_6 = 6;
        public final static int STATE_7 = 7;
        public final static int STATE_8 = 8;
        public final static int STATE_9 = 9;

    }

    /**
     * Pausing first moves STATE_1, STATE_2, STATE_3 or STATE_6 to STATE_4, so playback then
     * restarts from startTime. From STATE_5, STATE_7, STATE_8 or STATE_9 nothing happens, and
     * neither step acts without an editor.
     */
    public void resumePlay(){
        pausePlay();
        if(playState == PlayState.STATE_0||playState == PlayState.STATE_4){
            if (editer != null) {
                editer.startPlayFromTime(startTime, endTime);
                playState = PlayState.STATE_1;
            }
        }
    }

    /**
     * Order is not checked: 2000 to 9000 gives 7000, while an end before the start gives a
     * negative duration.
     */
    public void setRange(long startTime,long endTime){
        this.startTime = startTime;
        this.endTime = endTime;
        this.segmentDuration = endTime - startTime;
    }

    /**
     * Sets STATE_8 even without an editor, which makes startPlay, pausePlay and resumePlay do
     * nothing until another state is set, such as by onPreviewFinished. The export covers
     * startTime to endTime and reports to the given listener.
     */
    public void exportVideo(TXVideoEditer.TXVideoGenerateListener listener, String outputPath) {
        playState = PlayState.STATE_8;
        if (editer != null) {
            editer.setCutFromTime(startTime, endTime);
            editer.setVideoGenerateListener(listener);
            editer.generateVideo(3, outputPath);
        }

    }

    /**
     * Playback always begins at startTime, not where it was stopped.
     */
    public void startPlay(){
        if(playState==PlayState.STATE_0||playState==PlayState.STATE_4){
            if (editer != null) {
                editer.startPlayFromTime(startTime, endTime);
                playState = PlayState.STATE_1;
            }
        }
    }

    /**
     * Calls stopPlay rather than a pause, which is why startPlay and resumePlay restart from
     * startTime.
     */
    public void pausePlay() {
        if (playState==PlayState.STATE_2||playState==PlayState.STATE_1|| playState==PlayState.STATE_6||playState==PlayState.STATE_3) {
            if (editer != null) {
                editer.stopPlay();
                playState = PlayState.STATE_4;
            }
        }
    }



    /**
     * Returns the instance created in SingletonHolder.
     */
    public static VideoThumbnailManager getInstance() {
        return SingletonHolder.getInstance();
    }

    public long getSegmentDuration() {
        return segmentDuration;
    }

    public long getEndTime() {
        return endTime;
    }

    public long getStartTime() {
        return startTime;
    }

    public float getFrameWidth() {
        return frameWidth;
    }

    public TXVideoEditer getEditer() {
        return editer;
    }

    /**
     * Reads the file info again on each call; videoPath is null until setupVideo stores it.
     */
    public TXVideoEditConstants.TXVideoInfo getVideoInfo(){
        TXVideoInfoReader editInfoReader = TXVideoInfoReader.getInstance(LearnApp.getInstance().getBaseContext());
        return editInfoReader.getVideoFileInfo(videoPath);
    }

    public boolean isFitToWidth() {
        return fitToWidth;
    }

    public void setPreviewListener(VideoPreviewListener videoPreviewListener) {
        previewListener = videoPreviewListener;
    }

    /**
     * 缩略图加载完成的回调
     */
    public interface ThumbnailCallback {
        void onThumbnail(long time, Bitmap thumb);
    }

    public static class SingletonHolder {
        /**
         * Built when this holder class is first used, and the constructor registers it with
         * EventBus at that point.
         */
        public static final VideoThumbnailManager INSTANCE = new VideoThumbnailManager();

        public static VideoThumbnailManager getInstance() {
            return INSTANCE;
        }
    }
}
