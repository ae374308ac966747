/*
 * Uses Robolectric to check the launch setup. It confirms the launcher intent targets MainActivity
 * and that the manifest gives it the splash style. After setup, it checks that the running
 * activity's theme points colorPrimary at the app color and that the label is right. Finally it
 * checks that the splash style supplies the splash background and logo.
 */
package app.fendenor;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.util.TypedValue;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void launcherStartsMainActivityOnAppTheme() throws Exception {
    PackageManager pm = RuntimeEnvironment.getApplication().getPackageManager();
    Intent launch = pm.getLaunchIntentForPackage("app.fendenor");
    assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
    // ActivityInfo.theme is the style id declared in the manifest, not the theme the activity ends
    // up using.
    int splash = pm.getActivityInfo(launch.getComponent(), 0).theme;
    assertEquals(R.style.Theme_App_SplashScreen, splash);

    Activity activity = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
    assertEquals(R.color.colorPrimary, attribute(activity.getTheme(), android.R.attr.colorPrimary));
    assertEquals("fendenor", activity.getApplicationInfo().loadLabel(pm).toString());

    // A fresh theme is used because MainActivity has already swapped the splash style off its own
    // theme.
    Resources.Theme theme = activity.getResources().newTheme();
    theme.applyStyle(splash, true);
    assertEquals(R.color.splashscreen_background,
        attribute(theme, android.R.attr.windowSplashScreenBackground));
    assertEquals(R.drawable.splashscreen_logo,
        attribute(theme, android.R.attr.windowSplashScreenAnimatedIcon));
  }

  /**
   * With resolveRefs false, a reference leaves the referenced resource id in data, so it can be
   * compared with R ids. An unset attribute leaves data at 0.
   */
  private static int attribute(Resources.Theme theme, int attr) {
    TypedValue value = new TypedValue();
    theme.resolveAttribute(attr, value, false);
    return value.data;
  }
}
