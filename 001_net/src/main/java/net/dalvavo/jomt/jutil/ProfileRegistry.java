/*
 * Loads profile definitions for java, c_sharp, c_plus and idl from resource bundles into
 * per-profile maps of stereotype and tag records, and answers queries about them. The single
 * instance is built on the first getInstance call; its constructor opens all four bundles and then
 * runs loadBundle on each, which points the shared currentBundle field at the bundle that
 * getString and hasKey read. Queries take a profile name equal to one of the four constants, or a
 * UML Element whose type string from ElementTypes is matched against each record's comma-separated
 * target text.
 */
package net.dalvavo.jomt.jutil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.ResourceBundle;

import org.eclipse.uml2.uml.Element;

/**
 * This class holds knowledge about profiles, targets, stereotypes and tagged values.
 *
 */
public class ProfileRegistry {
	/**
	 * Profile names accepted by the lookups; any other string selects no bundle or map.
	 */
	public final static String JAVA_PROFILE = "java";
	public final static String CSHARP_PROFILE = "c_sharp";
	public final static String CPLUS_PROFILE = "c_plus";
	public final static String IDL_PROFILE = "idl";

	/**
	 * Created lazily by getInstance and kept for as long as the class is loaded.
	 */
	private static ProfileRegistry instance;

	private ResourceBundle javaBundle;
	private ResourceBundle csharpBundle;
	private ResourceBundle cplusBundle;
	private ResourceBundle idlBundle;

	/**
	 * Bundle being parsed by loadBundle; getString and hasKey read only this field, so it must
	 * point at the right bundle before they run.
	 */
	private ResourceBundle currentBundle;

	/**
	 * Raw maps keyed by the id listed in a bundle's stereotypes or tags entry, not by the record's
	 * name property; the values are StereotypeDef or TagDef records.
	 */
	private Map javaStereotypes;
	private Map javaTags;
	private Map csharpStereotypes;
	private Map csharpTags;
	private Map cplusStereotypes;
	private Map cplusTags;
	private Map idlStereotypes;
	private Map idlTags;

	private ProfileRegistry() {
		this.javaStereotypes = new HashMap();
		this.javaTags = new HashMap();
		this.csharpStereotypes = new HashMap();
		this.csharpTags = new HashMap();
		this.cplusStereotypes = new HashMap();
		this.cplusTags = new HashMap();
		this.idlStereotypes = new HashMap();
		this.idlTags = new HashMap();
		// All four bundles are assigned before any loadBundle call, because loadBundle picks the
		// target map by comparing the bundle with these fields.
		this.javaBundle = ResourceBundle.getBundle("net.dalvavo.jomt.resource.jude_customproperty_def_java");
		this.csharpBundle = ResourceBundle.getBundle("net.dalvavo.jomt.resource.jude_customproperty_def_c_sharp");
		this.cplusBundle = ResourceBundle.getBundle("net.dalvavo.jomt.resource.jude_customproperty_def_c_plus");
		this.idlBundle = ResourceBundle.getBundle("net.dalvavo.jomt.resource.jude_customproperty_def_idl");
		loadBundle(javaBundle);
		loadBundle(csharpBundle);
		loadBundle(cplusBundle);
		loadBundle(idlBundle);
	}

	/**
	 * Builds the registry, and so loads all four bundles, on the first call only; later calls
	 * return the same object.
	 */
	public static ProfileRegistry getInstance() {
		if (instance == null) {
			instance = new ProfileRegistry();
		}
		return instance;
	}

	/**
	 * Returns the raw comma-separated stereotypes entry of the target's bundle, or null for an
	 * unknown target.
	 */
	public String getStereotypes(String target) {
		if (JAVA_PROFILE.equals(target)) {
			return javaBundle.getString("stereotypes");
		} else if (CSHARP_PROFILE.equals(target)) {
			return csharpBundle.getString("stereotypes");
		} else if (CPLUS_PROFILE.equals(target)) {
			return cplusBundle.getString("stereotypes");
		} else if (IDL_PROFILE.equals(target)) {
			return idlBundle.getString("stereotypes");
		}

		return null;
	}

	/**
	 * Returns the raw comma-separated tags entry of the target's bundle, or null for an unknown
	 * target.
	 */
	public String getTags(String target) {
		if (JAVA_PROFILE.equals(target)) {
			return javaBundle.getString("tags");
		} else if (CSHARP_PROFILE.equals(target)) {
			return csharpBundle.getString("tags");
		} else if (CPLUS_PROFILE.equals(target)) {
			return cplusBundle.getString("tags");
		} else if (IDL_PROFILE.equals(target)) {
			return idlBundle.getString("tags");
		}

		return null;
	}

