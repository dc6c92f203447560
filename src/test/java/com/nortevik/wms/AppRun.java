package com.nortevik.wms;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.accessibility.AccessibilityEvent;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.nortevik.wms.MainLogic.AppMgr;
import com.nortevik.wms.MainLogic.Common;
import com.nortevik.wms.MainLogic.DBHelper;
import com.nortevik.wms.activity.DashBoardActivity;
import com.nortevik.wms.activity.InventoryActivity;
import com.nortevik.wms.activity.PickingActivity;
import com.nortevik.wms.activity.SyncActivity;
import com.nortevik.wms.activity.UnloadTruckActivity;
import com.nortevik.wms.fragments.PickingDetailFragment;
import com.nortevik.wms.fragments.utils.ResyncFragment;
import com.nortevik.wms.model.Struct_Config;
import com.nortevik.wms.request.APIMgr;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import standin.WmsServer;

/** What the host does for the launcher and the tests: the stand-in server, the app's setting, starts and screenshots. */
public final class AppRun {
    private static final Map<Field, Object> initialStatics = new HashMap<>();

    private AppRun() { }

    /** Starts a fresh stand-in server with its data file on a free loopback port. */
    public static WmsServer startServer() throws Exception {
        return WmsServer.start(0, Paths.get(System.getProperty("standin.data", "stubs/server/wms-data.json")));
    }

