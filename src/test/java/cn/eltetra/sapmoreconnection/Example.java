package cn.eltetra.sapmoreconnection;

import com.sap.conn.jco.JCoDestination;

/**
 * What a calling application does: registers the destinations of sap-connections.xml,
 * opens each name given on the command line, then unregisters them.
 */
public class Example {
	public static void main(String[] args) {
		ProxyConnectionPool pool = new ProxyConnectionPool("sap-connections.xml");
		pool.registerDestination();
		for (String name : args) {
			JCoDestination destination = SapConnection.getConnect(name);
			System.out.println(name + ": " + (destination == null ? "no destination" : "destination returned"));
		}
		pool.unregisterDestination();
	}
}
