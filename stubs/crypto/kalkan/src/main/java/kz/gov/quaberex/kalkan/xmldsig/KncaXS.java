// KALKAN provider stand-in: sets up Apache XML Security with the provider's configuration and the KALKAN provider.
package kz.gov.quaberex.kalkan.xmldsig;

import java.security.Security;

import org.apache.xml.security.Init;
import org.apache.xml.security.algorithms.JCEMapper;

import kz.gov.quaberex.kalkan.jce.provider.KalkanProvider;

public class KncaXS
{
    public static final String CONFIG = "/kz/gov/quaberex/kalkan/xmldsig/pkigovkz.xml";

    public static void loadXMLSecurity()
    {
        if (Security.getProvider(KalkanProvider.PROVIDER_NAME) == null)
        {
            Security.addProvider(new KalkanProvider());
        }
        if (System.getProperty("org.apache.xml.security.resource.config") == null)
        {
            System.setProperty("org.apache.xml.security.resource.config", CONFIG);
        }
        Init.init();
        JCEMapper.setProviderId(KalkanProvider.PROVIDER_NAME);
    }
}
