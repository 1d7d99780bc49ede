/*
 * Runs two embedded Jetty servers on free localhost ports for the whole class. One is
 * ExportExample's /export endpoint; the other is a bare servlet that passes query parameters
 * straight to ExportCsvUtils.exportFile and pushes its boolean result onto a shared queue. Tests
 * send HTTP GETs and compare headers and raw body bytes. For the second server they take exactly
 * one result from the queue per request, so no stale value carries into a later test.
 */
package com.ai.bss.infrastructure.util;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.net.HttpURLConnection;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Server;
import org.eclipse.jetty.servlet.ServletHandler;
import org.eclipse.jetty.servlet.ServletHolder;
import org.eclipse.jetty.util.IO;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

public class ExportCsvUtilsTest {

	private static Server example;
	/** Calls exportFile with the request's max and title, optionally after taking the writer. */
	private static Server rules;
	/**
	 * Jetty's request threads fill this queue and the test thread drains it. The timed poll waits
	 * for the servlet to finish; a timeout yields null, which fails the assertion when it is
	 * unboxed.
	 */
	private static final BlockingQueue<Boolean> returned = new LinkedBlockingQueue<Boolean>();

	@BeforeClass
	public static void start() throws Exception {
		example = ExportExample.start(0);
		rules = new Server(new InetSocketAddress("localhost", 0));
		ServletHandler handler = new ServletHandler();
		handler.addServletWithMapping(new ServletHolder(new HttpServlet() {
			@Override
			protected void doGet(HttpServletRequest request, HttpServletResponse response) throws IOException {
				if (null != request.getParameter("writerFirst")) {
					// Only the presence of writerFirst matters, not its value.
					response.getWriter();
				}
				// max, title and line are read without checks: a missing max throws on parsing and
				// a missing line hands null to Arrays.asList, so every query here supplies both.
				returned.add(ExportCsvUtils.exportFile("r.csv", request.getParameter("title"),
						Arrays.asList(request.getParameterValues("line")), Integer.parseInt(request.getParameter("max")), response));
			}
		}), "/");
		rules.setHandler(handler);
		rules.start();
	}

	@AfterClass
	public static void stop() throws Exception {
		example.stop();
		rules.stop();
	}

	@Test
	public void exampleServesCsvWithHeadersBomAndRowsInOrder() throws Exception {
		HttpURLConnection connection = open(example,
				"/export?name=my%20users.csv&title=%E5%A7%93%E5%90%8D,age&line=Tom,20&line=Ann,31");
		assertEquals(200, connection.getResponseCode());
		assertEquals("text/csv;charset=utf-8", connection.getContentType().toLowerCase());
		assertEquals("public", connection.getHeaderField("Pragma"));
		assertEquals("max-age=30", connection.getHeaderField("Cache-Control"));
		assertEquals("attachment; filename=my+users.csv", connection.getHeaderField("Content-Disposition"));
		// The title row ends with an extra comma, every row ends in CRLF, and csv puts the byte
		// order mark in front of the whole body.
		assertArrayEquals(csv("姓名,age,\r\nTom,20\r\nAnn,31\r\n"), IO.readBytes(connection.getInputStream()));
	}

	@Test
	public void rowsBeyondMaxNumberAreDropped() throws Exception {
		// With max=2, x and y are written and z is dropped.
		byte[] body = IO.readBytes(open(rules, "/?max=2&title=a&line=x&line=y&line=z").getInputStream());
		assertTrue(returned.poll(5, TimeUnit.SECONDS));
		assertArrayEquals(csv("a,\r\nx\r\ny\r\n"), body);
	}

	@Test
	public void failedWriteReturnsFalse() throws Exception {
		// No title, then a response whose writer was taken before the export.
		for (String query : new String[] { "/?max=1&line=x", "/?max=1&title=a&line=x&writerFirst=1" }) {
			// Reading the status only waits for the request to finish; the body is not checked.
			open(rules, query).getResponseCode();
			assertFalse(query, returned.poll(5, TimeUnit.SECONDS));
		}
	}

	private static HttpURLConnection open(Server server, String path) throws IOException {
		return (HttpURLConnection) server.getURI().resolve(path).toURL().openConnection();
	}

	/**
	 * Prepends the UTF-8 byte order mark EF BB BF to the text's UTF-8 bytes, giving the exact body
	 * the export is expected to send.
	 */
	private static byte[] csv(String text) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		bytes.write(new byte[] { (byte) 0xEF, (byte) 0xBB, (byte) 0xBF });
		bytes.write(text.getBytes("UTF-8"));
		return bytes.toByteArray();
	}
}
