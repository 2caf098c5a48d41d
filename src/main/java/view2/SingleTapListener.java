package view2;

import android.view.View;

/**
 * Called after a single tap is confirmed, with the view the handler is attached to.
 */
public interface SingleTapListener {
    /**
     *  返回view
     * @param v
     */
    void onSingleTap(View v);
}
