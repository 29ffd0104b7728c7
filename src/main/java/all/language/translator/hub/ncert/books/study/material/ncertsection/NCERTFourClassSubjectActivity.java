/*
 * Shows a grid of the distinct subjects stored for the medium in NcertState.sectionName and the
 * class in NcertState.selectedTitle. onCreate opens ChapterDbOpener, reads one row per subject
 * into BookEntry objects, publishes the list as NcertState.subjectList and hands that same list to
 * ClassCodeGridAdapter, with taps going to ResourceItemClickListener. The column count is
 * recomputed from the screen width on each resume and configuration change. Banner ads are loaded,
 * paused, resumed and destroyed along with the activity. Back and the action-bar home button both
 * return to NCERTFourClassActivity and then request an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.ncertsection;

import app.ads.AdViewUtils;

import state.NcertState;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.clicklisteners.ChapterDbOpener;

import app.clicks.ResourceItemClickListener;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;

import com.google.firebase.crashlytics.ReportManager;
import com.google.firebase.crashlytics.ReportTask;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class NCERTFourClassSubjectActivity extends AppCompatActivity
{
    public static final int defaultIndex;
    
    /**
     * Created in onCreate before the query; onDestroy closes its db only when both it and the db
     * are non-null.
     */
    public ChapterDbOpener dbHelper;
    public GridView gridView;

    static {
        defaultIndex = 0;
    }
    
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Back reopens NCERTFourClassActivity explicitly after super has handled the press, so the
        // destination does not depend on what is left on the back stack.
        startActivity(new Intent(this, NCERTFourClassActivity.class).setFlags(67108864));

        // The interstitial is requested only after the navigation intent has been sent.
        MyApplication.instance.showInterstitialAd(this);
    }
    
    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_grid);
        final ActionBar supportActionBar = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar);
        // The selected title is also used as the class filter in the query below, so the two
        // always match.
        supportActionBar.setTitle(NcertState.selectedTitle);
        final ActionBar supportActionBar2 = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar2);
        supportActionBar2.setDisplayHomeAsUpEnabled(true);
        final ActionBar supportActionBar3 = this.getSupportActionBar();
        Objects.requireNonNull(supportActionBar3);
        supportActionBar3.setHomeButtonEnabled(true);
        this.dbHelper = new ChapterDbOpener(this);
        this.gridView = (GridView)this.findViewById(R.id.grid);
        // Reset first, so NcertState.subjectList holds an empty list rather than an earlier
        // screen's subjects until the query result is published.
        NcertState.subjectList = new ArrayList<BookEntry>();
        final ArrayList<BookEntry> subjectList = new ArrayList<BookEntry>();
        try {
            this.dbHelper.open();
            final ChapterDbOpener dbHelper = this.dbHelper;
            final String medium = NcertState.sectionName;
            final String s = NcertState.selectedTitle;
            Objects.requireNonNull(dbHelper);
            // group by subject returns one row per subject; SQLite fills the other selected
            // columns, such as id, from one row of each group rather than a chosen one.
            final Cursor rawQuery = dbHelper.db.rawQuery("select * from data where medium = ? and class = ? group by subject", new String[] { medium, s });
            // The cursor starts on the first row, and each pass reads the current row and then
            // calls moveToNext, so the loop runs getCount() times and does nothing for an empty
            // result.
            rawQuery.moveToFirst();
            for (int i = 0; i < rawQuery.getCount(); ++i) {
                final BookEntry element = new BookEntry();
                final String string = rawQuery.getString(rawQuery.getColumnIndex("medium"));
                final String string2 = rawQuery.getString(rawQuery.getColumnIndex("class"));
                final String string3 = rawQuery.getString(rawQuery.getColumnIndex("subject"));
                final String string4 = rawQuery.getString(rawQuery.getColumnIndex("id"));
                element.medium = string;
                element.className = string2;
                element.subject = string3;
                element.id = string4;
                subjectList.add(element);
                rawQuery.moveToNext();
            }
            rawQuery.close();
        }
        catch (Exception ex) {
            // Record the current selection as report attributes and schedule the report
            final HashMap<String, String> attributes = new HashMap<String, String>();
            // These keys record which medium and class were being read when opening or querying
            // failed.
            attributes.put("GetnotesubjectList", NcertState.sectionName);
            attributes.put("GetnotesubjectListClass", NcertState.selectedTitle);
            ReportManager.KeyStore holder = FirebaseCrashlytics.getInstance().core.controller.metadata.customKeys;

            synchronized (holder) {
                holder.keys.getReference().putAll(attributes);
                holder.keys.set(holder.keys.getReference(), true);
            }

            final ReportTask reportTask = new ReportTask(holder, 0);

            // A new ReportTask is submitted only when none is pending; otherwise the keys are
            // still merged into the map but nothing new is queued.
            if (holder.pendingTask.compareAndSet(null, reportTask)) {
                holder.owner.worker.submit(reportTask);
            }
        }
        // Also reached after a failure, in which case the grid shows whatever rows were added
        // before the exception, possibly none.
        NcertState.subjectList = subjectList;
        this.gridView.setAdapter(new ClassCodeGridAdapter(this, NcertState.subjectList));
        final FrameLayout frameLayout = (FrameLayout)this.findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);

        final FrameLayout frameLayout1 = (FrameLayout)this.findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, frameLayout1);

        this.gridView.setOnItemClickListener(new ResourceItemClickListener(this, 15));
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

        // Refreshing here as well as in onConfigurationChanged keeps the column count matched to
        // the current width.
        this.refreshGridView();
    }
    
    public final void refreshGridView() {
        final int dimensionPixelSize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        final int dimensionPixelSize2 = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        final int widthPixels = AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay()).widthPixels;
        // Counts how many entry-plus-spacing slots fit after one leading spacing; for example a
        // 1080 px width with 300 px entries and 20 px spacing gives (1080 - 20) / 320 = 3, with
        // integer division dropping the remainder.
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
                {
                    // Home goes through onBackPressed, so up behaves exactly like back,
                    // interstitial included.
                    this.onBackPressed();
                    return true;
                }
        }
    }
}
