// Stand-in for the game engine's class Decorator: a trait wrapped around an inner piece.
package VASSAL.counters;

import VASSAL.command.Command;

import javax.swing.KeyStroke;

public abstract class Decorator implements GamePiece {
  private GamePiece inner;
  private Decorator outer;

  public abstract String myGetState();

  public abstract void mySetState(String state);

  public abstract Command myKeyEvent(KeyStroke stroke);

  public void setInner(GamePiece inner) {
    this.inner = inner;
    if (inner instanceof Decorator) {
      ((Decorator) inner).outer = this;
    }
  }

  public GamePiece getInner() {
    return inner;
  }

  public static GamePiece getOutermost(GamePiece p) {
    while (p instanceof Decorator && ((Decorator) p).outer != null) {
      p = ((Decorator) p).outer;
    }
    return p;
  }

  public String getId() {
    return inner.getId();
  }

  /**
   * Joined with a bare tab, unescaped, unlike the engine, which encodes state with
   * SequenceEncoder.
   */
  public String getState() {
    return myGetState() + "\t" + inner.getState();
  }

  public void setState(String state) {
    int tab = state.indexOf('\t');
    mySetState(state.substring(0, tab));
    inner.setState(state.substring(tab + 1));
  }

  public Command keyEvent(KeyStroke stroke) {
    Command c = myKeyEvent(stroke);
    Command innerCommand = inner.keyEvent(stroke);
    return c == null ? innerCommand : c.append(innerCommand);
  }
}
