package com.zenritec.recite;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.net.Uri;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.internal.bytecode.Sandbox;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import com.google.gson.JsonObject;
import com.zenritec.recite.contextarticle.ContextArticleDetailActivityH5;
import com.zenritec.recite.ui.listen.CommonPlayerActivity;
import com.zenritec.recite.ui.listen.TtsPlayerActivity;
import com.zenritec.recite.ui.listen.service.CommonPlayerService;
import com.zenritec.recite.ui.listen.service.PlayerService;
import com.zenritec.recite.widget.WordTextView;

/**
 * Runs the app in the host as a user would: the manifest's Application, then its LAUNCHER activity,
 * then each activity the app starts. Prints each screen's visible texts, writes a PNG of it to
 * target/screens/, and taps by visible text (or a view's content description): -Dtaps="同意,Skip" (each tap waits for a screen showing it).
 * -Dtype="Phone=13800000001,Identity code=<sms>" types into the fields named by hint or id, each before the next tap
 * once its field shows; <sms> is the code the server (recite.accountHost) sent to the phone typed last after it was
 * typed, waited for after a tap. -Duri=link starts the launcher with that link, as a link would. A web view draws
 * nothing here: a shown one prints the page its host serves, and a tap names a link on that page too (a javascript:
 * bridge link makes its bridge call).
 * Once the taps are done and the screen settles, -Dlink=link opens that link as the system does (its VIEW intent), and
 * -Dpush=link hands a push message opening it to the app's push service as the push SDK's message job does, then taps
 * its notification. The tap "<link>" opens the -Dlink link at that point of the taps instead: the taps after it go on its screens.
 * The tap "<answers>" answers each question shown as the user knows it, -Danswers="abandon=放弃；抛弃,apple=看答案|苹果"
 * (the word a question shows: the taps to try, the first one shown is taken, the last one stays), then taps Next
 * (or Continue), until the screen shows the tap after it (its text or id name).
 * -Dclock.days=N runs the app on a device clock N days on (DeviceClock): a user's phone N days later.
 * -Dgrant=RECORD_AUDIO,... are the runtime permissions the user has allowed (android.permission.*).
 * -Dclipboard=text is what the device's clipboard holds when the app starts (text copied in another app).
 * The tap "<launch>" leaves the app (its screens close) and opens it again from the launcher, the same install:
 * -Dtaps="...,<launch>,..."; "<drag:id:dy>" drags the shown view of that id dy dp down (up when negative), slowly;
 * "<search>" is the keyboard's search key on the first shown text field; "id#n" taps the n-th shown view of that id name
 * (or text: "e#2", a word's second e to spell);
 * "<back>" is the system's back key; "<hold:id:s>" holds a finger on the shown view of that id s seconds (a talk button).
 * -Dmic=voice.wav is what the device's microphone hears; -Dsaid="..." the words the speech recogniser's stand-in gives
 * for a take with voice in it (stubs/com/alibaba/idst/nui); "<wait:N>" lets N seconds of real time pass (a user speaking into the microphone).
 * -Dgallery=<image file> is the picture the system's picker (the host's gallery) returns when the app asks for an image;
 * the device's media store (HostGallery) lists it too, for the app's own picker; a text or PDF file is what the picker
 * returns when the app asks for a document of that type.
 * -Dcamera=a.png,b.png is what the device's camera sees (HostCamera): one file a picture taken, the last one staying.
 * -Dentrances=1,13,... is the learn tab's entrance row the signed-in user keeps (the stored order in that user's
 * settings, default 1,6,9,3,2,4,0), as from the next "<launch>".
 * A screen that closes with taps left hands them to the screen below it, which shows again (with the closed one's
 * result, when it asked for one); a screen cleared to the top (CLEAR_TOP with SINGLE_TOP) gets the new intent.
 * mvn -B -q test -Dtest=StartRun -Dtaps=同意,Skip
 */
@RunWith(StartRun.Runner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi", shadows = ShadowNativeSearch.class,
        instrumentedPackages = "com.zenritec.recite.nativesearch")
