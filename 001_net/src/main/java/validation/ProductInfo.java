/*
 * Reads product identity from the environment's message bundle through static methods. Each method
 * looks the bundle up again and returns an empty string, or 0 for the model version, when there is
 * none. The edition key is derived from the "product.kind" entry.
 */
package validation;

import com.google.common.base.Strings;

public class ProductInfo {
    public static final String PROFESSIONAL = "professional";
    public static final String UML = "UML";
    public static final String COMMUNITY = "community";
    public static final String THINK = "think";
    public static final String SYS_ML = "sysML";
    public static final String GSN = "gsn";
    public static final String AMERIGO = "amerigo";

    public static String getDisplayName() {
        MessageBundle bundle = DalvavoEnvironment.getMessageBundle();
        if (bundle == null) return "";
        return bundle.getString("product.label") + " " + bundle.getString("product.edition") + " " + bundle.getString("product.version");
    }

    public static String getKind() {
        MessageBundle bundle = DalvavoEnvironment.getMessageBundle();
        if (bundle == null) return "";
        return bundle.getString("product.kind");
    }

    public static String getEditionKey() {
        MessageBundle bundle = DalvavoEnvironment.getMessageBundle();
        if (bundle == null) return "";
        String kind = bundle.getString("product.kind");
        // Only these five kinds are mapped; any other kind, including an absent one, gives "".
        if ("dalvavo_professional".equals(kind)) {
            return PROFESSIONAL;
        } else if ("dalvavo_UML".equals(kind)) {
            return UML;
        } else if ("dalvavo_community".equals(kind)) {
            return COMMUNITY;
        } else if ("dalvavo_think".equals(kind)) {
            return THINK;
        } else if ("dalvavo_amerigo".equals(kind)) {
            return AMERIGO;
        }
        return "";
    }

    public static String getEdition() {
        MessageBundle bundle = DalvavoEnvironment.getMessageBundle();
        if (bundle == null) return "";
        String edition = bundle.getString("product.edition");
        // A null or empty edition falls back to the product name.
        return Strings.isNullOrEmpty(edition) ? bundle.getString("product.name") : edition;
    }

    public static String getVersion() {
        MessageBundle bundle = DalvavoEnvironment.getMessageBundle();
        if (bundle == null) return "";
        return bundle.getString("product.version");
    }

    public static String getEditionVersion() {
        String edition = getEdition();
        String version = getVersion();
        // With no bundle both parts are empty, so the result is a single space.
        return edition + " " + version;
    }

    public static int getModelVersion() {
        MessageBundle bundle = DalvavoEnvironment.getMessageBundle();
        if (bundle == null) return 0;
        // The entry must be a decimal integer, or Integer.parseInt throws NumberFormatException.
        return Integer.parseInt(bundle.getString("model.version"));
    }
}
