/*
 * Tests the Magnifier trait that MyCounterFactory makes on the shared game module, adding the
 * factory before each test and removing it after. The magnify helper answers, from a second
 * thread, the input dialog that Ctrl+M is expected to open, since keyEvent returns only once that
 * dialog is closed. The tests cover creating pieces, scaling held to the type's limit with undo
 * and redo, refused answers, and parsing of type and state.
 */
package zap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import VASSAL.build.GameModule;
import VASSAL.command.Command;
import VASSAL.counters.BasicPiece;
import VASSAL.counters.GamePiece;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;

import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.KeyStroke;
import javax.swing.SwingUtilities;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class MagnifierTest {
  private static final String TYPE = "mag;0.5;2.0\tZapper";
  /**
   * getGameModule hands every test the same module, so whatever a test registers stays there until
   * tearDown removes it.
   */
  private GameModule module = GameModule.getGameModule();
  private MyCounterFactory factory = new MyCounterFactory();

  @Before
  public void setUp() {
    factory.addTo(module);
  }

  @After
  public void tearDown() {
    factory.removeFrom(module);
  }

  // Presses Ctrl+M on the piece while a second thread answers the dialog with the given input.
  private Command magnify(GamePiece piece, final Object input) throws InterruptedException {
    Thread answer = new Thread() {
      public void run() {
        try {
          while (true) {
            SwingUtilities.invokeAndWait(new Runnable() {
              public void run() {
                for (Window w : Window.getWindows()) {
                  if (w instanceof JDialog && w.isShowing()) {
                    // JOptionPane.createDialog puts the pane as the first child of the dialog's
                    // content pane, which this cast relies on.
                    JOptionPane pane = (JOptionPane) ((JDialog) w).getContentPane().getComponent(0);
                    pane.setInputValue(input);
                    // The input is set before the value because setting the value closes the
                    // dialog and showInputDialog then reads the input; UNINITIALIZED_VALUE reads
                    // as a cancel and gives null.
                    pane.setValue(JOptionPane.OK_OPTION);
                  }
                }
              }
            });
            Thread.sleep(50);
          }
        }
        catch (Exception e) {
        }
      }
    };
    answer.start();
    Command c = piece.keyEvent(KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_DOWN_MASK));
    // The interrupt makes sleep or invokeAndWait throw, which ends the loop through the empty
    // catch; join waits so no answering thread outlives this call.
    answer.interrupt();
    answer.join();
    return c;
  }

  @Test
  public void factoryMakesMagnifiers() {
    GamePiece piece = module.createPiece(TYPE);
    assertTrue(piece instanceof Magnifier);
    assertEquals("Zapper", piece.getName());
    assertNull(module.createPiece("other;1\tZapper"));
    factory.removeFrom(module);
    assertNull(module.createPiece(TYPE));
  }

  @Test
  public void ctrlMMagnifiesWithinBounds() throws InterruptedException {
    Magnifier piece = (Magnifier) module.createPiece(TYPE);
    module.getGameState().addPiece(piece);
    // The answer 5 is above the type's 2.0 and the state becomes 2.0, so the 40-pixel square grows
    // to 80 around the centre.
    Command c = magnify(piece, "5");
    assertEquals("2.0", piece.myGetState());
    Rectangle big = new Rectangle(-40, -40, 80, 80);
    assertEquals(big, piece.boundingBox());
    assertEquals(big, piece.selectionBounds());
    BufferedImage image = new BufferedImage(100, 100, BufferedImage.TYPE_INT_ARGB);
    piece.draw(image.getGraphics(), 50, 50, null, 1.0);
    assertNotEquals(0, image.getRGB(10, 10));
    assertNotEquals(0, image.getRGB(90, 90));
    // Drawn at (50,50), the scaled square's corners fall on (10,10) and (90,90), while (30,30),
    // the unscaled square's corner, must stay empty.
    assertEquals(0, image.getRGB(30, 30));

    c.getUndoCommand().execute();
    assertEquals(new Rectangle(-20, -20, 40, 40), piece.boundingBox());
    c.execute();
    assertEquals("2.0", piece.myGetState());

    assertNull(magnify(piece, "big"));
    assertNull(magnify(piece, JOptionPane.UNINITIALIZED_VALUE));
    assertEquals(big, piece.boundingBox());
  }

  @Test
  public void typeAndStateParse() {
    BasicPiece inner = new BasicPiece("Zapper");
    assertEquals("mag;1.0;3.0", new Magnifier("mag;1;3", inner).myGetType());
    Magnifier piece = new Magnifier("mag;one;3", inner);
    assertEquals("mag;0.5;3.0", piece.myGetType());
    piece.mySetState("big");
    assertEquals("1.0", piece.myGetState());
  }
}
