/*
 * Builds a JCo destination provider from a connection file or from a given provider, then
 * registers or unregisters it with the global JCo environment. The file constructor always runs
 * initialize, because a new PropertiesConnection starts with no entries.
 */
package cn.eltetra.sapmoreconnection;

import com.sap.conn.jco.ext.Environment;

public class ProxyConnectionPool {
	ZCDestinationDataProvider provider;
	PropertiesConnection connection;

	public ProxyConnectionPool() {
		
	}
	
	public  ProxyConnectionPool(String fileName){
		this.connection = new PropertiesConnection();
		if(!connection.checkProperIsExist()){
			this.connection.initialize(fileName);
		}
		this.provider = new ZCDestinationDataProvider(connection.getSapCons());
	}

	public ProxyConnectionPool(ZCDestinationDataProvider provider) {
		this.provider = provider;
	}

	public void registerDestination() {
		Environment.registerDestinationDataProvider(this.provider);
	}

	public void unregisterDestination() {
		Environment.unregisterDestinationDataProvider(this.provider);
	}
}
