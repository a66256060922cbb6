/*
 * Writes one sitemap URL for each travel destination id of a configured type. writeUrls creates a
 * new CORBA service provider and fetches the ids through its information search service. Each id
 * is appended to a configured base URL, and the result goes to SitemapServlet.writeUrl with a
 * monthly change frequency.
 */
package com.jalrazo.web.servlet.util;

import com.jalrazo.basesystem.CORBABusinessServiceProviderFactory;
import com.jalrazo.basesystem.IBusinessServiceProvider;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.information.idl.InformationSearch;
import com.jalrazo.util.ClassName;
import com.jalrazo.web.servlet.SitemapServlet;

import javax.xml.transform.sax.TransformerHandler;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class TravelDestSitemapWriter implements SitemapWriter {

	private static final Logger LOG = Logger.getLogger(ClassName.getName());
	/**
	 * Passed to getTravelDestIds to choose which destination ids are listed.
	 */
	private String destType;
	private String baseUrl;

	public TravelDestSitemapWriter(String destType, String baseUrl) {
		this.destType = destType;
		this.baseUrl = baseUrl;
	}

	@Override
	public void writeUrls(TransformerHandler th) throws RunTime,
			NoResourceAvail, Datasource, SAXException {
		int urlCount = 0;

		IBusinessServiceProvider bsProvider = new CORBABusinessServiceProviderFactory()
				.getServiceProvider();

		InformationSearch infoSearch = bsProvider.getInformation();

		String[] propIds = infoSearch.getTravelDestIds(destType);
		LOG.debug("getTravelDestIds returned " + propIds.length + " items");

		for (int i = 0; i < propIds.length; i++) {
			String propId = propIds[i];

			// Plain concatenation with no separator or encoding: a baseUrl ending in "id=" and the
			// id 123 give a URL ending in "id=123".
			String url = baseUrl + propId;

			SitemapServlet.writeUrl(th, url, null, "monthly", null);
			urlCount++;
		}

		LOG.debug("sitemap urlCount = " + urlCount);
	}

}
