// Stand-in for a Play services marker interface the merged dispatcher implements (not served).
package hooks;

public interface Hook {
}
