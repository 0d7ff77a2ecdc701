/*
 * Builds an EMF command that sets or clears one style property of a diagram element. targetFeature
 * picks the property: either a structural feature or an ElementKind constant that the build
 * methods map to a color with its opacity, the stroke width or the font attributes. The inherited
 * offset holds the value, where null and SetCommand.UNSET_VALUE clear it. The caseX overrides
 * route each shape type to a buildXStyle method that accepts only features suited to that shape,
 * and caseGraphicalElement goes to buildFeatureCommand. Values are written into the element's
 * first local style, which getOrCreateStyle adds when the element has none.
 */
package app.diagram.commands;

import java.awt.Color;
import java.awt.Font;
import java.util.Arrays;
import java.util.Collection;
import java.util.Iterator;

import net.dalvavo.dd.dc.DCFactory;
import net.dalvavo.dd.dc.DCPackage;
import net.dalvavo.dd.dg.DGFactory;
import net.dalvavo.dd.dg.DGPackage;
import net.dalvavo.dd.dg.Ellipse;
import net.dalvavo.dd.dg.GraphicalElement;
import net.dalvavo.dd.dg.Line;
import net.dalvavo.dd.dg.Polyline;
import net.dalvavo.dd.dg.Rectangle;
import net.dalvavo.dd.dg.Style;
import net.dalvavo.dd.dg.Text;
import net.dalvavo.emf.edit.provider.swing.SwingColorProvider;
import net.dalvavo.emf.edit.provider.swing.SwingFontProvider;

import org.eclipse.emf.common.command.Command;
import org.eclipse.emf.common.command.IdentityCommand;
import org.eclipse.emf.common.command.UnexecutableCommand;
import org.eclipse.emf.common.util.URI;
import org.eclipse.emf.ecore.EAttribute;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EReference;
import org.eclipse.emf.ecore.EStructuralFeature;
import org.eclipse.emf.edit.command.AddCommand;
import org.eclipse.emf.edit.command.SetCommand;
import org.eclipse.emf.edit.domain.EditingDomain;

public class StyleCommandFactory extends CommandBuilder {
   private static final Collection<EStructuralFeature> shapeFeatures;
   private static final Collection<EStructuralFeature> lineFeatures;
   private static final Collection<EStructuralFeature> textFeatures;
   /**
    * Compared by identity against ElementKind constants and by membership in the static feature
    * lists.
    */
   protected Object targetFeature;

   public StyleCommandFactory(EditingDomain editingDomain, Object targetFeature, Object offsetX) {
      // Style commands need no geometry context, so the context is null.
      super(editingDomain, (Object)null, offsetX);
      this.targetFeature = targetFeature;
   }

   @Override
   public Command buildCommand(EObject eObject) {
      // A null switch result becomes UnexecutableCommand, so callers always get a command object
      // back.
      Command result = (Command)this.doSwitch(eObject);
      return (Command)(result != null ? result : UnexecutableCommand.INSTANCE);
   }

   public Command buildFeatureCommand(GraphicalElement element) {
      // The feature is set directly on the element, not on a style, and only when the element is
      // an instance of the class that declares it; any other target goes to the superclass case.
      return this.targetFeature instanceof EStructuralFeature && ((EStructuralFeature)this.targetFeature).getEContainingClass().isInstance(element) ? SetCommand.create(this.editingDomain, element, this.targetFeature, this.offset) : (Command)super.caseGraphicalElement(element);
   }

   public Command buildLineStyle(Line element) {
      // LINE_COLOR and STROKE_WIDTH are shortcuts for the stroke features, any of the four
      // lineFeatures is set as given, and other targets such as fill go to the superclass case.
      if (this.targetFeature == ElementKind.LINE_COLOR) {
         return this.setColorAndAlpha(element, DGPackage.Literals.STYLE__STROKE_COLOR, DGPackage.Literals.STYLE__STROKE_OPACITY);
      } else if (this.targetFeature == ElementKind.STROKE_WIDTH) {
         return this.setStyleValue(element, DGPackage.Literals.STYLE__STROKE_WIDTH, this.offset);
      } else if (lineFeatures.contains(this.targetFeature)) {
         return this.setStyleValue(element, (EStructuralFeature)this.targetFeature, this.offset);
      } else {
         return (Command)super.caseLine(element);
      }
   }

   public Command buildPolylineStyle(Polyline element) {
      // Same choices as buildLineStyle.
      if (this.targetFeature == ElementKind.LINE_COLOR) {
         return this.setColorAndAlpha(element, DGPackage.Literals.STYLE__STROKE_COLOR, DGPackage.Literals.STYLE__STROKE_OPACITY);
      } else if (this.targetFeature == ElementKind.STROKE_WIDTH) {
         return this.setStyleValue(element, DGPackage.Literals.STYLE__STROKE_WIDTH, this.offset);
      } else if (lineFeatures.contains(this.targetFeature)) {
         return this.setStyleValue(element, (EStructuralFeature)this.targetFeature, this.offset);
      } else {
         return (Command)super.casePolyline(element);
      }
   }

