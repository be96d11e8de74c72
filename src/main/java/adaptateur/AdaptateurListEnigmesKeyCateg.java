/*
 * Shows each key string as a CheckBox row inflated from list_categ. Each box's tag and view id are
 * set to its position, so code holding the list can find a box by its index.
 */
package adaptateur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.CheckBox;

import evdavik.example.babelizz.R;

import java.util.List;

public class AdaptateurListEnigmesKeyCateg extends ArrayAdapter<String> {

	private LayoutInflater mInflater;
	private List<String> listeKey = null;

	public AdaptateurListEnigmesKeyCateg(final Context pContext, final int TextViewResourceId, final List<String> pListeKey) {
		super(pContext, TextViewResourceId, pListeKey);

		this.listeKey = pListeKey;
		this.mInflater = LayoutInflater.from(pContext);
	}

	@Override
	public View getView(final int position, View convertView, final ViewGroup parent) {

		if(convertView == null) {
			convertView = mInflater.inflate(R.layout.list_categ, null);
		}
		// The row is the checkbox itself; a recycled one no longer has the R.id.check id, which
		// setId replaces below.
		final CheckBox checkBox = (CheckBox) convertView;
		// Both tag and id are reset on every call because a recycled box still carries the
		// position it last showed.
		checkBox.setTag(position);
		checkBox.setId(position);
		checkBox.setText(listeKey.get(position));
		return (convertView);
	}
}
