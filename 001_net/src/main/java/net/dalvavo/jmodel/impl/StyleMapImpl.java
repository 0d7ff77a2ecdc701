/*
 * Stores free-form style properties as string key/value pairs on a diagram style. The pairs are
 * kept in an EMF map of string-to-string entries that is created on first access, and the map is
 * exposed as reflective feature 1. With coreType set it is returned as the underlying entry list,
 * and otherwise as a plain Map. Observers are registered, removed and detached through the shared
 * ObserverSupport helper, keyed on this instance.
 */
package net.dalvavo.jmodel.impl;

import java.util.Map;

import net.dalvavo.dd.di.impl.StyleImpl;
import net.dalvavo.golf.model.IExObserver;
import net.dalvavo.golf.model.ObserverSupport;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.StyleMap;

import org.eclipse.emf.common.notify.NotificationChain;
import org.eclipse.emf.common.util.EMap;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.ecore.EcorePackage;
import org.eclipse.emf.ecore.InternalEObject;
import org.eclipse.emf.ecore.impl.EStringToStringMapEntryImpl;
import org.eclipse.emf.ecore.util.EcoreEMap;
import org.eclipse.emf.ecore.util.InternalEList;

public class StyleMapImpl extends StyleImpl implements StyleMap {
    /**
     * Null until getStyleMap first runs; eIsSet reads the field directly so that checking it does
     * not create the map.
     */
    protected EMap<String, String> styleMap;

    protected StyleMapImpl() {
        super();
    }

    @Override
    protected EClass eStaticClass() {
        return JmodelPackage.ClassRegistry.styleMapClass;
    }

    @Override
    public void addObserver(IExObserver observer) {
        ObserverSupport.add(this, observer);
    }

    @Override
    public void removeObserver(IExObserver observer) {
        ObserverSupport.remove(this, observer);
    }

    @Override
    @Deprecated
    public void detach() {
        ObserverSupport.detachAll(this);
    }

    public Map<String, String> getStyles() {
        return getStyleMap();
    }

    public Map<String, String> getStyleMap() {
        if (styleMap == null) {
            // Entries are EString-to-EString map entries owned by this object under feature id 1,
            // which is the id used by the reflective switches below.
            styleMap = new EcoreEMap<String, String>(EcorePackage.Literals.ESTRING_TO_STRING_MAP_ENTRY,
                EStringToStringMapEntryImpl.class, this, 1);
        }
        // Callers get the Map view, not the EMap, so eInverseRemove and eGet cast it back to
        // InternalMapView to reach the entry list.
        return styleMap.map();
    }

    @SuppressWarnings("unchecked")
    @Override
    public NotificationChain eInverseRemove(InternalEObject otherEnd, int featureID, NotificationChain msgs) {
        switch (featureID) {
            case 1:
                // Entries are removed from the underlying entry list with basicRemove, without
                // another inverse notification.
                return ((InternalEList<?>) ((EMap.InternalMapView<String, String>) getStyles()).eMap()).basicRemove(otherEnd, msgs);
        }
        return super.eInverseRemove(otherEnd, featureID, msgs);
    }

    @SuppressWarnings("unchecked")
    @Override
    public Object eGet(int featureID, boolean resolve, boolean coreType) {
        switch (featureID) {
            case 1:
                if (coreType) {
                    // The coreType flag chooses the EMF representation: the entry list for core
                    // reflection, the Map view otherwise.
                    return ((EMap.InternalMapView<String, String>) getStyles()).eMap();
                } else {
                    return getStyles();
                }
        }
        return super.eGet(featureID, resolve, coreType);
    }

    @SuppressWarnings("unchecked")
    @Override
    public void eSet(int featureID, Object newValue) {
        switch (featureID) {
            case 1:
                ((EStructuralFeature.Setting) ((EMap.InternalMapView<String, String>) getStyles()).eMap()).set(newValue);
                return;
        }
        super.eSet(featureID, newValue);
    }

    @Override
    public void eUnset(int featureID) {
        switch (featureID) {
            case 1:
                // Unsetting clears the map but keeps the map object, so later reads return an
                // empty map instead of null.
                getStyleMap().clear();
                return;
        }
        super.eUnset(featureID);
    }

    @Override
    public boolean eIsSet(int featureID) {
        switch (featureID) {
            case 1:
                return styleMap != null && !styleMap.isEmpty();
        }
        return super.eIsSet(featureID);
    }
}
