package common;

/**
 * Gives the text an object shows.
 */
public interface TextContributor {

	String getTextFor(Object object, Object context);
}
