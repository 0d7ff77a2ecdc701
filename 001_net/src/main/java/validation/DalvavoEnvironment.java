package validation;

import java.io.File;
import java.util.ResourceBundle;

/**
 * The application environment: the bundles shipped with the product, the edition code and the
 * directories the application reads and writes.
 */
public class DalvavoEnvironment {
    /** System property that moves the configuration directory away from the user's home. */
    public static final String CONFIG_DIR_PROPERTY = "dalvavo.config.dir";

    private static final String RESOURCE_DIR = "/net/dalvavo/jomt/resource/";

    private static final DalvavoEnvironment instance = new DalvavoEnvironment();

    private static MessageBundle product;
    private static MessageBundle messages;
    private static MessageBundle resources;
    private static MessageBundle projectView;

    public static DalvavoEnvironment getInstance() {
        return instance;
    }

    public static synchronized void ensureInitialized() {
        if (resources == null) {
            product = new MessageBundle(RESOURCE_DIR + "product.properties");
            messages = new MessageBundle(RESOURCE_DIR + "messages.properties");
            resources = new MessageBundle(RESOURCE_DIR + "JudeProp" + getPropertiesSuffix() + ".properties");
            projectView = new MessageBundle(RESOURCE_DIR + "projectview.properties");
        }
    }

    /** The product bundle: product names, edition and feature switches. */
    public static MessageBundle getMessageBundle() {
        ensureInitialized();
        return product;
    }

    public static MessageBundle getMessages() {
        ensureInitialized();
        return messages;
    }

    public static MessageBundle getResources() {
        ensureInitialized();
        return resources;
    }

    /** The icons of the project view. */
    public static MessageBundle getProjectViewResource() {
        ensureInitialized();
        return projectView;
    }

    /** The resources as a java.util.ResourceBundle: a missing key throws MissingResourceException. */
    public static ResourceBundle getResourceBundle() {
        return ResourceBundle.getBundle("net.dalvavo.jomt.resource.JudeProp" + getPropertiesSuffix());
    }

    public static ApplicationSettings getPreferences() {
        return ApplicationSettings.MessageBundle;
    }

    /** The one-letter edition code from the product bundle, "" when none is set. */
    public static String getEditionCode() {
        String code = getMessageBundle().getString("product.edition_code");
        return code == null ? "" : code.trim();
    }

    public static String getPropertiesSuffix() {
        return "";
    }

    public static String getConfigDirectory() {
        return System.getProperty(CONFIG_DIR_PROPERTY,
                System.getProperty("user.home") + File.separator + ".dalvavo");
    }

    public static String getLicenseDirectory() {
        return getConfigDirectory() + File.separator + "license";
    }

    public static String getDefaultWorkDir() {
        return System.getProperty("user.home");
    }

    public static String getIconBase() {
        return RESOURCE_DIR + "images/";
    }
}
