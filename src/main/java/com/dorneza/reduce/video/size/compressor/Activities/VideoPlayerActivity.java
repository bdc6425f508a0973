/*
 * Plays one video, given as a URI string in the video_uri extra, using an ExoPlayer built in
 * onCreate and shown in a StyledPlayerView. Playback starts as soon as the player is ready. The
 * menu shares the same file through a FileProvider content URI. The player field is shared with
 * the lifecycle methods: onPause stops playback, and the player is released on back, in onStop
 * when the screen is finishing, and in onDestroy.
 */
package com.dorneza.reduce.video.size.compressor.Activities;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;

import androidx.core.content.FileProvider;

import com.dorneza.reduce.video.size.compressor.R;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.google.android.exoplayer2.MediaItem.DrmConfiguration;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.exoplayer2.util.Assertions;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.UUID;

import com.google.common.collect.ImmutableList;

import com.google.android.exoplayer2.ExoPlayer;
import com.google.android.exoplayer2.ExoPlayerImpl;
import com.google.android.exoplayer2.MediaItem;
import com.google.android.exoplayer2.MediaItem.ClippingConfiguration;
import com.google.android.exoplayer2.MediaItem.LiveConfiguration;
import com.google.android.exoplayer2.MediaItem.LocalConfiguration;
import com.google.android.exoplayer2.MediaItem.RequestMetadata;
import com.google.android.exoplayer2.MediaMetadata;

public class VideoPlayerActivity extends AppCompatActivity {

    /**
     * Holds the extra as given; it is parsed as a URI for playback and turned into a file path for
     * sharing.
     */
    public String videoUri;
    /**
     * Created in onCreate; the lifecycle and back handlers below use it without a null check.
     */
    public ExoPlayerImpl player;
    public StyledPlayerView playerView;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_player);
        setSupportActionBar(findViewById(R.id.toolbar));
        if(getSupportActionBar() != null){
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        }

        // The intent must carry extras or this throws; a missing key leaves videoUri null.
        videoUri = getIntent().getExtras().getString("video_uri");

        // Initialize ExoPlayer.
        playerView = findViewById(R.id.playerView);

        playerView.hideController();

        ExoPlayer.Builder playerBuilder = new ExoPlayer.Builder(this);
        // A builder yields only one player. The check throws if it was already used, and the
        // flag then marks it consumed.
        Assertions.checkState(!playerBuilder.buildCalled);
        playerBuilder.buildCalled = true;
        // Constructed directly from the builder's current settings, which are all defaults here.
        ExoPlayerImpl player1 = new ExoPlayerImpl(playerBuilder);

        player = player1;

        playerView.setPlayer(player1);

        String itemAsString = videoUri;
        // The item is assembled by hand: a default clipping range, no DRM scheme, and no stream
        // keys, subtitles or request metadata.
        ClippingConfiguration.Builder clippingBuilder = new ClippingConfiguration.Builder();
        DrmConfiguration.Builder drmConfigBuilder = new DrmConfiguration.Builder();
        List emptyStreamKeys = Collections.emptyList();
        ImmutableList emptySubtitles = ImmutableList.of();
        RequestMetadata requestMetadata = RequestMetadata.EMPTY;

        Uri uri;
        // A missing "video_uri" extra yields no local configuration, so the item carries no URI
        // to play.
        if (itemAsString == null) {
            uri = null;
        } else {
            uri = Uri.parse(itemAsString);
        }

        // Fails if a licence URI is set without a DRM scheme. A DRM configuration is attached only
        // when the scheme is set.
        Assertions.checkState(drmConfigBuilder.licenseUri == null || (UUID) drmConfigBuilder.scheme != null);
        // Used when the DRM builder has no scheme.
        DrmConfiguration drmConfiguration = null;
        LocalConfiguration localConfiguration =
            uri != null
                ? new LocalConfiguration(uri, null, (UUID) drmConfigBuilder.scheme != null ? new DrmConfiguration(drmConfigBuilder) : drmConfiguration, null, emptyStreamKeys, null, emptySubtitles, null)
                : null;

        // The media id is empty, and the item holds the clipping, local and live configurations
        // built above.
        MediaItem mediaItem =
            new MediaItem(
                    "",
                    new ClippingConfiguration(clippingBuilder),
                    localConfiguration,
                    new LiveConfiguration(-9223372036854775807L, -9223372036854775807L, -9223372036854775807L, -3.4028235E38F,
                            -3.4028235E38F),
                    MediaMetadata.EMPTY,
                    requestMetadata);

        ExoPlayerImpl player2 = player;

        ImmutableList mediaItems = ImmutableList.of(mediaItem);

        // Checks that the call is made on the player's application thread; onCreate runs on the
        // main thread.
        player2.verifyApplicationThread();
        ArrayList mediaSourceList = new ArrayList<>();
        // Each item, one here, becomes a media source through the player's own factory.
        for (int i = 0; i < mediaItems.size(); i++) {
            mediaSourceList.add(player2.mediaSourceFactory.createMediaSource((MediaItem) mediaItems.get(i)));
        }
        // Passing true resets the position, so playback begins at the new source's default
        // position.
        player2.setMediaSources(mediaSourceList, true);

        player.prepare();

        // The player is prepared first and then set to play, so playback begins as soon as enough
        // media is buffered.
        player.setPlayWhenReady(true);
    }

    @Override
    public final boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.video_option_menu, menu);
        return true;
    }

    @Override
    public final boolean onOptionsItemSelected(MenuItem item) {

        int id = item.getItemId();

        if (id == R.id.share_video_option) {
            try {
                Intent shareVideoIntent = new Intent(Intent.ACTION_SEND);
                shareVideoIntent.setType("video/*");
                // Lets the receiving app that the user picks read the content URI.
                shareVideoIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                File file = new File(videoUri.replace("file://", "").trim());
                // The authority must match a FileProvider declared for the app, and the file must
                // sit under one of its paths, or this throws. Any failure is only printed, and the
                // item still counts as handled.
                Uri contentUri = FileProvider.getUriForFile(this, "com.dorneza.reduce.video.size.compressor.provider", file);
                shareVideoIntent.putExtra(Intent.EXTRA_STREAM, contentUri);
                startActivity(Intent.createChooser(shareVideoIntent, getString(R.string.share_to_text)));
            } catch (Exception e) {
                e.printStackTrace();
            }
            return true;
        }
        //noinspection SimplifiableIfStatement
        if (id == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return false;
    }
    @Override
    public final void onBackPressed() {
        super.onBackPressed();
        // Released right after back; onStop and onDestroy call release again as the screen
        // finishes.
        player.release();
    }

    @Override
    public final void onPause() {
        super.onPause();
        // Pausing only stops playback, and the player is kept until the screen finishes.
        player.setPlayWhenReady(false);
    }

    @Override
    public final void onStop() {
        super.onStop();
        // A screen that is only hidden keeps its player for when the user returns.
        if (isFinishing()) {
            player.release();
        }
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Release happens here on any destroy, whatever path led to it.
        player.release();
    }
}
