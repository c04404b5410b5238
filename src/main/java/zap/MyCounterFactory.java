/*
 * Module component that acts as a command encoder and adds the magnifier trait to the set of piece
 * traits it can build. It turns a decorator type string into a Magnifier when the string starts
 * with the magnifier's prefix and hands every other type to the inherited encoder. It has no child
 * components or configurer, and removing it unregisters it from the module.
 */
package zap;

import VASSAL.build.Buildable;
import VASSAL.build.Configurable;
import VASSAL.build.GameModule;
import VASSAL.build.module.BasicCommandEncoder;
import VASSAL.build.module.documentation.HelpFile;
import VASSAL.configure.Configurer;
import VASSAL.counters.Decorator;
import VASSAL.counters.GamePiece;

import java.beans.PropertyChangeListener;

/**
 * Include this component to extend Vassal's built-in library of counter traits.
 * It adds the {@link Magnifier}
 */
public class MyCounterFactory extends BasicCommandEncoder implements Configurable {
  public Decorator createDecorator(String type, GamePiece p) {
    Decorator c;
    // Magnifier types are handled here; other prefixes fall through to the built-in traits.
    if (type.startsWith(Magnifier.ID)) {
      c = new Magnifier(type, p);
    }
    else {
      c = super.createDecorator(type, p);
    }
    return c;
  }

  public void removeFrom(Buildable parent) {
    // Unregisters this encoder, so magnifier type strings are no longer decoded by it.
    GameModule.getGameModule().removeCommandEncoder(this);
  }

  public void remove(Buildable child) {}

  public String getConfigureName() {
    return "Zap Wars Counter Factory";
  }

  public HelpFile getHelpFile() {
    return null;
  }

  public Configurable[] getConfigureComponents() {
    return new Configurable[0];
  }

  public Configurer getConfigurer() {
    return null;
  }

  public Class[] getAllowableConfigureComponents() {
    return new Class[0];
  }

  public void addPropertyChangeListener(PropertyChangeListener l) {
  }

}
