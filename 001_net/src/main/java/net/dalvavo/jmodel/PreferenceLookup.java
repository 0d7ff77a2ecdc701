package net.dalvavo.jmodel;

import validation.ApplicationSettings;
import validation.ColorValueImpl;
import validation.SessionState;

import java.awt.Color;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import net.dalvavo.golf.model.ModelRoot;
import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.golf.widget.WidgetPackage;
import net.dalvavo.model.extension.Preferences;
import net.dalvavo.project.Facet;
import net.dalvavo.project.Project;
import net.dalvavo.project.ProjectUtil;

/**
 * Provides a way to look up various values from the Facet-aware resource model.
 *
 */
public class PreferenceLookup {

    /**
     * Prefix of Facet Preferences keys. toFacetKey adds it and fromFacetKey strips it, so both
     * must use this one constant.
     */
    private static final String FACET_KEY_PREFIX = "basic.facet_";
    private static final String BOOLEAN_TYPE = "boolean";

    /**
     * Get the default Preferences object. This is the Preferences object of the Project.
     * 
     * @return The default Preferences object.
     */
    public static Preferences getDefaultPreferences() {
        // Passing null makes findPreferences return the Project's own Preferences, or null when
        // there is no project.
        return findPreferences(null);
    }

    private static Project currentProject() {
        // With no context there is no document to read, so no project is returned.
        if (SessionState.currentProject.getActiveUndoManager() == null) {
            return null;
        }
        // The document is cast to ModelRoot, so any other document type fails here with a
        // ClassCastException.
        return ProjectUtil.getProject(((ModelRoot) SessionState.currentProject.getActiveUndoManager().document).getDomain().getResourceSet());
    }

    /**
     * Find the Preferences object that includes the key that corresponds to partialUri. It will look in the Project
     * and each facet until a Preferences with the key is found.
     * 
     * @param partialUri the key, or null for the Preferences of the Project.
     * @return the Preferences that contains the key. It may return null.
     */
    public static Preferences findPreferences(String partialUri) {
        Project project = PreferenceLookup.currentProject();
        if (project == null) {
            return null;
        } else if (partialUri == null) {
            return project.getPreferences();
        } else {
            // Facets are searched in getFacets order, and the first whose Preferences hold the key
            // wins.
            for (Object element : project.getFacets()) {
                Facet facet = (Facet) element;
                if (facet.getPreferences() != null && facet.getPreferences().getValues().containsKey(partialUri)) {
                    return facet.getPreferences();
                }
            }
            // Falls back to the Project's Preferences even when they lack the key, so callers
            // still null-check the value they read.
            return project.getPreferences();
        }
    }

    /**
     * Returns the value that corresponds to the partialUri. It looks into the Facet resource model first and the
     * Project resource model. If not found, it looks for it in the Application resource model.
     * 
     * @param partialUri must not be null.
     * @return a boolean value.
     */
    public static boolean getBoolean(String partialUri) {

        // A key listed for default facet creation is true when the project has that facet.
        String fullFacetKey = fromFacetKey(partialUri);
        // fromFacetKey leaves a plain key unchanged, so plain keys listed for facet creation also
        // take this branch.
        if (getFacetCreationList().contains(fullFacetKey)) {
            Project project = currentProject();
            // Without a project the facet check is skipped, and the normal lookup below runs with
            // the key as given.
            if (project != null) {
                return project.getFacet(fullFacetKey) != null;
            }
        }

        Preferences preferences = PreferenceLookup.findPreferences(partialUri);
        if (preferences != null) {
            Boolean value = preferences.getBoolean(partialUri);
            if (value != null) {
                return value.booleanValue();
            }
        }
        // Application settings are the last resort when no Preferences exist or the key has no
        // value.
        return ApplicationSettings.MessageBundle.getBoolean(partialUri);
    }

    /**
     * Returns the value that corresponds to the partialUri. It looks into the Facet resource model first and the
     * Project resource model. If not found, it looks for it in the Application resource model.
     * 
     * @param partialUri must not be null.
     * @return an integer value.
     */
    public static int getInt(String partialUri) {
        Preferences preferences = PreferenceLookup.findPreferences(partialUri);
        if (preferences != null) {
            Integer value = preferences.getInteger(partialUri);
            if (value != null) {
                return value;
            }
        }
        return ApplicationSettings.MessageBundle.getInt(partialUri);
    }

    /**
     * Returns the value that corresponds to the partialUri. It looks into the Facet resource model first and the
     * Project resource model. If not found, it looks for it in the Application resource model.
     * 
     * @param partialUri must not be null.
     * @return a String value.
     */
    public static String getString(String partialUri) {
        Preferences preferences = PreferenceLookup.findPreferences(partialUri);
        if (preferences != null) {
            String value = preferences.getString(partialUri);
            if (value != null) {
                return value;
            }
        }
        return ApplicationSettings.MessageBundle.getString(partialUri);
    }

