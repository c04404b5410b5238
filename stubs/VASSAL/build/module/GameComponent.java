// Stand-in for the game engine's interface GameComponent: a part that is reset and saved with a game.
package VASSAL.build.module;

import VASSAL.command.Command;

public interface GameComponent {
  void setup(boolean gameStarting);

  Command getRestoreCommand();
}
