/*
 * Loads puzzle data from the app's raw resources into a ListEnigme, choosing the files and the
 * line format by GameMode. A Stub holds the Context whose resources it reads. Each call to
 * remplirList builds a new ListEnigme, so repeated calls reread the files. WORD mode files hold
 * one entry per line under a fixed language label, while the other modes split each line on " : "
 * into a key and a value. Read failures are logged, and the entries read so far are still
 * returned.
 */
package data;

import android.content.Context;
import android.util.Log;

import evdavik.example.babelizz.R;

import java.io.BufferedReader;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;

import modele.GameMode;
import modele.ListEnigme;

public class Stub
{
    /**
     * Used only to reach getResources() for the raw files; set once by the constructor.
     */
    private Context context;

    public Stub(Context context)
    {
        this.context = context;
    }

    /**
     * Values added under one key keep file order, e.g. two French lines a and b give French -> [a,
     * b]. A null mode matches no branch and yields an empty list.
     */
    public ListEnigme remplirList(GameMode mode)
    {
        // One stream and reader per WORD-mode file; the other modes use only the first pair.
        InputStream inputStream1;
        BufferedReader reader1;
        InputStream inputStream2;
        BufferedReader reader2;
        InputStream inputStream3;
        BufferedReader reader3;
        InputStream inputStream4;
        BufferedReader reader4;
        InputStream inputStream5;
        BufferedReader reader5;
        InputStream inputStream6;
        BufferedReader reader6;
        InputStream inputStream7;
        BufferedReader reader7;
        String line;
        String[] parts;
        ListEnigme ret = new ListEnigme();

        try
        {
            // In WORD mode each line of a file is one word. Every line is stored under the
            // language label of its loop, keeping file line order.
            if (mode == GameMode.WORD)
            {
                // All seven files are opened before any is read, so a missing resource fails
                // before any WORD entry is added.
                inputStream1 = context.getResources().openRawResource(R.raw.francais_short);
                reader1 = new BufferedReader(new InputStreamReader(inputStream1));

                inputStream2 = context.getResources().openRawResource(R.raw.engmix__short);
                reader2 = new BufferedReader(new InputStreamReader(inputStream2));

                inputStream3 = context.getResources().openRawResource(R.raw.espanol_short);
                reader3 = new BufferedReader(new InputStreamReader(inputStream3));

                inputStream4 = context.getResources().openRawResource(R.raw.deutsch_short);
                reader4 = new BufferedReader(new InputStreamReader(inputStream4));

                inputStream5 = context.getResources().openRawResource(R.raw.italiano_short);
                reader5 = new BufferedReader(new InputStreamReader(inputStream5));

                inputStream6 = context.getResources().openRawResource(R.raw.norsk_short);
                reader6 = new BufferedReader(new InputStreamReader(inputStream6));

                inputStream7 = context.getResources().openRawResource(R.raw.portugais_short);
                reader7 = new BufferedReader(new InputStreamReader(inputStream7));

                while( (line = reader1.readLine()) != null)
                {
                    ret.setValueInList("French",line);

                }

                while( (line = reader2.readLine()) != null)
                {
                    ret.setValueInList("English",line);

                }

                // Reading order differs from opening order, and Spanish from reader3 is read last;
                // this does not change the contents, since each label has its own list.
                while( (line = reader4.readLine()) != null)
                {
                    ret.setValueInList("Deutsch",line);

                }

                while( (line = reader5.readLine()) != null)
                {
                    ret.setValueInList("Italian",line);
                }

                while( (line = reader7.readLine()) != null)
                {
                    ret.setValueInList("Portuguese",line);

                }

                while( (line = reader6.readLine()) != null)
                {
                    ret.setValueInList("Norwegian",line);

                }


                while( (line = reader3.readLine()) != null)
                {
                    ret.setValueInList("Spanish",line);

                }
            }
            else if(mode == GameMode.FOOD)
            {
                inputStream1 = context.getResources().openRawResource(R.raw.gastronomie);
                reader1 = new BufferedReader(new InputStreamReader(inputStream1));

                while( (line = reader1.readLine()) != null)
                {
                    // Each line must contain " : ". Without it, parts has one element and parts[1]
                    // throws ArrayIndexOutOfBoundsException, which the catch blocks below do not
                    // handle. Text after a second " : " lands in parts[2] and is dropped.
                    parts = line.split(" : ");
                    Log.v("Food",parts[0] + " + " + parts[1]);

                    ret.setValueInList(parts[0],parts[1]);
                }
            }
            else if(mode == GameMode.CAPITAL)
            {

                inputStream1 = context.getResources().openRawResource(R.raw.capitale);
                reader1 = new BufferedReader(new InputStreamReader(inputStream1));

                while( (line = reader1.readLine()) != null)
                {
                    // Same format as the food file: the left part is the key and the right part is
                    // added to its list.
                    parts = line.split(" : ");

                    ret.setValueInList(parts[0],parts[1]);
                }
            }
            else if(mode == GameMode.EXPRESSION)
            {

                inputStream1 = context.getResources().openRawResource(R.raw.expressions);
                reader1 = new BufferedReader(new InputStreamReader(inputStream1));

                while( (line = reader1.readLine()) != null)
                {
                    parts = line.split(" : ");

                    // the expression file stores value first, key second
                    ret.setValueInList(parts[1],parts[0]);
                }
            }
        }
        catch (FileNotFoundException e) {
            // On either failure, entries read before it stay in ret and are returned.
            Log.e("FILE OPEN",e.toString());
        }
        catch (IOException e) {
            Log.e("FILE READ",e.toString());
        }

        return ret;
    }
}
