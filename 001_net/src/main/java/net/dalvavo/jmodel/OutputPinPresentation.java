/*
 * Marks output pins as pin presentations, adding no members.
 */
package net.dalvavo.jmodel;

public interface OutputPinPresentation extends PinPresentation {

}
