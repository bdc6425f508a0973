/*
 * Adds nothing to ViewStateBase; it is only a distinct final subtype.
 */
package app.view;

import viewstate.ViewStateBase;

public final class ViewStateBinder extends ViewStateBase {
}
