package all.language.translator.hub.ncert.books.study.material;

import app.ads.AdViewUtils;
import app.ui.IconTextGridAdapter;

import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;

import androidx.appcompat.app.AppCompatActivity;

import constants.AppConstants;

/**
 * Home screen: a grid of the boards and sections. A tap opens the chosen section's screen.
 */
public class MainActivity extends AppCompatActivity {

    public GridView gridView;
    public String[] titles = {"NCERT", "CBSE", "ICSE", "GATE", "NEET / JEE", "Book Solutions",
            "GSEB", "Other States", "Privacy Policy"};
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
        switch (position) {
            default:
                screen = PrivacyPolicyActivity.class;
                break;
        }
        AppConstants.sectionTitle = activity.titles[position];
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
        gridView = findViewById(R.id.grid);
        gridView.setAdapter(new IconTextGridAdapter(this, titles, icons));
        gridView.setOnItemClickListener((parent, view, position, id) -> onItemClicked(this, parent, view, position, id));
    }

    public void refreshGridView() {
        int entrySize = getResources().getDimensionPixelSize(R.dimen.grip_view_entry_size);
        int spacing = getResources().getDimensionPixelSize(R.dimen.grip_view_spacing);
        int widthPixels = AdViewUtils.getDisplayMetrics(getWindowManager().getDefaultDisplay()).widthPixels;
        gridView.setNumColumns((widthPixels - spacing) / (entrySize + spacing));
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        super.onConfigurationChanged(configuration);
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
        MyApplication.instance.pauseBanners();
        super.onPause();
    }

    @Override
    public void onDestroy() {
        MyApplication.instance.destroyBanners();
        super.onDestroy();
    }
}
