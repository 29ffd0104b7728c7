/*
 * Top ICSE menu: a grid of twelve book-icon tiles with fixed titles, with banners supplied by the
 * shared MyApplication. The titles and icons arrays are passed together to IconTextGridAdapter,
 * and taps go to a SectionItemClickListener that receives this activity. Firebase Remote Config is
 * fetched and activated in onCreate, and its completion is handed to a ListenerDispatcher. The
 * column count is recomputed from the screen width on every resume and on every handled
 * configuration change. The back key and the up arrow both return to MainActivity.
 */
package all.language.translator.hub.ncert.books.study.material.icsesection;

import app.ads.AdViewUtils;
import app.ads.ListenerDispatcher;
import app.clicks.SectionItemClickListener;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import constants.AppConstants;
import app.ui.IconTextGridAdapter;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.tasks.Tasks;

import java.util.Objects;

public class ICSESectionActivity extends AppCompatActivity {

    /**
     * Both this array and titles have twelve entries, and the entry at each index describes the
     * same tile.
     */
    public int[] icons = {
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48
    };

    /**
     * An embedded newline splits a tile label across two lines.
     */
    public String[] titles = {
            "ICSE Board Papers & Solution",
            "ICSE Board Result",
            "ICSE Revision Notes",
            "ICSE Syllabus",
            "Jayanti Sengupta Oxford \n Solution",
            "Allied Publishers \n Solution",
            "Goyal Brothers Park \n Solution",
            "Dorothy M. Noronhe \n Solution",
            "Focus On History \n Solution",
            "GeoGraphy Voyage \n Solution",
            "Hindi \n Solution",
            "Treasure Trove \n Solution"
    };

    public GridView gridView;
    public FirebaseRemoteConfig solutionTask;
    public static final int NO_FLAGS = 0;

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // FLAG_ACTIVITY_CLEAR_TOP reuses MainActivity if it is already in the task and clears the
        // screens above it. The interstitial is requested after that activity has been started.
        Intent intent = new Intent(ICSESectionActivity.this, MainActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(intent);
        MyApplication.instance.showInterstitialAd(ICSESectionActivity.this);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);

        Objects.requireNonNull(getSupportActionBar()).setTitle(AppConstants
                .sectionTitle);
        Objects.requireNonNull(getSupportActionBar()).setDisplayHomeAsUpEnabled(true);
        Objects.requireNonNull(getSupportActionBar()).setHomeButtonEnabled(true);

        FrameLayout frameLayout =  findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, frameLayout);

        FrameLayout top_ad_view_container =  findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, top_ad_view_container);

        IconTextGridAdapter adapter = new IconTextGridAdapter(this, titles, icons);
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(adapter);

        // Holds the Remote Config singleton that is configured and fetched in the steps below.
        solutionTask = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder builder = new FirebaseRemoteConfigSettings.Builder();
        builder.applyDefaults();
        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings(builder);
        // The settings are applied asynchronously and loadDefaults runs before the fetch is
        // started.
        solutionTask.setConfigSettingsAsync(configSettings);
        solutionTask.loadDefaults();
        // This is an activity-scoped listener, so Play services removes it when the activity
        // stops, and the dispatcher is not called for a screen that has already stopped.
        solutionTask.fetchAndActivate().addOnCompleteListener(this,
                new ListenerDispatcher(this,7));

        gridView.setOnItemClickListener(new SectionItemClickListener(this,10));
    }

   @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public void onPause() {
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // The grid is recomputed on each resume because the screen width may have changed while
        // this screen was hidden.
        refreshGridView();
        MyApplication.instance.resumeBanners();
    }

    public void refreshGridView() {
        int itemWidth = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spaceBetweenItems = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);

        DisplayMetrics displayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());

        int screenWidth = displayMetrics.widthPixels;

        // Integer division gives the number of whole tiles that fit. For example, a 1080 px width
        // with 300 px tiles and 20 px spacing gives (1080−20)/(300+20) = 1060/320 = 3 columns. A
        // screen narrower than one tile plus two spacings gives 0.
        int columnCount = (screenWidth - spaceBetweenItems) / (itemWidth + spaceBetweenItems);

        gridView.setNumColumns(columnCount);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Android calls this method instead of recreating the activity only for the changes the
        // manifest declares as handled.
        refreshGridView();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }
}
