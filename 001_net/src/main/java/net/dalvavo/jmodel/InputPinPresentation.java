/*
 * Marker type for input pins; it declares nothing beyond PinPresentation.
 */
package net.dalvavo.jmodel;

public interface InputPinPresentation extends PinPresentation {

}
