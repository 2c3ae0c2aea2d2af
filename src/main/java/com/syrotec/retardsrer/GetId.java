/*
 * Turns the labels picked in the app's lists into the values a server request expects: line
 * letters, delay reasons, time windows and station names. Each method is a standalone chain of
 * if/else tests with no fields or shared state, so one instance can serve any number of calls in
 * any order. Only getGare takes two inputs; it uses the line letter to choose among the ids of
 * stations served by several lines. Last shows the intended flow: it reads the saved line and
 * station, passes them through getLigne and getGare, and sends the results as the "ligne" and
 * "gare" request parameters.
 */
package com.syrotec.retardsrer;

/**
 * Maps the labels shown to the user onto the ids or tokens sent to the server. Every method
 * compares with String.equals, so a match needs the exact text, including case, accents, hyphens
 * and the " -- " separators. Any other text, including an empty string, comes back as "". A null
 * argument throws NullPointerException when equals is called on it.
 */
public class GetId {

	/*
	 * Fonctions pour retourner un id en fonction d'un paramètre
	 */
	
	public String getLigne(String ligne) {
		// Starts as "", so a letter that matches none of the tests falls straight through to the
		// return with that value.
		String idligne = "";
		// The ids follow letter order, so "A" gives "1" and "E" gives "5". A lowercase "a", or "A"
		// with a trailing space, matches nothing and gives "".
		if (ligne.equals("A"))
			idligne = "1";
		else if (ligne.equals("B"))
			idligne = "2";
		else if (ligne.equals("C"))
			idligne = "3";
		else if (ligne.equals("D"))
			idligne = "4";
		else if (ligne.equals("E"))
			idligne = "5";
		// The id is returned as text rather than a number, so a caller can pass it unchanged as a
		// request parameter value.
		return idligne;
	}
	
	/**
	 * Maps nine reason labels onto "1" to "9" in the order tested. Each test compares the whole
	 * string, so "Accident de voyageur" does not stop at the "Accident" test and gets "4".
	 * Accented labels such as "Intempérie" or "Problème matériel" match only when they carry the
	 * same accented characters.
	 */
	public String getMotif(String motif) {
		// Keeps "" when no label matches, so an unknown reason yields an empty id rather than an
		// error.
		String idmotif = "";
		if (motif.equals("Accident"))
			idmotif = "1";
		else if (motif.equals("Intempérie"))
			idmotif = "2";
		else if (motif.equals("Incident"))
			idmotif = "3";
		else if (motif.equals("Accident de voyageur"))
			idmotif = "4";
		else if (motif.equals("Panne"))
			idmotif = "5";
		else if (motif.equals("Problème matériel"))
			idmotif = "6";
		else if (motif.equals("Autre"))
			idmotif = "7";
		else if (motif.equals("Train supprimé"))
			idmotif = "8";
		else if (motif.equals("Colis suspect"))
			idmotif = "9";
		// Hands back one of "1" to "9", or "" when the label matched none of the nine.
		return idmotif;
	}
	
	/**
	 * Unlike the other methods, this returns English tokens rather than numbers. For example, "La
	 * semaine dernière" gives "lastweek" and "Hier" gives "yesterday". The apostrophe in
	 * "Aujourd'hui" and the accent in "dernière" must match exactly.
	 */
	public String getQuand(String quand) {
		// Stays "" for any label outside the four time windows.
		String idquand = "";
		if (quand.equals("Aujourd'hui"))
			idquand = "today";
		else if (quand.equals("Hier"))
			idquand = "yesterday";
		else if (quand.equals("La semaine dernière"))
			idquand = "lastweek";
		else if (quand.equals("Le mois dernier"))
			idquand = "lastmonth";
		// Returns one of "today", "yesterday", "lastweek" or "lastmonth", or "".
		return idquand;
	}
	
