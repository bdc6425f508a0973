// Stand-in for ExoPlayer 2.19 (not served here): Metadata, an event value (unused here).
package metadata;

public final class MetadataEntries {
}
