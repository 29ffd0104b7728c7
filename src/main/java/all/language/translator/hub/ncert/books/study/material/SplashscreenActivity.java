/*
 * Splash screen that, on a first launch with a network, downloads a zip archive into the app's
 * files folder, unpacks it and copies the database before opening MainActivity. onCreate starts
 * loading an interstitial ad and asks for storage permission, and every later step runs from the
 * permission callback. The shared preference IsFirstLaunch gates the work: it stays 0 until a
 * download and unpack succeed, so an offline start or a failed download leads to another attempt
 * on the next launch. The download and unpack run in DownloadDataTask on a background thread while
 * the progress bar is shown.
 */
package all.language.translator.hub.ncert.books.study.material;

import handlers.PermissionsLogger;
import app.ads.AdRequestFactory;
import app.ads.DatabaseCopier;
import app.ads.StateHolder;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.StrictMode;
import android.util.Log;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.nabinbhandari.android.permissions.Permissions;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

public class SplashscreenActivity extends AppCompatActivity {
    public ProgressBar progressbar;
    public SharedPreferences launch_prefs;
    /**
     * Filled in asynchronously by the load callback, so it may still be null when navigation
     * happens; in that case no ad is shown.
     */
    private InterstitialAd mInterstitialAd;
    public File gameDir;
    public DatabaseCopier dbAdp;


    //for downloading zip file
    private static final String BASE_Downlode = "https://downloads.example/ncrt/data.zip";

