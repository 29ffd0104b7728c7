package all.language.translator.hub.ncert.books.study.material.chhattisgarhstatesection;

import app.ads.FileUtils;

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

import c9.b_2;
import c9.h_2;
import c9.i_2;

import app.ui.BookEntry;
import app.ui.ClassCodeGridAdapter;
import app.clicks.ResourceItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Objects;
import java.util.concurrent.atomic.AtomicMarkableReference;

import constants.AppConstants;
import database.DatabaseHelper;
import x8.f_2;

/**
 * Lists the subjects for the selected medium and class. Picking one is handled by
 * ResourceItemClickListener with code 4.
 */
public class CHHATTISGARHThreeClassSubjectActivity extends AppCompatActivity
{
    public DatabaseHelper dbHelper;
    public GridView gridView;

    @Override
    public final void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(this, CHHATTISGARHThreeClassActivity.class);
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
        r.setTitle(AppConstants.selectedClass);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setDisplayHomeAsUpEnabled(true);
        r = getSupportActionBar();
        Objects.requireNonNull(r);
        r.setHomeButtonEnabled(true);
        Cursor cursor;
        dbHelper = new DatabaseHelper(this);
        gridView = findViewById(R.id.grid);
        AppConstants.subjectList = new ArrayList<>();
        ArrayList arrayList = new ArrayList();
        try
        {
            dbHelper.openDatabase();
            DatabaseHelper dbHelper = this.dbHelper;
            String medium = AppConstants.selectedMedium;
            String className = AppConstants.selectedClass;
            String[] selectionArgs = {medium, className};
            // One row per subject. Medium and class equal the filter values, while id comes from
            // one arbitrary row of each subject group.
            cursor = dbHelper.db.rawQuery("select * from solution where medium = ? and class = ? group by subject", selectionArgs);
            // Unlike the class screen, zero rows trigger no database reset: the grid is simply
            // empty.
            cursor.moveToFirst();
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
                entry.id = id;
                arrayList.add(entry);
                cursor.moveToNext();
            }
        }
        catch (Exception exception)
        {
            HashMap<String, String> map = new HashMap<>();
            map.put("GetnotesubjectList", AppConstants.selectedMedium);
            map.put("GetnotesubjectList", AppConstants.selectedClass);
            // Store the parameters as custom keys and queue them to be written in the background
            i_2 keyOwner = f_2.a().a.g.d;
            i_2.a_2 keyStore = keyOwner.d;
            synchronized (keyStore)
            {
                // Adding the keys and setting the mark happen under one lock so they are seen
                // together.
                keyStore.a.getReference().a(map);
                AtomicMarkableReference<b_2> reference = keyStore.a;
                reference.set(reference.getReference(), true);
            }
            h_2 writeTask = new h_2(keyStore, 0);
            // A new write task is queued only if none is pending.
            if (keyStore.b.compareAndSet(null, writeTask))
            {
                keyOwner.b.b(writeTask);
            }
        }
        // Replaces the shared list with whatever rows were read. It is empty if the query failed
        // before the first row.
        AppConstants.subjectList = arrayList;
        gridView.setAdapter(new ClassCodeGridAdapter(this, AppConstants.subjectList));
        FrameLayout adLayout = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adLayout);
        FrameLayout topAdLayout = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdLayout);

        gridView.setOnItemClickListener(new ResourceItemClickListener(this, 4));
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
        // Same column rule as the class grid. For example, (1080 − 20) / (300 + 20) = 3, and 0 on
        // screens narrower than one entry plus two gaps.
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
