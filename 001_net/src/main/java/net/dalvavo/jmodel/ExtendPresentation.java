package net.dalvavo.jmodel;

/**
 * Declares an extend relation between two use case views, with a separate getter and setter for
 * the extended use case and for the extension use case.
 */
public interface ExtendPresentation extends BinaryRelationPresentation {

    public abstract UseCasePresentation getExtendedUseCase();

    public abstract void setExtendedUseCase(
            UseCasePresentation extendedUseCase);

    public abstract UseCasePresentation getExtensionUseCase();

    public abstract void setExtensionUseCase(
            UseCasePresentation extensionUseCase);

}
