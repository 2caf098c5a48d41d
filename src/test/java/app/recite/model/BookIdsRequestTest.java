package app.recite.model;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.zenritec.recite.ShadowNativeSearch;

/** The request parameters that carry a list of word book ids to the server. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class BookIdsRequestTest {

    /** The ids go out in the request body. */
    @Test
    public void theBookIdsGoOutInTheBody() {
        BookIdsRequest request = new BookIdsRequest(new ArrayList<>(Arrays.asList("b1", "b2")));
        assertEquals("{\"bookIds\":[\"b1\",\"b2\"]}", request.build().get("req"));
    }
}
