package app.model;

import android.graphics.Bitmap;

/**
 * One video as the picker, options, compression and result screens see it. Every datum has one
 * field; see /work/tools/MODEL_NOTES.md for the other names the code used for them.
 */
public class VideoItem {
    /** Whether the item is marked in the picker grid. */
    public boolean selected;
    /** Absolute file path. */
    public String path;
    /** File name shown to the user and used for the saved copy, e.g. "clip.mp4". */
    public String name;
    /** content:// uri of the MediaStore row, as a string. */
    public String contentUri;
    /** A frame of the video when one was grabbed (trimmer output); null otherwise. */
    public Bitmap thumbnail;
    /** "WIDTHxHEIGHT", e.g. "1920x1080". */
    public String resolution;
    /** Size in bytes. */
    public long size;
    /** Duration in milliseconds. */
    public int duration;
    /** Bitrate in bits per second. */
    public long bitrate;
    /** Rotation metadata in degrees as read from the file ("0", "90", ...). */
    public String rotation;
}
