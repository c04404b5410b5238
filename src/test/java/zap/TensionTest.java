/*
 * Tests the Tension component on the shared game module: its toolbar buttons and chat messages,
 * increments drawn between MIN and MAX, the TENSION command text with undo, and saving and loading
 * the index. setUp sets MIN and MAX to 3 so every increment is exactly 3, adds the component and
 * clears the chat; tearDown removes it, since the module outlives each test.
 */
package zap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import VASSAL.build.GameModule;
import VASSAL.command.Command;

import java.awt.Component;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JButton;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class TensionTest {
  private GameModule module = GameModule.getGameModule();
  /**
   * JUnit makes a new test instance for each test method, so each test starts with a fresh Tension
   * at index 0.
   */
  private Tension tension = new Tension();

  @Before
  public void setUp() {
    tension.setAttribute(Tension.MIN, "3");
    tension.setAttribute(Tension.MAX, "3");
    tension.addTo(module);
    module.getChatter().setText("");
  }

  @After
  public void tearDown() {
    tension.removeFrom(module);
  }

  private JButton button(String label) {
    for (Component c : module.getToolBar().getComponents()) {
      // Every toolbar component must be a JButton for this cast; null comes back when no label
      // matches.
      if (label.equals(((JButton) c).getText())) {
        return (JButton) c;
      }
    }
    return null;
  }

  @Test
  public void incrementButtonChangesIndexAndTellsChat() {
    button("Increment").doClick();
    button("Increment").doClick();
    assertEquals(6, tension.getIndex());
    assertEquals("Tension changes by 3\nTension changes by 3\n", module.getChatter().getText());
  }

  @Test
  public void showTotalButtonTellsChat() {
    tension.addToIndex(6);
    button("Show total").doClick();
    assertEquals("Tension index is 6\n", module.getChatter().getText());
  }

  @Test
  public void incrementStaysInRange() {
    tension.setAttribute(Tension.MIN, "-2");
    tension.setAttribute(Tension.MAX, Integer.valueOf(3));
    Set<Integer> seen = new HashSet<Integer>();
    for (int i = 0; i < 1000; i++) {
      seen.add(tension.newIncrement());
    }
    // Both ends are expected to be reached, so the range is inclusive: -2 through 3 gives six
    // values.
    assertEquals(new HashSet<Integer>(Arrays.asList(-2, -1, 0, 1, 2, 3)), seen);
    try {
      tension.setAttribute(Tension.MAX, "three");
      fail();
    }
    catch (NumberFormatException e) {
    }
  }

  @Test
  public void commandTravelsAndUndoes() {
    assertEquals("TENSION:-3", tension.encode(new Tension.Incr(tension, -3)));
    assertNull(tension.encode(new Command()));
    assertNull(tension.decode("CHAT:hello"));
    // The decoded line becomes an increment of -3, and its undo takes the index back from -3 to 0.
    Command c = module.decode("TENSION:-3");
    c.execute();
    assertEquals(-3, tension.getIndex());
    c.getUndoCommand().execute();
    assertEquals(0, tension.getIndex());
  }

  @Test
  public void savedGameRestoresIndex() {
    tension.addToIndex(5);
    String saved = module.getGameState().saveGame();
    assertEquals("TENSION:5", saved);
    module.getGameState().setup(false);
    assertEquals(0, tension.getIndex());
    module.getGameState().loadGame(saved);
    assertEquals(5, tension.getIndex());
  }

  @Test
  public void removingTakesButtonsAndEncoderAway() {
    tension.removeFrom(module);
    assertNull(button("Increment"));
    assertNull(button("Show total"));
    // With the encoder gone, no line is made for the command, and joining no lines gives an empty
    // string.
    assertEquals("", module.encode(new Tension.Incr(tension, 1)));
  }
}
