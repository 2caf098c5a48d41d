package ih;

import static org.junit.Assert.assertEquals;

import android.view.View.MeasureSpec;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

/** The switch flow layout placed on a screen before its items arrive. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class SwitchFlowLayoutTest {

    /** Measured before setItems, it takes the width and no height. */
    @Test
    public void measuredBeforeItsItemsItTakesNoHeight() {
        SwitchFlowLayout layout = new SwitchFlowLayout(RuntimeEnvironment.getApplication());
        layout.measure(MeasureSpec.makeMeasureSpec(300, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        assertEquals(300, layout.getMeasuredWidth());
        assertEquals(0, layout.getMeasuredHeight());
    }
}
