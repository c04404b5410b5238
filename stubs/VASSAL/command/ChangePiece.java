// Stand-in for the game engine's class ChangePiece: sets a new state on a piece of the game.
package VASSAL.command;

import VASSAL.build.GameModule;

public class ChangePiece extends Command {
  private String id;
  private String oldState;
  private String newState;

  public ChangePiece(String id, String oldState, String newState) {
    this.id = id;
    this.oldState = oldState;
    this.newState = newState;
  }

  protected void executeCommand() {
    GameModule.getGameModule().getGameState().getPieceForId(id).setState(newState);
  }

  protected Command myUndoCommand() {
    return new ChangePiece(id, newState, oldState);
  }
}
