// Stand-in for SAP JCo, which no registry serves here: only what this library calls.
package com.sap.conn.jco;

import com.sap.conn.jco.ext.DestinationDataProvider;
import com.sap.conn.jco.ext.Environment;

public class JCoDestinationManager {
	/** The provider's RuntimeException for an unknown name passes through. */
	public static JCoDestination getDestination(String name) throws JCoException {
		DestinationDataProvider provider = Environment.getDestinationDataProvider();
		if (provider == null) {
			throw new JCoException("no DestinationDataProvider registered for " + name, null);
		}
		return new JCoDestination(provider.getDestinationProperties(name));
	}
}
