/*
 * Receives player errors as a numeric code plus a message and a Bundle, either of which may be
 * null.
 */
package app.player3;

import android.os.Bundle;

/**
 *
 * 播放错误回调接口
 */
public interface ErrorListener {
  void onError(int error, String errorMsg, Bundle extra);
}
