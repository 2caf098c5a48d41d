/*
 * Callbacks from a speech recognizer: errors, string and structured results tagged with a
 * recognition type, auto stop, and volume changes.
 */
package recognition;

import speech.ResultInput;

public interface RecognizerListener {

    //识别发生错误时回调此方法
    void onError(String msg);

    //出结果时回调此方法
    void onStringResult(String res, int recoType);

    void onResult(ResultInput sres, int recoType);

    //自动停止时回调此方法
    void onAutoStop();

    //音量发生变化时回调此方法
    void onVolumeChanged(int volume);
}
