/*
 * Runs the provider store on Robolectric's SharedPreferences, both instances over the private
 * "provider" file. One test writes a provider and reads it through a second store, so the value
 * has to come from the file rather than a field of the first store. The other test checks that
 * storing null erases what was there.
 */
package app.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.content.Context;
import eu.obvano.data.model.Provider;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The chosen provider is kept as JSON in the "provider" preferences and read back on the next start. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class SharedPrefsProviderStoreTest {
    private final SharedPrefsProviderStore store = new SharedPrefsProviderStore(
            RuntimeEnvironment.getApplication().getSharedPreferences("provider", Context.MODE_PRIVATE));

    @Test
    public void storedProviderComesBackWithItsColourAndFlags() throws Exception {
        Provider provider = new Provider("Operator", null, true, 0xFF336699, "http://127.0.0.1:1/mw/", 7L,
                "http://127.0.0.1:1/sms/", 3L, 15L, null);
        store.setProvider(provider);
        // Equality covers every constructor field, so any field the JSON drops or alters, the
        // nulls included, fails here.
        assertEquals(provider, new SharedPrefsProviderStore(
                RuntimeEnvironment.getApplication().getSharedPreferences("provider", Context.MODE_PRIVATE)).get());
    }

    @Test
    public void removingTheProviderLeavesNone() throws Exception {
        store.setProvider(new Provider(null, null, false, null, "http://127.0.0.1:1/mw/", 1L,
                "http://127.0.0.1:1/sms/", 1L, 1L, null));
        store.setProvider(null);
        assertNull(store.get());
    }
}
