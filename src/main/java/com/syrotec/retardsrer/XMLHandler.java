package com.syrotec.retardsrer;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import javax.xml.parsers.ParserConfigurationException;
import javax.xml.parsers.SAXParser;
import javax.xml.parsers.SAXParserFactory;

import org.xml.sax.Attributes;
import org.xml.sax.InputSource;
import org.xml.sax.SAXException;
import org.xml.sax.XMLReader;
import org.xml.sax.helpers.DefaultHandler;

public class XMLHandler extends DefaultHandler {
	private boolean action = false;
	private boolean mrer = false;
	private boolean retards = false;
	
	private String actionName = "";
	
	/**
	 * This starts true, so without an ok element, or when parsing fails, isFail stays true.
	 */
	private boolean fail = true;
	private String error = "";
	private String res = "";
	
	private List<ObjRetard> dRetards = null;
	
	@Override
	public void startElement(String uri, String name, String qName, Attributes atts) {
		if (name.trim().equals("action")) {
			action = true;
		} else if (name.trim().equals("mrer")) {
			mrer = true;
			actionName = atts.getValue(0);
		} else if (name.trim().equals("retards")) {
			retards = true;
			// Each retards element starts a new list, so getDRetards returns null if none was
			// seen.
			dRetards = new ArrayList<ObjRetard>();
		} else if ((action || mrer) && name.trim().equals("error")) {
			fail = true;
			error = atts.getValue(0);
		} else if (action && mrer && name.trim().equals("ok")) {
			fail = false;
			res = atts.getValue(0);
		}
		
		// A row is kept only after action, mrer and an ok element have been seen, with actionName
		// being list_5, list or retard, and while inside retards. None of these flags are reset,
		// so ok must come before the rows.
		if (action && mrer && fail == false && (actionName.equals("list_5") || actionName.equals("list") || actionName.equals("retard")) && retards && name.trim().equals("retard")) {
			/* Le motif est complété par le 6e attribut lorsqu'il n'est pas vide */
			String motif = "";
			// Attributes are read by position, so each retard needs at least six, in a fixed
			// order. For example, "Panne" and "Signal" give the motif "Panne - Signal".
			if (atts.getValue(5).equals("")) {
				motif = atts.getValue(2);
			} else {
				motif = atts.getValue(2) + " - " + atts.getValue(5);
			}
			
			dRetards.add(new ObjRetard(atts.getValue(0), atts.getValue(1), motif, atts.getValue(3), atts.getValue(4)));
		}
	}
	
	@Override
	public void endElement(String uri, String name, String qName) throws SAXException {
		if (name.trim().equals("retards")) {
			retards = false;
		}
	}
	
	@Override
	public void characters(char[] ch, int start, int length) {
		/* Le texte des éléments n'est pas exploité */
	}
	
	/**
	 * Parse le résultat d'une requête et traite selon qu'il y a une erreur ou non. 
	 * 
	 * @param res_xml résultat d'une requête
	 */
	public void parseResult(InputStream res_xml) {
		// A parse error is logged and leaves the request failed, even after an ok element, so a
		// cut-off answer is not taken for a whole list.
		try {
			/* Get a SAXParser from the SAXPArserFactory */
			SAXParserFactory spf = SAXParserFactory.newInstance();
			spf.setNamespaceAware(true); /* else the JVM's parser passes an empty local name */
			SAXParser sp = spf.newSAXParser();

			/* Get the XMLReader of the SAXParser we created. */
			XMLReader xr = sp.getXMLReader();
			/* Use this handler as the ContentHandler of the XML-Reader */
			xr.setContentHandler(this);

			/* Refuse external entities */
			disableFeature(xr, "http://xml.org/sax/features/external-general-entities");
			disableFeature(xr, "http://xml.org/sax/features/external-parameter-entities");

			/* Parse the xml-data from the given stream. */
			xr.parse(new InputSource(res_xml));
		} catch (IOException e) {
			Log.e("RetardsRER", e.toString());
			fail = true;
			
		} catch (SAXException e) {
			Log.e("RetardsRER", e.toString());
			fail = true;
			
		} catch (ParserConfigurationException e) {
			Log.e("RetardsRER", e.toString());
			
		}
	}

	/**
	 * An unsupported feature is ignored, and parsing goes on without it.
	 */
	private static void disableFeature(XMLReader xr, String feature) {
		try {
			xr.setFeature(feature, false);
		} catch (SAXException e) {
			/* Feature not supported by this parser */
		}
	}

	public boolean isFail() {
		return fail;
	}

	public String getError() {
		return error;
	}

	public String getRes() {
		return res;
	}

	public List<ObjRetard> getDRetards() {
		return dRetards;
	}
	
}
