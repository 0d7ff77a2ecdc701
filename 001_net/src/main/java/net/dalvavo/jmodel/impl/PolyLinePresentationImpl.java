/*
 * Presents a polyline as an ordered list of points, derives its bounding rectangle from those
 * points, and moves or resizes it by rewriting the whole list. The list is created on first use as
 * a data-type list under feature 62, which the reflective methods read, replace and clear.
 * setCoordinates first moves the bounds' corner to the target, then scales each axis about that
 * corner. Style support depends on whether the shape name is "highlighter": a highlighter accepts
 * an alpha key instead of an arrow type and has its own defaults.
 */
package net.dalvavo.jmodel.impl;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;
import java.util.List;

import net.dalvavo.golf.geom2D.Box;
import net.dalvavo.golf.geom2D.GeomRectangle;
import net.dalvavo.golf.geom2D.Point2;
import net.dalvavo.jmodel.JmodelPackage;
import net.dalvavo.jmodel.PolyLinePresentation;
import net.dalvavo.jmodel.Presentation;
import net.dalvavo.jmodel.StyleMapUtil;

import org.eclipse.emf.common.util.EList;
import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.util.EDataTypeEList;

public class PolyLinePresentationImpl extends LinePresentationImpl implements PolyLinePresentation {
   /**
    * The cached value of the '{@link #getPoints() <em>Points</em>}' attribute list.
    * @see #getPoints()
    */
   protected EList<Point2> points;

   protected PolyLinePresentationImpl() {
      super();
   }

   /**
    * Seeds the rectangle with the first point at a 1 by 1 size and grows it to cover each later
    * point. With a single point the result is 1 by 1, and with no points it is a new default
    * GeomRectangle.
    */
   @Override
   public GeomRectangle getBounds() {
      boolean isFirst = true;
      GeomRectangle bounds = new GeomRectangle();
      for (Point2 point: getPointList()) {
         if (isFirst) {
            bounds.setRect(point.x, point.y, 1.0, 1.0);
            isFirst = false;
         } else {
            bounds.add(point);
         }
      }

      return bounds;
   }

   @Override
   protected EClass eStaticClass() {
      return JmodelPackage.ClassRegistry.POLY_LINE_PRESENTATION;
   }

   /**
    * Creates the list on first use and ties it to this object's feature 62. Every read and write
    * in this class goes through this method, so none of them see a null list.
    */
   protected List<Point2> getPointList() {
      if (points == null) {
         points = new EDataTypeEList<Point2>(Point2.class, this, 62);
      }
      return points;
   }

   /**
    * Clears the list, then refills it with the given array.
    */
   protected void setPoints(Point2[] newPoints) {
      getPointList().clear();
      getPointList().addAll(Arrays.asList(newPoints));
   }

   @Override
   public Object eGet(int featureID, boolean resolve, boolean coreType) {
      switch (featureID) {
         case 62:
            return getPointList();
      }
      return super.eGet(featureID, resolve, coreType);
   }

   @SuppressWarnings("unchecked")
   @Override
   public void eSet(int featureID, Object newValue) {
      switch (featureID) {
         case 62:
            getPointList().clear();
            getPointList().addAll((Collection<? extends Point2>)newValue);
            return;
      }
      super.eSet(featureID, newValue);
   }

   @Override
   public void eUnset(int featureID) {
      switch (featureID) {
         case 62:
            getPointList().clear();
            return;
      }
      super.eUnset(featureID);
   }

   /**
    * An empty list counts as unset, the same as having no list.
    */
   @Override
   public boolean eIsSet(int featureID) {
      switch (featureID) {
         case 62:
            return points != null && !points.isEmpty();
      }
      return super.eIsSet(featureID);
   }

   @Override
   public Object eInvoke(int operationID, EList<?> arguments) throws InvocationTargetException {
      switch (operationID) {
         case 59:
            setCoordinates((Double)arguments.get(0), (Double)arguments.get(1), (Double)arguments.get(2), (Double)arguments.get(3));
            return null;
      }
      return super.eInvoke(operationID, arguments);
   }

   @Override
   public String toString() {
      if (eIsProxy()) return super.toString();

      StringBuffer result = new StringBuffer(super.toString());
      result.append(" (points: ");
      result.append(points);
      result.append(')');
      return result.toString();
   }

   /**
    * Highlighter shapes accept width, type, colour and alpha, but not arrow type. Other polylines
    * accept arrow type, but not alpha. A null key throws NullPointerException.
    */
   @Override
   public boolean isSupportedStyleKey(String styleKey) {
      if ("highlighter".equals(StyleMapUtil.getShapeName(this))) {
         if(styleKey.equals("line.width")// 線太さ
         || styleKey.equals("line.type")// 線種 実線か点線か
         || styleKey.equals("line.color")//線色
         || styleKey.equals("alpha")) {
            return true;
         }
         return false;
      }

      if(styleKey.equals("line.width")// 線太さ
      || styleKey.equals("line.type")// 線種 実線か点線か
      || styleKey.equals("line.arrow.type")// 矢印の種類
      || styleKey.equals("line.color")) {//線色
         return true;
      }
      return false;
   }

