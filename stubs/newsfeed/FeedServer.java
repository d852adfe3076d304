// Stand-in for the news feed server www.sportsnews.example, which can't be had: on 127.0.0.1, reached as the JVM's
// http proxy, it answers a NewsID with stubs/newsfeed/<NewsID>.xml, any other path with the file of that name here, and 404 when it has none.
package newsfeed;

import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.file.Files;

public class FeedServer {

	public static int start() throws IOException {
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
		server.createContext("/", exchange -> {
			String query = exchange.getRequestURI().getQuery();
			String name = query != null && query.contains("NewsID=") ? query.substring(query.indexOf("NewsID=") + 7) + ".xml" : exchange.getRequestURI().getPath();
			File file = new File("stubs/newsfeed", new File(name).getName());
			if (file.isFile()) {
				exchange.sendResponseHeaders(200, file.length());
				Files.copy(file.toPath(), exchange.getResponseBody());
			} else {
				exchange.sendResponseHeaders(404, -1);
			}
			exchange.close();
		});
		server.start();
		return server.getAddress().getPort();
	}
}
