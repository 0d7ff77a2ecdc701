/*
 * Declares an include relation with a getter and setter for the including use case view and for
 * the included use case view.
 */
package net.dalvavo.jmodel;

public interface IncludePresentation extends BinaryRelationPresentation {

    public abstract UseCasePresentation getIncludingUseCase();

    public abstract void setIncludingUseCase(
            UseCasePresentation includingUseCase);

    public abstract UseCasePresentation getIncludedUseCase();

    public abstract void setIncludedUseCase(
            UseCasePresentation includedUseCase);

}
