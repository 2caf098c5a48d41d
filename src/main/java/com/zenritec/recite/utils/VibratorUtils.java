/*
 * Gives a 100 ms haptic pulse through the application's system vibrator service. On API 26 and
 * later it uses a one-shot VibrationEffect at amplitude 20 (on a 1–255 scale); on older releases
 * it uses the duration-only call, which has no amplitude.
 */
package com.zenritec.recite.utils;

import android.content.Context;
import android.os.Build;
import android.os.VibrationEffect;
import android.os.Vibrator;

import com.zenritec.recite.LearnApp;

public class VibratorUtils {
    public static void vibrate() {
        Vibrator vibrator = (Vibrator) LearnApp.getInstance().getSystemService(
                Context.VIBRATOR_SERVICE
        );
        if (Build.VERSION.SDK_INT >= 26) {
            vibrator.vibrate(VibrationEffect.createOneShot(100, 20));
        } else {
            vibrator.vibrate(100);
        }
    }
}
