/*
 * Reads video rows from MediaStore and fills one of three screens, chosen by kind: the
 * compressed-videos activity, the album list fragment or the selection fragment. execute queries
 * and reads the rows, and onFinished builds the list or completes the screen. target must be of
 * the class that kind expects, or the casts throw ClassCastException. Video items reach the shared
 * lists only through runOnUiThread posts, while album items are appended to the fragment's list
 * directly inside execute. Both fragments' loading flags are set in execute and cleared in
 * onFinished.
 */
package app.callbacks;

import com.dorneza.reduce.video.size.compressor.R;

import android.content.ContentUris;
import android.database.Cursor;
import android.media.MediaMetadataRetriever;
import android.net.Uri;
import android.os.Build;
import android.provider.MediaStore;
import android.util.Log;
import android.widget.Toast;

import androidx.core.content.FileProvider;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dorneza.reduce.video.size.compressor.Activities.MainActivity;
import com.dorneza.reduce.video.size.compressor.Activities.MyCompressedVideos;

import java.io.File;
import java.util.ArrayList;

import androidx.core.content.ContextCompat;
import app.runnables.ShowRunnable;
import app.messages.ToastRunnable;
import app.tasks.BaseTask;
import app.ui.VideoListAdapter;
import app.ui.MediaListAdapter;
import app.gallery.AdapterUpdateRunnable;
import app.gallery.MediaListFragment;
import app.gallery.SelectionFragment;
import app.model.AlbumItem;
import app.model.VideoItem;

public final class MediaLoadTask extends BaseTask {
    /**
     * Selects the branch in execute and onFinished: 0 for MyCompressedVideos, 1 for
     * MediaListFragment, any other value for SelectionFragment.
     */
    public final int kind;
    /**
     * The screen being filled; every branch casts it to the class that matches kind.
     */
    public final Object target;

    public MediaLoadTask(Object target, int kind) {
        super(2);
        this.kind = kind;
        this.target = target;
    }

