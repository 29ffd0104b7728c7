/*
 * Handles Firebase Cloud Messaging messages that reach this service. It logs the sender, any data
 * payload and any notification body. A non-empty data payload becomes a local notification whose
 * text is the map's string form and whose tap opens SplashscreenActivity. Posting it also writes 0
 * to the IsFirstLaunch preference. The notification payload is only logged, never shown by this
 * code.
 */
package all.language.translator.hub.ncert.books.study.material;

import app.ads.AdViewUtils;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.BitmapFactory;
import android.media.RingtoneManager;
import android.net.Uri;
import android.util.Log;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

public class MyFirebaseMessagingService extends FirebaseMessagingService {

    private static final String TAG = "MyFirebaseMsgService";
    public SharedPreferences launch_prefs;

    @Override
    public void onMessageReceived(RemoteMessage remoteMessage) {
        Log.d(TAG, AdViewUtils.newStringBuilder("From: ").append(remoteMessage.extras.getString("from")).toString());

        // Check if message contains a data payload.
        if (remoteMessage.getData().size() > 0) {
            Log.d(TAG, AdViewUtils.newStringBuilder("Message data payload: ").append(remoteMessage.getData()).toString());
            // The text is Map.toString, so keys title and body appear as "{title=..., body=...}"
            // rather than as separate fields.
            sendNotification(remoteMessage.getData().toString());
        }

        // Check if message contains a notification payload.
        if (remoteMessage.getNotification() != null) {
            Log.d(TAG, AdViewUtils.newStringBuilder("Message Notification Body: ").append(remoteMessage.getNotification().body).toString());
        }
    }


    /**
     * Create and show a simple notification containing the received FCM message.
     *
     * @param messageBody FCM message body received.
     */
    private void sendNotification(String messageBody) {
        // Uses the preferences file named after the package in private mode 0, and each
        // notification overwrites IsFirstLaunch with 0.
        launch_prefs = getSharedPreferences(getPackageName(), 0);
        launch_prefs.edit().putInt("IsFirstLaunch", 0).apply();

        Intent intent = new Intent(this, SplashscreenActivity.class);
        // CLEAR_TOP brings an existing splash screen forward and removes the screens above it.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        // FLAG_ONE_SHOT lets this pending intent fire only once.
        PendingIntent pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent, PendingIntent.FLAG_ONE_SHOT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this, (String) null);
        notificationBuilder.setSmallIcon(R.drawable.ic_stat_ncert);
        notificationBuilder.setLargeIcon(BitmapFactory.decodeResource(getApplicationContext().getResources(), R.drawable.ic_stat_ncert));
        notificationBuilder.setContentTitle(getString(R.string.app_name));
        notificationBuilder.setContentText(messageBody);
        notificationBuilder.setAutoCancel(true);
        notificationBuilder.setSound(defaultSoundUri);
        notificationBuilder.setContentIntent(pendingIntent);

        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);


        // The ID is fixed at 0, so each new message replaces the previous notification instead of
        // adding another.
        notificationManager.notify(0 /* ID of notification */, notificationBuilder.build());
    }
}
