/*
 * Feeds Firebase messages straight into MyFirebaseMessagingService and reads what it posts from
 * Robolectric's NotificationManager shadow. A message with data posts one notification, and
 * tapping it fetches the data zip again. A message with only a notification entry posts none.
 */
package all.language.translator.hub.ncert.books.study.material;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Bundle;

import com.google.firebase.messaging.RemoteMessage;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PushMessageTest {

    /**
     * Creates a fresh service for each message, then returns the system NotificationManager so the
     * caller can inspect the posted notifications.
     */
    private NotificationManager deliver(Bundle extras) {
        Robolectric.buildService(MyFirebaseMessagingService.class).create().get()
                .onMessageReceived(new RemoteMessage(extras));
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    @Test
    public void dataMessageNotifiesAndTapDownloadsTheDataAgain() throws Exception {
        AppDriver app = new AppDriver().launch();
        Context context = RuntimeEnvironment.getApplication();
        File zip = new File(context.getFilesDir().getPath() + context.getPackageName() + "/NCRT/data.zip");
        // Deleting the zip first means its existence after the tap proves a new download, not the
        // one from launch.
        zip.delete();
        Bundle extras = new Bundle();
        extras.putString("from", "sender");
        extras.putString("news", "new books");
        Notification notification = shadowOf(deliver(extras)).getNotification(0);
        // The text is the data map's string form, and the from entry is not part of it.
        assertEquals("{news=new books}", shadowOf(notification).getContentText().toString());
        // Launch stores the flag as 1, so reading 0 against a default of 1 shows the message
        // stored 0.
        assertEquals(0, context.getSharedPreferences(context.getPackageName(), 0).getInt("IsFirstLaunch", 1));
        notification.contentIntent.send();
        app.settle();
        assertTrue(zip.exists());
        assertTrue(app.top() instanceof MainActivity);
    }

    @Test
    public void messageWithoutDataPostsNothing() {
        Bundle extras = new Bundle();
        extras.putString("from", "sender");
        extras.putString("notification", "hello");
        assertEquals(0, shadowOf(deliver(extras)).size());
    }
}
