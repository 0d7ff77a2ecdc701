package net.dalvavo.jomt.jutil;

import validation.ApplicationSettings;
import validation.DalvavoEnvironment;
import validation.SessionState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import net.dalvavo.jmodel.DocumentUndoManager;
import net.dalvavo.model.extension.ExtensionFactory;
import net.dalvavo.model.extension.Hyperlink;
import net.dalvavo.model.extension.ModelExtensions;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HyperlinkUtils {
	public static final String RELATIVE_PATH_TYPE = "0";
	public static final String ABSOLUTE_PATH_TYPE = "1";

	private static final Logger LOG = LoggerFactory.getLogger(HyperlinkUtils.class);

	public static boolean isAbsolutePath(String str) {
		return new File(str).isAbsolute();
	}

	public static boolean isRelativePath(String str) {
		return !new File(str).isAbsolute();
	}

	public static boolean isExistingFile(String str) {
		String abspath = str;
		// Relative paths are checked against the same base directory that resolveFromDefaultDir
		// uses.
		if (!isAbsolutePath(str)) {
			abspath = resolveFromDefaultDir(str);
		}

		return new File(abspath).isFile();
	}

	public static String toRelativePath(String str) {
		String base = getRelativeBasePath();
		if (base == null) {
			return str;
		}
		// Paths whose first character differs, such as different Windows drive letters, share no
		// common root, so they are returned as given.
		if (str.charAt(0) != base.charAt(0)) {
			return str;
		}
		return relativize(new File(base), new File(str));
	}


	/**
	 * <pre>
	 * 相対パスを絶対パスに解決する。
	 * 仕様
	 * <ul>
	 *   <li>以下をパスの先頭に付加して結果とする。
	 *     <ul>
	 *       <li>getRelativeBasePath()</li>
	 *     </ul>
	 *   </li>
	 *   <li>relativeがBase直下のファイルの場合はそのまま付加</li>
	 *   <li>Base下位置のパス指定がある場合はレベルに応じてファイル名付加</li>
	 *   <li>Base上位0指定の場合はそのまま付加</li>
	 * </ul>
	 * <pre>
	 */
	public static String resolveFromDefaultDir(String relative) {
		return resolvePath(null, relative);
	}

	/**
	 * Resolves the relative path against baseDir, or against the value returned by getRelativeBasePath() if baseDir is null.
	 */
	public static String resolvePath(String baseDir, String relative) {
		String abspath = relative;
		if (baseDir == null) {
			baseDir = getRelativeBasePath();
			// Without any base directory the relative path is returned as is.
			if (baseDir == null) {
				return abspath;
			}
		}

		File base = new File(baseDir);
		abspath = resolveRelativeTo(base, relative);

		return abspath;
	}

	/**
	 * If "Relative path type" preference is "ABSOLUTE_PATH_TYPE",
	 * this returns the path specified by user.
	 * Otherwise, if the current opened project has not been saved yet, it returns the default working directory.
	 * If the project has been saved, it returns the directory path of the project.
	 */
	public static String getRelativeBasePath() {
		String relativePathType = ApplicationSettings.MessageBundle.getString("hyperlink.relative_path_type.selected");
		// Any value other than "0" selects the user work directory, not only ABSOLUTE_PATH_TYPE.
		if (!relativePathType.equals(RELATIVE_PATH_TYPE)) {
			return getUserWorkDir();
		}

		DocumentUndoManager root = SessionState.currentProject.getActiveUndoManager();
		// "no_title" marks a project that has never been saved, so it has no folder yet.
		if ("no_title".equals(root.document.getName())) {
			return DalvavoEnvironment.getDefaultWorkDir();
		}

		String foldername = new File(root.document.getName()).getParent();
		// A bare file name has no parent; an empty string is returned in that case.
		return null == foldername ? "" : foldername;
	}

	/**
	 * This method is used by add file dialog.
	 * If "Relative path type" preference is "ABSOLUTE_PATH_TYPE",
	 * this returns the path specified by user.
	 * Otherwise, if the current opened project has not been saved yet, it returns localized text for notifying that the relative path is not usable.
	 * If the project has been saved, it returns the directory path of the project.
	 */
	public static String getRelativeBasePathForDialog() {
		String relativePathType = ApplicationSettings.MessageBundle.getString("hyperlink.relative_path_type.selected");
		if (!relativePathType.equals(RELATIVE_PATH_TYPE)) {
			return getUserWorkDir();
		}

		DocumentUndoManager root = SessionState.currentProject.getActiveUndoManager();
		if ("no_title".equals(root.document.getName())) {
			return getLocalizedText("ui.add_file_dialog.text.relative_path_unusable.label");
		}

		String foldername = new File(root.document.getName()).getParent();
		return null == foldername ? "" : foldername;
	}

	public static String getUserWorkDir() {
		String workDir = ApplicationSettings.MessageBundle.getString("hyperlink.user_work_dir");
		// An empty setting falls back to the default work directory.
		if (workDir.equals("")) {
			workDir = DalvavoEnvironment.getDefaultWorkDir();
		}
		return workDir;
	}

	/**
	 * Create relative path from 'base' to 'relative'
	 *
	 * @param base base directory: full path without file name.
	 * @param relative full path without file name
	 * @return relative path from base to relative.
	 */
	private static String relativize(File base, File relative) {
		List baseComponents = getPathSegments(base);
		List relativeComponents = getPathSegments(relative);
		return buildRelativePath(baseComponents, relativeComponents);
	}

	/**
	 * Return the absolute path to which it resolved.
	 *
	 * @param base base directory: full path without file name.
	 * @param relative relative path separated by '/'.
	 * @return the resolved absolute path.
	 */
	private static String resolveRelativeTo(File base, String relative) {
		// Only leading ".." segments climb; a ".." later in the path is appended as written.
		// Example: base /p/q with "../r/s.txt" climbs once to /p and yields /p/r/s.txt.
		int predir = 0;
		// Splits on '/' only, so a backslash-separated path stays one component.
		String[] relComponents = relative.split("/");
		for (int i = 0; i < relComponents.length; i++) {
			String comp = relComponents[i];
			if (comp.equals("..")) {
				predir++;
			} else {
				break;
			}
		}

		// calc parent dir according to '..' number of relative path
		for (int i = predir; i > 0; i--) {
			base = base.getParentFile();
			// When there are more ".." segments than the base has parents, the input is returned
			// unresolved.
			if (base == null) {
				return relative;
			}
		}

		StringBuilder sb = new StringBuilder(base.getAbsolutePath());
		// A root such as a Windows drive root already ends in a separator; dropping it keeps the
		// separator appended below from doubling.
		int last = sb.length() - 1;
		if (sb.charAt(last) == '\\') {
			sb.deleteCharAt(last);
		}

		for (int i = predir; i < relComponents.length; i++) {
			sb.append(File.separator);
			sb.append(relComponents[i]);
		}

		return sb.toString();
	}

	/**
	 * Return the names of the path segments, from the file itself up to the root.
	 * @param file The path.
	 * @return List of path segment.
	 */
	private static List getPathSegments(File file) {
		// Canonicalizing first removes . and .. segments, so both sides compare by plain names. On
		// an I/O error the result is null.
		List comp = new ArrayList();
		try {
			file = file.getCanonicalFile();
			while (file != null) {
				String name = file.getName();
				comp.add(name);
				file = file.getParentFile();
			}
		} catch (IOException e) {
			LOG.error("error has occurred.", e);
			comp = null;
		}
		return comp;
	}

	/**
	 * Segment lists run from the file up to the root, so matching starts at the last index (the
	 * root) and walks toward the file. Example: base /a/b gives [b, a, root] and /a/c/d.txt gives
	 * [d.txt, c, a, root]. The shared tail is a and root, one ".." climbs out of b, and the result
	 * is ../c/d.txt.
	 */
	private static String buildRelativePath(List base, List relative) {
		String path = "";
		int mix = base.size() - 1;
		int mixRel = relative.size() - 1;
		for (; mix >= 0; mix--, mixRel--) {
			if (mixRel < 0 || !base.get(mix).equals(relative.get(mixRel))) {
				break;
			}
		}

		for (; mix >= 0; mix--) {
			path += ".." + File.separator;
		}

		for (; mixRel >= 1; mixRel--) {
			path += relative.get(mixRel) + File.separator;
		}
		if (mixRel >= 0) {
			path += relative.get(mixRel);
		}
		return path;
	}

	private static String getLocalizedText(String key) {
		String text = DalvavoEnvironment.getResources().getString(key);
		if (text != null) {
			return text;
		} else {
			return key;
		}
	}

	// construct extension model hyperlink

	public static Hyperlink createHyperlink(EObject user) {
		Hyperlink link = ExtensionFactory.INSTANCE.createHyperlink();
		link.setOwner(user);
		return link;
	}

	public static Hyperlink createHyperlinkTo(EObject user, EObject target) {
		Hyperlink link = ExtensionFactory.INSTANCE.createHyperlink();
		link.setOwner(user);
		link.setTarget(target);
		return link;
	}

	public static Hyperlink createHyperlinkWithUri(EObject user, URI uri) {
		Hyperlink link = ExtensionFactory.INSTANCE.createHyperlink();
		link.setOwner(user);
		link.setUri(uri);
		return link;
	}

	public static void setHyperlinkObject(Hyperlink link, EObject user) {
		link.setOwner(user);
	}

	/**
	 * A source link carrying both a URI and a target produces two new links on target; the source
	 * link itself is not modified.
	 */
	public static void applyHyperlink(EObject target, Hyperlink link) {
		URI uri = link.getUri();
		if (uri != null) {
			createHyperlinkWithUri(target, uri);
		}
		EObject linkto = link.getTarget();
		if (linkto != null) {
			HyperlinkUtils.createHyperlinkTo(target, linkto);
		}
	}

	public static void removeHyperlinks(EObject user, int[] indices) {
		EList links = ModelExtensions.getHyperlinks(user, true);
		// Removing from the highest index down keeps the lower indices valid; this assumes the
		// indices are ascending.
		for (int i = indices.length; i-- > 0;) {
			links.remove(indices[i]);
		}
	}

	/**
	 * Indices are expected in ascending order. pos holds the last selected index that could not
	 * move, so a selected item directly below it stays put instead of swapping past it. Example:
	 * [0, 1, 3] returns [0, 1, 2]; only the link at 3 moves.
	 */
	public static int[] moveHyperlinksUp(EObject user, int[] indices) {
		EList links = ModelExtensions.getHyperlinks(user, true);
		int[] moved = new int[indices.length];
		int pos = -1;
		for (int j = 0; j < indices.length; j++) {
			int index = indices[j];
			int up = index - 1;
			if (up < 0 || up == pos) {
				pos = index;
				moved[j] = index;
			} else {
				links.move(up, index);
				moved[j] = up;
			}
		}
		return moved;
	}

	/**
	 * Mirror of moveHyperlinksUp: indices are walked from the highest, and the list end is the
	 * blocking edge. Example: with four links, [1, 3] returns [2, 3].
	 */
	public static int[] moveHyperlinksDown(EObject user, int[] indices) {
		EList links = ModelExtensions.getHyperlinks(user, true);
		int[] moved = new int[indices.length];
		int pos = -1;
		for (int j = indices.length; j-- > 0;) {
			int index = indices[j];
			int down = index + 1;
			if (down >= links.size() || down == pos) {
				pos = index;
				moved[j] = index;
			} else {
				links.move(down, index);
				moved[j] = down;
			}
		}
		return moved;
	}

	public static void setHyperlinkAt(Hyperlink link, int index, EObject user){
		EList links = ModelExtensions.getHyperlinks(user, true);
		Hyperlink targetLink = (Hyperlink)links.get(index);
		// The existing entry is overwritten in place, so it keeps its position in the list.
		targetLink.copyFrom(link);
	}
}
