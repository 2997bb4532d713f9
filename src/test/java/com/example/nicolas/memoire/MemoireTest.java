/*
 * Checks the app wiring from launch: the application object is a Sauv, the launcher intent
 * resolves to the Memoire menu, and the two menu buttons start Couleurs and Perso.
 */
package com.example.nicolas.memoire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoireTest {

    /** Demarrage de l'appli: le lanceur ouvre le menu, qui ouvre les deux jeux. */
    @Test
    public void leLanceurOuvreLeMenuQuiOuvreLesDeuxJeux() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Sauv);
        // Asking the package manager for the launch intent checks the manifest's launcher entry,
        // not just the class.
        Intent lanceur = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Memoire.class.getName(), lanceur.getComponent().getClassName());

        assertEquals(Couleurs.class.getName(), Parcours.choisir(R.id.btncouleurs).getComponent().getClassName());
        assertEquals(Perso.class.getName(), Parcours.choisir(R.id.btnperso).getComponent().getClassName());
    }
}