	/**
	 * The target must be one of the four constants, since getTags returns null otherwise. Example:
	 * target java with tags entry a,b gives jude.profile.java.tag.a and jude.profile.java.tag.b;
	 * entries are not trimmed.
	 */
	public String[] getTagKeys(String target) {
		String[] tags = getTags(target).split(",");
		String[] keys = new String[tags.length];
		for(int i = 0; i < tags.length; i++) {
			keys[i] = buildTagKey(target, tags[i]);
		}
		return keys;
	}

	private String buildTagKey(String target, String tag) {
		return "jude.profile." + target + ".tag." + tag;
	}

	/**
	 * Looks up the list id in the target's map and renders the record as name, target, visibility,
	 * required, tags and label lines joined by CRLF, with no break after the label; an unknown id
	 * or target gives null.
	 */
	public String describeStereotype(String name, String target) {
		StereotypeDef sd = null;

		if (JAVA_PROFILE.equals(target)) {
			sd = (StereotypeDef)javaStereotypes.get(name);
		} else if (CSHARP_PROFILE.equals(target)) {
			sd = (StereotypeDef)csharpStereotypes.get(name);
		} else if (CPLUS_PROFILE.equals(target)) {
			sd = (StereotypeDef)cplusStereotypes.get(name);
		} else if (IDL_PROFILE.equals(target)) {
			sd = (StereotypeDef)idlStereotypes.get(name);
		}

		if (sd == null) {
			return null;
		}

		StringBuilder buffer = new StringBuilder();
		buffer.append("name=" + sd.getName() + "\r\n");
		buffer.append("target=" + sd.getType() + "\r\n");
		buffer.append("visibility=" + sd.getVisibility() + "\r\n");
		buffer.append("required=" + sd.isRequired() + "\r\n");
		buffer.append("tags=" + sd.getTagList() + "\r\n");
		buffer.append("label=" + sd.getLabel());

		return buffer.toString();
	}

	/**
	 * Only the java, c_sharp and c_plus maps are searched, matching loadBundle, which stores no
	 * idl tags; any other target gives null.
	 */
	public String describeTag(String name, String target) {
		TagDef td = null;
		if (JAVA_PROFILE.equals(target)) {
			td = (TagDef)javaTags.get(name);
		} else if (CSHARP_PROFILE.equals(target)) {
			td = (TagDef)csharpTags.get(name);
		} else if (CPLUS_PROFILE.equals(target)) {
			td = (TagDef)cplusTags.get(name);
		}

		if (td == null) {
			return null;
		}

		StringBuilder buffer = new StringBuilder();
		buffer.append("name=" + td.getName() + "\r\n");
		buffer.append("target=" + td.getTarget() + "\r\n");
		buffer.append("stereotype=" + td.getStereotype() + "\r\n");
		buffer.append("defaultvalue=" + td.getDefaultValue() + "\r\n");
		buffer.append("definition=" + td.getDefinition() + "\r\n");
		buffer.append("type=" + td.getType() + "\r\n");
		buffer.append("label=" + td.getLabel() + "\r\n");
		// The omit line follows the label's CRLF and is left out entirely when the bundle had no
		// omit key for this tag.
		buffer.append(omitClause(td));
		return buffer.toString();
	}

	private String omitClause(TagDef td) {
		if (td.getOmit() == null) {
			return "";
		} else {
			return "omit=" + td.getOmit();
		}
	}

	/**
	 * Keeps stereotypes of the given profile whose target text matches the element type and whose
	 * required text equals exactly "true" or "false" as the flag prints.
	 */
	public List listStereotypeNames(Element target, boolean required, String profile) {
		String elemType = ElementTypes.getElementType(target);

		return collectStereotypesByRequired(elemType, required, profile);
	}

	public List getStereotypeNamesForTarget(Element target, String profile) {
		String elementType = ElementTypes.getElementType(target);

		return collectStereotypeNames(elementType, profile);
	}

	/**
	 * Searches all four profiles with no profile filter, so a name can appear once per profile
	 * that defines it.
	 */
	public List getStereotypeNamesByVisibility(Element target, boolean visible) {
		String elementType = ElementTypes.getElementType(target);

		return collectStereotypesByVisibility(elementType, visible);
	}

	public List getTagEntries(Element target, String profile, boolean required) {
		String elementType;
		List tagNames;

		// A null target fails the instanceof test, so it yields an empty list without reaching
		// ElementTypes.
		if (!(target instanceof Element)) {
			return new ArrayList();
		}

		elementType = ElementTypes.getElementType((Element)target);
		tagNames = collectTagEntries(elementType, profile, required);

		return tagNames;
	}

	/**
	 * Keeps the text before the first '=', so the entry author=none becomes author.
	 */
	public List getTagNames(Element target, String profile, boolean required) {
		List tags = getTagEntries(target, profile, required);
		List names = new ArrayList();
		for (String tag : (List<String>) tags) {
			names.add(tag.split("=")[0]);
		}

		return names;
	}

