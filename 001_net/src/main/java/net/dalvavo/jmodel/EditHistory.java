/*
 * Holds a selection index and count, a label, a timestamp, a map of named integers and a
 * serializable list of key and value string pairs with a size cap. Pairs enter the list in two
 * ways: recordIndex stores the current selected index as text under a caller's key, and
 * readObject, after default deserialization, offers each entry of the restored integer map and
 * then empties the map. Both paths go through addHistoryEntry, which creates the list when it is
 * null, ignores a key equal to the newest pair's key and drops the oldest pair once fifty are
 * held.
 */
package net.dalvavo.jmodel;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Hashtable;
import java.util.List;
import java.util.Map;

import javax.swing.undo.StateEditable;

public class EditHistory implements Serializable, StateEditable {

    static final long serialVersionUID = -4849569514030136901L;

    /**
     * Cap on stored pairs, enforced by removing one oldest pair per append whenever the size is at
     * or above it.
     */
    private static final int MAX_HISTORY = 50;

    private int selectedIndex;
    private int selectedCount;
    private String label;
    private Map<String, Integer> intValues = new HashMap<String, Integer>();
    /**
     * Each element is a two-item array holding the key at index 0 and the value's decimal text at
     * index 1.
     */
    private List<String[]> history = new ArrayList<String[]>();
    private long timestamp;

    public int getSelectedIndex() {
        return selectedIndex;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }

    public int getSelectedCount() {
        return selectedCount;
    }

    public void setSelectedCount(int selectedCount) {
        this.selectedCount = selectedCount;
    }

    public long getTimestamp() {
        return timestamp;
    }

    public void setTimestamp(long timestamp) {
        this.timestamp = timestamp;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    /**
     * Returns the live map rather than a copy, so changes made by callers reach later
     * serialization.
     */
    public Map<String, Integer> getIntValues() {
        return intValues;
    }

    public List<String[]> getHistory() {
        return history;
    }

    public void setIntValues(Map<String, Integer> intValues) {
        this.intValues = intValues;
    }

    public void setHistory(List<String[]> history) {
        this.history = history;
    }

    public void recordIndex(String key) {
        String value = String.valueOf(selectedIndex);
        addHistoryEntry(key, value);
    }

    private void addHistoryEntry(String key, String value) {
        if (history == null) {
            history = new ArrayList<String[]>();
        }
        // Only the newest pair's key is compared, so recordIndex("a") with index 3 and then with
        // index 5 keeps ["a","3"] and ignores the second value.
        if (isLastEntry(key)) {
            return;
        }
        // With 50 pairs held, index 0 is removed first, so the size is 50 again after the append.
        if (MAX_HISTORY <= history.size()) {
            history.remove(0);
        }
        String[] entry = new String[] { key, value };
        history.add(entry);
    }

    private boolean isLastEntry(String key) {
        if (history.isEmpty()) {
            return false;
        }
        int lastIndex = history.size() - 1;
        if (history.get(lastIndex)[0].equals(key)) {
            return true;
        }
        return false;
    }

    private void restoreValues() {
        if (history == null) {
            return;
        }
        for (String[] entry : history) {
            String key = entry[0];
            String value = entry[1];
            intValues.put(key, Integer.valueOf(value));
        }
    }

    private void saveValues() {
        if (intValues == null) {
            return;
        }
        // Entries are offered in the map's iteration order, and each one passes the same
        // duplicate-key and size checks as recordIndex.
        for (String key : intValues.keySet()) {
            Integer value = intValues.get(key);
            addHistoryEntry(key, String.valueOf(value));
        }
    }

    @SuppressWarnings("unused")
    private void readObject(ObjectInputStream in)
            throws IOException, ClassNotFoundException {
        in.defaultReadObject();
        // The entries are copied before the clear, leaving the map empty and the values held only
        // in history.
        if (intValues != null && !intValues.isEmpty()) {
            saveValues();
            intValues.clear();
        }
        // Merges the restored intValues into history.
    }

    @Override
    public void restoreState(Hashtable<?, ?> hashtable) {
    }

    @Override
    public void storeState(Hashtable<Object, Object> hashtable) {
    }

}
