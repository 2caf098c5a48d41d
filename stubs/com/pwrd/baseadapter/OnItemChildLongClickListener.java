// Stand-in for BGABaseAdapter (bingoogolapple, in the renamed copy com.pwrd.baseadapter; not served by the registry): only what this app calls.
package com.pwrd.baseadapter;

import android.view.View;
import android.view.ViewGroup;

public interface OnItemChildLongClickListener {
    boolean onItemChildLongClick(ViewGroup parent, View childView, int position);
}
