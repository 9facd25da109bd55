/*
 * Reads an XML file of SAP connection entries and turns each one into JCo client properties,
 * stored in a map keyed by entry name. initialize finds the file next to the web application root
 * and parses it with external entities and DTD loading turned off. Each call replaces the map, and
 * checkProperIsExist then reports whether any entry was loaded.
 */
package cn.eltetra.sapmoreconnection;

import java.io.File;
import java.net.URI;
import java.net.URL;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Properties;

import org.dom4j.Attribute;
import org.dom4j.Document;
import org.dom4j.DocumentException;
import org.dom4j.Element;
import org.dom4j.Node;
import org.dom4j.io.SAXReader;
import org.xml.sax.SAXException;

public class PropertiesConnection {
	private Map<String, Properties> sapCons = new HashMap<String, Properties>();

	public  PropertiesConnection() {
	}
	// 检查配置是否已加载
	public boolean checkProperIsExist() {
		boolean flg = true;
		// True once at least one entry has been loaded, even one stored under the null key.
		if (this.getSapCons().size() <= 0) {
			flg = false;
		}
		return flg;
	}

	public void initialize(String fileName) {
		URL url = Thread.currentThread().getContextClassLoader().getResource("");
		String path = URI.create(url.toString()).getPath();
		// The classpath root is turned into a path with its /WEB-INF/classes/ part removed, so
		// /app/WEB-INF/classes/ with config.xml reads /app/config.xml.
		String ini = path.replaceAll("/WEB-INF/classes/", "");
		File file = new File(ini+"/"+ fileName);
		if (!file.exists()) {
			throw new RuntimeException("未找到对应配置文件信息请将" + fileName + "拷贝至classpath路径下");
		}
		SAXReader reader = new SAXReader();
		try {
			// 禁止解析外部实体
			reader.setFeature("http://xml.org/sax/features/external-general-entities", false);
			reader.setFeature("http://xml.org/sax/features/external-parameter-entities", false);
			reader.setFeature("http://apache.org/xml/features/nonvalidating/load-external-dtd", false);
			Document document = reader.read(file);
			List<Element> list = document.selectNodes("//Connections/SapConnection");
			// A new map replaces the old one, so repeated calls never merge files.
			setSapCons(new HashMap<String, Properties>(list.size()));
			for (Element element : list) {
				Properties properties = new Properties();
				// The key stays null unless isFreeze is present, non-empty and not "true" in any
				// letter case, and name is non-empty: isFreeze="false" name="A" gives A, while a
				// missing isFreeze gives null.
				String key = null;
				Attribute sapisFreeze = element.attribute("isFreeze");
				if (sapisFreeze != null && sapisFreeze.getText() != null && !"".equals(sapisFreeze.getText())) {
					boolean b = Boolean.parseBoolean(sapisFreeze.getText());
					if(!b){
						Attribute sapName = element.attribute("name");
						if (sapName != null) {
							key = sapName.getText();
							if (key == null || "".equals(key)) {
								key = null;
							}
						}
					}
				}
				// All eight children are required; a missing one gives a null node, and
				// getStringValue then throws NullPointerException.
				Node sapHost = element.selectSingleNode("Host");
				String host = sapHost.getStringValue();
				Node sapSystem = element.selectSingleNode("System");
				String system = sapSystem.getStringValue();
				Node sapClient = element.selectSingleNode("Client");
				String client = sapClient.getStringValue();
				Node sapUser = element.selectSingleNode("User");
				String user = sapUser.getStringValue();
				Node sapPassword = element.selectSingleNode("Password");
				String password = sapPassword.getStringValue();
				Node sapLang = element.selectSingleNode("Lang");
				String lang = sapLang.getStringValue();
				Node sapPoolCapacity = element.selectSingleNode("PoolCapacity");
				String poolCapacity = sapPoolCapacity.getStringValue();
				Node sapPeakLimit = element.selectSingleNode("PeakLimit");
				String peakLimit = sapPeakLimit.getStringValue();
				properties.setProperty("jco.client.ashost", host);
				properties.setProperty("jco.client.sysnr", system);
				properties.setProperty("jco.client.client", client);
				properties.setProperty("jco.client.user", user);
				properties.setProperty("jco.client.passwd", password);
				properties.setProperty("jco.client.lang", lang);
				properties.setProperty("jco.destination.pool_capacity", poolCapacity);
				properties.setProperty("jco.destination.peak_limit", peakLimit);
				// HashMap accepts a null key, so unnamed entries overwrite each other, as do
				// entries with the same name; the last one read wins.
				this.getSapCons().put(key, properties);
			}
		} catch (DocumentException e) {
			throw new RuntimeException(e);
		} catch (SAXException e) {
			throw new RuntimeException(e);
		}

	}

	public Map<String, Properties> getSapCons() {
		return sapCons;
	}

	public void setSapCons(Map<String, Properties> sapCons) {
		this.sapCons = sapCons;
	}
}
