/*
 * Contract for sources that write sitemap URLs into a shared SAX TransformerHandler.
 */
package com.jalrazo.web.servlet.util;

import javax.xml.transform.sax.TransformerHandler;

public interface SitemapWriter {

	public void writeUrls(TransformerHandler th) throws Exception;

}
