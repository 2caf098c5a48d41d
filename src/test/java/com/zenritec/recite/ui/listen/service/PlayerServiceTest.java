/*
 * Takes the player service through create, start, bind, unbind and rebind, then binds it once more
 * and gives that binder a playlist of three words. A next broadcast, delivered once the main
 * looper runs, must then move the binder to the second word.
 */
package com.zenritec.recite.ui.listen.service;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.util.Arrays;

import io.reactivex.plugins.RxJavaPlugins;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

import app.player2.PlayerReceiver;
import question.Word;

/** The listening player service as a listening page starts it, then leaves it and binds it again. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class PlayerServiceTest {

    @Test
    public void theNotificationsNextStillWorksAfterARebind() {
        // The handler drops every error RxJava routes to its global handler, so such an error
        // cannot fail the test from another thread.
        RxJavaPlugins.setErrorHandler(e -> { });
        Intent create = new Intent(RuntimeEnvironment.getApplication(), PlayerService.class)
                .setAction(PlayerReceiver.ACTION_CREATE);
        // Start id 1 with no flags; the rebind is the step under test.
        ServiceController<PlayerService> controller = Robolectric.buildService(PlayerService.class, create)
                .create().startCommand(0, 1).bind().unbind().rebind();
        // onBind is called directly with the create intent; the cast holds only while the service
        // hands out a PlayerBinder.
        PlayerService.PlayerBinder player = (PlayerService.PlayerBinder) controller.get().onBind(create);
        player.setPlaylist(Arrays.asList(new Word("apple"), new Word("banana"), new Word("cherry")));

        // The next action goes to the whole application as a plain broadcast, not to the binder.
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(PlayerReceiver.ACTION_NEXT));
        // Robolectric delivers the broadcast only when the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        // Position 1 is the second word of the three.
        assertEquals(1, player.getPosition());
        controller.destroy();
    }
}
