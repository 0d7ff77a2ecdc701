package net.dalvavo.jmodel;

import java.util.Map;

import net.dalvavo.dd.di.Style;

/**
 * A di Style whose entries are exposed as a plain String-to-String map.
 */
public abstract interface StyleMap extends Style {
  public abstract Map<String, String> getStyleMap();
}
