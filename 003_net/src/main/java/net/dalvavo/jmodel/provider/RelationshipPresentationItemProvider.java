package net.dalvavo.jmodel.provider;

import org.eclipse.emf.common.notify.AdapterFactory;

/**
 * The common item provider of the relationship presentations between use cases, such as extend.
 * It adds nothing to the binary relation provider.
 */
public class RelationshipPresentationItemProvider extends BinaryRelationPresentationItemProvider {
	/**
	 * This constructs an instance from a factory.
	 */
	public RelationshipPresentationItemProvider(AdapterFactory adapterFactory) {
		super(adapterFactory);
	}
}
