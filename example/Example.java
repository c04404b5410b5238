/*
 * Sets up the single game module with a Tension component bounded by the first two arguments and
 * the counter factory, makes and registers one piece, then loads the game saved in the third
 * argument's file or starts a new one if that file is absent. A window shows the toolbar, a panel
 * drawing the piece with its selection rectangle, and the chat. Each key event goes to the piece,
 * and whatever command results is passed to sendAndLog before a repaint; closing the window writes
 * the saved game back to that file.
 */
import VASSAL.build.GameModule;
import VASSAL.counters.GamePiece;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.awt.Graphics;
import java.awt.KeyEventDispatcher;
import java.awt.KeyboardFocusManager;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.io.File;
import java.io.IOException;
import java.nio.file.Files;

import javax.swing.JFrame;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.KeyStroke;

import zap.MyCounterFactory;
import zap.Tension;

// Does the engine's part for the module's parts: java Example MIN MAX SAVED_GAME_FILE
public class Example {
  public static void main(String[] args) throws IOException {
    final GameModule module = GameModule.getGameModule();
    Tension tension = new Tension();
    tension.setAttribute(Tension.MIN, args[0]);
    tension.setAttribute(Tension.MAX, args[1]);
    tension.addTo(module);
    new MyCounterFactory().addTo(module);
    // The factory must already be added, because createPiece gives null when no registered encoder
    // knows the trait type before the tab.
    final GamePiece piece = module.createPiece("mag;0.5;2.0\tZapper");
    module.getGameState().addPiece(piece);
    final File file = new File(args[2]);
    if (file.exists()) {
      module.getGameState().loadGame(new String(Files.readAllBytes(file.toPath())));
    }
    else {
      module.getGameState().setup(true);
    }

    final JPanel map = new JPanel() {
      protected void paintComponent(Graphics g) {
        super.paintComponent(g);
        piece.draw(g, 150, 100, this, 1.0);
        Rectangle r = piece.selectionBounds();
        // Selection bounds are relative to the piece's position, so they get the same offset: a
        // box at (-20,-20) sized 40 is drawn from (130,80).
        g.drawRect(150 + r.x, 100 + r.y, r.width, r.height);
      }
    };
    map.setPreferredSize(new Dimension(300, 200));
    JFrame frame = new JFrame("Example");
    frame.setDefaultCloseOperation(JFrame.EXIT_ON_CLOSE);
    frame.add(module.getToolBar(), BorderLayout.NORTH);
    frame.add(map, BorderLayout.CENTER);
    frame.add(new JScrollPane(module.getChatter()), BorderLayout.SOUTH);
    // The toolbar's buttons take the focus when clicked, so keys are caught before any component.
    KeyboardFocusManager.getCurrentKeyboardFocusManager().addKeyEventDispatcher(new KeyEventDispatcher() {
      public boolean dispatchKeyEvent(KeyEvent e) {
        module.sendAndLog(piece.keyEvent(KeyStroke.getKeyStrokeForEvent(e)));
        map.repaint();
        // Returning false lets the event go on to the focused component as usual.
        return false;
      }
    });
    frame.addWindowListener(new WindowAdapter() {
      public void windowClosing(WindowEvent e) {
        try {
          Files.write(file.toPath(), module.getGameState().saveGame().getBytes());
        }
        catch (IOException ex) {
          ex.printStackTrace();
        }
      }
    });
    frame.pack();
    frame.setVisible(true);
  }
}
