/*
 * Holds the string constants shared by the license handling code. These include the XML tag names
 * read from a license file, product identifiers, the resource directory and file names of product
 * and user license files, status and kind values, and absolute license file paths. As interface
 * fields they are implicitly public static final. The path constants call PathUtilities and
 * DalvavoEnvironment once, when the interface is first initialized, so those values are fixed for
 * the life of the class loader and do not follow any later change in the directories.
 */
package validation;

import java.io.File;

import net.dalvavo.jomt.jutil.PathUtilities;

public interface LicenseConstants {
	// license xml のタグ
	String LICENSE_KEY = "LICENSE";

	/**
	 * The tag names from here down to MANAGER_NAME_KEY are matched as literal element names, so
	 * renaming one changes which XML element is read.
	 */
	String INFO_KEY = "INFO";

	String PRODUCT_KIND_KEY = "PRODUCT_KIND";

	String PRODUCT_VERSION_KEY = "PRODUCT_VERSION";

	String RELEASE_KEY = "RELEASE";

	String PRODUCT_SIGNATURE_KEY = "PRODUCT_SIGNATURE";

	String USER_LICENSE_NO_KEY = "USER_LICENSE_NO";

	String USER_ID_KEY = "USER_ID";

	String USER_ORGANIZATION_KEY = "USER_ORGANIZATION";

	String USER_NAME_KEY = "USER_NAME";

	String USER_KIND_KEY = "USER_KIND";

	String USER_VERSION_KEY = "USER_VERSION";

	String USER_TYPE_KEY = "USER_TYPE";

	String USER_RUN_FROM_KEY = "USER_RUN_FROM";

	String USER_RUN_TO_KEY = "USER_RUN_TO";

	String USER_SUPPORT_TO_KEY = "USER_SUPPORT_TO";

	String USER_SUPPORT_FROM_KEY = "USER_SUPPORT_FROM";

	String USER_SIGNATURE_KEY = "USER_SIGNATURE";

	String USER_CONSTRAINT_KEY = "USER_CONSTRAINT";

	String USER_CONSTRAINT2_KEY = "USER_CONSTRAINT2";

	String USER_CONSTRAINT3_KEY = "USER_CONSTRAINT3";

	/**
	 * The plural key names the element that groups the machine entries, and the singular key just
	 * below names each entry within it.
	 */
	String MACHINE_IDENTIFICATION_INFOMATIONS_KEY = "MACHINE_IDENTIFICATION_INFOMATIONS";

	String MACHINE_IDENTIFICATION_INFOMATION_KEY = "MACHINE_IDENTIFICATION_INFOMATION";

	String USER_ATTENTION_KEY = "USER_ATTENTION";

	String MANAGER_NAME_KEY = "MANAGER_NAME";

	// license product xml で使う定数
	String PRODUCT_COMMUNITY_NAME = "dalvavo_community";

	/**
	 * Product identifiers are compared as exact strings, so letter case matters, as in
	 * "dalvavo_UML" and "dalvavo_SysML".
	 */
	String PRODUCT_THINK_NAME = "dalvavo_think";

	String PRODUCT_UML_NAME = "dalvavo_UML";

	String PRODUCT_PROFESSIONAL_NAME = "dalvavo_professional";

	String PRODUCT_SYSML_NAME = "dalvavo_SysML";

	String PRODUCT_HRTM_NAME = "dalvavo_HRTM";

	String PRODUCT_GSN_NAME = "dalvavo_GSN";

	String PRODUCT_AMERIGO_NAME = "dalvavo_amerigo";

	String JUDE_COMMUNITY_NAME = "JUDE_Community";

	String JUDE_THINK_NAME = "JUDE_Think";

	String JUDE_BIZ_NAME = "JUDE_Biz";

	String JUDE_PROFESSIONAL_NAME = "JUDE_Professional";

	String JUDE_PROFESSIONAL_ATLIE_NAME = "JUDE_Professional_for_ATLIE";

	String JUDE_PROFESSIONAL_MODEREA_NAME = "JUDE_Professional_for_MODEREA";

	String JUDE_ENTERPRISE_NAME = "JUDE_Enterprise";

