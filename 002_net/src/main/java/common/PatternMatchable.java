package common;

import java.util.regex.Pattern;

/**
 * Finds and replaces text of an object.
 */
public interface PatternMatchable {

	boolean matchesPattern(Object object, Pattern pattern);

	void applyPattern(Object object, Pattern pattern, String replacement);
}
