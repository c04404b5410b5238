// Stand-in for the game engine's class BasicPiece: a plain counter, a named square.
package VASSAL.counters;

import VASSAL.command.Command;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Rectangle;

import javax.swing.KeyStroke;

public class BasicPiece implements GamePiece {
  private static int lastId = 0;
  private String name;
  private String id = "" + ++lastId;

  public BasicPiece(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }

  public String getId() {
    return id;
  }

  /**
   * This stub keeps no state, giving an empty string and ignoring setState, while the engine's
   * BasicPiece stores its map and position in its state.
   */
  public String getState() {
    return "";
  }

  public void setState(String state) {
  }

  public void draw(Graphics g, int x, int y, Component obs, double zoom) {
    int side = (int) (40 * zoom);
    g.drawRect(x - side / 2, y - side / 2, side, side);
    g.drawString(name, x - side / 2 + 2, y);
  }

  public Rectangle boundingBox() {
    return new Rectangle(-20, -20, 40, 40);
  }

  public Rectangle selectionBounds() {
    return boundingBox();
  }

  public Command keyEvent(KeyStroke stroke) {
    return null;
  }
}
