/*
 * Builds the class grid for the current medium by querying ChapterDbOpener, turning each row into
 * a BookEntry, publishing the list as NcertState.classList and binding it to ClassNameGridAdapter.
 * An empty query result causes the local data.sqlite file to be deleted, the IsFirstLaunch
 * preference to be reset to 0 and SplashscreenActivity to be started. Failures during opening or
 * querying are reported with the medium as a key. The column count follows the display width,
 * banners follow the activity lifecycle, and back or home return to NCERTSectionActivity.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import app.ads.AdViewUtils;

import state.NcertState;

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
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ads.SubjectClickListener;

import app.clicklisteners.ChapterDbOpener;

import app.ui.ClassNameGridAdapter;
import app.ui.BookEntry;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportTask;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

/**
 * Grid of the classes available for NcertState.sectionName, read from the solution table. Taps go to
 * SubjectClickListener.
 */
public class NCERTThreeClassActivity extends AppCompatActivity
{
    public static final int defaultIndex;
    /**
     * Created in onCreate; onDestroy closes its db only when both it and the db are non-null.
     */
    public ChapterDbOpener dbHelper;
    public GridView gridView;
    /**
     * Preferences named after the package, used here only to reset IsFirstLaunch after the
     * database file is deleted.
     */
    public SharedPreferences preferences;

    static {
        defaultIndex = 0;
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, NCERTSectionActivity.class).setFlags(67108864));

        MyApplication.instance.showInterstitialAd(this);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_grid);
        final ActionBar supportActionBar = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar);

        supportActionBar.setTitle(NcertState.sectionName);

        final ActionBar supportActionBar2 = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);

        supportActionBar2.setDisplayHomeAsUpEnabled(true);

        final ActionBar supportActionBar3 = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);

        this.dbHelper = new ChapterDbOpener(this);
        this.preferences = this.getSharedPreferences(this.getPackageName(), 0);
        this.gridView = (GridView)this.findViewById(R.id.grid);
        // Reset first, so NcertState.classList holds an empty list until the query result is
        // published.
        NcertState.classList = new ArrayList<BookEntry>();

        final ArrayList<BookEntry> classList = new ArrayList<BookEntry>();
        try {
            this.dbHelper.open();
            final ChapterDbOpener dbHelper = this.dbHelper;
            final String medium = NcertState.sectionName;
            Objects.requireNonNull(dbHelper);
            // group by class returns one row per class, ordered by the class column ascending; id
            // comes from one row of each group.
            final Cursor rawQuery = dbHelper.db.rawQuery("select * from solution where medium = ? group by class order by class ASC", new String[] { medium });
            rawQuery.moveToFirst();

            // No classes for this medium: delete the local database and restart from the splash screen
            if (rawQuery.getCount() == 0) {
                // The path is the data directory plus data/<package>/databases/data.sqlite.
                // deleteDatabase returns false when nothing was deleted, which leads to the toast
                // instead.
                if (SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data/" + this.getApplicationContext().getPackageName() + "/databases/data.sqlite"))) {
                    // IsFirstLaunch is set to 0 only after a successful delete; apply writes it
                    // without blocking.
                    this.preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    final Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(67108864);
                    // The activity is not finished here, so onCreate carries on. With a count of
                    // zero the loop below adds nothing, and the grid gets an empty list.
                    this.startActivity(intent);
                }
                else {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // Runs getCount() times, reading the current row and then advancing; moveToFirst above
            // placed the cursor on the first row.
            for (int i = 0; i < rawQuery.getCount(); ++i) {

                final BookEntry element = new BookEntry();
                final String string = rawQuery.getString(rawQuery.getColumnIndex("medium"));
                final String string2 = rawQuery.getString(rawQuery.getColumnIndex("class"));
                final String string3 = rawQuery.getString(rawQuery.getColumnIndex("id"));

                element.medium = string;
                element.className = string2;
                element.id = string3;
                classList.add(element);
                rawQuery.moveToNext();
            }
            rawQuery.close();
        }
        catch (Exception ex) {
            // Record the current selection as report attributes and schedule the report
            final HashMap<String, String> attributes = new HashMap<String,String>();
            // Only the medium is recorded, as it is the sole query parameter.
            attributes.put("GetnotesClasses", NcertState.sectionName);

            ReportManager.KeyStore holder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;

            synchronized (holder) {
                holder.keys.getReference().putAll(attributes);
                holder.keys.set(holder.keys.getReference(), true);
            }

            final ReportTask reportTask = new ReportTask(holder, 0);

            // A new ReportTask is submitted only when none is pending; otherwise only the keys are
            // merged.
            if (holder.pendingTask.compareAndSet(null, reportTask)) {
                holder.owner.worker.submit(reportTask);
            }
        }
        // Also published after a failure, holding whatever rows were added before the exception.
        NcertState.classList = classList;
        this.gridView.setAdapter(new ClassNameGridAdapter(this, NcertState.classList));
        final FrameLayout frameLayout = (FrameLayout)this.findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);

        final FrameLayout frameLayout2 = (FrameLayout)this.findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, frameLayout2);

        this.gridView.setOnItemClickListener(new SubjectClickListener(this, 19));
    }
    
    @Override
    public final void onDestroy() {

        MyApplication.instance.destroyBanners();
        if (dbHelper != null && dbHelper.db != null) {
            dbHelper.db.close();
        }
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
        this.refreshGridView();
    }
    
    public final void refreshGridView() {

        final int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int dimensionPixelSize2 = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        final int widthPixels = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay()).widthPixels;

        // For example, a 1440 px width with 320 px entries and 24 px spacing gives (1440 - 24) /
        // 344 = 4 columns after integer division.
        final int numColumns = (widthPixels - dimensionPixelSize2) / (dimensionPixelSize + dimensionPixelSize2);
        this.gridView.setNumColumns(numColumns);
    }
    
    @Override
    public final void onConfigurationChanged(final Configuration configuration) {
        super.onConfigurationChanged(configuration);
        this.refreshGridView();
    }
    
    @Override
    public final boolean onOptionsItemSelected(final MenuItem menuItem) {

        switch (menuItem.getItemId()) {
            default: {
                return super.onOptionsItemSelected(menuItem);
            }
            case android.R.id.home:
                // Home goes through onBackPressed, so up returns to NCERTSectionActivity just as
                // back does.
                this.onBackPressed();
                return true;
        }
    }
}
