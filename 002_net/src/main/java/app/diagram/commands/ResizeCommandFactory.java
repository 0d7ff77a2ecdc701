/*
 * Builds an EMF command that resizes one diagram graphic to the target held in the inherited
 * offset field. That target is a Dimension, a List of two Points for a line, or one of the
 * sentinels AUTO_SIZE and textSizeMarker. Each caseX override forwards to a buildXCommand method.
 * That method computes the new geometry, appends change commands to the inherited compoundCommand,
 * passes the same values to applyValue, and ends in the superclass case. Sizes are floored by
 * padToMinimum, and the static text helpers add padding of 10 left and right and 4 top and bottom
 * around measured text.
 */
package app.diagram.commands;

import com.google.common.base.Splitter;
import com.google.common.collect.Iterables;

import java.awt.Font;
import java.util.List;

import net.dalvavo.dd.dc.Bounds;
import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.Dimension;
import net.dalvavo.dd.dc.Point;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Image;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.golf.geom2D.RoundRectangle2d;
import net.dalvavo.golf.widget.IconValue;
import net.dalvavo.jomt.jutil.FontUtils;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

import validation.ImageAdapter;

public class ResizeCommandFactory extends CommandBuilder {
   // Offset that grows a text only when its content no longer fits its bounds.
   public static final Object textSizeMarker = new Object();
   private static final double defaultOffset = 0.0;

   /**
    * offsetX becomes the offset field that every build method reads; buildImageCommand and
    * buildTextCommand overwrite it when they resolve a sentinel, so afterwards this instance holds
    * the resolved Dimension instead of the sentinel.
    */
   public ResizeCommandFactory(EditingDomain editingDomain, Object context, Object offsetX) {
      super(editingDomain, context, offsetX);
   }

   public Command buildEllipseCommand(Ellipse ellipse) {
      Point center = GeometryUtil.getCenter(ellipse, this.getContext());
      Dimension radii = GeometryUtil.getRadii(ellipse, this.getContext());
      // Only a Dimension offset resizes; it is the new outer width and height, so each radius is
      // half of it. The center moves by the change in radius, which keeps the left and top edges
      // fixed: center (50,40) with radii (20,10) and offset 60x30 gives radii (30,15) and center
      // (60,45), and both edges stay at 30.
      if (this.offset instanceof Dimension && center != null && radii != null) {
         Dimension delta = this.padToMinimum((Dimension)this.offset);
         double newRadiusX = delta.getWidth() / 2.0D;
         double newRadiusY = delta.getHeight() / 2.0D;
         double newCenterX = center.getX() + newRadiusX - radii.getWidth();
         double newCenterY = center.getY() + newRadiusY - radii.getHeight();
         Point newCenter = DCFactory.eINSTANCE.createPoint(newCenterX, newCenterY);
         Dimension newRadii = DCFactory.eINSTANCE.createDimension(newRadiusX, newRadiusY);
         // Each change command receives both the new value and the current one read through
         // GeometryUtil.
         this.compoundCommand.append(ChangeCommands.create(this.editingDomain, ellipse, DGPackage.Literals.ELLIPSE__CENTER, newCenter, center));
         this.compoundCommand.append(ChangeCommands.create(this.editingDomain, ellipse, DGPackage.Literals.ELLIPSE__RADII, newRadii, radii));
         this.applyValue(ellipse, DGPackage.Literals.ELLIPSE__CENTER, newCenter);
         this.applyValue(ellipse, DGPackage.Literals.ELLIPSE__RADII, newRadii);
      }

      return (Command)super.caseEllipse(ellipse);
   }

   public Command buildImageCommand(Image image) {
      Bounds bounds = GeometryUtil.getImageBounds(image, this.getContext());
      if (bounds != null) {
         Dimension natural = this.imageSize(image);
         // AUTO_SIZE resolves to the image's natural size; when imageSize returns null the offset
         // becomes null, so no bounds change is appended.
         if (this.offset == DimensionSentinels.AUTO_SIZE) {
            this.offset = natural;
         }

         if (this.offset instanceof Dimension) {
            // Passing the natural size as the default lowers the 10x10 floor for small images: a
            // 6x50 image asked for 4x30 ends at 6x30 rather than 10x30.
            Dimension target = this.padToMinimum((Dimension)this.offset, natural);
            Bounds newBounds = this.fitBounds(bounds, target);
            this.compoundCommand.append(ChangeCommands.create(this.editingDomain, image, DGPackage.Literals.IMAGE__BOUNDS, newBounds, bounds));
            this.applyValue(image, DGPackage.Literals.IMAGE__BOUNDS, newBounds);
         }
      }

      return (Command)super.caseImage(image);
   }

