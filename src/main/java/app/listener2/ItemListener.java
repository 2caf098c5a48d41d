/*
 * Callback pair that receives the GuideController on confirm or on cancel.
 */
package app.listener2;

import app.guide.GuideController;

public interface ItemListener {
    void onConfirm(GuideController controller);

    void onCancel(GuideController controller);
}
