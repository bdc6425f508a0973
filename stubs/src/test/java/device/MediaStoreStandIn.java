// Stand-in for the device's MediaStore provider (authority "media"; Robolectric has none): answers
// video queries from the video files under the device's external storage, with each file's facts
// read by ffprobe (VideoProbe). Rows are built afresh for each query in an in-memory SQLite table,
// so the caller's projection, selection (with its arguments) and sort order apply as on a device.
package device;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.os.Environment;
import android.os.ParcelFileDescriptor;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicLong;

public class MediaStoreStandIn extends ContentProvider {
    private static final String[] VIDEO_EXTENSIONS = {"mp4", "m4v", "mkv", "webm", "3gp", "mov", "avi", "ts"};
    /** Ids stay the same for a path for the whole run, as MediaStore ids do. */
    private static final Map<String, Long> IDS = new ConcurrentHashMap<>();
    private static final AtomicLong NEXT_ID = new AtomicLong(1000);

    private static final String TABLE = "CREATE TABLE video (_id INTEGER PRIMARY KEY, _data TEXT,"
            + " _display_name TEXT, title TEXT, _size INTEGER, duration INTEGER, width INTEGER,"
            + " height INTEGER, resolution TEXT, bitrate INTEGER, datetaken INTEGER, date_added INTEGER,"
            + " bucket_id INTEGER, bucket_display_name TEXT)";

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        // Only a volume's video table answers here: image, audio and files Uris get null, unlike
        // on a device. The volume segment is not checked, so every volume lists the same files.
        if (!isVideoUri(uri)) {
            return null;
        }
        String id = itemId(uri);
        if (id != null) {
            selection = selection == null ? "_id = ?" : "(" + selection + ") AND _id = ?";
            String[] args = new String[(selectionArgs == null ? 0 : selectionArgs.length) + 1];
            if (selectionArgs != null) {
                System.arraycopy(selectionArgs, 0, args, 0, selectionArgs.length);
            }
            args[args.length - 1] = id;
            selectionArgs = args;
        }
        SQLiteDatabase db = SQLiteDatabase.create(null);
        try {
            db.execSQL(TABLE);
            for (File file : videoFiles()) {
                ContentValues row = rowFor(file);
                if (row != null) {
                    db.insert("video", null, row);
                }
            }
            // A projection, selection or sort order that names a MediaStore column missing from
            // TABLE, such as mime_type, fails here with an SQLite error, where a device would
            // answer it.
            Cursor result = db.query("video", projection, selection, selectionArgs, null, null, sortOrder);
            try {
                return copy(result);
            } finally {
                result.close();
            }
        } finally {
            db.close();
        }
    }

    @Override
    public String getType(Uri uri) {
        if (!isVideoUri(uri)) {
            return null;
        }
        if (itemId(uri) == null) {
            return "vnd.android.cursor.dir/video";
        }
        File file = fileFor(uri);
        return file == null ? null : VideoProbe.mimeOf(file.getName());
    }

    @Override
    public ParcelFileDescriptor openFile(Uri uri, String mode) throws FileNotFoundException {
        File file = fileFor(uri);
        if (file == null) {
            throw new FileNotFoundException(uri.toString());
        }
        return ParcelFileDescriptor.open(file, ParcelFileDescriptor.parseMode(mode));
    }

    /**
     * Nothing is stored here: insert gives null where a device returns the new item's Uri, and
     * delete and update change nothing and report 0.
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        return 0;
    }

    /** The video files in external storage, leaving out apps' private Android/data and obb. */
    public static List<File> videoFiles() {
        List<File> files = new ArrayList<>();
        collect(Environment.getExternalStorageDirectory(), files);
        return files;
    }

    private static void collect(File dir, List<File> out) {
        File[] children = dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            if (child.isDirectory()) {
                // A .nomedia file or a dot-folder hides nothing here, unlike on a device. Only
                // Android/data, Android/obb and files whose names start with a dot are left out.
                if (!(child.getName().equals("data") || child.getName().equals("obb"))
                        || !child.getParentFile().getName().equals("Android")) {
                    collect(child, out);
                }
            } else if (!child.getName().startsWith(".") && isVideoName(child.getName())) {
                out.add(child);
            }
        }
    }

    private static boolean isVideoName(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        for (String ext : VIDEO_EXTENSIONS) {
            if (lower.endsWith("." + ext)) {
                return true;
            }
        }
        return false;
    }

    private static ContentValues rowFor(File file) {
        VideoProbe probe = VideoProbe.of(file);
        if (probe == null || !probe.hasVideo) {
            return null;
        }
        String path = file.getAbsolutePath();
        File parent = file.getParentFile();
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        long modified = file.lastModified();
        ContentValues row = new ContentValues();
        row.put("_id", IDS.computeIfAbsent(path, p -> NEXT_ID.getAndIncrement()));
        row.put("_data", path);
        row.put("_display_name", name);
        row.put("title", dot > 0 ? name.substring(0, dot) : name);
        row.put("_size", file.length());
        row.put("duration", probe.durationMs);
        row.put("width", probe.width);
        row.put("height", probe.height);
        row.put("resolution", probe.width + "\u00d7" + probe.height);
        row.put("bitrate", probe.bitrate);
        row.put("datetaken", modified);
        row.put("date_added", modified / 1000);
        // bucket ids are the hash of the lower-cased folder path, as on devices
        row.put("bucket_id", (long) parent.getAbsolutePath().toLowerCase(Locale.ROOT).hashCode());
        row.put("bucket_display_name", parent.getName());
        return row;
    }

    private static boolean isVideoUri(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 3 && segments.get(1).equals("video") && segments.get(2).equals("media");
    }

    private static String itemId(Uri uri) {
        List<String> segments = uri.getPathSegments();
        return segments.size() >= 4 ? segments.get(3) : null;
    }

    private static File fileFor(Uri uri) {
        String id = itemId(uri);
        if (id == null) {
            return null;
        }
        for (Map.Entry<String, Long> entry : IDS.entrySet()) {
            if (String.valueOf(entry.getValue()).equals(id) && new File(entry.getKey()).isFile()) {
                return new File(entry.getKey());
            }
        }
        // not listed yet: a query assigns ids to every file
        for (File file : videoFiles()) {
            if (String.valueOf(IDS.computeIfAbsent(file.getAbsolutePath(), p -> NEXT_ID.getAndIncrement())).equals(id)) {
                return file;
            }
        }
        return null;
    }

    private static Cursor copy(Cursor source) {
        MatrixCursor copy = new MatrixCursor(source.getColumnNames(), source.getCount());
        while (source.moveToNext()) {
            Object[] values = new Object[source.getColumnCount()];
            for (int i = 0; i < values.length; i++) {
                switch (source.getType(i)) {
                    case Cursor.FIELD_TYPE_INTEGER: values[i] = source.getLong(i); break;
                    case Cursor.FIELD_TYPE_FLOAT: values[i] = source.getDouble(i); break;
                    case Cursor.FIELD_TYPE_NULL: values[i] = null; break;
                    default: values[i] = source.getString(i);
                }
            }
            copy.addRow(values);
        }
        return copy;
    }
}
