/*
 * Shows an original video beside its compressed version, taking both from the shared
 * ResultActivity.videoResults list at the index given by the launching intent's "position" extra.
 * onCreate sets up the toolbar and banner ad, then copies the pair's paths, resolutions and
 * formatted sizes into the six string fields. It then calls populateViews, which binds those
 * fields to the views and assigns the two containers. Click listeners are attached only
 * afterwards, because the containers stay null until populateViews has run.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import com.dorneza.reduce.video.size.compressor.R;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;

import app.callbacks.VideoOpenListener;

import androidx.appcompat.app.AppCompatActivity;

import app.ads.AdHelper;

import app.model.CompressionPair;

public class CompareVideosActivity extends AppCompatActivity {
    public String title1, detail1, title2, detail2, thumbnailUrl1, thumbnailUrl2;
    public FrameLayout container1, container2;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_comparison);

        // Setup toolbar
        Toolbar toolbar = findViewById(R.id.compareToolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // Load ad
        FrameLayout addConatainer = findViewById(R.id.ad_container);
        AdHelper.loadBannerAd(this, addConatainer);

        // Populate views
        Bundle bundle = getIntent().getExtras();
        // getInt falls back to 0 when the extra is absent, so the first pair is shown in that
        // case.
        int position = bundle.getInt("position");
        if (ResultActivity.videoResults != null) {
            // Any exception, such as an out-of-range position or an element that is not a
            // CompressionPair, is caught and printed, leaving the screen without labels,
            // thumbnails or click handlers.
            try {
                thumbnailUrl1 = ((CompressionPair) ResultActivity.videoResults.get(position)).original.path;
                thumbnailUrl2 = ((CompressionPair) ResultActivity.videoResults.get(position)).compressed.path;
                detail1 = ((CompressionPair) ResultActivity.videoResults.get(position)).original.resolution;
                detail2 = ((CompressionPair) ResultActivity.videoResults.get(position)).compressed.resolution;
                title1 = AdHelper.formatFileSize(((CompressionPair) ResultActivity.videoResults.get(position)).original.size);
                title2 = AdHelper.formatFileSize(((CompressionPair) ResultActivity.videoResults.get(position)).compressed.size);
                populateViews();

                // The index tells VideoOpenListener which pane was tapped: 0 for the original, 1
                // for the compressed video.
                container1.setOnClickListener(new VideoOpenListener(this, 0));
                container2.setOnClickListener(new VideoOpenListener(this, 1));

            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    public final void populateViews() {
        TextView titleTextView1 = findViewById(R.id.titleTextView1);
        TextView titleTextView2 = findViewById(R.id.titleTextView2);
        ImageView thumbnailImageView1 = findViewById(R.id.thumbnailImageView1);
        ImageView thumbnailImageView2 = findViewById(R.id.thumbnailImageView2);

        container1 = findViewById(R.id.container1);
        container2 = findViewById(R.id.container2);

        // Each label has two lines: the formatted size and a trailing space, then the resolution.
        titleTextView1.setText(title1 + " " + "\n" + detail1);
        titleTextView2.setText(title2 + " " + "\n" + detail2);
        ((RequestBuilder) Glide.with(this).load(thumbnailUrl1).centerCrop()).into(thumbnailImageView1);
        ((RequestBuilder) Glide.with(this).load(thumbnailUrl2).centerCrop()).into(thumbnailImageView2);
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        // Only the Up arrow is consumed; returning false lets the framework keep handling any
        // other item.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
