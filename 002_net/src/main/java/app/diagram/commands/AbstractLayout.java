/*
 * Defines the base of a tree of layout nodes, each with an id, four margins, a width, a height and
 * children keyed by id, plus a fluent builder that assembles such trees. Callers go through
 * resolveElements and layoutBounds, which memoize the subclass hooks computeElements and
 * computeBounds. The memo tables are caches owned by the EdgeLayoutContext passed in, so repeated
 * queries with equal inputs in one context reuse earlier results. The cache keys copy bounds on
 * creation and compare them by value, so callers may keep changing their Bounds objects
 * afterwards. Parent links are set by the constructor, so children must be built before their
 * parent.
 */
package app.diagram.commands;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.di.DiagramElement;
import net.dalvavo.emf.common.ecore.DataTypeEObject;
import net.dalvavo.notation.Shape;

public abstract class AbstractLayout {
    protected final String id;
    protected final double top;
    protected final double right;
    protected final double bottom;
    protected final double left;
    protected final double width;
    protected final double height;
    /**
     * Children by id, in the order the builder added them; the map is stored as given, not copied.
     */
    protected final Map<String, AbstractLayout> children;

    /**
     * Rejects a null children map; the margin arguments run top, right, bottom, left, unlike
     * LayoutBuilder.setMargins.
     */
    protected AbstractLayout(String id, double top, double right, double bottom, double left, double width, double height, Map<String, AbstractLayout> children) {
        Objects.requireNonNull(children);

        this.id = id;
        this.top = top;
        this.right = right;
        this.bottom = bottom;
        this.left = left;
        this.width = width;
        this.height = height;

        this.children = children;
        // Each child's parent becomes this node; a layout placed under two parents keeps the one
        // constructed last.
        for (AbstractLayout child : children.values()) {
            child.parent = this;
        }
    }

    public String getId() {
        return id;
    }

    public double getTop() {
        return top;
    }

    public double getRight() {
        return right;
    }

    public double getBottom() {
        return bottom;
    }

