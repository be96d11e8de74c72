/*
 * Shows each answer string in a row inflated from list_answers and, when a second list is given,
 * colours the row green if the answer equals the entry at the same index there and red otherwise.
 * Both lists are read by position in getView.
 */
package adaptateur;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import evdavik.example.babelizz.R;

import java.util.ArrayList;
import java.util.List;

public class AdaptateurListAnswers extends ArrayAdapter<String> {

  /**
   * Full-alpha ARGB colours passed directly to setTextColor.
   */
  private static final int RED = 0xFFFF0000; //0xAARRGGBB
    private static final int GREEN = 0xFF00FF00; //0xAARRGGBB

    private List<String> listAnswers; // liste des réponses
    /**
     * May be null, and must then hold at least as many entries as listAnswers, since getView
     * indexes both with the same position.
     */
    private ArrayList<String> rightAnswers; // liste pour afficher les bonnes/mauvaises réponses
    private LayoutInflater inflater;

    public AdaptateurListAnswers(final Context pContext, final int TextViewResourceId, final List<String> pListAnswers, final ArrayList<String> pRightAnswers) {
        super(pContext, TextViewResourceId, pListAnswers);
        this.listAnswers = pListAnswers;
        this.rightAnswers = pRightAnswers;
        inflater = LayoutInflater.from(pContext);
    }

    @Override
    public View getView(final int position, View convertView, final ViewGroup parent) {
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.list_answers, null);
        }
        // A recycled row is filled again for this position.
        final TextView answer = convertView.findViewById(R.id.answer);
        answer.setText(listAnswers.get(position));
        // With no comparison list the text colour is never set, so rows keep the layout's colour.
        if(rightAnswers != null) {
            // The comparison is exact and case-sensitive: "Paris" against "paris" gives red.
            if(listAnswers.get(position).equals(rightAnswers.get(position))) {
                answer.setTextColor(GREEN);
            } else {
                answer.setTextColor(RED);
            }
        }
        return (convertView);
    }
}
