// Stand-in for the game engine's interface Buildable: a part that is added to a parent.
package VASSAL.build;

public interface Buildable {
  void addTo(Buildable parent);
}
