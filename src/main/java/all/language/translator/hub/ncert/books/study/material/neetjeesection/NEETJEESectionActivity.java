/*
 * Menu grid for the NEET and JEE section, with six fixed entries, each a title paired by position
 * with a book icon. The entries are shown through IconTextGridAdapter and handled by
 * SubjectClickListener. On creation it loads the shared banners, applies default Remote Config
 * settings and starts a fetch-and-activate whose completion goes to a MultiCallback2 bound to this
 * activity. Columns are recomputed from the screen width on resume and configuration change, and
 * back or Up returns to MainActivity with an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.neetjeesection;

import app.ads.AdViewUtils;
import app.ads.MultiCallback2;
import app.ads.SubjectClickListener;
import app.ui.IconTextGridAdapter;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;



import com.google.android.gms.tasks.Tasks;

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

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;

import java.util.Objects;

public class NEETJEESectionActivity extends AppCompatActivity {
    public FirebaseRemoteConfig configClient;
    public GridView gridView;
    /**
     * Parallel to sectionTitles: the icon at each position belongs to the title at the same
     * position, so both arrays must keep the same length and order.
     */
    public int[] sectionIcons = {
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48
    };
    /**
     * The embedded "\n" splits those labels over two lines in the grid.
     */
    public String[] sectionTitles = {
            "NEET \n Books & Solution",
            "NEET Papers",
            "JEE \n Books & Solution",
            "JEE Papers",
            "NEET Result",
            "JEE Result"
    };
    public static final int defaultIndex;

    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        Intent sectionBackIntent = new Intent(this, MainActivity.class);
        sectionBackIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        startActivity(sectionBackIntent);
        MyApplication.adManager.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle sectionCreateInterstitialBundle) {
        super.onCreate(sectionCreateInterstitialBundle);
        setContentView(R.layout.activity_grid);

        ActionBar sectionCreateSupportActionBar = super.getSupportActionBar();
        Objects.requireNonNull(sectionCreateSupportActionBar);
        sectionCreateSupportActionBar.setTitle(AppConstants.sectionTitle);

        ActionBar sectionCreateSupportActionBar2 = super.getSupportActionBar();
        Objects.requireNonNull(sectionCreateSupportActionBar2);
        sectionCreateSupportActionBar2.setDisplayHomeAsUpEnabled(true);

        ActionBar sectionCreateSupportActionBar3 = super.getSupportActionBar();
        Objects.requireNonNull(sectionCreateSupportActionBar3);
        sectionCreateSupportActionBar3.setHomeButtonEnabled(true);

        FrameLayout sectionCreateAdContainer = findViewById(R.id.ad_view_container);
        MyApplication.adManager.loadBottomBanner(this, sectionCreateAdContainer);

        FrameLayout sectionCreateTopAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.adManager.loadTopBanner(this, sectionCreateTopAdContainer);

        configClient = FirebaseRemoteConfig.getInstance();
        FirebaseRemoteConfigSettings.Builder sectionCreateConfigSettingsBuilder = new FirebaseRemoteConfigSettings.Builder();
        sectionCreateConfigSettingsBuilder.applyDefaults();
        FirebaseRemoteConfigSettings sectionCreateConfigSettings = new FirebaseRemoteConfigSettings(sectionCreateConfigSettingsBuilder);
        // apply the settings on the config client's executor
        FirebaseRemoteConfig sectionCreateConfigClient = configClient;
        // setConfigSettingsAsync queues the settings on the client's executor and returns immediately, so
        // onCreate does not block here.
        sectionCreateConfigClient.setConfigSettingsAsync(sectionCreateConfigSettings);
        // fetch only downloads values. fetchAndActivate then fetches and activates them, and only
        // its completion is observed.
        configClient.fetch();
        // Passing the activity makes the listener activity-scoped, so it is removed when the
        // activity stops and never fires on a stopped screen.
        configClient.fetchAndActivate().addOnCompleteListener(this, new MultiCallback2(this, 11));
        IconTextGridAdapter sectionCreateIconTextAdapter = new IconTextGridAdapter(this, sectionTitles, sectionIcons);
        // gridView is assigned here in onCreate, which runs before onResume calls refreshGridView.
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(sectionCreateIconTextAdapter);
        gridView.setOnItemClickListener(new SubjectClickListener(this, 20));
    }

    @Override
    public final void onDestroy() {
        MyApplication.adManager.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        MyApplication.adManager.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        refreshGridView();
        MyApplication.adManager.resumeBanners();
    }

    /**
     * Same column formula as the subject grid: (width − spacing) / (entry size + spacing), with
     * integer division. For example, 720 px with spacing 16 and entry 300 gives 704 / 316 = 2
     * columns.
     */
    public final void refreshGridView() {
        int sectionRefreshGridEntrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int sectionRefreshGridEntrySpacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        DisplayMetrics sectionRefreshGridDisplayMetrics = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay());
        int sectionRefreshGridScreenWidth = sectionRefreshGridDisplayMetrics.widthPixels;
        int sectionRefreshGridNumColumns = (sectionRefreshGridScreenWidth - sectionRefreshGridEntrySpacing) / (sectionRefreshGridEntrySize + sectionRefreshGridEntrySpacing);
        gridView.setNumColumns(sectionRefreshGridNumColumns);
    }

    /**
     * Recomputes the columns whenever a configuration change, such as a rotation, is delivered to
     * this activity.
     */
    @Override
    public final void onConfigurationChanged(Configuration sectionRefreshGridNewConfig) {
        super.onConfigurationChanged(sectionRefreshGridNewConfig);
        refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem sectionRefreshGridItemEvent) {
        // Up is handled exactly like back, returning to MainActivity with an interstitial.
        if (sectionRefreshGridItemEvent.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(sectionRefreshGridItemEvent);
    }

    static {
        defaultIndex = 0;
    }
}
