/*
 * Spaces the items of a RecyclerView, giving the first and last item a wider edge gap than the gap
 * between items. It does this by writing the margins into each child's layout params rather than
 * into outRect.
 */
package com.zenritec.recite.ui.learn.detail.widget;

import android.content.res.Resources;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GalleryItemDecoration extends RecyclerView.ItemDecoration {

  // Item间距：dp
  public int itemSpacing = 5;
  // 边缘间距：dp
  public int edgeSpacing = 15;

  @Override
  public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
    int position = parent.getChildAdapterPosition(view);
    int itemCount = parent.getAdapter().getItemCount();

    // With one item, position 0 is also itemCount - 1, so that item gets the edge spacing on both
    // sides. Each child also gets a fixed 60 px bottom margin.
    int left = (position == 0) ? dpToPx(edgeSpacing) : dpToPx(itemSpacing);
    int right = (position == itemCount - 1) ? dpToPx(edgeSpacing) : dpToPx(itemSpacing);

    RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
    lp.setMargins(left, 0, right, 60);
    view.setLayoutParams(lp);
    super.getItemOffsets(outRect, view, parent, state);
  }

  public final int dpToPx(int dp) {
    // Adds 0.5 before the int cast so the result is rounded. At density 2.75, for example, 5 dp
    // gives 13.75 + 0.5 = 14.25, which becomes 14 px.
    return (int) (dp * Resources.getSystem().getDisplayMetrics().density + 0.5f);
  }
}
