/*
 * Lists the chapters of the subject selected in AppConstants. Every matching row of the solution
 * table is copied into a BookEntry with its chapter name, url and fav, published in
 * AppConstants.chapterEntries and shown through a TeluguSolutionAdapter. onCreate calls
 * loadChapters and then loads both banners inside one try, so a failure while loading is printed
 * and leaves the screen without banners. The lifecycle methods pause, resume and destroy the
 * shared banners, and back returns to TELUGUThreeClassSubjectActivity.
 */
package all.language.translator.hub.ncert.books.study.material.telugustatesection;

import app.ads.AdHelper;

import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import app.ui.BookEntry;

import java.util.ArrayList;
import java.util.Objects;

import telugu.TeluguSolutionAdapter;
import chapter.ChapterDatabase;

import constants.AppConstants;

public class TELUGUThreeListActivity extends AppCompatActivity {
    public ListView listView;
    public ChapterDatabase dbHelper;

    @Override
    public final void onCreate(Bundle savedInstance) {
        super.onCreate(savedInstance);
        setContentView(R.layout.activity_list);
        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants.selectedSubject);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);
        dbHelper = new ChapterDatabase(this);
        this.listView = findViewById(R.id.list);

          try {
            // If loadChapters throws, the banner calls below are skipped as well because they
            // share this try block.
            loadChapters();

            FrameLayout bannerFrame = findViewById(R.id.ad_view_container);
            MyApplication.instance.loadBottomBanner(this, bannerFrame);
            FrameLayout topBannerFrame = findViewById(R.id.top_ad_view_container);
            MyApplication.instance.loadTopBanner(this, topBannerFrame);

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Medium, class and subject are read from AppConstants at call time, so they must hold the
     * current choice when this runs. The method opens the database, copies each row into a
     * BookEntry, closes the cursor and the connection, and only then sets the adapter.
     */
    public final void loadChapters() {
        AppConstants.chapterEntries = new ArrayList<>();
        ArrayList<BookEntry> chapterList = new ArrayList<>();
        int i=0;
        this.dbHelper.open();
        ChapterDatabase db = dbHelper;
        String medium = AppConstants.selectedMedium;
        String selectedClass = AppConstants.selectedClass;
        String selectedSubject = AppConstants.selectedSubject;

    // There is no grouping, so each matching row becomes one chapter entry, in the order SQLite
    // returns them.
    Cursor rawQuery = db.database.rawQuery("select * from solution where medium = ? and class = ? and subject = ?", new String[]{medium, selectedClass, selectedSubject});
        rawQuery.moveToFirst();
        BookEntry chapter;
        // The loop body only fills the entry. The next index comes from AdHelper.addAndAdvance,
        // which is handed the list, the filled entry, the cursor, the current index and 1, and the
        // loop ends once that index reaches getCount.
        for (; i < rawQuery.getCount(); i = AdHelper.addAndAdvance(chapterList, chapter, rawQuery, i, 1)) {
            chapter = new BookEntry();
            String chapterMedium = rawQuery.getString(rawQuery.getColumnIndex("medium"));
            String classChapter = rawQuery.getString(rawQuery.getColumnIndex("class"));
            String subjectChapter = rawQuery.getString(rawQuery.getColumnIndex("subject"));
            // The column name "chepter" has to match the table exactly, since getColumnIndex
            // returns -1 for a name it does not know.
            String chapterName = rawQuery.getString(rawQuery.getColumnIndex("chepter"));
            String pdfUrl = rawQuery.getString(rawQuery.getColumnIndex("url"));
            String fav = rawQuery.getString(rawQuery.getColumnIndex("fav"));
            String id = rawQuery.getString(rawQuery.getColumnIndex("id"));
            chapter.medium = chapterMedium;
            chapter.className = classChapter;
            chapter.subject = subjectChapter;
            chapter.chapter = chapterName;
            chapter.url = pdfUrl;
            chapter.id = id;
            chapter.fav = fav;
        }
        rawQuery.close();
        // The connection can be closed here because every value needed has already been copied
        // into BookEntry objects.
        db.database.close();
        AppConstants.chapterEntries = chapterList;
        this.listView.setAdapter(new TeluguSolutionAdapter(this, AppConstants.chapterEntries));
    }

    @Override
    public final void onResume() {
        super.onResume();
        MyApplication.instance.resumeBanners();
    }

    @Override
    public final void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }


    @Override
    public final void onBackPressed() {
        // This screen finishes, TELUGUThreeClassSubjectActivity is started with a fixed flag, and
        // an interstitial is requested.
        super.onBackPressed();
        Intent intent = new Intent(this, TELUGUThreeClassSubjectActivity.class);
        intent.setFlags(67108864);
        this.startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem menuItem) {
        // Up in the toolbar behaves exactly like the back key.
        if (menuItem.getItemId() == android.R.id.home) {
            this.onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(menuItem);
    }
}
