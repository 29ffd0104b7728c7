package all.language.translator.hub.ncert.books.study.material;

import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

/**
 * The README's start command: starts the app and walks the taps given in -Dtaps (";"-separated:
 * visible texts, "item:N" for the Nth item of the screen's grid or list, "download:TEXT", "pdf:TEXT"
 * or "delete:TEXT" for an icon of the list row showing TEXT, "back", "home" to leave and return to the app, "push:key=value,..." to deliver
 * a data message, "notification" to tap the last notification). -Dpermission=deny refuses storage.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp {

    @Test
    public void run() throws Exception {
        AppDriver app = new AppDriver();
        app.grantPermissions = !"deny".equals(System.getProperty("permission"));
        app.launch().print("start");
        String taps = System.getProperty("taps", "");
        for (String tap : taps.isEmpty() ? new String[0] : taps.split(";")) {
            if (tap.equals("home")) {
                app.home();
            } else if (tap.startsWith("push:")) {
                Bundle extras = new Bundle();
                for (String pair : tap.substring(5).split(",")) {
                    String[] keyValue = pair.split("=", 2);
                    extras.putString(keyValue[0], keyValue.length > 1 ? keyValue[1] : "");
                }
                Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                        .onMessageReceived(new RemoteMessage(extras));
                NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                for (Notification notification : shadowOf(manager).getAllNotifications()) {
                    System.out.println("   notification: " + shadowOf(notification).getContentTitle()
                            + " | " + shadowOf(notification).getContentText());
                }
            } else if (tap.equals("notification")) {
                NotificationManager manager = (NotificationManager) RuntimeEnvironment.getApplication()
                        .getSystemService(Context.NOTIFICATION_SERVICE);
                shadowOf(manager).getAllNotifications().get(0).contentIntent.send();
                app.settle();
            } else if (tap.startsWith("item:")) {
                app.tapItem(Integer.parseInt(tap.substring(5)));
            } else if (tap.matches("(download|pdf|delete):.*")) {
                app.tapIcon(tap.substring(0, tap.indexOf(':')), tap.substring(tap.indexOf(':') + 1));
            } else {
                app.tap(tap);
            }
            app.print(tap);
        }
    }
}
