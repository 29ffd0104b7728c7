/*
 * Shows the home grid of nine boards and sections, loads a top banner, a bottom banner and a
 * native ad, and starts the matching screen for the tapped cell. The titles and icons arrays are
 * parallel, and their index is also the switch case in onItemClicked, so all three must change
 * together. The column count follows the display width and is recomputed on resume and on a
 * configuration change. MyApplication resumes, pauses and destroys the banners in step with this
 * activity's lifecycle, and the static settings and task handlers only log what they receive.
 */
package all.language.translator.hub.ncert.books.study.material;

import all.language.translator.hub.ncert.books.study.material.booksolutionsection.BookSolutionSectionActivity;
import all.language.translator.hub.ncert.books.study.material.cbsesection.CBSESectionActivity;
import all.language.translator.hub.ncert.books.study.material.gatesection.GATESectionActivity;
import all.language.translator.hub.ncert.books.study.material.gsebsection.GSEBSectionActivity;
import all.language.translator.hub.ncert.books.study.material.icsesection.ICSESectionActivity;
import all.language.translator.hub.ncert.books.study.material.ncertsection.NCERTSectionActivity;
import all.language.translator.hub.ncert.books.study.material.neetjeesection.NEETJEESectionActivity;
import all.language.translator.hub.ncert.books.study.material.otherstatesection.OtherStateSectionActivity;

import app.ads.AdViewUtils;
import app.ads.MultiCallback;
import app.ads.SubjectClickListener;
import app.ui.IconTextGridAdapter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;

import constants.AppConstants;

/**
 * Home screen: a grid of the boards and sections. A tap opens the chosen section's screen.
 */
public class MainActivity extends AppCompatActivity {

    public GridView gridView;
    /**
     * Labels in grid order; the tapped one is copied into AppConstants.sectionTitle, so position 4
     * sends "NEET / JEE".
     */
    public String[] titles = {"NCERT", "CBSE", "ICSE", "GATE", "NEET / JEE", "Book Solutions",
            "GSEB", "Other States", "Privacy Policy"};
    /**
     * One icon per title in the same order; only index 5, Book Solutions, uses a different
     * drawable.
     */
    public int[] icons = {R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_emoji_objects_black_48,
            R.drawable.twotone_book_black_48, R.drawable.twotone_book_black_48,
            R.drawable.twotone_book_black_48};

