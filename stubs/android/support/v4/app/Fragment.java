// Stand-in for the old Android support library's Fragment (not served by Maven Central): Glide 3 declares
// Glide.with(android.support.v4.app.Fragment), and javac needs the class to pick among the with(...)
// overloads. Nothing in the app uses it.
package android.support.v4.app;

public class Fragment {
}
