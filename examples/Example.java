// The library's example: java -cp target/classes examples/Example.java URL METHOD [NAME=VALUE]...
import com.fenlazo.GatewayConnector;
import com.fenlazo.GatewayRequest;

public class Example {
	public static void main(String[] args) throws Exception {
		GatewayConnector connector = new GatewayConnector();
		// Each gateway URL is the first argument plus a fixed path, so a single server can answer
		// all three.
		connector.setGatewayUrlRealTime(args[0] + "/realtime");
		connector.setGatewayUrlCVN(args[0] + "/cvn");
		connector.setGatewayUrlBeagle(args[0] + "/beagle");
		connector.setTimeout(10000);
		GatewayRequest request = new GatewayRequest();
		request.setRequestMethod(Integer.parseInt(args[1]));
		for (int i = 2; i < args.length; i++) {
			// Limit 2 splits only at the first '=', so "a=b=c" sets field a to "b=c".
			String[] field = args[i].split("=", 2);
			request.setField(field[0], field[1]);
		}
		connector.sendRequest(request).getFields().forEach((name, value) -> System.out.println(name + "=" + value));
	}
}
