package validation;

import java.awt.Color;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.Properties;

import net.dalvavo.golf.widget.ColorValue;

/**
 * The application settings: the defaults shipped in settings.properties, overlaid by the values
 * the user changed, which are kept in the configuration directory.
 */
public class ApplicationSettings {
    public static final String FILE_NAME = "settings.properties";

    private static final String DEFAULTS = "/net/dalvavo/jomt/resource/settings.properties";

    public static ApplicationSettings MessageBundle = new ApplicationSettings();

    private final Properties defaults = new Properties();
    private final Properties values = new Properties(defaults);
    private final File file = new File(DalvavoEnvironment.getConfigDirectory(), FILE_NAME);

    private ApplicationSettings() {
        try (InputStream in = ApplicationSettings.class.getResourceAsStream(DEFAULTS)) {
            if (in != null) {
                defaults.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
            if (file.isFile()) {
                try (InputStream user = new FileInputStream(file)) {
                    values.load(new InputStreamReader(user, StandardCharsets.UTF_8));
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** Drops the settings held in memory; they are read again from the defaults and the file. */
    public static void clear() {
        MessageBundle = new ApplicationSettings();
    }

    public String getString(String key) {
        return values.getProperty(key);
    }

    public String getDefaultValue(String key) {
        return defaults.getProperty(key);
    }

    public boolean getBoolean(String key) {
        return Boolean.parseBoolean(getString(key));
    }

    /** A missing value gives 0. */
    public int getInt(String key) {
        String value = getString(key);
        return value == null || value.trim().isEmpty() ? 0 : Integer.parseInt(value.trim());
    }

    public double getDouble(String key) {
        String value = getString(key);
        return value == null || value.trim().isEmpty() ? 0.0 : Double.parseDouble(value.trim());
    }

    /** A colour written as #RRGGBB; a missing value gives null. */
    public ColorValue getColor(String key) {
        String value = getString(key);
        if (value == null || value.trim().isEmpty()) {
            return null;
        }
        return new ColorValueImpl(Color.decode(value.trim()));
    }

    /**
     * The colour of the first stereotype slot (uml.stereotype.name.N, N from 0 to 29) whose name
     * matches, ignoring case; null when none matches.
     */
    public ColorValue getStereotypeColor(String stereotype) {
        for (int index = 0; index < 30; index++) {
            String name = getString("uml.stereotype.name." + index);
            if (name != null && name.equalsIgnoreCase(stereotype)) {
                return getColor("uml.stereotype.color." + index);
            }
        }
        return null;
    }

    /** "boolean" for a setting whose default is true or false, else "string"; null if unknown. */
    public String getType(String key) {
        String value = getDefaultValue(key);
        if (value == null) {
            return null;
        }
        return "true".equals(value) || "false".equals(value) ? "boolean" : "string";
    }

    public void setString(String key, String value) {
        values.setProperty(key, value);
        save();
    }

    public void setInt(String key, int value) {
        setString(key, Integer.toString(value));
    }

    private void save() {
        file.getParentFile().mkdirs();
        try (OutputStream out = new FileOutputStream(file)) {
            values.store(out, null);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
