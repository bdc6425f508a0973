// Stand-in for Play services' Task as a continuation receives it. Play services are not served.
package tasks;

public class Task {
}
