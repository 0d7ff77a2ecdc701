/*
 * Keeps, in one shared instance, most-recent lists of project files (each paired by index with a
 * diagram name), of five kinds of template files and of external tool keys, plus a registry of
 * DocumentUndoManagers with an active one. File and template adds move the entry to the front,
 * drop duplicates and trim to a configured maximum; external tools are appended at the end
 * instead. Each change fires a property event whose old value is a copy or null so
 * PropertyChangeSupport sees a difference. Clean methods drop entries whose file cannot be read.
 */
package net.dalvavo.jmodel;

import validation.ApplicationSettings;
import validation.FontMetricsUtil;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class RecentFileManager {

  /**
   * Created lazily by getInstance; the constructor is private, so this is the only instance.
   */
  private static RecentFileManager instance;

  /**
   * Active manager used when no parent is set; set by registerUndoManager and cleared by any
   * unregisterUndoManager call.
   */
  private DocumentUndoManager activeUndoManager;

  /**
   * Registered managers keyed by their hashCode; two managers with equal hash codes would replace
   * one another.
   */
  private Map<Integer, DocumentUndoManager> undoManagers = new HashMap<Integer, DocumentUndoManager>();

  private boolean projectLoaded = false;

  private PropertyChangeSupport changeSupport;

  /**
   * Diagram names parallel to recentFileNames: the entry at index i belongs to the file at index
   * i, and every method here changes both lists at the same index.
   */
  private List<String> recentFileDiagrams = new ArrayList<String>();

  /**
   * Normalized paths, newest first.
   */
  private List<String> recentFileNames = new ArrayList<String>();

  private List<String> recentTemplateProjects = new ArrayList<String>();

  private List<String> recentTemplateMMs = new ArrayList<String>();

  private List<String> recentTemplateActivities = new ArrayList<String>();

  private List<String> recentTemplateFlowCharts = new ArrayList<String>();

  private List<String> recentTemplateDataFlows = new ArrayList<String>();

  /**
   * All maximums start at 0 until their setters run; with 0, each add removes the new entry again
   * at once, leaving the list empty.
   */
  private int maxRecentFiles;

  private int maxRecentTemplateProjects;

  private int maxRecentTemplateMMs;

  private int maxRecentTemplateActivities;

  private int maxRecentTemplateFlowCharts;

  private int maxRecentTemplateDataFlows;

  /**
   * When set, getActiveUndoManager asks it instead of reading activeUndoManager.
   */
  private ContextProvider parent = null;

  /**
   * Tool keys with the newest at the end, unlike the other lists; no maximum applies.
   */
  private List<String> recentExternalTools = new ArrayList<String>();

  private RecentFileManager() {
  }

  public void setMaxRecentFiles(int max) {
    maxRecentFiles = max;
  }

  public void setMaxRecentTemplateProjects(int max) {
    maxRecentTemplateProjects = max;
  }

  public void setMaxRecentTemplateMMs(int max) {
    maxRecentTemplateMMs = max;
  }

  public void setMaxRecentTemplateActivities(int max) {
    maxRecentTemplateActivities = max;
  }

  public void setMaxRecentTemplateFlowCharts(int max) {
    maxRecentTemplateFlowCharts = max;
  }

  public void setMaxRecentTemplateDataFlows(int max) {
    maxRecentTemplateDataFlows = max;
  }

  /**
   * The old lists are copied before inserting because the new value passed is the same live list;
   * passing the live list as old would compare equal, and PropertyChangeSupport would send
   * nothing.
   */
  public void addRecentFile(String fileName, String diagramName) {
    List oldNames = FontMetricsUtil.copyList(recentFileNames);
    List oldDiagrams = FontMetricsUtil.copyList(recentFileDiagrams);
    if (insertRecentFile(fileName, diagramName)) {
      firePropertyChange("recentFileName", oldNames, recentFileNames);
      firePropertyChange("recentFileDgm", oldDiagrams, recentFileDiagrams);
    }
  }

  /**
   * Inserts from the last pair to the first so that the first given file ends up in front: for
   * files [a, b] the order is b then a, giving [a, b, ...]. diagramNames needs at least as many
   * entries as fileNames. One event pair covers the whole batch.
   */
  public void addRecentFiles(List<String> fileNames, List<String> diagramNames) {
    List oldNames = FontMetricsUtil.copyList(recentFileNames);
    List oldDiagrams = FontMetricsUtil.copyList(recentFileDiagrams);
    boolean changed = false;
    for (int i=fileNames.size()-1; i>=0; i--) {
      if (insertRecentFile(fileNames.get(i), diagramNames.get(i))) {
        changed = true;
      }
    }
    if (changed) {
      firePropertyChange("recentFileName", oldNames, recentFileNames);
      firePropertyChange("recentFileDgm", oldDiagrams, recentFileDiagrams);
    }
  }

  /**
   * Returns false and changes nothing only when the same normalized path with the same diagram is
   * already first. Otherwise any entry with that path is removed along with its diagram, the pair
   * goes to the front, and the oldest entry is cut past maxRecentFiles. With max 3, [a, b, c] plus
   * b gives [b, a, c]; then d gives [d, b, a, c], and removing index 3 leaves [d, b, a].
   */
  private boolean insertRecentFile(String fileName, String diagramName) {
    String path = FontMetricsUtil.normalizePath(fileName);

    if (! recentFileNames.isEmpty()) {
      if (recentFileNames.get(0).equals( path )
          && recentFileDiagrams.get(0).equals(diagramName)) {
        return false;
      }
    }

    // Iterates a snapshot so removing from the live lists does not disturb the loop; indexOf finds
    // the current index of each match.
    Object[] objects = recentFileNames.toArray();
    for (int i=0, fSize=objects.length; i<fSize; i++) {
      String s = (String) objects[i];
      if (s.equals( path )) {
        int index = recentFileNames.indexOf(s);
        recentFileNames.remove(index);
        recentFileDiagrams.remove(index);
      }
    }
    recentFileNames.add(0, path );
    recentFileDiagrams.add(0, diagramName);
    // Removes a single entry, which keeps the size at the maximum as long as the list was not over
    // it before.
    if (recentFileNames.size() > maxRecentFiles) {
      recentFileNames.remove(maxRecentFiles);
      recentFileDiagrams.remove(maxRecentFiles);
    }
    return true;
  }

  /**
   * The old value is null so the event is always delivered, even when the list is unchanged.
   */
  public void notifyRecentTemplateProjects() {
    firePropertyChange("recentTemplateProjectFileName", null, recentTemplateProjects);
  }

  public void addRecentTemplateProject(String fileName) {
    List oldList = FontMetricsUtil.copyList(recentTemplateProjects);
    boolean changed = addToRecentList(recentTemplateProjects, fileName, maxRecentTemplateProjects);
    if (!changed) {return;}
    firePropertyChange("recentTemplateProjectFileName", oldList, recentTemplateProjects);
  }

  public void addRecentTemplateMM(String fileName) {
    List oldList = FontMetricsUtil.copyList(recentTemplateMMs);
    boolean changed = addToRecentList(recentTemplateMMs, fileName, maxRecentTemplateMMs);
    if (!changed) {return;}
    firePropertyChange("recentTemplateMMFileName", oldList, recentTemplateMMs);
  }

  public void addRecentTemplateActivity(String fileName) {
    List oldList = FontMetricsUtil.copyList(recentTemplateActivities);
    boolean changed = addToRecentList(recentTemplateActivities, fileName, maxRecentTemplateActivities);
    if (!changed) {return;}
    firePropertyChange("recentTemplateActivityFileName", oldList, recentTemplateActivities);
  }

  public void addRecentTemplateFlowChart(String fileName) {
    List oldList = FontMetricsUtil.copyList(recentTemplateFlowCharts);
    boolean changed = addToRecentList(recentTemplateFlowCharts, fileName, maxRecentTemplateFlowCharts);
    if (!changed) {return;}
    firePropertyChange("recentTemplateFlowChartFileName", oldList, recentTemplateFlowCharts);
  }

  public void addRecentTemplateDataFlow(String fileName) {
    List oldList = FontMetricsUtil.copyList(recentTemplateDataFlows);
    boolean changed = addToRecentList(recentTemplateDataFlows, fileName, maxRecentTemplateDataFlows);
    if (!changed) {return;}
    firePropertyChange("recentTemplateDataFlowFileName", oldList, recentTemplateDataFlows);
  }

  /**
   * Same move-to-front rule as insertRecentFile, but on the raw name, with no path normalization
   * and no paired list. Returns false only when fileName is already first.
   */
  private boolean addToRecentList(List<String> list, String fileName, int max) {
    if (!list.isEmpty()) {
      if (list.get(0).equals(fileName)) {
        return false;
      }
    }
    List oldList = FontMetricsUtil.copyList(list);
    for (Iterator iterator = oldList.iterator(); iterator.hasNext();) {
      String s = (String) iterator.next();
      if (s.equals(fileName)) {
        list.remove(list.indexOf(s));
      }
    }
    list.add(0, fileName);
    if (list.size() > max) {
      list.remove(max);
    }
    return true;
  }

  /**
   * An entry is removed when the file its path resolves to cannot be read. Its diagram at the same
   * index in recentFileDiagrams is removed with it.
   */
  public void cleanRecentFiles() {
    boolean changed = false;
    // Walks from the end so that removing index i does not shift entries still to be checked.
    for (int i = recentFileNames.size() - 1; i >= 0; i--) {
      File physicalFile = FontMetricsUtil.resolveFile(new File(recentFileNames.get(i)));
      if (!physicalFile.canRead()) {
        recentFileNames.remove(i);
        recentFileDiagrams.remove(i);
        changed = true;
      }
    }
    if (changed) {
      // Null old values force delivery, since the lists were changed in place.
      firePropertyChange("recentFileName", null, recentFileNames);
      firePropertyChange("recentFileDgm", null, recentFileDiagrams);
    }
  }

  public void cleanRecentTemplateProjects() {
    removeMissingFiles(recentTemplateProjects, "recentTemplateProjectFileName");
  }

  public void cleanRecentTemplateMMs() {
    removeMissingFiles(recentTemplateMMs, "recentTemplateMMFileName");
  }

  public void cleanRecentTemplateActivities() {
    removeMissingFiles(recentTemplateActivities, "recentTemplateActivityFileName");
  }

  public void cleanRecentTemplateFlowCharts() {
    removeMissingFiles(recentTemplateFlowCharts, "recentTemplateFlowChartFileName");
  }

  /**
   * A tool key is dropped when the settings string under key + ".program" is empty. The loop reads
   * a snapshot array, so removing from the live list is possible.
   * ApplicationSettings.MessageBundle must be set.
   */
  public void cleanRecentExternalTools() {
    boolean changed = false;
    String[] array = recentExternalTools.toArray(new String[]{});
    for (int i = 0; i < array.length; i++) {
      String key = array[i];
      if ("".equals(ApplicationSettings.MessageBundle.getString(key + ".program"))) {
        recentExternalTools.remove(key);
        changed = true;
      }
    }
    if (changed) {
      firePropertyChange("recentExternalToolKey", null, recentExternalTools);
    }
  }

  /**
   * Removes every name whose resolved file cannot be read, then fires one event with a null old
   * value under the given property name.
   */
  private void removeMissingFiles(List<String> _list, String propertyName) {
    boolean changed = false;
    String[] array = _list.toArray(new String[]{});
    for (int i = 0; i < array.length; i++) {
      String s = (String) array[i];
      File file = new File(s);
      File physicalFile = FontMetricsUtil.resolveFile( file);
      if (!physicalFile.canRead()) {
        _list.remove(s);
        changed = true;
      }
    }
    if (changed) {
      firePropertyChange(propertyName, null, _list);
    }
  }

  /**
   * These getters return the live lists, not copies; changes made through them fire no event.
   */
  public List<String> getRecentFiles() {
    return recentFileNames;
  }

  public List<String> getRecentTemplateProjects() {
    return recentTemplateProjects;
  }

  public List<String> getRecentTemplateMMs() {
    return recentTemplateMMs;
  }

  public List<String> getRecentTemplateActivities() {
    return recentTemplateActivities;
  }

  public List<String> getRecentTemplateFlowCharts() {
    return recentTemplateFlowCharts;
  }

  public List<String> getRecentTemplateDataFlows() {
    return recentTemplateDataFlows;
  }

  public List<String> getRecentFileDiagrams() {
    return recentFileDiagrams;
  }

  public static RecentFileManager getInstance() {
    if (instance == null) {
      instance = new RecentFileManager();
    }
    return instance;
  }

  public void setParent(ContextProvider parent) {
    this.parent = parent;
  }

  /**
   * When a parent is set, it decides the active manager and the local field is ignored.
   */
  public DocumentUndoManager getActiveUndoManager() {
    if (parent == null) {
      return activeUndoManager;
    }
    return parent.getActiveUndoManager();
  }

  /**
   * Registering makes the manager active, sets the loaded state from the registry (firing
   * "isLoadedPrj" on the first registration) and re-announces every boolean preference.
   */
  public void registerUndoManager(DocumentUndoManager undoManager) {
    undoManagers.put(new Integer(undoManager.hashCode()), undoManager);
    this.activeUndoManager = undoManager;
    setProjectLoaded(hasUndoManagers());
    fireAllBooleanStates();
  }

  public DocumentUndoManager getUndoManager(int docUndoManagerHash) {
    return undoManagers.get(new Integer(docUndoManagerHash));
  }

  /**
   * The active manager is cleared whichever manager is removed; "isLoadedPrj" turns false only
   * when the last one goes.
   */
  public void unregisterUndoManager(DocumentUndoManager undoManager) {
    undoManagers.remove(new Integer(undoManager.hashCode()));
    setProjectLoaded(hasUndoManagers());
    activeUndoManager = null;
  }

  /**
   * Fires "isLoadedPrj" only on a real change.
   */
  protected void setProjectLoaded(boolean newState) {
    if (newState==projectLoaded) {
      return;
    }
    boolean oldState = projectLoaded;
    projectLoaded = newState;
    fireBooleanChange("isLoadedPrj", oldState, newState);
  }

  public boolean hasUndoManagers() {
    boolean hasManagers = false;
    if (undoManagers.size()>0) {
      hasManagers = true;
    }
    return hasManagers;
  }

  protected void firePropertyChange(String propertyName, Object oldValue, Object newValue) {
    if (changeSupport!=null) {
      changeSupport.firePropertyChange(propertyName, oldValue, newValue);
    }
  }

  public void fireBooleanChange(String propertyName, boolean oldValue, boolean newValue) {
    if (changeSupport!=null && oldValue!=newValue) {
      changeSupport.firePropertyChange(propertyName,
          Boolean.valueOf(oldValue),
          Boolean.valueOf(newValue));
    }
  }

  public synchronized void addPropertyChangeListener(PropertyChangeListener listener) {
    if (changeSupport==null) {
      changeSupport = new PropertyChangeSupport(this);
    }
    changeSupport.addPropertyChangeListener(listener);
  }

  /**
   * Unlike the undo manager, this keeps the support object even when no listeners are left.
   */
  public synchronized void removePropertyChangeListener(PropertyChangeListener listener) {
    if (changeSupport!=null) {
      changeSupport.removePropertyChangeListener(listener);
    }
  }

  /**
   * Removes every occurrence of key. If none was found, the copied old list equals the live one,
   * so PropertyChangeSupport sends no event.
   */
  public void removeRecentExternalTool(String key) {
    List oldKeys = FontMetricsUtil.copyList(recentExternalTools);
    for (Object k : oldKeys) {
      String ok = (String)k;
      if (ok.equals(key)) {
        int x = recentExternalTools.indexOf(ok);
        recentExternalTools.remove(x);
      }
    }
    firePropertyChange("recentExternalToolKey", oldKeys, recentExternalTools);
  }

  /**
   * Moves key to the end, or adds it there. When key is already last the list ends unchanged, so
   * key is taken out of the old copy to make old and new differ and the event still goes out: [a,
   * b] plus b fires old [a], new [a, b].
   */
  public void addRecentExternalTool(String key) {
    List oldKeys = FontMetricsUtil.copyList(recentExternalTools);
    List oldKeysiterator = FontMetricsUtil.copyList(recentExternalTools);

    if (!recentExternalTools.isEmpty()) {
      if (recentExternalTools.get(recentExternalTools.size() - 1).equals(
          key)) {
        oldKeys.remove(key);
      }
    }
    for (Object k : oldKeysiterator) {
      String ok = (String)k;
      if (ok.equals(key)) {
        int x = recentExternalTools.indexOf(ok);
        recentExternalTools.remove(x);
      }
    }
    recentExternalTools.add(key);
    firePropertyChange("recentExternalToolKey", oldKeys, recentExternalTools);
  }

  public List<String> getRecentExternalTools() {
    return recentExternalTools;
  }

  public void notifyRecentExternalTools() {
    firePropertyChange("recentExternalToolKey", null, recentExternalTools);
  }

  /**
   * For every key in PreferenceLookup's facet creation list, fires the converted key from the
   * opposite of the stored value to the stored value. Each listener thus receives the current
   * state even though nothing changed; a true setting fires false to true.
   */
  public void fireAllBooleanStates() {
    List booleanKeys = PreferenceLookup.getFacetCreationList();
    for (Iterator<String> contents = booleanKeys.iterator(); contents.hasNext();) {
      String key = contents.next();
      String keyanotherInstance = PreferenceLookup.toFacetKey(key);
      boolean state = PreferenceLookup.getBoolean(keyanotherInstance);
      this.fireBooleanChange(keyanotherInstance, !state, state);
    }
  }
}
