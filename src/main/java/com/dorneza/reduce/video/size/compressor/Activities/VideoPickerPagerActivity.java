/*
 * Hosts a two-page media picker: a ViewPager2 holding a SelectionFragment and a MediaListFragment,
 * both given the media type passed in the intent, with a TabLayout linked to the pages. The grid
 * column count is stored in preferences by orientation before the pages are built: 3 for landscape
 * and 2 for portrait. A rotation handled by onConfigurationChanged stores the new count and
 * rebuilds the pages through setupTabs. Users without a purchase also get an adaptive banner ad
 * sized to the screen width.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.MenuItem;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.dorneza.reduce.video.size.compressor.R;
import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.BaseAdView;

import adsizing.BannerHeights;

import app.callbacks.SharedListClearer;
import app.ui.VideoPagerAdapter;

import app.gallery.MediaListFragment;
import app.gallery.SelectionFragment;

import app.ads.AdHelper;
import app.ads.CompressorHelper;

import java.util.ArrayList;

public class VideoPickerPagerActivity extends AppCompatActivity {

    public TabLayout tabLayout;
    public ViewPager2 viewPager;
    public CompressorHelper prefs;
    /**
     * Read from the intent's type extra in onCreate before setupTabs first runs, and passed to
     * both fragments.
     */
    public String mediaType;
    /**
     * Kept so the next setupTabs call can detach the mediator left from the previous build.
     */
    public TabLayoutMediator tabMediator;

    @Override
    public final void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Only landscape and portrait trigger a rebuild; any other orientation value leaves the
        // column count and the pages as they are.
        if(newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            prefs.setColumnCount(3);
        } else if(newConfig.orientation == Configuration.ORIENTATION_PORTRAIT) {
            prefs.setColumnCount(2);
        } else {
            return;
        }
        setupTabs();
    }

    public final void setupTabs() {
        try {
            // The static selection list is emptied first so a rebuild starts with nothing
            // selected. A null list is skipped, and any exception is only printed.
            if(SelectionFragment.selectedItems != null)
                SelectionFragment.selectedItems.clear();
        } catch (Exception e) {
            e.printStackTrace();
        }
        tabLayout = findViewById(R.id.tab_layout);
        viewPager = findViewById(R.id.view_pager);
        // The previous build's tab listeners and mediator are dropped before new ones are added.
        tabLayout.clearOnTabSelectedListeners();
        if (tabMediator != null) {
            tabMediator.detach();
        }

        // Two tabs are added for the two pages. The mediator attached at the end of this method
        // links them to the pages, and its empty callback sets no tab text.
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.addTab(tabLayout.newTab());
        tabLayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tabLayout.setTabTextColors(getResources().getColor(R.color.appColorTextIconsPrimary), getResources().getColor(R.color.colorIndigoA700));
        tabLayout.setSelectedTabIndicatorColor(getResources().getColor(R.color.colorIndigoA700));

        ArrayList<Fragment> fragments = new ArrayList<>();
        // One bundle is shared by both fragments, so each receives the same type argument.
        Bundle bundle = new Bundle();
        bundle.putString("type", mediaType);

        Fragment selectionFrgmnt = new SelectionFragment();
        selectionFrgmnt.setArguments(bundle);
        Fragment mediaFrgmnt = new MediaListFragment();
        mediaFrgmnt.setArguments(bundle);

        // The order sets the pages: position 0 is the selection page and position 1 is the media
        // list.
        fragments.add(selectionFrgmnt);
        fragments.add(mediaFrgmnt);

        VideoPagerAdapter adapter = new VideoPagerAdapter(this);
        adapter.pages = fragments;

        viewPager.setAdapter(adapter);
        // Added after the old listeners were cleared above, so each rebuild adds exactly one
        // SharedListClearer of its own.
        tabLayout.addOnTabSelectedListener(new SharedListClearer());
        (tabMediator = new TabLayoutMediator(tabLayout, viewPager, (tab, position) -> {
        })).attach();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_picker_pager);
        prefs = CompressorHelper.getInstance(this);
        FrameLayout adContainer = findViewById(R.id.adView);
        // The container is set up whether or not the user has purchased; only the banner below
        // depends on the purchase.
        AdHelper.setupBannerContainer(this, adContainer);

        boolean isPurchased = CompressorHelper.getInstance(this).isPurchased();

        if (!isPurchased) {
            // Adaptive banner sized to the current screen width in dp
            (AdHelper.bannerAdView = new AdView(this)).setAdUnitId(getResources().getString(R.string.picker_banner_ad_unit_id));
            BaseAdView bannerAdView = AdHelper.bannerAdView;
            Display display = getWindowManager().getDefaultDisplay();
            DisplayMetrics outMetrics = new DisplayMetrics();
            display.getMetrics(outMetrics);
            // Screen width in dp, truncated; for example, 1080 px at density 2.625 gives 411.
            int adWidth = (int) (outMetrics.widthPixels / outMetrics.density);
            int adaptiveHeight = BannerHeights.getAdaptiveHeight(this, 1);
            // Starts with height 0; the branch below either replaces the whole size or fills in
            // the height.
            AdSize adSize = new AdSize(adWidth, 0);
            // A height of -1 switches the banner to AdSize.INVALID. Otherwise the computed
            // height is kept and the size is marked adaptive.
            if (adaptiveHeight == -1) {
                adSize = AdSize.INVALID;
            } else {
                adSize.height = adaptiveHeight;
                adSize.adaptive = true;
            }
            bannerAdView.setAdSize(adSize);
            AdRequest.Builder requestBuilder = new AdRequest.Builder(8);
            AdRequest adRequest = new AdRequest(requestBuilder);
            // The request is loaded into the banner held in the static AdHelper.bannerAdView field
            // that was set above for this screen.
            AdHelper.bannerAdView.loadAd(adRequest);
        }

        // The launching intent must carry extras or this throws. A missing type key leaves
        // mediaType null, and that null is passed on to both fragments.
        mediaType = getIntent().getExtras().getString("type");

        setSupportActionBar(findViewById(R.id.toolbar));
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
            getSupportActionBar().setDisplayShowHomeEnabled(true);
        }
        
        // Stores the column count for the first build; an orientation other than landscape or
        // portrait keeps whatever count was stored before.
        if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            prefs.setColumnCount(3);
        } else if(getResources().getConfiguration().orientation == Configuration.ORIENTATION_PORTRAIT) {
            prefs.setColumnCount(2);
        }

        setupTabs();
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up button acts as back; every other item returns false and is left
        // unhandled here.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }

    @Override
    public final void onPause() {
        super.onPause();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.picker_bar));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.picker_bar));
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.picker_bar));
            getWindow().setNavigationBarColor(ContextCompat.getColor(this, R.color.picker_bar));
        }
    }
}
