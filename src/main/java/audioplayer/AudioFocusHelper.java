/*
 * Requests transient audio focus on the music stream and abandons it again. The object registers
 * itself as the focus listener and forwards each change to an optional listener. A shared
 * instance, built on the application context, is created by the nested holder class the first time
 * getInstance is called.
 */
package audioplayer;

import android.content.Context;
import android.media.AudioManager;

import com.zenritec.recite.LearnApp;

/**
 * Requests and abandons audio focus and forwards focus changes to an optional listener.
 */
public class AudioFocusHelper implements AudioManager.OnAudioFocusChangeListener {
  public Context context;
  public AudioManager  audioManager = null;
  public AudioManager.OnAudioFocusChangeListener listener;

  public static AudioFocusHelper getInstance(){
    return Holder.instance;
  }

  public AudioFocusHelper(Context context) {
    this.context = context;
    audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
  }
  public AudioFocusHelper(Context context, AudioManager.OnAudioFocusChangeListener listener) {
    this.context = context;
    audioManager = (AudioManager)context.getSystemService(Context.AUDIO_SERVICE);
    this.listener = listener;
  }

  public boolean abandonFocus() {
    // Passes this object, so it abandons focus for the same listener that requestFocus registered.
    // Returns true only for a granted result.
    return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.abandonAudioFocus(this);
  }

  public boolean requestFocus() {
    // Returns true only when the system grants focus. Any other result gives false.
    return AudioManager.AUDIOFOCUS_REQUEST_GRANTED == audioManager.requestAudioFocus(this, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
  }

  @Override
  public void onAudioFocusChange(int focusChange) {
    if(listener != null){
      // Changes are dropped silently while no listener is set.
      listener.onAudioFocusChange(focusChange);
    }
  }


  public AudioManager.OnAudioFocusChangeListener getListener() {
    return listener;
  }

  public void setListener(AudioManager.OnAudioFocusChangeListener listener) {
    this.listener = listener;
  }

  public static class  Holder{
    public static   AudioFocusHelper instance = new AudioFocusHelper(LearnApp.getInstance());
  }
}
