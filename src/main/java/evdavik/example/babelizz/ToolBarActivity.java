/*
 * Fragment that only inflates the tool_bar layout for its container, leaving attachment to the
 * host; it adds no behaviour.
 */
package evdavik.example.babelizz;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

public class ToolBarActivity extends Fragment {

    private Spinner spinnerLanguage;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.tool_bar, container, false);
    }

}
