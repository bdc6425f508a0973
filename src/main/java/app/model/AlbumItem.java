package app.model;

/**
 * One MediaStore bucket (album) in the picker's albums tab.
 */
public class AlbumItem {
    /** bucket_display_name */
    public String name;
    /** bucket_id */
    public String bucketId;
    /** content:// uri of the album's first video, shown as its thumbnail. */
    public String thumbnailUri;
    /** Number of videos in the album. */
    public int count;
}
