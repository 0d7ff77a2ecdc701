/*
 * Properties subclass that adds nothing but a fixed serialization version identifier.
 */
package net.dalvavo.jmodel;

import java.util.Properties;

public class ConfigProperties extends Properties {
  private static final long serialVersionUID = 8082091898610101530L;
}
