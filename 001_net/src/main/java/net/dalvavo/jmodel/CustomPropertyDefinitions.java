/*
 * Holds tag definitions, loaded from a properties file, and answers lookups on keys of the form
 * "tag.<key>.<suffix>". Both constructors set the file location only when the edition code is "P",
 * then call load2. A failed load is swallowed, so the definitions can stay empty. save writes
 * every current entry back to the same location. Property-change listeners are optional: the
 * support object is created on the first add, and firing before that does nothing.
 */
package net.dalvavo.jmodel;

import validation.DalvavoEnvironment;
import validation.BaseProperties;

import java.beans.PropertyChangeListener;
import java.beans.PropertyChangeSupport;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.Enumeration;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CustomPropertyDefinitions extends BaseProperties {

    private static final Logger logger = LoggerFactory.getLogger(CustomPropertyDefinitions.class);

    private static final long SERIAL_VERSION = -2614416233994955015L;

    /**
     * Stays null unless the edition code is "P", and save and load2 then work on a null path.
     */
    protected String location = null;

    private PropertyChangeSupport propertyChangeSupport;

    /**
     * Static and shared by all instances. Any successful load sets it to true, and nothing in this
     * class resets it.
     */
    public static boolean loaded = false;

    public static CustomPropertyDefinitions instance;

    public CustomPropertyDefinitions(String path) {
        // The given path is ignored for any other edition.
        if (DalvavoEnvironment.getEditionCode().equals("P")) {
            location = path;
        }
        // load2 is called even when location is null. Its exception is caught, so construction
        // never fails on a missing file.
        load2(location);
    }

    public CustomPropertyDefinitions() {
        if (DalvavoEnvironment.getEditionCode().equals("P")) {
            // The default file lives in the configuration directory returned by getLocation.
            location = getLocation() + File.separator + "dalvavo_customproperty_def.properties";
        }
        load2(location);
    }

    private String getLocation() {
        return DalvavoEnvironment.getConfigDirectory();
    }

    public void save() {
        try {
            logger.info("file: {}", location);
            // store writes all entries with no header comment. Any exception, including one from a
            // null location, is logged and not rethrown, so callers cannot detect a failed save.
            try (FileOutputStream out = new FileOutputStream(location)) {
                store(out, null);
            }
        } catch (Exception e) {
            logger.error("error has occurred.", e);
        }
    }

    public String[] getStringArray(String key) {
        String value = getString(key);
        if (value == null) {
            return null;
        }
        // The value is split on commas without trimming. For example, "a,b" gives ["a","b"], while
        // "a, b" gives ["a"," b"]. An absent key gives null.
        return value.split(",");
    }

    public String[] getTagNames() {
        List<String> tagNames = new ArrayList<String>();
        Enumeration names = propertyNames();
        while(names.hasMoreElements()){
            String key = (String)names.nextElement();
            // Keys not starting with "tag" are skipped.
            if (key.indexOf("tag") != 0) {
                continue;
            }
            // Nine is the length of "tag." plus ".name", which keeps the substring bounds valid.
            if (key.length() < 4 + 5) {
                continue;
            }
            // Drops the first 4 and last 5 characters. For example, "tag.author.name" (length 15)
            // gives substring(4, 10), which is "author".
            String tagName = key.substring(4,key.length() - 5);
            if (tagNames.contains(tagName)) {
                continue;
            }
            String name = "tag." + tagName + ".name";
            // This equality check rejects keys with other suffixes. For example,
            // "tag.author.target" gives "author.t", and "tag.author.t.name" does not equal the
            // key, so it is skipped.
            if (key.equals(name)) {
                tagNames.add(tagName);
            }
        }
        // Names come in propertyNames enumeration order, with no sorting.
        return (String[])tagNames.toArray(new String[0]);
    }

    public void addPropertyChangeListener(PropertyChangeListener listener) {
        if (this.propertyChangeSupport == null) {
            this.propertyChangeSupport = new PropertyChangeSupport(this);
        }
        this.propertyChangeSupport.addPropertyChangeListener(listener);
    }

    public void removePropertyChangeListener(PropertyChangeListener listener) {
        // The support object exists only after addPropertyChangeListener, so this call relies on
        // an earlier add.
        propertyChangeSupport.removePropertyChangeListener(listener);
    }

    public void firePropertyChange(String name, Object before, Object after) {
        // When no listener was ever added, this does nothing.
        if (this.propertyChangeSupport != null) {
            this.propertyChangeSupport.firePropertyChange(name, before, after);
        }
    }    

    public void load2(String location) {
        // load adds to any existing entries. loaded becomes true only when the stream opens and
        // parses without an exception.
        try (FileInputStream in = new FileInputStream(location)) {
            load(in);
            loaded = true;
        } catch (Exception ex) {
            // ignored: the definitions stay empty
        }
    }

    /**
     * return tag name corresponding to key
     */
    public String getTagName(String key) {
        String name = "tag." + key + ".name";
        // Returns null when the tag has no name entry.
        return this.getString(name);
    }

    /**
     * return tag target classes corresponding to key
     */
    public String[] getTagTargets(String key) {
        String name = "tag." + key + ".target";
        // Uses the same comma split as getStringArray, so a missing target entry gives null.
        return this.getStringArray(name);
    }

    /**
     * return tag stereotypes corresponding to key
     */
    public String[] getTagStereotypes(String key) {
        String name = "tag." + key + ".stereotype";
        return this.getStringArray(name);
    }

    /**
     * return tag default values corresponding to key
     */
    public String getTagDefaultValue(String key) {
        String name = "tag." + key + ".defaultvalue";
        return this.getString(name);
    }

    /**
     * return definition of a tag corresponding to key
     */
    public String getTagDefinition(String key) {
        String name = "tag." + key + ".definition";
        return this.getString(name);
    }

    /**
     * return whether a tag should be show in Diagram
     */
    public boolean isShowInDiagram(String key) {
        String name = "tag." + key + ".showInDiagram";
        // parseBoolean gives false for a missing entry or any value other than "true" in any case.
        return Boolean.parseBoolean(this.getString(name));
    }

}
