/*
 * Activity diagram tied to an Activity, which can be a proxy and is resolved lazily with a RESOLVE
 * notification. Left and right partition levels are derived on demand through two static
 * ValueCacheFactory caches, which call maxPartitionLevel for the diagram passed to getValue.
 * Partition counts come from scanning the diagram's presentations, the notation name is a
 * constant, and a containment list of elements is created lazily. Reflective features 19 to 22 map
 * to the activity, left level, right level and notation.
 */
package net.dalvavo.jmodel.impl;

import validation.ActivityPartitionUtil;
import validation.ContainmentListFactory;

import java.util.ArrayList;
import java.util.List;

import net.dalvavo.emf.common.ecore.ValueCacheFactory;
import net.dalvavo.jmodel.JmodelPackage.ClassRegistry;
import net.dalvavo.jmodel.UMLActivityDiagram;

import org.eclipse.emf.common.notify.Notification;
import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.ENotificationImpl;
import org.eclipse.uml2.uml.Activity;
import org.eclipse.uml2.uml.ActivityPartition;
import org.eclipse.uml2.uml.Element;

public class UMLActivityDiagramImpl extends DiagramImpl implements UMLActivityDiagram {


    protected Activity activity;
    /**
     * Cache object shared by all instances; getValue(this) keys the computed value to the diagram
     * it is given, under the left-partition-level feature.
     */
    protected static final ValueCacheFactory<UMLActivityDiagramImpl, Integer> leftLevelCache
    	= new ValueCacheFactory.Computed<UMLActivityDiagramImpl, Integer>(ClassRegistry.LEFT_PARTITION_LEVEL_FEATURE) {
            protected Integer compute(UMLActivityDiagramImpl object) {
                return object.maxPartitionLevel(true);
            }
            protected Object computeValue(EObject eObject) {
            	return compute((UMLActivityDiagramImpl) eObject);
            }
        };

    protected int getLeftPartitionLevel() {
    	return leftLevelCache.getValue(this);
    }
    protected static final ValueCacheFactory<UMLActivityDiagramImpl, Integer> rightLevelCache
    	= new ValueCacheFactory.Computed<UMLActivityDiagramImpl, Integer>(ClassRegistry.RIGHT_PARTITION_LEVEL_FEATURE) {
            protected Integer compute(UMLActivityDiagramImpl object) {
                return object.maxPartitionLevel(false);
            }
            protected Object computeValue(EObject eObject) {
            	return compute((UMLActivityDiagramImpl) eObject);
            }
        };

    protected int getRightPartitionLevel() {
    	return rightLevelCache.getValue(this);
    }
    
    /**
     * Finds the root partition on the requested side, collects its leaf partitions, and returns
     * the deepest leaf level. For example, leaves at levels 1, 3 and 2 give 3. With no root or no
     * leaves the result is -1.
     */
    int maxPartitionLevel(boolean isLeft) {
        ActivityPartition rootPartition = ActivityPartitionUtil.getRootPartition(this, isLeft);
        List<ActivityPartition> leaves = new ArrayList<ActivityPartition>();
        
        if (rootPartition != null) {
            ActivityPartitionUtil.collectLeaves(rootPartition, leaves);
        }

        int maxLevel = -1;
        for (ActivityPartition partition : leaves) {
            int level = ActivityPartitionUtil.getLevel(partition);
            if (level > maxLevel) {
                maxLevel = level;
            }
        }
        return maxLevel;
    }
    
	protected static final String DEFAULT_NOTATION = (String) null;
    protected EList<EObject> elements;

    protected UMLActivityDiagramImpl() {
        super();
    }


    @Override
	protected EClass eStaticClass() {
        return ClassRegistry.UML_ACTIVITY_DIAGRAM_CLASS;
    }





	protected static final int[] ELEMENT_FEATURE_IDS = new int[] { 19 };

    @Override
    public EList<EObject> getElements() {
        if (elements == null) {
            // Allocated once on first access through ContainmentListFactory, using feature ID 19
            // from ELEMENT_FEATURE_IDS.
            elements = ContainmentListFactory.create(this, EObject.class, 1, ELEMENT_FEATURE_IDS);
        }
        return elements;
    }



