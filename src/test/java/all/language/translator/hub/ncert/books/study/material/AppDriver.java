package all.language.translator.hub.ncert.books.study.material;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.startup.InitializationProvider;

import com.nabinbhandari.android.permissions.PermissionsActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import server.ContentServer;

/**
 * Runs the app under Robolectric as Android would: the launcher activity, then each activity the
 * app starts, on one back stack. Taps go to the visible text of an item or a button.
 */
public final class AppDriver {

    public final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
    public boolean grantPermissions = true;
    public String lastToast;
    private int shots;

    // The activities of the previous driver in this JVM are stopped first, so that the process
    // lifecycle (a static of androidx) counts only this driver's activities.
    private static AppDriver last;
    private MyApplication application;

    public AppDriver() {
        if (last != null) {
            androidx.lifecycle.ProcessLifecycleOwner.get().getLifecycle().removeObserver(last.application);
            for (int i = last.stack.size() - 1; i >= 0; i--) {
                try {
                    last.destroy(last.stack.get(i));
                } catch (RuntimeException e) {
                    // an activity of an earlier test may be gone already
                }
            }
        }
        last = this;
        application = MyApplication.instance;
        // as on a device, /data/data/<package> is the app's data folder (the screens name that path)
        Application app = RuntimeEnvironment.getApplication();
        File link = new File(android.os.Environment.getDataDirectory(), "data/" + app.getPackageName());
        link.getParentFile().mkdirs();
        try {
            java.nio.file.Files.deleteIfExists(link.toPath());
            java.nio.file.Files.createSymbolicLink(link.toPath(), app.getDataDir().toPath());
        } catch (java.io.IOException e) {
            throw new IllegalStateException(e);
        }
        ContentServer.start();
        // androidx.startup runs each initializer once per JVM; each test's application needs its own run
        org.robolectric.util.ReflectionHelpers.setStaticField(androidx.startup.AppInitializer.class, "sInstance", null);
        Robolectric.setupContentProvider(InitializationProvider.class,
                "all.language.translator.hub.ncert.books.study.material.androidx-startup");
    }

    // each screen pauses, stops and resumes once per change, as on Android
    private final java.util.Set<Object> paused = new java.util.HashSet<>();
    private final java.util.Set<Object> stopped = new java.util.HashSet<>();

    private void pause(ActivityController<?> controller) {
        if (paused.add(controller)) {
            controller.pause();
        }
    }

    private void stop(ActivityController<?> controller) {
        pause(controller);
        if (stopped.add(controller)) {
            controller.stop();
        }
    }

    private void destroy(ActivityController<?> controller) {
        stop(controller);
        controller.destroy();
    }

    private void resume(ActivityController<?> controller) {
        if (stopped.remove(controller)) {
            controller.restart();
        }
        if (paused.remove(controller)) {
            controller.resume();
        }
    }

    public Activity top() {
        return stack.isEmpty() ? null : stack.get(stack.size() - 1).get();
    }

    public AppDriver launch() {
        Application app = RuntimeEnvironment.getApplication();
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        open(intent);
        return settle();
    }