   public Command buildLineCommand(Line line) {
      Point startPoint = GeometryUtil.getStartPoint(line, this.getContext());
      Point endPoint = GeometryUtil.getEndPoint(line, this.getContext());
      // A line changes only for an offset that is a List of exactly two Points, used as the new
      // start and end; any other offset appends nothing.
      if (this.offset instanceof List && ((List)this.offset).size() == 2) {
         Object firstPoint = ((List)this.offset).get(0);
         Object secondPoint = ((List)this.offset).get(1);
         if (firstPoint instanceof Point && secondPoint instanceof Point) {
            Point newStart = (Point)firstPoint;
            Point newEnd = (Point)secondPoint;
            this.compoundCommand.append(ChangeCommands.create(this.editingDomain, line, DGPackage.Literals.LINE__START, newStart, startPoint));
            this.compoundCommand.append(ChangeCommands.create(this.editingDomain, line, DGPackage.Literals.LINE__END, newEnd, endPoint));
            this.applyValue(line, DGPackage.Literals.LINE__START, newStart);
            this.applyValue(line, DGPackage.Literals.LINE__END, newEnd);
         }
      }

      return (Command)super.caseLine(line);
   }

   public Command buildPolylineCommand(Polyline polyline) {
      if (this.offset instanceof Dimension) {
         Dimension target = this.padToMinimum((Dimension)this.offset);
         // The scaling origin is the top-left corner of the bounds computed over all points.
         Bounds bounds = BoundsCalculator.INSTANCE.calculateBounds(polyline, this.getContext());
         double originX = bounds.getX();
         double originY = bounds.getY();
         // A zero width or height keeps scale 1 on that axis instead of dividing by zero, so a
         // flat polyline stays flat: bounds x=10, y=20, 40x0 with target 80x10 give scaleX 2 and
         // scaleY 1, and point (30,20) maps to (50,20).
         double scaleX = bounds.getWidth() == 0.0D ? 1.0D : target.getWidth() / bounds.getWidth();
         double scaleY = bounds.getHeight() == 0.0D ? 1.0D : target.getHeight() / bounds.getHeight();
         List points = GeometryUtil.getPoints(polyline, this.getContext());
         // Scales every point relative to the top-left corner of the bounds.
         Iterable newPoints = Iterables.transform(points, (original) -> {
            double x = originX + (((Point)original).getX() - originX) * scaleX;
            double y = originY + (((Point)original).getY() - originY) * scaleY;
            return DCFactory.eINSTANCE.createPoint(x, y);
         });
         // newPoints is a lazy Guava view over points, so its Point objects are created each time
         // the view is iterated.
         this.compoundCommand.append(ChangeCommands.create(this.editingDomain, polyline, DGPackage.Literals.POLYLINE__POINTS, newPoints, points));
         this.applyValue(polyline, DGPackage.Literals.POLYLINE__POINTS, newPoints);
      }

      return (Command)super.casePolyline(polyline);
   }

   public Command buildRectangleCommand(Rectangle rectangle) {
      Bounds bounds = GeometryUtil.getRectangleBounds(rectangle, this.getContext());
      if (bounds == null) {
         return (Command)super.caseRectangle(rectangle);
      } else {
         if (this.offset instanceof Dimension) {
            Dimension target = this.padToMinimum((Dimension)this.offset);
            Bounds newBounds = this.fitBounds(bounds, target);
            this.compoundCommand.append(ChangeCommands.create(this.editingDomain, rectangle, DGPackage.Literals.RECTANGLE__BOUNDS, newBounds, bounds));
            this.applyValue(rectangle, DGPackage.Literals.RECTANGLE__BOUNDS, newBounds);
            // Only a rounded rectangle gets a new corner radius, recomputed from the new bounds; a
            // SetCommand is appended only when that value differs from the current one, and square
            // corners stay square.
            if (rectangle.getCornerRadius() > 0.0D) {
               double cornerRadius = cornerRadius(newBounds);
               if (rectangle.getCornerRadius() != cornerRadius) {
                  this.compoundCommand.append(SetCommand.create(this.editingDomain, rectangle, DGPackage.Literals.RECTANGLE__CORNER_RADIUS, cornerRadius));
                  this.applyValue(rectangle, DGPackage.Literals.RECTANGLE__CORNER_RADIUS, cornerRadius);
               }
            }
         }

         return (Command)super.caseRectangle(rectangle);
      }
   }

