/*
 * JUnit tests that start the applet through its main method and drive its text fields by setting
 * their text and firing key-release events at their listeners. They check how the shell diameter,
 * insert diameter and insert count stay linked, and inspect pixels of the painted diagram. The
 * @Before method opens a fresh window for every test, and the @After method disposes it.
 */
package IxroLix;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Color;
import java.awt.Frame;
import java.awt.TextField;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.awt.image.BufferedImage;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class IxroLixAppletTest {
  Frame frame;
  IxroLixApplet applet;

  @Before
  public void startProgram() {
    IxroLixApplet.main(new String[0]);
    Frame[] frames = Frame.getFrames();
    // Takes the newest frame as the one main just opened, and casts its first component to the
    // applet.
    frame = frames[frames.length - 1];
    applet = (IxroLixApplet) frame.getComponent(0);
  }

  @After
  public void closeWindow() {
    frame.dispose();
  }

  // Types the text into the field and releases the key through the listeners jbInit registered.
  static void type(TextField field, String text) {
    field.setText(text);
    // The event has no key code or character, so the listeners can react only to the field's text.
    KeyEvent e = new KeyEvent(field, KeyEvent.KEY_RELEASED, 0, 0, KeyEvent.VK_UNDEFINED, KeyEvent.CHAR_UNDEFINED);
    for (KeyListener l : field.getKeyListeners())
      l.keyReleased(e);
  }

  static double value(TextField field) {
    return Double.parseDouble(field.getText());
  }

  @Test
  public void startShowsDefaultsAndDiagram() {
    assertTrue(frame.isShowing());
    assertEquals("Insert Calculator:", applet.label4.getText());
    assertEquals("2.5", applet.textShellDia.getText());
    assertEquals("12", applet.textInsertCount.getText());
    // With a shell of 2.5 and 12 inserts, the default insert diameter comes out at about 0.514.
    assertEquals(0.514, value(applet.textInsertDia), 0.001);
    assertEquals(12, applet.insertImage1.getInsert_count());
  }

  @Test
  public void shellDiameterGivesInsertDiameter() {
    type(applet.textInsertCount, "6");
    type(applet.textShellDia, "3");
    assertEquals(1.0, value(applet.textInsertDia), 1e-9);
    // Empty text leaves the insert diameter at its previous value of 1.0.
    type(applet.textShellDia, "");
    assertEquals(1.0, value(applet.textInsertDia), 1e-9);
    // Text that does not parse gives an insert diameter of "0.0" instead of an exception.
    type(applet.textShellDia, "abc");
    assertEquals("0.0", applet.textInsertDia.getText());
  }

  @Test
  public void insertDiameterGivesShellDiameter() {
    type(applet.textInsertCount, "6");
    type(applet.textInsertDia, "1");
    assertEquals(3.0, value(applet.textShellDia), 1e-9);
  }

  @Test
  public void insertCountKeepsShellAndRedraws() {
    type(applet.textInsertCount, "6");
    assertEquals("2.5", applet.textShellDia.getText());
    // With 6 inserts, each insert is a third of the shell, so 2.5 gives 2.5/3, about 0.833.
    assertEquals(2.5 / 3, value(applet.textInsertDia), 1e-9);
    assertEquals(6, applet.insertImage1.getInsert_count());
    String before = applet.textInsertDia.getText();
    // A count that does not parse escapes the listener as NumberFormatException, and the fields
    // and diagram keep their earlier values.
    try {
      type(applet.textInsertCount, "six");
      fail("a count that does not parse is not caught");
    } catch (NumberFormatException expected) {
    }
    assertEquals(before, applet.textInsertDia.getText());
    assertEquals(6, applet.insertImage1.getInsert_count());
  }

  // True when a black pixel lies within 2 pixels of (x, y).
  static boolean inked(BufferedImage img, double x, double y) {
    // Scans a 5x5 block, so a pixel off by up to 2 from the ideal circle still counts.
    for (int i = (int) x - 2; i <= (int) x + 2; i++)
      for (int j = (int) y - 2; j <= (int) y + 2; j++)
        if (img.getRGB(i, j) == Color.black.getRGB())
          return true;
    return false;
  }

  @Test(timeout = 10000)
  public void diagramDrawsShellAndTouchingInserts() {
    type(applet.textInsertCount, "6");
    BufferedImage img = new BufferedImage(150, 150, BufferedImage.TYPE_INT_RGB);
    applet.insertImage1.paint(img.getGraphics());
    // 150x150 gives a shell of 130 about (75, 75); six inserts of 130/3 on a ring of radius 130/3.
    double r = 130 / 6.0;
    for (int a = 0; a < 360; a += 30) {
      double c = Math.cos(Math.toRadians(a)), s = Math.sin(Math.toRadians(a));
      assertTrue("shell at " + a, inked(img, 75 + 65 * c, 75 + 65 * s));
      for (int n = 0; n < 6; n++) {
        double cx = 75 + 2 * r * Math.sin(Math.toRadians(60 * n));
        double cy = 75 + 2 * r * Math.cos(Math.toRadians(60 * n));
        assertTrue("insert " + n + " at " + a, inked(img, cx + r * c, cy + r * s));
      }
    }
    // Six inserts of radius r whose centres sit at 2r leave the centre pixel unpainted.
    assertTrue(!inked(img, 75, 75));
    // A negative count, painted off the window so that a hang fails here, draws the shell alone.
    DesignCanvas canvas = new DesignCanvas(150, 150);
    canvas.setInsert_count(-6);
    canvas.paint(img.getGraphics());
    // The point (10, 75) lies on the shell's left edge, because 75 - 65 = 10.
    assertTrue(inked(img, 10, 75));
  }
}
