/*
 * Bundles a video's info with a learning cache and a read flag, which starts true unless the
 * constructor is given false.
 */
package app.model2;

import java.io.Serializable;

import com.zenritec.recite.ui.learn.bean.LearnCache;

public class VideoCacheState implements Serializable {
  public TheatreVideoMnemonicInfo mVideoInfo;
  /**
   * Starts true for the no-argument constructor.
   */
  public  boolean shouldRead = true;
  public LearnCache mLearnCache;

  public VideoCacheState() {
  }

  public VideoCacheState(boolean shouldRead) {
    this.shouldRead = shouldRead;
  }
}
