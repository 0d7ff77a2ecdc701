package net.dalvavo.jmodel;

public interface ActivityFinalNodePresentation extends ControlNodePresentation {

}
