package o6;

/**
 * Adds no members of its own; d_2 extends it.
 */
public abstract class e {
}
