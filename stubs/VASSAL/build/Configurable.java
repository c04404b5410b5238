// Stand-in for the game engine's interface Configurable: a part that can also be removed.
package VASSAL.build;

public interface Configurable extends Buildable {
  void removeFrom(Buildable parent);
}
