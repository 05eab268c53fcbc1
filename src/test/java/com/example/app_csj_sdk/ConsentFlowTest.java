/*
 * Robolectric tests of the consent flow: the launcher hands off to the agreement screen, which
 * forwards straight to MainActivity once the myGame preference isRulesAgreed is true; the tip's
 * two keywords are styled and open the terms and privacy pages; Enter stores agreement while Exit
 * only finishes; both document pages show their content and close on Enter. Every activity is
 * built through the full lifecycle by start, and navigation is read from the shadow's queue of
 * started intents.
 */
package com.example.app_csj_sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.webkit.WebView;
import android.widget.TextView;

import com.example.app_taptap.EntryActivity;

import java.util.Scanner;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentFlowTest {
    /**
     * setup runs create, start and resume, so any redirect made in onCreate has already happened
     * when this returns.
     */
    private static <T extends Activity> T start(Class<T> type) {
        return Robolectric.buildActivity(type).setup().get();
    }

    /**
     * getNextStartedActivity removes the intent it returns, so each call sees the next one; if
     * nothing was started it yields null and getComponent throws NullPointerException.
     */
    private static String nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity().getComponent().getClassName();
    }

    @Test
    public void launcherLeadsToConsentUntilAgreed() {
        EntryActivity entry = start(EntryActivity.class);
        // With no stored agreement, the launcher goes to the consent screen and closes itself.
        assertEquals(UserAgreementActivity.class.getName(), nextStarted(entry));
        assertTrue(entry.isFinishing());
        UserAgreementActivity consent = start(UserAgreementActivity.class);
        // The tips view being present shows the consent layout was set, and not finishing means
        // the screen waits for the user.
        assertNotNull(consent.findViewById(R.id.tv_privacy_tips));
        assertFalse(consent.isFinishing());

        // commit writes synchronously, so the next instance reads true during its own onCreate.
        consent.getSharedPreferences("myGame", Context.MODE_PRIVATE).edit()
                .putBoolean("isRulesAgreed", true).commit();
        UserAgreementActivity again = start(UserAgreementActivity.class);
        assertEquals(MainActivity.class.getName(), nextStarted(again));
        assertTrue(again.isFinishing());
        // On the agreed path the consent layout is never inflated, so the tips view cannot be
        // found.
        assertNull(again.findViewById(R.id.tv_privacy_tips));
    }

    @Test
    public void tipsKeysAreBlueLargerAndOpenTheirPages() {
        UserAgreementActivity consent = start(UserAgreementActivity.class);
        TextView tips = consent.findViewById(R.id.tv_privacy_tips);
        Spanned text = (Spanned) tips.getText();
        // keys[i] pairs with pages[i]: the first keyword must open TermsActivity, the second
        // PrivacyPolicyActivity.
        int[] keys = {R.string.privacy_tips_key1, R.string.privacy_tips_key2};
        Class<?>[] pages = {TermsActivity.class, PrivacyPolicyActivity.class};
        for (int i = 0; i < keys.length; i++) {
            String key = consent.getString(keys[i]);
            // indexOf takes the first occurrence; if the same words appeared earlier unstyled, the
            // span lookups below would return empty arrays and index 0 would throw.
            int start = text.toString().indexOf(key);
            int end = start + key.length();
            assertEquals(consent.getResources().getColor(R.color.colorBlue),
                    text.getSpans(start, end, ForegroundColorSpan.class)[0].getForegroundColor());
            AbsoluteSizeSpan size = text.getSpans(start, end, AbsoluteSizeSpan.class)[0];
            // Size 16 with getDip true means 16dp, not 16 pixels.
            assertTrue(size.getSize() == 16 && size.getDip());
            // Invoking onClick directly replays a tap on the keyword, with the TextView as the
            // clicked widget.
            text.getSpans(start, end, ClickableSpan.class)[0].onClick(tips);
            assertEquals(pages[i].getName(), nextStarted(consent));
        }
    }

    @Test
    public void enterStoresAgreementAndExitLeaves() {
        // Exit is checked on one instance and Enter on another, so each screen's finish and next
        // intent are observed on their own.
        UserAgreementActivity declined = start(UserAgreementActivity.class);
        UserAgreementActivity accepted = start(UserAgreementActivity.class);
        declined.findViewById(R.id.btn_exit).performClick();
        assertTrue(declined.isFinishing());

        accepted.findViewById(R.id.btn_enter).performClick();
        // Enter writes the same key the first test seeds, so a later launch skips the consent
        // screen.
        assertTrue(accepted.getSharedPreferences("myGame", Context.MODE_PRIVATE)
                .getBoolean("isRulesAgreed", false));
        assertEquals(MainActivity.class.getName(), nextStarted(accepted));
        assertTrue(accepted.isFinishing());
    }

    @Test
    public void termsPageShowsItsTextAndEnterCloses() throws Exception {
        TermsActivity terms = start(TermsActivity.class);
        WebView content = terms.findViewById(R.id.wv_content);
        String url = shadowOf(content).getLastLoadedUrl();
        String asset = url.substring("file:///android_asset/".length());
        // The \A delimiter makes next() return the whole stream as one token.
        String html = new Scanner(terms.getAssets().open(asset), "UTF-8").useDelimiter("\\A").next();
        // The first tip keyword must appear in the terms page, tying the tip's wording to the
        // document.
        assertTrue(html.contains(terms.getString(R.string.privacy_tips_key1)));
        terms.findViewById(R.id.btn_enter).performClick();
        assertTrue(terms.isFinishing());
    }

    @Test
    public void privacyPageFillsEveryPlaceholderAndEnterCloses() {
        PrivacyPolicyActivity page = start(PrivacyPolicyActivity.class);
        WebView content = page.findViewById(R.id.wv_content);
        // Handed on as plain text: loadData would read a '%' in the page as URL encoding.
        String html = shadowOf(content).getLastLoadDataWithBaseURL().data;
        // A leftover '%' counts here as an unfilled placeholder, so the app name, studio name and
        // contact address must all have been filled in.
        assertTrue(html.contains(page.getString(R.string.app_name)));
        assertTrue(html.contains("Example Studio") && html.contains("contact@mail.example"));
        assertFalse(html.contains("%"));
        page.findViewById(R.id.btn_enter).performClick();
        assertTrue(page.isFinishing());
    }
}
