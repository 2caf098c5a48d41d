/*
 * Runs word playback in a bound Android service: a ListenPlayer created in onCreate plays the
 * words, and a foreground notification from PlayerNotifier is reposted whenever the current word
 * or play state may have changed. The player is controlled three ways: through the PlayerBinder
 * returned by onBind, through accept, which switches on intent actions, and through the audio
 * focus listener. The service passes itself to PlayerReceiver.register. All three paths share the
 * flags bound, screenOn and focusLost and the cover bitmap.
 */
package com.zenritec.recite.ui.listen.service;

import android.app.Service;
import android.content.Intent;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.os.Binder;
import android.os.IBinder;
import android.webkit.URLUtil;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.SimpleTarget;
import com.zenritec.recite.LearnApp;
import com.zenritec.recite.ui.listen.LockScreenActivity;
import com.zenritec.recite.ui.listen.player.ListenPlayer;
import com.zenritec.recite.ui.listen.player.PlayerSettings;

import app.player2.PlayerNotifier;
import app.player2.PlayerReceiver;
import app.player3.ErrorListener;
import app.player3.PlayListener;
import app.player3.TickListener;
import question.Word;

import audioplayer.Player;

import java.util.Collections;
import java.util.List;

import io.reactivex.functions.Consumer;

public class PlayerService extends Service implements Consumer<Intent>, PlayListener {
	/**
	 * Created once in the constructor, so every bind hands clients the same binder instance.
	 */
	public PlayerBinder binder2;
	public ListenPlayer player;
	/**
	 * Set only from the boolean extra of the screen state action; while it is true, a screen-off
	 * event does not open the lock screen activity.
	 */
	public boolean screenOn;
	/**
	 * Records that a focus loss stopped active playback, so a later focus gain resumes only
	 * playback the service itself interrupted.
	 */
	public boolean focusLost;
	/**
	 * Gates notification refreshes on state broadcasts and resume on focus gain, and is what the
	 * binder reports from isActive.
	 */
	public boolean bound;
	public PlayerNotifier notificationHelper;
	public PlayerReceiver serviceBinding;
	/**
	 * Cover art from setSource, passed into every notification build; null until a network image
	 * has loaded.
	 */
	public Bitmap cover;
	
	public PlayerService() {
		binder2 = new PlayerBinder();
	}
	
	@Override
	public void accept(Intent intent) throws Exception {
		String action = intent.getAction();
		switch (action) {
			case "com.wanmei.english.action.create":
				// Unchecked cast of the serialized extra; setPlaylist ignores a null or empty
				// list, yet bound is still set.
				List<Word> data = (List<Word>) intent.getSerializableExtra("data");
				setPlaylist(data);
				bound = true;
				break;
				
			case "com.wanmei.english.action.cancel":
				stopPlayback();
				break;

			case "com.wanmei.english.action.state.play":
			case "com.wanmei.english.action.state.pause":
				// Only while bound, so play and pause broadcasts after onUnbind do not call
				// startForeground again.
				if (bound) {
					updateNotification();
				}
				break;

			case "com.wanmei.english.action.resume":
				resumePlayer();
				break;
			case "com.wanmei.english.action.pause":
				// The pause action both pauses and stops, and stopPlayer then reposts the
				// notification in its new state.
				pausePlayer();
				stopPlayer();
				break;
			case "com.wanmei.english.action.previous":
				playPrevious();
				break;
				
			case "com.wanmei.english.action.next":
				playNext();
				break;
			case Intent.ACTION_SCREEN_OFF:
				// Opens the lock screen only while playing and when the last screen state extra
				// was not true; the word type extra is added only when stats exist.
				if (isPlaying() && (!screenOn)) {
					Intent it = new Intent(PlayerService.this, LockScreenActivity.class);
					it.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
					it.putExtra("listen.word.data", player.getCurrentItem());
					if(player.getStats()!=null) {
						it.putExtra("listen.word.type", player.getStats().getType());
					}
					it.putExtra("listen.word.play.state", isPlaying());
					startActivity(it);
				}
				break;
			case "com.wanmei.english.action.on":
				screenOn = intent.getBooleanExtra("KEY_IS_ON", false);
				break;
		}
		
	}
	
	/**
	 * Order matters: stopPlayer reposts the notification through startForeground, so
	 * stopForeground(true) must come after it or the notification would stay.
	 */
	public void stopPlayback() {
		pausePlayer();
		stopPlayer();
		stopForegroundService();
		if (bound) {
			bound = false;
		}
	}
	
	public void playNext() {
		player.playNext();
		updateNotification();
	}
	
	public void playPrevious() {
		player.playPrevious();
		updateNotification();
	}
	
	@Nullable
	@Override
	public IBinder onBind(Intent intent) {
		bound = true;
		return binder2;
	}
	
	@Override
	public void onCreate() {
		super.onCreate();
		bound = true;
		player = new ListenPlayer();
		player.addPlayListener(this);
		serviceBinding = PlayerReceiver.register(this, this);
		notificationHelper = new PlayerNotifier(this);
		// A transient or permanent loss stops playback only while the state is 1. A gain resumes
		// only after such a stop, while bound and when the player is not ready. Other focus
		// events, such as a loss that allows ducking, change nothing.
		player.setAudioFocusListener(new AudioManager.OnAudioFocusChangeListener() {
			@Override
			public void onAudioFocusChange(int eventType) {
				if (eventType == AudioManager.AUDIOFOCUS_LOSS_TRANSIENT) {
					if (player.getState() == 1) {

						pausePlayer();
						stopPlayer();
						focusLost = true;
					}
				} else {
					if (eventType == AudioManager.AUDIOFOCUS_GAIN) {
						if (!focusLost) {
							return;
						}
						if (bound && !player.isReady()) {
							resumePlayer();
						}
						// Cleared even when the resume is skipped, so a later gain does nothing
						// until focus is lost again during playback.
						focusLost = false;
					} else {
						if (eventType == AudioManager.AUDIOFOCUS_LOSS) {
							if (player.getState() == 1) {
								pausePlayer();
								stopPlayer();
								focusLost = true;
							}
						}
					}
				}
			}
		});
	}
	
