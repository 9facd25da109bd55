// Stand-in for SAP JCo, which no registry serves here: only what this library calls.
package com.sap.conn.jco;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.Properties;

public class JCoDestination {
	private final Properties properties;

	JCoDestination(Properties properties) {
		this.properties = properties;
	}

	/**
	 * Stands in for reaching the SAP system: opens and closes a TCP connection to
	 * jco.client.ashost on its gateway port 33NN, NN being jco.client.sysnr.
	 */
	public void ping() throws JCoException {
		String host = properties.getProperty("jco.client.ashost");
		int port = 3300 + Integer.parseInt(properties.getProperty("jco.client.sysnr"));
		try (Socket socket = new Socket()) {
			socket.connect(new InetSocketAddress(host, port), 5000);
		} catch (IOException e) {
			throw new JCoException("ping " + host + ":" + port + " failed", e);
		}
	}
}
