// Stand-in for the game engine's interface PieceEditor: empty here.
package VASSAL.counters;

public interface PieceEditor {
}
