/*
 * Wraps the application's base context through LocaleHelper.onAttach, passing "en" as its second
 * argument.
 */
package evdavik.example.babelizz;

import android.app.Application;
import android.content.Context;

import modele.LocaleHelper;

public class Home extends Application{

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(LocaleHelper.onAttach(base, "en"));
    }
}
