/*
 * Wraps a game piece so that it draws, and reports its bounds, at an adjustable multiple of its
 * normal size. The lower and upper limits are kept in the type string, "mag;" then the minimum, a
 * semicolon and the maximum, while the current factor is the piece's state. A Ctrl+M key command
 * asks for a new factor, clamps it to the limits and returns a ChangePiece command holding the
 * outermost piece's state before and after. Drawing multiplies the zoom passed to the inner piece,
 * and both bounding rectangles are scaled about the inner piece's centre.
 */
package zap;

import VASSAL.build.module.documentation.HelpFile;
import VASSAL.command.ChangePiece;
import VASSAL.command.Command;
import VASSAL.counters.Decorator;
import VASSAL.counters.EditablePiece;
import VASSAL.counters.GamePiece;
import VASSAL.counters.KeyCommand;
import VASSAL.counters.PieceEditor;
import VASSAL.counters.SimplePieceEditor;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;

import javax.swing.JOptionPane;
import javax.swing.KeyStroke;

/**
 * A magnifyable counter.  The magnification can vary between <code>minMag</code> and 
 * <code>maxMag</code> times the normal size.
 */
public class Magnifier extends Decorator implements EditablePiece {
  /**
   * Prefix that marks this trait's type string; the counter factory matches on it.
   */
  public static final String ID = "mag;"; //$NON-NLS-1$
  /**
   * Current factor, stored as the state string; 1.0 draws the piece at normal size.
   */
  private double mag = 1.0;
  private double minMag = 0.5;
  private double maxMag = 2.0;
  private KeyStroke magnifyCommand = KeyStroke.getKeyStroke(KeyEvent.VK_M, KeyEvent.CTRL_MASK);

  public Magnifier(String type,GamePiece inner) {
    mySetType(type);
    setInner(inner);
  }

  public Magnifier() {
    // Builds the type "mag;0.5;2.0", which gives the default limits.
    this(ID + "0.5;2.0",null); //$NON-NLS-1$
  }

  public String getName() {
    return getInner().getName();
  }

  public String myGetType() {
    return ID + minMag + ";" + maxMag; //$NON-NLS-1$
  }

  public String myGetState() {
    return "" + mag; //$NON-NLS-1$
  }

  public void mySetState(String state) {
    try {
      // A state that is not a number falls back to normal size rather than failing.
      mag = Double.valueOf(state).doubleValue();
    }
    catch (NumberFormatException e) {
      e.printStackTrace();
      mag = 1.0;
    }
  }

  private KeyCommand[] commands;

  public KeyCommand[] myGetKeyCommands() {
    if (commands == null) {
      // Built once on first request and then reused.
      commands = new KeyCommand[] { new KeyCommand("Magnify", magnifyCommand, this) }; //$NON-NLS-1$
    }
    return commands;
  }

  public Command myKeyEvent(KeyStroke stroke) {
    Command c = null;
    if (magnifyCommand.equals(stroke)) {
      GamePiece outer = Decorator.getOutermost(this);
      // Captured before mag changes, so the ChangePiece can carry both the old and the new full
      // state of the piece.
      String oldState = outer.getState();
      String choice = JOptionPane.showInputDialog("Enter magnification:"); //$NON-NLS-1$
      // A cancelled dialog returns null, and non-numeric input is ignored; either way no command
      // is produced.
      if (choice != null) {
        try {
          mag = Double.valueOf(choice).doubleValue();
          // Clamps the entry to the limits: with limits 0.5 and 2.0, an entry of 3 becomes 2.0 and
          // 0.1 becomes 0.5.
          mag = Math.max(mag, minMag);
          mag = Math.min(mag, maxMag);
          c = new ChangePiece(outer.getId(), oldState, outer.getState());
        }
        catch (NumberFormatException e) {
        }
      }
    }
    return c;
  }

  public void draw(Graphics g, int x, int y, Component obs, double zoom) {
    getInner().draw(g, x, y, obs, zoom * mag);
  }

  public Rectangle boundingBox() {
    Rectangle r = getInner().boundingBox();
    // Compound assignment truncates the scaled size back to int.
    r.width *= mag;
    r.height *= mag;
    // Shifts the scaled box so it stays centred on the inner box: an inner box 40x20 at factor 2
    // becomes 80x40 and moves by (-20, -10).
    r.translate(-r.width / 2 + getInner().boundingBox().width / 2,
        -r.height / 2 + getInner().boundingBox().height / 2);
    return r;
  }

  public Rectangle selectionBounds() {
    Rectangle r = getInner().selectionBounds();
    r.width *= mag;
    r.height *= mag;
    r.translate(-r.width / 2 + getInner().selectionBounds().width / 2,
        -r.height / 2 + getInner().selectionBounds().height / 2);
    return r;
  }

  public String getDescription() {
    return "Magnifyable"; //$NON-NLS-1$
  }

  public void mySetType(String type) {
    // Strips the prefix, leaving "min;max", and splits at the first semicolon.
    type = type.substring(ID.length());
    int index = type.indexOf(";"); //$NON-NLS-1$
    try {
      minMag = Double.valueOf(type.substring(0, index)).doubleValue();
    }
    catch (NumberFormatException e) {
      // An unparsable limit leaves the previous value in place.
      e.printStackTrace();
    }
    try {
      maxMag = Double.valueOf(type.substring(index + 1)).doubleValue();
    }
    catch (NumberFormatException e) {
      e.printStackTrace();
    }
  }

  public HelpFile getHelpFile() {
    return null;
  }

  public PieceEditor getEditor() {
    return new SimplePieceEditor(this);
  }

}