   /**
    * A highlighter defaults to a width of 15 and an alpha of 0.3. Other polylines default to a
    * width of 5 and have no alpha default. Unknown keys give null.
    */
   @Override
    public String getDefaultStyleFromSystem(String styleKey) {
       if ("highlighter".equals(StyleMapUtil.getShapeName(this))) {
          if(styleKey.equals("line.width")) {// 線太さ
             return "15";
          } else if(styleKey.equals("line.type")) {// 線種 実線か点線か
             return "line";
          } else if(styleKey.equals("line.arrow.type")) {// 矢印の種類
             return "noarrow";
          } else if(styleKey.equals("line.color")) {//線色
          	 return "#FF0000";
          } else if(styleKey.equals("alpha")) {
             return "0.3";
          }
          return null;
       }


      if(styleKey.equals("line.width")) {// 線太さ
         return "5";
      } else if(styleKey.equals("line.type")) {// 線種 実線か点線か
         return "line";
      } else if(styleKey.equals("line.arrow.type")) {// 矢印の種類
         return "noarrow";
      } else if(styleKey.equals("line.color")) {//線色
         return "#FF0000";
      }

      return null;
   }

   @Override
   public List<Point2> getPoints() {
      return getPointList();
   }

   /**
    * Translates clones rather than the stored points, then replaces the whole list through
    * setPoints.
    */
   @Override
   public void translateLocation(Box offsets) {
      Point2[] points = copyPoints(getPointList().toArray(new Point2[0]));
      for (Point2 point: points) {
         point.translate(offsets);
      }
      setPoints(points);
   }

   /**
    * Moves the shape so its bounds start at (x, y), then scales an axis about that corner only
    * when the size on that axis differs. Example: bounds at (10, 10) with width 20 and a target of
    * (0, 0) with width 40 move a point at x 30 to 20, then scale it to 40.
    */
   @Override
   public void setCoordinates(double x, double y, double width, double height) {

      GeomRectangle bounds = getBounds();
      translateLocation(new Box(x - bounds.x, y - bounds.y));

      //for width
      if (width != bounds.width) {
         // Each axis builds a new array. The height pass reads the points already rewritten by the
         // width pass.
         Point2[] newpoints = new Point2[getPointList().size()];
         double ratiox = width/bounds.width;
         for (int i = 0; i < newpoints.length; i++) {
            double newX = x + (getPointList().get(i).x - x) * ratiox;
            newpoints[i] = new Point2(newX, getPointList().get(i).y);
         }
         setPoints(newpoints);
      }

      //for height
      if (height != bounds.height) {
         Point2[] newpoints = new Point2[getPointList().size()];
         double ratioy = height/bounds.height;
         for (int i = 0; i < newpoints.length; i++) {
            double newY = y + (getPointList().get(i).y - y) * ratioy;
            newpoints[i] = new Point2(getPointList().get(i).x, newY);
         }
         setPoints(newpoints);
      }
   }

   /**
    * Requires the same point sequence, compared element by element with equals, before the
    * superclass's checks run.
    */
   @Override
   public boolean isSameAs(Presentation other) {
      if (!(other instanceof PolyLinePresentationImpl)) {
         return false;
      }
      PolyLinePresentationImpl p = (PolyLinePresentationImpl) other;
      if(!Arrays.deepEquals(p.getPointList().toArray(), getPointList().toArray())){
         return false;
      }
      return super.isSameAs(p);
   }

   /**
    * Copies the superclass state from any presentation, but copies points only from another
    * polyline. The source's Point2 objects are added as they are, not cloned.
    */
   @Override
   public void copyFrom(Presentation from) {
      super.copyFrom(from);
      if (!(from instanceof PolyLinePresentationImpl)) {
         return;
      }
      PolyLinePresentationImpl presentation = (PolyLinePresentationImpl) from;
      setPoints(presentation.getPointList().toArray(new Point2[0]));
   }

   /**
    * Clones each point so that translating the result leaves the stored points untouched.
    */
   private Point2[] copyPoints(Point2[] inPoints) {
      List<Point2> ptlist = new ArrayList<Point2>();
      for (Point2 point: inPoints) {
         ptlist.add((Point2) point.clone());
      }
      return ptlist.toArray(new Point2[ptlist.size()]);
   }

} // PolyLinePresentationImpl
