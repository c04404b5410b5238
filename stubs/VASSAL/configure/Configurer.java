// Stand-in for the game engine's class Configurer: empty here.
package VASSAL.configure;

public class Configurer {
}
