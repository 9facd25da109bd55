/*
 * Declares two constants for SAP client variants, which its own comments number 0 and 1.
 */
package cn.eltetra.sapmoreconnection;

public enum SapPropertiesEnum {
	/** 0旧版本 **/
	ABAP_AS_WITH_OLDER_CLIENT,
	
	/** 1 s = 4kernel **/
	ABAP_AS_WITH_SFOUR_CLIENT
	
}
