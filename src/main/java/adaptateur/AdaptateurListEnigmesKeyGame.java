/*
 * Shows each key string as a RadioButton row inflated from list_radio_game, tagged and given its
 * position as view id. A null entry hides its button but keeps the space. changeListAdapteur swaps
 * the list that getView reads, while the row count still comes from the list given to the
 * ArrayAdapter constructor.
 */
package adaptateur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;

import evdavik.example.babelizz.R;

import java.util.List;

public class AdaptateurListEnigmesKeyGame extends ArrayAdapter<String> {

	private LayoutInflater mInflater;
	private List<String> listeKey = null;

	public AdaptateurListEnigmesKeyGame(final Context pContext, final int TextViewResourceId, final List<String> pListeKey) {
		super(pContext, TextViewResourceId, pListeKey);

		this.listeKey = pListeKey;
		this.mInflater = LayoutInflater.from(pContext);
	}
	
	/**
	 * Replaces only this field and does not notify the view. The new list must have at least as
	 * many entries as the original count, or getView goes out of range.
	 */
	public void changeListAdapteur(final List<String> pListeKey) {
		this.listeKey = pListeKey;
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.list_radio_game, null);
		}
		// The row is the radio button itself; a recycled one no longer has the R.id.radioOptionList
		// id, which setId replaces below.
		final RadioButton radio = (RadioButton)convertView;
		radio.setTag(position);
		radio.setId(position);
		if(listeKey.get(position) == null) {
			// INVISIBLE rather than GONE keeps the row's height, so the remaining buttons keep
			// their positions.
			radio.setVisibility(View.INVISIBLE);
		} else {
			// Reset explicitly because a recycled button may have been hidden for an earlier null
			// entry.
			radio.setVisibility(View.VISIBLE);
			radio.setText(listeKey.get(position));
		}
		return (convertView);
	}
}
