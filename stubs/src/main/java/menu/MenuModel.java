// Stand-in for AppCompat's MenuBuilder as its menu popups use it (AppCompat's menu internals are
// not public API). Nothing in the app reaches it.
package menu;

public class MenuModel {
}
