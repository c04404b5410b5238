// Stand-in for the game engine's class GameModule: the program's one module, which joins its parts.
package VASSAL.build;

import VASSAL.build.module.BasicCommandEncoder;
import VASSAL.build.module.Chatter;
import VASSAL.build.module.GameState;
import VASSAL.command.Command;
import VASSAL.command.CommandEncoder;
import VASSAL.counters.GamePiece;

import java.util.ArrayList;
import java.util.List;

import javax.swing.JToolBar;

public class GameModule implements Buildable {
  private static GameModule module;
  private List<CommandEncoder> encoders = new ArrayList<CommandEncoder>();
  private GameState gameState = new GameState();
  private JToolBar toolBar = new JToolBar();
  private Chatter chatter = new Chatter();

  /**
   * This stub makes the module on the first call, while the engine's getGameModule only returns
   * the module set up at start-up and gives null before that.
   */
  public static GameModule getGameModule() {
    if (module == null) {
      module = new GameModule();
    }
    return module;
  }

  public void addTo(Buildable parent) {
  }

  public void addCommandEncoder(CommandEncoder encoder) {
    encoders.add(encoder);
  }

  public void removeCommandEncoder(CommandEncoder encoder) {
    encoders.remove(encoder);
  }

  public GameState getGameState() {
    return gameState;
  }

  public JToolBar getToolBar() {
    return toolBar;
  }

  public Chatter getChatter() {
    return chatter;
  }

  public String encode(Command c) {
    List<String> lines = new ArrayList<String>();
    encode(c, lines);
    return String.join("\n", lines);
  }

  private void encode(Command c, List<String> lines) {
    String line = null;
    for (int i = 0; line == null && i < encoders.size(); i++) {
      line = encoders.get(i).encode(c);
    }
    if (line != null) {
      lines.add(line);
    }
    for (Command sub : c.getSubCommands()) {
      encode(sub, lines);
    }
  }

  public Command decode(String text) {
    Command c = new Command();
    for (String line : text.split("\n")) {
      Command decoded = null;
      for (int i = 0; decoded == null && i < encoders.size(); i++) {
        decoded = encoders.get(i).decode(line);
      }
      c.append(decoded);
    }
    return c;
  }

  // Prints in place of sending to the other players and writing the log.
  public void sendAndLog(Command c) {
    if (c != null) {
      System.out.println(encode(c));
    }
  }

  public GamePiece createPiece(String type) {
    GamePiece piece = null;
    for (int i = 0; piece == null && i < encoders.size(); i++) {
      if (encoders.get(i) instanceof BasicCommandEncoder) {
        piece = ((BasicCommandEncoder) encoders.get(i)).createPiece(type);
      }
    }
    return piece;
  }
}