public class StartRun {
    /** Robolectric's runner, with the device clock of -Dclock.days when given. */
    public static class Runner extends RobolectricTestRunner {
        static final long DAYS = Long.getLong("clock.days", 0);

        public Runner(Class<?> testClass) throws InitializationError {
            super(testClass);
        }

        @Override
        protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
            InstrumentationConfiguration config = super.createClassLoaderConfig(method);
            return DAYS == 0 ? config : DeviceClock.appOnDeviceClock(config);
        }

        @Override
        protected void beforeTest(Sandbox sandbox, FrameworkMethod method, Method bootstrappedMethod) throws Throwable {
            if (DAYS != 0) DeviceClock.set(sandbox, DAYS);
            super.beforeTest(sandbox, method, bootstrappedMethod);
        }
    }

    static final int MAX_SCREENS = 30;
    static final Duration WAIT = Duration.ofSeconds(8);
    final File dir = new File(System.getProperty("user.dir"), "target/screens");
    final LinkedList<String> taps = new LinkedList<>();
    final LinkedList<String> types = new LinkedList<>();
    final Map<String, LinkedList<String>> answers = new HashMap<>();
    String answered;
    final List<ActivityController<? extends Activity>> controllers = new ArrayList<>();
    String phone;
    long phoneSent;
    boolean lastTap;
    EditText typed; // the field typed last: not typed again while it holds that text (a second text for that field waits for the next field, e.g. the next editor)
    String typedText;
    String link = System.getProperty("link", ""), push = System.getProperty("push", "");
    int shots, toasts;
    android.os.IBinder player, wordPlayer;

    @Test
    public void run() throws Exception {
        File[] old = dir.listFiles();
        for (File f : old != null ? old : new File[0]) f.delete();
        dir.mkdirs();
        for (String t : System.getProperty("taps", "").split(",")) {
            if (!t.trim().isEmpty()) taps.add(t.trim());
        }
        for (String t : System.getProperty("type", "").split(",")) {
            if (t.contains("=")) types.add(t.trim());
        }
        for (String a : System.getProperty("answers", "").split(",")) {
            String[] wordTaps = a.split("=", 2);
            if (wordTaps.length == 2) answers.put(wordTaps[0].trim(), new LinkedList<>(Arrays.asList(wordTaps[1].split("\\|"))));
        }
        Application app = RuntimeEnvironment.getApplication();
        System.out.println("app: " + app.getClass().getName());
        HostAudio.install();
        if (!System.getProperty("mic", "").isEmpty()) HostAudio.microphone(System.getProperty("mic"));
        HostCamera.sees(System.getProperty("camera", "").split(","));
        for (String permission : System.getProperty("grant", "").split(",")) {
            if (!permission.isEmpty()) shadowOf(app).grantPermissions("android.permission." + permission.trim());
        }
        if (!System.getProperty("gallery", "").isEmpty()) HostGallery.add(new File(System.getProperty("gallery")));
        if (!System.getProperty("clipboard", "").isEmpty()) {
            ((ClipboardManager) app.getSystemService(Context.CLIPBOARD_SERVICE)).setPrimaryClip(ClipData.newPlainText("", System.getProperty("clipboard")));
        }
        Intent next = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        String uri = System.getProperty("uri", "");
        if (!uri.isEmpty()) next.setAction(Intent.ACTION_VIEW).setData(Uri.parse(uri));
        Activity screen = null;
        for (int i = 0; next != null && i < MAX_SCREENS; i++) {
            screen = start(next);
            if (screen == null) return;
            closeFinished(screen);
            next = walk(screen);
            for (Activity below = below(screen); next == null && below != null && !taps.isEmpty(); below = below(screen)) {
                screen = back(screen, below); // the screen closed: the one below it shows again
                next = walk(screen);
            }
        }
        if (screen != null && next == null) {
            show(screen);
            System.out.println("stops at " + name(screen) + ": it starts no further screen within "
                    + WAIT.getSeconds() + " s" + (screen.isFinishing() ? " (finishing)" : "") + "; last log lines:");
            List<ShadowLog.LogItem> logs = new ArrayList<>(ShadowLog.getLogs());
            logs.removeIf(item -> "LifecycleMonitor".equals(item.tag));
            for (ShadowLog.LogItem item : logs.subList(Math.max(0, logs.size() - 8), logs.size())) {
                System.out.println("  " + item.tag + ": " + item.msg + (item.throwable != null ? " / " + item.throwable : ""));
            }
        }
    }

    /** Creates and shows the activity an intent names; null (and why) when it can't. */
    Activity start(Intent intent) {
        Activity open = clearTop(intent);
        if (open != null) return open;
        ComponentName component = intent.getComponent();
        if (component == null) {
            component = intent.resolveActivity(RuntimeEnvironment.getApplication().getPackageManager());
        }
        if (component == null) {
            System.out.println("stops: the app opens " + intent + ", which no activity of the app handles");
            return null;
        }
        try {
            Class<? extends Activity> cls = Class.forName(component.getClassName()).asSubclass(Activity.class);
            if ((CommonPlayerActivity.class.isAssignableFrom(cls) || cls == ContextArticleDetailActivityH5.class) && player == null) {
                // the system creates the player service a player screen (or the AI article's page) binds
                player = Robolectric.buildService(CommonPlayerService.class).create().get().onBind(intent);
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                        new ComponentName(RuntimeEnvironment.getApplication(), CommonPlayerService.class), player);
            }
            if (TtsPlayerActivity.class.isAssignableFrom(cls) && wordPlayer == null) {
                wordPlayer = Robolectric.buildService(PlayerService.class).create().get().onBind(intent);
                shadowOf(RuntimeEnvironment.getApplication()).setComponentNameAndServiceForBindService(
                        new ComponentName(RuntimeEnvironment.getApplication(), PlayerService.class), wordPlayer);
            }
            ActivityController<? extends Activity> controller = Robolectric.buildActivity(cls, intent);
            controllers.add(controller);
            Activity activity = controller.setup().get();
            // the window manager shows the screen's window (Robolectric leaves it hidden: animations waiting for it never run)
            activity.getWindow().getDecorView().getViewRootImpl().dispatchAppVisibility(true);
            idle(Duration.ofMillis(100));
            return activity;
        } catch (Throwable e) {
            System.out.println("stops at " + component.getShortClassName() + ": it fails to start:");
            for (Throwable t = e; t != null; t = t.getCause()) {
                System.out.println("  " + t);
                StackTraceElement[] st = t.getStackTrace();
                for (int k = 0; k < Math.min(4, st.length); k++) System.out.println("    at " + st[k]);
            }
            return null;
        }
    }

    /** Closes the screens that finished, as the system does once the next one shows: their onPause, onStop and onDestroy run. */
    void closeFinished(Activity shown) {
        for (ActivityController<? extends Activity> c : controllers) {
            Activity a = c.get();
            if (a == shown || !a.isFinishing() || a.isDestroyed()) continue;
            try {
                c.pause().stop().destroy();
            } catch (Throwable e) {
                System.out.println("closing " + name(a) + " fails: " + e);
            }
        }
    }

    /** The open screen below a closing one (none when it stays open). */
    Activity below(Activity screen) {
        Activity below = null;
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == screen) return screen.isFinishing() ? below : null;
            if (!c.get().isFinishing()) below = c.get();
        }
        return null;
    }

    /** Shows the screen, taps what the user asked for, and returns the next started activity. */
    Intent walk(Activity activity) throws Exception {
        show(activity);
        long waited = 0;
        while (true) {
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null && gallery(activity, next)) continue;
            if (next != null) { // the last screen started shows on top; screens started with it (its host's queue gives the newest first) lie below it
                List<Intent> earlier = new ArrayList<>();
                for (Intent i; (i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity()) != null; ) earlier.add(0, i);
                for (Intent i : earlier) start(i);
                return next;
            }
            if (ShadowToast.shownToastCount() > toasts) {
                toasts = ShadowToast.shownToastCount();
                String text = ShadowToast.getTextOfLatestToast();
                if (text == null && ShadowToast.getLatestToast().getView() != null) { // a toast of a view (CustomToast): its texts
                    List<String> out = new ArrayList<>();
                    texts(ShadowToast.getLatestToast().getView(), out);
                    text = String.join(" ", out);
                }
                System.out.println("toast \"" + text + "\"");
            }
            EditText field = types.isEmpty() || activity.isFinishing() ? null : field(activity, types.peek().split("=", 2)[0]);
            if (field != null && field == typed && field.getText().toString().equals(typedText)) field = null;
            if (field != null && waited >= 1000) {
                String value = types.peek().split("=", 2)[1];
                value = value.equals("<sms>") ? sms() : value;
                if (value != null) {
                    field.requestFocus();
                    field.setText(value);
                    if (value.matches("1\\d{10}")) {
                        JsonObject sms = SignInSteps.outbox(System.getProperty("recite.accountHost", ""), value);
                        phone = value;
                        phoneSent = sms == null ? 0 : sms.get("sent").getAsLong();
                    }
                    System.out.println("type \"" + value + "\" into " + types.poll().split("=", 2)[0]);
                    typed = field;
                    typedText = value;
                    lastTap = false;
                    idle(Duration.ofMillis(300));
                    show(activity);
                    waited = 0;
                    continue;
                }
            }
            if ("<launch>".equals(taps.peek()) && waited >= 1000) return launchAgain();
            if ("<answers>".equals(taps.peek()) && waited >= 1000) {
                // done once the next tap shows and no answered question waits for its Next (a review's last one: its summary)
                if ((answered == null || !answered.equals(word(activity))) && taps.size() > 1 && shows(activity, taps.get(1))) {
                    taps.poll();
                    continue;
                }
                String said = answer(activity);
                if (said != null) {
                    System.out.println("answer " + said);
                    idle(Duration.ofMillis(300));
                    show(activity);
                    waited = 0;
                    continue;
                }
            }
            // a user reads the screen first (the app's click throttle drops taps within 1 s of the clock's start)
            // a code asked for by the last tap is waited for before the next tap
            boolean codeDue = field != null && lastTap && waited < WAIT.toMillis();
            if (!taps.isEmpty() && waited >= 1000 && !codeDue && tap(activity, taps.peek())) {
                System.out.println("tap \"" + taps.poll() + "\"");
                lastTap = true;
                idle(Duration.ofMillis(300));
                show(activity);
                waited = 0;
                continue;
            }
            boolean linkDue = "<link>".equals(taps.peek()) && waited >= WAIT.toMillis(); // the tap "<link>": the link once the screen settles, the taps after it on its screens
            if (!link.isEmpty() && (linkDue || waited >= WAIT.toMillis() && taps.isEmpty())) {
                if (linkDue) taps.poll();
                System.out.println("open link " + link);
                Uri opened = Uri.parse(link);
                link = "";
                return new Intent(Intent.ACTION_VIEW, opened);
            }
            if (waited >= WAIT.toMillis() && taps.isEmpty() && !push.isEmpty()) return push();
            if (waited >= WAIT.toMillis()) return null;
            idle(Duration.ofMillis(500));
            waited += 500;
        }
    }

    /** An intent to clear the screens over an open one of its class (and hand it the intent) goes to that screen, as the system does; null for another. */
    Activity clearTop(Intent intent) {
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP;
        if ((intent.getFlags() & flags) != flags || intent.getComponent() == null) return null;
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = controllers.get(i);
            if (c.get().isDestroyed() || !c.get().getClass().getName().equals(intent.getComponent().getClassName())) continue;
            for (int k = controllers.size() - 1; k > i; k--) {
                if (!controllers.get(k).get().isDestroyed()) controllers.get(k).pause().stop().destroy();
            }
            c.newIntent(intent);
            return c.get();
        }
        return null;
    }

    /** The closed screen goes; the one below it comes back, with the result it asked the closed one for. */
    Activity back(Activity closed, Activity below) {
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == closed && !closed.isDestroyed()) c.pause().stop().destroy();
        }
        try {
            shadowOf(below).receiveResult(closed.getIntent(), shadowOf(closed).getResultCode(), shadowOf(closed).getResultIntent());
        } catch (RuntimeException notAsked) {
            // the screen below did not start the closed one for a result
        }
        for (ActivityController<? extends Activity> c : controllers) {
            if (c.get() == below) c.pause().resume();
        }
        return below;
    }

    /** The system's picker for an image answers with the host's gallery picture (-Dgallery); false for another intent. */
    boolean gallery(Activity activity, Intent intent) throws InterruptedException {
        String picture = System.getProperty("gallery", "");
        Intent asked = Intent.ACTION_CHOOSER.equals(intent.getAction()) ? intent.getParcelableExtra(Intent.EXTRA_INTENT) : intent;
        String action = asked == null ? null : asked.getAction();
        boolean picker = Intent.ACTION_PICK.equals(action) || Intent.ACTION_GET_CONTENT.equals(action)
                || Intent.ACTION_OPEN_DOCUMENT.equals(action) || android.provider.MediaStore.ACTION_PICK_IMAGES.equals(action);
        String type = asked == null ? null : asked.getType() != null ? asked.getType() : String.valueOf(asked.getData());
        String document = java.net.URLConnection.guessContentTypeFromName(picture); // a picked text or PDF file
        if (picture.isEmpty() || !picker || type == null || !(type.startsWith("image/") || type.contains("images")
                || document != null && !document.startsWith("image/") && type.contains(document))) return false;
        System.out.println("the gallery picks " + picture);
        shadowOf(activity).receiveResult(intent, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(new File(picture).getAbsoluteFile())));
        idle(Duration.ofMillis(300));
        return true;
    }

    /** The user leaves the app (its screens close, newest first) and taps its launcher icon again. */
    Intent launchAgain() throws InterruptedException {
        System.out.println("tap \"" + taps.poll() + "\": the app's screens close, the launcher opens it again");
        for (int i = controllers.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = controllers.get(i);
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        controllers.clear();
        idle(Duration.ofMillis(300));
        shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
        if (!System.getProperty("entrances", "").isEmpty()) {
            com.zenritec.recite.utils.ReciteSettings.getInstance().setEntranceOrder(System.getProperty("entrances"));
        }
        Application app = RuntimeEnvironment.getApplication();
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    /** A push message opening the -Dpush link, handed to the push service the app gives the SDK; its notification's tap. */
    Intent push() throws Exception {
        JsonObject message = new JsonObject(), body = new JsonObject(), extra = new JsonObject();
        body.addProperty("title", "Recite");
        body.addProperty("text", "Open " + push);
        extra.addProperty("show", "1");
        extra.addProperty("actionType", "1");
        extra.addProperty("page", push);
        message.addProperty("msg_id", "run-" + System.currentTimeMillis());
        message.add("body", body);
        message.add("extra", extra);
        push = "";
        com.zenritec.recite.push.PushMessageService service = Robolectric.setupService(com.zenritec.recite.push.PushMessageService.class);
        service.onMessage(service, new Intent().putExtra("body", message.toString()));
        android.app.NotificationManager notifications = RuntimeEnvironment.getApplication().getSystemService(android.app.NotificationManager.class);
        for (int i = 0; i < 50 && shadowOf(notifications).size() == 0; i++) idle(Duration.ofMillis(100));
        for (android.app.Notification n : shadowOf(notifications).getAllNotifications()) {
            System.out.println("notification \"" + n.extras.get(android.app.Notification.EXTRA_TITLE) + "\": \""
                    + n.extras.get(android.app.Notification.EXTRA_TEXT) + "\", tapped");
            return n.contentIntent == null ? null : shadowOf(n.contentIntent).getSavedIntent();
        }
        return null;
    }

    /** Runs the main looper's clock forward, giving background threads real time to post. */
    void idle(Duration d) throws InterruptedException {
        for (long t = 0; t < d.toMillis(); t += 100) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
    }

    /** Taps the first shown view named text (its text, content description or id name) that takes the tap. */
    boolean tap(Activity activity, String text) {
        if (text.startsWith("<drag:")) return drag(activity, text.substring(6, text.length() - 1).split(":"));
        if (text.startsWith("<hold:")) return hold(activity, text.substring(6, text.length() - 1).split(":"));
        if (text.matches("<wait:\\d+>")) { // the user waits (or speaks) that many seconds of real time
            PracticeSteps.realTime(Duration.ofSeconds(Long.parseLong(text.replaceAll("\\D", ""))));
            return true;
        }
        if (text.equals("<back>")) {
            activity.onBackPressed();
            return true;
        }
        Matcher nth = Pattern.compile("(\\w+)#(\\d+)").matcher(text);
        if (nth.matches()) { // "id#n": the n-th shown view of that id name (a list's items) or text (a letter twice in a word)
            int n = Integer.parseInt(nth.group(2));
            for (View v : shown(activity)) {
                if (!named(v, nth.group(1)) || --n > 0) continue;
                while (v != null && !v.isClickable()) v = v.getParent() instanceof View ? (View) v.getParent() : null;
                return v != null && v.performClick();
            }
            return false;
        }
        for (View v : shown(activity)) {
            if (text.equals("<search>") && v instanceof EditText) {
                ((EditText) v).onEditorAction(EditorInfo.IME_ACTION_SEARCH);
                return true;
            }
            boolean named = named(v, text);
            while (named && v != null && !v.isClickable()) {
                v = v.getParent() instanceof View ? (View) v.getParent() : null;
            }
            // a view without a click listener (a switch that toggles itself on a touch) takes the touch below
            if (named && v != null && v.hasOnClickListeners() && v.performClick()) return true;
        }
        for (View v : shown(activity)) {
            if (named(v, text) && v.getWidth() > 0 && v.getHeight() > 0 && touch(v)) return true; // a view that takes touches only
        }
        for (View v : shown(activity)) {
            String url = v instanceof WebView ? shadowOf((WebView) v).getLastLoadedUrl() : null;
            Matcher link = Pattern.compile("<a href=\"([^\"]+)\">" + Pattern.quote(text) + "</a>").matcher(page(url));
            if (!link.find()) continue;
            if (link.group(1).startsWith("javascript:")) return bridge((WebView) v, link.group(1));
            return shadowOf((WebView) v).getWebViewClient().shouldOverrideUrlLoading((WebView) v, link.group(1));
        }
        return false;
    }

    /**
     * A page's script link (javascript:WebViewJavascriptBridge.callHandler('name','data')) calls the app's bridge handler it
     * names with that data, as the page's script would: no script runs in this host.
     */
    static boolean bridge(WebView v, String href) {
        Matcher call = Pattern.compile("javascript:WebViewJavascriptBridge\\.callHandler\\('(\\w+)','([^']*)'\\)").matcher(href);
        Object port = shadowOf(v).getJavascriptInterface("AndroidJsBridge");
        if (!call.matches() || port == null) return false;
        try {
            Method send = port.getClass().getMethod("send", String.class, String.class, String.class);
            send.setAccessible(true);
            send.invoke(port, call.group(1), call.group(2).replace("&quot;", "\""), null);
            return true;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /**
     * One step of <answers>: the shown word's answer (the word a question shows, drawn by the app's WordTextView), the
     * options where the question hides them, Next or Continue after an answer; what was tapped, or null.
     */
    String answer(Activity activity) {
        String word = word(activity);
        if (word != null && word.equals(answered)) {
            for (String next : new String[] {"Next", "Continue"}) {
                if (tap(activity, next)) {
                    answered = null;
                    return next;
                }
            }
            return null;
        }
        LinkedList<String> options = answers.get(word);
        for (int i = 0; options != null && i < options.size(); i++) {
            String option = options.get(i);
            if (tap(activity, option)) {
                for (int k = 0; k <= i && options.size() > 1; k++) options.poll();
                answered = word;
                return word + ": " + option;
            }
        }
        return tap(activity, "Show options") ? "Show options" : null;
    }

    /** The word the shown question asks (drawn by the app's WordTextView), or null. */
    String word(Activity activity) {
        for (View v : shown(activity)) {
            if (v instanceof WordTextView && ((WordTextView) v).getWord() != null) return ((WordTextView) v).getWord();
        }
        return null;
    }

    boolean shows(Activity activity, String text) {
        for (View v : shown(activity)) {
            if (v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim()) || text.equals(idName(v))) return true;
        }
        return false;
    }

    /** Drags the shown view whose id name is idAndDy[0] by idAndDy[1] dp over two seconds; false if none shows. */
    boolean drag(Activity activity, String[] idAndDy) {
        for (View v : shown(activity)) {
            if (!idAndDy[0].equals(idName(v))) continue;
            float x = v.getWidth() / 2f, y = v.getHeight() / 2f;
            float dy = Float.parseFloat(idAndDy[1]) * v.getResources().getDisplayMetrics().density;
            long t0 = android.os.SystemClock.uptimeMillis();
            for (int i = 0; i <= 10; i++) {
                int action = i == 0 ? android.view.MotionEvent.ACTION_DOWN : android.view.MotionEvent.ACTION_MOVE;
                v.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + i * 200, action, x, y + dy * i / 10, 0));
            }
            v.dispatchTouchEvent(android.view.MotionEvent.obtain(t0, t0 + 2200, android.view.MotionEvent.ACTION_UP, x, y + dy, 0));
            return true;
        }
        return false;
    }

    /** Holds a finger on the shown enabled view whose id name is idAndSeconds[0] idAndSeconds[1] seconds (real time); false if none shows. */
    boolean hold(Activity activity, String[] idAndSeconds) {
        for (View v : shown(activity)) {
            if (!idAndSeconds[0].equals(idName(v)) || !v.isEnabled() || v.getWidth() == 0 || v.getHeight() == 0) continue;
            int[] at = new int[2];
            v.getLocationInWindow(at);
            float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
            long t = android.os.SystemClock.uptimeMillis();
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
            PracticeSteps.realTime(Duration.ofMillis((long) (Double.parseDouble(idAndSeconds[1]) * 1000)));
            v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, android.os.SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, x, y, 0));
            return true;
        }
        return false;
    }

    static boolean named(View v, String text) {
        return v instanceof TextView && text.equalsIgnoreCase(((TextView) v).getText().toString().trim())
                || v.getContentDescription() != null && text.equalsIgnoreCase(v.getContentDescription().toString())
                || text.equals(idName(v));
    }

    /** A finger down and up on the view's middle, through its window as the screen delivers it; true when taken. */
    static boolean touch(View v) {
        int[] at = new int[2];
        v.getLocationInWindow(at);
        float x = at[0] + v.getWidth() / 2f, y = at[1] + v.getHeight() / 2f;
        long t = android.os.SystemClock.uptimeMillis();
        boolean taken = v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        v.getRootView().dispatchTouchEvent(MotionEvent.obtain(t, t + 80, MotionEvent.ACTION_UP, x, y, 0));
        return taken;
    }

    /** The page a web view shows, as its host serves it ("" for none): a web view draws nothing here. */
    static String page(String url) {
        if (url == null || !url.startsWith("http")) return "";
        try (InputStream in = new URL(url).openStream()) {
            return new String(in.readAllBytes(), StandardCharsets.UTF_8);
        } catch (IOException e) {
            return "";
        }
    }

    /** The shown text field whose hint or id name is name. */
    EditText field(Activity activity, String name) {
        for (View v : shown(activity)) {
            if (v instanceof EditText
                    && (name.equalsIgnoreCase(String.valueOf(((EditText) v).getHint())) || name.equals(idName(v)))) {
                return (EditText) v;
            }
        }
        return null;
    }

    List<View> shown(Activity activity) {
        List<View> all = new ArrayList<>();
        for (View root : roots(activity)) all(root, all);
        return all;
    }

    static String idName(View v) {
        try {
            return v.getId() > 0 ? v.getResources().getResourceEntryName(v.getId()) : null;
        } catch (RuntimeException e) {
            return null;
        }
    }

    void all(View v, List<View> out) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return;
        out.add(v);
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) all(((ViewGroup) v).getChildAt(i), out);
        }
    }

    /** The code sent to the phone typed last, once one was sent after it was typed; null till then. */
    String sms() {
        JsonObject sms = phone == null ? null : SignInSteps.outbox(System.getProperty("recite.accountHost", ""), phone);
        return sms != null && sms.get("sent").getAsLong() > phoneSent ? sms.get("code").getAsString() : null;
    }

    /** The activity's window and any dialog or popup windows over it, bottom first. */
    List<View> roots(Activity activity) {
        List<View> roots = new ArrayList<>();
        roots.add(activity.getWindow().getDecorView());
        try {
            Object global = Class.forName("android.view.WindowManagerGlobal").getMethod("getInstance").invoke(null);
            java.lang.reflect.Field views = global.getClass().getDeclaredField("mViews");
            views.setAccessible(true);
            Object token = activity.getWindow().getAttributes().token;
            for (Object v : new ArrayList<>((List<?>) views.get(global))) {
                View view = (View) v;
                ViewGroup.LayoutParams lp = view.getLayoutParams();
                Object of = lp instanceof android.view.WindowManager.LayoutParams ? ((android.view.WindowManager.LayoutParams) lp).token : null;
                // a dialog's window has the activity's token, a popup's the token of the window it shows over (the activity's or a dialog's)
                if (!roots.contains(view) && view.isShown() && of != null && (of == token || roots.stream().anyMatch(r -> of == r.getWindowToken()))) {
                    roots.add(view);
                }
            }
        } catch (ReflectiveOperationException ignored) {
            // only the activity's window
        }
        return roots;
    }

    /** A page of a ViewPager2 off its screen (the pages next to the shown one are laid out beside it). */
    static boolean offPage(View v) {
        return v.getParent() instanceof View && ((View) v.getParent()).getParent() instanceof androidx.viewpager2.widget.ViewPager2
                && (v.getRight() <= 0 || v.getLeft() >= ((View) v.getParent()).getWidth());
    }

    void texts(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE || offPage(v)) return;
        if (v instanceof TextView) {
            String s = ((TextView) v).getText().toString().trim();
            if (!s.isEmpty()) out.add(s.replace('\n', ' '));
        }
        if (v instanceof WebView && shadowOf((WebView) v).getLastLoadedUrl() != null) {
            out.add("web page " + shadowOf((WebView) v).getLastLoadedUrl() + ": "
                    + page(shadowOf((WebView) v).getLastLoadedUrl()).replaceAll("(?s)<script.*?</script>|<[^>]*>", " ").replaceAll("\\s+", " ").trim());
        }
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) texts(g.getChildAt(i), out);
        }
    }

    void show(Activity activity) throws Exception {
        List<View> roots = roots(activity);
        List<String> texts = new ArrayList<>();
        for (View root : roots) texts(root, texts);
        View decor = roots.get(0);
        int w = Math.max(1, decor.getWidth()), h = Math.max(1, decor.getHeight());
        Bitmap bmp = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bmp);
        canvas.drawColor(Color.WHITE);
        decor.draw(canvas);
        for (View root : roots.subList(1, roots.size())) {
            canvas.drawColor(0x99000000);
            canvas.save();
            canvas.translate((w - root.getWidth()) / 2f, (h - root.getHeight()) / 2f);
            root.draw(canvas);
            canvas.restore();
        }
        File png = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bmp.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("== screen " + shots + ": " + name(activity) + (activity.isFinishing() ? " (finishing)" : ""));
        System.out.println("   texts: " + Arrays.toString(texts.toArray()));
        System.out.println("   png:   " + png.getPath());
    }

    static String name(Activity a) {
        return a.getClass().getName();
    }
}
