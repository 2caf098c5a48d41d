// Stand-in for Android-PickerView 2.x (bigkoo; not served by the registry): its BasePickerView, only what this app calls.
package picker;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

/**
 * Stands in for Android-PickerView's BasePickerView (old 2.x API; the library is not served):
 * a dimmed layer over the activity's content with a bottom container the subclass inflates into.
 * show() adds the layer, dismiss() removes it, a tap on the dimmed area dismisses when cancelable.
 */
public class BasePickerView {

    protected final Context context;
    protected final ViewGroup contentContainer;
    private final FrameLayout rootView;
    private boolean cancelable = true;

    public BasePickerView(Context context) {
        this.context = context;
        rootView = new FrameLayout(context);
        rootView.setBackgroundColor(0x60000000);
        rootView.setClickable(true);
        rootView.setOnClickListener(v -> {
            if (cancelable) {
                dismiss();
            }
        });
        contentContainer = new FrameLayout(context);
        contentContainer.setClickable(true);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM);
        rootView.addView(contentContainer, params);
    }

    public View findView(int id) {
        return contentContainer.findViewById(id);
    }

    /**
     * Whether a tap on the dimmed area dismisses (true until set).
     */
    public void setCancelable(boolean cancelable) {
        this.cancelable = cancelable;
    }

    public boolean isShowing() {
        return rootView.getParent() != null;
    }

    public void show() {
        if (isShowing() || !(context instanceof Activity)) {
            return;
        }
        ViewGroup decorView = ((Activity) context).findViewById(android.R.id.content);
        decorView.addView(rootView, new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
    }

    public void dismiss() {
        if (isShowing()) {
            ((ViewGroup) rootView.getParent()).removeView(rootView);
        }
    }
}
