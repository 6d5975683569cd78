/*
 * Stand-in for the app's web portal: an HTTP server on 127.0.0.1 that answers a GET with the file
 * at that path in its data folder (404 where none, with a short text body as a web server gives;
 * the query is ignored), and records each POST's path and form fields, answering 200.
 */
package portal;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PortalServer {

	/** One recorded POST. */
	public static class Post {
		public final String path;
		public final Map<String, String> fields;

		Post(String path, Map<String, String> fields) {
			this.path = path;
			this.fields = fields;
		}
	}

	private final File dataFolder;
	private final HttpServer server;
	private final List<Post> posts = Collections.synchronizedList(new ArrayList<Post>());

	/** Port 0 takes a free port. */
	public PortalServer(File dataFolder, int port) throws IOException {
		this.dataFolder = dataFolder;
		server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", this::handle);
		server.start();
	}

	/** The server's address, ending in "/". */
	public String url() {
		return "http://127.0.0.1:" + server.getAddress().getPort() + "/";
	}

	public List<Post> posts() {
		return new ArrayList<Post>(posts);
	}

	public void stop() {
		server.stop(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		String path = exchange.getRequestURI().getPath();
		byte[] body = new byte[0];
		int status = 200;
		if (exchange.getRequestMethod().equals("POST")) {
			String form = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
			posts.add(new Post(path, parseForm(form)));
		} else {
			File file = new File(dataFolder, path);
			if (file.isFile()) {
				body = Files.readAllBytes(file.toPath());
			} else {
				status = 404;
				body = "Not found".getBytes(StandardCharsets.UTF_8);
			}
		}
		exchange.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(body);
		}
	}

	private static Map<String, String> parseForm(String form) {
		Map<String, String> fields = new LinkedHashMap<String, String>();
		for (String pair : form.split("&")) {
			if (pair.isEmpty()) {
				continue;
			}
			int eq = pair.indexOf('=');
			String key = eq < 0 ? pair : pair.substring(0, eq);
			String value = eq < 0 ? "" : pair.substring(eq + 1);
			fields.put(URLDecoder.decode(key, StandardCharsets.UTF_8), URLDecoder.decode(value, StandardCharsets.UTF_8));
		}
		return fields;
	}

	/** Runs alone: PortalServer dataFolder port */
	public static void main(String[] args) throws IOException {
		PortalServer portal = new PortalServer(new File(args[0]), Integer.parseInt(args[1]));
		System.out.println("Portal stand-in serving " + args[0] + " at " + portal.url());
	}
}
