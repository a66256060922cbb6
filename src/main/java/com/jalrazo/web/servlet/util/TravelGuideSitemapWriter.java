/*
 * Writes sitemap URLs for travel guide content over a window of the guide location list. writeUrls
 * fetches every location through the information search service of a new CORBA service provider.
 * It handles only the slice that starts at startAtOffset and holds at most maxLocations entries.
 * For each location in that slice it requests the tourbook headers in English. Only headers
 * flagged hasText produce a URL, built from the location, the header's text type code and its
 * level, and written with a monthly change frequency.
 */
package com.jalrazo.web.servlet.util;

import com.jalrazo.basesystem.CORBABusinessServiceProviderFactory;
import com.jalrazo.basesystem.IBusinessServiceProvider;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.information.idl.InformationSearch;
import com.jalrazo.information.idl.TourbookHeader;
import com.jalrazo.security.Utility;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.util.ClassName;
import com.jalrazo.web.servlet.SitemapServlet;

import javax.xml.transform.sax.TransformerHandler;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class TravelGuideSitemapWriter implements SitemapWriter {

	private static final Logger LOG = Logger.getLogger(ClassName.getName());
	private int startAtOffset;
	private int maxLocations;

	/**
	 * 
	 * @param startAtOffset
	 *            starting position
	 * @param maxLocations
	 *            number of locations to process
	 */
	public TravelGuideSitemapWriter(int startAtOffset, int maxLocations) {
		this.startAtOffset = startAtOffset;
		this.maxLocations = maxLocations;
	}

	@Override
	public void writeUrls(TransformerHandler th) throws RunTime,
			NoResourceAvail, Datasource, SAXException {
		int urlCount = 0;

		IBusinessServiceProvider bsProvider = new CORBABusinessServiceProviderFactory()
				.getServiceProvider();

		InformationSearch infoSearch = bsProvider.getInformation();

		Attr[] locTypeCodes = infoSearch.getTravelGuideLocations();
		LOG.debug("getTravelGuideLocations returned " + locTypeCodes.length
				+ " items");

		// The window is clipped to the list length: with 50 locations, offset 40 and max 20, end
		// is min(50, 60) = 50, so indices 40 to 49 are processed. An offset at or past the length
		// writes nothing.
		int end = Math.min(locTypeCodes.length, startAtOffset + maxLocations);

		for (int i = startAtOffset; i < end; i++) {
			Attr attr = locTypeCodes[i];
			// Attr.value supplies the location type code and Attr.name supplies the location code.
			String loc_type_cd = attr.value;
			String loc_cd = attr.name;
			LOG.debug("location: " + loc_type_cd + "/" + loc_cd);

			TourbookHeader header = new TourbookHeader();
			// One service call is made for each location in the window, so maxLocations bounds the
			// number of header requests.
			TourbookHeader[] headers = infoSearch.getTourbookHeadersV2(Utility
					.cloneIdentity(null), "", loc_cd, loc_type_cd, "EN");
			for (int h = 0; h < headers.length; h++) {
				header = headers[h];
				LOG.debug("   " + header.hasText + "/" + header.typeCode);

				if (header.hasText) {
					String url = "http://www.motorclub.example/travel2/destination/travelGuideContent.xhtml?club=999&association=CLUB&office=998&lang=en&locCode="
							+ loc_cd
							+ "&textTypeCode="
							+ header.typeCode
							+ "&typeCode="
							+ loc_type_cd
							+ "&textLevel=" + header.level;

					SitemapServlet.writeUrl(th, url, null, "monthly", null);
					urlCount++;
				}
			}
		}

		LOG.debug("sitemap urlCount = " + urlCount);
	}

}
