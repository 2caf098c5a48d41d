// Stand-in for the old Android support library's FragmentActivity (not served by Maven Central): Glide 3
// declares Glide.with(android.support.v4.app.FragmentActivity), and javac needs the class to pick among the
// with(...) overloads. Nothing in the app uses it.
package android.support.v4.app;

import android.app.Activity;

public class FragmentActivity extends Activity {
}
