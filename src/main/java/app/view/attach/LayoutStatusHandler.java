/*
 * Base for handlers bound to a ViewGroup with a fixed content height; attachView is final and
 * always forwards to placeView with heightPx, so subclasses get the height only through that
 * argument.
 */
package app.view.attach;

import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import status.ViewStatusHandler;

public abstract class LayoutStatusHandler<VIEW extends ViewGroup> extends ViewStatusHandler<VIEW> {
    public final int heightPx;

    public LayoutStatusHandler(@NonNull VIEW layout, int heightPx) {
        super(layout);
        this.heightPx = heightPx;
    }

    /**
     * 入场状态
     * */
    public abstract void placeView(@NonNull View contentView, @NonNull VIEW layout, int centerInTopPx);

    @Override
    public final void attachView(@NonNull View contentView, @NonNull VIEW viewGroup) {
        placeView(contentView, viewGroup, heightPx);
    }

}
