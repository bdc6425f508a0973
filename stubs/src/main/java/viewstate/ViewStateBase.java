// Stand-in for a library base class two empty final subclasses extend (nothing in the app reaches
// them).
package viewstate;

public abstract class ViewStateBase {
}
