/*
 * Converts the widget package's color data type to and from text, and turns icons into Base64
 * strings and back through Java serialization. The EMF entry points createFromString and
 * convertToString dispatch on the classifier id: only the color id is handled, and any other id
 * throws. The icon methods are separate public helpers that share the class logger with no other
 * state. init prefers a factory already registered for the widget namespace URI and builds a new
 * one otherwise.
 */
package net.dalvavo.golf.widget.impl;

import java.awt.Color;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import javax.swing.ImageIcon;

import net.dalvavo.golf.widget.ColorValue;
import net.dalvavo.golf.widget.IconValue;
import net.dalvavo.golf.widget.WidgetFactory;
import net.dalvavo.golf.widget.WidgetPackage;
import validation.Base64Codec;
import validation.ColorValueImpl;
import validation.ObjectInputStreamWrapper;
import validation.ScaledPictureWrapper;

import org.eclipse.emf.ecore.EClass;
import org.eclipse.emf.ecore.EDataType;
import org.eclipse.emf.ecore.EObject;
import org.eclipse.emf.ecore.EPackage;
import org.eclipse.emf.ecore.impl.EFactoryImpl;
import org.eclipse.emf.ecore.plugin.EcorePlugin;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * <!-- begin-user-doc -->
 * An implementation of the model <b>Factory</b>.
 * <!-- end-user-doc -->
 */
public class WidgetFactoryImpl extends EFactoryImpl implements WidgetFactory {
	/**
	 * Shared by both icon helpers to report stream and class-loading failures instead of throwing
	 * them.
	 */
	private static final Logger logger = LoggerFactory.getLogger(WidgetFactoryImpl.class);;
	/**
	 * Creates the default factory implementation.
	 */
	public static WidgetFactory init() {
		// A registry lookup failure is logged rather than propagated, so init still returns a
		// fresh factory in that case.
		try {
			WidgetFactory theWidgetFactory = (WidgetFactory)EPackage.Registry.INSTANCE.getEFactory("http://dalvavo.net/golf/1.0.0/widget"); 
			if (theWidgetFactory != null) {
				return theWidgetFactory;
			}
		}
		catch (Exception exception) {
			EcorePlugin.INSTANCE.log(exception);
		}
		return new WidgetFactoryImpl();
	}

	/**
	 * Creates an instance of the factory.
	 */
	public WidgetFactoryImpl() {
		super();
	}

	public EObject create(EClass eClass) {
		// The switch has only a default branch, so every EClass is rejected with
		// IllegalArgumentException.
		switch (eClass.getClassifierID()) {
			default:
				throw new IllegalArgumentException("The class '" + eClass.getName() + "' is not a valid classifier");
		}
	}

	public Object createFromString(EDataType eDataType, String initialValue) {
		switch (eDataType.getClassifierID()) {
			case WidgetPackage.COLOR_CLASSIFIER_ID:
				return createColorFromString(eDataType, initialValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public String convertToString(EDataType eDataType, Object instanceValue) {
		switch (eDataType.getClassifierID()) {
			case WidgetPackage.COLOR_CLASSIFIER_ID:
				return convertColorToString(eDataType, instanceValue);
			default:
				throw new IllegalArgumentException("The datatype '" + eDataType.getName() + "' is not a valid classifier");
		}
	}

	public ColorValue createColorFromString(EDataType eDataType, String initialValue) {
		// Strings of length 7 take the "#RRGGBB" path below. Null and lengths other than 7 or 9
		// fall through to EMF's default string conversion.
		if (initialValue == null || initialValue.length() != 7) {//#FFFFFF
			if (initialValue != null && initialValue.length() == 9) {//#TTFFFFFF
				// Text after the first '#' holds four hex pairs in alpha, red, green, blue order.
				// For example "#80FF0000" gives data {128, 255, 0, 0}, so the Color is red with
				// alpha 128. A pair that is not hex makes Long.parseLong throw
				// NumberFormatException.
				String colorStr = initialValue.substring(initialValue
						.indexOf("#") + 1, initialValue.length());
				int[] data = new int[4];
				for (int i = 0; i < data.length; i++) {
					String ss = colorStr.substring(i * 2, i * 2 + 2);
					int value = (int) Long.parseLong(ss, 16);
					data[i] = value;
				}
				return new ColorValueImpl(new Color(data[1], data[2], data[3], data[0]));
			}
			return (ColorValue) super.createFromString(eDataType, initialValue);
		}

		// For example "#FF8000" gives the pairs FF, 80 and 00, that is red 255, green 128 and blue
		// 0, as an opaque Color.
		String colorStr = initialValue.substring(initialValue
				.indexOf("#") + 1, initialValue.length());
		int[] data = new int[3];
		for (int i = 0; i < data.length; i++) {
			String ss = colorStr.substring(i * 2, i * 2 + 2);
			int value = (int) Long.parseLong(ss, 16);
			data[i] = value;
		}
		return new ColorValueImpl(new Color(data[0], data[1], data[2]));
	}

	public String convertColorToString(EDataType eDataType, Object instanceValue) {
		return super.convertToString(eDataType, instanceValue);

	}

	public IconValue createIconFromString(EDataType eDataType, String initialValue) {
		// The decoded bytes must hold exactly one serialized object. Anything other than an
		// ImageIcon yields null.
		byte[] buf = Base64Codec.decode(initialValue);
		ByteArrayInputStream bais = new ByteArrayInputStream(buf);
		ObjectInputStream ois = null;
		try {
			ois = new ObjectInputStreamWrapper(bais);
			Object obj = ois.readObject();
			// Closed and nulled on success, so the finally block below closes the byte stream
			// instead of closing this stream twice.
			ois.close();
			ois = null;
			if (obj instanceof ImageIcon) {
				ImageIcon pict = (ImageIcon) obj;
				return new ScaledPictureWrapper(pict);
			} else {
				return null;
			}
		}  catch (IOException e) {
			logger.error("error has occurred.", e);
		} catch (ClassNotFoundException e) {
			logger.error("error has occurred.", e);
		} finally {
			try {
				if (ois != null) {
					ois.close();
				} else {
					bais.close();
				}
			} catch (IOException e) {
				logger.error("error has occurred.", e);
			}
		}
		return null;
	}

	public String convertIconToString(EDataType eDataType, Object instanceValue) {
		// Only a ScaledPictureWrapper is serialized, and only its inner ImageIcon is written.
		// Other values use EMF's default conversion.
		if (instanceValue instanceof ScaledPictureWrapper) {
			ScaledPictureWrapper pict = (ScaledPictureWrapper) instanceValue;
			ImageIcon icon = pict.getIcon();
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			try {
				ObjectOutputStream oos = new ObjectOutputStream(baos);
				oos.writeObject(icon);
				oos.close();
			} catch (IOException e) {
				logger.error("error has occurred.", e);
				// An empty string marks a failed serialization, and so does a failed close in the
				// finally block.
				return "";
			} finally {
				try {
					baos.close();
				} catch (IOException e) {
					logger.error("error has occurred.", e);
					return "";
				}
			}
			byte[] buf = baos.toByteArray();
			return Base64Codec.encode(buf);
		}
		return super.convertToString(eDataType, instanceValue);

	}

	public WidgetPackage getWidgetPackage() {
		return (WidgetPackage)getEPackage();
	}

	/**
	 * Gives the same singleton package that WidgetPackage.eINSTANCE holds.
	 */
	@Deprecated
	public static WidgetPackage getDefaultWidgetPackage() {
		return WidgetPackage.eINSTANCE;
	}

} //WidgetFactoryImpl
