/*
 * Starts the app's launcher activity with its regular theme.
 */
package app.fendenor;

import android.app.Activity;
import android.os.Bundle;

/** The launcher's start: leaves the splash theme; the bundle's screens are not part of this project. */
public class MainActivity extends Activity {
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    // Called before super.onCreate so the window is built with this theme instead of the
    // manifest's.
    setTheme(R.style.AppTheme);
    super.onCreate(savedInstanceState);
  }
}
