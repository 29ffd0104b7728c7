/*
 * Lists the subjects for one medium and class, taken from AppConstants.chhattisgarhSectionName and
 * chhattisgarhClassName, one grid cell per distinct subject in the "solution" table. Rows become
 * BookEntry objects that are stored in the static AppConstants.subjectList, shown by
 * ClassCodeGridAdapter, and passed on tap to a ResourceItemClickListener built with this activity.
 * A failed query is recorded as Crashlytics custom keys holding both filter values. Back returns
 * to the class list, and the database opened in onCreate is closed in onDestroy.
 */
package all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection;

import app.ads.AdViewUtils;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.ReportSink;
import com.google.firebase.crashlytics.ReportTask;
import com.google.firebase.crashlytics.ReportManager;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;
import app.clicks.ResourceItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import app.clicklisteners.ChapterDbOpener;
import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class CHHATTISGARHThreeClassSubjectActivity extends AppCompatActivity
{
    /**
     * Kept as a field so onDestroy can close the database it opened.
     */
    public ChapterDbOpener dbHelper;
    public GridView gridView;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(this, CHHATTISGARHThreeClassActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        // The interstitial is requested after the class list screen has been started.
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
        ActionBar r = getSupportActionBar();
        Objects.requireNonNull(r);
        // The class name doubles as the toolbar title and as a query filter below.
        r.setTitle(AppConstants.chhattisgarhClassName);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setDisplayHomeAsUpEnabled(true);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setHomeButtonEnabled(true);
        Cursor cursor;
        dbHelper = new ChapterDbOpener(this);
        gridView = findViewById(R.id.grid);
        // Replaced after the try block by whatever was collected, so a failure leaves an empty or
        // partial list rather than stale subjects from another class.
        AppConstants.subjectList = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        try
        {
            dbHelper.open();
            ChapterDbOpener dbHelper = this.dbHelper;
            // The medium filter comes from chhattisgarhSectionName, while the class screen filters
            // by chhattisgarhCategory; each value must be set before its own screen starts.
            String medium = AppConstants.chhattisgarhSectionName;
            String className = AppConstants.chhattisgarhClassName;
            String[] selectionArgs = {medium, className};
            // Grouping by subject gives one row per subject. With no ORDER BY, SQLite decides the
            // order of the groups, and the other columns of each row come from one of that group's
            // rows.
            cursor = dbHelper.db.rawQuery("select * from solution where medium = ? and class = ? group by subject", selectionArgs);
            cursor.moveToFirst();
            // An empty result skips the loop and gives an empty grid; unlike the class screen,
            // nothing is deleted or restarted.
            for (int i = 0; i < cursor.getCount(); i++)
            {
                BookEntry entry = new BookEntry();
                String medium2 = cursor.getString(cursor.getColumnIndex("medium"));
                String className2 = cursor.getString(cursor.getColumnIndex("class"));
                String subject = cursor.getString(cursor.getColumnIndex("subject"));
                String id = cursor.getString(cursor.getColumnIndex("id"));
                entry.medium = medium2;
                entry.className = className2;
                entry.subject = subject;
                // The row's id is kept with the entry so later screens can identify it.
                entry.id = id;
                arrayList.add(entry);
                cursor.moveToNext();
            }
            cursor.close();
        }
        catch (Exception exception)
        {
            HashMap<String, String> map = new HashMap<>();
            // Both filter values are attached to later crash reports, so a failure can be traced
            // to one medium and class pair.
            map.put("GetnotesubjectList", AppConstants.chhattisgarhSectionName);
            map.put("GetnotesubjectListClass", AppConstants.chhattisgarhClassName);
            // Store the parameters as custom keys and queue them to be written in the background
            ReportManager keyOwner = FirebaseCrashlytics.getInstance().core.controller.metadata;
            ReportManager.KeyStore keyStore = keyOwner.customKeys;
            synchronized (keyStore)
            {
                // Merges the keys into the current map; the mark set just after flags it as
                // changed while keeping the same reference.
                keyStore.keys.getReference().putAll(map);
                AtomicMarkableReference<ReportSink> reference = keyStore.keys;
                reference.set(reference.getReference(), true);
            }
            ReportTask writeTask = new ReportTask(keyStore, 0);
            // Only one write task is queued at a time; if one is already pending, no new task is
            // submitted.
            if (keyStore.pendingTask.compareAndSet(null, writeTask))
            {
                keyOwner.worker.submit(writeTask);
            }
        }
        // Assigned even after a failure, so the adapter always gets a non-null list.
        AppConstants.subjectList = arrayList;
        gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));
        FrameLayout adLayout = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, adLayout);
        FrameLayout topAdLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, topAdLayout);

        gridView.setOnItemClickListener(new ResourceItemClickListener(this, 4));
    }

    @Override
    protected final void onDestroy()
    {
        MyApplication.adManager.destroyBanners();
        // Closes only a database that open() actually created.
        if (dbHelper != null && dbHelper.db != null) {
            dbHelper.db.close();
        }
        super.onDestroy();
    }

    @Override
    protected final void onPause()
    {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    protected final void onResume()
    {
        super.onResume();
        MyApplication.adManager.resumeBanners();
        refreshGridView();
    }

    public final void refreshGridView()
    {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics metrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        // Example: width 720, spacing 10, entry 220 gives (720-10)/230 = 3 columns, with the rest
        // dropped by integer division.
        int columns = (metrics.widthPixels - spacing) / (entrySize + spacing);
        gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        // Runs only for changes the activity handles itself; otherwise recreation leads to
        // onResume, which recomputes.
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            // The up arrow goes through the same back path, so both return to the class list the
            // same way.
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
