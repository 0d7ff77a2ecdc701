package net.dalvavo.jmodel;

public class BuildInfo {
	private String product = "";
	private String version = "";
	private String vendor = "";
	private String copyright = "";

	/**
	 * The empty-string field defaults are always overwritten here, so a null argument is stored
	 * and returned as null.
	 */
	public BuildInfo(String product, String version, String vendor, String copyright) {
		this.product = product;
		this.version = version;
		this.vendor = vendor;
		this.copyright = copyright;
	}

	public String getProduct() {
		return this.product;
	}

	public String getVersion() {
		return this.version;
	}

	public String getVendor() {
		return this.vendor;
	}

	public String getCopyright() {
		return this.copyright;
	}
}
