package com.example.nicolas.memoire;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MemoireTest {

    /** Demarrage de l'appli: le lanceur ouvre le menu, qui ouvre les deux jeux. */
    @Test
    public void leLanceurOuvreLeMenuQuiOuvreLesDeuxJeux() {
        Application app = RuntimeEnvironment.getApplication();
        assertTrue(app instanceof Sauv);
        Intent lanceur = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        assertEquals(Memoire.class.getName(), lanceur.getComponent().getClassName());

        Memoire menu = Robolectric.buildActivity(Memoire.class, lanceur).setup().get();
        menu.findViewById(R.id.btncouleurs).performClick();
        assertEquals(Couleurs.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
        menu.findViewById(R.id.btnperso).performClick();
        assertEquals(Perso.class.getName(), shadowOf(menu).getNextStartedActivity().getComponent().getClassName());
    }
}
