/*
 * Lists the distinct subjects stored for the GATE branch and section held in
 * AppConstants.gateBranch and AppConstants.gateClassSection, which must be set before this screen
 * starts. onCreate creates the database helper and finds the list view before it calls
 * loadSubjects, because loadSubjects needs both. The rows are published to
 * AppConstants.subjectList and handed to a SubjectListAdapter. Back navigation reopens the branch
 * screen that matches gateBranch.
 */
package all.language.translator.hub.ncert.books.study.material.gatesection;

import app.adapter.ChapterDatabase;
import app.adapter.SubjectListAdapter;
import app.ads.SubjectClickListener;
import app.ui.BookEntry;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import constants.AppConstants;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import java.util.ArrayList;
import java.util.Objects;

public class GateClassListActivity extends AppCompatActivity

{

    public static final int DEFAULT_POSITION = 0;
    /**
     * Created in onCreate before loadSubjects runs; its database is opened in loadSubjects and
     * closed in onDestroy.
     */
    public ChapterDatabase dbHelper;
    public ListView listView;

    /**
     * Must run after dbHelper and listView are set. The shared list is first reset to an empty
     * list, so a failure partway through leaves AppConstants.subjectList empty rather than holding
     * the previous screen's rows.
     */
    public final void loadSubjects() {
        AppConstants.subjectList = new ArrayList<>();
        ArrayList<BookEntry> tempList = new ArrayList<>();

        dbHelper.open();

        // "group by subject" yields one row per subject. In SQLite the other columns in such a
        // group come from one row of that group, so medium, class and id describe just one of the
        // subject's rows.
        Cursor c = dbHelper.database.rawQuery("select * from data where medium = ? and class = ? group by subject",
                new String[]{AppConstants.gateBranch, AppConstants.gateClassSection});

        // On an empty result getCount() is 0, so the loop never runs and the adapter gets an empty
        // list.
        c.moveToFirst();

        for (int i = 0; i < c.getCount(); i++) {

            BookEntry entry = new BookEntry();

            // These names must match the data table's columns exactly, or the lookups fail.
            String medium = c.getString(c.getColumnIndex("medium"));
            String mclass = c.getString(c.getColumnIndex("class"));
            String subject = c.getString(c.getColumnIndex("subject"));
            String id = c.getString(c.getColumnIndex("id"));

            entry.medium = (medium);
            entry.className = (mclass);
            entry.subject = (subject);
            entry.id = (id);

            tempList.add(entry);

            c.moveToNext();
        }
        // Only the cursor is closed here; the database stays open until onDestroy.
        c.close();


        AppConstants.subjectList = tempList;
        SubjectListAdapter entryAdapter = new SubjectListAdapter(this, AppConstants.subjectList);
        listView.setAdapter(entryAdapter);

        listView.setOnItemClickListener(new SubjectClickListener(this, 9));
    }


    @Override
    public final void onBackPressed() {
        // super.onBackPressed() finishes this screen first. The matching branch screen is then
        // started with CLEAR_TOP, so an instance already in the task comes forward and the screens
        // above it are removed.
        super.onBackPressed();
        // The comparison ignores case, so "gate me" also matches. Any branch outside these five
        // returns early, which starts no screen and shows no interstitial.
        if (AppConstants.gateBranch.equalsIgnoreCase("Gate ME")) {
            Intent i = new Intent(this, GATEMEActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate EE")) {
            Intent i = new Intent(this, GATEEEActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate ECE")) {
            Intent i = new Intent(this, GATEECEActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate CE")) {
            Intent i = new Intent(this, GATECEActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else if (AppConstants.gateBranch.equalsIgnoreCase("Gate CSE")) {
            Intent i = new Intent(this, GATECSEActivity.class);
            i.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(i);
        } else {
            return;
        }

        // Reached only when one of the five branches matched.
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {


        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);
        // requireNonNull throws if the theme supplies no action bar. This call sits outside the
        // try, so such a throw ends onCreate.
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.gateClassSection);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);

        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);


        dbHelper = new ChapterDatabase(this);

        listView = (ListView) findViewById(R.id.list);

        // A throw from the query or from banner loading is caught and printed, and the screen
        // stays open. If loadSubjects throws, neither banner is loaded.
        try {
            loadSubjects();
            FrameLayout bottomAdContainer = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bottomAdContainer);
            FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topAdContainer);
        } catch (Exception e) {
            e.printStackTrace();

        }

    }

    @Override
    public final void onDestroy() {
        // Both checks keep onDestroy from failing when the helper or its database was never set.
        if (dbHelper != null && dbHelper.database != null) {
            dbHelper.database.close();
        }
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Banners pause before the activity pauses and resume after it resumes.
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        if (id == android.R.id.home) {
            // The toolbar's Up button takes the same path as the system back button, including the
            // interstitial.
            onBackPressed();
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
