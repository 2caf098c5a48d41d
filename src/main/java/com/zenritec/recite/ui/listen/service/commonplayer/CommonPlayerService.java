/*
 * Runs a player for lists of strings and shows its state in a foreground notification. Commands
 * reach it as Intents, through onStartCommand or accept, as audio-focus changes, or through
 * PlayerBinder, which hands bound clients the player itself and its listener registration. Each
 * player state change rebuilds the notification from the current title and play state. The bound
 * flag gates resuming after focus returns and stopping the service. pausedByFocus marks pauses
 * caused by focus loss, so that only those are resumed when focus comes back.
 */
package com.zenritec.recite.ui.listen.service.commonplayer;

import android.app.Service;
import android.content.Intent;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;

import androidx.annotation.Nullable;

import com.zenritec.recite.db.learn.word.Word;
import com.zenritec.recite.ui.listen.notification.AudioFocusHelper;
import com.zenritec.recite.ui.listen.notification.AudioNotifier;
import com.zenritec.recite.ui.listen.player.PlayerListener2;
import com.zenritec.recite.ui.listen.player.PlayerStateListener;
import com.zenritec.recite.ui.listen.player.controller.DefaultPlayerController;
import com.zenritec.recite.ui.listen.player.controller.PlayerController;

import io.reactivex.functions.Consumer;

import java.util.List;

public class CommonPlayerService extends Service implements PlayerStateListener, Consumer {

	private boolean isOn;
	/**
	 * True only between a focus-caused pause and the next focus gain.
	 */
	private boolean pausedByFocus;
	/**
	 * Set on create, bind, rebind and the create action; cleared on unbind and after stopSelf.
	 */
	private boolean bound;
	private PlayerController<String> player;
	private AudioFocusHelper audioFocusHelper;
	private AudioNotifier notifier;
	private PlayerBinder binder = new PlayerBinder();
	private String cover;
	private String title = "";
	/**
	 * Latest start id, so stopSelf(startId) stops the service only if no newer start request has
	 * arrived since.
	 */
	private int startId;

	@Override
	public void onCreate() {
		super.onCreate();
		bound = true;
		player = new DefaultPlayerController();
		player.addStateListener(this);
		notifier = AudioNotifier.create(this, this);
		audioFocusHelper = new AudioFocusHelper(this);
		player.setAudioFocusListener(new AudioManager.OnAudioFocusChangeListener() {
			@Override
			public void onAudioFocusChange(int focusChange) {
				switch (focusChange) {
					case AudioManager.AUDIOFOCUS_GAIN:
						// A focus gain is ignored unless this listener caused the pause, so a
						// pause the user chose stays paused.
						if (!pausedByFocus)
							return;
						// Playback resumes only while a client is bound, but the flag is cleared
						// either way.
						if (bound) {
							resumePlayback();
						}
						pausedByFocus = false;
						break;
					case AudioManager.AUDIOFOCUS_LOSS:
						// State 1 is playing, the same test isPlaying uses; a loss while paused or
						// stopped changes nothing. Other focus changes, such as ducking, fall
						// through with no effect.
						if (player.getState() == 1) {
							pausePlayback();
							pauseAndUpdate();
							pausedByFocus = true;
						}
						break;
					case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
						if (player.getState() != 1)
							return;
						pausePlayback();
						pauseAndUpdate();
						pausedByFocus = true;
						break;
				}
			}
		});
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Stops and updates the notification before the listener is removed and the player
		// released, since stopPlayback still uses the player.
		stopPlayback();
		player.removeStateListener(this);
		player.release();
		AudioNotifier.destroy(this, notifier);
	}

	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		bound = true;
		return binder;
	}

	@Override
	public void onRebind(Intent intent) {
		bound = true;
	}

	@Override
	public boolean onUnbind(Intent intent) {
		bound = false;
		// Returning true makes the system call onRebind for later binds, which sets bound again.
		return true;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		this.startId = startId;
		// The intent can be null when the system restarts the service.
		if (intent != null) {
			try {
				// Switching on a null action throws NullPointerException, which is caught here
				// along with any other failure while handling.
				handleAction(intent);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return super.onStartCommand(intent, flags, startId);
	}

	private void handleAction(Intent intent) {
		switch (intent.getAction()) {
			case "com.wanmei.english.action.create":
				List<String> data = (List<String>) intent.getSerializableExtra("data");
				cover = intent.getStringExtra("cover");
				// playList ignores a null or empty list and keeps the current one.
				playList(data);
				bound = true;
				break;
			case "com.wanmei.english.action.on":
				isOn = intent.getBooleanExtra("KEY_IS_ON", false);
				break;
			case "com.wanmei.english.action.pause":
				player.pause();
				pauseAndUpdate();
				// Pause, resume, next and previous return at once; the notification is refreshed
				// by their own calls or by the state listener.
				return;
			case "com.wanmei.english.action.resume":
				player.resume();
				return;
			case "com.wanmei.english.action.next":
				playNext();
				return;
			case "com.wanmei.english.action.previous":
				playPrevious();
				return;
			case "com.wanmei.english.action.cancel":
				stopPlayback();
				break;
			// Both state actions only repost the notification, and only while bound.
			case "com.wanmei.english.action.state.play":
			case "com.wanmei.english.action.state.pause":
				if (bound)
					updateNotification();
				break;
			case Intent.ACTION_SCREEN_ON:
			case Intent.ACTION_SCREEN_OFF:
				break;
		}
	}

	private void playList(final List<String> data) {
		if (data != null && data.size() > 0){
			player.setPlayList(data);
		}
	}

	private boolean isPlaying() {
		return player != null && player.getState() == 1;
	}

	private void updateNotification() {
		String curWord = title;
		// The fixed id 1111 makes each call replace the same foreground notification instead of
		// adding another.
		startForeground(1111, audioFocusHelper.buildNotification(this, curWord, null, isPlaying()));
	}

	private void playNext() {
		player.next();
		updateNotification();
	}

	private void playPrevious() {
		player.previous();
		updateNotification();
	}

	final void pausePlayback() {
		player.pause();
	}

	final void pauseAndUpdate() {
		player.pause();
		updateNotification();
	}

	final void resumePlayback() {
		player.resume();
	}

	/**
	 * Pauses and stops the player, leaves the foreground and stops the service while it is bound.
	 */
	private void stopPlayback() {
		player.pause();
		player.stop();
		updateNotification();
		stopForeground(true);
		if (bound) {
			// The service stops only while bound, and bound is then cleared so a second stop does
			// not repeat it.
			stopSelf(startId);
			bound = false;
		}
	}

	@Override
	public void onPlayerStateChanged(int state, String curText, Word nextWord) {
		updateNotification();
	}

	@Override
	public void accept(Object o) {
		handleAction((Intent) o);
	}

	/**
	 * Gives bound clients direct access to the service's player, and lets them set the title shown
	 * on the next notification rebuild.
	 */
	public final class PlayerBinder extends Binder {

		private CommonPlayerService service;

		public PlayerBinder() {
			service = CommonPlayerService.this;
		}

		public final PlayerController<String> getPlayer() {
			return service.player;
		}

		public final void addListener(PlayerListener2 playerListener) {
			service.player.addListener(playerListener);
		}

		public final void addStateListener(PlayerStateListener stateListener) {
			service.player.addStateListener(stateListener);
		}

		public final void setTitle(String title) {
			service.title = title;
		}

		public final void removeListener(PlayerListener2 playerListener) {
			service.player.removeListener(playerListener);
		}

		public final void removeStateListener(PlayerStateListener stateListener) {
			service.player.removeStateListener(stateListener);
		}
	}


}
