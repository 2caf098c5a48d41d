/*
 * Abstract RelativeLayout that meets PlayerControls by storing the PlayerController given to
 * setCallback in a public field, so subclasses send player commands through it; the constructors
 * only pass through.
 */
package app.video.view;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

import app.player.PlayerController;
import player3.PlayerControls;

public abstract class CallbackLayout extends RelativeLayout implements PlayerControls<PlayerController> {

    /**
     * Null until setCallback is called.
     */
    public PlayerController callback;

    @Override
    public void setCallback(PlayerController callback) {
        this.callback = callback;
    }

    public CallbackLayout(Context context) {
        super(context);
    }

    public CallbackLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CallbackLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
