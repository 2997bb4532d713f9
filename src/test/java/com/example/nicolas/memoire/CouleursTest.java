/*
 * Robolectric tests that play the colour memory game as a user would. Each test reaches Couleurs
 * through the real menu, fixes the deck by filling the static Couleurs.myList with resource-name
 * strings, then taps cards. Each card's top-left pixel is compared with the decoded face bitmaps.
 * Delays are checked by advancing the paused main looper, so the 1500 ms flip-back happens only
 * when a test idles the looper.
 */
package com.example.nicolas.memoire;

import static com.example.nicolas.memoire.Parcours.CARTES;
import static com.example.nicolas.memoire.Parcours.couleur;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.BitmapFactory;
import android.os.Looper;
import android.widget.ImageView;
import android.widget.TextView;

import java.time.Duration;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CouleursTest {
    /**
     * Index c - 1 holds the face for colour number c, the same numbering that donne writes into
     * the names.
     */
    private static final int[] FACES = {R.mipmap.fondcouleur1, R.mipmap.fondcouleur2, R.mipmap.fondcouleur3,
            R.mipmap.fondcouleur4, R.mipmap.fondcouleur5, R.mipmap.fondcouleur6};
    private Couleurs jeu;

    @Before
    public void ouvrirDepuisLeMenu() {
        // Starting from the intent the menu really fired checks the navigation as well as the
        // game.
        jeu = Robolectric.buildActivity(Couleurs.class, Parcours.choisir(R.id.btncouleurs)).setup().get();
    }

    @After
    public void viderLaDonne() {
        // myList is static, so a deck left by one test would otherwise be drawn by the next test's
        // cards.
        Couleurs.myList.clear();
    }

    /** Fixe la donne: les cartes tirent ces couleurs dans l'ordre ou on les touche. */
    private static void donne(int... couleurs) {
        for (int c : couleurs) {
            // For example, donne(3, 3) queues "R.mipmap.fondcouleur3" twice, so the first two
            // cards touched are expected to show colour 3.
            Couleurs.myList.add("R.mipmap.fondcouleur" + c);
        }
    }

    private ImageView carte(int n) {
        return (ImageView) jeu.findViewById(CARTES[n - 1]);
    }

    private int image(int mipmap) {
        // Pixel (0, 0) acts as a fingerprint that is compared with what Parcours.couleur reads
        // from a card's bitmap.
        return BitmapFactory.decodeResource(jeu.getResources(), mipmap).getPixel(0, 0);
    }

    private int face(int couleur) {
        return image(FACES[couleur - 1]);
    }

    @Test
    public void unePaireIdentiqueResteRetourneeEtNeReagitPlus() {
        donne(3, 3);
        carte(4).performClick();
        carte(9).performClick();

        assertEquals(face(3), couleur(carte(4)));
        assertEquals(face(3), couleur(carte(9)));
        assertEquals("Les cartes sont identiques", ShadowToast.getTextOfLatestToast().trim());
        assertFalse(carte(4).hasOnClickListeners());
        assertFalse(carte(9).hasOnClickListeners());
    }

    @Test
    public void unePaireDifferenteSeRetourneApres1500ms() {
        // Colour 5 is queued for a third draw, but card 3 is expected to stay on its back while
        // the pair waits.
        donne(1, 2, 5);
        int dos = image(R.mipmap.fonddoscarte);
        carte(1).performClick();
        carte(2).performClick();
        assertEquals(face(1), couleur(carte(1)));
        assertEquals(face(2), couleur(carte(2)));
        assertEquals("Les cartes ne sont pas identiques", ShadowToast.getTextOfLatestToast().trim());

        // pendant l'attente, une troisieme carte ne se retourne pas
        carte(3).performClick();
        assertEquals(dos, couleur(carte(3)));

        // Idling for 1499 ms and then 1 ms pins the flip to exactly 1500 ms: one tick early, the
        // face still shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1499));
        assertEquals(face(1), couleur(carte(1)));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1));
        assertEquals(dos, couleur(carte(1)));
        assertEquals(dos, couleur(carte(2)));

        // les deux cartes reagissent de nouveau et gardent leur couleur
        carte(2).performClick();
        assertEquals(face(2), couleur(carte(2)));
    }

    @Test
    public void laMemeCarteToucheeDeuxFoisNeFaitPasUnePaire() {
        donne(4, 2);
        carte(6).performClick();
        // A second tap on the same card must not complete a pair, so its listener is expected to
        // stay attached.
        carte(6).performClick();
        assertTrue(carte(6).hasOnClickListeners());

        // Card 8 draws the second queued colour, 2, which differs from the 4 on card 6 and gives
        // the mismatch toast.
        carte(8).performClick();
        assertEquals("Les cartes ne sont pas identiques", ShadowToast.getTextOfLatestToast().trim());
    }

    @Test
    public void sixPairesTrouveesDonnentBravoEtOkRevientAuMenu() {
        donne(1, 1, 2, 2, 3, 3, 4, 4, 5, 5, 6, 6);
        // Ten taps match five pairs in queue order (1,1), (2,2) up to (5,5), and no dialog is
        // expected before the sixth pair.
        for (int n = 1; n <= 10; n++) {
            carte(n).performClick();
        }
        assertNull(ShadowDialog.getLatestDialog());
        carte(11).performClick();
        carte(12).performClick();

        Dialog fin = ShadowDialog.getLatestDialog();
        assertTrue(fin.isShowing());
        assertEquals("Bravo", ((TextView) fin.findViewById(android.R.id.title)).getText().toString());
        assertEquals("Vous avez reussi!", ((TextView) fin.findViewById(R.id.text)).getText().toString());
        // OK is expected to start Memoire, finish the game and dismiss the dialog.
        fin.findViewById(R.id.dialogButtonOK).performClick();
        assertEquals(Memoire.class.getName(), shadowOf(jeu).getNextStartedActivity().getComponent().getClassName());
        assertTrue(jeu.isFinishing());
        assertFalse(fin.isShowing());
    }

    @Test
    public void retourFermeLeJeuEtLaPartieSuivanteADeNouveauSixPaires() {
        carte(1).performClick();
        jeu.findViewById(R.id.btnretour).performClick();
        assertTrue(jeu.isFinishing());

        // Calling the @Before method again opens a fresh game with myList empty, so the game has
        // to deal its own deck.
        ouvrirDepuisLeMenu();
        int[] faces = new int[6];
        for (int c = 1; c <= 6; c++) {
            faces[c - 1] = face(c);
        }
        // compterLesFaces flips the cards in pairs and idles 1500 ms after each second card so
        // that mismatches turn back; every colour must appear on exactly two cards.
        assertArrayEquals(new int[] {2, 2, 2, 2, 2, 2}, Parcours.compterLesFaces(jeu, faces));
        assertTrue(Couleurs.myList.isEmpty());
    }
}
