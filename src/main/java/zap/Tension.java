/*
 * Keeps a module-wide integer tension index that toolbar buttons can change by a random amount or
 * report in the chat window. Every change is made through an Incr command that adds a signed
 * amount to the index, so it can be undone by negating it and sent to other players as text of the
 * form "TENSION:" followed by the amount. Pressing Increment draws an amount between the
 * configured minimum and maximum, executes it locally together with a chat message, then sends and
 * logs it. As a game component it resets the index when a game closes and restores it through one
 * Incr holding the whole current value.
 */
package zap;

import VASSAL.build.AbstractConfigurable;
import VASSAL.build.Buildable;
import VASSAL.build.GameModule;
import VASSAL.build.module.Chatter;
import VASSAL.build.module.GameComponent;
import VASSAL.build.module.documentation.HelpFile;
import VASSAL.command.Command;
import VASSAL.command.CommandEncoder;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.Random;

import javax.swing.JButton;

/**
 * This configurable can be added to a module to maintain a tension index that changes
 * by a random increment within a specified range.
 *
 */
public class Tension extends AbstractConfigurable implements CommandEncoder ,GameComponent {
  private int index = 0;
  private int minChange = 0;
  private int maxChange = 0;
  private Random rand = new Random();
  private JButton addButton;
  private JButton showButton;

  public static final String MIN = "min"; //$NON-NLS-1$
  public static final String MAX = "max"; //$NON-NLS-1$

  public static final String COMMAND_PREFIX = "TENSION:"; //$NON-NLS-1$

  /**
   * Change the index by a given amount.
   */
  public void addToIndex(int n) {
    index += n;
  }

  /**
   * Get the current tension index
   */
  public int getIndex() {
    return index;
  }

  /**
   * Get a random increment
   */
  public int newIncrement() {
    // nextFloat lies in [0,1), so the truncated product ranges from 0 to max-min, and adding min
    // gives an amount between min and max inclusive: with min 1, max 3 and a draw of 0.7, 0.7*3 =
    // 2.1 truncates to 2, giving 3.
    return (int) (rand.nextFloat() * (maxChange - minChange + 1)) + minChange;
  }

  private void incrementButtonPressed() {
    GameModule gm = GameModule.getGameModule();
    int increment = newIncrement();
    Command c = new Chatter.DisplayText(gm.getChatter(), "Tension changes by " + increment);  //$NON-NLS-1$
    // The chat text and the index change travel as one compound command.
    c.append(new Incr(this, increment));
    // Applies the change locally first; sendAndLog then passes the same command to other players
    // and the log.
    c.execute();
    gm.sendAndLog(c);
  }

  private void totalButtonPressed() {
    GameModule.getGameModule().getChatter().show("Tension index is " + index); //$NON-NLS-1$
  }

  /**
   * Accepts either a String, as read from the module definition, or an Integer from the editor.
   */
  public void setAttribute(String name, Object value) {
    if (MIN.equals(name)) {
      if (value instanceof String) {
        minChange = Integer.parseInt((String) value);
      }
      else if (value instanceof Integer) {
        minChange = ((Integer) value).intValue();
      }
    }
    else if (MAX.equals(name)) {
      if (value instanceof String) {
        maxChange = Integer.parseInt((String) value);
      }
      else if (value instanceof Integer) {
        maxChange = ((Integer) value).intValue();
      }
    }
  }

  public String[] getAttributeNames() {
    return new String[]{MIN,MAX};
  }

  public String[] getAttributeDescriptions() {
    return new String[]{"Minimum increment","Maximum increment"}; //$NON-NLS-1$  //$NON-NLS-2$
  }

  public Class[] getAttributeTypes() {
    return new Class[]{Integer.class,Integer.class};
  }

  public String getAttributeValueString(String key) {
    if (MIN.equals(key)) {
      return "" + minChange; //$NON-NLS-1$
    }
    else if (MAX.equals(key)) {
      return "" + maxChange; //$NON-NLS-1$
    }
    else return null;
  }

  public void addTo(Buildable parent) {
    GameModule mod = (GameModule)parent;
    mod.addCommandEncoder(this);
    // Registering as an encoder lets incoming "TENSION:" text be decoded, and as a game component
    // it receives setup calls and supplies the restore command.
    mod.getGameState().addGameComponent(this);
    addButton = new JButton("Increment"); //$NON-NLS-1$
    addButton.setAlignmentY(JButton.TOP_ALIGNMENT);
    addButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        incrementButtonPressed();
      }
    });
    mod.getToolBar().add(addButton);
    showButton = new JButton("Show total"); //$NON-NLS-1$
    showButton.setAlignmentY(JButton.TOP_ALIGNMENT);
    showButton.addActionListener(new ActionListener() {
      public void actionPerformed(ActionEvent evt) {
        totalButtonPressed();
      }
    });
    mod.getToolBar().add(showButton);
  }

  public void removeFrom(Buildable parent) {
    GameModule mod = (GameModule)parent;
    mod.removeCommandEncoder(this);
    mod.getGameState().removeGameComponent(this);
    mod.getToolBar().remove(addButton);
    mod.getToolBar().remove(showButton);
  }

  public HelpFile getHelpFile() {
    return null;
  }

  public Class[] getAllowableConfigureComponents() {
    return new Class[0];
  }

  public void setup(boolean gameStarting) {
    // Clears the index when a game closes, so the restore command of the next game adds onto zero.
    if (!gameStarting) {
      index = 0;
    }
  }

  public Command getRestoreCommand() {
    // Adds the whole current value, which rebuilds the index when applied to a reset index of
    // zero.
    return new Incr(this,index);
  }

  public String encode(Command c) {
    String s = null;
    if (c instanceof Incr) {
      // An Incr of 5 encodes as "TENSION:5"; other commands return null so other encoders can
      // handle them.
      s = COMMAND_PREFIX + ((Incr)c).getChange();
    }
    return s;
  }

  public Command decode(String command) {
    Command c = null;
    if (command.startsWith(COMMAND_PREFIX)) {
      String s = command.substring(COMMAND_PREFIX.length());
      // Non-numeric text after the prefix makes parseInt throw NumberFormatException.
      c = new Incr(this,Integer.parseInt(s));
    }
    return c;
  }

  /**
   * A Command that changes the tension index by a given amount.
   */
  public static class Incr extends Command {
    private Tension target;
    private int change;

    public Incr(Tension t, int n) {
      target = t;
      this.change = n;
    }

    protected void executeCommand() {
      target.addToIndex(change);
    }

    protected Command myUndoCommand() {
      // Undo applies the negated amount to the same index.
      return new Incr(target,-change);
    }

    public int getChange() {
      return change;
    }
  }
}
