/*
 * Declares an information flow relation whose source and target may be any presentation, each with
 * a getter and setter.
 */
package net.dalvavo.jmodel;

public interface InformationFlowPresentation extends
        BinaryRelationPresentation {

    public abstract Presentation getInformationSource();

    public abstract void setInformationSource(Presentation informationSource);

    public abstract Presentation getInformationTarget();

    public abstract void setInformationTarget(
            Presentation informationTarget);

}
