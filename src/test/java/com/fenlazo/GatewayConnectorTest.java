/*
 * Checks that GatewayConnector sends each request method to its URL and that the timeout ends a
 * wait with no reply. The first test runs GatewayStub as a child process, which echoes the request
 * XML with a path element naming the URL that was hit.
 */
package com.fenlazo;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.ServerSocket;
import java.net.SocketTimeoutException;
import java.util.Map;
import org.junit.Test;

public class GatewayConnectorTest {
	@Test
	public void sendsEachMethodToItsUrl() throws Exception {
		// With port 0 the stub binds a free port and prints it as its first line, which the
		// readLine below waits for.
		Process stub = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "stubs/GatewayStub.java", "0").start();
		try {
			String url = "http://localhost:" + new BufferedReader(new InputStreamReader(stub.getInputStream())).readLine();
			GatewayConnector connector = new GatewayConnector();
			connector.setGatewayUrlRealTime(url + "/realtime");
			connector.setGatewayUrlCVN(url + "/cvn");
			connector.setGatewayUrlBeagle(url + "/beagle");
			GatewayRequest request = new GatewayRequest();
			// Non-ASCII text and the characters &, < and > must come back unchanged after escaping
			// in both directions.
			request.setField("name", "Zo\u00eb \u5f20 & <b>");
			// Indexed by method: 3 sets both bits and still reaches Beagle.
			String[] paths = { "/realtime", "/cvn", "/beagle", "/beagle" };
			for (int method = 0; method < 4; method++) {
				request.setRequestMethod(method);
				Map<String, String> fields = connector.sendRequest(request).getFields();
				assertEquals(paths[method], fields.get("path"));
				assertEquals("Zo\u00eb \u5f20 & <b>", fields.get("name"));
			}
			connector.setGatewayUrlRealTime(url + "/none");
			request.setRequestMethod(0);
			assertThrows(IOException.class, () -> connector.sendRequest(request));
		} finally {
			stub.destroy();
		}
	}

	@Test
	public void timeoutEndsTheWait() throws Exception {
		// This socket never accepts or answers, so the connection opens but the read waits until
		// the timeout set below ends it.
		try (ServerSocket silent = new ServerSocket(0)) {
			GatewayConnector connector = new GatewayConnector();
			connector.setGatewayUrlRealTime("http://localhost:" + silent.getLocalPort() + "/realtime");
			connector.setTimeout(500);
			assertThrows(SocketTimeoutException.class, () -> connector.sendRequest(new GatewayRequest()));
		}
	}
}
