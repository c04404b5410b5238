// Stand-in for the game engine's interface CommandEncoder: turns commands into text and back.
package VASSAL.command;

public interface CommandEncoder {
  String encode(Command c);

  Command decode(String command);
}
