// A stand-in for the payment gateway, not the real service: it answers each request with its XML and a <path> element.
import com.sun.net.httpserver.HttpServer;
import java.net.InetSocketAddress;

public class GatewayStub {
	public static void main(String[] args) throws Exception {
		HttpServer server = HttpServer.create(new InetSocketAddress("localhost", Integer.parseInt(args[0])), 0);
		for (String path : new String[] { "/realtime", "/cvn", "/beagle" }) {
			server.createContext(path, exchange -> {
				String xml = new String(exchange.getRequestBody().readAllBytes(), "UTF-8");
				byte[] reply = xml.replace("</gateway>", "<path>" + path + "</path></gateway>").getBytes("UTF-8");
				exchange.sendResponseHeaders(200, reply.length);
				exchange.getResponseBody().write(reply);
				exchange.close();
			});
		}
		server.start();
		System.out.println(server.getAddress().getPort());
	}
}