   public Command buildTextCommand(Text text) {
      Bounds bounds = GeometryUtil.getTextBounds(text, this.getContext());
      if (bounds != null) {
         Font font = fontOf(text);
         String textString = text.getText();
         // Without a font or a text string no sentinel is resolved, so only an offset that is
         // already a Dimension is applied below.
         if (font != null && textString != null) {
            // The marker measures the padded natural size of the text; when that size minus
            // padding already fits the current bounds, UnexecutableCommand is returned at once,
            // skipping the superclass case. Otherwise the measured size becomes the target.
            if (this.offset == textSizeMarker) {
               Dimension target = measureText(font, textString, 0.0D, 0.0D);
               Dimension target1Inset = insetTextSize(target);
               if (target1Inset.getWidth() <= bounds.getWidth() && target1Inset.getHeight() <= bounds.getHeight()) {
                  return UnexecutableCommand.INSTANCE;
               }

               this.offset = target;
            } else if (this.offset == DimensionSentinels.AUTO_SIZE) {
               this.offset = measureText(font, textString, 0.0D, 0.0D);
            } else if (this.offset instanceof Dimension) {
               // An explicit Dimension is first widened or heightened to hold one "m", then its
               // height grows to the height of the text wrapped at the inner width, so narrowing a
               // text adds height instead of cutting off lines.
               Dimension target = fitToText(font, (Dimension)this.offset);
               Dimension textInset = insetTextSize(target);
               double naturalHeight = wrappedTextHeight(font, textString, textInset.getWidth());
               double autoHeight = Math.max(target.getHeight(), naturalHeight);
               this.offset = DCFactory.eINSTANCE.createDimension(target.getWidth(), autoHeight);
            }
         }

         if (this.offset instanceof Dimension) {
            Dimension target = (Dimension)this.offset;
            Dimension inset = insetTextSize(target);
            // The stored bounds are the target minus padding, placed at the old x and y.
            Bounds newBounds = this.fitBounds(bounds, inset);
            this.compoundCommand.append(ChangeCommands.create(this.editingDomain, text, DGPackage.Literals.TEXT__BOUNDS, newBounds, bounds));
            this.applyValue(text, DGPackage.Literals.TEXT__BOUNDS, newBounds);
         }
      }

      return (Command)super.caseText(text);
   }

   /**
    * Keeps the top-left corner and replaces only width and height.
    */
   protected Bounds fitBounds(Bounds bounds, Dimension newDimension) {
      return DCFactory.eINSTANCE.createBounds(bounds.getX(), bounds.getY(), newDimension.getWidth(), newDimension.getHeight());
   }

   /**
    * Natural size of the icon held by the image's adapter; null when there is no icon or when
    * either side is negative.
    */
   protected Dimension imageSize(Image image) {
      IconValue rect = ImageAdapter.getImageAdapter(image).getImage();
      if (rect != null) {
         double w = rect.getWidth();
         double h = rect.getHeight();
         return w >= 0.0D && h >= 0.0D ? DCFactory.eINSTANCE.createDimension(w, h) : null;
      } else {
         return null;
      }
   }

   /**
    * Each side is the larger of the given minimum and the padded measured size: for a widest line
    * of 80, two lines and an "m" height of 12, minima of 0 give 100x32.
    */
   public static Dimension measureText(Font font, String textString, double textWidth, double textHeight) {
      textWidth = Math.max(textWidth, textWidth(font, textString));
      textHeight = Math.max(textHeight, textHeight(font, textString));
      return DCFactory.eINSTANCE.createDimension(textWidth, textHeight);
   }

   public static double cornerRadius(Bounds bounds) {
      return (new RoundRectangle2d(bounds.getX(), bounds.getY(), bounds.getWidth(), bounds.getHeight())).getArcWidth();
   }

   public static double textWidth(Font font, String textString) {
      // Widest line plus 10 of padding on each side.
      return 10.0D + maxLineWidth(font, textString) + 10.0D;
   }

   public static double textHeight(Font font, String textString) {
      // Height of all lines plus 4 of padding above and below.
      return 4.0D + textBlockHeight(font, textString) + 4.0D;
   }

   public static double wrappedTextHeight(Font font, String textString, double countWidth) {
      // Height of the text wrapped to countWidth, with the same 4 of padding above and below.
      return 4.0D + FontUtils.measureWrappedHeight(font, textString, countWidth, 0.0D) + 4.0D;
   }

   public static Bounds insetTextBounds(Bounds bounds) {
      // Moves the origin by the padding (10, 4) and shrinks the width by 18 and the height by 8,
      // the same reduction as insetTextSize.
      return DCFactory.eINSTANCE.createBounds(bounds.getX() + 10.0D, bounds.getY() + 4.0D, bounds.getWidth() - 20.0D + 2.0D, bounds.getHeight() - 4.0D - 4.0D);
   }

