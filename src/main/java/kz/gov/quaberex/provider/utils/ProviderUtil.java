/*
 * Registers a JCA provider once per name and points Apache XML Security at that provider and at a
 * bundled configuration resource.
 */
package kz.gov.quaberex.provider.utils;

import java.security.Provider;
import java.security.Security;

import kz.gov.quaberex.kalkan.jce.provider.KalkanProvider;

import org.apache.xml.security.Init;
import org.apache.xml.security.algorithms.JCEMapper;

public class ProviderUtil {

    /**
     * Load Kalkan provider to JCA.
     */
    public static Provider loadKalkanProvider() {
        KalkanProvider kProvider = new KalkanProvider();
        loadProvider(kProvider);
        return kProvider;
    }

    public static void loadProvider(Provider kProvider) {
        Provider[] registeredProviders = Security.getProviders();
        boolean providerExists = false;
        // Matching is by provider name, so repeated calls with new instances register only the
        // first one. `Security.addProvider` places it at the lowest priority.
        for (Provider p : registeredProviders) {
            if (p.getName().equals(kProvider.getName())) {
                providerExists = true;
            }
        }
        if (!providerExists) {
            Security.addProvider(kProvider);
        }
    }

    public static void loadXMLSecurity(Provider kProvider) {
        // The property must be set before `Init.init()`, which reads the algorithm configuration
        // from this classpath resource.
        System.setProperty("org.apache.xml.security.resource.config", "/kz/gov/quaberex/kalkan/xmldsig/pkigovkz.xml");
        Init.init();
        // XML signature algorithms are then resolved through the provider with this name.
        JCEMapper.setProviderId(kProvider.getName());
    }
}
