/*
 * Starts CommonPlayerService with its create action and binds to it. It gives the binder a title
 * and a two-item playlist and starts playback. It then clicks the play button inside the service's
 * last foreground notification twice, checking that the playing state turns off and then on again.
 * The notification's remote views are applied into a real view tree, so the button is clicked as
 * laid out in the notification and not by calling the binder.
 */
package com.zenritec.recite.ui.listen.service;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.FrameLayout;

import java.util.ArrayList;
import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;

import app.player2.PlayerReceiver;

/**
 * The reading player service as an article page starts it: bound, given the article's audio and played, its
 * notification's play button pauses it and, tapped again, plays it on.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class CommonPlayerServiceTest {

    @Test
    public void theNotificationPausesAndPlays() {
        // The no-op handler keeps RxJava errors that have no subscriber from failing the test.
        RxJavaPlugins.setErrorHandler(e -> { });
        // the host's media player decodes nothing: every source is a three-second clip
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(3000, 0));
        // The cast selects the Serializable overload of putExtra for the null value, so the create
        // intent carries the data key without a list; the playlist is set through the binder
        // instead.
        Intent create = new Intent(RuntimeEnvironment.getApplication(), CommonPlayerService.class)
                .setAction(PlayerReceiver.ACTION_CREATE).putExtra("data", (ArrayList<String>) null);
        // startCommand(0, 1) delivers the create intent with flags 0 and start id 1 after onCreate
        // has run.
        ServiceController<CommonPlayerService> controller = Robolectric.buildService(CommonPlayerService.class, create)
                .create().startCommand(0, 1);
        // onBind is called directly on the service instance, and its binder is cast to LocalBinder
        // to drive playback in the same process.
        CommonPlayerService.LocalBinder player = (CommonPlayerService.LocalBinder) controller.get().onBind(create);
        player.setTitleOnly("The Fox and the Grapes");
        player.setPlaylist(Arrays.asList("http://127.0.0.1/audio/fox-1.mp3", "http://127.0.0.1/audio/fox-2.mp3"));
        player.play();
        // Idling runs the main-looper work that play() queued before isPlayingState is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isPlayingState());

        tapPlayButton(controller.get());
        assertFalse(player.isPlayingState());
        tapPlayButton(controller.get());
        assertTrue(player.isPlayingState());
        controller.destroy();
    }

    /** The play/pause button of the notification the service shows in the foreground. */
    private static void tapPlayButton(CommonPlayerService service) {
        // The notification is read again on each tap, so the button comes from whichever
        // foreground notification the service showed last.
        Notification shown = shadowOf(service).getLastForegroundNotification();
        // Applying contentView into a throwaway FrameLayout parent builds real views, so iv_pause
        // can be found and clicked.
        View views = shown.contentView.apply(RuntimeEnvironment.getApplication(), new FrameLayout(RuntimeEnvironment.getApplication()));
        views.findViewById(R.id.iv_pause).performClick();
        // Idling runs the main-looper work the click queued, so the caller's state assertion sees
        // its effect.
        shadowOf(Looper.getMainLooper()).idle();
    }
}
