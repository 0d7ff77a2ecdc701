package common;

/**
 * Gives the name of the type of an object.
 */
public interface TypeTextProvider {

	String getTypeText(Object object);
}
