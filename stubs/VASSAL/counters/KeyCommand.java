// Stand-in for the game engine's class KeyCommand: the constructor only, as there is no piece menu.
package VASSAL.counters;

import javax.swing.KeyStroke;

public class KeyCommand {
  public KeyCommand(String name, KeyStroke key, GamePiece target) {
  }
}