	@Override
	public boolean onUnbind(Intent intent) {
		// The flag is cleared first so state broadcasts during teardown no longer touch the
		// notification. The player and receiver stay for onRebind and are released in onDestroy.
		bound = false;
		stopPlayback();
		// Returning true makes Android call onRebind rather than onBind when a client binds again,
		// and onRebind restores the flag.
		return true;
	}
	
	@Override
	public void onRebind(Intent intent) {
		bound = true;
	}
	
	@Override
	public void onDestroy() {
		// Listeners are detached before release.
		player.setAudioFocusListener(null);
		player.removePlayListener(this);
		player.release();
		PlayerReceiver.unregister(this, serviceBinding);
		super.onDestroy();
	}
	
	public final void setPlaylist(List<Word> words) {
		if (words != null && words.size() > 0) {
			player.setData(words);
		}
	}
	
	/**
	 * Stopping also calls startForeground through updateNotification, so the service stays in the
	 * foreground until stopForegroundService runs.
	 */
	public void stopPlayer() {
		player.stop();
		updateNotification();
	}
	
	public void pausePlayer() {
		player.pause();
	}
	
	public void resumePlayer() {
		player.play();
	}
	
	@Override
	public void onPlay(int data, String tag, Word item, int index) {
		updateNotification();
	}
	
	/**
	 * Forwards each call to the outer service or to its player, so binder calls and intent actions
	 * share one player and one set of flags.
	 */
	public class PlayerBinder extends Binder implements Player<Word> {
		
		@Override
		public void play() {
			resumePlayer();
		}
		
		@Override
		public void next() {
			playNext();
		}
		
		@Override
		public void stop() {
			stopPlayer();
		}
		
		@Override
		public void previous() {
			playPrevious();
		}
		
		@Override
		public void pause() {
			pausePlayer();
		}
		
		/**
		 * Returns a read-only view of the player's list, or an empty read-only list when there is
		 * no player or no data.
		 */
		public List<Word> getPlaylist() {
			if (player != null && player.getData() != null && !player.getData().isEmpty()) {
				return Collections.unmodifiableList(player.getData());
			}
			return Collections.unmodifiableList(Collections.<Word> emptyList());
		}
		
		public int getPosition() {
			return player != null ? player.getIndex() : 0;
		}
		
		@Override
		public PlayerSettings getSettings2() {
			return player.getSettings();
		}
		
		public boolean isPlaying() {
			return PlayerService.this.isPlaying();
		}
		
		@Override
		public void setSource(String url) {
			// Only http and https URLs are loaded; anything else leaves cover unchanged. Glide
			// fetches a 180 by 240 bitmap asynchronously, then stores it and reposts the
			// notification.
			if (URLUtil.isNetworkUrl(url)) {
				Glide.with(LearnApp.getContext()).load(url)
						.asBitmap().into(new SimpleTarget<Bitmap>(180, 240) {
					@Override
					public void onResourceReady(Bitmap arg0, GlideAnimation<? super Bitmap> arg1) {
						cover = arg0;
						updateNotification();
					}
				});
				
			}
		}
		
		@Override
		public void enqueue(Word word) {
			player.addItem(word);
		}
		
		@Override
		public void selectIndex(int index) {
			player.onSeek(index);
		}
		
		@Override
		public void setRepeatMode(int mode) {
			player.jumpTo(mode);
		}
		
		@Override
		public void setPlaylist(List<Word> songs) {
			PlayerService.this.setPlaylist(songs);
		}
		
		public Word getCurrentWord() {
			if (player != null) {
				return player.getCurrentItem();
			}
			return null;
		}
		
		@Override
		public boolean isActive() {
			return bound;
		}
		
		public void addStateListener(TickListener listener) {
			player.addTickListener(listener);
		}
		
		public void addProgressListener(ErrorListener listener) {
			player.addErrorListener(listener);
		}
		
		public void removePlayListener(PlayListener listener) {
			player.removePlayListener(listener);
		}
		
		public void removeStateListener(TickListener listener) {
			player.removeTickListener(listener);
		}
		
		public void removeProgressListener(ErrorListener listener) {
			player.removeErrorListener(listener);
		}
		
		public void addPlayListener(PlayListener listener) {
			player.addPlayListener(listener);
		}
	}
	
	/**
	 * Posts under the fixed id 1111 each time, replacing the previous notification; with no
	 * current word the text is empty.
	 */
	public final void updateNotification() {
		String word = "";
		Word item = player.getCurrentItem();
		if (item != null) {
			word = item.getWord();
		}
		startForeground(1111, notificationHelper.buildListenNotification(this, word, cover, isPlaying()));
	}
	
	/**
	 * 调用此方法来停止前台播放服务
	 */
	public final void stopForegroundService() {
		stopForeground(true);
	}
	
	public boolean isPlaying() {
		return player != null && player.getState() == 1;
	}
}
