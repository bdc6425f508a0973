// Stand-in for Play Core's task completion listener (OnCompleteListener), Play In-App Review is not served here.
package com.google.android.gms.tasks;

public interface OnCompleteListener {
    void onComplete(ResultTask task);
}
