/*
 * Contract for a list view backed by a BGARecyclerViewAdapter: callers switch its loading state on
 * and off, ask it to refresh and read its item count, and the nested factory builds one from an
 * activity, a RecyclerView and book info.
 */
package app.dalvirix;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.zenritec.recite.base.BaseActivity;
import com.zenritec.recite.ui.learn.bean.WordBookInfo;
import com.pwrd.baseadapter.BGARecyclerViewAdapter;

public interface LearnListView<T> {

    void showLoading();

    void hideLoading();

    BGARecyclerViewAdapter getAdapter();

    void refresh();




    int getItemCount();

    class LearnListViewFactory {
        public static LearnListView create(BaseActivity context, @NonNull RecyclerView mRecyclerView,@NonNull WordBookInfo bean) {
            return null;
        }
    }

}
