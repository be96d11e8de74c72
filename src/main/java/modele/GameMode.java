/*
 * Selects which raw resource and line format Stub.remplirList reads.
 */
package modele;

public enum GameMode
{
    WORD, EXPRESSION, FOOD, CAPITAL;
}
