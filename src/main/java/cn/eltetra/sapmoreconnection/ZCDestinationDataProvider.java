/*
 * Serves JCo destination properties from a name-keyed map given at construction, such as the one
 * PropertiesConnection builds. A null map becomes an empty one, so every lookup then fails. Change
 * events are not supported, so the listener is ignored.
 */
package cn.eltetra.sapmoreconnection;

import com.sap.conn.jco.ext.DestinationDataEventListener;
import com.sap.conn.jco.ext.DestinationDataProvider;

import java.util.HashMap;
import java.util.Map;
import java.util.Properties;

public class ZCDestinationDataProvider implements DestinationDataProvider {

	private Map<String, Properties> destinations;

	public ZCDestinationDataProvider(Map<String, Properties> destinations) {
		this.destinations = destinations;
		if (destinations == null) {
			this.destinations = new HashMap<String, Properties>();
		}
	}

	@Override
	public Properties getDestinationProperties(String destinationName) {
		// An unknown name throws instead of returning null, which makes destination lookups fail
		// with this message.
		if (!destinations.containsKey(destinationName)) {
			throw new RuntimeException("SAP 未找到对应配置; 配置：" + destinationName);
		} else {
			return destinations.get(destinationName);
		}
	}

	@Override
	public boolean supportsEvents() {
		return false;
	}

	@Override
	public void setDestinationDataEventListener(DestinationDataEventListener listener) {

	}

}
