/*
 * Gets a named JCo destination and pings it. Errors are printed, not thrown, so the result is null
 * if the lookup failed and the destination itself if only the ping failed.
 */
package cn.eltetra.sapmoreconnection;

import com.sap.conn.jco.JCoDestination;
import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;

public class SapConnection {
	public static JCoDestination getConnect(String abapName) {
		JCoDestination destination = null;
		try {
			destination = JCoDestinationManager.getDestination(abapName);
			destination.ping();
		} catch (JCoException e) {
			System.out.println("请copy config/sapjco3.dll 文件到jdk/bin目录");
			e.printStackTrace();
		} catch (RuntimeException e) {
			e.printStackTrace();
		}
		return destination;
	}
}
