/*
 * Writes one sitemap URL for each member discount entry. writeUrls creates a new CORBA service
 * provider, takes its information search service and fetches the member discount id pairs. It then
 * builds a detail URL from each pair and passes it to SitemapServlet.writeUrl with a monthly
 * change frequency. Nothing is kept between calls, so each call repeats the lookup.
 */
package com.jalrazo.web.servlet.util;

import com.jalrazo.basesystem.CORBABusinessServiceProviderFactory;
import com.jalrazo.basesystem.IBusinessServiceProvider;
import com.jalrazo.exceptions.idl.Datasource;
import com.jalrazo.exceptions.idl.NoResourceAvail;
import com.jalrazo.exceptions.idl.RunTime;
import com.jalrazo.information.idl.InformationSearch;
import com.jalrazo.types.idl.Attr;
import com.jalrazo.util.ClassName;
import com.jalrazo.web.servlet.SitemapServlet;

import javax.xml.transform.sax.TransformerHandler;

import org.apache.log4j.Logger;
import org.xml.sax.SAXException;

public class MemberDiscountsSitemapWriter implements SitemapWriter {

	private static final Logger LOG = Logger.getLogger(ClassName.getName());
	
	@Override
	public void writeUrls(TransformerHandler th) throws RunTime,
			NoResourceAvail, Datasource, SAXException 
	{
		int urlCount = 0;
		
        IBusinessServiceProvider bsProvider = new CORBABusinessServiceProviderFactory().getServiceProvider();
        	        
        InformationSearch infoSearch = bsProvider.getInformation();
        
        Attr[] memberDiscountIds = infoSearch.getMemberDiscountIds();
        // The array is read here, so a null result would throw before any URL is written.
        LOG.debug( "getMemberDiscountIds returned "+memberDiscountIds.length+" items" );
        
        for( int i = 0; i < memberDiscountIds.length; i++ ) {
            Attr attr = memberDiscountIds[i];
            // Attr.value supplies the city code and Attr.name supplies the merchant id.
            String cityCode = attr.value;
            String merchantId = attr.name;

            // Both values are joined into the URL as they are, with no encoding; the city code is
            // wrapped as CITY|code|||.
            String url = "http://www.motorclub.example/travel2/sycs/memberDiscountsDetail.xhtml?club=999&association=CLUB&office=998&lang=en&merchantId=" + merchantId + "&location=CITY|" + cityCode + "|||";
        	
            SitemapServlet.writeUrl( th, url, null, "monthly", null );
            urlCount++;
        }
        
        LOG.debug( "sitemap urlCount = "+urlCount );
	}

}
