// Stand-in for the game engine's class AbstractConfigurable: the base of a module's parts.
package VASSAL.build;

public abstract class AbstractConfigurable implements Configurable {
}
