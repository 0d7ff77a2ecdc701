/*
 * Holds a component's name, version and description strings plus an enabled flag, all set by the
 * constructor and exposed only through getters.
 */
package net.dalvavo.jmodel;

public class ComponentInfo {
  private String name = "";
  private String version = "";
  private String description = "";

  private boolean enabled = false;

  /**
   * Every field is assigned from the arguments, so the empty-string and false defaults never
   * survive construction, and null strings are kept as given.
   */
  public ComponentInfo(String name, String version, String description, boolean enabled)
  {
    this.name = name;
    this.version = version;
    this.description = description;
    this.enabled = enabled;
  }

  public String getName() {
    return this.name;
  }

  public String getVersion() {
    return this.version;
  }

  public String getDescription() {
    return this.description;
  }

  public boolean isEnabled() {
    return this.enabled;
  }
}
