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

    public AppDriver() {
        ContentServer.start();
        Robolectric.setupContentProvider(InitializationProvider.class,
                "all.language.translator.hub.ncert.books.study.material.androidx-startup");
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
                        stack.remove(stack.size() - 1).pause().stop().destroy();
                    }
                    break;
                }
            }
        }
        if (!stack.isEmpty() && !top().isFinishing()) {
            stack.get(stack.size() - 1).pause().stop();
        }
        stack.add(Robolectric.buildActivity(screen, intent).setup());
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
        while (System.currentTimeMillis() < deadline && System.currentTimeMillis() - lastChange < 1500) {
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
                    stack.remove(i).pause().stop().destroy();
                    if (wasTop && !stack.isEmpty()) {
                        stack.get(stack.size() - 1).restart().resume();
                    }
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
        controller.pause().stop();
        // ProcessLifecycleOwner reports the app stopped after a delay
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        controller.restart().resume();
        return settle();
    }

    /** Taps the item, button or dialog control showing the given text, or presses back for "back". */
    public AppDriver tap(String text) {
        if (text.equals("back")) {
            top().onBackPressed();
            return settle();
        }
        Dialog dialog = ShadowDialog.getLatestDialog();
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
                    return list.performItemClick(shown != null ? shown : item, position, list.getItemIdAtPosition(position));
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
