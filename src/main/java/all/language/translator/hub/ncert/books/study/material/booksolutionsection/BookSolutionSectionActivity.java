/*
 * Shows a fixed grid of solution sections, one tile per title, each with the same icon. onCreate
 * sets the action bar title from AppConstants.sectionTitle and loads the top and bottom banners
 * from the shared MyApplication instance. It then binds an IconTextGridAdapter over the titles and
 * images arrays, with taps going to a SectionItemClickListener. No database is read on this
 * screen. refreshGridView sizes the columns to the screen width on resume and on configuration
 * change, and back navigation returns to MainActivity with an interstitial.
 */
package all.language.translator.hub.ncert.books.study.material.booksolutionsection;

import app.ads.AdViewUtils;
import app.clicks.SectionItemClickListener;

import all.language.translator.hub.ncert.books.study.material.MainActivity;
import all.language.translator.hub.ncert.books.study.material.MyApplication;
import all.language.translator.hub.ncert.books.study.material.R;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.AppCompatActivity;

import app.ui.IconTextGridAdapter;
import constants.AppConstants;

import java.util.Objects;

public class BookSolutionSectionActivity extends AppCompatActivity {
    public static final int defaultIndex = 0;
    public GridView gridView;
    /**
     * Every element is the same drawable, so the icon shown for a title never depends on its
     * position; this array is handed to the adapter together with titles.
     */
    public int[] images = new int[]{R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48, R.drawable.twotone_emoji_objects_black_48};
    /**
     * Each title embeds a newline before "Solution", which splits the label over two lines in a
     * view that shows line breaks.
     */
    public String[] titles = new String[]{"RD Sharma \n Solution", "HC Verma \n Solution", "RS Aggarwal \n Solution", "TS Grewal \n Solution", "DK Goel \n Solution", "TR Jain \n Solution", "Sandeep Garg \n Solution", "Micheal Vaz \n Solution", "S.S Krotov \n Solution", "KC Sinha \n Solution", "Selina \n Solution", "Frank \n Solution", "ML Aggarwal \n Solution", "Lakhmir Singh & Manjit Kaur \n Solution", "Evergreen Science \n Solution", "Xamidea \n Solution", "Oswaal \n Solution", "All In One \n Solution", "DC Pandey \n Solution", "Together With \n Solution", "I.E.Irodov \n Solution", "S Chand \n Solution", "OP Tondon \n Solution", "Pradeep's KL Gogla \n Solution", "Cengage G Tewani \n Solution", "Errorless \n Solution", "Hall & Knight \n Solution", "IA Maron \n Solution", "Amit Agarwal \n Solution", "LA Sena \n Solution", "MS Chauhan \n Solution", "Narendra Awasthi \n Solution", "P Bahadur \n Solution", "SB Mathur \n Solution", "SL Loney \n Solution", "Thomas & Finney \n Solution"};

    @Override
    public final void onBackPressed() {
        // super.onBackPressed runs first, then MainActivity is started and an interstitial is
        // requested for this activity.
        super.onBackPressed();
        Intent intent = new Intent(this, MainActivity.class);
        intent.setFlags(67108864);
        this.startActivity(intent);
        MyApplication.instance.showInterstitialAd(this);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        this.setContentView(R.layout.activity_grid);
        ActionBar titleBar = this.getSupportActionBar();
        // Each requireNonNull throws if getSupportActionBar returns null, so this screen needs a
        // theme that provides an action bar.
        Objects.requireNonNull(titleBar);
        titleBar.setTitle(AppConstants.sectionTitle);
        ActionBar homeBar = this.getSupportActionBar();
        Objects.requireNonNull(homeBar);
        homeBar.setDisplayHomeAsUpEnabled(true);
        ActionBar actionBar = this.getSupportActionBar();
        Objects.requireNonNull(actionBar);
        actionBar.setHomeButtonEnabled(true);
        // Banners are loaded before the grid is built, and neither step sits in a try block,
        // because this screen has no query to wait on.
        FrameLayout adContainer = (FrameLayout)this.findViewById(R.id.ad_view_container);
        MyApplication.instance.loadBottomBanner(this, adContainer);
        adContainer = (FrameLayout)this.findViewById(R.id.top_ad_view_container);
        MyApplication.instance.loadTopBanner(this, adContainer);
        this.gridView = (GridView)this.findViewById(R.id.grid);
        this.gridView.setAdapter(new IconTextGridAdapter(this, this.titles, this.images));
        // The listener receives this activity and a fixed code; what a tap opens is decided inside
        // SectionItemClickListener.
        this.gridView.setOnItemClickListener(new SectionItemClickListener(this, 2));
    }

    @Override
    public final void onDestroy() {
        // Only banners are torn down because this screen holds no database helper.
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }

    @Override
    public final void onPause() {
        // Banners are paused before the superclass call here and resumed after it in onResume.
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The columns are recomputed on every resume, so a width change made while the activity
        // was in the background takes effect.
        this.refreshGridView();
        MyApplication.instance.resumeBanners();
    }

    public final void refreshGridView() {
        int entrySize = this.getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = this.getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        // Columns = (screen width - spacing) / (entry size + spacing), truncated by integer
        // division; for example, width 720, spacing 16 and entry size 300 give 704 / 316 = 2
        // columns.
        int columns = (AdViewUtils.getDisplayMetrics(this.getWindowManager().getDefaultDisplay()).widthPixels - spacing) / (entrySize + spacing);
        this.gridView.setNumColumns(columns);
    }

    @Override
    public final void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
        // Repeats the column calculation when the activity itself receives a configuration change
        // such as a rotation.
        this.refreshGridView();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the item with the id compared here is handled, by running the same back navigation
        // as the system back button; any other item goes to the superclass.
        if (item.getItemId() != 16908332) {
            return super.onOptionsItemSelected(item);
        } else {
            this.onBackPressed();
            return true;
        }
    }

}