    /**
     * The app's static state is kept by the sandbox between tests: give each run the state of a fresh process.
     * The work the last process left running ends first (its requests, its download pools, the answers they post),
     * then the statics of the classes that hold process state get their first values again.
     */
    public static void freshProcess(Class<?>... more) throws Exception {
        endLastProcess();
        for (Class<?>[] group : new Class<?>[][] {PROCESS_STATE, more}) {
            for (Class<?> c : group) {
                for (Field f : c.getDeclaredFields()) {
                    if (!Modifier.isStatic(f.getModifiers()) || Modifier.isFinal(f.getModifiers())) continue;
                    f.setAccessible(true);
                    if (!initialStatics.containsKey(f)) initialStatics.put(f, fresh(f.get(null)));
                    else f.set(null, fresh(initialStatics.get(f)));
                }
            }
        }
        // The scan sounds (AppMgr.PlaySoundS): Robolectric's player, reset after each test, plays any source for 200 ms.
        ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(200, 0));
    }

    /** The app classes whose statics hold process state (session, caches, counters, the screens' current items). */
    private static final Class<?>[] PROCESS_STATE = {AppMgr.class, DBHelper.class, APIMgr.class, Common.searchParams.class,
            Common.struct_selection_obj.class, DashBoardActivity.class, SyncActivity.class, ResyncFragment.class,
            PickingActivity.class, PickingDetailFragment.class, InventoryActivity.class, UnloadTruckActivity.class};

    /** A list is given as a new copy, so what a run adds to it stays out of the next run's. */
    private static Object fresh(Object value) {
        return value instanceof ArrayList<?> list ? new ArrayList<>(list) : value;
    }

    /**
     * Ends the work the last process left running: its requests are dropped, the main looper runs what it holds (also
     * what is posted for later), then keeps running while the process's threads (download pools, timers, printing)
     * finish, so what they do lands in the last process's state.
     */
    private static void endLastProcess() throws InterruptedException {
        if (AppMgr.ApiMgr != null) {
            AppMgr.ApiMgr.getRequestQueue().cancelAll(request -> true);
            AppMgr.ApiMgr.getRequestQueue().stop();
        }
        shadowOf(Looper.getMainLooper()).runToEndOfTasks();
        long end = System.currentTimeMillis() + 10000;
        while (System.currentTimeMillis() < end && Thread.getAllStackTraces().entrySet().stream().anyMatch(AppRun::busy)) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Another thread that runs the app's code (a looper waiting for messages does not), or an app's timer (a new
     * Timer() of its own) with a task due.
     */
    private static boolean busy(Map.Entry<Thread, StackTraceElement[]> thread) {
        Thread t = thread.getKey();
        if (t == Thread.currentThread()) return false;
        boolean app = false;
        for (StackTraceElement frame : thread.getValue()) {
            if (frame.getClassName().equals("android.os.MessageQueue") && frame.getMethodName().endsWith("next")) return false;
            app |= frame.getClassName().startsWith("com.nortevik.wms.");
        }
        return app || t.getClass().getName().equals("java.util.TimerThread") && t.getName().startsWith("Timer-")
                && t.getState() != Thread.State.WAITING;
    }

    /** Writes the cConfig row WebService, the app's own setting for its server, before the app starts. */
    public static void pointAppAt(WmsServer server) {
        Struct_Config config = new Struct_Config();
        config.name = "WebService";
        config.parameter = "http://127.0.0.1:" + server.port();
        DBHelper.getInstance(RuntimeEnvironment.getApplication()).insertOrUpdateSpecificConfig(config);
    }

    @SuppressWarnings("unchecked")
    public static <T extends Activity> T start(Class<T> activity) {
        return Robolectric.buildActivity(activity).setup().get();
    }

    /** Starts the activity that `from` asked for last, or returns null when it asked for none. */
    @SuppressWarnings("unchecked")
    public static Activity follow(Activity from) throws ClassNotFoundException {
        Intent next = shadowOf(from).getNextStartedActivity();
        if (next == null) return null;
        Class<Activity> type = (Class<Activity>) Class.forName(next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * Runs the main looper, its clock moving on with the time waited (so delayed posts run), while background work
     * (Volley, threads) goes on, until the condition holds; then, as a user waits for the screen to settle, until the
     * answers to the requests still on their way have arrived.
     */
    public static boolean waitFor(BooleanSupplier condition, long millis) throws InterruptedException {
        long end = System.currentTimeMillis() + millis;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
            if (condition.getAsBoolean()) return settle(end);
            Thread.sleep(STEP.toMillis());
        }
        shadowOf(Looper.getMainLooper()).idleFor(STEP);
        return condition.getAsBoolean();
    }

    private static final Duration STEP = Duration.ofMillis(20);

    /** Runs the main looper until no request of the app is left unanswered (or the time is up): returns true. */
    private static boolean settle(long end) throws InterruptedException {
        while (System.currentTimeMillis() < end && unanswered()) {
            Thread.sleep(STEP.toMillis());
            shadowOf(Looper.getMainLooper()).idleFor(STEP);
        }
        return true;
    }

    /** Whether the app's request queue holds a request not yet finished (the filter sees each one and cancels none). */
    private static boolean unanswered() {
        if (AppMgr.ApiMgr == null) return false;
        boolean[] any = {false};
        AppMgr.ApiMgr.getRequestQueue().cancelAll(request -> {
            any[0] = true;
            return false;
        });
        return any[0];
    }

    /** Types the user and password into the login screen and presses login, as a user does. */
    public static void typeLogin(Activity login, String user, String password) {
        ((EditText) login.findViewById(R.id.edtName)).setText(user);
        ((EditText) login.findViewById(R.id.edtPassword)).setText(password);
        tap(login.findViewById(R.id.loginLayout));
    }

    /**
     * A fresh install logs in as the user and runs the first sync from the stand-in: returns the dashboard
     * the sync opens.
     */
    public static Activity loginAndSync(WmsServer server, String user, String password) throws Exception {
        freshProcess();
        pointAppAt(server);
        Activity login = follow(start(MainActivity.class));
        typeLogin(login, user, password);
        if (!waitFor(() -> shadowOf(login).peekNextStartedActivity() != null, 20000)) throw new AssertionError("no login");
        Activity sync = follow(login);
        if (!waitFor(() -> shadowOf(sync).peekNextStartedActivity() != null, 60000)) throw new AssertionError("no sync");
        return follow(sync);
    }

    /** The names of the module tiles the dashboard shows, on all its pages. */
    public static List<String> moduleNames(Activity dashboard) {
        List<String> names = new ArrayList<>();
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = currentGrid(pager);
            for (int i = 0; i < grid.getChildCount(); i++) {
                names.add(((TextView) grid.getChildAt(i).findViewById(R.id.nameModule)).getText().toString());
            }
        }
        return names;
    }

    /** Taps the module's tile as a user does and starts the screen it opens (after the re-sync it may run first). */
    public static Activity openModule(Activity dashboard, String name) throws Exception {
        ViewPager pager = dashboard.findViewById(R.id.viewPager);
        for (int page = 0; page < pager.getAdapter().getCount(); page++) {
            pager.setCurrentItem(page, false);
            shadowOf(Looper.getMainLooper()).idle();
            RecyclerView grid = currentGrid(pager);
            for (int i = 0; i < grid.getChildCount(); i++) {
                View tile = grid.getChildAt(i);
                if (((TextView) tile.findViewById(R.id.nameModule)).getText().toString().equals(name)) {
                    tap(tile);
                    if (!waitFor(() -> shadowOf(dashboard).peekNextStartedActivity() != null, 30000)) throw new AssertionError("no " + name);
                    return follow(dashboard);
                }
            }
        }
        throw new AssertionError("no tile " + name);
    }

    private static RecyclerView currentGrid(ViewPager pager) {
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            ViewPager.LayoutParams lp = (ViewPager.LayoutParams) page.getLayoutParams();
            if (!lp.isDecor && page.getLeft() == pager.getScrollX()) return page.findViewById(R.id.recyclerModules);
        }
        throw new AssertionError("no page");
    }

    /** Scrolls the screen to the control as a user does; fails unless the whole control then shows in the window. */
    public static void scrollTo(View control) {
        control.requestRectangleOnScreen(new Rect(0, 0, control.getWidth(), control.getHeight()), true);
        shadowOf(Looper.getMainLooper()).idle();
        Rect shown = new Rect();
        if (control.getHeight() == 0 || !control.getGlobalVisibleRect(shown) || shown.height() != control.getHeight()) {
            throw new AssertionError("not reachable: " + control + " shows " + shown);
        }
    }

    /**
     * Taps the control as a finger does, at a user's pace: a touch down and up at its centre, given to its window.
     * Fails when the control doesn't show with a size, or doesn't get the click (a view over it takes the touch, a
     * first tap only takes the focus). A list's row counts as clicked when the list presses it to click it (an
     * expandable list's group sends no click event).
     */
    public static void tap(View control) {
        shadowOf(Looper.getMainLooper()).idleFor(PACE);
        if (!control.isShown() || control.getWidth() == 0 || control.getHeight() == 0) {
            throw new AssertionError("no size to tap: " + control + " " + control.getWidth() + "x" + control.getHeight());
        }
        int[] at = new int[2];
        control.getLocationInWindow(at);
        float x = at[0] + control.getWidth() / 2f, y = at[1] + control.getHeight() / 2f;
        boolean[] clicked = {false};
        View.AccessibilityDelegate own = control.getAccessibilityDelegate();
        control.setAccessibilityDelegate(new View.AccessibilityDelegate() {
            @Override
            public void sendAccessibilityEvent(View host, int eventType) {
                clicked[0] |= eventType == AccessibilityEvent.TYPE_VIEW_CLICKED;
                if (own != null) own.sendAccessibilityEvent(host, eventType);
                else super.sendAccessibilityEvent(host, eventType);
            }
        });
        View window = control.getRootView();
        long t = SystemClock.uptimeMillis();
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        window.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
        boolean rowPressed = control.getParent() instanceof AdapterView && control.isPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getPressedStateDuration() + 1));
        control.setAccessibilityDelegate(own);
        if (!clicked[0] && !rowPressed) throw new AssertionError("the tap didn't click " + control + " at " + x + "," + y);
    }

    /** The time a user takes before a tap: what the last tap started (a scroll, a button's short disable) runs on. */
    private static final Duration PACE = Duration.ofMillis(300);

    /** Saves what the window shows as a PNG. */
    public static void screenshot(Activity activity, File png) throws Exception {
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
