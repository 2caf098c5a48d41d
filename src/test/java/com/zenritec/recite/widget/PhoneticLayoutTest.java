/*
 * Checks that PhoneticLayout.stopPhonetic stops the shared focus TTSAudioPlayer. HostAudio is
 * installed, a raw sound is started on the player returned by getFocusPlayer and confirmed active,
 * then the layout's stop is called and the same player must be inactive.
 */
package com.zenritec.recite.widget;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.HostAudio;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.ui.listen.player.TTSAudioPlayer;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class PhoneticLayoutTest {

    /** Stopping the pronunciation ends the sound the focus player is playing. */
    @Test
    public void stopPhoneticStopsThePlayingSound() {
        HostAudio.install();
        PhoneticLayout layout = new PhoneticLayout(RuntimeEnvironment.getApplication());
        TTSAudioPlayer player = TTSAudioPlayer.getFocusPlayer();
        player.playRawResource(R.raw.answer_right);
        // Runs the main-looper work posted when playback starts, so isActive reflects it.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(player.isActive());

        // The layout never played the sound itself; its stop reaches the player through the shared
        // focus player.
        layout.stopPhonetic();

        assertFalse(player.isActive());
    }
}
