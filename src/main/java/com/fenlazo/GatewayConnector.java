package com.fenlazo;

import java.io.InputStream;
import java.io.OutputStream;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Gateway API Connector
 */
public class GatewayConnector {
	private String url_realtime = null;
	private String url_cvn = null;
	private String url_beagle = null;
	private int timeout = 0;

	/**
	 * Get:Returns the Gateway URL for Real Time Access.
	 */
	public String getGatewayUrlRealTime() {
		return this.url_realtime;
	}

	/**
	 * Set:The Gateway URL for Real Time Access.
	 */
	public void setGatewayUrlRealTime(String gatewayurl_realtime) {
		this.url_realtime = gatewayurl_realtime;
	}

	/**
	 * Get:Returns the Gateway URL for CVN (Card Verification Number) Access.
	 */
	public String getGatewayUrlCVN() {
		return this.url_cvn;
	}

	/**
	 * Set:The Gateway URL for CVN (Card Verification Number) Access.
	 */
	public void setGatewayUrlCVN(String gatewayurl_cvn) {
		this.url_cvn = gatewayurl_cvn;
	}

	/**
	 * Get:Returns the Gateway URL for Beagle Access.
	 */
	public String getGatewayUrlBeagle() {
		return this.url_beagle;
	}

	/**
	 * Set:The Gateway URL for Beagle Access.
	 */
	public void setGatewayUrlBeagle(String gatewayurl_beagle) {
		this.url_beagle = gatewayurl_beagle;
	}

	/**
	 * Get:Indicates the timeout
	 */
	public int getTimeout() {
		return this.timeout;
	}

	/**
	 * Set:The timeout
	 */
	public void setTimeout(int timeout) {
		this.timeout = timeout;
	}

	/**
	 * <pre>
	 * 	Main Function to invoke eWAY API and return Response (GatewayResponse Object)
	 * 	Sends the transaction to one of the following URLs depending on the specified RequestMethod:
	 * 		Real Time Processing: the Real Time URL
	 * 		Real Time Processing with CVN (Card Verification Number): the CVN URL
	 * 		Beagle Verification: the Beagle URL
	 * </pre>
	 */
	public GatewayResponse sendRequest(GatewayRequest gw_request) throws Exception {
		// Select the correct url: bit 2 selects Beagle, bit 1 selects CVN
		String serverurl = url_realtime;
		// Bit 2 is tested first, so a method with both bits set (3) goes to Beagle; 0 keeps the
		// Real Time URL.
		if ((gw_request.getRequestMethod() & 2) != 0) {
			serverurl = url_beagle;
		} else if ((gw_request.getRequestMethod() & 1) != 0) {
			serverurl = url_cvn;
		}
		InputStream inputstream = null;
		HttpURLConnection conn = null;
		try {
			URL url = new URL(serverurl);
			conn = (HttpURLConnection) url.openConnection();
			conn.setDoOutput(true);
			conn.setDoInput(true);
			conn.setRequestMethod("POST");
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			OutputStream stream = conn.getOutputStream();
			Writer writer = new OutputStreamWriter(stream, "UTF-8");
			writer.write(gw_request.toXml());
			writer.flush();
			// The body must be flushed and closed before getInputStream, which sends the request
			// and waits for the reply.
			writer.close();
			inputstream = conn.getInputStream();
			// The stream is closed in finally right after this, so GatewayResponse has to read
			// everything it needs here.
			return new GatewayResponse(inputstream);
		} finally {
			// If getInputStream throws, for example on an HTTP error status, inputstream stays
			// null and only the connection is released.
			if (inputstream != null) {
				inputstream.close();
			}
			if (conn != null) {
				conn.disconnect();
			}
		}
	}

}
