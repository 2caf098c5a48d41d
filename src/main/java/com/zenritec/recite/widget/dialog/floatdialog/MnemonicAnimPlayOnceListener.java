/*
 * Fresco controller listener that plays the mnemonic animation once, then swaps the animated view
 * for the static, clickable icon. Only onFinalImageSet acts. The other callbacks ignore their
 * events, so after a failure the animated view simply stays.
 */
package com.zenritec.recite.widget.dialog.floatdialog;

import android.graphics.drawable.Animatable;
import android.view.View;

import b.i.g.a.a.a_2;

import com.facebook.drawee.controller.ControllerListener;
import com.facebook.imagepipeline.image.ImageInfo;

public class MnemonicAnimPlayOnceListener implements ControllerListener<ImageInfo> {
    public final FloatView floatView;

    @Override public void onSubmit(String str, Object obj) {
    }

    @Override public void onFinalImageSet(String str, ImageInfo imageInfo, Animatable animatable) {
        // A null animatable means a non-animated image; nothing is started and no swap happens.
        if (animatable != null) {
            animatable.start();
            // The cast requires the animatable to be an a_2. The duration read from it is also
            // saved on the FloatView.
            floatView.animDuration = ((a_2) animatable).getDuration();
            // after one play of the animation, swap to the static image
            floatView.mIvMnemonic.postDelayed(new Runnable() {
                @Override public void run() {
                    animatable.stop();
                    floatView.mIvMnemonic.setVisibility(View.GONE);
                    floatView.mIvMnemonicStatic.setVisibility(View.VISIBLE);
                }
            }, (long) floatView.animDuration);
        }
    }

    @Override public void onIntermediateImageSet(String str, ImageInfo imageInfo) {
    }

    @Override public void onIntermediateImageFailed(String str, Throwable th) {
    }

    @Override public void onFailure(String str, Throwable th) {
    }

    @Override public void onRelease(String str) {
    }

    public MnemonicAnimPlayOnceListener(FloatView floatView) {
        this.floatView = floatView;
    }
}