   public Command buildRectangleStyle(Rectangle element) {
      // Closed shapes accept fill and stroke: FILL pairs fill color with fill opacity, and any
      // feature in shapeFeatures or lineFeatures is set singly.
      if (this.targetFeature == ElementKind.FILL) {
         return this.setColorAndAlpha(element, DGPackage.Literals.STYLE__FILL_COLOR, DGPackage.Literals.STYLE__FILL_OPACITY);
      } else if (this.targetFeature == ElementKind.LINE_COLOR) {
         return this.setColorAndAlpha(element, DGPackage.Literals.STYLE__STROKE_COLOR, DGPackage.Literals.STYLE__STROKE_OPACITY);
      } else if (this.targetFeature == ElementKind.STROKE_WIDTH) {
         return this.setStyleValue(element, DGPackage.Literals.STYLE__STROKE_WIDTH, this.offset);
      } else {
         return !shapeFeatures.contains(this.targetFeature) && !lineFeatures.contains(this.targetFeature) ? (Command)super.caseRectangle(element) : this.setStyleValue(element, (EStructuralFeature)this.targetFeature, this.offset);
      }
   }

   public Command buildEllipseStyle(Ellipse element) {
      // Same choices as buildRectangleStyle.
      if (this.targetFeature == ElementKind.FILL) {
         return this.setColorAndAlpha(element, DGPackage.Literals.STYLE__FILL_COLOR, DGPackage.Literals.STYLE__FILL_OPACITY);
      } else if (this.targetFeature == ElementKind.LINE_COLOR) {
         return this.setColorAndAlpha(element, DGPackage.Literals.STYLE__STROKE_COLOR, DGPackage.Literals.STYLE__STROKE_OPACITY);
      } else if (this.targetFeature == ElementKind.STROKE_WIDTH) {
         return this.setStyleValue(element, DGPackage.Literals.STYLE__STROKE_WIDTH, this.offset);
      } else {
         return !shapeFeatures.contains(this.targetFeature) && !lineFeatures.contains(this.targetFeature) ? (Command)super.caseEllipse(element) : this.setStyleValue(element, (EStructuralFeature)this.targetFeature, this.offset);
      }
   }

   public Command buildTextStyle(Text element) {
      // Text accepts only font properties: TEXT_COLOR sets font color with opacity, FONT replaces
      // name, size, bold and italic together, and each textFeatures member is set singly.
      if (this.targetFeature == ElementKind.TEXT_COLOR) {
         return this.setColorAndAlpha(element, DGPackage.Literals.STYLE__FONT_COLOR, DGPackage.Literals.STYLE__FONT_OPACITY);
      } else if (this.targetFeature == ElementKind.FONT) {
         return this.setFontStyle(element);
      } else {
         return textFeatures.contains(this.targetFeature) ? this.setStyleValue(element, (EStructuralFeature)this.targetFeature, this.offset) : (Command)super.caseText(element);
      }
   }

