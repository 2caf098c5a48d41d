/*
 * Checks that the word selection screen's view model delivers a resource list for a newly
 * signed-in user with no plan, with the screen opened as the practice tab would open it, learn
 * flow in the intent.
 */
package com.zenritec.recite.ui.learn.detail.viewmodel;

import static org.junit.Assert.assertNotNull;

import android.content.Intent;

import androidx.lifecycle.ViewModelProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.PracticeSteps;
import com.zenritec.recite.ShadowNativeSearch;
import com.zenritec.recite.SignInSteps;
import com.zenritec.recite.StandInTestBase;
import com.zenritec.recite.StandInTestRunner;
import com.zenritec.recite.ui.learn.detail.review.GymWordSelectActivity;

/** The word selection screen's resources, as the practice tab opens it. */
@RunWith(StandInTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class GymWordSelectViewModelTest extends StandInTestBase {

    /** A new user has no plan, so no resource is current: the resource list still comes. */
    @Test
    public void withNoCurrentResourceTheListStillComes() {
        SignInSteps.signIn("13900004201");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GymWordSelectActivity.class);
        // The word check test reads its stored resource under this same flow, 32768.
        intent.putExtra("learnFlow", 32768);
        GymWordSelectActivity screen = PracticeSteps.open(GymWordSelectActivity.class, intent);
        // A provider on the screen's own store hands back the model already kept there for this
        // class, so the test watches the list the screen itself loads.
        GymWordSelectViewModel model = new ViewModelProvider(screen).get(GymWordSelectViewModel.class);
        // Any non-null value passes, an empty list too.
        assertNotNull(SignInSteps.await(() -> model.getResourceList().getValue()));
    }
}
