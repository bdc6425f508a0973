package com.dorneza.reduce.video.size.compressor.Activities;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.A_2;
import androidx.fragment.app.G_2;
import androidx.fragment.app.a_2;
import androidx.fragment.app.q_2;

import com.dorneza.reduce.video.size.compressor.R;

import app.gallery.SelectionFragment;

import g.i_2;

/**
 * Hosts SelectionFragment for one folder. It passes the "bucket_id" and "type" extras on as
 * fragment arguments.
 */
public class FolderVideosActivity extends i_2 {

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.folder_videos_activity);
        Toolbar toolbar = findViewById(R.id.custom_toolbar);
        E(toolbar);
        if (t() != null) {
            t().H(true);
        }
        String bucketId = getIntent().getExtras().getString("bucket_id");

        Bundle args = new Bundle();
        args.putString("bucket_id", bucketId);
        args.putString("type", getIntent().getExtras().getString("type"));

        // The fragment is added only on first creation. After recreation the fragment manager
        // restores it, and adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            try {
                // builds the transaction by hand and adds the selection fragment with its arguments
                G_2 fragmentManager = u();
                a_2 mFragmentTransaction = new a_2(fragmentManager);
                mFragmentTransaction.q = true;
                A_2 fragmentFactory = mFragmentTransaction.a;
                if (fragmentFactory == null) {
                    throw new IllegalStateException("Creating a Fragment requires that this FragmentTransaction was built with FragmentManager.beginTransaction()");
                }
                if (mFragmentTransaction.b == null) {
                    throw new IllegalStateException("The FragmentManager must be attached to itshost to create a Fragment");
                }
                q_2 fragment = fragmentFactory.a(SelectionFragment.class.getName());
                fragment.J(args);
                mFragmentTransaction.f(R.id.container, fragment, null, 1);
                mFragmentTransaction.d(false);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
}
