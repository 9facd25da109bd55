package cn.eltetra.sapmoreconnection;

import static org.junit.Assert.*;

import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Map;
import java.util.Properties;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import com.sap.conn.jco.JCoDestinationManager;
import com.sap.conn.jco.JCoException;

public class SapMoreConnectionTest {
	private static final String FILE = "sap-connections.xml";

	@Rule
	public TemporaryFolder tmp = new TemporaryFolder();

	private static Map<String, Properties> load() {
		PropertiesConnection connection = new PropertiesConnection();
		connection.initialize(FILE);
		return connection.getSapCons();
	}

	@Test
	public void loadsEachEntryAsJcoProperties() {
		PropertiesConnection connection = new PropertiesConnection();
		// The check reports false until initialize has loaded the file.
		assertFalse(connection.checkProperIsExist());
		connection.initialize(FILE);
		assertTrue(connection.checkProperIsExist());
		Properties erp = connection.getSapCons().get("erp");
		assertEquals("127.0.0.1", erp.getProperty("jco.client.ashost"));
		assertEquals("47", erp.getProperty("jco.client.sysnr"));
		assertEquals("800", erp.getProperty("jco.client.client"));
		assertEquals("demo", erp.getProperty("jco.client.user"));
		assertEquals("secret", erp.getProperty("jco.client.passwd"));
		assertEquals("ZH", erp.getProperty("jco.client.lang"));
		assertEquals("3", erp.getProperty("jco.destination.pool_capacity"));
		assertEquals("10", erp.getProperty("jco.destination.peak_limit"));
	}

	@Test
	public void frozenAndUnflaggedEntriesShareTheNullKey() {
		Map<String, Properties> cons = load();
		// The frozen and unflagged entries are expected under the null key, not their own names,
		// so the map has only three entries; 50 is the sysnr found there.
		assertEquals(3, cons.size());
		assertFalse(cons.containsKey("frozen"));
		assertFalse(cons.containsKey("unflagged"));
		assertEquals("50", cons.get(null).getProperty("jco.client.sysnr"));
	}

	@Test
	public void findsSettingsInClasspathDirectoryWithSpaces() throws Exception {
		Path dir = tmp.newFolder("sap config").toPath();
		// The file is copied out of the test classpath into a folder whose name contains a space.
		Files.copy(Paths.get(getClass().getResource("/" + FILE).toURI()), dir.resolve(FILE));
		Thread thread = Thread.currentThread();
		ClassLoader old = thread.getContextClassLoader();
		// With a null parent, this loader sees only that folder, so the three entries can come
		// from nowhere else.
		thread.setContextClassLoader(new URLClassLoader(new URL[] { dir.toUri().toURL() }, null));
		try {
			assertEquals(3, load().size());
		} finally {
			// Restoring the old loader lets later tests load from the normal classpath.
			thread.setContextClassLoader(old);
		}
	}

	@Test
	public void missingSettingsFileThrowsNamingIt() {
		RuntimeException e = assertThrows(RuntimeException.class, () -> new PropertiesConnection().initialize("missing.xml"));
		assertTrue(e.getMessage().contains("missing.xml"));
	}

	@Test
	public void providerAnswersConfiguredNamesOnly() {
		Map<String, Properties> cons = load();
		ZCDestinationDataProvider provider = new ZCDestinationDataProvider(cons);
		assertSame(cons.get("erp"), provider.getDestinationProperties("erp"));
		assertThrows(RuntimeException.class, () -> provider.getDestinationProperties("nope"));
	}

	@Test
	public void poolFromFileRegistersAndUnregisters() throws JCoException {
		ProxyConnectionPool pool = new ProxyConnectionPool(FILE);
		pool.registerDestination();
		try {
			assertNotNull(JCoDestinationManager.getDestination("erp"));
		} finally {
			pool.unregisterDestination();
		}
		assertThrows(JCoException.class, () -> JCoDestinationManager.getDestination("erp"));
	}

	@Test
	public void getConnectPingsConfiguredNamesAndReturnsNullForUnknown() throws Exception {
		ProxyConnectionPool pool = new ProxyConnectionPool(new ZCDestinationDataProvider(load()));
		pool.registerDestination();
		try (ServerSocket sap = new ServerSocket(3347, 1, InetAddress.getLoopbackAddress())) {
			sap.setSoTimeout(5000);
			assertNotNull(SapConnection.getConnect("erp"));
			// Accepting the connection proves the ping really reached the port.
			sap.accept().close();
			// nothing listens on 3348: the ping fails and the destination still comes back
			assertNotNull(SapConnection.getConnect("down"));
			// The provider throws RuntimeException for an unknown name, and getConnect is expected
			// to turn that into null.
			assertNull(SapConnection.getConnect("nope"));
		} finally {
			pool.unregisterDestination();
		}
	}
}
