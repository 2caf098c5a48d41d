/*
 * Wraps a Toast around a custom inflated layout. Each constructor inflates a layout from the
 * application context, gets the Toast from ToastHelper.showView and sets its gravity; the setters
 * then fill text and icon on that same view and return this for chaining, and show() or cancel()
 * act on the stored Toast. The text and icon setters look up R.id.content and R.id.img_toast,
 * while the two-line constructor fills R.id.content1 and R.id.content2 itself.
 */
package ui.toast;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.zenritec.recite.R;
import com.zenritec.recite.utils.ToastHelper;

public class CustomToast {

    public Context context;
    public LayoutInflater inflater;
    public View view;
    public Toast toast;

    public CustomToast(Context context) {
        // Storing the application context instead of the caller's keeps the toast from holding on
        // to an Activity.
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
        view = inflater.inflate(R.layout.toast_with_icon, null);
        // Without gravity arguments the toast is centred with no offset.
        toast = ToastHelper.showView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public CustomToast(Context context, int layoutResId) {
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
        view = inflater.inflate(layoutResId, null);
        toast = ToastHelper.showView(view);
        toast.setGravity(Gravity.CENTER, 0, 0);
    }

    public CustomToast(Context context, int gravity, int totalOffsetY) {
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
        view = inflater.inflate(R.layout.toast_with_icon, null);
        toast = ToastHelper.showView(view);
        toast.setGravity(gravity, 0, totalOffsetY);
    }


    /**
     * smallRadius picks the small-corner icon layout; otherwise this matches the three-argument
     * constructor.
     */
    public CustomToast(Context context, int gravity, int totalOffsetY, boolean smallRadius) {
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
        int resId;
        if (smallRadius) {
            resId = R.layout.toast_with_icon_small_corner;
        } else {
            resId = R.layout.toast_with_icon;
        }
        view = inflater.inflate(resId, null);
        toast = ToastHelper.showView(view);
        toast.setGravity(gravity, 0, totalOffsetY);
    }

    /**
     * Both lines are set once here; the title and icon setters below look up R.id.content and
     * R.id.img_toast rather than content1 and content2.
     */
    public CustomToast(Context context, int gravity, int totalOffsetY, String text, String suffix) {
        this.context = context.getApplicationContext();
        inflater = LayoutInflater.from(this.context);
        view = inflater.inflate(R.layout.toast_two_lines, null);
        TextView textView = view.findViewById(R.id.content1);
        TextView suffixTextView = view.findViewById(R.id.content2);
        textView.setText(text);
        suffixTextView.setText(suffix);
        toast = ToastHelper.showView(view);
        toast.setGravity(gravity, 0, totalOffsetY);
    }

    public void cancel() {
        if (toast != null) {
            toast.cancel();
        }
    }

    /**
     * Passes -1 as the icon id, so the icon is always hidden.
     */
    public CustomToast setTitleRes(int textResId) {
        return setTitleResAndIcon(textResId, -1);
    }

    public CustomToast setTitleResAndIcon(int textResId, int iconRes) {
        if (view == null) return this;

        // A text id of 0 or below leaves the current text unchanged, and the icon is shown only
        // for an id above 0 and hidden otherwise.
        if (textResId > 0) {
            TextView title = view.findViewById(R.id.content);
            title.setText(textResId);
        }

        ImageView imageView = view.findViewById(R.id.img_toast);
        if (iconRes > 0) {
            imageView.setImageResource(iconRes);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * A null or empty msg keeps the existing text, but the icon is hidden either way.
     */
    public CustomToast setTitleOnly(String msg) {
        if (view == null) {
            return this;
        }
        if (msg != null && msg.length() > 0) {
            TextView title = view.findViewById(R.id.content);
            title.setText(msg);
        }

        ImageView img = view.findViewById(R.id.img_toast);
        img.setVisibility(View.GONE);

        return this;
    }

    public CustomToast setTitleAndIcon(String msg, int iconRes) {
        if (view == null) return this;

        if (!TextUtils.isEmpty(msg)) {
            TextView title = view.findViewById(R.id.content);
            title.setText(msg);
        }

        ImageView imageView = view.findViewById(R.id.img_toast);
        if (iconRes > 0) {
            imageView.setImageResource(iconRes);
            imageView.setVisibility(View.VISIBLE);
        } else {
            imageView.setVisibility(View.GONE);
        }

        return this;
    }

    /**
     * Changes only the text; the icon image and visibility stay as an earlier setter left them.
     */
    public CustomToast setTitleKeepIcon(String msg) {
        if (view == null) return this;

        if (msg != null && msg.length() > 0) {
            TextView title = view.findViewById(R.id.content);
            title.setText(msg);
        }
        return this;
    }

    public void show() {
        if (toast != null) {
            toast.show();
        }
    }
}
