/*
 * Starts an embedded Jetty server whose one servlet maps GET query parameters onto
 * ExportCsvUtils.exportFile. main runs it on its own; start serves the tests, which read the bound
 * port back from the returned server.
 */
package com.ai.bss.infrastructure.util;

import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletContextHandler;
import org.eclipse.jetty.servlet.ServletHolder;

/**
 * Example host: embedded Jetty on localhost whose GET /export?name=..&title=..&line=..&line=..
 * hands the request's parameters to ExportCsvUtils.exportFile. Argument: the port, 8080 when none.
 */
public class ExportExample {

	public static void main(String[] args) throws Exception {
		// join blocks until the server stops, which keeps the process alive.
		start(args.length > 0 ? Integer.parseInt(args[0]) : 8080).join();
	}

	/** Starts the server; port 0 takes a free one. */
	public static Server start(int port) throws Exception {
		Server server = new Server(new InetSocketAddress("localhost", port));
		ServletContextHandler context = new ServletContextHandler();
		context.addServlet(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest request, HttpServletResponse response) {
				String[] lines = request.getParameterValues("line");
				// A request without any line parameter passes an empty list instead of null.
				List<String> rows = null == lines ? Collections.<String>emptyList() : Arrays.asList(lines);
				// The row cap is always ExportCsvUtils.maxNumber, not a request value as in the
				// test's own servlet.
				ExportCsvUtils.exportFile(request.getParameter("name"), request.getParameter("title"), rows,
						ExportCsvUtils.maxNumber, response);
			}
		}), "/export");
		server.setHandler(context);
		server.start();
		return server;
	}
}
