package net.dalvavo.emf.compare.diagram;

/**
 * Options of a diagram comparison.
 */
public class DiagramCompareOptions {

	protected boolean requestIgnored;

	/**
	 * Whether changes of requests are left out of the comparison.
	 */
	public boolean isRequestIgnored() {
		return requestIgnored;
	}

	public void setRequestIgnored(boolean requestIgnored) {
		this.requestIgnored = requestIgnored;
	}
}
