package common;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.util.EContentAdapter;
import org.eclipse.emf.edit.provider.IChangeNotifier;
import org.eclipse.emf.edit.provider.ViewerNotification;

/**
 * Follows the contents of its targets. A change made inside a target's contents is passed on to
 * the change notifier as a change of the target's content and label.
 */
public class NotifyAdapter extends EContentAdapter {

	protected final IChangeNotifier notifier;

	public NotifyAdapter(IChangeNotifier notifier) {
		this.notifier = notifier;
	}

	@Override
	public void notifyChanged(Notification notification) {
		super.notifyChanged(notification);
		Object changed = notification.getNotifier();
		if (changed instanceof EObject && ((EObject) changed).eAdapters().contains(this)) {
			EObject content = (EObject) changed;
			while (content.eContainer() != null && content.eContainer().eAdapters().contains(this)) {
				content = content.eContainer();
			}
			if (content.eContainer() != null) {
				notifier.fireNotifyChanged(new ViewerNotification(notification, content.eContainer(), true, true));
			}
		}
	}
}