   public static Point textOrigin(Point point) {
      // Moves a point by the left and top padding to where the text itself starts.
      return DCFactory.eINSTANCE.createPoint(point.getX() + 10.0D, point.getY() + 4.0D);
   }

   // Removes the text padding from an outer size.
   public static Dimension insetTextSize(Dimension dimension) {
      // A 100x32 outer size gives 82x24.
      return DCFactory.eINSTANCE.createDimension(dimension.getWidth() - 20.0D + 2.0D, dimension.getHeight() - 4.0D - 4.0D);
   }

   /**
    * Guarantees room for at least one "m" inside the padding, growing only the short side by its
    * shortfall: with an "m" 9 wide and 12 high, 25x10 has an inner size of 7x2 and becomes 27x20,
    * whose inner size is 9x12.
    */
   private static Dimension fitToText(Font font, Dimension dimension) {
      double singleLineWidth = maxLineWidth(font, "m");
      double singleCharHeight = textBlockHeight(font, "m");
      Dimension insetDimension = insetTextSize(dimension);
      if (!(insetDimension.getWidth() < singleLineWidth) && !(insetDimension.getHeight() < singleCharHeight)) {
         return dimension;
      } else {
         double fitToTextWidth = dimension.getWidth();
         double fitToTextHeight = dimension.getHeight();
         if (insetDimension.getWidth() < singleLineWidth) {
            fitToTextWidth -= insetDimension.getWidth() - singleLineWidth;
         }

         if (insetDimension.getHeight() < singleCharHeight) {
            fitToTextHeight -= insetDimension.getHeight() - singleCharHeight;
         }

         return DCFactory.eINSTANCE.createDimension(fitToTextWidth, fitToTextHeight);
      }
   }

   public static double maxLineWidth(Font font, String textString) {
      double result = 0.0D;

      // Splits on newline only, and the result starts at 0, so the widest measured line wins.
      for(String line : Splitter.on('\n').split(textString)) {
         result = Math.max(result, FontUtils.measureTextWidth(font, line));
      }

      return result;
   }

   public static double textBlockHeight(Font font, String textString) {
      Iterable lines = Splitter.on('\n').split(textString);
      // Each line counts as one "m" height whatever it contains; an empty string still splits into
      // one empty line, and a text ending in a newline counts one extra line.
      return 0.0D + FontUtils.measureTextHeight(font, "m") * (double)Iterables.size(lines) - 0.0D;
   }

   public static Font fontOf(GraphicalElement element) {
      FontStyleAccessor fontStyleAccessor = FontStyleAccessor.of(element);
      String fontName = fontStyleAccessor.getFontName(element);
      // The bits follow java.awt.Font, where BOLD is 1 and ITALIC is 2, so bold italic gives 3.
      int fontStyle = (fontStyleAccessor.isBold(element) ? 1 : 0) | (fontStyleAccessor.isItalic(element) ? 2 : 0);
      double fontSize = fontStyleAccessor.getFontSize(element);
      // The Font constructor takes an integer size, so deriveFont restores a fractional size such
      // as 10.5 that the cast cut to 10.
      return (new Font(fontName, fontStyle, (int)fontSize)).deriveFont((float)fontSize);
   }

   protected Dimension padToMinimum(Dimension dimension) {
      return this.padToMinimum(dimension, (Dimension)null);
   }

   /**
    * Floors each side at 10, or at the default's side when that is smaller; a 4x30 request with no
    * default becomes 10x30.
    */
   protected Dimension padToMinimum(Dimension dimension, Dimension defaultDimension) {
      double defaultWidth = 10.0D;
      double defaultHeight = 10.0D;
      if (defaultDimension != null) {
         defaultWidth = Math.min(defaultWidth, defaultDimension.getWidth());
         defaultHeight = Math.min(defaultHeight, defaultDimension.getHeight());
      }

      return DCFactory.eINSTANCE.createDimension(Math.max(dimension.getWidth(), defaultWidth), Math.max(dimension.getHeight(), defaultHeight));
   }

   /**
    * The build methods call super.caseX, not this.caseX, which would recurse back here.
    */
   @Override
   public Object caseImage(Image image) {
      return this.buildImageCommand(image);
   }

   @Override
   public Object casePolyline(Polyline polyline) {
      return this.buildPolylineCommand(polyline);
   }

   @Override
   public Object caseLine(Line line) {
      return this.buildLineCommand(line);
   }

   @Override
   public Object caseText(Text text) {
      return this.buildTextCommand(text);
   }

   @Override
   public Object caseEllipse(Ellipse ellipse) {
      return this.buildEllipseCommand(ellipse);
   }

   @Override
   public Object caseRectangle(Rectangle rectangle) {
      return this.buildRectangleCommand(rectangle);
   }
}
