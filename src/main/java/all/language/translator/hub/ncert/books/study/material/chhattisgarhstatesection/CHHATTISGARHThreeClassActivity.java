package all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection;

import app.ads.FileUtils;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import c9.b_2;
import c9.h_2;
import c9.i_2;

import app.ui.BookEntry;
import app.ui.ClassNameGridAdapter;
import app.clicks.SectionItemClickListener;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import database.DatabaseHelper;
import x8.f_2;

/**
 * Lists the classes available for the selected medium from the local database. Picking one is
 * handled by SectionItemClickListener with code 6.
 */
public class CHHATTISGARHThreeClassActivity extends AppCompatActivity
{
    public DatabaseHelper dbHelper;
    public GridView gridView;
    public SharedPreferences preferences;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(this, CHHATTISGARHStateSectionActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    protected final void onCreate(Bundle bundle)
    {
        super.onCreate(bundle);
        setContentView(R.layout.activity_grid);
        ActionBar r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setTitle(AppConstants.selectedMedium);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setDisplayHomeAsUpEnabled(true);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setHomeButtonEnabled(true);
        Cursor cursor;
        dbHelper = new DatabaseHelper(this);
        // Mode 0 is MODE_PRIVATE. The file is named after the package and holds the IsFirstLaunch
        // flag reset below.
        preferences = getSharedPreferences(getPackageName(), 0);
        gridView = findViewById(R.id.grid);
        AppConstants.classList = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        try
        {
            dbHelper.openDatabase();
            DatabaseHelper dbHelper = this.dbHelper;
            String[] selectionArgs = {AppConstants.selectedMedium};
            // Grouping gives one row per class. In SQLite the ungrouped columns, such as id, come
            // from one arbitrary row of each group.
            cursor = dbHelper.db.rawQuery("select * from solution where medium = ? group by class order by class ASC", selectionArgs);
            cursor.moveToFirst();
            // With no rows for this medium, the database file and its side files are deleted.
            // IsFirstLaunch is set to 0 and the splash screen is started. This activity is not
            // finished: onCreate continues, and the loop below runs zero times.
            if (cursor.getCount() == 0)
            {
                // No classes found: remove the local database and restart from the splash screen
                if (SQLiteDatabase.deleteDatabase(new File(Environment.getDataDirectory(), "/data/" + getApplicationContext().getPackageName() + "/databases/data.sqlite")))
                {
                    preferences.edit().putInt("IsFirstLaunch", 0).apply();
                    Intent intent = new Intent(this, SplashscreenActivity.class);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
                else
                {
                    Toast.makeText(this, "Database Can not Deleted", Toast.LENGTH_SHORT).show();
                }
            }
            // Iteration relies on the moveToFirst call above. If a column is missing,
            // getColumnIndex returns -1 and getString throws, which ends in the catch below.
            for (int i = 0; i < cursor.getCount(); i++)
            {
                BookEntry bookEntry = new BookEntry();
                String medium = cursor.getString(cursor.getColumnIndex("medium"));
                String className = cursor.getString(cursor.getColumnIndex("class"));
                // Holds the id column, not a language value.
                String languageCode = cursor.getString(cursor.getColumnIndex("id"));
                bookEntry.medium = medium;
                bookEntry.className = className;
                bookEntry.id = languageCode;
                arrayList.add(bookEntry);
                cursor.moveToNext();
            }
        }
        catch (Exception exception)
        {
            // On any failure the medium is recorded under "GetnotesClasses". The grid then shows
            // only the rows read before the exception, which may be none.
            HashMap<String, String> params = new HashMap<>();
            params.put("GetnotesClasses", AppConstants.selectedMedium);
            // Store the parameters as custom keys and queue them to be written in the background
            i_2 keyOwner = f_2.a().a.g.d;
            i_2.a_2 keyStore = keyOwner.d;
            // Adding the keys and setting the mark on the reference happen under one lock, so a
            // writer never sees new keys without the mark.
            synchronized (keyStore)
            {
                keyStore.a.getReference().a(params);
                AtomicMarkableReference<b_2> reference = keyStore.a;
                reference.set(reference.getReference(), true);
            }
            h_2 writeTask = new h_2(keyStore, 0);
            // Only one write task is queued at a time. While one is pending, no second task is
            // queued.
            if (keyStore.b.compareAndSet(null, writeTask))
            {
                keyOwner.b.b(writeTask);
            }
        }

        // This replaces the list cleared at the start. Click handlers read the shared list, so it
        // must be set before the listener is attached.
        AppConstants.classList = arrayList;
        gridView.setAdapter(new ClassNameGridAdapter(this, AppConstants.classList));
        FrameLayout bottomAdLayout = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bottomAdLayout);
        FrameLayout topAdLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdLayout);

        gridView.setOnItemClickListener(new SectionItemClickListener(this, 6));
    }

    @Override
    protected final void onDestroy()
    {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    protected final void onPause()
    {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    protected final void onResume()
    {
        super.onResume();
        MyApplication.instance.resumeBanners();
        refreshGridView();
    }

    public final void refreshGridView()
    {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics metrics = FileUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int columns = (metrics.widthPixels - spacing) / (entrySize + spacing);
        gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration config)
    {
        super.onConfigurationChanged(config);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item)
    {
        if (item.getItemId() == android.R.id.home)
        {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
