/*
 * Unit tests, with no server, of how GetId maps displayed names to ids and how XMLHandler reads
 * the server's XML answers.
 */
package com.syrotec.retardsrer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayInputStream;
import java.nio.charset.StandardCharsets;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RulesTest {

	@Test
	public void getIdGivesEachLinesOwnIdOfASharedStationAndNothingForUnknownText() {
		GetId select = new GetId();
		// A station served by several lines has a different id on each, so the line must be passed
		// with the name.
		assertEquals("23", select.getGare("A", "Châtelet -- Les Halles"));
		assertEquals("63", select.getGare("B", "Châtelet -- Les Halles"));
		assertEquals("192", select.getGare("D", "Châtelet -- Les Halles"));
		assertEquals("191", select.getGare("D", "Gare du Nord"));
		assertEquals("193", select.getGare("D", "Gare de Lyon"));
		assertEquals("130", select.getGare("C", "Saint-Michel -- Notre-Dame"));
		assertEquals("141", select.getGare("C", "Massy -- Palaiseau"));
		assertEquals("142", select.getGare("C", "Massy -- Verrières"));
		assertEquals("209", select.getGare("D", "Juvisy"));
		// The all-stations entry, and any text not matched exactly, case and accents included,
		// give an empty string.
		assertEquals("", select.getGare("A", "Toutes les gares"));
		assertEquals("2", select.getLigne("B"));
		assertEquals("", select.getLigne("a"));
		assertEquals("2", select.getMotif("Intempérie"));
		assertEquals("", select.getMotif("Intemperie"));
		assertEquals("lastweek", select.getQuand("La semaine dernière"));
		assertEquals("", select.getQuand(""));
	}

	private static XMLHandler parse(String xml) {
		XMLHandler handler = new XMLHandler();
		// The XML is fed as UTF-8 bytes, the encoding the server declares.
		handler.parseResult(new ByteArrayInputStream(xml.getBytes(StandardCharsets.UTF_8)));
		return handler;
	}

	@Test
	public void xmlHandlerReadsOkRowsAndErrors() {
		XMLHandler error = parse("<action><mrer name=\"list\"><error value=\"aucun retard\"/></mrer></action>");
		assertTrue(error.isFail());
		// An error element marks the answer failed, and its value becomes the error text.
		assertEquals("aucun retard", error.getError());

		XMLHandler ok = parse("<action><mrer name=\"list\"><ok value=\"2\"/><retards>"
				+ "<retard ligne=\"A\" gare=\"Auber\" motif=\"Panne\" date=\"15/12/2026\" time=\"10\" msg=\"signal\"/>"
				+ "<retard ligne=\"B\" gare=\"Massy\" motif=\"Autre\" date=\"14/12/2026\" time=\"5\" msg=\"\"/>"
				+ "</retards></mrer></action>");
		assertFalse(ok.isFail());
		// A non-empty msg is joined to the motif with " - "; an empty one leaves the motif alone.
		assertEquals("Panne - signal", ok.getDRetards().get(0).getMotif());
		assertEquals("Autre", ok.getDRetards().get(1).getMotif());
		assertEquals("Massy", ok.getDRetards().get(1).getGare());

		XMLHandler noOk = parse("<action><mrer name=\"list\"><retards>"
				+ "<retard ligne=\"A\" gare=\"Auber\" motif=\"Panne\" date=\"15/12/2026\" time=\"10\" msg=\"\"/>"
				+ "</retards></mrer></action>");
		// Without an ok element the answer counts as failed, and its rows are not kept.
		assertTrue(noOk.isFail());
		assertTrue(noOk.getDRetards().isEmpty());
		// An ok answer with no retards element leaves the list null rather than empty, so callers
		// must check for null.
		assertNull(parse("<action><mrer name=\"list\"><ok value=\"0\"/></mrer></action>").getDRetards());
	}
}
