/*
 * Builds a document path from a base URI read from a system property, an optional version segment
 * and the document reference. The three public methods differ only in which property supplies the
 * base.
 */
package com.jalrazo.gateway.util;

public abstract class DocumentPathResolver {

	public static final String getValidationDocumentPath(int documentVersion, String documentRef) {
		return getDocumentPath(System.getProperty("AAA.Gateway.Resources.validationBaseURI"), documentVersion, documentRef);
	}

	public static final String getTransformationDocumentPath(int documentVersion,String documentRef) {
		return getDocumentPath(System.getProperty("AAA.Gateway.Resources.transformationBaseURI"), documentVersion, documentRef);
	}

	public static final String getTemplateDocumentPath(int documentVersion,String documentRef) {
		return getDocumentPath(System.getProperty("AAA.Gateway.Resources.templateBaseURI"), documentVersion, documentRef);
	}
	
	private static String getDocumentPath(String baseURI, int documentVersion,String documentRef) {
		StringBuilder documentURIBuffer = new StringBuilder();
		
		documentURIBuffer.append(baseURI);
		documentURIBuffer.append('/');
		// A version of zero or less drops the version segment: base "b", version 3 and ref "x.xsl"
		// give "b/3/x.xsl", while version 0 gives "b/x.xsl".
		if (documentVersion > 0){
			documentURIBuffer.append(documentVersion);
			documentURIBuffer.append('/');			
		}
		documentURIBuffer.append(documentRef);
		return documentURIBuffer.toString();
	}
	
}
