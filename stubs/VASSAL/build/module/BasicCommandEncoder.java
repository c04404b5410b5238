// Stand-in for the game engine's class BasicCommandEncoder: makes pieces from their types.
package VASSAL.build.module;

import VASSAL.build.Buildable;
import VASSAL.build.GameModule;
import VASSAL.command.Command;
import VASSAL.command.CommandEncoder;
import VASSAL.counters.BasicPiece;
import VASSAL.counters.Decorator;
import VASSAL.counters.GamePiece;

public class BasicCommandEncoder implements CommandEncoder, Buildable {
  public void addTo(Buildable parent) {
    GameModule.getGameModule().addCommandEncoder(this);
  }

  // The engine's own traits are not in the stand-in.
  public Decorator createDecorator(String type, GamePiece inner) {
    return null;
  }

  // A type is the traits' types, outermost first, then the plain counter's name, joined by tabs.
  public GamePiece createPiece(String type) {
    int tab = type.indexOf('\t');
    if (tab < 0) {
      return new BasicPiece(type);
    }
    GamePiece inner = createPiece(type.substring(tab + 1));
    return inner == null ? null : createDecorator(type.substring(0, tab), inner);
  }

  public String encode(Command c) {
    return null;
  }

  public Command decode(String command) {
    return null;
  }
}
