package decoration;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Decoration the article lists (reading home, subject, read history) hand to ArticleListAdapter.
 * No file shows what it draws or which offsets it gives (the adapter pads its rows itself), so it
 * adds nothing to the rows.
 */
public class ArticleItemDecoration extends RecyclerView.ItemDecoration {
}
