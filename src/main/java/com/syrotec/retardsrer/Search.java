/*
 * Collects search criteria (reason, line, station, period, an optional date and a time text) and
 * opens Results with them as Intent extras. Spinner listeners copy each chosen item's text into
 * public static fields, and the line listener also rebuilds the station list through showGares.
 * The date dialog stores year, month and day along with a select flag that search() checks.
 * search() reads only these fields plus the time text view, so the spinners themselves are not
 * queried at send time. The options menu leads to Add, Last and Prefs, and a successful Prefs
 * reply produces a confirmation toast.
 */
package com.syrotec.retardsrer;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.DatePicker;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class Search extends Activity {
	
    static final int DATE_DIALOG_ID = 0;
    static final int TIME_DIALOG_ID = 1;
    /**
     * Set to today in onCreate and replaced by the date dialog; mMonth is zero-based, as Calendar
     * returns it.
     */
    private int mYear;
    private int mMonth;
    private int mDay;
    private List<ObjRetard> retards = null;
    private List<String> retardsNames = new ArrayList<String>();
    private SharedPreferences settings;

	/**
	 * Static, so they keep the last selections across Search instances in the same process until a
	 * listener overwrites them.
	 */
	public static String mligne = "";
	public static String mgare = "";
	public static String mmotif = "";
	public static String mquand = "";
	/**
	 * True only after a date is picked, and cleared by the delete button; when false, search()
	 * sends an empty date.
	 */
	private boolean select = false;

	/** Listener Date */
	private DatePickerDialog.OnDateSetListener mDateSetListener =
		new DatePickerDialog.OnDateSetListener() {
			public void onDateSet(DatePicker view, int year, 
			                      int monthOfYear, int dayOfMonth) {
				// Storing the values before showDate lets the label and a later search() use the
				// same date.
				mYear = year;
				mMonth = monthOfYear;
				mDay = dayOfMonth;
				select = true;
				showDate();
			   
			}
		};
	
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.search);
     
        Spinner motif=findViewById(R.id.motif);
        ArrayAdapter motif_adapter = ArrayAdapter.createFromResource(
                this, R.array.motifs, android.R.layout.simple_spinner_item);
        motif_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
	      motif.setAdapter(motif_adapter);
	     
		  Spinner ligne=findViewById(R.id.ligne);
	        ArrayAdapter ligne_adapter = ArrayAdapter.createFromResource(
	                this, R.array.lignes, android.R.layout.simple_spinner_item);
	        ligne_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		      ligne.setAdapter(ligne_adapter);

		  Spinner gare=findViewById(R.id.gare);
	        ArrayAdapter gare_adapter = ArrayAdapter.createFromResource(
	                this, R.array.garedef, android.R.layout.simple_spinner_item);
	        gare_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		      gare.setAdapter(gare_adapter);
		      
		      
		      Spinner quand=findViewById(R.id.quand);
		        ArrayAdapter quand_adapter = ArrayAdapter.createFromResource(
		                this, R.array.quand, android.R.layout.simple_spinner_item);
		        quand_adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
			      quand.setAdapter(quand_adapter);
			      AdapterView.OnItemSelectedListener motifListener =
					  new MotifListener(
							  this, motif_adapter
									  );
					  motif.setOnItemSelectedListener(motifListener);
					  
					  AdapterView.OnItemSelectedListener ligneListener =
							  new LigneListener(
									  this, ligne_adapter
									  );
							  ligne.setOnItemSelectedListener(ligneListener);
		  					    
							AdapterView.OnItemSelectedListener gareListener =
									  new GareListener(
											  this, gare_adapter
											  );
									  gare.setOnItemSelectedListener(gareListener);	
									  
									  AdapterView.OnItemSelectedListener quandListener =
											  new QuandListener(
													  this, quand_adapter
													  );
											  quand.setOnItemSelectedListener(quandListener);
											  
											// Defaults for the first date dialog, which opens on
											// these values.
											final Calendar c = Calendar.getInstance();
											mYear = c.get(Calendar.YEAR);
											mMonth = c.get(Calendar.MONTH);
											mDay = c.get(Calendar.DAY_OF_MONTH);
											
								    		Button mPickDate = findViewById(R.id.date);
								    		mPickDate.setOnClickListener(new View.OnClickListener() {
									    		public void onClick(View v)
									    		{
									    			// showDialog calls onCreateDialog the first time for
									    			// this id and reuses that dialog afterwards, so its
									    			// starting date comes from the fields at that first
									    			// call.
									    			showDialog(DATE_DIALOG_ID);  
									    		}
									    	});
								    		
						            Button send = findViewById(R.id.send);
						    		send.setOnClickListener(new View.OnClickListener() {
						        		public void onClick(View v)
						        		{
						        			search();
						        		}
						        	});
								        	        
								        	Button del = findViewById(R.id.del);
								    		del.setOnClickListener(new View.OnClickListener() {
									    		public void onClick(View v)
									    		{
									    			// Clearing resets only the label and the flag;
									    			// mYear, mMonth and mDay keep the picked date.
									    			TextView date = findViewById(R.id.dateRes);
									    			date.setText("");
									    			select = false;
									    		}
									    	});							  
					  
	}
	
	private void search() 
	{
	    Intent intent = new Intent(this,Results.class);
	    intent.putExtra("ligne",mligne);
	    intent.putExtra("gare",mgare);
	    intent.putExtra("motif",mmotif);
	    // Month is shifted from zero-based, e.g. mDay 5 and mMonth 2 give "5/3/" followed by the
	    // year.
	    if (select)
	      intent.putExtra("date",mDay+"/"+(mMonth+1)+"/"+mYear);
	    else
		      intent.putExtra("date","");
	    TextView time = findViewById(R.id.time);
	    // The time is sent as typed, with no parsing or check here.
	    intent.putExtra("time",time.getText().toString());
	    // mquand is the period label as shown; Results converts it with GetId's getQuand.
	    intent.putExtra("when",mquand);
	    startActivity(intent);
		
	}
	
	 @Override
	 public boolean onCreateOptionsMenu(Menu menu) {
	     MenuInflater inflater = getMenuInflater();
	     inflater.inflate(R.menu.options_search, menu);
	     return true;
	 }
	 	 
	 @Override
	 public boolean onOptionsItemSelected(MenuItem item) {
	     // Handle item selection
	     switch (item.getItemId()) {
	         case R.id.add:
	         	Intent i = new Intent(this, Add.class);  
		        startActivity(i);
		        break;
	         case R.id.pref:
	        	 // Opened for a result under RetardsRER.PREFS so onActivityResult can confirm the
	        	 // save; Add and Last are started without a result.
	        	 i = new Intent(this, Prefs.class);  
		         startActivityForResult(i, RetardsRER.PREFS);
		         break;
	         case R.id.last:
	        	 i = new Intent(this, Last.class);  
		         startActivity(i);
		         break;
	         default:
	     }
	     
	     return true;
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
			// The line text drives showGares right away, so the station list changes with each
			// choice of line A to E.
			mligne=parent.getItemAtPosition(pos).toString();
			showGares(mligne);
			
		}
		public void onNothingSelected(AdapterView parent)
		{
		} 
	 }
	 
	 /**
	  * Maps a line name A to E to its station array and installs a list with "Toutes les gares"
	  * first, followed by that array's stations in order; any other name leaves the station
	  * spinner as it is. With a three-station line the new spinner holds four items, and position
	  * 0 stands for all stations.
	  */
	 public void showGares(String ligne)
	 {
	 	int lignei=0;
	 	Spinner gare=findViewById(R.id.gare);
	    if (ligne.equals("A"))
	      lignei = R.array.ligneA;
	    else if (ligne.equals("B"))
	      lignei = R.array.ligneB;
	    else if (ligne.equals("C"))
	      lignei = R.array.ligneC;
	    else if (ligne.equals("D"))
	      lignei = R.array.ligneD;
	    else if (ligne.equals("E"))
	      lignei = R.array.ligneE;
	    
	    if (lignei!=0)
	    {
	      // The array is copied into an ArrayList so the extra first entry can be added, which
	      // createFromResource does not allow.
	      Resources res = getApplicationContext().getResources();
	      String[] gares = res.getStringArray(lignei);
	      ArrayList<String> list = new ArrayList<String>();
	      list.add("Toutes les gares");
	      for (int i=0;i<gares.length;i++)
		    list.add(gares[i]);
	      ArrayAdapter adapter = new ArrayAdapter(
	              this, android.R.layout.simple_spinner_item, list
	              );
	      adapter.setDropDownViewResource(
	              android.R.layout.simple_spinner_dropdown_item
	              );
	      // mgare is not touched here; it follows whatever GareListener later reports from the new
	      // list.
	      gare.setAdapter(adapter);
	      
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
			// Takes the text of the selected item, so choosing the first entry of a list built by
			// showGares sends "Toutes les gares" as the station.
			mgare=parent.getItemAtPosition(pos).toString();

			
		}
		public void onNothingSelected(AdapterView parent)
		{
		} 
	 }
	 
	 public class MotifListener implements AdapterView.OnItemSelectedListener {
		  public MotifListener (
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
			// Stores the reason label as shown; Results maps it through GetId's getMotif before
			// sending.
			mmotif=parent.getItemAtPosition(pos).toString();

			
		}
		public void onNothingSelected(AdapterView parent)
		{
		} 
	 }
	 
	 public class QuandListener implements AdapterView.OnItemSelectedListener {
		  public QuandListener (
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
			mquand=parent.getItemAtPosition(pos).toString();
		}
		public void onNothingSelected(AdapterView parent)
		{
		} 
	 }
	 	 
	 

	 /**
	  * Writes the same day/month/year form that search() sends, with the month made one-based.
	  */
	 private void showDate() {
	 TextView date = findViewById(R.id.dateRes);
	 date.setText(mDay+"/"+(mMonth+1)+"/"+mYear);
	}

	/**
	 * Only DATE_DIALOG_ID builds a dialog; TIME_DIALOG_ID and any other id return null.
	 */
	protected Dialog onCreateDialog(int id) {
	 switch (id) {
		case DATE_DIALOG_ID:
		  return new DatePickerDialog(this, mDateSetListener, mYear, mMonth, mDay);
	 }
	    return null;
	}

    protected void onActivityResult(int requestCode, int resultCode, Intent result) {
    	super.onActivityResult(requestCode, resultCode, result); 
    	// Search opens only Prefs for a result, and Prefs returns a non-null Intent with RESULT_OK
    	// after saving, so that path shows the toast; a back press gives no Intent and no toast.
    	if (result!=null)
    	{
			if (requestCode==RetardsRER.PREFS && resultCode == RESULT_OK)
			{
				writeToast("Vos préférences sont enregistrées", true);
			}
    		
    	}
    } 
    
	/**
	 * Same toast helper as in Results: true gives LENGTH_SHORT, false gives LENGTH_LONG.
	 */
	public void writeToast(String msg, Boolean shortb)
	{
		if (shortb)
			 Toast.makeText(getApplicationContext(), 
					 msg, 	 
					 Toast.LENGTH_SHORT).show();
		else
			 Toast.makeText(getApplicationContext(), 
					 msg, 	 
						Toast.LENGTH_LONG).show();
		
	}

}