    /**
     * Returns the value that corresponds to the partialUri. It looks into the Facet resource model first and the
     * Project resource model. If not found, it looks for it in the Application resource model.
     * 
     * @param partialUri must not be null.
     * @return a ColorValue.
     */
    public static ColorValue getColor(String partialUri) {
        Preferences preferences = PreferenceLookup.findPreferences(partialUri);
        if (preferences != null) {
            Object color =
                    preferences.getValue(partialUri, WidgetPackage.ColorTypeHolder.COLOR_TYPE, null);
            // The alpha is stored under a separate key: the colour key plus ".alpha".
            String alpha = preferences.getString(partialUri + ".alpha");
            // Without a ColorValue the alpha is ignored and the application colour is used.
            if ((color instanceof ColorValue)) {
                if (alpha != null) {
                    ColorValue cv = (ColorValue)color;
                    // Alpha is read as hex, so "80" gives 128. A non-hex string throws
                    // NumberFormatException, and a value over ff makes Color throw
                    // IllegalArgumentException.
                    return new ColorValueImpl(
                            new Color(cv.getRed(), cv.getGreen(), cv.getBlue(), Integer.parseUnsignedInt(alpha, 16)));
                }
                return (ColorValue)color;
            }
        }
        return ApplicationSettings.MessageBundle.getColor(partialUri);
    }

    /**
     * Returns the value that corresponds to the partialUri. It looks into the Facet resource model first and the
     * Project resource model. If not found, it looks for it in the Application resource model.
     * 
     * @param partialUri must not be null.
     * @return a double value.
     */
    public static double getDouble(String partialUri) {
       
        Preferences preferences = PreferenceLookup.findPreferences(partialUri);
        if (preferences != null) {
            Double value = preferences.getDouble(partialUri);
            if (value != null) {
                return value;
            }
        }
        return ApplicationSettings.MessageBundle.getDouble(partialUri);
    }

    /**
     * Returns the color for a stereotype name or null if not found.
     * 
     * @param stereotype the stereotype name; null gives null.
     * @return a color or null.
     */
    public static ColorValue getStereotypeColor(String stereotype) {

        if (stereotype == null) {
            return null;
        }
        // looking up for stereotypes.
        for (int index = 0; index < 30; index++) {
            // Checks project slots 0 to 29. Slots with null or empty names are skipped.
            String name = getString("uml.stereotype.name." + index);
            if (name != null && !name.equals("")) {
                ColorValue value = getColor("uml.stereotype.color." + index);
                // Names match case-insensitively, and the first matching slot wins.
                if (stereotype.equalsIgnoreCase(name)) {
                    return value;
                }
            }
        }

        // The application's stereotype colour table decides only when no slot matched.
        ColorValue config = ApplicationSettings.MessageBundle.getStereotypeColor(stereotype);
        if (config != null) {
            return config;
        }

        return null;
    }

    /**
     * Returns the color of the first stereotype of the presentation that has one, or null.
     */
    public static ColorValue getPresentationColor(Presentation p) {
        // Map keys are treated as stereotype names. The first key with a colour wins, in the map's
        // iteration order.
        for (String key : p.getElementMap().keySet()) {
            ColorValue color = getStereotypeColor(key);
            if (color != null) {
                return color;
            }
        }
        return null;
    }

    /**
     * Translates a preference key to the key of its facet preference.
     * 
     * @param uri A preference key.
     * @return the key for Facet Preferences.
     */
    public static String toFacetKey(String uri) {
        if (uri == null || uri.isEmpty()) {
            return uri;
        }
        // Every dot becomes an underscore, so "a.b" gives "basic.facet_a_b". Null and empty keys
        // pass through unchanged.
        return String.format("%s%s", FACET_KEY_PREFIX, uri.replace(".", "_"));
    }

     /**
     * Translates a Facet Preferences key back to the preference key.
     * @param uri A Facet Preferences key.
     * @return the preference key, or uri unchanged if it is not a Facet Preferences key.
     */
    public static String fromFacetKey(String uri) {
        // A key counts as a facet key only if the application settings type it as boolean. Other
        // prefixed keys come back unchanged.
        if (isFacetKey(uri)) {
            // Every underscore after the prefix becomes a dot, so "basic.facet_a_b" gives "a.b".
            uri = uri.substring(FACET_KEY_PREFIX.length()).replace("_", ".");
        }
        return uri;
    }

    /**
     * Checks whether this is a Facet Preferences URI.
     * 
     * @param uri to check.
     * @return true if it is a Facet Preferences URI.
     */
    public static boolean isFacetKey(String uri) {
       return uri != null && uri.startsWith(FACET_KEY_PREFIX) && BOOLEAN_TYPE.equals(ApplicationSettings.MessageBundle.getType(uri));
    }
	
    /**
     * Returns the names listed under "sysprop.default.create_facet", split on whitespace.
     */
    public static List<String> getFacetCreationList(){
    	String names = ApplicationSettings.MessageBundle.getString("sysprop.default.create_facet");
    	if(names != null) {
    		// Arrays.asList gives a fixed-size list and emptyList an immutable one, so callers
    		// must not add to the result. Leading whitespace yields an empty first entry.
    		return Arrays.asList(names.split("\\s+"));
    	}else {
    		return Collections.emptyList();
    	}
    }
    
}
