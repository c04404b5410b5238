// Stand-in for the game engine's interface EditablePiece: a trait that can be described and edited.
package VASSAL.counters;

import VASSAL.build.module.documentation.HelpFile;

public interface EditablePiece {
  String getDescription();

  void mySetType(String type);

  HelpFile getHelpFile();

  PieceEditor getEditor();
}
