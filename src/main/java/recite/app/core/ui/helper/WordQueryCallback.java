package recite.app.core.ui.helper;

import com.zenritec.recite.R;
import com.zenritec.recite.ui.helper.UrlHelperDetailActivity;
import com.zenritec.recite.ui.helper.WordSearchHelper;
import com.zenritec.recite.utils.SearchResultDialog;
import com.zenritec.recite.utils.ToastHelper;

import app.recite.event.PageType;
import question.Word;

/**
 * The lookup of a word tapped in the page: the result opens the word popup at the tap (area 0 =
 * above the word, 1 = below), whose word click opens the word search; no result shows a toast.
 */
public class WordQueryCallback implements WordSearchHelper.SearchWordListener {

    public final UrlHelperDetailActivity activity;
    public final int area;
    public final int positionX;
    public final int positionY;
    public final String url;

    public WordQueryCallback(UrlHelperDetailActivity activity, int area, int positionX, int positionY, String url) {
        this.activity = activity;
        this.area = area;
        this.positionX = positionX;
        this.positionY = positionY;
        this.url = url;
    }

    @Override
    public void onResult(Word wordInfo) {
        SearchResultDialog.showWordDialog(activity, PageType.PAGE_ARTICLE.code, activity.mRootView, wordInfo,
                false, activity::openWordSearch, null, area, positionX, positionY, url).show();
        activity.hiddenLoadingDialog();
    }

    @Override
    public void onNoResult() {
        ToastHelper.showResourceIn(activity, R.string.search_word_failed);
        activity.hiddenLoadingDialog();
    }

    @Override
    public void showLoading() {
        activity.showLoadingDialog();
    }

    @Override
    public void hideLoading() {
        activity.hiddenLoadingDialog();
    }
}
