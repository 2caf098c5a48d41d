package com.zenritec.recite.ui.learn.evaluate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.widget.TextView;

import java.time.Duration;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAudioRecord;

import app.wordbook.PracticeResource;

import com.zenritec.recite.PlanSteps;
import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.R;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.db.cedict.GymPracticeResourceDaoProxy;
import com.zenritec.recite.ui.tabmain.TabMainActivity;

/**
 * The practice tab's word check (单词陪练): the word read into the microphone is scored by the scoring engine and its
 * score shown; a silent take scores low and gets the code's advice to practise more.
 */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class EvaluateActivityTest extends StandInTestBase {

    @Before
    public void microphoneAndStorageAllowed() {
        // Granted up front so recording and audio storage are not held back by permissions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
    }

    @After
    public void quietMicrophone() {
        // The tone source would otherwise stay set for the next test.
        ShadowAudioRecord.clearSource();
    }

    @Test
    public void aSpokenWordShowsItsScoreAndASilentOneTheAdvice() {
        TabMainActivity tabs = PracticeSteps.planUser("13900003015", "1,6,9,3,2,4,0");
        PlanSteps.tap(tabs, "练习");
        PlanSteps.tap(tabs, "单词陪练");
        EvaluateActivity check = PracticeSteps.open(EvaluateActivity.class, PlanSteps.next());
        SignInSteps.await(() -> PracticeSteps.texts(check.getWindow().getDecorView()).contains("苹果") ? "" : null);

        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() { // a voice on the microphone
            long n;

            @Override
            public int readInShortArray(short[] audio, int offset, int size, boolean blocking) {
                // A 220 Hz sine at amplitude 8000, sampled as if at 16000 per second; n keeps
                // counting across reads so the wave runs on unbroken, e.g. sample 18 gives
                // 8000·sin(2π·220·18/16000) ≈ 8000, near a crest.
                for (int i = 0; i < size; i++) audio[offset + i] = (short) (8000 * Math.sin(2 * Math.PI * 220 * n++ / 16000.0));
                // Every requested sample is filled, so each read reports the full size.
                return size;
            }
        });
        List<String> shown = take(check, "发音很棒，继续保持");
        // The score is the text three places before the advice, in the order texts() returns the
        // screen's views.
        int score = Integer.parseInt(shown.get(shown.indexOf("发音很棒，继续保持") - 3));
        assertTrue(shown.toString(), score >= 85);

        ShadowAudioRecord.clearSource(); // the microphone hears nothing
        shown = take(check, "发音还不够准确，多听多练");
        assertEquals(shown.toString(), "0", shown.get(shown.indexOf("发音还不够准确，多听多练") - 3));
    }

    /** The word check moved on to the second word and left: the word reached is stored for the next visit. */
    @Test
    public void leavingStoresTheWordReachedForTheNextVisit() throws Exception {
        TabMainActivity tabs = PracticeSteps.planUser("13900003064", "1,6,9,3,2,4,0");
        PlanSteps.tap(tabs, "练习");
        PlanSteps.tap(tabs, "单词陪练");
        EvaluateActivity check = PracticeSteps.open(EvaluateActivity.class, PlanSteps.next());
        TextView progress = check.findViewById(R.id.tv_progress);
        // Waits for the first word before stepping on, then for "2/" so the current position below
        // is the second word's.
        SignInSteps.await(() -> progress.getText().toString().startsWith("1/") ? "" : null);
        SignInSteps.tap(check, R.id.word_next);
        SignInSteps.await(() -> progress.getText().toString().startsWith("2/") ? "" : null);
        String reached = check.getEvaluateAdapter().getItem(check.getMCurrentPosition()).getWord().getWord();
        // Destroying the screen is the leave whose stored word the rest of the test checks.
        PlanSteps.controller(check).pause().stop().destroy();

        ExecutorService db = Executors.newSingleThreadExecutor(); // the database is read off the main thread
        try {
            assertEquals(reached, SignInSteps.await(() -> {
                try {
                    // get() blocks until the read is done; its checked exceptions are rethrown
                    // unchecked below instead of being taken for a word not yet stored.
                    PracticeResource stored = db.submit(() -> GymPracticeResourceDaoProxy.readCurrentResource(32768)).get();
                    // A missing row or a different word gives null, so the await keeps polling
                    // until the stored word matches.
                    return stored != null && reached.equals(stored.getSpeakWord(check.getPage())) ? reached : null;
                } catch (Exception e) {
                    throw new IllegalStateException(e);
                }
            }));
        } finally {
            // The reader thread is shut down even when the await fails.
            db.shutdown();
        }
    }

    /** One take: recording started, two seconds spoken, stopped; the screen's texts once it shows the advice. */
    private static List<String> take(EvaluateActivity check, String advice) {
        // The first tap starts recording; the button text turning to "点击结束" marks that it has.
        SignInSteps.tap(check, R.id.read_container);
        SignInSteps.await(() -> "点击结束".contentEquals(((TextView) check.findViewById(R.id.tv_evaluate)).getText()) ? "" : null);
        // 40 × 50 ms gives about two seconds of real time for the recorder, with the looper
        // advanced 50 ms each time so posted UI work keeps up.
        for (int i = 0; i < 40; i++) { // the recording runs in real time
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                throw new IllegalStateException(e);
            }
            PracticeSteps.idle(Duration.ofMillis(50));
        }
        // The second tap stops it; the result is the screen's texts once the expected advice
        // appears.
        SignInSteps.tap(check, R.id.read_container);
        return SignInSteps.await(() -> {
            List<String> shown = PracticeSteps.texts(check.getWindow().getDecorView());
            return shown.contains(advice) ? shown : null;
        });
    }
}
