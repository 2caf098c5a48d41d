/*
 * Inflates a layout with the inflater of the given view group's context, leaving the parent and
 * attach choice to root and attachToRoot.
 */
package app.ui.urls;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

public final class ViewInflater {

    public static View inflate2(ViewGroup viewGroup, int layoutId, ViewGroup root, boolean attachToRoot) {
        Context context = viewGroup.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);
        return inflater.inflate(layoutId, root, attachToRoot);
    }
}
