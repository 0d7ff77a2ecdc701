/*
 * Finds the installation directory from where a bundled properties resource was loaded and caches
 * it. getInstalledPath locates that resource and trims the jar location down to its directory,
 * stepping out of macOS application bundles. When not running from a jar it falls back to the
 * classpath root, and in test mode a system property can override the result. The remaining
 * methods build an image base URI, test and replace characters banned from paths or names, adjust
 * '+' on Windows and split off file extensions.
 */
package net.dalvavo.jomt.jutil;

import validation.DalvavoEnvironment;
import validation.FontSizes;
import validation.RuntimeFlags;

import java.io.UnsupportedEncodingException;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.net.URLDecoder;
import java.util.regex.Pattern;

import javax.swing.ImageIcon;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PathUtilities {

    private static final Logger LOG = LoggerFactory.getLogger(PathUtilities.class);

    /**
     * Cached after the first computation; later calls return it unchanged, so system properties
     * set afterwards have no effect.
     */
    private static String installedPath = null;

    /**
     *
     * @return リソースを含むディレクトリ配下のパス(MacOS では、dalvavo アプリケーションの起動位置の親ディレクトリにあたる。最後に/を追加)
     */
    public static String getInstalledPath() {
        if (installedPath != null) {
            return installedPath;
        }
        // The environment-specific properties file is preferred, and the file without a suffix is
        // the fallback.
        URL url = getPropertiesUrl(DalvavoEnvironment.getPropertiesSuffix());
        if (url == null) {
            url = getPropertiesUrl("");
        }
        String path = "";
        try {
            // Parsing the jar URL's path as a URI drops the "file:" scheme and decodes escapes,
            // e.g. "file:/opt/my%20app/dalvavo.jar!/net/..." becomes "/opt/my
            // app/dalvavo.jar!/net/...".
            path = new URI(url.getPath()).getPath();
        } catch (URISyntaxException e) {
            LOG.error("error has occurred", e);
        }
        // A null path, from a URI with no path part, is treated like a path that contains no
        // ".jar".
        int end = 0;
        if (path != null) {
            end = path.lastIndexOf(".jar");
        } else {
            end = -1;
        }

        String url_str = "";
        if (end > 0) {
            // Takes the text from the first '/' up to ".jar", then cuts at the last '/' to get the
            // jar's directory, e.g. "/opt/dalvavo/dalvavo.jar!/..." gives "/opt/dalvavo/dalvavo" and then
            // "/opt/dalvavo".
            url_str = path.substring(path.indexOf('/'), end);
            url_str = url_str.substring(0, url_str.lastIndexOf('/'));
            //case : mac app
            if (url_str.endsWith(".app/Contents/Resources/Java")) {
                end = url_str.lastIndexOf(".app/Contents/Resources/Java");
                if (end > 0) {
                    url_str = url_str.substring(0, end);
                    url_str = url_str.substring(0, url_str.lastIndexOf('/'));
                }
            }
            if (url_str.endsWith(".app/Contents/Java")) {
                end = url_str.lastIndexOf(".app/Contents/Java");
                if (end > 0) {
                    url_str = url_str.substring(0, end);
                    url_str = url_str.substring(0, url_str.lastIndexOf('/'));
                }
            }
            // In the jar case the result always ends with '/'.
            url_str += "/";
        } else {
            // When not running from a jar, the classpath root directory is used, decoded so that
            // escapes such as "%20" become spaces.
            url_str = PathUtilities.class.getResource("/").getPath();
            try {
                url_str = URLDecoder.decode(url_str, "UTF-8");
            } catch (UnsupportedEncodingException e) {
                LOG.error("error has occurred.", e);
            }
        }

        String resultPath = url_str;
        resultPath = convertInstalledPath(resultPath);

        installedPath = resultPath;

        LOG.debug("installed path={}", installedPath);
        return installedPath;
    }

    private static URL getPropertiesUrl(String fileNameSuffix) {
        return PathUtilities.class.getResource("/net/dalvavo/jomt/resource/JudeProp" + fileNameSuffix + ".properties");
    }

    private static String convertInstalledPath(String filePath) {
        // Only in test mode does the system property specific.installed.path replace the computed
        // path; when that property is unset, the path is kept.
        if (RuntimeFlags.festTestMode) {
            LOG.trace("[before convertInstalledPathForFEST]filePath={}", filePath);

            String specifiedPath = System.getProperty("specific.installed.path", filePath);
            filePath = specifiedPath;
            LOG.trace("[atfer convertInstalledPathForFEST]filePath={}", filePath);
        }

        return filePath;
    }

    /**
     * Uses the "image" resource string as a plugin-relative path, or the built-in image folder
     * when that string is null. The path is wrapped as a platform plugin URI without re-encoding.
     */
    static org.eclipse.emf.common.util.URI getImageBaseUri() {
        String path = DalvavoEnvironment.getResources().getString("image");
        if (path == null) {
            path = "/net.dalvavo.core.app/net/dalvavo/jomt/resource/images/";
        }
        org.eclipse.emf.common.util.URI baseUri;
        baseUri = org.eclipse.emf.common.util.URI.createPlatformPluginURI(path, false);
        return baseUri;
    }

    /**
     * パスとして使用できない文字
     */
    final static Pattern illegalPathPattern = Pattern.compile("[\\\"\\*\\\\\\>\\<\\?\\/\\:\\|\\r\\n\\t]");
    /**
     * 要素の名前に使用できない文字
     */
    final static Pattern illegalNamePattern = Pattern.compile("[\\\"\\*\\>\\<\\?\\|\\r\\n\\t]");
    /**
     * The same character classes as the two patterns above, kept as plain strings.
     */
    private static final String ILLEGAL_PATH_CHARS = "[\\\"\\*\\\\\\>\\<\\?\\/\\:\\|\\r\\n\\t]";
    static final String ILLEGAL_NAME_CHARS = "[\\\"\\*\\>\\<\\?\\|\\r\\n\\t]";

    /**
     * A single banned character anywhere makes the text invalid, because find() scans the whole
     * string.
     */
    public static boolean isValidPath(String path) {
        return !illegalPathPattern.matcher(path).find();
    }

    public static boolean isValidName(String name) {
        return !illegalNamePattern.matcher(name).find();
    }

    static final String REPLACEMENT = "_";

    /**
     * 使用不可である文字の置き換えと、名前の末尾がスペースの場合にそれを"_"に置き換える
     *
     * @param string 安全な名前にする対象の文字列
     * @return 安全な名前にした文字列
     */
    public static String toSafeName(String string) {
        // Only the last trailing space is replaced, so "ab  " becomes "ab _".
        String newName = replaceInvalidNameChars(string);
        if (newName.endsWith(" ")) {
            newName = newName.substring(0, newName.length() - 1) + REPLACEMENT;
        }
        return newName;
    }

    /**
     * パスとして使用できない文字を "_"に置き換える。
     *
     * @param string 置き換え対象の文字列
     * @return 置き換えた文字列
     */
    public static String replaceInvalidPathChars(String string) {
        return illegalPathPattern.matcher(string).replaceAll(REPLACEMENT);
    }

    /**
     * 要素の名前に使用できない文字を "_"に置き換える。
     *
     * @param string 置き換え対象の文字列
     * @return 置き換えた文字列
     */
    public static String replaceInvalidNameChars(String string) {
        return illegalNamePattern.matcher(string).replaceAll(REPLACEMENT);
    }



    @Deprecated
    public static ImageIcon getImageIcon(String fileName) {
        if (fileName == null) {
            return null;
        }
        if (fileName.isEmpty()) {
            return null;
        }
        org.eclipse.emf.common.util.URI create = org.eclipse.emf.common.util.URI.createURI(fileName);
        // Relative names are resolved against the image base URI, e.g. "foo.png" becomes the base
        // folder plus "foo.png"; absolute URIs are used as given.
        if (create.isRelative()) {
            create = create.resolve(getImageBaseUri());
        }
        return FontSizes.ICONS.getImage(create);
    }

    /**
     * 拡張子を取得 '.' を含む
     *
     * @param fileNameString
     * @return 拡張子。拡張子がない場合、または引数が null の場合は null
     */
    public static String getExtension(String fileNameString) {
        if (fileNameString == null) {
            return null;
        }
        // Uses the last dot, so "archive.tar.gz" gives ".gz" and "readme" gives null.
        int index = fileNameString.lastIndexOf(".");
        // 拡張子なし
        if (index == -1) {
            return null;
        }
        return fileNameString.substring(index);
    }

    /**
     * @param orgPath : 元のファイル名
     * @return Windowsの場合 "+" を "%2B" に変換した文字列
     * (Windowsでない場合はそのまま返す)
     */
    public static String encodePlusOnWindows(String orgPath) {
        String name = System.getProperty("os.name");
        // Only operating system names that start with "Win" get the replacement, e.g. "a+b.png"
        // becomes "a%2Bb.png".
        if (!(name.substring(0, 3)).equals("Win")) {
            return orgPath;
        }

        final String PLUS = "+";
        final String SPACE = "%2B";

        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < orgPath.length(); i++) {
            char oldChar = orgPath.charAt(i);
            if (oldChar == PLUS.toCharArray()[0]) {
                sb.append(SPACE);
            } else {
                sb.append(oldChar);
            }
        }
        return sb.toString();
    }

    public static String removeExtension(String imagePathString) {
        String extension = getExtension(imagePathString);
        // 拡張子なし
        if (extension == null) {
            return imagePathString;
        }
        // Cuts off exactly the extension's length, so "icon.png" gives "icon".
        return imagePathString.substring(0, imagePathString.length() - extension.length());
    }
}
