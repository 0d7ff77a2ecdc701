/*
 * Observable Style whose entries are exposed as a String-to-String map.
 */
package net.dalvavo.jmodel;

import java.util.Map;

import net.dalvavo.dd.di.Style;
import net.dalvavo.golf.model.IExObservable;

public abstract interface StyleMap extends Style, IExObservable {
  public abstract Map<String, String> getStyleMap();
}
