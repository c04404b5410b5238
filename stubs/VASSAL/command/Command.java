// Stand-in for the game engine's class Command: an action, with the commands appended to it.
package VASSAL.command;

import java.util.ArrayList;
import java.util.List;

/**
 * Concrete here, unlike the engine's abstract Command, so new Command() gives an empty holder.
 */
public class Command {
  private List<Command> subCommands = new ArrayList<Command>();

  public Command append(Command c) {
    if (c != null) {
      subCommands.add(c);
    }
    return this;
  }

  public List<Command> getSubCommands() {
    return subCommands;
  }

  public void execute() {
    executeCommand();
    for (Command c : subCommands) {
      c.execute();
    }
  }

  protected void executeCommand() {
  }

  protected Command myUndoCommand() {
    return null;
  }

  public Command getUndoCommand() {
    Command undo = new Command();
    for (int i = subCommands.size() - 1; i >= 0; i--) {
      undo.append(subCommands.get(i).getUndoCommand());
    }
    return undo.append(myUndoCommand());
  }
}
