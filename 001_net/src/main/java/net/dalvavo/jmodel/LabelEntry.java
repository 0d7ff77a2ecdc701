/*
 * Holds a key, a display label and a value as strings, and can be copied through the copy
 * constructor or clone. All three fields are immutable strings, so either copy is independent of
 * its source.
 */
package net.dalvavo.jmodel;

import java.io.Serializable;

public class LabelEntry implements Serializable, Cloneable {
  static final long SERIAL_VERSION_UID = -7420456348591398375L;
  public static final String NONE = "none";
  protected String key;
  protected String label;
  protected String value;

  public LabelEntry(String key, String label, String value) {
    this.key = key;
    this.label = label;
    this.value = value;
  }

  /**
   * A null oldEntry leaves key, label and value all null instead of throwing.
   */
  public LabelEntry(LabelEntry oldEntry) {
    if (oldEntry != null) {
      this.key = oldEntry.key;
      this.label = oldEntry.label;
      this.value = oldEntry.value;
    }
  }

  public String getLabel() {
    return label;
  }

  public String getValue() {
    return value;
  }

  public String getKey2() {
    return key;
  }

  public void setLabel(String label) {
    this.label = label;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public void setKey(String key) {
    this.key = key;
  }

  /**
   * super.clone already copies the three fields. The catch cannot fire, because the class
   * implements Cloneable.
   */
  public Object clone() {
    try {
      LabelEntry newEntry = (LabelEntry) super.clone();
      newEntry.label = label;
      newEntry.value = value;
      newEntry.key = key;
      return newEntry;
    } catch (CloneNotSupportedException e) {
      throw new InternalError();
    }
  }
}
