/*
 * An immutable value type for one size preset, with equality over all three fields.
 */
package app.model;

import java.util.Objects;

/**
 * A target-size preset of the size sheet, e.g. ("Gmail", 1, "25") for 25 MB.
 */
public class SizeOption {
    public final String title;
    public final int id;
    /** Size in MB as text. */
    public final String sizeMb;

    /**
     * All fields are final, so an option's hash cannot change while it sits in a hash-based
     * collection.
     */
    public SizeOption(String title, int id, String sizeMb) {
        this.title = title;
        this.id = id;
        this.sizeMb = sizeMb;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof SizeOption)) return false;
        SizeOption other = (SizeOption) o;
        // Objects.equals makes a null title or sizeMb equal only to null.
        return id == other.id && Objects.equals(title, other.title) && Objects.equals(sizeMb, other.sizeMb);
    }

    @Override
    public int hashCode() {
        return Objects.hash(title, id, sizeMb);
    }
}
