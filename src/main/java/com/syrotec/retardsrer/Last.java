/*
 * An activity that, on creation, reads the saved line and station from shared preferences,
 * converts them with GetId, and requests the "list_5" action through API. In the callback, each
 * returned delay's reason is copied into retardsNames and a RetardAdapter is attached to the list
 * view. The adapter draws every row from the matching entry of retards, so the two lists must stay
 * the same length and order. If the request fails, a short toast is shown instead. The options
 * menu opens the search, preferences and add screens, and a successful return from preferences
 * shows a confirmation toast.
 */
package com.syrotec.retardsrer;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;

public class Last extends Activity {

	/**
	 * Stays null until a request succeeds. The adapter reads it by position, so the adapter is
	 * created only after this list is assigned.
	 */
	private List<ObjRetard> retards = null;
	/**
	 * Holds one reason per delay, in the same order as retards. ArrayAdapter takes its row count
	 * from this list's size.
	 */
	private List<String> retardsNames = new ArrayList<String>();
	private SharedPreferences settings;
	
	/** Called when the activity is first created. */
	@Override
	public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.last);
        
        // The "" defaults mean an unset preference reaches GetId as an empty string, which gives an
        // empty id, instead of as null, which would throw there.
        settings = getSharedPreferences(RetardsRER.PREFS_NAME, MODE_PRIVATE); 
		
        String ligne = settings.getString("ligne", "");
        String gare = settings.getString("gare", "");
        
        GetId select = new GetId();
        
		API connect = new API();
		connect.addParam("action", "list_5");
		// getLigne receives the saved letter, while getGare below receives that same raw letter,
		// not the resulting id.
		connect.addParam("ligne", select.getLigne(ligne));
		connect.addParam("gare", select.getGare(ligne, gare));
		// All handling of the response sits inside this Runnable, which is passed to start
		// together with the activity.
		connect.start(this, new Runnable() { public void run() {
		
		if (!connect.isFail()) {
			retards=connect.getRetards();
			for (ObjRetard r : retards) {
				retardsNames.add(r.getMotif());
			}
	        final ListView list=findViewById(R.id.list5);
	        // The adapter is attached only after both lists are filled, so its row count matches
	        // retards.
	        list.setAdapter(new RetardAdapter(Last.this));
		} else
			writeToast("Impossible de récupérer les retards", true);
		}});
	}
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.options_last, menu);
		return true;
    }
	
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
	    switch (item.getItemId()) {
	        case R.id.search:
	        	Intent searchIntent = new Intent (this, Search.class);
        		this.startActivity(searchIntent);
	            break;
	        case R.id.pref:
	            Intent prefsIntent = new Intent (this, Prefs.class);
	            // The RetardsRER.PREFS request code lets onActivityResult recognise the return
	            // from the preferences screen.
	            startActivityForResult(prefsIntent, RetardsRER.PREFS);
	            break;
	        case R.id.add:
	        	Intent addIntent = new Intent (this, Add.class);
        		this.startActivity(addIntent);
	            break;
	    }
	    return true;
    }	
	
	public void writeToast(String msg, Boolean shortb){
		if (shortb) {
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_SHORT).show();
		}
		else {
			Toast.makeText(getApplicationContext(), msg, Toast.LENGTH_LONG).show();
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent result) {
		super.onActivityResult(requestCode, resultCode, result);
		// The toast appears only when Prefs returned a non-null Intent and RESULT_OK.
		if (result != null) {
	        if (requestCode == RetardsRER.PREFS) {
	    		if (resultCode == RESULT_OK) {
	    			writeToast("Vos préférences sont enregistrées", true);
	    		}
	        }
		}
	}
	
    /**
     * The list of names only sizes the adapter; getView ignores it and reads everything from
     * retards by position.
     */
    class RetardAdapter extends ArrayAdapter{

    	RetardAdapter(Activity context){
        	super(context,R.layout.retard, retardsNames);
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent){
		    LayoutInflater inflater=getLayoutInflater();
		    // A new row is inflated on every call, and convertView is never reused.
		    View row=inflater.inflate(R.layout.retard, parent, false);
		    TextView ligne_gare=row.findViewById(R.id.lignegare);
		    TextView motif=row.findViewById(R.id.motif);
			TextView date=row.findViewById(R.id.dateretard);
			TextView time=row.findViewById(R.id.timeretard);
		    ligne_gare.setText("Ligne : "+retards.get(position).getLigne()+" - Gare : "+retards.get(position).getGare());
		    motif.setText("Motif : "+retards.get(position).getMotif());
		    date.setText("Le "+retards.get(position).getDate());
		    time.setText("Retard : "+retards.get(position).getTime()+" minutes");
			return(row);
		    }
    }
}
