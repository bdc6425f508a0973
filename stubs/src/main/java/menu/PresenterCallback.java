// Stand-in for AppCompat's MenuPresenter.Callback (menu internals, not public API).
package menu;

public interface PresenterCallback {
}
