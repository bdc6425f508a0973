// Stand-in for Play services' task completion listener, OnCompleteListener. Play services are not served here.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(Task task);
}
