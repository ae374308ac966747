/*
 * Uses reflection to walk every nested class of R, checking that each id maps back to
 * "app.fendenor:type/name" and that its value loads. A second test checks that lookups of a
 * missing name or id are refused.
 */
package app.fendenor;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertThrows;

import android.content.res.Resources;
import java.lang.reflect.Field;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class RTest {
  private final Resources res = RuntimeEnvironment.getApplication().getResources();

  @Test
  public void everyIdResolvesToItsNamedResource() throws Exception {
    for (Class<?> kind : R.class.getDeclaredClasses()) {
      String type = kind.getSimpleName();
      for (Field field : kind.getFields()) {
        int id = field.getInt(null);
        // Style fields use underscores where resource names have dots, e.g. Theme_App_SplashScreen
        // becomes Theme.App.SplashScreen.
        String name = type.equals("style") ? field.getName().replace('_', '.') : field.getName();
        assertEquals("app.fendenor:" + type + "/" + name, res.getResourceName(id));
        read(type, id);
      }
    }
  }

  @Test
  public void lackingNameOrIdIsRefused() {
    // getIdentifier reports no match by returning 0 rather than throwing.
    assertEquals(0, res.getIdentifier("app_title", "string", "app.fendenor"));
    assertThrows(Resources.NotFoundException.class, () -> res.getResourceName(0x7f1100ed));
  }

  /**
   * Any type not listed falls through to getDrawable, so adding a new R class here needs its own
   * case.
   */
  private void read(String type, int id) throws Exception {
    switch (type) {
      case "string": assertNotNull(res.getString(id)); break;
      case "integer": res.getInteger(id); break;
      case "color": res.getColor(id, null); break;
      // Opening the stream is enough to prove the file exists, so it is closed at once.
      case "raw": res.openRawResource(id).close(); break;
      case "style": res.newTheme().applyStyle(id, true); break;
      default: assertNotNull(res.getDrawable(id, null));
    }
  }
}
