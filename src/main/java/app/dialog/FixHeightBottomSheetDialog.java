/*
 * A material bottom sheet dialog that opens expanded at a height the caller gives. The
 * three-argument constructor stores fixHeight, and onCreate passes it to expandSheet after the
 * superclass setup has run; expandSheet then sets the peek height and expands the sheet. With the
 * other constructors fixHeight stays 0, so the sheet keeps its default height.
 */
package app.dialog;

import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

/**
 * Describe: BottomSheetDialog
 *
 */
public class FixHeightBottomSheetDialog extends BottomSheetDialog {
    public int fixHeight;

    public FixHeightBottomSheetDialog(@NonNull Context context, int theme,int fixHeight) {
        super(context, theme);
        this.fixHeight = fixHeight;
    }

    /**
     * 设置成外界传进来的高度的BottomSheetDialog
     */
    public final void expandSheet(int showHeight) {
        // A height of zero or less leaves the behavior as it is.
        if (showHeight <= 0) {
            return;
        }
        BottomSheetBehavior<FrameLayout> bottomSheetBehavior = getBehavior();
        bottomSheetBehavior.setPeekHeight(showHeight);
        // 3 is BottomSheetBehavior.STATE_EXPANDED.
        bottomSheetBehavior.setState(3);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        expandSheet(fixHeight);
    }

    public FixHeightBottomSheetDialog(@NonNull Context context) {
        super(context, 0);
    }

    public FixHeightBottomSheetDialog(@NonNull Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
