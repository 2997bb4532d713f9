/*
 * Application subclass holding a string, a View, a name and an int behind plain getters and
 * setters, so several activities can share them; until a setter runs, each field stays null or 0.
 */
package com.example.nicolas.memoire;

import android.app.Application;
import android.view.View;

//classe pour stocker des variables utilisées dans plusieurs activites
public class Sauv extends Application {
    private String valeur;
    private View v2;
    private String nom;
    private int num;

    public String getValeur() {return valeur;}

    public void setValeur(String aValeur) {valeur = aValeur; }
    public void setV2(View av2) {v2 = av2; }
    public View getV2()   {return v2;    }
    public String getNom() {return nom; }
    public void setNom(String aNom) {nom = aNom;}
    public int getNum() {return num;}
    public void setNum(int aNum) {num = aNum;}
}
