/*
 * Holds an ordered, named list of LabelEntry items that callers edit by index: they add, remove
 * and clear entries, and move an entry one step with moveItemUp or moveItemDown. The copy
 * constructor clones each entry of the other list, so later setLabel or setValue calls on a copy
 * do not reach the source entries. toString returns the name.
 */
package net.dalvavo.jmodel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.List;

import javax.swing.undo.StateEditable;

public class ItemList implements Serializable, StateEditable {
  static final long SERIAL_VERSION_UID = 4556593962289907469L;

  private List<LabelEntry> items;

  private String name;

  public ItemList() {
    this(null);
  }

  public ItemList(String name) {
    this(name, null);
  }

  /**
   * A null other gives an empty list. Otherwise entries are cloned in iteration order, so the copy
   * keeps the source order.
   */
  public ItemList(String name, ItemList other) {
    this.items = new ArrayList<LabelEntry>();
    this.name = name;
    if (other != null) {
      for (Iterator<LabelEntry> it = other.itemIterator(); it.hasNext(); ) {
        LabelEntry entry = (LabelEntry) it.next();
        items.add((LabelEntry) entry.clone());
      }
    }
  }

  public void addItem(LabelEntry item) {
    items.add(item);
  }

  public void removeItem(int i) {
    items.remove(i);
  }

  public void clearItems() {
    items.clear();
  }

  public Iterator<LabelEntry> itemIterator() {
    return items.iterator();
  }

  public LabelEntry getItem(int i) {
    return (LabelEntry) items.get(i);
  }

  public int size() {
    return items.size();
  }

  public String getName() {
    return name;
  }

  public void setName(String name) {
    this.name = name;
  }

  /**
   * Both StateEditable callbacks have empty bodies, so nothing is written to or read from the
   * table.
   */
  public void restoreState(Hashtable<?, ?> arg0) {
  }

  public void storeState(Hashtable<Object, Object> arg0) {
  }

  /**
   * The entry is inserted a second time two places on, and then the original is removed. For
   * [A,B,C] and index 1, adding at 3 gives [A,B,C,B], and removing index 1 gives [A,C,B]. The
   * guard makes the last index and out-of-range indexes do nothing.
   */
  public void moveItemDown(int selectedIndex) {
    if (selectedIndex < 0 || selectedIndex >= items.size() - 1) {
      return;
    }
    LabelEntry entry = items.get(selectedIndex);
    items.add(selectedIndex + 2, entry);
    items.remove(selectedIndex);
  }

  /**
   * The copy goes in front of the predecessor, which shifts the original to selectedIndex + 1,
   * where it is removed. For [A,B,C] and index 2 this gives [A,C,B]. Index 0 is ignored.
   */
  public void moveItemUp(int selectedIndex) {
    if (selectedIndex <= 0 || selectedIndex >= items.size()) {
      return;
    }
    LabelEntry entry = items.get(selectedIndex);
    items.add(selectedIndex - 1, entry);
    items.remove(selectedIndex + 1);
  }

  public String toString() {
    return name;
  }
}