	String JUDE_SERVER_NAME = "JUDE_Server";

	String JUDE_SHARE_NAME = "JUDE_Share";

	String JUDE_SYSML_NAME = "JUDE_SysML";

	String PRODUCT_ENGINEERING_NAME = "dalvavo_engineering";

	String PRODUCT_FACULTY_NAME = "dalvavo_faculty";

	String PRODUCT_SYSTEM_SAFETY_NAME = "dalvavo_System_Safety";

	/**
	 * A resource directory that both starts and ends with "/", so a product file name can be
	 * appended directly without adding a separator.
	 */
	String LICENSE_PRODUCT_DIR = "/net/dalvavo/jomt/license/product/";

	String LICENSE_PRODUCT_COMMUNITY_FILE = "JUDE_License_Product_Community.xml";

	String LICENSE_PRODUCT_THINK_FILE = "JUDE_License_Product_Think.xml";

	String LICENSE_PRODUCT_BIZ_FILE = "JUDE_License_Product_Biz.xml";

	String LICENSE_PRODUCT_PROFESSIONAL_FILE = "JUDE_License_Product_Professional.xml";

	String LICENSE_PRODUCT_PROFESSIONAL_ATLIE_FILE = "JUDE_License_Product_Professional_for_ATLIE.xml";

	String LICENSE_PRODUCT_PROFESSIONAL_MODEREA_FILE = "JUDE_License_Product_Professional_for_MODEREA.xml";

	String LICENSE_PRODUCT_ENTERPRISE_FILE = "JUDE_License_Product_Enterprise.xml";

	String LICENSE_PRODUCT_SERVER_FILE = "JUDE_License_Product_Server.xml";

	String LICENSE_PRODUCT_SHARE_FILE = "JUDE_License_Product_Share.xml";

	/**
	 * These bare file names are combined with the installed path and with the license directory in
	 * the path constants further down.
	 */
	String DALVAVO_UML_LICENSE_FILE = "dalvavo_uml_license.xml";

	String DALVAVO_PROFESSIONAL_LICENSE_FILE = "dalvavo_professional_license.xml";

	String DALVAVO_SYSML_LICENSE_FILE = "dalvavo_sysml_license.xml";

	String DALVAVO_THINK_LICENSE_FILE = "dalvavo_think_license.xml";

	String DALVAVO_GSN_LICENSE_FILE = "dalvavo_gsn_license.xml";

	String LICENSE_USER_COMMUNITY_FILE = "JUDE_License_User_Community.xml";

	String LICENSE_USER_THINK_FILE = "JUDE_License_User_Think.xml";

	String LICENSE_USER_BIZ_FILE = "JUDE_License_User_Biz.xml";

	String LICENSE_USER_PROFESSIONAL_FILE = "JUDE_License_User_Professional.xml";

	String LICENSE_USER_PROFESSIONAL_ATLIE_FILE = "JUDE_License_User_Professional_for_ATLIE.xml";

	String LICENSE_USER_PROFESSIONAL_MODEREA_FILE = "JUDE_License_User_Professional_for_MODEREA.xml";

	String LICENSE_USER_ENTERPRISE_FILE = "JUDE_License_User_Enterprise.xml";

	String LICENSE_USER_SERVER_FILE = "JUDE_License_User_Server.xml";

	String LICENSE_MACHINE_SHARE_FILE = "JUDE_License_Machine_Share.xml";

	/**
	 * Status values such as ERROR, NO_RUN and NO_RELEASE are string markers compared by equality,
	 * not exceptions.
	 */
	String ERROR_VALUE = "ERROR";

	String NO_RUN_VALUE = "NO_RUN";

	String NO_RELEASE_VALUE = "NO_RELEASE";

	String EMPTY_VALUE = "";

	/**
	 * Holds the same text as ERROR_VALUE, so a check against either constant matches the same
	 * value.
	 */
	String ERROR_VALUE_ALT = "ERROR";

	String NO_MAJOR_VALUE = "NO_MAJOR";

	String NO_MINOR_VALUE = "NO_MINOR";