	/**
	 * The ligne argument is compared with the letters "A", "B" and "C", not with the "1" to "5"
	 * ids that getLigne returns, so callers pass the raw letter. Because && short-circuits, ligne
	 * is read only after gare has matched a name that is tested together with a letter. With gare
	 * "Auber", a null ligne still gives "22". With "Gare du Nord", the ligne.equals call on null
	 * throws.
	 */
	public String getGare(String ligne, String gare) {
		// Tests run top to bottom and stop at the first equal name. Several names occur on more
		// than one line: "Châtelet -- Les Halles" at 23, 63 and 192, "Gare de Lyon" at 24 and 193,
		// "Gare du Nord" at 62 and 191, "Saint-Michel -- Notre-Dame" at 64 and 130, "Massy --
		// Verrières" at 82 and 142, "Massy -- Palaiseau" at 83 and 141, and "Juvisy" at 152 and
		// 209. Every occurrence but the last also tests the line letter, so such a name yields
		// the id of the given line.
		String idgare = "";
		// Ids run from 1 to 257 in test order with no gaps. For example, getGare("C", "Gare du
		// Nord") fails the test that needs "B" and goes on to return "191". getGare("D",
		// "Saint-Michel -- Notre-Dame") returns "130". Names that differ only in punctuation are
		// separate entries: "Val de Fontenay" gives "36" while "Val-de-Fontenay" gives "248".
		// Exact matching also means "Issy" and "Issy -- Val de Seine" never collide.
		if (gare.equals("Cergy -- Le Haut"))
			idgare = "1";
		else if (gare.equals("Cergy -- Saint-Christophe"))
			idgare = "2";
		else if (gare.equals("Cergy -- Préfecture"))
			idgare = "3";
		else if (gare.equals("Neuville -- Université"))
			idgare = "4";
		else if (gare.equals("Conflans -- Fin d'Oise"))
			idgare = "5";
		else if (gare.equals("Achères -- Ville"))
			idgare = "6";
		else if (gare.equals("Poissy"))
			idgare = "7";
		else if (gare.equals("Achères -- Grand Cormier"))
			idgare = "8";
		else if (gare.equals("Maisons-Laffitte"))
			idgare = "9";
		else if (gare.equals("Sartrouville"))
			idgare = "10";
		else if (gare.equals("Houilles -- Carrières-sur-Seine"))
			idgare = "11";
		else if (gare.equals("Saint-Germain-en-Laye"))
			idgare = "12";
		else if (gare.equals("Le Vésinet -- Le Pecq"))
			idgare = "13";
		else if (gare.equals("Le Vésinet -- Centre"))
			idgare = "14";
		else if (gare.equals("Chatou -- Croissy"))
			idgare = "15";
		else if (gare.equals("Rueil-Malmaison"))
			idgare = "16";
		else if (gare.equals("Nanterre -- Ville"))
			idgare = "17";
		else if (gare.equals("Nanterre -- Université"))
			idgare = "18";
		else if (gare.equals("Nanterre -- Préfecture"))
			idgare = "19";
		else if (gare.equals("La Défense"))
			idgare = "20";
		else if (gare.equals("Charles de Gaulle -- Étoile"))
			idgare = "21";
		else if (gare.equals("Auber"))
			idgare = "22";
		else if (gare.equals("Châtelet -- Les Halles") && ligne.equals("A"))
			idgare = "23";
		else if (gare.equals("Gare de Lyon") && ligne.equals("A"))
			idgare = "24";
		else if (gare.equals("Nation"))
			idgare = "25";
		else if (gare.equals("Vincennes"))
			idgare = "26";
		else if (gare.equals("Fontenay-sous-Bois"))
			idgare = "27";
		else if (gare.equals("Nogent-sur-Marne"))
			idgare = "28";
		else if (gare.equals("Joinville-le-Pont"))
			idgare = "29";
		else if (gare.equals("Saint-Maur -- Créteil"))
			idgare = "30";
		else if (gare.equals("Le Parc de Saint-Maur"))
			idgare = "31";
		else if (gare.equals("Champigny"))
			idgare = "32";
		else if (gare.equals("La Varenne -- Chennevières"))
			idgare = "33";
		else if (gare.equals("Sucy -- Bonneuil"))
			idgare = "34";
		else if (gare.equals("Boissy-Saint-Léger"))
			idgare = "35";
		else if (gare.equals("Val de Fontenay"))
			idgare = "36";
		else if (gare.equals("Neuilly-Plaisance"))
			idgare = "37";
		else if (gare.equals("Bry-sur-Marne"))
			idgare = "38";
		else if (gare.equals("Noisy-le-Grand -- Mont d'Est"))
			idgare = "39";
		else if (gare.equals("Noisy -- Champs"))
			idgare = "40";
		else if (gare.equals("Noisiel"))
			idgare = "41";
		else if (gare.equals("Lognes"))
			idgare = "42";
		else if (gare.equals("Torcy"))
			idgare = "43";
		else if (gare.equals("Bussy-Saint-Georges"))
			idgare = "44";
		else if (gare.equals("Serris -- Montévrain - Val d'Europe"))
			idgare = "45";
		else if (gare.equals("Marne-la-Vallée -- Chessy"))
			idgare = "46";
		else if (gare.equals("Aéroport Charles-de-Gaulle 2 TGV"))
			idgare = "47";
		else if (gare.equals("Aéroport Charles-de-Gaulle 1"))
			idgare = "48";
		else if (gare.equals("Parc des Expositions"))
			idgare = "49";
		else if (gare.equals("Villepinte"))
			idgare = "50";
		else if (gare.equals("Sevran -- Beaudottes"))
			idgare = "51";
		else if (gare.equals("Mitry -- Claye"))
			idgare = "52";
		else if (gare.equals("Villeparisis -- Mitry-le-Neuf"))
			idgare = "53";
		else if (gare.equals("Vert-Galant"))
			idgare = "54";
		else if (gare.equals("Sevran -- Livry"))
			idgare = "55";
		else if (gare.equals("Aulnay-sous-Bois"))
			idgare = "56";
		else if (gare.equals("Le Blanc-Mesnil"))
			idgare = "57";
		else if (gare.equals("Drancy"))
			idgare = "58";
		else if (gare.equals("Le Bourget"))
			idgare = "59";
		else if (gare.equals("La Courneuve -- Aubervilliers"))
			idgare = "60";
		else if (gare.equals("La Plaine - Stade de France"))
			idgare = "61";
		else if (gare.equals("Gare du Nord") && ligne.equals("B"))
			idgare = "62";
		else if (gare.equals("Châtelet -- Les Halles") && ligne.equals("B"))
			idgare = "63";
		else if (gare.equals("Saint-Michel -- Notre-Dame") && ligne.equals("B"))
			idgare = "64";
		else if (gare.equals("Luxembourg"))
			idgare = "65";
		else if (gare.equals("Port-Royal"))
			idgare = "66";
		else if (gare.equals("Denfert-Rochereau"))
			idgare = "67";
		else if (gare.equals("Cité Universitaire"))
			idgare = "68";
		else if (gare.equals("Gentilly"))
			idgare = "69";
		else if (gare.equals("Laplace"))
			idgare = "70";
		else if (gare.equals("Arcueil -- Cachan"))
			idgare = "71";
		else if (gare.equals("Bagneux"))
			idgare = "72";
		else if (gare.equals("Bourg-la-Reine"))
			idgare = "73";
		else if (gare.equals("Sceaux"))
			idgare = "74";
		else if (gare.equals("Fontenay-aux-Roses"))
			idgare = "75";
		else if (gare.equals("Robinson"))
			idgare = "76";
		else if (gare.equals("Parc de Sceaux"))
			idgare = "77";
		else if (gare.equals("La Croix de Berny"))
			idgare = "78";
		else if (gare.equals("Antony"))
			idgare = "79";
		else if (gare.equals("Fontaine Michalon"))
			idgare = "80";
		else if (gare.equals("Les Baconnets"))
			idgare = "81";
		else if (gare.equals("Massy -- Verrières") && ligne.equals("B"))
			idgare = "82";
		else if (gare.equals("Massy -- Palaiseau") && ligne.equals("B"))
			idgare = "83";
		else if (gare.equals("Palaiseau"))
			idgare = "84";
		else if (gare.equals("Palaiseau -- Villebon"))
			idgare = "85";
		else if (gare.equals("Lozère"))
			idgare = "86";
		else if (gare.equals("Le Guichet"))
			idgare = "87";
		else if (gare.equals("Orsay -- Ville"))
			idgare = "88";
		else if (gare.equals("Bures-sur-Yvette"))
			idgare = "89";
		else if (gare.equals("La Hacquinière"))
			idgare = "90";
		else if (gare.equals("Gif-sur-Yvette"))
			idgare = "91";
		else if (gare.equals("Courcelle-sur-Yvette"))
			idgare = "92";
		else if (gare.equals("Saint-Rémy-lès-Chevreuse"))
			idgare = "93";
		else if (gare.equals("Pontoise"))
			idgare = "94";
		else if (gare.equals("Saint-Ouen-l'Aumône"))
			idgare = "95";
		else if (gare.equals("Saint-Ouen-l'Aumône -- Liesse"))
			idgare = "96";
		else if (gare.equals("Pierrelaye"))
			idgare = "97";
		else if (gare.equals("Montigny - Beauchamp"))
			idgare = "98";
		else if (gare.equals("Franconville -- Le Plessis-Bouchard"))
			idgare = "99";
		else if (gare.equals("Cernay"))
			idgare = "100";
		else if (gare.equals("Ermont-Eaubonne"))
			idgare = "101";
		else if (gare.equals("Saint-Gratien"))
			idgare = "102";
		else if (gare.equals("Épinay-sur-Seine"))
			idgare = "103";
		else if (gare.equals("Gennevilliers"))
			idgare = "104";
		else if (gare.equals("Les Grésillons"))
			idgare = "105";
		else if (gare.equals("Saint-Ouen"))
			idgare = "106";
		else if (gare.equals("Porte de Clichy"))
			idgare = "107";
		else if (gare.equals("Pereire -- Levallois"))
			idgare = "108";
		else if (gare.equals("Neuilly -- Porte Maillot"))
			idgare = "109";
		else if (gare.equals("Avenue Foch"))
			idgare = "110";
		else if (gare.equals("Avenue Henri Martin"))
			idgare = "111";
		else if (gare.equals("Boulainvilliers"))
			idgare = "112";
		else if (gare.equals("Avenue du Président Kennedy"))
			idgare = "113";
		else if (gare.equals("Saint-Quentin-en-Yvelines -- Montigny-le-Bretonneux"))
			idgare = "114";
		else if (gare.equals("Saint-Cyr"))
			idgare = "115";
		else if (gare.equals("Versailles-Chantiers"))
			idgare = "116";
		else if (gare.equals("Versailles-Rive-Gauche"))
			idgare = "117";
		else if (gare.equals("Porchefontaine"))
			idgare = "118";
		else if (gare.equals("Viroflay-Rive-Gauche"))
			idgare = "119";
		else if (gare.equals("Chaville -- Vélizy"))
			idgare = "120";
		else if (gare.equals("Meudon -- Val Fleury"))
			idgare = "121";
		else if (gare.equals("Issy"))
			idgare = "122";
		else if (gare.equals("Issy -- Val de Seine"))
			idgare = "123";
		else if (gare.equals("Pont du Garigliano"))
			idgare = "124";
		else if (gare.equals("Javel"))
			idgare = "125";
		else if (gare.equals("Champ de Mars -- Tour Eiffel"))
			idgare = "126";
		else if (gare.equals("Pont de l'Alma"))
			idgare = "127";
		else if (gare.equals("Invalides"))
			idgare = "128";
		else if (gare.equals("Musée d'Orsay"))
			idgare = "129";
		else if (gare.equals("Saint-Michel -- Notre-Dame"))
			idgare = "130";
		else if (gare.equals("Gare d'Austerlitz"))
			idgare = "131";
		else if (gare.equals("Bibliothèque François Mitterrand"))
			idgare = "132";
		else if (gare.equals("Ivry-sur-Seine"))
			idgare = "133";
		else if (gare.equals("Vitry-sur-Seine"))
			idgare = "134";
		else if (gare.equals("Les Ardoines"))
			idgare = "135";
		else if (gare.equals("Petit Jouy -- Les Loges"))
			idgare = "136";
		else if (gare.equals("Jouy-en-Josas"))
			idgare = "137";
		else if (gare.equals("Vauboyen"))
			idgare = "138";
		else if (gare.equals("Bièvres"))
			idgare = "139";
		else if (gare.equals("Igny"))
			idgare = "140";
		else if (gare.equals("Massy -- Palaiseau"))
			idgare = "141";
		else if (gare.equals("Massy -- Verrières"))
			idgare = "142";
		else if (gare.equals("Chemin d'Antony"))
			idgare = "143";
		else if (gare.equals("Rungis -- La Fraternelle"))
			idgare = "144";
		else if (gare.equals("Pont de Rungis -- Aéroport d'Orly"))
			idgare = "145";
		else if (gare.equals("Orly -- Ville"))
			idgare = "146";
		else if (gare.equals("Les Saules"))
			idgare = "147";
		else if (gare.equals("Choisy-le-Roi"))
			idgare = "148";
		else if (gare.equals("Villeneuve-le-Roi"))
			idgare = "149";
		else if (gare.equals("Ablon"))
			idgare = "150";
		else if (gare.equals("Athis-Mons"))
			idgare = "151";
		else if (gare.equals("Juvisy") && ligne.equals("C"))
			idgare = "152";
		else if (gare.equals("Longjumeau"))
			idgare = "153";
		else if (gare.equals("Chilly-Mazarin"))
			idgare = "154";
		else if (gare.equals("Gravigny -- Balizy"))
			idgare = "155";
		else if (gare.equals("Petit Vaux"))
			idgare = "156";
		else if (gare.equals("Savigny-sur-Orge"))
			idgare = "157";
		else if (gare.equals("Épinay-sur-Orge"))
			idgare = "158";
		else if (gare.equals("Sainte-Geneviève-des-Bois"))
			idgare = "159";
		else if (gare.equals("Saint-Michel-sur-Orge"))
			idgare = "160";
		else if (gare.equals("Brétigny"))
			idgare = "161";
		else if (gare.equals("La Norville -- Saint-Germain-lès-Arpajon"))
			idgare = "162";
		else if (gare.equals("Arpajon"))
			idgare = "163";
		else if (gare.equals("Égly"))
			idgare = "164";
		else if (gare.equals("Breuillet -- Bruyères-le-Châtel"))
			idgare = "165";
		else if (gare.equals("Breuillet -- Village"))
			idgare = "166";
		else if (gare.equals("Saint-Chéron"))
			idgare = "167";
		else if (gare.equals("Sermaise"))
			idgare = "168";
		else if (gare.equals("Dourdan"))
			idgare = "169";
		else if (gare.equals("Dourdan -- La Forêt"))
			idgare = "170";
		else if (gare.equals("Marolles-en-Hurepoix"))
			idgare = "171";
		else if (gare.equals("Bouray"))
			idgare = "172";
		else if (gare.equals("Lardy"))
			idgare = "173";
		else if (gare.equals("Chamarande"))
			idgare = "174";
		else if (gare.equals("Étréchy"))
			idgare = "175";
		else if (gare.equals("Étampes"))
			idgare = "176";
		else if (gare.equals("Saint-Martin-d'Étampes"))
			idgare = "177";
		else if (gare.equals("Creil"))
			idgare = "178";
		else if (gare.equals("Chantilly -- Gouvieux"))
			idgare = "179";
		else if (gare.equals("Orry-la-Ville - Coye"))
			idgare = "180";
		else if (gare.equals("La Borne Blanche"))
			idgare = "181";
		else if (gare.equals("Survilliers -- Fosses"))
			idgare = "182";
		else if (gare.equals("Louvres"))
			idgare = "183";
		else if (gare.equals("Les Noues"))
			idgare = "184";
		else if (gare.equals("Goussainville"))
			idgare = "185";
		else if (gare.equals("Villiers-le-Bel -- Gonesse -- Arnouville"))
			idgare = "186";
		else if (gare.equals("Garges - Sarcelles"))
			idgare = "187";
		else if (gare.equals("Pierrefitte -- Stains"))
			idgare = "188";
		else if (gare.equals("Saint-Denis"))
			idgare = "189";
		else if (gare.equals("Stade de France -- Saint-Denis"))
			idgare = "190";
		else if (gare.equals("Gare du Nord"))
			idgare = "191";
		else if (gare.equals("Châtelet -- Les Halles"))
			idgare = "192";
		else if (gare.equals("Gare de Lyon"))
			idgare = "193";
		else if (gare.equals("Maisons-Alfort -- Alfortville"))
			idgare = "194";
		else if (gare.equals("Le Vert de Maisons"))
			idgare = "195";
		else if (gare.equals("Villeneuve -- Prairie"))
			idgare = "196";
		else if (gare.equals("Villeneuve -- Triage"))
			idgare = "197";
		else if (gare.equals("Villeneuve-Saint-Georges"))
			idgare = "198";
		else if (gare.equals("Montgeron -- Crosne"))
			idgare = "199";
		else if (gare.equals("Yerres"))
			idgare = "200";
		else if (gare.equals("Brunoy"))
			idgare = "201";
		else if (gare.equals("Boussy-Saint-Antoine"))
			idgare = "202";
		else if (gare.equals("Combs-la-Ville -- Quincy"))
			idgare = "203";
		else if (gare.equals("Lieusaint -- Moissy"))
			idgare = "204";
		else if (gare.equals("Savigny-le-Temple -- Nandy"))
			idgare = "205";
		else if (gare.equals("Cesson"))
			idgare = "206";
		else if (gare.equals("Le Mée"))
			idgare = "207";
		else if (gare.equals("Vigneux-sur-Seine"))
			idgare = "208";
		else if (gare.equals("Juvisy"))
			idgare = "209";
		else if (gare.equals("Viry-Châtillon"))
			idgare = "210";
		else if (gare.equals("Ris-Orangis"))
			idgare = "211";
		else if (gare.equals("Le Grand Bourg"))
			idgare = "212";
		else if (gare.equals("Évry-Val-de-Seine"))
			idgare = "213";
		else if (gare.equals("Grigny -- Centre"))
			idgare = "214";
		else if (gare.equals("Orangis -- Bois de l'Épine"))
			idgare = "215";
		else if (gare.equals("Évry -- Courcouronnes Centre"))
			idgare = "216";
		else if (gare.equals("Le Bras de Fer -- Évry -- Génopole"))
			idgare = "217";
		else if (gare.equals("Corbeil-Essonnes"))
			idgare = "218";
		else if (gare.equals("Essonnes -- Robinson"))
			idgare = "219";
		else if (gare.equals("Villabé"))
			idgare = "220";
		else if (gare.equals("Le Plessis-Chenet"))
			idgare = "221";
		else if (gare.equals("Le Coudray-Montceaux"))
			idgare = "222";
		else if (gare.equals("Saint-Fargeau"))
			idgare = "223";
		else if (gare.equals("Ponthierry -- Pringy"))
			idgare = "224";
		else if (gare.equals("Boissise-le-Roi"))
			idgare = "225";
		else if (gare.equals("Vosves"))
			idgare = "226";
		else if (gare.equals("Melun"))
			idgare = "227";
		else if (gare.equals("Moulin-Galant"))
			idgare = "228";
		else if (gare.equals("Mennecy"))
			idgare = "229";
		else if (gare.equals("Ballancourt"))
			idgare = "230";
		else if (gare.equals("La Ferté-Alais"))
			idgare = "231";
		else if (gare.equals("Boutigny"))
			idgare = "232";
		else if (gare.equals("Maisse"))
			idgare = "233";
		else if (gare.equals("Buno -- Gironville"))
			idgare = "234";
		else if (gare.equals("Boigneville"))
			idgare = "235";
		else if (gare.equals("Malesherbes"))
			idgare = "236";
		else if (gare.equals("Haussmann -- Saint-Lazare"))
			idgare = "237";
		else if (gare.equals("Magenta"))
			idgare = "238";
		else if (gare.equals("Pantin"))
			idgare = "239";
		else if (gare.equals("Noisy-le-Sec"))
			idgare = "240";
		else if (gare.equals("Bondy"))
			idgare = "241";
		else if (gare.equals("Le Raincy -- Villemomble -- Montfermeil"))
			idgare = "242";
		else if (gare.equals("Gagny"))
			idgare = "243";
		else if (gare.equals("Le Chénay -- Gagny"))
			idgare = "244";
		else if (gare.equals("Chelles -- Gournay"))
			idgare = "245";
		else if (gare.equals("Rosny -- Bois Perrier"))
			idgare = "246";
		else if (gare.equals("Rosny-sous-Bois"))
			idgare = "247";
		else if (gare.equals("Val-de-Fontenay"))
			idgare = "248";
		else if (gare.equals("Nogent -- Le Perreux"))
			idgare = "249";
		else if (gare.equals("Les Boullereaux -- Champigny"))
			idgare = "250";
		else if (gare.equals("Villiers-sur-Marne -- Le Plessis-Trévise"))
			idgare = "251";
		else if (gare.equals("Les Yvris -- Noisy-le-Grand"))
			idgare = "252";
		else if (gare.equals("Émerainville -- Pontault-Combault"))
			idgare = "253";
		else if (gare.equals("Roissy-en-Brie"))
			idgare = "254";
		else if (gare.equals("Ozoir-la-Ferrière"))
			idgare = "255";
		else if (gare.equals("Gretz-Armainvilliers"))
			idgare = "256";
		else if (gare.equals("Tournan"))
			idgare = "257";
		// For a name that matches nothing, this is reached only after all 257 tests have failed,
		// and it returns "".
		return idgare;
	}
}
