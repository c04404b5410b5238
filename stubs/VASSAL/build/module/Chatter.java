// Stand-in for the game engine's class Chatter: the chat window, one line a message.
package VASSAL.build.module;

import VASSAL.command.Command;

import javax.swing.JTextArea;

public class Chatter extends JTextArea {
  public Chatter() {
    setRows(5);
  }

  public void show(String text) {
    append(text + "\n");
  }

  public static class DisplayText extends Command {
    private Chatter chatter;
    private String text;

    public DisplayText(Chatter chatter, String text) {
      this.chatter = chatter;
      this.text = text;
    }

    protected void executeCommand() {
      chatter.show(text);
    }
  }
}
