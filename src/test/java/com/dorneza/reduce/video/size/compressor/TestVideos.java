/*
 * Builds mp4 test clips by running ffmpeg as a child process. make() composes the arguments and,
 * for rotated clips, a second pass. run() starts each process, waits for it, and turns any failure
 * into an IllegalStateException that carries ffmpeg's output.
 */
package com.dorneza.reduce.video.size.compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** Makes small test videos at run time with Debian's ffmpeg (testsrc picture, sine tone). */
public final class TestVideos {
    private TestVideos() {
    }

    /**
     * Writes dir/name as an mp4 (h264 + aac) of the given size and length. A rotation other than
     * 0 is stored as the video track's rotate tag (as phones do for portrait clips). As phones
     * record, there is a keyframe each second, so a stream-copy trim can start within the clip.
     */
    public static File make(File dir, String name, int width, int height, int seconds, int rotation) {
        dir.mkdirs();
        File out = new File(dir, name);
        // A rotated clip is first encoded under a hidden .plain_ name. It is then copied with the
        // rotate tag into the real name, and the plain file is deleted.
        File plain = rotation == 0 ? out : new File(dir, ".plain_" + name);
        // -g 25 at 25 fps gives one keyframe per second. -t stops the endless test picture and
        // tone at the given length, and -shortest ends the file with the shorter stream.
        run("ffmpeg", "-v", "error", "-y",
                "-f", "lavfi", "-i", "testsrc=size=" + width + "x" + height + ":rate=25",
                "-f", "lavfi", "-i", "sine=frequency=440:sample_rate=44100",
                "-t", String.valueOf(seconds), "-c:v", "libx264", "-preset", "ultrafast", "-g", "25",
                "-pix_fmt", "yuv420p", "-c:a", "aac", "-shortest", plain.getPath());
        if (rotation != 0) {
            // "-c copy" re-muxes both streams without re-encoding and only adds the tag.
            run("ffmpeg", "-v", "error", "-y", "-i", plain.getPath(), "-c", "copy",
                    "-metadata:s:v:0", "rotate=" + rotation, out.getPath());
            plain.delete();
        }
        return out;
    }

    private static void run(String... command) {
        List<String> args = new ArrayList<>(Arrays.asList(command));
        try {
            // stderr is merged into stdout and read fully before waitFor. That way ffmpeg cannot
            // block on a full pipe, and its messages can go into the exception.
            Process process = new ProcessBuilder(args).redirectErrorStream(true).start();
            String output = new String(process.getInputStream().readAllBytes());
            if (process.waitFor() != 0) {
                throw new IllegalStateException("ffmpeg failed: " + output);
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        } catch (InterruptedException e) {
            // The interrupt flag is set again before failing, so callers can still see it.
            Thread.currentThread().interrupt();
            throw new IllegalStateException(e);
        }
    }
}
