/*
 * Stand-in for the delays web service that the app reads and writes delays through, which can't
 * be had here. It keeps the delays in memory and answers with the XML that XMLHandler reads.
 * Start: java stubs/DelaysServer.java [port]   (from the project's folder; port 8080 by default)
 */
package stubs;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.Predicate;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

public class DelaysServer {
	static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("d/M/uuuu");

	/** Names of ligne, gare and motif by id (the 1-based position), read from the app's own arrays.xml */
	final Map<String, List<String>> names = new HashMap<>();
	/** Stored delays, oldest first */
	final List<Map<String, String>> retards = new ArrayList<>();

	DelaysServer(File arrays) throws Exception {
		Map<String, List<String>> res = new HashMap<>();
		NodeList arrayList = DocumentBuilderFactory.newInstance().newDocumentBuilder().parse(arrays)
				.getElementsByTagName("string-array");
		for (int i = 0; i < arrayList.getLength(); i++) {
			Element array = (Element) arrayList.item(i);
			List<String> items = new ArrayList<>();
			NodeList itemList = array.getElementsByTagName("item");
			for (int j = 0; j < itemList.getLength(); j++)
				items.add(itemList.item(j).getTextContent().replace("\\'", "'"));
			res.put(array.getAttribute("name"), items);
		}
		names.put("ligne", res.get("lignes"));
		names.put("motif", res.get("motifs"));
		names.put("gare", new ArrayList<>());
		for (String ligne : res.get("lignes"))
			names.get("gare").addAll(res.get("ligne" + ligne));
	}

	/** Starts a server on 127.0.0.1 (port 0 takes a free one). */
	public static HttpServer start(int port) throws Exception {
		DelaysServer delays = new DelaysServer(new File("src/main/res/values/arrays.xml"));
		HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		server.createContext("/", delays::handle);
		server.start();
		return server;
	}

	public static void main(String[] args) throws Exception {
		HttpServer server = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
		System.out.println("Delays server on http://localhost:" + server.getAddress().getPort() + "/");
	}

	void handle(HttpExchange exchange) throws IOException {
		Map<String, String> params = new HashMap<>();
		String query = exchange.getRequestURI().getRawQuery();
		for (String pair : query == null ? new String[0] : query.split("&")) {
			String[] kv = pair.split("=", 2);
			params.put(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
					kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "");
		}
		String action = params.getOrDefault("action", "");
		String body;
		try {
			body = answer(action, params);
		} catch (RuntimeException e) {
			body = "<error value=\"" + escape(e.getMessage()) + "\"/>";
		}
		byte[] xml = ("<?xml version=\"1.0\" encoding=\"UTF-8\"?><action><mrer name=\"" + escape(action) + "\">"
				+ body + "</mrer></action>").getBytes(StandardCharsets.UTF_8);
		exchange.getResponseHeaders().set("Content-Type", "text/xml; charset=UTF-8");
		exchange.sendResponseHeaders(200, xml.length);
		try (OutputStream out = exchange.getResponseBody()) {
			out.write(xml);
		}
	}

	synchronized String answer(String action, Map<String, String> p) {
		List<Map<String, String>> rows = new ArrayList<>();
		if (action.equals("retard")) {
			Map<String, String> r = new HashMap<>();
			for (String key : new String[] {"ligne", "gare", "motif"})
				r.put(key, name(key, p.get(key)));
			r.put("date", date(p.get("date")).format(DATE));
			r.put("time", String.valueOf(minutes(p.get("time"))));
			r.put("msg", p.getOrDefault("msg", ""));
			retards.add(r);
			rows.add(r);
		} else if (action.equals("list_5") || action.equals("list")) {
			Predicate<Map<String, String>> filter = filter(p, action.equals("list"));
			for (int i = retards.size() - 1; i >= 0 && !(action.equals("list_5") && rows.size() == 5); i--)
				if (filter.test(retards.get(i)))
					rows.add(retards.get(i));
			if (rows.isEmpty())
				throw new IllegalArgumentException("aucun retard");
		} else {
			throw new IllegalArgumentException("action inconnue");
		}
		StringBuilder xml = new StringBuilder("<ok value=\"" + rows.size() + "\"/><retards>");
		for (Map<String, String> r : rows) {
			xml.append("<retard");
			for (String key : new String[] {"ligne", "gare", "motif", "date", "time", "msg"})
				xml.append(' ').append(key).append("=\"").append(escape(r.get(key))).append('"');
			xml.append("/>");
		}
		return xml.append("</retards>").toString();
	}

	/** Each non-empty parameter filters; list alone also filters by motif, time, date and when. */
	Predicate<Map<String, String>> filter(Map<String, String> p, boolean list) {
		Predicate<Map<String, String>> filter = r -> true;
		for (String key : list ? new String[] {"ligne", "gare", "motif"} : new String[] {"ligne", "gare"})
			if (!empty(p.get(key))) {
				String name = name(key, p.get(key));
				filter = filter.and(r -> r.get(key).equals(name));
			}
		if (!list)
			return filter;
		if (!empty(p.get("time"))) {
			int min = minutes(p.get("time"));
			filter = filter.and(r -> Integer.parseInt(r.get("time")) >= min);
		}
		if (!empty(p.get("date"))) {
			LocalDate day = date(p.get("date"));
			filter = filter.and(r -> date(r.get("date")).equals(day));
		}
		String when = p.getOrDefault("when", "");
		LocalDate today = LocalDate.now();
		LocalDate from = when.equals("today") ? today
				: when.equals("yesterday") ? today.minusDays(1)
				: when.equals("lastweek") ? today.minusDays(7)
				: when.equals("lastmonth") ? today.minusMonths(1) : null;
		LocalDate to = when.equals("yesterday") ? from : today;
		if (from != null)
			filter = filter.and(r -> !date(r.get("date")).isBefore(from) && !date(r.get("date")).isAfter(to));
		return filter;
	}

	static boolean empty(String value) {
		return value == null || value.isEmpty();
	}

	/** The name of a 1-based id, the same name for every id that a repeated name has. */
	String name(String key, String id) {
		try {
			return names.get(key).get(Integer.parseInt(id) - 1);
		} catch (RuntimeException e) {
			throw new IllegalArgumentException("id de " + key + " inconnu");
		}
	}

	static LocalDate date(String value) {
		try {
			return LocalDate.parse(value, DATE);
		} catch (RuntimeException e) {
			throw new IllegalArgumentException("date invalide");
		}
	}

	static int minutes(String value) {
		try {
			return Integer.parseUnsignedInt(value);
		} catch (RuntimeException e) {
			throw new IllegalArgumentException("retard invalide");
		}
	}

	static String escape(String value) {
		return value.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
	}
}