    private void open(Intent intent) {
        Class<? extends Activity> screen;
        try {
            screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_CLEAR_TOP) != 0) {
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().getClass() == screen) {
                    while (stack.size() > i) {
                        destroy(stack.remove(stack.size() - 1));
                    }
                    break;
                }
            }
        }
        // as on Android: the old screen pauses, the new one starts and resumes, then the old one stops
        ActivityController<? extends Activity> previous = stack.isEmpty() || top().isFinishing() ? null : stack.get(stack.size() - 1);
        if (previous != null) {
            pause(previous);
        }
        stack.add(Robolectric.buildActivity(screen, intent).setup());
        if (previous != null) {
            stop(previous);
        }
        if (top() instanceof PermissionsActivity) {
            answerPermissions((PermissionsActivity) top());
        }
    }

    private void answerPermissions(PermissionsActivity activity) {
        String[] permissions = activity.getIntent().getStringArrayExtra("permissions");
        int[] results = new int[permissions.length];
        if (grantPermissions) {
            shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(permissions);
        } else {
            java.util.Arrays.fill(results, PackageManager.PERMISSION_DENIED);
        }
        activity.onRequestPermissionsResult(6937, permissions, results);
    }

    /** Runs the main looper and follows started and finished activities until nothing changes. */
    public AppDriver settle() {
        long deadline = System.currentTimeMillis() + 60_000;
        long lastChange = System.currentTimeMillis();
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - lastChange < 500) {
            shadowOf(Looper.getMainLooper()).idle();
            boolean changed = false;
            Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            // the system's permission dialog is answered in answerPermissions
            if (next != null && next.getComponent() != null) {
                open(next);
                changed = true;
            }
            for (int i = stack.size() - 1; i >= 0; i--) {
                if (stack.get(i).get().isFinishing()) {
                    boolean wasTop = i == stack.size() - 1;
                    ActivityController<? extends Activity> finishing = stack.remove(i);
                    pause(finishing);
                    if (wasTop && !stack.isEmpty()) {
                        resume(stack.get(stack.size() - 1));
                    }
                    destroy(finishing);
                    changed = true;
                }
            }
            CharSequence toast = ShadowToast.getTextOfLatestToast();
            if (toast != null && !toast.toString().equals(lastToast)) {
                lastToast = toast.toString();
                changed = true;
            }
            if (changed) {
                lastChange = System.currentTimeMillis();
            } else {
                // advances the looper clock (delayed messages) and lets background threads run
                SystemClock.sleep(20);
                try {
                    Thread.sleep(20);
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
        }
        return this;
    }

    /** Leaves the app (the top activity stops) and comes back to it. */
    public AppDriver home() {
        ActivityController<? extends Activity> controller = stack.get(stack.size() - 1);
        stop(controller);
        // ProcessLifecycleOwner reports the app stopped after a delay
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        resume(controller);
        return settle();
    }

    /** The first shown grid or list of the top screen. */
    public AdapterView<?> list() {
        return find(top().getWindow().getDecorView());
    }

    private AdapterView<?> find(View view) {
        if (view instanceof AdapterView && view.isShown()) {
            return (AdapterView<?>) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                AdapterView<?> found = find(((ViewGroup) view).getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the item at the given position of the screen's grid or list. */
    public AppDriver tapItem(int position) {
        AdapterView<?> list = list();
        list.setSelection(position);
        shadowOf(Looper.getMainLooper()).idle();
        clickItem(list, list.getChildAt(position - list.getFirstVisiblePosition()), position);
        return settle();
    }

    /** As on a device, the tap lands on the item's view where that view has a click listener (a chapter row's card). */
    private boolean clickItem(AdapterView<?> list, View item, int position) {
        return item.hasOnClickListeners() ? item.performClick() : list.performItemClick(item, position, list.getItemIdAtPosition(position));
    }

    private View withDescription(View view, String description) {
        if (description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = withDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The icon (download, pdf or delete) of the list row showing the given text. */
    public View rowIcon(String icon, String rowText) {
        AdapterView<?> list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row, new ArrayList<>()).contains(rowText)) {
                return withDescription(row, icon);
            }
        }
        throw new AssertionError("no row \"" + rowText + "\" on " + top().getClass().getSimpleName() + ": " + texts());
    }

    /** Taps the first item of each screen down to a chapter list; returns the number of taps. */
    public int toChapterList() {
        int steps = 0;
        while (!top().getClass().getSimpleName().matches(".*(Two|Three|Four)ListActivity")) {
            if (list() == null || list().getAdapter().getCount() == 0 || ++steps > 5) {
                throw new AssertionError("stops at " + top().getClass().getSimpleName() + " " + texts());
            }
            tapItem(0);
        }
        if (list().getAdapter().getCount() == 0) {
            throw new AssertionError("empty " + top().getClass().getSimpleName());
        }
        return steps;
    }

    /** From a section screen, takes each item down to a chapter list, and back. */
    public AppDriver everyItemReachesAChapterList(String... resultPages) {
        Activity section = top();
        for (int i = 0; i < list().getAdapter().getCount(); i++) {
            tapItem(i);
            int steps = 1;
            if (top() instanceof android.app.Activity && top().findViewById(R.id.webview) != null) {
                // a result page: the URL is the Remote Config value named in resultPages
                String url = shadowOf((android.webkit.WebView) top().findViewById(R.id.webview)).getLastLoadedUrl();
                if (!java.util.Arrays.asList(resultPages).contains(url)) {
                    throw new AssertionError("item " + i + " opens " + url);
                }
            } else {
                steps += toChapterList();
            }
            for (int k = 0; k < steps; k++) {
                tap("back");
            }
            if (top().getClass() != section.getClass()) {
                throw new AssertionError("back from item " + i + " reaches " + top().getClass().getSimpleName());
            }
        }
        return this;
    }

    public AppDriver downloadReadDelete() {
        return downloadReadDelete(false);
    }

    /**
     * On a chapter list: downloads the first chapter (from its download icon, or from a tap on the row), reads it,
     * goes back and deletes it. With rowTap, a tap on the row after the download opens the PDF.
     */
    public AppDriver downloadReadDelete(boolean rowTap) {
        Activity list = top();
        String row = (String) texts(list().getChildAt(0), new ArrayList<>()).get(0);
        if (rowTap) {
            tapItem(0);
        } else {
            tapIcon("download", row);
        }
        tap("Download");
        assertPdfShown();
        tap("back");
        if (top().getClass() != list.getClass() || rowIcon("delete", row).getVisibility() != View.VISIBLE) {
            throw new AssertionError("after reading: " + top().getClass().getSimpleName() + " " + texts());
        }
        if (rowTap) {
            tapItem(0);
            assertPdfShown();
            tap("back");
        }
        tapIcon("delete", row);
        if (rowIcon("delete", row).getVisibility() == View.VISIBLE || !"File Deleted Successfully".equals(lastToast)) {
            throw new AssertionError("not deleted: " + lastToast);
        }
        return this;
    }

    private void assertPdfShown() {
        com.github.barteksc.pdfviewer.PDFView pdf = top().findViewById(R.id.ViewPdf);
        if (pdf == null || pdf.getPageCount() == 0 || top().findViewById(R.id.progressbar).getVisibility() == View.VISIBLE) {
            throw new AssertionError("not read: " + top().getClass().getSimpleName() + " " + texts() + " " + lastToast);
        }
    }

    /** Taps the icon (download, pdf or delete) of the list row showing the given text. */
    public AppDriver tapIcon(String icon, String rowText) {
        AdapterView<?> list = list();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (texts(row, new ArrayList<>()).contains(rowText)) {
                withDescription(row, icon).performClick();
                return settle();
            }
        }
        throw new AssertionError("no row \"" + rowText + "\" on " + top().getClass().getSimpleName() + ": " + texts());
    }

    /** Taps the item, button or dialog control showing the given text, or presses back for "back". */
    public AppDriver tap(String text) {
        if (text.equals("back")) {
            top().onBackPressed();
            return settle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing() && !texts(dialog.getWindow().getDecorView(), new ArrayList<>()).contains(text)
                && texts(dialog.getWindow().getDecorView(), new ArrayList<>()).contains("Close")) {
            // an ad covers the screen: close it first, as a user would
            tap("Close");
            dialog = null;
        }
        View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView() : top().getWindow().getDecorView();
        if (!click(root, text)) {
            throw new AssertionError("no \"" + text + "\" on " + top().getClass().getSimpleName() + ": " + texts());
        }
        return settle();
    }

    private boolean click(View view, String text) {
        if (!view.isShown()) {
            return false;
        }
        if (view instanceof AdapterView && ((AdapterView<?>) view).getAdapter() != null) {
            AdapterView<?> list = (AdapterView<?>) view;
            for (int position = 0; position < list.getAdapter().getCount(); position++) {
                View item = list.getAdapter().getView(position, null, (ViewGroup) list);
                item.measure(0, 0);
                if (texts(item, new ArrayList<>()).contains(text)) {
                    // scrolls the item into view, as a user would, before tapping it
                    list.setSelection(position);
                    shadowOf(Looper.getMainLooper()).idle();
                    View shown = list.getChildAt(position - list.getFirstVisiblePosition());
                    return clickItem(list, shown != null ? shown : item, position);
                }
            }
        }
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString()) && view.hasOnClickListeners()) {
            return view.performClick();
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (click(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    public List<String> texts() {
        Dialog dialog = ShadowDialog.getLatestDialog();
        List<String> out = texts(top().getWindow().getDecorView(), new ArrayList<>());
        if (dialog != null && dialog.isShowing()) {
            texts(dialog.getWindow().getDecorView(), out);
        }
        return out;
    }

    public List<String> textsOf(View view) {
        return texts(view, new ArrayList<>());
    }

    private List<String> texts(View view, List<String> out) {
        if (view.getVisibility() != View.VISIBLE || (view.isAttachedToWindow() && !view.isShown())) {
            return out;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), out);
            }
        }
        return out;
    }

    public CharSequence title() {
        Activity activity = top();
        if (activity instanceof AppCompatActivity && ((AppCompatActivity) activity).getSupportActionBar() != null) {
            return ((AppCompatActivity) activity).getSupportActionBar().getTitle();
        }
        return activity.getTitle();
    }

    /** Prints the screen's activity, title and visible texts, and saves a PNG under target/screens/. */
    public void print(String step) throws Exception {
        Activity activity = top();
        System.out.println("== " + step + " -> " + activity.getClass().getSimpleName() + " | title: " + title());
        System.out.println("   texts: " + texts());
        if (lastToast != null) {
            System.out.println("   toast: " + lastToast);
        }
        View decor = activity.getWindow().getDecorView();
        if (decor.getWidth() > 0 && decor.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
            decor.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            File file = new File(dir, String.format("%02d-%s.png", ++shots, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   screen: " + file);
        }
    }
}
