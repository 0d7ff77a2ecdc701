package validation;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Properties;

/**
 * Strings read from a properties resource on the class path. A missing key gives null.
 */
public class MessageBundle {
    private final Properties values = new Properties();

    public MessageBundle(String resource) {
        try (InputStream in = MessageBundle.class.getResourceAsStream(resource)) {
            if (in != null) {
                values.load(new InputStreamReader(in, StandardCharsets.UTF_8));
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public String getString(String key) {
        return values.getProperty(key);
    }

    /**
     * The comma-separated items of the value, trimmed; a missing key gives an empty array.
     */
    public String[] getStringArray(String key) {
        String value = getString(key);
        if (value == null || value.trim().isEmpty()) {
            return new String[0];
        }
        String[] items = value.split(",");
        for (int i = 0; i < items.length; i++) {
            items[i] = items[i].trim();
        }
        return items;
    }

    public List<String> getKeys() {
        return new ArrayList<>(values.stringPropertyNames());
    }
}
