/*
 * Hosts the selectable video list for one folder. It copies the bucket id and type extras from the
 * launching intent into fragment arguments and adds SelectionFragment to the container. The add
 * happens only on a first creation, because after recreation the fragment manager restores the
 * existing fragment and a second add would stack a duplicate. The toolbar up arrow acts as back.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;

import com.dorneza.reduce.video.size.compressor.R;

import app.gallery.SelectionFragment;

public class FolderVideosActivity extends AppCompatActivity {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_videos_activity);
        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        setSupportActionBar(toolbar);
        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }
        // getExtras() must be non-null here. A missing bucket_id or type is passed on to the
        // fragment as null.
        String bucketId = getIntent().getExtras().getString("bucket_id");

        Bundle args = new Bundle();
        args.putString("bucket_id", bucketId);
        args.putString("type", getIntent().getExtras().getString("type"));

        if (savedInstanceState == null) {
            try {
                // adds the selection fragment with its arguments
                getSupportFragmentManager().beginTransaction()
                        .setReorderingAllowed(true)
                        .add(R.id.container, SelectionFragment.class, args)
                        .commit();
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            // The up arrow reuses the normal back handling.
            onBackPressed();
            return true;
        }
        return false;
    }
}
