package com.seldelin.scst;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Rect;
import android.os.Looper;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.IOException;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import app.presenter.ApiRequester;
import backend.Backend;
import network.ApiService;
import network.AppComponent;

import static org.robolectric.Shadows.shadowOf;

/**
 * Does Android's part for tests and the start runner: starts the backend stand-in and points the app at it, launches
 * each activity the app starts, keeps the back stack, hands results back to the activity that asked for them, and
 * runs the main looper (its clock a little ahead of real time) while the app's worker threads run for real.
 */
public class AppHost {
    public final Backend backend;
    private final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    private final List<Request> requests = new ArrayList<>();
    /** The started-activity queue is read through an activity; this one stays after the stack empties. */
    private Activity last;

    public AppHost() throws IOException {
        backend = Backend.start();
        AppComponent.setBaseUrl(backend.baseUrl());
        // Static holders keep what an earlier test's app gave them: ApiRequester's ApiService and the FileProvider's
        // roots (each test has its own files folders). Each Home clears the tab fragments' cache itself.
        try {
            Field roots = FileProvider.class.getDeclaredField("sCache");
            roots.setAccessible(true);
            ((Map<?, ?>) roots.get(null)).clear();
            Field field = ApiRequester.class.getDeclaredField("instance");
            field.setAccessible(true);
            Constructor<ApiRequester> constructor = ApiRequester.class.getDeclaredConstructor(ApiService.class);
            constructor.setAccessible(true);
            field.set(null, constructor.newInstance(AppComponent.getInstance().getApiService()));
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    public void stop() {
        for (ActivityController<? extends Activity> c : stack) {
            if (!c.get().isDestroyed()) c.pause().stop().destroy();
        }
        stack.clear();
        backend.stop();
    }

    /** Fires the launcher intent, as the home screen would. */
    public Activity launch() {
        Intent intent = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        return open(intent);
    }

    /** Opens one activity on top of the stack. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T open(Intent intent) {
        try {
            Class<T> cls = (Class<T>) Class.forName(intent.getComponent().getClassName());
            if (!stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).pause();
            ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
            stack.add(c);
            return c.get();
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** Recreates the top screen, as a rotation does, and returns the new one. */
    public Activity recreate() {
        return stack.get(stack.size() - 1).recreate().get();
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    /** Runs the app until the condition holds or the time is up; true if it holds. */
    public boolean runUntil(BooleanSupplier condition, long maxMillis) {
        long end = System.currentTimeMillis() + maxMillis;
        while (true) {
            step();
            if (condition.getAsBoolean()) return true;
            if (System.currentTimeMillis() > end) return false;
        }
    }

    /** Runs the app for a while. */
    public void run(long millis) {
        runUntil(() -> false, millis);
    }

    /** Runs until an activity of the class is on top, and returns it. */
    @SuppressWarnings("unchecked")
    public <T extends Activity> T waitFor(Class<T> cls, long maxMillis) {
        if (!runUntil(() -> cls.isInstance(top()) && !top().isFinishing(), maxMillis)) {
            throw new AssertionError("expected " + cls.getSimpleName() + " on top, found " + describe());
        }
        return (T) top();
    }

    public String describe() {
        return top() == null ? "no activity" : top().getClass().getSimpleName();
    }

    /** Clicks the view with this id on the top screen, then lets the app run a little. */
    public void click(int id) {
        View v = top().findViewById(id);
        if (v == null) throw new AssertionError("no view " + id + " on " + describe());
        v.performClick();
        run(200);
    }

    private void step() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
        ShadowActivity.IntentForResult next;
        if (top() != null) last = top();
        while (last != null && (next = shadowOf(last).getNextStartedActivityForResult()) != null) {
            if (next.intent.getComponent() == null) continue;
            Activity requester = top();
            Activity opened = open(next.intent);
            if (next.requestCode >= 0 && requester != null) requests.add(new Request(requester, next.requestCode, opened));
        }
        // Pop finished activities, handing their result back to the one that asked for it.
        for (int i = stack.size() - 1; i >= 0; i--) {
            ActivityController<? extends Activity> c = stack.get(i);
            Activity a = c.get();
            if (!a.isFinishing()) continue;
            boolean wasTop = i == stack.size() - 1;
            stack.remove(i);
            if (!a.isDestroyed()) c.pause().stop().destroy();
            for (Request r : new ArrayList<>(requests)) {
                if (r.target == a) {
                    requests.remove(r);
                    shadowOf(r.requester).callOnActivityResult(r.code, shadowOf(a).getResultCode(), shadowOf(a).getResultIntent());
                }
            }
            if (wasTop && !stack.isEmpty() && !top().isFinishing()) stack.get(stack.size() - 1).resume();
        }
        try {
            Thread.sleep(3);
        } catch (InterruptedException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Request {
        final Activity requester;
        final int code;
        final Activity target;

        Request(Activity requester, int code, Activity target) {
            this.requester = requester;
            this.code = code;
            this.target = target;
        }
    }

    /** The texts of the visible TextViews (and Buttons) of the top screen, in layout order. */
    public List<String> visibleTexts() {
        List<String> out = new ArrayList<>();
        if (top() != null) collect(top().getWindow().getDecorView(), out);
        return out;
    }

    /** Whether a visible text is shown on the screen itself, not squeezed to nothing or pushed off it. */
    public boolean onScreen(String text) {
        ArrayList<View> found = new ArrayList<>();
        top().getWindow().getDecorView().findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        for (View v : found) if (onScreen(v)) return true;
        return false;
    }

    /** Whether the view is shown on the screen itself, not squeezed to nothing or pushed off it. */
    public static boolean onScreen(View v) {
        return v.isShown() && v.getGlobalVisibleRect(new Rect());
    }

    private static void collect(View v, List<String> out) {
        if (v.getVisibility() != View.VISIBLE) return;
        if (v instanceof TextView && ((TextView) v).getText().length() > 0) out.add(((TextView) v).getText().toString());
        if (v instanceof ViewGroup) {
            ViewGroup g = (ViewGroup) v;
            for (int i = 0; i < g.getChildCount(); i++) collect(g.getChildAt(i), out);
        }
    }
}
