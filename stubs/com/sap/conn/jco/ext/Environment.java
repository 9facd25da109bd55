// Stand-in for SAP JCo, which no registry serves here: only what this library calls.
package com.sap.conn.jco.ext;

public class Environment {
	private static DestinationDataProvider provider;

	public static synchronized void registerDestinationDataProvider(DestinationDataProvider provider) {
		if (Environment.provider != null) {
			throw new IllegalStateException("a DestinationDataProvider is already registered");
		}
		Environment.provider = provider;
	}

	public static synchronized void unregisterDestinationDataProvider(DestinationDataProvider provider) {
		if (provider != Environment.provider) {
			throw new IllegalStateException("this DestinationDataProvider is not the registered one");
		}
		Environment.provider = null;
	}

	/** Read by JCoDestinationManager. */
	public static synchronized DestinationDataProvider getDestinationDataProvider() {
		return provider;
	}
}
