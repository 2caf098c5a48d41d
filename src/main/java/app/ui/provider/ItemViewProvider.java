package app.ui.provider;

import android.view.View;

/**
 * Supplies both a label and a View for each item position.
 */
public interface ItemViewProvider extends LabelProvider {

    /**
     *
     * @param position item position to create.
     * @return View for the position.
     */
    View getItemView(int position);
}