	/**
	 * A tag key placed among the value constants; like the others it is a plain string.
	 */
	String DIFF_KIND_KEY = "DIFF_KIND";

	String EMPTY_VALUE_ALT = "";

	/**
	 * Kind values name the license category, such as trial, product, upgrade, floating or
	 * per-machine, and are matched exactly against the kind read from the file.
	 */
	String TEST_KIND = "Test";

	String BETA_KIND = "Beta";

	String EVALUATION_KIND = "Evaluation";

	String PROTOTYPE_LICENSE_KIND = "PrototypeLicense";

	String PRODUCT_KIND = "Product";

	String UPGRADE_KIND = "Upgrade";

	String SUPPORT_KIND = "Support";

	String PUBLICITY_KIND = "Publicity";

	String TIMED_LICENSE_KIND = "TimedLicense";

	String FLOATING_LICENSE_KIND = "FloatingLicense";

	String SINGLE_USER_KIND = "SingleUser";

	String SINGLE_MACHINE_KIND = "SingleMachine";

	/**
	 * The hyphen used to join or split parts of a license value.
	 */
	String SEPARATOR_VALUE = "-";

	String ACADEMIC_KIND = "Academic";

	String FOR_JUDE_SHARE_KIND = "For_JUDE_Share";

	String FOR_DALVAVO_SHARE_KIND = "For_dalvavo_share";

	/**
	 * A key that uses mixed case, unlike the upper-case tag keys above, so it must be written
	 * exactly as shown.
	 */
	String NODE_COUNT_KEY = "NodeCount";

	/**
	 * The installed path and file name are concatenated with no separator added, so the result
	 * depends on getInstalledPath already ending in one.
	 */
	String DALVAVO_PROFESSIONAL_LICENSE_PATH = PathUtilities
			.getInstalledPath() + DALVAVO_PROFESSIONAL_LICENSE_FILE;

	String LICENSE_USER_PROFESSIONAL_PATH = PathUtilities.getInstalledPath()
			+ LICENSE_USER_PROFESSIONAL_FILE;

	/**
	 * An install path, unlike the installed-path variant above, puts File.separator between the
	 * license directory and the file name, giving a platform-specific separator.
	 */
	String DALVAVO_PROFESSIONAL_LICENSE_INSTALL_PATH = DalvavoEnvironment.getLicenseDirectory()
			+ File.separator + DALVAVO_PROFESSIONAL_LICENSE_FILE;

	String LICENSE_USER_PROFESSIONAL_INSTALL_PATH = DalvavoEnvironment.getLicenseDirectory()
			+ File.separator + LICENSE_USER_PROFESSIONAL_FILE;

	/**
	 * The UML, SysML and GSN paths below follow the same pairing: one path under the installed
	 * location and one under the license directory.
	 */
	String DALVAVO_UML_LICENSE_PATH = PathUtilities.getInstalledPath()
			+ DALVAVO_UML_LICENSE_FILE;

	String DALVAVO_UML_LICENSE_INSTALL_PATH = DalvavoEnvironment.getLicenseDirectory()
			+ File.separator + DALVAVO_UML_LICENSE_FILE;

	String DALVAVO_SYSML_LICENSE_PATH = PathUtilities.getInstalledPath()
			+ DALVAVO_SYSML_LICENSE_FILE;

	String DALVAVO_SYSML_LICENSE_INSTALL_PATH = DalvavoEnvironment.getLicenseDirectory()
			+ File.separator + DALVAVO_SYSML_LICENSE_FILE;

	String DALVAVO_GSN_LICENSE_PATH = PathUtilities.getInstalledPath()
			+ DALVAVO_GSN_LICENSE_FILE;

	String DALVAVO_GSN_LICENSE_INSTALL_PATH = DalvavoEnvironment.getLicenseDirectory()
			+ File.separator + DALVAVO_GSN_LICENSE_FILE;

	/**
	 * The only path written as a fixed literal with Windows backslashes; it is not derived from
	 * the environment and does not use File.separator.
	 */
	String DEFAULT_PROFESSIONAL_LICENSE_PATH = "C:\\Program Files\\JUDE-Professional\\JUDE_License_User_Professional.xml";

}
