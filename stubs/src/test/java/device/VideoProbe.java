// Stand-in helper for the device's media framework (Robolectric has no media decoding): reads a
// video file's facts with Debian's ffprobe, for MediaStoreStandIn and ShadowMediaMetadataRetrieverFfprobe.
package device;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** What ffprobe says about one file; probes are cached per path, length and mtime. */
public final class VideoProbe {
    public int width;
    public int height;
    /** Clockwise degrees, 0/90/180/270, as the rotate tag the file carries. */
    public int rotation;
    public long durationMs;
    public long bitrate;
    public boolean hasVideo;
    public boolean hasAudio;

    private static final Map<String, VideoProbe> CACHE = new ConcurrentHashMap<>();

    /** Returns null when the file is missing or ffprobe can't read it as media. */
    public static VideoProbe of(File file) {
        if (!file.isFile()) {
            return null;
        }
        String key = file.getAbsolutePath() + "|" + file.length() + "|" + file.lastModified();
        VideoProbe cached = CACHE.get(key);
        if (cached != null) {
            return cached;
        }
        VideoProbe probe = run(file);
        if (probe != null) {
            CACHE.put(key, probe);
        }
        return probe;
    }

    private static VideoProbe run(File file) {
        String json;
        try {
            // ffprobe must be on the host's PATH. Without it, start() throws IOException and every
            // file reads as no media, while a device reads media with its own framework.
            Process process = new ProcessBuilder("ffprobe", "-v", "error", "-show_format", "-show_streams",
                    "-of", "json", file.getAbsolutePath()).redirectError(ProcessBuilder.Redirect.DISCARD).start();
            json = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                return null;
            }
        } catch (IOException e) {
            return null;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return null;
        }
        JsonObject root = JsonParser.parseString(json).getAsJsonObject();
        VideoProbe probe = new VideoProbe();
        JsonArray streams = root.has("streams") ? root.getAsJsonArray("streams") : new JsonArray();
        for (JsonElement element : streams) {
            JsonObject stream = element.getAsJsonObject();
            String type = text(stream, "codec_type");
            if ("video".equals(type) && !probe.hasVideo) {
                probe.hasVideo = true;
                probe.width = (int) number(stream, "width");
                probe.height = (int) number(stream, "height");
                probe.rotation = rotationOf(stream);
            } else if ("audio".equals(type)) {
                probe.hasAudio = true;
            }
        }
        JsonObject format = root.has("format") ? root.getAsJsonObject("format") : new JsonObject();
        probe.durationMs = Math.round(number(format, "duration") * 1000);
        probe.bitrate = (long) number(format, "bit_rate");
        if (!probe.hasVideo && !probe.hasAudio) {
            return null;
        }
        return probe;
    }

    /** The rotate tag when ffprobe shows it, else the display matrix rotation it prints. */
    private static int rotationOf(JsonObject stream) {
        double degrees = 0;
        if (stream.has("tags") && stream.getAsJsonObject("tags").has("rotate")) {
            degrees = number(stream.getAsJsonObject("tags"), "rotate");
        } else if (stream.has("side_data_list")) {
            for (JsonElement data : stream.getAsJsonArray("side_data_list")) {
                if (data.getAsJsonObject().has("rotation")) {
                    degrees = number(data.getAsJsonObject(), "rotation");
                }
            }
        }
        int value = (int) Math.round(degrees) % 360;
        return value < 0 ? value + 360 : value;
    }

    static String mimeOf(String name) {
        String lower = name.toLowerCase(Locale.ROOT);
        String ext = lower.substring(lower.lastIndexOf('.') + 1);
        switch (ext) {
            case "mkv": return "video/x-matroska";
            case "webm": return "video/webm";
            case "3gp": return "video/3gpp";
            case "mov": return "video/quicktime";
            case "avi": return "video/avi";
            case "ts": return "video/mp2ts";
            default: return "video/mp4";
        }
    }

    private static String text(JsonObject object, String name) {
        return object.has(name) && !object.get(name).isJsonNull() ? object.get(name).getAsString() : null;
    }

    private static double number(JsonObject object, String name) {
        try {
            String value = text(object, name);
            return value == null ? 0 : Double.parseDouble(value);
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
