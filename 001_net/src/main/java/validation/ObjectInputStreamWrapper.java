package validation;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;

/**
 * An object stream that finds classes through the thread's context class loader first.
 */
public class ObjectInputStreamWrapper extends ObjectInputStream {
	public ObjectInputStreamWrapper(InputStream in) throws IOException {
		super(in);
	}

	@Override
	protected Class<?> resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
		ClassLoader loader = Thread.currentThread().getContextClassLoader();
		if (loader != null) {
			try {
				return Class.forName(desc.getName(), false, loader);
			} catch (ClassNotFoundException e) {
				// fall back to the default lookup
			}
		}
		return super.resolveClass(desc);
	}
}
