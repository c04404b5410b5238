// Stand-in for the game engine's class SimplePieceEditor: the constructor only.
package VASSAL.counters;

public class SimplePieceEditor implements PieceEditor {
  public SimplePieceEditor(EditablePiece piece) {
  }
}
