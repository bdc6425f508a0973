// Stand-in for Play services' Continuation (`then(task)`). Play services are not served.
package com.google.android.gms.tasks;

public interface Continuation {
    Object then(Task task);
}
