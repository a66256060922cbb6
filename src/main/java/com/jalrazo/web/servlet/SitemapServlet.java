package com.jalrazo.web.servlet;

import com.jalrazo.util.ClassName;
import com.jalrazo.web.servlet.util.SitemapWriter;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.servlet.ServletException;
import javax.servlet.http.HttpServlet;
import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;
import javax.xml.transform.OutputKeys;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.sax.SAXTransformerFactory;
import javax.xml.transform.sax.TransformerHandler;
import javax.xml.transform.stream.StreamResult;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;
import org.xml.sax.helpers.AttributesImpl;

/**
 * Answers a GET with a sitemap document (sitemaps.org protocol 0.9): one urlset holding the url
 * entries that the SitemapWriters it is made with write, in their order. A web application
 * registers it with its writers, e.g. ServletContext.addServlet("sitemap", new SitemapServlet(...)).
 */
public class SitemapServlet extends HttpServlet {

	public static final String NAMESPACE = "http://www.sitemaps.org/schemas/sitemap/0.9";
	private static final Logger LOG = Logger.getLogger(ClassName.getName());
	private final SitemapWriter[] writers;

	public SitemapServlet(SitemapWriter... writers) {
		this.writers = writers;
	}

	@Override
	protected void doGet(HttpServletRequest request, HttpServletResponse response)
			throws ServletException, IOException {
		// The document is built first, so a failing writer gives an error answer, not half a sitemap.
		ByteArrayOutputStream document = new ByteArrayOutputStream();
		try {
			TransformerHandler th = ((SAXTransformerFactory) TransformerFactory.newInstance())
					.newTransformerHandler();
			th.getTransformer().setOutputProperty(OutputKeys.INDENT, "yes");
			th.setResult(new StreamResult(document));
			th.startDocument();
			th.startPrefixMapping("", NAMESPACE);
			th.startElement(NAMESPACE, "urlset", "urlset", new AttributesImpl());
			for (int i = 0; i < writers.length; i++) {
				writers[i].writeUrls(th);
			}
			th.endElement(NAMESPACE, "urlset", "urlset");
			th.endPrefixMapping("");
			th.endDocument();
		} catch (Exception e) {
			LOG.error("Exception writing the sitemap", e);
			throw new ServletException(e);
		}
		response.setContentType("text/xml; charset=UTF-8");
		response.setContentLength(document.size());
		response.getOutputStream().write(document.toByteArray());
	}

	/**
	 * Writes one url entry; lastmod, changefreq and priority are left out when null.
	 */
	public static void writeUrl(TransformerHandler th, String loc, String lastmod, String changefreq,
			String priority) throws SAXException {
		th.startElement(NAMESPACE, "url", "url", new AttributesImpl());
		writeElement(th, "loc", loc);
		writeElement(th, "lastmod", lastmod);
		writeElement(th, "changefreq", changefreq);
		writeElement(th, "priority", priority);
		th.endElement(NAMESPACE, "url", "url");
	}

	private static void writeElement(TransformerHandler th, String name, String value) throws SAXException {
		if (value != null) {
			th.startElement(NAMESPACE, name, name, new AttributesImpl());
			th.characters(value.toCharArray(), 0, value.length());
			th.endElement(NAMESPACE, name, name);
		}
	}
}