    /**
     * Opens the screen of the tapped item; the section screen reads its title from AppConstants.
     */
    public static void onItemClicked(MainActivity activity, AdapterView<?> parent, View view, int position, long id) {
        Class<?> screen;
        // Positions 0 to 7 each pick a board screen, and the default takes position 8, Privacy
        // Policy. A larger position would also reach the default, but it would then fail at
        // titles[position] with ArrayIndexOutOfBoundsException.
        switch (position) {
            case 0:
                screen = NCERTSectionActivity.class;
                break;
            case 1:
                screen = CBSESectionActivity.class;
                break;
            case 2:
                screen = ICSESectionActivity.class;
                break;
            case 3:
                screen = GATESectionActivity.class;
                break;
            case 4:
                screen = NEETJEESectionActivity.class;
                break;
            case 5:
                screen = BookSolutionSectionActivity.class;
                break;
            case 6:
                screen = GSEBSectionActivity.class;
                break;
            case 7:
                screen = OtherStateSectionActivity.class;
                break;
            default:
                screen = PrivacyPolicyActivity.class;
                break;
        }
        // Set before startActivity so the value is already in place when the new screen starts.
        AppConstants.sectionTitle = activity.titles[position];
        // FLAG_ACTIVITY_CLEAR_TOP makes Android reuse a matching activity already in the back
        // stack and finish those above it, instead of stacking a second copy.
        activity.startActivity(new Intent(activity, screen).setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP));
        MyApplication.instance.showInterstitialAd(activity);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_grid);
        FrameLayout bottomAdContainer = findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, bottomAdContainer);
        FrameLayout topAdContainer = findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, topAdContainer);
        FrameLayout nativeAdContainer = findViewById(R.id.fl_adplaceholder);
        // The unit id comes from the admob_native string; the MultiCallback is handed the
        // placeholder container and kind 0.
        new AdLoader.Builder(this, getResources().getString(R.string.admob_native))
                .forNativeAd(new MultiCallback(this, nativeAdContainer, 0))
                .build().loadAd(new AdRequest.Builder().build());
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(new IconTextGridAdapter(this, titles, icons));
        gridView.setOnItemClickListener(new SubjectClickListener(this, 0));
    }

    public void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int widthPixels = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        // Columns are how many entry-plus-spacing slots fit once one spacing is taken off the
        // width, and integer division drops the remainder: width 1080 px, spacing 16 px and entry
        // 320 px give (1080 − 16) / 336 = 3.
        gridView.setNumColumns((widthPixels - spacing) / (entrySize + spacing));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Recomputes the columns when this activity receives a configuration change, such as a
        // rotation, instead of being recreated; onResume repeats this each time the screen
        // returns.
        refreshGridView();
    }

    @Override
    public void onResume() {
        super.onResume();
        refreshGridView();
        MyApplication.instance.resumeBanners();
    }

    @Override
    public void onPause() {
        // Banners are paused before super.onPause and destroyed before super.onDestroy, while
        // onResume resumes them after super.onResume.
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    /** Hands loaded settings on; the screen keeps none of them. */
    public static void handleSettings(MainActivity activity, settings.Settings settings) {
        // The settings object is only concatenated into a debug log line, which writes "null" for
        // a null object; activity is not used.
        android.util.Log.d("MainActivity", "settings loaded: " + settings);
    }

    /** Same as handleSettings, for the settings listener of another kind. */
    public static void onSettingsLoaded(MainActivity activity, settings.Settings settings) {
        handleSettings(activity, settings);
    }

    public static void onResultReceived(MainActivity activity, settings.Settings result) {
        handleSettings(activity, result);
    }

    /** Inflates ad_unified, binds the native ad into it and shows it in the given container. */
    public static void bindNativeAd(MainActivity activity, View container, com.google.android.gms.ads.nativead.NativeAd nativeAd) {
        com.google.android.gms.ads.nativead.NativeAdView adView = (com.google.android.gms.ads.nativead.NativeAdView) activity.getLayoutInflater().inflate(R.layout.ad_unified, null);
        // Asset views are registered first because the getHeadlineView, getBodyView and
        // getCallToActionView calls below read these registrations back, and setNativeAd follows
        // once the views are filled.
        AdViewUtils.bindAdViews(adView, adView.findViewById(R.id.ad_media), R.id.ad_headline, R.id.ad_body, R.id.ad_call_to_action);
        ((android.widget.TextView) adView.getHeadlineView()).setText(nativeAd.getHeadline());
        ((android.widget.TextView) adView.getBodyView()).setText(nativeAd.getBody());
        ((android.widget.Button) adView.getCallToActionView()).setText(nativeAd.getCallToAction());
        adView.setNativeAd(nativeAd);
        ((FrameLayout) container).removeAllViews();
        ((FrameLayout) container).addView(adView);
    }

    /**
     * Only a failed task is logged, as a warning with its exception; a successful task leaves no
     * trace.
     */
    public static void onTaskComplete(com.google.android.gms.tasks.Task task) {
        if (!task.isSuccessful()) {
            android.util.Log.w("MainActivity", "task failed", task.getException());
        }
    }

    /**
     * activity and holder are ignored; only the task's outcome is checked.
     */
    public static void onTaskFinished(MainActivity activity, tasks.TaskHolder holder, com.google.android.gms.tasks.Task task) {
        onTaskComplete(task);
    }

    /** Kind 0 of app.ads.DownloadClickListener; no MainActivity button hands it a click. */
    public static void onButtonClick(MainActivity activity, View view) {
    }
}
