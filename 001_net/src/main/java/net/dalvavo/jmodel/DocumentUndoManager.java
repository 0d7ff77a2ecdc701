/*
 * Extends Swing's UndoManager so that each undo, redo, new edit or history clear also refreshes
 * two cached flags and reports them to listeners as "canUndo" and "canRedo" property events. The
 * constructor registers the manager as project root of its ProjectModelAccess and listens there
 * for "modified", which it re-fires, and "readonly", which it stores. detach reverses both steps.
 * Static helpers recognise project files by extension, and a per-command counter map is kept
 * alongside the history.
 */
package net.dalvavo.jmodel;

import validation.ApplicationSettings;
import validation.FeatureFlags;
import validation.DalvavoEnvironment;

import java.awt.Font;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.event.UndoableEditEvent;
import javax.swing.undo.UndoManager;

public class DocumentUndoManager
extends UndoManager
implements PropertyChangeListener {

  private static final int UNDO_STATE_FLAG = 1;

  private static final long serialVersionUID = 4071009447796430411L;

  /**
   * Model this manager is bound to; initialize and detach add and remove the project-root link and
   * the two listeners on it.
   */
  public ProjectModelAccess document;

  /**
   * Fallback limit used when the configured maximum is zero or negative; it is public and not
   * final, so callers can change it before managers are built.
   */
  public static int DEFAULT_UNDO_LIMIT = 100;

  /**
   * Cached results of canUndo and canRedo from the last update; both start false, so the first
   * edit fires canUndo false to true.
   */
  private boolean undoEnabled;

  private boolean redoEnabled;

  /**
   * Created on the first addPropertyChangeListener and dropped again when the last listener is
   * removed, so it is null while no one listens and every fire method checks for that.
   */
  private PropertyChangeSupport changeSupport;

  public Font font = null;

  /**
   * Set from the document's "readonly" events or by setReadOnly.
   */
  private boolean readOnly = false;

  /**
   * Re-reads both extension strings from the resources; the static fields below are read only
   * once, when the class initializes, so this call is needed after the resources change.
   */
  public static void reloadExtensions() {
    fileExtension = DalvavoEnvironment.getResources().getString("product.file_extention");
    astaFileExtension = DalvavoEnvironment.getResources().getString("product.file_extention_asta");
  }

  public static String fileExtension = DalvavoEnvironment.getResources().getString("product.file_extention");

  public static String astaFileExtension = DalvavoEnvironment.getResources().getString("product.file_extention_asta");

  /**
   * Counts per command string, kept by incrementCount and read by getCount; undo history
   * operations leave it alone, only clearCounters empties it.
   */
  public Map<String, Integer> counters = new HashMap<String, Integer>();

  public DocumentUndoManager(ProjectModelAccess document) {
    this.document = document;
    initialize();
  }

  /**
   * The configured "others.maximum_undo_times" is used when the bundle exists and the value is
   * positive; for example 0 or -5 gives DEFAULT_UNDO_LIMIT, and with no bundle the local 100 is
   * used.
   */
  private void initialize() {
    int limit = 100;

    if (ApplicationSettings.MessageBundle != null) {
      limit = ApplicationSettings.MessageBundle.getInt("others.maximum_undo_times");
    }

    if (limit > 0) {
      super.setLimit(limit);
    } else {
      super.setLimit(DEFAULT_UNDO_LIMIT);
    }
    // Registers as project root first, then subscribes to just the two property names handled in
    // propertyChange.
    document.setProjectRoot(this);
    document.addPropertyChangeListener("modified", this);
    document.addPropertyChangeListener("readonly", this);
    undoEnabled = false;
    redoEnabled = false;
    readOnly = false;
  }

  /**
   * Reverses initialize in the opposite order; call it before dropping the manager so the document
   * keeps no listener reference to it.
   */
  public void detach() {
    document.removePropertyChangeListener("readonly", this);
    document.removePropertyChangeListener("modified", this);
    document.removeProjectRoot(this);
  }

  /**
   * Only the name is lowered before comparing it by suffix with each extension from
   * getFileExtensions, so "Model.ABC" matches a lowercase ".abc". A null name throws from
   * toLowerCase.
   */
  public static boolean isUndoableFileName(String fileName) {
    String lowerName = fileName.toLowerCase();
    List<String> lExtensions = DocumentUndoManager.getFileExtensions();
    for (String extension : lExtensions) {
      if (lowerName.endsWith(extension)) {
        return true;
      }
    }
    return false;
  }

  public static boolean isUndoableFile(File file) {
    return DocumentUndoManager.isUndoableFileName(file.getName());
  }

  /**
   * Built fresh on each call: the two resource extensions, then ".axmp" only when
   * FeatureFlags.axmpEnabled is set.
   */
  public static List<String> getFileExtensions() {
    List<String> list = new ArrayList<String>();
    list.add(fileExtension);
    list.add(astaFileExtension);

    if (FeatureFlags.axmpEnabled) {
      list.add(".axmp");
    }

    return list;
  }

  public void clearCounters() {
    counters.clear();
  }

  /**
   * Returns 0 for a command never counted or counted before the last clearCounters.
   */
  public int getCount(String command) {
    if (counters.containsKey(command)) {
      return Integer.parseInt(counters.get(command).toString());
    }
    return 0;
  }

  /**
   * Replaces the stored value with one more; a first call stores 1, and a command at 2 becomes 3.
   */
  public void incrementCount(String command) {
    if (counters.containsKey(command)) {
      String result = counters.get(command).toString();
      counters.remove(command);
      counters.put(command, Integer.parseInt(result)+1);
    } else {
      counters.put(command, 1);
    }
  }

  /**
   * The base class moves the edit; update then refreshes the cached flags and fires only those
   * that changed. If the base call throws CannotUndoException, update is not reached.
   */
  public void undo() {
    super.undo();
    update();
  }

  public void redo() {
    super.redo();
    update();
  }

  /**
   * The base class records the edit carried by the event; update then reports the new
   * availability.
   */
  public void undoableEditHappened(UndoableEditEvent e) {
    super.undoableEditHappened(e);
    update();
  }

  /**
   * Sends true-to-false events for both flags regardless of their cached values, then update fires
   * again only where the cached value changes.
   */
  public void fireUndoStateChanged() {
    fireBooleanChange("canUndo", true, false);
    fireBooleanChange("canRedo", true, false);
    update();
  }

  /**
   * Empties undo and redo history, then update reports each flag as false if it was true.
   */
  public void clearHistory() {
    super.discardAllEdits();
    update();
  }

  public void update() {
    setUndoEnabled(canUndo());
    setRedoEnabled(canRedo());
  }

  /**
   * Fires "canUndo" only when the value differs from the cache, so repeated updates stay silent.
   */
  protected void setUndoEnabled(boolean value) {
    if (value==undoEnabled) {
      return;
    }
    boolean oldValue = undoEnabled;
    undoEnabled = value;
    fireBooleanChange("canUndo", oldValue, undoEnabled);
  }

  protected void setRedoEnabled(boolean value) {
    if (value==redoEnabled) {
      return;
    }
    boolean oldValue = redoEnabled;
    redoEnabled = value;
    fireBooleanChange("canRedo", oldValue, redoEnabled);
  }

  protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    if (changeSupport!=null) {
      changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }

  /**
   * Skips the event when old and new are equal; the values are boxed because PropertyChangeSupport
   * takes objects.
   */
  public void fireBooleanChange(String propertyName, boolean oldValue, boolean newValue) {
    if (changeSupport!=null && oldValue!=newValue) {
      changeSupport.firePropertyChange(propertyName,
          Boolean.valueOf(oldValue),
          Boolean.valueOf(newValue));
    }
  }

  /**
   * Synchronized so two first-time callers do not each create a support object.
   */
  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    if (changeSupport==null) {
      changeSupport = new PropertyChangeSupport(this);
    }
    changeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Drops the support object once no listeners remain, restoring the null state the fire methods
   * test for.
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    if (changeSupport!=null) {
      changeSupport.removePropertyChangeListener(listener);
      if (changeSupport.getPropertyChangeListeners().length==0) {
        changeSupport = null;
      }
    }
  }

  /**
   * A "modified" event is re-fired from this manager with the same values; a "readonly" event
   * whose new value is not a Boolean is ignored.
   */
  public void propertyChange(PropertyChangeEvent e) {
    Object newValue = e.getNewValue();
    if (e.getPropertyName().equals("modified")) {
      firePropertyChange("modified", e.getOldValue(), newValue);
    } else if (e.getPropertyName().equals("readonly") &&
        newValue instanceof Boolean) {
      setReadOnly(((Boolean)newValue).booleanValue());
    }
  }

  public void setReadOnly(boolean flag) {
    readOnly = flag;
  }

  public boolean isReadOnly() {
    return readOnly;
  }
}
