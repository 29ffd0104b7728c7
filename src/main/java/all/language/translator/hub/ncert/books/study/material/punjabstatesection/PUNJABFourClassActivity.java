/*
 * Lists the distinct classes offered for AppConstants.selectedMedium as a grid, read from the data
 * table through DatabaseOpener. onCreate reads one row per class and copies its medium, class and
 * id into a BookEntry. It publishes the list as AppConstants.classList, binds it through
 * ClassNameGridAdapter and hands taps to SectionItemClickListener. When the query returns no rows,
 * the database file is deleted; if that succeeds, IsFirstLaunch is set to 0 and
 * SplashscreenActivity is started. The column count is recalculated in onResume and
 * onConfigurationChanged, and the banner calls on MyApplication follow each lifecycle step.
 */
package all.language.translator.hub.ncert.books.study.material.punjabstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;
import all.language.translator.hub.ncert.books.study.material.SplashscreenActivity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Bundle;
import android.os.Environment;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

import chapters2.DatabaseOpener;

import app.clicks.SectionItemClickListener;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;

import constants.AppConstants;

public class PUNJABFourClassActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public GridView gridView;
    public DatabaseOpener databaseHelper;
    /**
     * Private preferences file named after the package; onCreate writes the IsFirstLaunch value
     * here after deleting the database.
     */
    public SharedPreferences preferences;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();

        //return to the state section and show an ad
        Intent intent = new Intent(this, PUNJABStateSectionActivity.class);
        // CLEAR_TOP reuses an existing PUNJABStateSectionActivity in the task and finishes the
        // activities above it, so repeated back presses do not pile up copies.
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(PUNJABFourClassActivity.this);

    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        //set the root view
        setContentView(R.layout.activity_grid);

        //configure the action bar
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedMedium);
        // requireNonNull throws NullPointerException when the theme provides no action bar, so
        // this screen needs a theme that has one.
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        //instantiate database handler
        databaseHelper = new DatabaseOpener(this);
        preferences = getSharedPreferences(getPackageName(), MODE_PRIVATE);

        //find grid view
        gridView = (GridView) findViewById(R.id.grid);

        //create ArrayList to hold BookEntry objects
        AppConstants.classList = new ArrayList<>();
        // classList is replaced by entries after the query, so after a failure it holds only the
        // rows read before the exception.
        ArrayList<BookEntry> entries = new ArrayList<BookEntry>();
        Cursor cursor = null;
        try {
            // open() must run first because the query reads databaseHelper.database; group by
            // class returns one row per class, and SQLite takes the id from one row of each group,
            // not from the whole class.
            databaseHelper.open();
            //retrieve the values from the database
            cursor = databaseHelper.database.rawQuery(
                    "select * from data where medium = ? group by class order by class ASC",
                    new String[]{AppConstants.selectedMedium});

            cursor.moveToFirst();
            // An empty result leads to deleting the database file, but onCreate still carries on
            // afterwards and builds an empty grid.
            if(cursor.getCount()==0){
                File sd = Environment.getDataDirectory();
                // Combined with getDataDirectory(), this names data.sqlite in the app's databases
                // folder, the default location for a database of that name.
                String currentDBPath = "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite";
                File currentDB = new File(sd, currentDBPath);
                boolean isDeleted = SQLiteDatabase.deleteDatabase(currentDB);

                if(isDeleted==true){
                    // apply() updates the in-memory preferences at once and writes to disk in the
                    // background, so the activity started next already reads 0.
                    preferences.edit().putInt("IsFirstLaunch",0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }else{

                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }

            }

            // getCount bounds the loop and moveToNext advances it; getColumnIndex gives -1 for a
            // missing column and getString(-1) throws, which lands in the catch block.
            for (int i = 0; i < cursor.getCount(); i++) {
                //create a new book entry, and populate the data based on the current object in the cursor
                BookEntry thisEntry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String classes = cursor.getString(cursor.getColumnIndex("class"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                thisEntry.medium = medium;
                thisEntry.className = classes;
                thisEntry.id = id;
                //add the new book entry to entries arrayList
                entries.add(thisEntry);

                //move cursor pointer to next object
                cursor.moveToNext();
            }
        } catch (Exception e) {
            // Any failure from open, the query or a column read ends here: the medium is recorded
            // under the key GetnotesClasses and nothing is shown to the user.
            HashMap<String, String> arguments = new HashMap<>();
            arguments.put("GetnotesClasses", AppConstants.selectedMedium);
            //record the query arguments as report keys
            ReportManager.KeyStore keys = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;
            // Adding the keys and setting the map's mark to true happen under the KeyStore's lock,
            // so code locking the same object sees both steps together.
            synchronized (keys) {
                keys.keys.getReference().putAll(arguments);
                AtomicMarkableReference<ReportSink> keyMap = keys.keys;
                keyMap.set(keyMap.getReference(), true);
            }
            ReportTask task = new ReportTask(keys, 0);
            // compareAndSet submits the task only when none is pending, so failures that occur
            // before the worker runs share one submitted task.
            if (keys.pendingTask.compareAndSet(null, task)) {
                keys.owner.worker.submit(task);
            }
        } finally {
            // Runs on success and failure alike; the null checks cover an open or query that threw
            // before the cursor or database was assigned.
            if (cursor != null) {
                cursor.close();
            }
            if (databaseHelper.database != null) {
                databaseHelper.database.close();
            }
        }
        AppConstants.classList = entries;

        //create the grid adapter
        ClassNameGridAdapter gridViewAdapter = new ClassNameGridAdapter(this, AppConstants.classList);
        //set the adapter
        gridView.setAdapter(gridViewAdapter);

        FrameLayout adContainerView = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainerView);
        FrameLayout topContainerView = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topContainerView);

        //what happens when an item is clicked
        gridView.setOnItemClickListener(new SectionItemClickListener(
                PUNJABFourClassActivity.this, 20));
    }


    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }


    @Override
    public final void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }



    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
        refreshGridView();
    }

    public final void refreshGridView() {
        int columnWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int horizontalSpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Columns = (screen width − spacing) / (entry width + spacing), truncated by integer
        // division; e.g. 1080 px width, 300 px entries and 16 px spacing give 1064 / 316 = 3.
        int columnNumber = (metrics.widthPixels - horizontalSpacing) / (columnWidth + horizontalSpacing);

        gridView.setNumColumns(columnNumber);
    }

    /**
     * Runs only for configuration changes the activity declares it handles; otherwise the activity
     * is recreated and onResume recomputes the columns.
     */
    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The Up arrow is routed through onBackPressed, so both lead back to the state section the
        // same way.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

}
