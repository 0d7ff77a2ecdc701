/*
 * Declares a source of string choices for an object and one of its features.
 */
package validation;

import java.util.List;

public interface ChoiceProvider {

    List<String> listChoices(Object obj , Object feature);
}
