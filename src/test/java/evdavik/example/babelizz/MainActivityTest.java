package evdavik.example.babelizz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Test
    public void launcherEntryStartsTheMenuWithItsModesAndToolBar() {
        Context context = RuntimeEnvironment.getApplication();
        assertTrue(context instanceof Home);
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());

        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        View content = menu.findViewById(android.R.id.content);
        for (String tag : new String[] {"Word", "Capital", "Food", "Expression"}) {
            assertTrue(tag, content.findViewWithTag(tag).isShown());
        }
        assertTrue(menu.findViewById(R.id.pseudoInToolBar).isShown());
        assertTrue(menu.findViewById(R.id.goToPseudo).isShown());
        Spinner spinner = menu.findViewById(R.id.spinner_language);
        assertEquals("English", ((TextView) spinner.getSelectedView().findViewById(R.id.langue)).getText().toString());
    }
}