	/**
	 * The required flag from getTagEntries arrives as omitOption: when it is true, tags whose omit
	 * text is "true" are dropped. Entries take the form name=defaultValue.
	 */
	private List collectTagEntries(String target, String profile, boolean omitOption) {
		List tags = new ArrayList();
		Collection tagValues = null;

		if (JAVA_PROFILE.equals(profile)) {
			tagValues = javaTags.values();
		} else if (CSHARP_PROFILE.equals(profile)) {
			tagValues = csharpTags.values();
		} else if (CPLUS_PROFILE.equals(profile)) {
			tagValues = cplusTags.values();
		}

		// Only the three tag-holding profiles select a collection here, so the profile must be one
		// of them.
		for(TagDef td : (Collection<TagDef>) tagValues) {
			if (omitOption && "true".equals(td.getOmit())) {
				continue;
			}
			// Matches by substring against the whole target text, so a type also matches any
			// longer type name that contains it.
			if (td.getTarget().indexOf(target) > -1) {
				tags.add(td.getName() + "=" + td.getDefaultValue());
			}
		}

		return tags;
	}

	private List collectStereotypesByVisibility(String target, boolean visible) {
		List names = new ArrayList();

		for(StereotypeDef sd : (Collection<StereotypeDef>)javaStereotypes.values()) {
			// Visibility is stored as text and compared case-sensitively with "true" or "false".
			if (sd.matchesTarget(target) && sd.getVisibility().equals(Boolean.valueOf(visible).toString())) {
				names.add(sd.getName());
			}
		}
		for(StereotypeDef sd : (Collection<StereotypeDef>)csharpStereotypes.values()) {
			if (sd.matchesTarget(target) && sd.getVisibility().equals(Boolean.valueOf(visible).toString())) {
				names.add(sd.getName());
			}
		}
		for(StereotypeDef sd : (Collection<StereotypeDef>)cplusStereotypes.values()) {
			if (sd.matchesTarget(target) && sd.getVisibility().equals(Boolean.valueOf(visible).toString())) {
				names.add(sd.getName());
			}
		}
		for(StereotypeDef sd : (Collection<StereotypeDef>)idlStereotypes.values()) {
			if (sd.matchesTarget(target) && sd.getVisibility().equals(Boolean.valueOf(visible).toString())) {
				names.add(sd.getName());
			}
		}

		return names;
	}

	private List collectStereotypeNames(String target, String profile) {
		List names = new ArrayList();
		Collection stereotypes = null;

		if (JAVA_PROFILE.equals(profile)) {
			stereotypes = javaStereotypes.values();
		} else if (CSHARP_PROFILE.equals(profile)) {
			stereotypes = csharpStereotypes.values();
		} else if (CPLUS_PROFILE.equals(profile)) {
			stereotypes = cplusStereotypes.values();
		} else if (IDL_PROFILE.equals(profile)) {
			stereotypes = idlStereotypes.values();
		}

		for(StereotypeDef sd : (Collection<StereotypeDef>)stereotypes) {
			if (sd.matchesTarget(target)) {
				names.add(sd.getName());
			}
		}

		return names;
	}

	private List collectStereotypesByRequired(String target, boolean required, String profile) {
		List names = new ArrayList();
		Collection stereotypes = null;

		if (JAVA_PROFILE.equals(profile)) {
			stereotypes = javaStereotypes.values();
		} else if (CSHARP_PROFILE.equals(profile)) {
			stereotypes = csharpStereotypes.values();
		} else if (CPLUS_PROFILE.equals(profile)) {
			stereotypes = cplusStereotypes.values();
		} else if (IDL_PROFILE.equals(profile)) {
			stereotypes = idlStereotypes.values();
		}

		for(StereotypeDef sd : (Collection<StereotypeDef>)stereotypes) {
			if (sd.matchesTarget(target) && sd.isRequired().equals(Boolean.valueOf(required).toString())) {
				names.add(sd.getName());
			}
		}

		return names;
	}

	class StereotypeDef {
		private String name;
		private String target;
		private String visibility;
		private String required;
		private String tags;
		private String label;

		public StereotypeDef(String name,
							String target,
							String visibility,
							String required,
							String tags,
							String label)
		{
			this.name = name;
			this.target = target;
			this.visibility = visibility;
			this.required = required;
			this.tags = tags;
			this.label = label;
		}

		public String getName() {
			return name;
		}

		public String getType() {
			return target;
		}

		/**
		 * Splits the target text on commas and reports a match when any entry contains the type as
		 * a substring; entries are not trimmed, and an empty type matches every record.
		 */
		public boolean matchesTarget(String type) {
			String[] types = splitTargets();
			for(int i=0; i<types.length; i++) {
				if (types[i].indexOf(type) != -1) {
					return true;
				}
			}
			return false;
		}

