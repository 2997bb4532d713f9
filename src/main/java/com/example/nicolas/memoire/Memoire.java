/*
 * Shows the start menu and wires its two buttons so that each one launches a different game
 * screen, Couleurs or Perso, through an explicit intent; the menu never calls finish itself.
 */
package com.example.nicolas.memoire;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

//menu de depart: choix entre le jeu des couleurs et le jeu des photos
public class Memoire extends Activity {
    private Button couleurs;
    private Button perso;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.layout_memoire);
        // The two listener fields below are instance initializers, so they are already built when
        // onCreate attaches them here.
        couleurs = (Button) findViewById(R.id.btncouleurs);
        couleurs.setOnClickListener(couleursListener);
        perso = (Button) findViewById(R.id.btnperso);
        perso.setOnClickListener(persoListener);
    }

    private View.OnClickListener couleursListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent(Memoire.this, Couleurs.class);
            startActivity(intent);
        }
    };

    private View.OnClickListener persoListener = new View.OnClickListener() {
        public void onClick(View v) {
            Intent intent = new Intent(Memoire.this, Perso.class);
            startActivity(intent);
        }
    };
}
