package com.fenlazo;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Gateway API Request
 */
public class GatewayRequest {
	private int request_method = 0;
	private Map<String, String> fields = new LinkedHashMap<String, String>();

	/**
	 * Get:Returns the request method: bit 1 CVN, bit 2 Beagle.
	 */
	public int getRequestMethod() {
		return this.request_method;
	}

	/**
	 * Set:The request method.
	 */
	public void setRequestMethod(int request_method) {
		this.request_method = request_method;
	}

	/**
	 * Set:A field of the transaction.
	 */
	public void setField(String name, String value) {
		this.fields.put(name, value);
	}

	/**
	 * Get:Returns the fields as XML under the root gateway.
	 */
	public String toXml() {
		StringBuilder xml = new StringBuilder("<gateway>");
		for (Map.Entry<String, String> field : fields.entrySet()) {
			String text = field.getValue().replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
			xml.append("<" + field.getKey() + ">" + text + "</" + field.getKey() + ">");
		}
		return xml.append("</gateway>").toString();
	}
}
