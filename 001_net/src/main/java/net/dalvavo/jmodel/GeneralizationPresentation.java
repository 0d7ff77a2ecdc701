/*
 * Declares a generalization view that links a supertype and a subtype presentation, with an
 * inverted flag, membership in a generalization group, and a refreshGroup hook.
 */
package net.dalvavo.jmodel;

public interface GeneralizationPresentation extends
        BinaryRelationPresentation {

    public abstract Presentation getSupertype();

    public abstract void setSupertype(Presentation supertypePresentation);

    public abstract Presentation getSubtype();

    public abstract void setSubtype(Presentation subtypePresentation);

    public abstract boolean isInverted();

    public abstract GeneralizationGroupPresentation getGroup();

    public abstract void setGroup(GeneralizationGroupPresentation group);

    public abstract void refreshGroup();

}
