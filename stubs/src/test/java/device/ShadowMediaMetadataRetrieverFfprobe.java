// Stand-in for the device's MediaMetadataRetriever (Robolectric returns no data): a Robolectric
// shadow that reads duration, width, height, rotation and bitrate of any real file (given by path,
// Uri or file descriptor) with ffprobe (VideoProbe), and grabs frames, whole or scaled, with ffmpeg.
// Registered for all tests in src/test/resources/robolectric.properties (shadows=...).
package device;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.MediaMetadataRetriever.BitmapParams;
import android.net.Uri;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.io.File;
import java.io.FileDescriptor;
import java.io.IOException;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Paths;

@Implements(MediaMetadataRetriever.class)
public class ShadowMediaMetadataRetrieverFfprobe {
    private File file;
    private VideoProbe probe;

    @Implementation
    protected void setDataSource(String path) {
        File source = new File(path.startsWith("file://") ? Uri.parse(path).getPath() : path);
        VideoProbe result = VideoProbe.of(source);
        if (result == null) {
            throw new IllegalArgumentException("setDataSource failed: " + path);
        }
        file = source;
        probe = result;
    }

    @Implementation
    protected void setDataSource(Context context, Uri uri) {
        if (uri == null) {
            throw new IllegalArgumentException("null uri");
        }
        String scheme = uri.getScheme();
        if (scheme == null || scheme.equals("file")) {
            setDataSource(uri.getPath());
            return;
        }
        // A content Uri works here only when its provider answers the _data column with a path. A
        // FileProvider Uri, which a device reads through a file descriptor, fails here.
        String path = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{"_data"}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                path = cursor.getString(0);
            }
        } catch (RuntimeException e) {
            path = null;
        }
        if (path == null) {
            throw new IllegalArgumentException("setDataSource failed: " + uri);
        }
        setDataSource(path);
    }

    @Implementation
    protected void setDataSource(FileDescriptor fd) {
        setDataSource(fd, 0, Long.MAX_VALUE);
    }

    /** The file the descriptor is open on, as /proc/self/fd shows it; only a whole file is read. */
    @Implementation
    protected void setDataSource(FileDescriptor fd, long offset, long length) {
        String path;
        try {
            Field number = FileDescriptor.class.getDeclaredField("fd");
            number.setAccessible(true);
            path = Files.readSymbolicLink(Paths.get("/proc/self/fd/" + number.getInt(fd))).toString();
        } catch (ReflectiveOperationException | IOException e) {
            throw new IllegalArgumentException("setDataSource failed: " + fd, e);
        }
        if (offset != 0 || (length >= 0 && length < new File(path).length())) {
            throw new IllegalArgumentException("setDataSource failed: part of " + path);
        }
        setDataSource(path);
    }

    @Implementation
    protected String extractMetadata(int keyCode) {
        if (probe == null) {
            return null;
        }
        switch (keyCode) {
            case MediaMetadataRetriever.METADATA_KEY_DURATION:
                return String.valueOf(probe.durationMs);
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH:
                return probe.hasVideo ? String.valueOf(probe.width) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT:
                return probe.hasVideo ? String.valueOf(probe.height) : null;
            case MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION:
                return probe.hasVideo ? String.valueOf(probe.rotation) : null;
            case MediaMetadataRetriever.METADATA_KEY_BITRATE:
                return probe.bitrate > 0 ? String.valueOf(probe.bitrate) : null;
            // Any other key, such as METADATA_KEY_HAS_VIDEO or METADATA_KEY_MIMETYPE, gives null
            // here, where a device would report it.
            default:
                return null;
        }
    }

    @Implementation
    protected Bitmap getFrameAtTime(long timeUs, int option) {
        return frame(timeUs, option, "null");
    }

    @Implementation
    protected Bitmap getFrameAtTime() {
        return frame(-1, MediaMetadataRetriever.OPTION_CLOSEST_SYNC, "null");
    }

    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight) {
        return frame(timeUs, option, "scale=" + dstWidth + ":" + dstHeight + ":force_original_aspect_ratio=decrease");
    }

    @Implementation
    protected Bitmap getScaledFrameAtTime(long timeUs, int option, int dstWidth, int dstHeight, BitmapParams params) {
        // params is ignored, so its preferred config does not apply, and the bitmap comes in
        // BitmapFactory's default config.
        return getScaledFrameAtTime(timeUs, option, dstWidth, dstHeight);
    }

    /**
     * The frame at timeUs (the first one for a negative time) through the given ffmpeg video
     * filter, decoded from a PNG ffmpeg writes. The sync options take the key frame at or before
     * timeUs, so a time at the very end still gives the last one, as on a device.
     */
    private Bitmap frame(long timeUs, int option, String filter) {
        if (probe == null || !probe.hasVideo) {
            return null;
        }
        File png = null;
        try {
            png = File.createTempFile("frame", ".png");
            double seconds = Math.max(0, Math.min(timeUs, probe.durationMs * 1000 - 1)) / 1_000_000.0;
            // OPTION_NEXT_SYNC also seeks back here, while a device takes the key frame at or
            // after timeUs for it.
            Process process = new ProcessBuilder("ffmpeg", "-v", "error", "-y",
                    option == MediaMetadataRetriever.OPTION_CLOSEST ? "-accurate_seek" : "-noaccurate_seek", "-ss", String.valueOf(seconds),
                    "-i", file.getAbsolutePath(), "-vf", filter, "-frames:v", "1", png.getAbsolutePath())
                    .redirectErrorStream(true).start();
            process.getInputStream().readAllBytes();
            if (process.waitFor() != 0 || png.length() == 0) {
                return null;
            }
            return BitmapFactory.decodeFile(png.getAbsolutePath());
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        } finally {
            if (png != null) {
                png.delete();
            }
        }
    }
}
