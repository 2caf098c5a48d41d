/*
 * Plays an ad video through the inherited guide video player and reports the outcome to an
 * optional AdShowListener. Completion becomes onAdShown, while a playback error or a notifyError
 * call becomes onAdFailed with the path. The sound switch is applied each time the player reports
 * it is prepared, and detaching the view calls the static Jzvd.releaseAllVideos.
 */
package app.ad.video;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.zenritec.recite.ad.ui.AdDisplayView;
import com.zenritec.recite.ui.guide.widget.GuideVideoView;
import cn.jzvd.JZDataSource;
import cn.jzvd.Jzvd;

import adloader.AdImageLoader;

public class AdVideoView extends GuideVideoView implements AdImageLoader {
  public AdDisplayView.AdShowListener adShowListener;
  public boolean soundOn = true;
  public String videoPath;

  public AdVideoView(Context context) {
    super(context);
  }

  public AdVideoView(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  @Override
  public void play(String videoPath) {
    // The path is saved before the empty check, so after play is called with an empty path, replay
    // also does nothing.
    this.videoPath = videoPath;
    if (TextUtils.isEmpty(videoPath)) return;
    JZDataSource jzDataSource=new JZDataSource(videoPath);
    jzDataSource.title="";
    setUp(jzDataSource,1);
    Jzvd.setVideoImageDisplayType(2);
    setVideoListener(new VideoListener() {
      @Override public void onComplete() {
        if (adShowListener != null) adShowListener.onAdShown();
      }

      @Override public void onError() {
        if (adShowListener != null) adShowListener.onAdFailed(AdVideoView.this.videoPath);
      }
    });
    startVideo();
  }

  @Override public void notifyError(String path) {
    if (adShowListener != null) adShowListener.onAdFailed(path);
  }

  public void setAdShowListener(AdDisplayView.AdShowListener adShowListener) {
    this.adShowListener = adShowListener;
  }

  public void replay() {
    if (TextUtils.isEmpty(videoPath)) return;
     startVideo();
  }

  @Override public void onDetachedFromWindow() {
    super.onDetachedFromWindow();
    Jzvd.releaseAllVideos();
  }

  @Override public void onPrepared() {
    super.onPrepared();
    // 准备完成后按声音开关设置静音状态
    if (soundOn) {
      unmute();
    } else {
      mute();
    }
  }

  /**
   * Takes effect at the next onPrepared, not on a video that is already playing.
   */
  public void setSoundOn(boolean soundOn) {
    this.soundOn = soundOn;
  }

}