   protected Command setStyleValue(GraphicalElement element, EStructuralFeature feature, Object value) {
      // A real value goes into the first local style, created if needed, while null or UNSET_VALUE
      // clears the feature on every local style. If the element has no local styles and nothing
      // else was appended, IdentityCommand is returned, so clearing nothing still executes as a
      // no-op.
      if (value != null && value != SetCommand.UNSET_VALUE) {
         Style style = this.getOrCreateStyle(element);
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, feature, value));
      } else {
         for(Style elementStyle : element.getLocalStyles()) {
            this.compoundCommand.append(SetCommand.create(this.editingDomain, elementStyle, feature, SetCommand.UNSET_VALUE));
         }

         if (this.compoundCommand.isEmpty()) {
            return IdentityCommand.INSTANCE;
         }
      }

      return this.compoundCommand.unwrap();
   }

   // A null value makes the color fully transparent; UNSET_VALUE clears color and opacity.
   protected Command setColorAndAlpha(GraphicalElement element, EReference colorReference, EAttribute alphaFeature) {
      if (this.offset == null) {
         Style style = this.getOrCreateStyle(element);
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, colorReference, SetCommand.UNSET_VALUE));
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, alphaFeature, 0.0D));
      } else if (this.offset == SetCommand.UNSET_VALUE) {
         for(Style elementStyle : element.getLocalStyles()) {
            this.compoundCommand.append(SetCommand.create(this.editingDomain, elementStyle, colorReference, SetCommand.UNSET_VALUE));
            this.compoundCommand.append(SetCommand.create(this.editingDomain, elementStyle, alphaFeature, SetCommand.UNSET_VALUE));
         }

         if (this.compoundCommand.isEmpty()) {
            return IdentityCommand.INSTANCE;
         }
      } else if (this.offset instanceof URI) {
         SwingColorProvider colorHelper = new SwingColorProvider(null, null);
         Color color = colorHelper.toColor((URI)this.offset);
         net.dalvavo.dd.dc.Color dcColor = DCFactory.eINSTANCE.createColor(color.getRGB());
         double alpha = (double)color.getAlpha() / 255.0D;
         Style style = this.getOrCreateStyle(element);
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, colorReference, dcColor));
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, alphaFeature, alpha));
      } else if (DCPackage.Literals.COLOR.isInstance(this.offset)) {
         Style style = this.getOrCreateStyle(element);
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, colorReference, this.offset));
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, alphaFeature, 1.0D));
      }

      return this.compoundCommand.unwrap();
   }

   protected Command setFontStyle(GraphicalElement element) {
      SwingFontProvider fontHelper;
      Font font;
      // A URI is decoded into a Swing font whose name, fractional size and bold and italic flags
      // are written; any other non-null value returns the compound without appending.
      if (this.offset != null && this.offset != SetCommand.UNSET_VALUE) {
         if (!(this.offset instanceof URI)) {
            return this.compoundCommand.unwrap();
         }

         fontHelper = new SwingFontProvider(null);
         font = fontHelper.toFont((URI)this.offset);
         Style style = this.getOrCreateStyle(element);
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, DGPackage.Literals.STYLE__FONT_NAME, font.getName()));
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, DGPackage.Literals.STYLE__FONT_SIZE, (double)font.getSize2D()));
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, DGPackage.Literals.STYLE__FONT_BOLD, font.isBold()));
         this.compoundCommand.append(SetCommand.create(this.editingDomain, style, DGPackage.Literals.STYLE__FONT_ITALIC, font.isItalic()));
      } else {
         // Clearing touches only the first local style, unlike setStyleValue, which clears all of
         // them; with no local style there is nothing to clear, and IdentityCommand is returned.
         if (element.getLocalStyles().isEmpty()) {
            return IdentityCommand.INSTANCE;
         }

         Style elementStyle = (Style)element.getLocalStyles().get(0);
         this.compoundCommand.append(SetCommand.create(this.editingDomain, elementStyle, DGPackage.Literals.STYLE__FONT_NAME, SetCommand.UNSET_VALUE));
         this.compoundCommand.append(SetCommand.create(this.editingDomain, elementStyle, DGPackage.Literals.STYLE__FONT_SIZE, SetCommand.UNSET_VALUE));
         this.compoundCommand.append(SetCommand.create(this.editingDomain, elementStyle, DGPackage.Literals.STYLE__FONT_BOLD, SetCommand.UNSET_VALUE));
         this.compoundCommand.append(SetCommand.create(this.editingDomain, elementStyle, DGPackage.Literals.STYLE__FONT_ITALIC, SetCommand.UNSET_VALUE));
      }

      return this.compoundCommand.unwrap();
   }

   protected Style getOrCreateStyle(GraphicalElement element) {
      // An existing first style is reused; otherwise the AddCommand for a new Style is appended
      // here, before the SetCommands the caller appends for it, so on execution the style is
      // attached before it is written.
      Iterator<Style> iterator = element.getLocalStyles().iterator();
      if (iterator.hasNext()) {
         Style style = (Style)iterator.next();
         return style;
      } else {
         Style style = DGFactory.eINSTANCE.createStyle();
         this.compoundCommand.append(AddCommand.create(this.editingDomain, element, DGPackage.Literals.GRAPHICAL_ELEMENT__LOCAL_STYLE, style));
         return style;
      }
   }

   @Override
   public Object casePolyline(Polyline element) {
      return this.buildPolylineStyle(element);
   }

   @Override
   public Object caseLine(Line element) {
      return this.buildLineStyle(element);
   }

   @Override
   public Object caseText(Text element) {
      return this.buildTextStyle(element);
   }

   @Override
   public Object caseEllipse(Ellipse element) {
      return this.buildEllipseStyle(element);
   }

   @Override
   public Object caseRectangle(Rectangle element) {
      return this.buildRectangleStyle(element);
   }

   @Override
   public Object caseGraphicalElement(GraphicalElement element) {
      return this.buildFeatureCommand(element);
   }

   static {
      // These lists decide which plain Style features each shape accepts: shapeFeatures for fill,
      // lineFeatures for stroke, and textFeatures for font.
      shapeFeatures = Arrays.asList(DGPackage.Literals.STYLE__FILL, DGPackage.Literals.STYLE__FILL_COLOR, DGPackage.Literals.STYLE__FILL_OPACITY);
      lineFeatures = Arrays.asList(DGPackage.Literals.STYLE__STROKE_WIDTH, DGPackage.Literals.STYLE__STROKE_COLOR, DGPackage.Literals.STYLE__STROKE_OPACITY, DGPackage.Literals.STYLE__STROKE_DASH_LENGTH);
      textFeatures = Arrays.asList(DGPackage.Literals.STYLE__FONT_SIZE, DGPackage.Literals.STYLE__FONT_NAME, DGPackage.Literals.STYLE__FONT_COLOR, DGPackage.Literals.STYLE__FONT_OPACITY, DGPackage.Literals.STYLE__FONT_ITALIC, DGPackage.Literals.STYLE__FONT_BOLD, DGPackage.Literals.STYLE__FONT_UNDERLINE, DGPackage.Literals.STYLE__FONT_STRIKE_THROUGH);
   }
}
