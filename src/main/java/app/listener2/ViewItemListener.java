/*
 * Callback for a clicked view, passed along with its GuideController.
 */
package app.listener2;

import android.view.View;

import app.guide.GuideController;

public interface ViewItemListener {
    void onItemClick(View view, GuideController controller);
}
