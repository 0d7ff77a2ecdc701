package validation;

/**
 * Handler for a specific stereotype or profile.
 *
 */
public interface StereotypeHandler {
    
    /**
     * Check whether the stereotype or profile is applicable.
     * @param object the stereotype
     * @return true if the stereotype is applicable
     */
    public boolean isApplicable(Object object);
    
    /**
     * Check whether the stereotype is mandatory.
     * @param object the stereotype
     * @return true if mandatory
     */
    boolean isMandatory(Object object);

    /**
     * Generate a label for the stereotype.
     */
    String describe(Object object,Object stereotype);
}
