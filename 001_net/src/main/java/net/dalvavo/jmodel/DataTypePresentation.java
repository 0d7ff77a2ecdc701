/*
 * Marks a classifier presentation as a data type without adding members.
 */
package net.dalvavo.jmodel;

public interface DataTypePresentation extends ClassifierPresentation {
}
