package net.dalvavo.jmodel;

public interface ArtifactPresentation extends ClassifierPresentation {

}
