/*
 * Stores puzzle data as a map from a string key, such as a language label, to a list of string
 * values, and answers the lookups a question needs. Data goes in through setValueInList or
 * setListEnigme. Getters then return keys, first or random values, or a shuffled set of answer
 * keys that always includes the solution. Every walk over the ArrayMap follows its index order,
 * the same order that getIndexOfKey reports.
 */
package modele;

import android.util.Log;

import androidx.collection.ArrayMap;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Random;

public class ListEnigme
{
    private Random random;

    /**
     * Each key owns one list; a repeated key appends to it instead of adding a second entry.
     */
    private ArrayMap<String, List<String>> listEnigme;

    public ListEnigme()
    {
        random = new Random();
        listEnigme = new ArrayMap<String, List<String>>();
    }

    /**
     * Stores the caller's list itself. Later setValueInList calls for this key add to that same
     * list, so it must accept add.
     */
    public void setListEnigme(String key, List<String> values)
    {
        listEnigme.put(key, values);
    }

    /**
     * Returns the map's entries as a read-only raw list in index order, or null when the map is
     * empty.
     */
    public List getList()
    {
        if(listEnigme.isEmpty())
        {
            return null;
        }

        List ret = new ArrayList();

        for(Map.Entry<String, List<String>> entry : listEnigme.entrySet())
        {
            ret.add(entry);
        }

        return Collections.unmodifiableList(ret);
    }

    public List getListKey()
    {
        if(listEnigme.isEmpty())
        {
            return null;
        }

        List ret = new ArrayList();

        for(Map.Entry<String, List<String>> entry : listEnigme.entrySet())
        {
            ret.add(entry.getKey());
        }

        return Collections.unmodifiableList(ret);
    }

    public ArrayList<String> getListKeyInArrayList()
    {
        if(listEnigme.isEmpty())
        {
            return null;
        }

        ArrayList<String> ret = new ArrayList<>();

        for(Map.Entry<String, List<String>> entry : listEnigme.entrySet())
        {
            ret.add(entry.getKey());
        }

        return ret;
    }

    /**
     * Uses the same index order as getListKeyInArrayList, so position i in both lists forms one
     * key/value pair.
     */
    public ArrayList<String> getListValueForCapitalInArrayList()
    {
        if(listEnigme.isEmpty())
        {
            return null;
        }

        ArrayList<String> ret = new ArrayList<>();

        for(Map.Entry<String, List<String>> entry : listEnigme.entrySet())
        {
            ret.add(entry.getValue().get(0));
        }

        return ret;
    }

    public String getFirstValue(String key)
    {
        if(listEnigme.isEmpty() || listEnigme.get(key) == null || listEnigme.get(key).size() == 0)
        {
            return null;
        }

        return listEnigme.get(key).get(0);
    }

    public String getRandomValue(String key)
    {
        if(listEnigme.isEmpty() || listEnigme.get(key) == null  || listEnigme.get(key).size() == 0 )
        {
            return null;
        }

        // nextInt(size) gives an index from 0 to size - 1, e.g. 0, 1 or 2 for a list of three.
        int rand = random.nextInt(listEnigme.get(key).size());

        return listEnigme.get(key).get(rand);
    }

    /**
     * A new key gets a one-element list, so adding a then b under French gives [a, b].
     */
    public void setValueInList(String key, String value)
    {
        ArrayList<String> listToAdd = new ArrayList<String>();
        listToAdd.add(value);

        if(listEnigme.keySet().contains(key))
        {
            listEnigme.get(key).add(value);
        }
        else
        {
            listEnigme.put(key, listToAdd);
        }
    }

    /**
     * Unlike the getters above, an empty map gives an empty list here, not null.
     */
    public ArrayList<String> getArrayOtherLangueFromListLangueConnues(ArrayList<String> langueConnues)
    {
        ArrayList<String> ret = new ArrayList<String>();

        for (String str : listEnigme.keySet())
        {
            if(!langueConnues.contains(str))
            {
                ret.add(str);
            }
        }

        return ret;
    }

    /**
     * Draws nbrReponses - 1 keys from a copy of possibleKey, so the caller's list is unchanged.
     * E.g. with 4 answers, solution French and seven keys: French is removed from the copy, three
     * of the other six are drawn, and the four are shuffled. If the copy runs out, null fills the
     * remaining slots.
     */
    public List getArrayKeyToGetFromListPossibleKey(int nbrReponses, String langueSolution, ArrayList<String> possibleKey)
    {
        ArrayList<String> ret = new ArrayList<String>();
        ArrayList<String> copyPossibleKey = new ArrayList<String>();

        for(String toAdd : possibleKey)
        {
            copyPossibleKey.add(toAdd);
        }

        ret.add(langueSolution);
        copyPossibleKey.remove(langueSolution);

        // pick the remaining answers at random, without repeats
        for(int i = 0; i < nbrReponses - 1; i++)
        {
            String random = getRandomKeyFromArray(copyPossibleKey);
            ret.add(random);
            copyPossibleKey.remove(random);
        }

        Collections.shuffle(ret);
        return Collections.unmodifiableList(ret);
    }

    /**
     * Returns -1 when the key is absent or the map is empty.
     */
    public int getIndexOfKey(String str)
    {
        if(listEnigme.isEmpty() || !(listEnigme.keySet().contains(str)))
        {
            return -1;
        }

        return listEnigme.indexOfKey(str);
    }

    public void afficheListKeyComplete()
    {
        if(listEnigme.isEmpty())
        {
            Log.v("LISTE","Liste vide");
            return;
        }

        Log.v("LISTE","Liste pas vide");

        for (String str : listEnigme.keySet())
        {
            Log.v("LISTE",str);
        }
    }

    /**
     * Logs the values of each key in turn, without the key itself.
     */
    public void afficheListComplete()
    {
        if(listEnigme.isEmpty())
        {
            Log.v("LISTE","Liste vide");
            return;
        }

        Log.v("LISTE","Liste pas vide");

        for (String str : listEnigme.keySet())
        {
            afficheListValueFromKey(str);
        }
    }

    /**
     * After clearing, most getters return null again.
     */
    public void viderListe()
    {
        listEnigme.clear();
    }

    private void afficheListValueFromKey(String key)
    {
        if(listEnigme.isEmpty())
        {
            return;
        }

        if(listEnigme.get(key) == null)
        {
            return;
        }

        for(String str : listEnigme.get(key))
        {
            Log.v("LISTE",str);
        }
    }

    /**
     * Returns null for an empty list, which the caller then adds as an answer.
     */
    private String getRandomKeyFromArray(ArrayList<String> copyPossibleKey)
    {
        if(copyPossibleKey.isEmpty())
        {
            return null;
        }

        return copyPossibleKey.get(random.nextInt(copyPossibleKey.size()));
    }
}
