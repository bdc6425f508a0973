package o6;

/**
 * Adds no members of its own to a.a_2; d_2 extends it.
 */
public abstract class e extends a.a_2 {
}