    private void startHeavyProcessing() {
        new DownloadDataTask().execute(BASE_Downlode);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splashscreen);
        // Lifts the thread-policy checks for this thread, so disk or network work on the main
        // thread is not flagged.
        StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder().permitAll().build());
        progressbar = findViewById(R.id.progressbar);
        Permissions.Options options = new Permissions.Options();
        options.a = "Info";
        options.b = "Warning";
        // Private preferences file named after the package; it holds only the IsFirstLaunch flag
        // used here.
        launch_prefs = getSharedPreferences(getPackageName(), MODE_PRIVATE);
        dbAdp = new DatabaseCopier(SplashscreenActivity.this);
        InterstitialAd.load(this, getResources().getString(R.string.admob_splash), AdRequestFactory.newAdRequest(), new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(@NonNull InterstitialAd interstitialAd) {
                // The mInterstitialAd reference will be null until
                // an ad is loaded.
                mInterstitialAd = interstitialAd;
            }
            @Override
            public void onAdFailedToLoad(@NonNull LoadAdError loadAdError) {
                mInterstitialAd = null;
            }
        });
        Permissions.check(this, permissions, rationale, options, new PermissionsLogger(){
            @Override
            public void onGranted() {
                boolean result=false;
                // A missing key reads as 0; only a successful unpack in downloadZipFile writes 1.
                if(launch_prefs.getInt("IsFirstLaunch", 0) == 0 )  {
                    Context context = SplashscreenActivity.this;
                    // This block only ever sets enabled to true, never false, so result keeps
                    // whatever the shared holder already held when no connected or connecting
                    // Wi-Fi or mobile network is found.
                    StateHolder stateHolder = StateHolder.INSTANCE;
                    try {
                        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
                        NetworkInfo networkInfo = connectivityManager.getActiveNetworkInfo();
                        if (networkInfo != null) {
                            if (networkInfo.getType() == ConnectivityManager.TYPE_WIFI) {
                                if (networkInfo.isConnectedOrConnecting()) {
                                    stateHolder.enabled = true;
                                }
                            }
                            if (networkInfo.getType() == ConnectivityManager.TYPE_MOBILE) {
                                if (networkInfo.isConnectedOrConnecting()) {
                                    stateHolder.enabled = true;
                                }
                            }
                        }
                        result = stateHolder.enabled;
                    } catch (Exception e) {
                        System.out.println("CheckConnectivity Exception: " + e.getMessage());
                        Log.v("connectivity", e.toString());
                        result = stateHolder.enabled;
                    }

                    if (result) {
                        // Must match the folder that doInBackground writes data.zip into, since
                        // unpacking extracts next to the zip.
                        gameDir = new File(getFilesDir().getPath() + getApplicationContext().getPackageName() + "/NCRT");
                        boolean doSave = true;
                        if (!gameDir.exists()) {
                            doSave = gameDir.mkdirs();
                        }
                        // If the folder cannot be created, neither the download nor the move to
                        // MainActivity happens, and the splash screen stays open.
                        if (doSave) {
                            startHeavyProcessing();
                        }
                    }
                    else{
                        {
                            // Offline first launch opens MainActivity without data and leaves
                            // IsFirstLaunch at 0, so the download is tried again next time; the ad
                            // is shown after finish with this activity as host.
                            startActivity(new Intent(SplashscreenActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                            System.gc();
                            Runtime.getRuntime().gc();
                            finish();
                            if (mInterstitialAd != null) {
                                mInterstitialAd.show(SplashscreenActivity.this);
                            }
                        }

                    }
                }
                else
                {
                    // Later launches skip the download and go straight to MainActivity.
                    startActivity(new Intent(SplashscreenActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
                    System.gc();
                    Runtime.getRuntime().gc();
                    finish();
                    if (mInterstitialAd != null) {
                        mInterstitialAd.show(SplashscreenActivity.this);
                    }
                }
            }
            @Override
            public void onDenied(Context context) {
                Toast.makeText(SplashscreenActivity.this, "permission required for data", Toast.LENGTH_SHORT).show();
                // Restarts the launcher activity in a new task and then ends the process, so the
                // permission request appears again on the fresh start.
                Intent mStartActivity = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
                context.startActivity(Intent.makeRestartActivityTask(mStartActivity.getComponent()));
                Runtime.getRuntime().exit(0);
            }});
    }
    public final String[] permissions = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    public final String rationale = "Please provide STORAGE permission so that you can access data...";
    /**
     * Runs downloadZipFile off the main thread; onPreExecute shows the progress bar before it and
     * onPostExecute hides it once the download, unpack and any navigation have finished.
     */
    public final class DownloadDataTask extends AsyncTask<String, Void, String> {
        @Override
        protected String doInBackground(String... urls) {
            try {
                // The urls argument is ignored; getBaseUrl returns the same constant that was
                // passed in.
                downloadZipFile(getBaseUrl(), getFilesDir().getPath()+getApplicationContext().getPackageName() + "/NCRT/data.zip");
            } catch (IOException e) {
                e.printStackTrace();
            }
            // The returned string is not read by onPostExecute.
            return "whatever result you have";
        }

        @Override
        protected void onPostExecute(String result) {
            progressbar.setVisibility(View.GONE);
        }

        @Override
        protected void onPreExecute() {
            progressbar.setVisibility(View.VISIBLE);
        }

        @Override
        protected void onProgressUpdate(Void... values) {}
    }

    private String getBaseUrl() {
        final String baseUrl;
        baseUrl = BASE_Downlode;
        return baseUrl;
    }

    /**
     * Streams the response body to destinationFile, closes everything, then unpacks the archive
     * from the same folder and, on success, copies the database, records the first launch as done
     * and opens MainActivity.
     */
    public void downloadZipFile(String sourceFileUrl,String destinationFile) throws IOException {
        HttpURLConnection urlConnection = null;
        InputStream inputStream = null;
        OutputStream outStream  =null;
        try{

            URL url = new URL(sourceFileUrl);

            urlConnection = (HttpURLConnection) url.openConnection();

            urlConnection.connect();

            // A non-200 status is only logged; for error statuses getInputStream then throws,
            // which lands in the catch below.
            if (urlConnection.getResponseCode() != HttpURLConnection.HTTP_OK) {
                Log.d("downloadZipFile", "Server ResponseCode=" + urlConnection.getResponseCode() + " ResponseMessage=" + urlConnection.getResponseMessage());
            }

            inputStream = urlConnection.getInputStream();

            File destinationFile1 = new File(destinationFile);
            destinationFile1.createNewFile();
            outStream = new FileOutputStream(destinationFile);
            // Only redCount bytes are written because the last read may fill part of the buffer: a
            // 10,000-byte body arrives as 4096, 4096 and 1808.
            byte[] buffer = new byte[4096];
            int redCount;
            while ((redCount = inputStream.read(buffer)) != -1) {
                outStream.write(buffer, 0, redCount);
            }
        } catch (Exception e) {
            e.printStackTrace();
            runOnUiThread(() -> Toast.makeText(SplashscreenActivity.this,"Download failed",Toast.LENGTH_SHORT).show());
            // The finally block still runs before this return, closing the streams and connection,
            // and the unpack step is skipped.
            return;
        } finally {
            try{
                if(outStream != null)
                    outStream.close();
                if(inputStream != null)
                    inputStream.close();
            }catch (IOException e){
                e.printStackTrace();
            }
            if(urlConnection != null)
                urlConnection.disconnect();
        }
        File gameDir1 = new File(destinationFile);
        assert gameDir1.getParentFile() != null;
        // Rebuilding parent plus /data.zip gives back the same file that was just written, for the
        // path passed from doInBackground.
        if(unpackZip(gameDir1.getParentFile().getPath()+"/data.zip"))
        {
            // IsFirstLaunch is set only after the unpack succeeded and the database was copied, so
            // any earlier failure leaves the download to be retried.
            dbAdp.copyDatabase();
            launch_prefs.edit().putInt("IsFirstLaunch", 1).apply();
            startActivity(new Intent(SplashscreenActivity.this, MainActivity.class).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
            finish();
        }
        else
        {
            // Called from a background thread, so the toast has to go to the UI thread
            runOnUiThread(() -> Toast.makeText(SplashscreenActivity.this,"Unzip not work",Toast.LENGTH_SHORT).show());
        }
    }

    /**
     * Extracts every entry into the folder that holds the zip and returns true only if the whole
     * archive was read without an IOException; any failure returns false and may leave some files
     * already written.
     */
    public boolean unpackZip(String zipFileName) {
        InputStream is = null;
        ZipInputStream zis = null;
        try {
            File gameDir = new File(zipFileName);
            assert gameDir.getParentFile() != null;
            String targetPath = gameDir.getParentFile().getPath();
            String filename;
            is = new FileInputStream(zipFileName);
            zis = new ZipInputStream(new BufferedInputStream(is));
            ZipEntry ze;
            byte[] buffer = new byte[1024 * 5];
            int count;

            // getNextEntry moves to the next entry's data, and the inner read loop gets -1 at the
            // end of that entry rather than the end of the archive.
            while ((ze = zis.getNextEntry()) != null) {
                filename = ze.getName();
                // Skip entries whose path would lead outside the target folder
                if (!new File(targetPath + "/" + filename).getCanonicalPath()
                        .startsWith(new File(targetPath).getCanonicalPath() + File.separator)) {
                    continue;
                }
                if (ze.isDirectory()) {
                    File fmd = new File(targetPath + "/" + filename);
                    fmd.mkdirs();
                    continue;
                }
                // A file entry needs its folder to exist already, for example from an earlier
                // directory entry; otherwise opening the output throws and the whole unpack
                // returns false.
                FileOutputStream fout = new FileOutputStream(targetPath + "/" + filename);
                try {
                    while ((count = zis.read(buffer)) != -1) {
                        fout.write(buffer, 0, count);
                    }
                } finally {
                    fout.close();
                }
                zis.closeEntry();

            }

            zis.close();
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        } finally {
            try {
                // Closing the ZipInputStream also closes the wrapped file stream, so is is closed
                // directly only when zis was never created.
                if (zis != null)
                    zis.close();
                else if (is != null)
                    is.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
      }
