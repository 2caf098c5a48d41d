package app.recite.model;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.torlalin.enviornment.utils.GsonUtils;
import com.zenritec.recite.ShadowNativeSearch;

/** The word-adding limits as the server's answer to an uploaded word list is read. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = ShadowNativeSearch.class, instrumentedPackages = "com.zenritec.recite.nativesearch")
public class WordListLimitInfoTest {

    /** An answer without valid_filter_word_size filtered no word. */
    @Test
    public void anAnswerWithoutTheFilteredSizeFilteredNone() {
        WordListLimitInfo info = GsonUtils.parseObject(WordListLimitInfo.class, "{\"allowed_word_count\":300,\"words\":[]}");
        assertEquals(0, info.getFilterListSize());
    }
}
