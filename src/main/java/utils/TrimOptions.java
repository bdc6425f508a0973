/*
 * Mutable holder that Gson fills field by field, so the field names are the JSON keys; the
 * defaults give a disabled free-range trim.
 */
package utils;

/**
 * The trimmer's options, handed from the picker to ActVideoTrimmer as Gson JSON in
 * "trim_video_option". trimType is the trim type's ordinal (see enums.EnumValues): 0 free range,
 * 1 fixed length, 2 least length, 3 least and most length.
 */
public class TrimOptions {
    public int trimType = 0;
    /** Set by the picker when it opens the trimmer for a chosen video. */
    public boolean enabled = false;
}
