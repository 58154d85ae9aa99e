package com.fenlazo;

import java.io.InputStream;
import java.util.LinkedHashMap;
import java.util.Map;
import javax.xml.parsers.DocumentBuilderFactory;
import org.w3c.dom.Node;

/**
 * Gateway API Response
 */
public class GatewayResponse {
	private Map<String, String> fields = new LinkedHashMap<String, String>();

	/**
	 * Reads every field of the whole XML reply.
	 */
	public GatewayResponse(InputStream xml) throws Exception {
		Node node = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(xml).getDocumentElement().getFirstChild();
		for (; node != null; node = node.getNextSibling()) {
			if (node.getNodeType() == Node.ELEMENT_NODE) {
				this.fields.put(node.getNodeName(), node.getTextContent());
			}
		}
	}

	/**
	 * Get:Returns the fields of the reply.
	 */
	public Map<String, String> getFields() {
		return this.fields;
	}
}
