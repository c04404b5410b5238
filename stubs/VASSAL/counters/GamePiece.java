// Stand-in for the game engine's interface GamePiece: a counter on the map.
package VASSAL.counters;

import VASSAL.command.Command;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.KeyStroke;

public interface GamePiece {
  String getName();

  String getId();

  String getState();

  void setState(String state);

  void draw(Graphics g, int x, int y, Component obs, double zoom);

  Rectangle boundingBox();

  Rectangle selectionBounds();

  Command keyEvent(KeyStroke stroke);
}
