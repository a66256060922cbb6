package com.jalrazo.web.servlet.util;

import com.jalrazo.basesystem.CORBABusinessServiceProviderFactory;
import com.jalrazo.basesystem.IBusinessServiceProvider;
import com.jalrazo.contentmanager.idl.ContentManagerInterface;
import com.jalrazo.contentmanager.idl.applicationPage;
import com.jalrazo.util.ClassName;
import com.jalrazo.web.servlet.SitemapServlet;

import javax.xml.transform.sax.TransformerHandler;

import org.apache.log4j.Logger;

public class WOPagesSiteMapper implements SitemapWriter {

	private String baseUrl = "";
	private String category = "";
	private String nameWildcard = "";
	private String descWildcard = "";
	private static final Logger LOG = Logger.getLogger(ClassName.getName());

	/**
	 * 
	 * @param baseUrl
	 *            prefix for each page name
	 * @param category
	 *            page category to select
	 * @param nameWildcard
	 *            filter on page names
	 * @param descWildcard
	 *            filter on page descriptions
	 */
	public WOPagesSiteMapper(String baseUrl, String category,
			String nameWildcard, String descWildcard) {
		this.baseUrl = baseUrl;
		this.category = category;
		this.nameWildcard = nameWildcard;
		this.descWildcard = descWildcard;
	}

	@Override
	public void writeUrls(TransformerHandler th) throws Exception {
		int urlCount = 0;

		IBusinessServiceProvider bsProvider = new CORBABusinessServiceProviderFactory()
				.getServiceProvider();
		ContentManagerInterface contentManager = bsProvider.getContentManager();
		// get page names filtered by category and wildcards
		applicationPage[] pages = contentManager.getWOPageNamesForSitemap(
				category, nameWildcard, descWildcard);
		// Failures while writing are logged, not rethrown, so entries already written stay.
		// Exceptions from the service lookup above are outside this try and propagate.
		try {
			// A null result from the content manager is treated as no pages.
			if (pages != null) {
				for (int i = 0; i < pages.length; i++) {
					// The page name is appended to baseUrl as is.
					String url = this.baseUrl + pages[i].page;
					// write url into sitemap xml
					SitemapServlet.writeUrl(th, url, null, "weekly", null);
					urlCount++;
				}
			}
			LOG.debug("sitemap urlCount for road trips = " + urlCount);
		} catch (Exception e) {
			LOG.error("Exception retrieving road trip wopage names", e);
		}
	}

}
