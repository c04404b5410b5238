// Stand-in for the game engine's class GameState: the game's parts and pieces, saved and loaded as text.
package VASSAL.build.module;

import VASSAL.build.GameModule;
import VASSAL.command.Command;
import VASSAL.counters.GamePiece;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class GameState {
  private List<GameComponent> components = new ArrayList<GameComponent>();
  private Map<String, GamePiece> pieces = new HashMap<String, GamePiece>();

  public void addGameComponent(GameComponent component) {
    components.add(component);
  }

  public void removeGameComponent(GameComponent component) {
    components.remove(component);
  }

  public void setup(boolean gameStarting) {
    for (GameComponent component : components) {
      component.setup(gameStarting);
    }
  }

  public void addPiece(GamePiece piece) {
    pieces.put(piece.getId(), piece);
  }

  public GamePiece getPieceForId(String id) {
    return pieces.get(id);
  }

  public String saveGame() {
    Command save = new Command();
    for (GameComponent component : components) {
      save.append(component.getRestoreCommand());
    }
    return GameModule.getGameModule().encode(save);
  }

  public void loadGame(String saved) {
    setup(false);
    GameModule.getGameModule().decode(saved).execute();
    setup(true);
  }
}
