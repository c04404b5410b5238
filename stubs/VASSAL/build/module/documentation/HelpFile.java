// Stand-in for the game engine's class HelpFile: empty here.
package VASSAL.build.module.documentation;

public class HelpFile {
}
