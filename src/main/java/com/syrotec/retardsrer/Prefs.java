/*
 * Lets the user pick a line, a station and a start page from three spinners and saves them to the
 * shared preferences file that RetardsRER reads. Each spinner's listener copies the chosen item's
 * text into a public static field (mligne, mgare, mpage). The send button writes those fields plus
 * two spinner positions, then returns RESULT_OK. Choosing a line also swaps the station spinner's
 * contents for that line's station array. Because the fields are static, they outlive this
 * activity and keep their last values when a new Prefs screen opens.
 */
package com.syrotec.retardsrer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;

public class Prefs extends Activity {
	private SharedPreferences settings;
	/**
	 * Static, so shared by every Prefs instance in the process; each stays empty until its spinner
	 * reports a selection.
	 */
	public static String mligne = "";
	public static String mgare = "";
	public static String mpage = "";
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.prefs);
		
		Spinner ligne=findViewById(R.id.ligne);
        ArrayAdapter ligne_adapter = ArrayAdapter.createFromResource(
                this, R.array.lignes, android.R.layout.simple_spinner_item);
        ligne_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	      ligne.setAdapter(ligne_adapter);
	      AdapterView.OnItemSelectedListener ligneListener =
			  new LigneListener(
					  this, ligne_adapter
					  );
			  ligne.setOnItemSelectedListener(ligneListener);
	     
	      Spinner gare=findViewById(R.id.gare);
	      ArrayAdapter gare_adapter = ArrayAdapter.createFromResource(
	                this, R.array.garedef, android.R.layout.simple_spinner_item);
	      gare_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		      gare.setAdapter(gare_adapter);
		      AdapterView.OnItemSelectedListener gareListener =
				  new GareListener(
						  this, gare_adapter
						  );
				  gare.setOnItemSelectedListener(gareListener);
				  
				  
				  Spinner page=findViewById(R.id.page);
			        ArrayAdapter page_adapter = ArrayAdapter.createFromResource(
			                this, R.array.pages, android.R.layout.simple_spinner_item);
			        page_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
				      page.setAdapter(page_adapter);
				      AdapterView.OnItemSelectedListener pageListener =
						  new PageListener(
								  this, page_adapter
								  );
						  page.setOnItemSelectedListener(pageListener);
		      
				      Button send = findViewById(R.id.send);
						send.setOnClickListener(new View.OnClickListener() {
							public void onClick(View v)
							{
								// The file name is shared with RetardsRER, which reads "page".
								settings = getSharedPreferences(RetardsRER.PREFS_NAME, MODE_PRIVATE);
								SharedPreferences.Editor editor = settings.edit();
								// Saves whatever the listeners last recorded, so the values come
								// from the latest selection events rather than from reading the
								// spinners at click time.
								editor.putString("ligne", mligne);
								editor.putString("gare", mgare);
								editor.putString("page", mpage);
						  	    // The two int keys hold each spinner's first visible position,
						  	    // read from the view when the button is pressed.
						  	    editor.putInt("lignei", ligne.getFirstVisiblePosition());
								editor.putInt("garei", gare.getFirstVisiblePosition());
								// commit writes synchronously before finish, so the values are
								// already stored when RetardsRER next reads the file.
								editor.commit();
								
								// An empty but non-null Intent is returned, which Search's
								// onActivityResult requires before it shows its confirmation
								// toast.
								Intent i = new Intent();
								setResult(Activity.RESULT_OK, i);
								finish();
							}
						});					      
		
	}
	 public class LigneListener implements AdapterView.OnItemSelectedListener {
		  public LigneListener (
		                  Activity c, 
		                  ArrayAdapter<CharSequence> ad) {
		             mLocalContext = c;
		             mLocalAdapter = ad;
		 }
		  
		  ArrayAdapter<CharSequence> mLocalAdapter; 
		  Activity  mLocalContext;
		  
		public void onItemSelected(AdapterView<?> parent, View v,
		int pos, long row)
		{
			// Stores the line name first, then picks its station array; a name other than A to E
			// leaves ligne at 0 and the station spinner unchanged.
			mligne=parent.getItemAtPosition(pos).toString();
			ArrayAdapter<CharSequence> adapter = null;
			Spinner gare=findViewById(R.id.gare);
			int ligne=0;
			
			if (mligne.equals("A"))
			  ligne = R.array.ligneA;
			else if (mligne.equals("B"))
			  ligne = R.array.ligneB;
			else if (mligne.equals("C"))
			  ligne = R.array.ligneC;
			else if (mligne.equals("D"))
			  ligne = R.array.ligneD;
			else if (mligne.equals("E"))
			  ligne = R.array.ligneE;
			
			if (ligne!=0)
			{
			  // A fresh adapter is built from the resource on every line selection, so reselecting
			  // the same line also replaces the station list.
			  adapter = ArrayAdapter.createFromResource(
					  mLocalContext, ligne, android.R.layout.simple_spinner_item);
			  adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			  // Replacing the adapter resets the station spinner to its first item. mgare is
			  // updated only through GareListener.
			  gare.setAdapter(adapter);
			}
			

		}
		public void onNothingSelected(AdapterView parent)
		{
		} 
	 }
	 

	 
	 public class GareListener implements AdapterView.OnItemSelectedListener {
		  public GareListener (
		                  Activity c, 
		                  ArrayAdapter<CharSequence> ad) {
		             mLocalContext = c;
		             mLocalAdapter = ad;
		 }
		  
		  ArrayAdapter<CharSequence> mLocalAdapter; 
		  Activity  mLocalContext;
		  
		public void onItemSelected(AdapterView<?> parent, View v,
		int pos, long row)
		{
			// mgare holds the item text as shown, for example a station name from the current
			// line's array, and is saved under "gare".
			mgare=parent.getItemAtPosition(pos).toString();

			
		}
		public void onNothingSelected(AdapterView parent)
		{
		} 
	 }
	 
	 public class PageListener implements AdapterView.OnItemSelectedListener {
		  public PageListener (
		                  Activity c, 
		                  ArrayAdapter<CharSequence> ad) {
		             mLocalContext = c;
		             mLocalAdapter = ad;
		 }
		  
		  ArrayAdapter<CharSequence> mLocalAdapter; 
		  Activity  mLocalContext;
		  
		public void onItemSelected(AdapterView<?> parent, View v,
		int pos, long row)
		{
			// The page text saved here must equal a label RetardsRER compares against, such as "5
			// derniers retards", for that screen to open at startup.
			mpage=parent.getItemAtPosition(pos).toString();

			
		}
		public void onNothingSelected(AdapterView parent)
		{
		} 
	 }
}
