/*
 * Opens RecommendActivity with a recording operation bridge and presses back. The cancel must
 * reach the bridge at once, while the page finishes only after its exit animation, so the test
 * polls: it sleeps briefly and idles the main looper up to 20 times until the page is finishing.
 */
package com.zenritec.library.accountsdk.ui.recommand;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.zenritec.library.accountsdk.AccountHelp;
import com.zenritec.library.accountsdk.ainterface.IHSelectRecommendCallback;
import com.zenritec.library.accountsdk.bean.operation.RecommandBean;
import com.zenritec.library.accountsdk.modular.operation.OperationBridgeCall;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowMediaPlayer;

/** Leaving the recommend page tells the host it was cancelled and closes it after its exit animation. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RecommendActivityTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void backTellsHostAndCloses() throws InterruptedException {
        AccountHelp.getInstance().mContext = app;
        // Gives every media source empty media info, so a MediaPlayer the page may prepare under
        // Robolectric has info for its source.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo());
        List<String> seen = new ArrayList<>();
        OperationBridgeCall.getInstance().setOperationBridge(new IHSelectRecommendCallback() {
            @Override
            public void manualCancel() {
                seen.add("cancel");
            }

            @Override
            public void gotoDownload(RecommandBean.En en, boolean isGoto) {
            }
        });
        RecommendActivity page = Robolectric.buildActivity(RecommendActivity.class).setup().get();

        page.onBackPressed();
        // The cancel is recorded synchronously by the back press, before any looper work.
        assertEquals(List.of("cancel"), seen);
        // Up to 20 rounds of 50 ms, about one second in all: the sleep lets real time pass for the
        // animation and idling runs what it posted.
        for (int i = 0; i < 20 && !page.isFinishing(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Fails if the page has not finished within that second.
        assertTrue(page.isFinishing());
    }
}
