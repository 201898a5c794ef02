/*
 * Contract for storing and reading back one Provider; reading may throw IOException.
 */
package app.account;

import eu.obvano.data.model.Provider;

import java.io.IOException;

public interface ProviderStore {
    void setProvider(Provider provider);
    Provider get() throws IOException;
}
