package com.zenritec.recite;

import static org.robolectric.util.reflector.Reflector.reflector;

import android.app.QueuedWork;
import android.os.Looper;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * A preferences editor's apply(), set for every test (robolectric.properties) in place of Robolectric's own, which waits
 * for every pending disk write (QueuedWork.waitToFinish) after each apply on any thread. A background thread can then
 * wait for a write whose run waits on the looper clock that the main thread moves; when that thread holds a lock the
 * main thread waits for (TraceManager.getOrCreateTrace stores the next trace id while holding its own), the clock never
 * moves and the run stalls (seen: CourseMainFragmentTest, OkHttp's callers on the trace lock). Here apply
 * waits so on the main thread only, as the device's main thread waits when an activity stops; a background thread's
 * apply returns once the change is in memory, as on a device.
 */
@Implements(className = "android.app.SharedPreferencesImpl$EditorImpl", isInAndroidSdk = false)
public class ShadowPreferencesEditor {
    @RealObject
    private Object realObject;

    @Implementation
    protected void apply() {
        reflector(EditorReflector.class, realObject).apply();
        if (Looper.myLooper() == Looper.getMainLooper()) QueuedWork.waitToFinish();
    }

    @ForType(className = "android.app.SharedPreferencesImpl$EditorImpl")
    interface EditorReflector {
        @Direct
        void apply();
    }
}
