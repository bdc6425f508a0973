/*
 * A value type for an options card; equality covers all four fields.
 */
package app.model;

import java.util.Objects;

/**
 * One compression option card of the options sheet.
 */
public class CompressOption {
    /** Option id: 1-3 presets, 5 custom bitrate, 6 resolution, 7 target size. */
    public int id;
    public String title;
    public String description;
    /** Size estimate text such as "12.5 MB"; null for options without one. */
    public String estimatedSize;

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        // instanceof also rejects null, so equals(null) is false.
        if (!(o instanceof CompressOption)) return false;
        CompressOption other = (CompressOption) o;
        // Objects.equals lets title, description and estimatedSize be null on both sides. hashCode
        // hashes the same four fields, so equal options have equal hashes.
        return id == other.id && Objects.equals(title, other.title)
                && Objects.equals(description, other.description)
                && Objects.equals(estimatedSize, other.estimatedSize);
    }

    @Override
    public int hashCode() {
        return Objects.hash(id, title, description, estimatedSize);
    }
}