    /**
     * Only works when target is a MediaListFragment, and since it notifies a RecyclerView adapter
     * it must run on the main thread.
     */
    public void reset() {
        MediaListFragment fragment = (MediaListFragment) target;
        fragment.albums.clear();
        // The load fills a new list, so the shown adapter keeps the emptied one meanwhile.
        fragment.albums = new ArrayList<>();
        // The adapter is created in onFinished, so before the first load completes it is still
        // null and is skipped.
        RecyclerView.Adapter adapter = fragment.adapter;
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public final void execute() {
        String[] permissions;
        long bitrate;
        switch (kind) {
            case 0:
                // Lists the videos whose paths mark them as this app's output, newest first, into
                // MyCompressedVideos.videoList.
                MyCompressedVideos activity = (MyCompressedVideos) target;
                // Posted before any item, so on the main thread it runs ahead of the adds.
                activity.runOnUiThread(new ShowRunnable(activity, 21));
                // At API level R and up the bitrate comes from a cursor column; below that it is
                // read from the file itself.
                boolean hasBitrate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
                // Eight columns, with bitrate as the ninth when available.
                String[] projection = new String[hasBitrate ? 9 : 8];
                projection[0] = "_data";
                projection[1] = "_id";
                projection[2] = "_display_name";
                projection[3] = "title";
                projection[4] = "duration";
                projection[5] = "resolution";
                projection[6] = "_size";
                projection[7] = "datetaken";
                if (hasBitrate) {
                    projection[8] = "bitrate";
                }
                // The LIKE pattern keeps rows whose file path contains VideoCompressor anywhere,
                // and date_added DESC puts the newest first. A null cursor skips straight to the
                // final return.
                Cursor query = activity.getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, projection, "_data like?", new String[]{"%VideoCompressor%"}, "date_added DESC");
                if (query != null) {
                    try {
                        // An empty result adds nothing, and onFinished then shows the no-videos
                        // toast if the list is empty.
                        if (query.getCount() > 0) {
                            if (query.moveToFirst()) {
                                do {
                                    String path = query.getString(query.getColumnIndexOrThrow("_data"));
                                    String displayName = query.getString(query.getColumnIndexOrThrow("_display_name"));
                                    query.getString(query.getColumnIndexOrThrow("title"));
                                    String resolution = query.getString(query.getColumnIndexOrThrow("resolution"));
                                    int duration = query.getInt(query.getColumnIndexOrThrow("duration"));
                                    long size = query.getLong(query.getColumnIndexOrThrow("_size"));
                                    long id = query.getLong(query.getColumnIndexOrThrow("_id"));
                                    // The content URI is EXTERNAL_CONTENT_URI with the row id
                                    // appended as its last path segment.
                                    String contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                        bitrate = query.getLong(query.getColumnIndexOrThrow("bitrate"));
                                    } else {
                                        MediaMetadataRetriever mediaMetadataRetriever = new MediaMetadataRetriever();
                                        try {
                                            mediaMetadataRetriever.setDataSource(path);
                                            // metadata key 20 is the bitrate
                                            bitrate = Long.parseLong(mediaMetadataRetriever.extractMetadata(20));
                                        } catch (Exception e) {
                                            // In a do-while, continue jumps to the moveToNext
                                            // test, so a file whose metadata cannot be read or
                                            // parsed is skipped and the loop goes on; finally
                                            // still releases the retriever.
                                            continue;
                                        } finally {
                                            mediaMetadataRetriever.release();
                                        }
                                    }
                                    VideoItem videoItem = new VideoItem();
                                    videoItem.selected = false;
                                    videoItem.path = path;
                                    videoItem.name = displayName;
                                    videoItem.duration = duration;
                                    videoItem.resolution = resolution;
                                    videoItem.size = size;
                                    videoItem.bitrate = bitrate;
                                    videoItem.contentUri = contentUri;
                                    // Each item is added in its own main-thread post, so videoList
                                    // only changes on that thread.
                                    activity.runOnUiThread(() -> activity.videoList.add(videoItem));
                                } while (query.moveToNext());
                            }
                        }
                        query.close();
                        return;
                    } catch (Exception e) {
                        // Any failure ends the load, and the items already posted stay in the
                        // list.
                        e.printStackTrace();
                        return;
                    }
                }
                return;
            case 1:
                // Groups all device videos into albums by bucket display name and counts the
                // videos in each.
                MediaListFragment fragment = (MediaListFragment) target;
                // Cleared again in onFinished.
                fragment.loading = true;
                // Sorting by bucket_display_name keeps each album's rows together, which the count
                // update below relies on.
                Cursor cursor = fragment.requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, new String[]{"_id", "_data", "bucket_id", "bucket_display_name"}, null, null, "bucket_display_name");
                try {
                    // A null cursor or an empty result makes the first read throw, and the catch
                    // ends the scan; finally still closes a non-null cursor.
                    cursor.moveToFirst();
                    do {
                        long id = cursor.getLong(cursor.getColumnIndexOrThrow("_id"));
                        Uri withAppendedId = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id);
                        // The album thumbnail is the content URI of the first video seen for that
                        // album.
                        String thumbnailUri = withAppendedId.toString();
                        String albumName = cursor.getString(cursor.getColumnIndexOrThrow("bucket_display_name"));
                        String bucketId = cursor.getString(cursor.getColumnIndexOrThrow("bucket_id"));
                        // Rows without an album name are counted in no album.
                        if (albumName != null) {
                            boolean found = false;
                            // Linear search by name; on the first row the list is empty and found
                            // stays false.
                            if (!fragment.albums.isEmpty()) {
                                int index = 0;
                                while (true) {
                                    if (index >= fragment.albums.size()) {
                                        break;
                                    } else if (fragment.albums.get(index).name.equals(albumName)) {
                                        found = true;
                                        break;
                                    } else {
                                        index++;
                                    }
                                }
                            }
                            Log.d("verify__data", found + " - " + albumName + " - " + fragment.albums.size());
                            if (found) {
                                // rows are sorted by album name, so the matching album is the last one added
                                fragment.albums.get(fragment.albums.size() - 1).count += 1;
                            } else {
                                // Worked example: rows sorted as A, A, B give album A with count 2
                                // and album B with count 1.
                                AlbumItem albumItem = new AlbumItem();
                                albumItem.name = albumName;
                                albumItem.bucketId = bucketId;
                                albumItem.thumbnailUri = thumbnailUri;
                                albumItem.count = 1;
                                fragment.albums.add(albumItem);
                            }
                        }
                    } while (cursor.moveToNext());
                    return;
                } catch (Exception e) {
                    e.printStackTrace();
                    return;
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            default:
                // Fills a SelectionFragment with videos, limited to its bucketIds when those are
                // set.
                SelectionFragment selectionFragment = (SelectionFragment) target;
                selectionFragment.loading = true;
                // Cleared on the main thread so the list shows empty before it is refilled.
                selectionFragment.requireActivity().runOnUiThread(new AdapterUpdateRunnable(selectionFragment, 0));
                // On API 33 and up, MEDIA_PERMISSIONS is checked, otherwise LEGACY_PERMISSIONS. A
                // permission counts only when checkSelfPermission returns 0 for it.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                    permissions = MainActivity.MEDIA_PERMISSIONS;
                } else {
                    permissions = MainActivity.LEGACY_PERMISSIONS;
                }
                int length = permissions.length;
                int granted = 0;
                for (int i = 0; i < length; i++) {
                    String permission = permissions[i];
                    if (ContextCompat.checkSelfPermission(selectionFragment.requireContext(), permission) == 0) {
                        granted++;
                    }
                }
                // Example: with two permissions of which one is granted, granted ends at 1, not 2,
                // and the toast branch runs instead of the query.
                if (granted == permissions.length) {
                    boolean withBitrate = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R;
                    // Ten columns, with bitrate as the eleventh at API level R and up; width and
                    // height supply the shown resolution.
                    String[] columns = new String[withBitrate ? 11 : 10];
                    columns[0] = "_data";
                    columns[1] = "_id";
                    columns[2] = "_display_name";
                    columns[3] = "title";
                    columns[4] = "duration";
                    columns[5] = "resolution";
                    columns[6] = "_size";
                    columns[7] = "datetaken";
                    columns[8] = "width";
                    columns[9] = "height";
                    if (withBitrate) {
                        columns[10] = "bitrate";
                    }
                    try {
                        // The selection has one placeholder, filled from bucketIds; with bucketIds
                        // null every video is listed. Either way the newest by datetaken come
                        // first.
                        Cursor videoCursor = selectionFragment.bucketIds != null ? selectionFragment.requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, "bucket_id like?", selectionFragment.bucketIds, "datetaken DESC") : selectionFragment.requireContext().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, columns, null, null, "datetaken DESC");
                        // A null cursor throws here, and the outer catch ends the load.
                        Log.d("dfdsdsdsf_____", "Cursor Size__" + videoCursor.getCount());
                        // On an empty cursor the first row read throws, the inner catch swallows
                        // it, and moveToNext then ends the loop.
                        videoCursor.moveToFirst();
                        do {
                            try {
                                String path = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_data"));
                                String displayName = videoCursor.getString(videoCursor.getColumnIndexOrThrow("_display_name"));
                                videoCursor.getString(videoCursor.getColumnIndexOrThrow("title"));
                                videoCursor.getString(videoCursor.getColumnIndexOrThrow("resolution"));
                                int width = videoCursor.getInt(videoCursor.getColumnIndexOrThrow("width"));
                                int height = videoCursor.getInt(videoCursor.getColumnIndexOrThrow("height"));
                                int duration = videoCursor.getInt(videoCursor.getColumnIndexOrThrow("duration"));
                                long size = videoCursor.getLong(videoCursor.getColumnIndexOrThrow("_size"));
                                long id = videoCursor.getLong(videoCursor.getColumnIndexOrThrow("_id"));
                                String contentUri = ContentUris.withAppendedId(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, id).toString();
                                // Stays 0 until it is read from the cursor or from the file.
                                long videoBitrate = 0;
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                                    try {
                                        videoBitrate = videoCursor.getLong(videoCursor.getColumnIndexOrThrow("bitrate"));
                                    } catch (Exception e) {
                                        // continue moves to the moveToNext test, so this row is
                                        // skipped.
                                        continue;
                                    }
                                }
                                String rotation;
                                // The file is opened for every row at any API level because
                                // rotation is only read from it; a failure to open it or to parse
                                // the bitrate skips the row, and finally releases the retriever
                                // either way.
                                MediaMetadataRetriever retriever = new MediaMetadataRetriever();
                                try {
                                    retriever.setDataSource(path);
                                    // metadata key 24 is the video rotation, 20 the bitrate
                                    rotation = retriever.extractMetadata(24);
                                    if (Build.VERSION.SDK_INT < Build.VERSION_CODES.R) {
                                        videoBitrate = Long.parseLong(retriever.extractMetadata(20));
                                    }
                                } catch (Exception e) {
                                    e.printStackTrace();
                                    continue;
                                } finally {
                                    retriever.release();
                                }
                                try {
                                    // getUriForFile throws IllegalArgumentException for a path
                                    // outside the provider's configured roots, and the empty catch
                                    // then drops the item.
                                    Uri uri = FileProvider.getUriForFile(selectionFragment.requireActivity(), "com.dorneza.reduce.video.size.compressor.provider", new File(path));
                                    VideoItem videoItem = new VideoItem();
                                    videoItem.selected = false;
                                    videoItem.path = path;
                                    uri.toString();
                                    videoItem.name = displayName;
                                    videoItem.duration = duration;
                                    // Example: width 1920 and height 1080 give 1920x1080.
                                    videoItem.resolution = width + "x" + height;
                                    videoItem.size = size;
                                    videoItem.bitrate = videoBitrate;
                                    videoItem.contentUri = contentUri;
                                    videoItem.rotation = rotation;
                                    // Each item is added on the main thread together with its
                                    // adapter update, so the list fills while loading continues and
                                    // never changes under a layout pass.
                                    selectionFragment.requireActivity().runOnUiThread(new AdapterUpdateRunnable(selectionFragment, videoItem));
                                } catch (Exception e) {
                                }
                            } catch (Exception e) {
                            }
                        } while (videoCursor.moveToNext());
                        videoCursor.close();
                        return;
                    } catch (Exception e) {
                        e.printStackTrace();
                        return;
                    }
                } else {
                    selectionFragment.requireActivity().runOnUiThread(new ToastRunnable(selectionFragment, 9));
                    return;
                }
        }
    }

    /**
     * Completes the screen for kind; it touches views, so it has to run on the main thread.
     */
    @Override
    public final void onFinished() {
        switch (kind) {
            case 0:
                MyCompressedVideos activity = (MyCompressedVideos) target;
                // The grid is built only when videos were found; otherwise a toast reports that
                // there are none.
                if (!activity.videoList.isEmpty()) {
                    ArrayList videos = activity.videoList;
                    VideoListAdapter videoListAdapter = new VideoListAdapter();
                    videoListAdapter.items = videos;
                    videoListAdapter.context = activity;
                    activity.adapter = videoListAdapter;
                    RecyclerView recyclerView = activity.recyclerView;
                    int spanCount = activity.gridSpanCount;
                    // gridSpanCount sets how many columns the grid has.
                    recyclerView.setLayoutManager(new GridLayoutManager(activity, spanCount));
                    activity.recyclerView.setAdapter(activity.adapter);
                    return;
                }
                Toast.makeText(activity, activity.getString(R.string.no_compressed_videos), Toast.LENGTH_SHORT).show();
                return;
            case 1:
                MediaListFragment fragment = (MediaListFragment) target;
                fragment.loading = false;
                RecyclerView albumList = fragment.rootView.findViewById(R.id.recycler_view);
                // The album adapter is first created here, which is why reset checks it for null.
                fragment.adapter = new MediaListAdapter(fragment.albums, fragment.getContext(), fragment.type, 0);
                // Orientation 1 is vertical, and the layout is not reversed.
                albumList.setLayoutManager(new LinearLayoutManager(fragment.getContext(), 1, false));
                albumList.setAdapter(fragment.adapter);
                return;
            default:
                SelectionFragment selectionFragment = (SelectionFragment) target;
                // Only the flag changes here, because the items were added one by one as they were
                // read.
                selectionFragment.loading = false;
                return;
        }
    }
}
