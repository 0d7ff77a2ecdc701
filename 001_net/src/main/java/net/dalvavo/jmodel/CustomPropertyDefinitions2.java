package net.dalvavo.jmodel;

import validation.BaseProperties;
import validation.FontMetricsUtil;

import java.io.FileInputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.ResourceBundle;

public abstract class CustomPropertyDefinitions2 extends BaseProperties {

	private static final long serialVersionUid = 2714495263547157439L;

	protected ResourceBundle bundle;
	
	/** load status */
	public static boolean loaded = false;
	
	/** path to properties for inherited classes */
	protected String bundlePath = null;
	
	/**
	 * Load the value of configuration file
	 * @param path	the path to resource
	 */
	public void loadProperties(String path) {
		// Any failure is swallowed and loaded stays false. Lookups then fall back to the resource
		// bundle.
		try {
			try (FileInputStream fis = new FileInputStream(path)) {
				load(fis);
			}
			// This flag is static and is seen by all subclasses, not just this instance.
			loaded = true;
		} catch (Exception e) {
			// ignore because there will still be the ability to   
			// access the defaults set in the resource bundle
		}
	}
	
    /**
     * The value of where to load a configuration.
     * @return   A string with the location of where to load a config.
     */
    protected String getLocation() {
        // A relative path, which FileInputStream resolves against the process working directory.
        return "net/dalvavo/jomt/resource";
    }
	
	public String getText(String key) {
		return getValue(key);
	}

	public int getInt(String key) {
		String value = getValue(key);
		return toInt(value);
	}

	public boolean getBoolean(String key) {
		String value = getValue(key);
		return toBoolean(value);
	}

	/**
	 * Values read from the file override the bundle. A key missing from both gives null.
	 */
	public String getValue(String key) {
		String value = null;
		String s = getString(key);
		if (s != null) {
			value = s;
		} else {
			value = bundle.containsKey(key) ? bundle.getString(key) : null;
		}
		return value;
	}

	// custom elements

	public String[] getStereotypes() {
		String[] ary = getSplitValues("stereotypes", ",");
		return ary;
	}

	/**
	 * Each stereotype lists its targets under "stereotype.<name>.target", and only exact matches
	 * count. With stereotypes=a,b and stereotype.a.target=class, the target "class" yields {a}.
	 */
	public String[] getStereotypesForTarget(String targetPrefix) {
		List<String> ret = new ArrayList<String>();
		String[] strings = getStereotypes();
		for (int i = 0; i < strings.length; i++) {
			String name = strings[i];
			String target = "stereotype." + name;
			String[] targets = getSplitValues(target + ".target", ",");
			List<String> targetList = Arrays.asList(targets);
			if (targetList.contains(targetPrefix)) {
				ret.add(name);
			}
		}
		return (String[]) ret.toArray(new String[ret.size()]);
	}

	public String[] getTags() {
		String[] ary = getSplitValues("tags", ",");
		return ary;
	}

	/**
	 * Same rule as for stereotypes, but read from the "tag.<name>.target" keys.
	 */
	public String[] getTagsForTarget(String targetPrefix) {
		List<String> ret = new ArrayList<String>();
		String[] strings = getTags();
		for (int i = 0; i < strings.length; i++) {
			String name = strings[i];
			String target = "tag." + name;
			String[] targets = getSplitValues(target + ".target", ",");
			if (Arrays.asList(targets).contains(targetPrefix)) {
				ret.add(name);
			}
		}
		return (String[]) ret.toArray(new String[ret.size()]);
	}

	public String[] getList(String key) {
		String s = getText(key);
		String[] ret = new String[0];
		if (s != null) {
			return FontMetricsUtil.splitList(s);
		}
		return ret;
	}

	/**
	 * Null text gives an empty array rather than null.
	 */
	public String[] getSplitValues(String key, String seperator) {
		String val = getText(key);
		String[] ret = new String[0];
		if (val != null) {
			return FontMetricsUtil.split(val, seperator);
		}
		return ret;
	}
}