    @Override
	public String getDiagramType() {
        return "act";
    }

    
	@Override
	public Activity getActivity() {
		Activity activity = resolveActivity();


		return activity;
	}


    
    /**
     * Resolves a proxy in place and stores the resolved object. A RESOLVE notification is sent
     * only when resolution produced a different object and someone is listening.
     */
    protected Activity resolveActivity() {

		if (activity != null && activity.eIsProxy()) {
		    InternalEObject oldActivity = (InternalEObject) activity;
		    activity = (Activity) eResolveProxy(oldActivity);
		    if (activity != oldActivity) {
			if (eNotificationRequired())
			    eNotify(new ENotificationImpl(this, Notification.RESOLVE, 19, oldActivity, activity));
		    }
		}
		return activity;
    }

	
	/**
	 * Returns the stored reference as is, proxy or not; eGet uses it when resolve is false.
	 */
	public Activity getActivityRaw() {
		return activity;
	}

	    @Override
	    public void setActivity(Activity newActivity) {
	        setActivityCore(newActivity);
	    }

	    /**
	     * Plain non-containment set with no inverse bookkeeping. When listeners exist, a SET
	     * notification is sent even if the value did not change.
	     */
	    protected void setActivityCore(Activity newActivity) {
	        Activity oldActivity = activity;
	        activity = newActivity;
	        if (eNotificationRequired())
	            eNotify(new ENotificationImpl(this, Notification.SET, 19, oldActivity, activity));
	    }

    protected static final int DEFAULT_LEFT_LEVEL = 0;

	
	@Override
	public int getLeftLevel() {
		int leftLevel = getLeftPartitionLevel();
		return leftLevel;
	}

	protected static final int DEFAULT_RIGHT_LEVEL = 0;

	
	@Override
	public int getRightLevel() {
		int rightLevel = getRightPartitionLevel();
		return rightLevel;
	}


    
	@Override
	public String getNotation() {
		String notationName = getNotationName();


		return notationName;
	}


	protected String getNotationName() {
        return "DeMarco";
    }

    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {

		case 19:
		    // The resolve flag picks between proxy resolution and the raw reference.
		    if (resolve)
			return resolveActivity();
		    return getActivityRaw();
		case 20:
			return getLeftPartitionLevel();
		case 21:
			return getRightPartitionLevel();
		case 22:
			return getNotationName();
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {

		case 19:
		    setActivityCore((Activity) newValue);
		    return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {

		case 19:
		    setActivityCore((Activity) null);
		    return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {

            case 19:
                return activity != null;
            case 20:
                // The level is compared with 0, so a level of -1 from a diagram without partitions
                // counts as set.
                return getLeftLevel() != DEFAULT_LEFT_LEVEL;
            case 21:
                return getRightLevel() != DEFAULT_RIGHT_LEVEL;
            case 22:
                // DEFAULT_NOTATION is null, so this holds whenever getNotation returns a non-null
                // name.
                return DEFAULT_NOTATION == null ? getNotation() != null : !DEFAULT_NOTATION.equals(getNotation());
        }
        return super.eIsSet(featureID);
    }


	@Override
	public Element getContextElement() {
		Activity activity = getActivity();

		return (Element) activity;
	}

    @Override
    public int getHorizontalPartitionCount() {
        return countPartitions(true);
    }

    /**
     * Counts only ActivityPartitionPresentation entries among the diagram's presentations whose
     * isHorizontal flag equals the requested orientation.
     */
    private int countPartitions(boolean horizontal) {
        int count = 0;
        for (Object presentation : getPresentations()) {
            if (presentation instanceof net.dalvavo.jmodel.ActivityPartitionPresentation
                    && ((net.dalvavo.jmodel.ActivityPartitionPresentation) presentation).isHorizontal() == horizontal) {
                count++;
            }
        }
        return count;
    }

    @Override
    public int getVerticalPartitionCount() {
        return countPartitions(false);
    }

    @Override
    public String getActivityName() {
        // Gives null when no activity is set; otherwise the activity's own name, which may itself
        // be null.
        return getActivity() == null ? null : getActivity().getName();
    }
} // UMLActivityDiagramImpl