		public String[] splitTargets() {
			return target.split(",");
		}

		public String getVisibility() {
			return visibility;
		}

		/**
		 * Returns the required text as read from the bundle, not a boolean.
		 */
		public String isRequired() {
			return required;
		}

		public String getTagList() {
			return tags;
		}

		public String getLabel() {
			return label;
		}
	}

	/**
	 * Tag record whose package-visible fields hold the bundle text unchanged; omit is null when
	 * the bundle has no omit key.
	 */
	class TagDef {
		String name;
		String target;
		String stereotype;
		String defaultValue;
		String definition;
		String type;
		String label;
		String omit;

		public TagDef(String name, String target, String stereotype, String defaultValue, String definition, String type, String label, String omit) {
			super();
			this.name = name;
			this.target = target;
			this.stereotype = stereotype;
			this.defaultValue = defaultValue;
			this.definition = definition;
			this.type = type;
			this.label = label;
			this.omit = omit;
		}

		public String getName() {
			return name;
		}

		public String getTarget() {
			return target;
		}

		public String getStereotype() {
			return stereotype;
		}

		public String getDefaultValue() {
			return defaultValue;
		}

		public String getType() {
			return type;
		}

		public String getDefinition() {
			return definition;
		}

		public String getLabel() {
			return label;
		}

		public String getOmit() {
			return omit;
		}
	}

	private void loadBundle(ResourceBundle r) {
		this.currentBundle = r;
		// Each id in the stereotypes list needs all six stereotype.<id>.* keys, because
		// ResourceBundle.getString throws MissingResourceException for a missing one. Unlike tags,
		// blank ids are not skipped here.
		String[] stereotypes = getString("stereotypes").split(",");
		for(int i = 0; i < stereotypes.length; i++) {
			String name = getString("stereotype." + stereotypes[i] + ".name");
			String target = getString("stereotype." + stereotypes[i] + ".target");
			String visibility = getString("stereotype." + stereotypes[i] + ".visibility");
			String required = getString("stereotype." + stereotypes[i] + ".required");
			String tags = getString("stereotype." + stereotypes[i] + ".tags");
			String label = getString("stereotype." + stereotypes[i] + ".label");
	
			StereotypeDef sd = new StereotypeDef(name, target, visibility, required, tags, label);
			// The target map is chosen by bundle identity, not by bundle contents.
			if (r == javaBundle) {
				javaStereotypes.put(stereotypes[i], sd);
			} else if (r == this.csharpBundle) {
				csharpStereotypes.put(stereotypes[i], sd);
			} else if (r == this.cplusBundle) {
				cplusStereotypes.put(stereotypes[i], sd);
			} else if (r == this.idlBundle) {
				idlStereotypes.put(stereotypes[i], sd);
			}
		}
		
		String[] tags = getString("tags").split(",");
		for(int i = 0; i < tags.length; i++) {
			// A blank tags entry splits into a single empty id, which is skipped here.
			if("".equals(tags[i].trim())) {
				continue;
			}
			String name = getString("tag." + tags[i] + ".name");
			String target = getString("tag." + tags[i] + ".target");
			String stereotype = getString("tag." + tags[i] + ".stereotype");
			String defaultvalue = getString("tag." + tags[i] + ".defaultvalue");
			String defineition = getString("tag." + tags[i] + ".definition");
			String type = getString("tag." + tags[i] + ".type");
			String label = getString("tag." + tags[i] + ".label");
			String omit = null;
			// omit is optional and is read only after hasKey confirms it, so a missing omit key
			// leaves null instead of throwing.
			if (hasKey("tag." + tags[i] + ".omit")) {
				omit= getString("tag." + tags[i] + ".omit");
			}

			TagDef td = new TagDef(name, target, stereotype, defaultvalue, defineition, type, label, omit);
			// Tags from the idl bundle match no branch and are not stored.
			if (r == this.javaBundle) {
				javaTags.put(tags[i], td);
			} else if (r == this.csharpBundle) {
				csharpTags.put(tags[i], td);
			} else if (r == this.cplusBundle) {
				cplusTags.put(tags[i], td);
			}
		}
	}

	/**
	 * Returns null only when no bundle is current; otherwise a missing key throws from
	 * ResourceBundle.getString.
	 */
	private String getString(String key) {
		if (currentBundle == null) {
			return null;
		} else {
			return currentBundle.getString(key);
		}
	}

	/**
	 * Walks the current bundle's key enumeration looking for an exact match; returns false when no
	 * bundle is current.
	 */
	private boolean hasKey(String key) {
		if (currentBundle == null) {
			return false;
		} else {
			Enumeration keys = currentBundle.getKeys();
			while (keys.hasMoreElements()) {
				Object k = keys.nextElement();
				if (k instanceof String && k.equals(key)) {
					return true;
				}
			}
			return false;
		}
	}

}