    public double getLeft() {
        return left;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    /**
     * Set only from a parent's constructor; stays null for a root.
     */
    private AbstractLayout parent;

    AbstractLayout getParent() {
        return parent;
    }

    /**
     * Returns one value per diagram element, taken from the context's resolve cache or computed by
     * computeElements on a miss. The same map instance goes to every caller with an equal key, so
     * a change made by one caller is seen by later ones.
     */
    public Map<DiagramElement, DataTypeEObject> resolveElements(Map<String, List<DiagramElement>> table, Bounds bounds, EdgeLayoutContext associatedLayoutContext, Class<? extends DataTypeEObject> klass) {
        Map<DiagramElement, DataTypeEObject> result;
        // The key holds table, element class and this node by equality, plus a copy of bounds
        // compared by value, so calls with distinct but equal-valued Bounds share an entry.
        ResolveCacheKey key = new ResolveCacheKey(table, bounds, klass, this);

        result = associatedLayoutContext.getResolveCache().get(key);

        if (result == null) {
            result = computeElements(table, bounds, associatedLayoutContext, klass);
            associatedLayoutContext.getResolveCache().put(key, result);
        }

        return result;
    }

    protected abstract Map<DiagramElement, DataTypeEObject> computeElements(Map<String, List<DiagramElement>> table, Bounds bounds, EdgeLayoutContext associatedLayoutContext, Class<? extends DataTypeEObject> klass);

    /**
     * Writes this node's bounds for the shape into out, caching per context. The incoming contents
     * of out are part of the key, so the same element laid out from different starting bounds is
     * cached separately.
     */
    public void layoutBounds(DiagramElement diagramElement, Shape shape, Map<String, List<DiagramElement>> table, EdgeLayoutContext associatedLayoutContext, Bounds out) {
        ShapeCacheKey key = new ShapeCacheKey(diagramElement, shape, table, out, this);

        Bounds bounds = associatedLayoutContext.getBoundsCache().get(key);
        if (bounds == null) {
            computeBounds(diagramElement, shape, table, associatedLayoutContext, out);
            // A copy is cached so later writes to out by the caller cannot alter the entry; if
            // computeBounds left out untouched, the incoming values are what get cached.
            bounds = DCFactory.INSTANCE.copyBounds(out);
            associatedLayoutContext.getBoundsCache().put(key, bounds);
        } else {
            // On a hit only the four coordinates are copied into out, never the cached object
            // itself.
            out.setX(bounds.getX());
            out.setY(bounds.getY());
            out.setWidth(bounds.getWidth());
            out.setHeight(bounds.getHeight());
        }
    }

    protected abstract void computeBounds(DiagramElement diagramElement, Shape shape, Map<String, List<DiagramElement>> table, EdgeLayoutContext associatedLayoutContext, Bounds out);

    public AbstractLayout getChild(String id) {
        return children.get(id);
    }

    /**
     * Looks at the direct child with this id first; if it is missing or of another type, searches
     * each child's subtree depth-first in map order and returns the first match, or null. This
     * node itself is never tested.
     */
    public <T extends AbstractLayout> T findChild(String id, Class<T> klass) {
        AbstractLayout child = getChild(id);

        if (klass.isInstance(child)) {
            return klass.cast(child);
        } else {
            for (AbstractLayout child1 : children.values()) {
                T result = child1.findChild(id, klass);
                if (result != null) {
                    return result;
                }
            }
        }

        return null;
    }

    /**
     * Default measure is 0; subclasses may override it.
     */
    protected double measureElement(DiagramElement e) {
        return 0;
    }

    /**
     * Self-typed builder, so each setter returns the concrete builder type; unset numbers stay 0
     * and id stays null.
     */
    public static abstract class LayoutBuilder<T extends LayoutBuilder<T>> {
        protected String id;
        protected double top;
        protected double right;
        protected double bottom;
        protected double left;
        protected double width;
        protected double height;
        protected Map<String, AbstractLayout> children;

        /**
         * Starts with the shared empty map; addChild swaps in a LinkedHashMap on first use, so
         * builders without children allocate none.
         */
        protected LayoutBuilder() {
            children = Collections.emptyMap();
        }

        public T setId(String id) {
            this.id = id;
            return (T) this;
        }

        public T setMargin(double value) {
            return setMargins(value, value, value, value);
        }

        /**
         * Vertical goes to top and bottom, horizontal to left and right; setMarginPair(4, 8) gives
         * top 4, left 8, right 8, bottom 4.
         */
        public T setMarginPair(double vertical, double horizontal) {
            return setMargins(vertical, horizontal, horizontal, vertical);
        }

        public T setMarginTriple(double top, double horizontal, double bottom) {
            return setMargins(top, horizontal, horizontal, bottom);
        }

        /**
         * Argument order is top, left, right, bottom.
         */
        public T setMargins(double top, double left, double right, double bottom) {
            this.top = top;
            this.left = left;
            this.right = right;
            this.bottom = bottom;
            return (T) this;
        }

        public T setTop(double top) {
            this.top = top;
            return (T) this;
        }

        public T setRight(double right) {
            this.right = right;
            return (T) this;
        }

        public T setBottom(double bottom) {
            this.bottom = bottom;
            return (T) this;
        }

        public T setLeft(double left) {
            this.left = left;
            return (T) this;
        }

        public T setWidth(double width) {
            this.width = width;
            return (T) this;
        }

        public T setHeight(double height) {
            this.height = height;
            return (T) this;
        }

        /**
         * Builds the given builder now and adds the resulting layout.
         */
        public T addChildFrom(LayoutBuilder<?> builder) {
            return addChild(builder.build());
        }

        public T addChild(AbstractLayout child) {
            if (children.isEmpty()) {
                children = new LinkedHashMap<>();
            }

            // Keyed by the child's id, so a second child with the same id replaces the first while
            // keeping its original position in the LinkedHashMap.
            children.put(child.getId(), child);

            return (T) this;
        }

        public abstract AbstractLayout build();
    }

    /**
     * Cache key for resolveElements.
     */
    protected static class ResolveCacheKey {
        private Map<String, List<DiagramElement>> elements;
        private Bounds bounds;
        private Class<? extends DataTypeEObject> elementType;
        private AbstractLayout owner;

        public ResolveCacheKey(Map<String, List<DiagramElement>> elements, Bounds bounds, Class<? extends DataTypeEObject> elementType, AbstractLayout owner) {
            this.elements = elements;
            // Copied so later changes to the caller's Bounds cannot move the key inside the hash
            // map.
            this.bounds = DCFactory.INSTANCE.copyBounds(bounds);
            this.elementType = elementType;
            this.owner = owner;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            // Combines the hash of the other parts with the value hash of bounds, matching equals,
            // which compares bounds with valueEquals.
            int result = prime * Objects.hash(elements, elementType, owner);
            if (bounds != null) {
                result += bounds.valueHash();
            }
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            ResolveCacheKey other = (ResolveCacheKey) obj;
            if (!Objects.equals(elements, other.elements)) {
                return false;
            }
            if (!Objects.equals(elementType, other.elementType)) {
                return false;
            }
            if (!Objects.equals(owner, other.owner)) {
                return false;
            }
            if (bounds == null) {
                return other.bounds == null;
            } else {
                return bounds.valueEquals(other.bounds);
            }
        }

    }

    /**
     * Cache key for layoutBounds; built like ResolveCacheKey but with the element and shape in
     * place of the element class.
     */
    protected static class ShapeCacheKey {
        private DiagramElement element;
        private Shape shape;
        private Map<String, List<DiagramElement>> elements;
        private Bounds bounds;
        private AbstractLayout owner;

        public ShapeCacheKey(DiagramElement element, Shape shape, Map<String, List<DiagramElement>> elements, Bounds bounds, AbstractLayout owner) {
            this.element = element;
            this.shape = shape;
            this.elements = elements;
            // Snapshot of out as passed in, taken before computeBounds writes to it.
            this.bounds = DCFactory.INSTANCE.copyBounds(bounds);
            this.owner = owner;
        }

        @Override
        public int hashCode() {
            final int prime = 31;
            int result = prime * Objects.hash(element, shape, elements, owner);
            if (bounds != null) {
                result += bounds.valueHash();
            }
            return result;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (obj == null) {
                return false;
            }
            if (getClass() != obj.getClass()) {
                return false;
            }
            ShapeCacheKey other = (ShapeCacheKey) obj;
            if (!Objects.equals(elements, other.elements)) {
                return false;
            }
            if (!Objects.equals(element, other.element)) {
                return false;
            }
            if (!Objects.equals(shape, other.shape)) {
                return false;
            }
            if (!Objects.equals(owner, other.owner)) {
                return false;
            }
            if (bounds == null) {
                return other.bounds == null;
            } else {
                return bounds.valueEquals(other.bounds);
            }
        }
    }
}
